package com.zenvotec.sdk.api.printer;

/**
 * Stand-in for the terminal SDK's battery-level result (returned by
 * IPrinterBinderService.getBatteryLevel()).
 */
public class BatteryLevelResult {
    private final int batteryLevel;

    public BatteryLevelResult(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }
}
