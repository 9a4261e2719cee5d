package com.pos.sdk;

import com.pos.sdk.printer.PrinterDevice;

/**
 * Stand-in for the POS SDK's device manager, which hands out the terminal's devices.
 */
public class DeviceManager {
    private final PrinterDevice printDevice;

    DeviceManager(PrinterDevice printDevice) {
        this.printDevice = printDevice;
    }

    public PrinterDevice getPrintDevice() {
        return printDevice;
    }
}
