/*
 * Wraps two bound services of another app to expose battery capacity and the counter charging
 * modes. open binds both services with a single Connection and blocks on a semaphore until each
 * one reports in, allowing up to 30 seconds per service. Connection sorts the incoming binders by
 * interface descriptor and marks the device opened once both are held. The mode getters read
 * system properties and need only the opened check, while the battery level query and the mode
 * setters go through the binders. close unbinds and clears the context, so callers must call open
 * again before any further use.
 */
package com.meltatia.advance.ext.sdk.system.battery.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.sdk.AbstracAdvancetDevice;
import com.meltatia.advance.ext.system.battery.IBatteryDevice;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.SystemUtil;
import com.brarovik.wizarviewagentassistant.aidl.ISystemExtApi;
import com.brarovik.wizarviewagentassistant.aidl.ISystemManagerService;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class BatteryAdvanceDeviceImpl extends AbstracAdvancetDevice implements IBatteryDevice {
    /**
     * Lazily created singleton shared by every caller; getBatteryAdvanceDevice creates and reads
     * it under the class lock.
     */
    private static IBatteryDevice            instance;
    private        ISystemManagerService     systemManagerService;
    private        ISystemExtApi             systemExtApi;
    private        ServiceConnection         connection;
    /**
     * Starts with zero permits; each recognised onServiceConnected callback adds one, and open
     * waits for two of them.
     */
    private        Semaphore                 semaphore   = new Semaphore(0);

    private static final String              KEY_COUNTER            = "persist.wp.charging.counter";
    private static final String              KEY_AUTO_COUNTER       = "persist.wp.charging.autocounter";

    protected BatteryAdvanceDeviceImpl() {
    };

    public static IBatteryDevice getBatteryAdvanceDevice() {
        synchronized (BatteryAdvanceDeviceImpl.class) {
            if (instance == null) {
                instance = new BatteryAdvanceDeviceImpl();
            }
            return instance;
        }
    }

    /**
     * Both services are bound through the same connection, so their callbacks both arrive in
     * Connection. Both bindService calls run even if the first one fails, and the method returns
     * true only when both succeed.
     */
    private boolean startConnectService(ServiceConnection connection) {
        ComponentName cn1 = new ComponentName("com.brarovik.wizarviewagentassistant",
                                             "com.brarovik.wizarviewagentassistant.SilenceService");
        ComponentName cn2 = new ComponentName("com.brarovik.wizarviewagentassistant",
                                             "com.brarovik.wizarviewagentassistant.SystemExtApiService");
        boolean silenceServiceBound, systemExtApiBound;
        Intent i = new Intent();
        i.setComponent(cn1);
        silenceServiceBound = mContext.bindService(i, connection, Context.BIND_AUTO_CREATE);
        i.setComponent(cn2);
        systemExtApiBound = mContext.bindService(i, connection, Context.BIND_AUTO_CREATE);
        return silenceServiceBound && systemExtApiBound;
    }

    /**
     * Rollback used by open. The IllegalArgumentException that Android throws for a connection
     * that is not registered is caught and logged. Draining the permits makes sure a late callback
     * cannot count toward the next open.
     */
    private void abortConnect() {
        try {
            mContext.unbindService(connection);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        semaphore.drainPermits();
        connection = null;
        systemManagerService = null;
        systemExtApi = null;
        isOpened = false;
    }

    @Override
    public void close() throws DeviceException {
        Debug.debug("<<<<<BatteryAdvanceDeviceImpl close");
        // The opened check runs only when there is no connection. A connection left over from a
        // half-finished open is therefore still unbound here, even while isOpened is false.
        if (connection == null) {
            checkNotOpened();
        }
        checkContext(mContext);

        mContext.unbindService(connection);
        connection = null;
        systemExtApi = null;
        systemManagerService = null;
        isOpened = false;
        // The context is dropped, so open must be given a context again.
        mContext = null;

        Debug.debug("BatteryAdvanceDeviceImpl close >>>>>");
    }

    @Override
    public int getBatteryLevel() throws DeviceException {
        Debug.debug("<<<<<BatteryAdvanceDeviceImpl getBatteryLevel");
        checkNotOpened();
        // The binder is checked for presence and for the method before calling. A RemoteException
        // from the call is reported as NO_IMPLEMENT.
        checkAidl(systemManagerService);
        checkMethod(systemManagerService, "getBatteryCapacity");

        int batteryLevel;
        try {
            batteryLevel = systemManagerService.getBatteryCapacity();
        } catch (RemoteException e) {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }

        Debug.debug("BatteryAdvanceDeviceImpl getBatteryLevel = " + batteryLevel + ">>>>>");
        return batteryLevel;
    }

    @Override
    public boolean isAutoCounterMode() throws DeviceException {
        Debug.debug("<<<<<BatteryAdvanceDeviceImpl isAutoCounterMode");
        checkNotOpened();
        // Reads a system property and defaults to false when it is unset. No binder is involved
        // here, only the opened check.
        boolean mode =  SystemUtil.getBoolean(KEY_AUTO_COUNTER, false);
        Debug.debug("BatteryAdvanceDeviceImpl isAutoCounterMode = " + mode + ">>>>>");
        return mode;
    }

    @Override
    public boolean isCounterMode() throws DeviceException {
        Debug.debug("<<<<<BatteryAdvanceDeviceImpl isCounterMode");
        checkNotOpened();
        boolean mode =  SystemUtil.getBoolean(KEY_COUNTER, false);
        Debug.debug("BatteryAdvanceDeviceImpl isCounterMode = " + mode + ">>>>>");
        return mode;
    }

    @Override
    public boolean isOpened() {
        return isOpened;
    }

    @Override
    public boolean open(Context context) throws DeviceException {
        synchronized (this) {
            Debug.debug("<<<<<BatteryAdvanceDeviceImpl open");
            checkOpened();
            checkContext(context);
            checkThread();
            checkPackage(context, "com.brarovik.wizarviewagentassistant");

            connection = new Connection();
            // This must be set before startConnectService runs, because that method binds through
            // mContext.
            this.mContext = context;
            // Removes permits left over from earlier callbacks, so only this attempt's callbacks
            // are counted.
            semaphore.drainPermits();
            try {

                if (startConnectService(connection)) {
                    // Waits once per bound service. For example, if the first callback arrives
                    // after 1 s and the second never arrives, the second tryAcquire gives up at
                    // about 31 s, then the connection is rolled back and TIMEOUT_EXCEPTION is
                    // thrown.
                    for (int i = 0; i < 2; i++) {
                        if (!semaphore.tryAcquire(30, TimeUnit.SECONDS)) {
                            abortConnect();
                            throw new DeviceException(DeviceException.TIMEOUT_EXCEPTION);
                        }
                    }
                } else {
                    // If binding fails, the method rolls back and returns false rather than
                    // throwing.
                    abortConnect();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                abortConnect();
            }

            Debug.debug("BatteryAdvanceDeviceImpl open result = " + isOpened + " >>>>>");
            // Returns true only if the callbacks have set both binders.
            return isOpened;
        }
    }

    @Override
    public boolean setAutoCounterMode(boolean mode) throws DeviceException {
        Debug.debug("<<<<<BatteryAdvanceDeviceImpl setAutoCounterMode");
        checkNotOpened();
        checkAidl(systemExtApi);
        checkMethod(systemExtApi, "setAutoBatteryControlMode", boolean.class);

        boolean ret;
        try {
            ret = systemExtApi.setAutoBatteryControlMode(mode);
        } catch (RemoteException e) {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }

        Debug.debug("BatteryAdvanceDeviceImpl setAutoCounterMode " + mode + " = " + ret
                            + ">>>>>");
        return ret;
    }

    @Override
    public boolean setCounterMode(boolean mode) throws DeviceException {
        Debug.debug("<<<<<BatteryAdvanceDeviceImpl setCounterMode");
        checkNotOpened();
        checkAidl(systemExtApi);
        checkMethod(systemExtApi, "setBatteryCounterMode", boolean.class);

        boolean ret;
        try {
            ret = systemExtApi.setBatteryCounterMode(mode);
        } catch (RemoteException e) {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }

        Debug.debug("BatteryAdvanceDeviceImpl setCounterMode " + mode + " = " + ret + ">>>>>");
        return ret;
    }

    /**
     * Incoming binders are identified by their interface descriptor rather than by the component
     * name.
     */
    private class Connection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            boolean matched = false;
            try {
                // A RemoteException while reading the descriptor is rethrown unchecked on the
                // callback thread.
                String des = service.getInterfaceDescriptor();
                Debug.debug(des);
                if (des.equals("com.brarovik.wizarviewagentassistant.aidl.ISystemManagerService")) {
                    systemManagerService = ISystemManagerService.Stub.asInterface(service);
                    matched = true;
                }
                if (des.equals("com.brarovik.wizarviewagentassistant.aidl.ISystemExtApi")) {
                    systemExtApi = ISystemExtApi.Stub.asInterface(service);
                    matched = true;
                }
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
            // The first of the two callbacks leaves isOpened false, because only the arrival of
            // the second binder completes the pair.
            if (systemManagerService != null && systemExtApi != null) {
                isOpened = true;
            }
            // Only a binder with a recognised descriptor releases a permit, so an unknown binder
            // does not count toward open's two waits.
            if (matched) {
                semaphore.release();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears only the binder belonging to the disconnected component, matched by class
            // name. The device is marked closed in every case, even though the other binder stays
            // held.
            if (name.getClassName().equals("com.brarovik.wizarviewagentassistant.SilenceService")) {
                systemManagerService = null;
            } else if (name.getClassName().equals("com.brarovik.wizarviewagentassistant.SystemExtApiService")) {
                systemExtApi = null;
            }
            isOpened = false;
        }
    }

}
