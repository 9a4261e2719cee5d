/*
 * Exposes Bluetooth pairing and pairing cancellation by forwarding calls to the extension API
 * service of another app. open binds that single service through an anonymous connection and waits
 * up to 30 seconds for one semaphore permit. The callback stores the binder and marks the device
 * opened. The two Bluetooth calls require the opened state and non-empty string arguments, and
 * they forward to the binder. close unbinds and clears the context.
 */
package com.meltatia.advance.ext.sdk.system.bluetooth.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.sdk.AbstracAdvancetDevice;
import com.meltatia.advance.ext.system.bluetooth.IBluetoothDevice;
import com.meltatia.sdk.util.Debug;
import com.brarovik.wizarviewagentassistant.aidl.ISystemExtApi;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * 蓝牙设备实现类。
 */
public class BluetoothAdvanceDeviceImpl extends AbstracAdvancetDevice implements IBluetoothDevice {
    /**
     * Lazily created singleton; getBluetoothAdvanceDevice creates and reads it under the class
     * lock.
     */
    private static IBluetoothDevice        instance;
    /**
     * Holds the ISystemExtApi binder. It is null until the service connects and again after close,
     * an interrupted open, or a disconnect.
     */
    private ISystemExtApi                  bluetoothManagerService;
    private ServiceConnection              connection;
    /**
     * Starts with no permits; onServiceConnected releases the one permit that open waits for.
     */
    private Semaphore                      semaphore = new Semaphore(0);

    protected BluetoothAdvanceDeviceImpl() {
    }

    /**
     * 单实例。
     * 
     * @return 实例.
     */
    public static IBluetoothDevice getBluetoothAdvanceDevice() {
        synchronized (BluetoothAdvanceDeviceImpl.class) {
            if (instance == null) {
                instance = new BluetoothAdvanceDeviceImpl();
            }
            return instance;
        }
    }

    /**
     * Binds only the extension API component and returns bindService's result directly.
     */
    private boolean startConnectService(ServiceConnection connection) {
        ComponentName cn = new ComponentName("com.brarovik.wizarviewagentassistant",
                                             "com.brarovik.wizarviewagentassistant.SystemExtApiService");
        Intent i = new Intent();
        i.setComponent(cn);
        return mContext.bindService(i, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public boolean cancelPairedBluetoothDevice(String address) throws DeviceException {
        Debug.debug("<<<<<BluetoothAdvanceDeviceImpl cancelPairedBluetoothDevice");
        checkNotOpened();
        // The address must be non-empty, and the binder must expose cancelPairedBluetoothDevice
        // taking a String. A RemoteException from the call is reported as NO_IMPLEMENT.
        checkStringEmpty(address);
        checkMethod(bluetoothManagerService, "cancelPairedBluetoothDevice", String.class);

        boolean ret;
        try {
            ret = bluetoothManagerService.cancelPairedBluetoothDevice(address);
        } catch (RemoteException e) {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }
        Debug.debug("BluetoothAdvanceDeviceImpl cancelPairedBluetoothDevice = " + ret + ">>>>>");
        return ret;
    }

    @Override
    public void close() throws DeviceException {
        Debug.debug("<<<<<BluetoothAdvanceDeviceImpl close");
        // As in the battery device, the opened check runs only without a connection, so any
        // existing connection is unbound here.
        if (connection == null) {
            checkNotOpened();
        }
        checkContext(mContext);

        mContext.unbindService(connection);
        connection = null;
        bluetoothManagerService = null;
        isOpened = false;
        mContext = null;

        Debug.debug("BluetoothAdvanceDeviceImpl close >>>>>");
    }

    @Override
    public boolean isOpened() {
        return isOpened;
    }

    @Override
    public boolean open(Context context) throws DeviceException {
        synchronized (this) {
            Debug.debug("<<<<<BluetoothAdvanceDeviceImpl open");
            checkOpened();
            checkContext(context);
            checkThread();
            checkPackage(context, "com.brarovik.wizarviewagentassistant");

            // Any binder delivered to this callback is accepted without a descriptor check. The
            // callback marks the device opened and releases the permit.
            connection = new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    bluetoothManagerService = ISystemExtApi.Stub.asInterface(service);
                    isOpened = true;
                    semaphore.release();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    bluetoothManagerService = null;
                    isOpened = false;
                }
            };
            this.mContext = context;
            // Drains stale permits so that only this binding's callback can wake the wait below.
            semaphore.drainPermits();
            try {
                // When bindService fails there is no wait, and the method returns the current
                // isOpened.
                if (startConnectService(connection)) {
                    // On timeout the service is unbound and the connection dropped before
                    // TIMEOUT_EXCEPTION is thrown.
                    if (!semaphore.tryAcquire(30, TimeUnit.SECONDS)) {
                        mContext.unbindService(connection);
                        connection = null;
                        throw new DeviceException(DeviceException.TIMEOUT_EXCEPTION);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                mContext.unbindService(connection);
                connection = null;
                bluetoothManagerService = null;
                isOpened = false;
            }

            Debug.debug("BluetoothAdvanceDeviceImpl open result = " + isOpened + " >>>>>");
            return isOpened;
        }
    }

    @Override
    public boolean pairBluetoothDevice(String address, String passkey) throws DeviceException {
        Debug.debug("<<<<<BluetoothAdvanceDeviceImpl pairBluetoothDevice");
        checkNotOpened();

        // Both the address and the passkey must be non-empty before the pairBTDevice method check
        // runs.
        checkStringEmpty(address);
        checkStringEmpty(passkey);
        checkMethod(bluetoothManagerService, "pairBTDevice", String.class, String.class);

        boolean ret;

        try {
            ret = bluetoothManagerService.pairBTDevice(address, passkey);
        } catch (RemoteException e) {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }

        Debug.debug("BluetoothAdvanceDeviceImpl pairBluetoothDevice = " + ret + ">>>>>");
        return ret;
    }

}
