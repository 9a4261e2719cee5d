/*
 * Binds to the PIN pad manager service of a companion app and forwards key-reset requests to its
 * AIDL interface, as a process-wide singleton. open binds, then blocks on a semaphore until
 * onServiceConnected stores the binder proxy and sets isOpened, giving up after 30 seconds. The
 * reset methods use that proxy, so open must succeed first. close unbinds and clears the
 * connection, proxy, context and the singleton itself, so a later getInstance builds a fresh
 * object.
 */
package com.meltatia.advance.ext.sdk.pinpad.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.pinpad.IPINPadDevice;
import com.meltatia.advance.ext.sdk.AbstracAdvancetDevice;
import com.meltatia.sdk.util.Debug;
import com.brarovik.wizarviewagentassistant.aidl.IPINPadManagerService;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class PINPadAdvanceDeviceImpl extends AbstracAdvancetDevice
        implements IPINPadDevice {

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    private volatile static PINPadAdvanceDeviceImpl instance;

    /**
     * Set only by onServiceConnected and cleared on disconnect, close or a failed open.
     */
    private com.brarovik.wizarviewagentassistant.aidl.IPINPadManagerService padManagerService;

    private ServiceConnection connection;

    /**
     * Starts with no permits, so open blocks until onServiceConnected releases one.
     */
    private Semaphore semaphore = new Semaphore(0);

    private PINPadAdvanceDeviceImpl() {
    }


    public static PINPadAdvanceDeviceImpl getInstance() {

        if(null == instance) {
            synchronized (PINPadAdvanceDeviceImpl.class) {
                if(null == instance) {
                    instance = new PINPadAdvanceDeviceImpl();
                }
            }
        }

        return instance;
    }


    /**
     * Targets the service by explicit package and class name; a false return means the bind did
     * not start and no connection callback follows.
     */
    private boolean startConnectService(ServiceConnection connection) {
        ComponentName comp = new ComponentName("com.brarovik.wizarviewagentassistant",
                "com.brarovik.wizarviewagentassistant.PINPadMgrService");
        Intent intent = new Intent();
        intent.setComponent(comp);
        return mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void close() throws DeviceException {
        Debug.debug("<<<<<PINPadAdvanceDeviceImpl close");

        checkNotOpened();

        checkContext(mContext);

        mContext.unbindService(connection);

        connection = null;

        padManagerService = null;

        isOpened = false;

        mContext = null;

        instance = null;

        Debug.debug("PINPadAdvanceDeviceImpl close >>>>>");

    }

    @Override
    public boolean isOpened() {
        return isOpened;
    }

    @Override
    public boolean open(Context context) throws DeviceException {

        // Serializes concurrent open calls, since they share connection, mContext and the
        // semaphore.
        synchronized (this) {

            Debug.debug("<<<<<PINPadAdvanceDeviceImpl open");

            checkOpened();

            checkContext(context);

            checkThread();

            checkPackage(context, "com.brarovik.wizarviewagentassistant");

            connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    padManagerService = com.brarovik.wizarviewagentassistant.aidl.IPINPadManagerService.Stub.asInterface(iBinder);
                    isOpened = true;
                    semaphore.release();
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    // No permit is released here; later calls depend on padManagerService being
                    // null again. isOpened stays set so close can still unbind.
                    padManagerService = null;
                }
            };

            mContext = context;

            // Discards any permit left from an earlier connection so that tryAcquire really waits
            // for this bind.
            semaphore.drainPermits();

            try {
                // If bindService returns false, nothing is awaited and open returns isOpened as it
                // stands, without throwing.
                if (startConnectService(connection)) {
                    // Example: if the service answers in 2 seconds, open returns true; with no
                    // callback after 30 seconds the bind is undone and TIMEOUT_EXCEPTION is
                    // thrown.
                    if (!semaphore.tryAcquire(30, TimeUnit.SECONDS)) {
                        releasePendingConnection();
                        throw new DeviceException(DeviceException.TIMEOUT_EXCEPTION);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag for the caller; after the cleanup below isOpened is
                // false, so open returns false.
                Thread.currentThread().interrupt();
                releasePendingConnection();
            }

            Debug.debug("PINPadAdvanceDeviceImpl open result = " + isOpened + " >>>>>");

            return isOpened;
        }
    }


    /**
     * Undoes a bind that did not complete, resetting the same fields as close apart from the
     * singleton, and empties the semaphore.
     */
    private void releasePendingConnection() {
        mContext.unbindService(connection);
        connection = null;
        padManagerService = null;
        isOpened = false;
        mContext = null;
        semaphore.drainPermits();
    }

    @Override
    public boolean resetMasterKey(int algorithm) throws DeviceException {
        Debug.debug("<<<<<PINPadAdvanceDeviceImpl resetMasterKey");

        checkNotOpened();

        checkAidl(padManagerService);

        checkSlot(algorithm);

        checkMethod(padManagerService, "resetMasterKey", int.class);

        try {
            boolean result;

            result = padManagerService.resetMasterKey(algorithm);

            Debug.debug("PINPadAdvanceDeviceImpl resetMasterKey = " + result + ">>>>>");

            return result;


        } catch (RemoteException e) {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }
    }

    @Override
    public boolean resetTransferKey(int algorithm) throws DeviceException {
        Debug.debug("<<<<<PINPadAdvanceDeviceImpl resetTransferKey");

        checkNotOpened();

        checkAidl(padManagerService);

        checkSlot(algorithm);

        checkMethod(padManagerService, "resetTransferKey", int.class);

        try {
            boolean result;

            result = padManagerService.resetTransferKey(algorithm);

            Debug.debug("PINPadAdvanceDeviceImpl resetTransferKey = " + result + ">>>>>");

            return result;


        } catch (RemoteException e) {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }
    }
}
