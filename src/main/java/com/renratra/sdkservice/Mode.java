/*
 * Maps each working mode to an int code; valueOf(int) looks it up, e.g. 2 gives Device and 5 gives
 * null.
 */
package com.renratra.sdkservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Working modes.
 *
 */
public enum Mode {
	Fps_Iris(0),
	Host(1),
	Device(2);

	private static Map modemap = new HashMap();
	private Mode(int value) {
		this.value = value;
	}
	static {
		Mode modes[] = values();
		for (Mode mode : modes) {
			modemap.put(mode.value, mode);
		}
	}
	public static Mode valueOf(int value) {
		return (Mode) modemap.get(value);
	}

	public int getValue() {
		return value;
	}
	private int value;
}
