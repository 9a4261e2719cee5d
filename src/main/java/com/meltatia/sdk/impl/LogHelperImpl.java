/*
 * Holds one process-wide log level in a static field that every instance shares, and validates it
 * on set.
 */
package com.meltatia.sdk.impl;

import com.meltatia.DeviceException;
import com.meltatia.LogHelper;

public class LogHelperImpl implements LogHelper{

	private static int logLevel = 1;
	
	public static int getLogLevel() {
		return logLevel;
	}
	
	@Override
	public void setLogLevel(int level) throws DeviceException {
		// Only levels 1 to 5 are accepted.
		if(level < 1 || level > 5){
			throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
		}
		logLevel = level;
	}

}
