package com.pos.sdk.dock;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

/**
 * Every remote call is caught here and only printed. Callers get a neutral value (false or 0), so
 * they cannot tell a lost service from a refused request.
 */
public class DockDevice {

    private final IDock mAidlDock;

    public DockDevice(IDock iDock) {
        // Fails at construction on a null service, so no later call has to check for null.
        mAidlDock = Objects.requireNonNull(iDock);
    }

    /**
     * clear the cache data of Device-Host communication
     */
    public void clearCache() {
        try {
            mAidlDock.clearCache();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * connect to the peripheral port.
     * @param type the connection type, see value DockConnectType
     * @param timeout the timeout passed to the service
     * @param bundle the extended configuration parameters
     * @return <br>true: success <br>false: failure</br>
     */
    public boolean connect(DockConnectType type, int timeout, Bundle bundle) {
        boolean success = false;
        try {
            success = mAidlDock.connect(type, timeout, bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * disconnect from the peripheral port
     * @return <br>true: success <br>false: failure</br>
     */
    public boolean disconnect() {
        boolean success = false;
        try {
            success = mAidlDock.disconnect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * receive data from device
     * @param buffer the data
     * @param timeoutMs the read timeout
     * @return the length of read, 0 on a remote failure
     */
    public int read(byte[] buffer, int timeoutMs) {
        // 0 is returned both after a RemoteException and when the service reports zero bytes read.
        int ret = 0;
        try {
            ret = mAidlDock.read(buffer, timeoutMs);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * send data to dock
     * @param buffer the data to send
     * @return <br>true: success <br>false: failure</br>
     */
    public boolean write(byte[] buffer) {
        boolean success = false;
        try {
            // The result is false both when the service refuses and when the call fails remotely.
            success = mAidlDock.write( buffer);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return success;
    }
}
