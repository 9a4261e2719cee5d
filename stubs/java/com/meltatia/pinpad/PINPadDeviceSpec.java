package com.meltatia.pinpad;

import com.meltatia.DeviceSpec;

/**
 * Stand-in for the POS terminal SDK's PIN pad spec API interface (no member is used here).
 */
public interface PINPadDeviceSpec extends DeviceSpec {
}
