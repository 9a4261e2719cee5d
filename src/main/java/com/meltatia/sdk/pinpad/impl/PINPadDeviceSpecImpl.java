/*
 * Reports the capabilities of a single PIN pad with id 0: only id 0 can show text, it counts as
 * internal only when the terminal type is 1, and random numbers are never offered for any id.
 */
package com.meltatia.sdk.pinpad.impl;

import com.meltatia.pinpad.PINPadDeviceSpec;
import com.meltatia.sdk.helper.TerminalHelper;
import com.meltatia.sdk.util.Debug;

public class PINPadDeviceSpecImpl implements PINPadDeviceSpec {
	public int getCounts() {
		return 1;
	}

	public boolean isInternal(int id) {
		Debug.level3("<<<<< PINPadDeviceSpecImpl isInternal");
		boolean internal = false;
		if (id == 0) {
			int type = TerminalHelper.getTerminalType();
			if(type == 1){
				internal = true;
			}
		}
		Debug.level3("PINPadDeviceSpecImpl isInternal >>>>>");
		return internal;
	}
	
	public boolean canShowText(int id) {
		Debug.level3("<<<<< PINPadDeviceSpecImpl canShowText");
		boolean canShow = id == 0;
		Debug.level3("PINPadDeviceSpecImpl canShowText >>>>>");
		return canShow;
	}

	public boolean canGetRandom(int id) {
		return false;
	}
}
