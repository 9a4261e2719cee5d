/*
 * Wraps a native serial-port extension as a lazily created singleton, passing open, close and
 * power switching to static calls on SerialPortExtInterface and turning negative return codes into
 * exceptions through throwsExceptionByErrorResult. The isPower flag records whether power was last
 * switched on through powerOn. close reads that flag to power off before closing the port, and
 * open resets it to false.
 */
package com.meltatia.sdk.serialportext.impl;

import com.meltatia.DeviceException;
import com.meltatia.jniinterface.SerialPortExtInterface;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.util.Debug;
import com.meltatia.serialportext.SerialPortExtDevice;

public class SerialPortExtDeviceImpl extends AbstractDevice implements SerialPortExtDevice {
     /**
      * Changed only after the native power call returns a non-negative result, so a failed powerOn
      * or powerOff leaves it as it was.
      */
     private boolean isPower = false;

    protected SerialPortExtDeviceImpl() {

    }

    private static SerialPortExtDevice instance = null;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized SerialPortExtDevice getInstance() {
        if (instance == null) {
            instance = new SerialPortExtDeviceImpl();
        }
        return instance;
    }

    @Override
    public void cancelRequest() throws DeviceException {
        // Every call throws a DeviceException with the NO_IMPLEMENT code.
        throw new DeviceException(DeviceException.NO_IMPLEMENT);
    }

    @Override
    public void close() throws DeviceException {
        synchronized (this) {
            Debug.debug("<<<<<serialext close");
            checkNotOpened();

            // A power-off failure is held here instead of thrown at once, so the native close
            // still runs and isOpened is cleared before it is rethrown.
            DeviceException powerError = null;
            if (isPower) {
                try {
                    powerOff();
                } catch (DeviceException e) {
                    powerError = e;
                }
            }

            int result = SerialPortExtInterface.close();

            if (result < 0) {
                this.throwsExceptionByErrorResult(result);
            }
            this.isOpened = false;
            if (powerError != null) {
                throw powerError;
            }
            Debug.debug("serialext close>>>>>");
        }
    }

    @Override
    public void open() throws DeviceException {
        Debug.debug("<<<<<serialext open");
        checkOpened();
        int result = SerialPortExtInterface.open();
        if (result < 0) {
            this.throwsExceptionByErrorResult(result);
        }
        this.isOpened = true;
        // Opening resets the power flag, so close tries powerOff only if powerOn succeeded after
        // this open.
        this.isPower = false;
        Debug.debug("serialext open>>>>>");
    }

    public int powerOff() throws DeviceException {
        Debug.debug("<<<<<serialext powerOff");
        checkNotOpened();
        // powerOff passes 0 and powerOn passes 1 to the same native control call.
        int result = SerialPortExtInterface.extPowerCtrl(0);

        if (result < 0) {
            this.throwsExceptionByErrorResult(result);
        }

        this.isPower = false;
        Debug.debug("serialext powerOff>>>>>");
        return result;
    }

    public int powerOn() throws DeviceException {
        Debug.debug("<<<<<serialext powerOn");
        checkNotOpened();
        int result = SerialPortExtInterface.extPowerCtrl(1);
        if (result < 0) {
            this.throwsExceptionByErrorResult(result);
        }
        this.isPower = true;
        Debug.debug("serialext powerOn>>>>>");
        return result;
    }
}
