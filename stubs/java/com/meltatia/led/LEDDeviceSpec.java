package com.meltatia.led;

import com.meltatia.DeviceSpec;

/**
 * Stand-in for the POS terminal SDK's LED spec interface: how many LEDs, their colors and blink
 * modes.
 */
public interface LEDDeviceSpec extends DeviceSpec {
    int getCounts();

    boolean canQuickBlink(int logicalID);

    boolean canSlowBlink(int logicalID);

    byte[] getColors(int logicalID);
}
