/*
 * Adapts a scan server's AIDL scanning service to the SDK's own scanner types, as a singleton.
 * open binds to the service and waits up to 30 seconds on a semaphore for onServiceConnected to
 * store the IScanService proxy and set isOpened; onServiceDisconnected clears both again. Each
 * scan method converts SDK parameters and callbacks into their AIDL counterparts with the static
 * converters, calls the proxy and converts results back, mapping any RemoteException to
 * DeviceException.NO_IMPLEMENT. close unbinds and clears the connection, proxy and context but
 * keeps the singleton, so the same object can be opened again.
 */
package com.meltatia.advance.ext.sdk.scanner.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.scanner.IScannerDevice;
import com.meltatia.advance.ext.sdk.AbstracAdvancetDevice;
import com.meltatia.scanserver.aidl.IScanCallBack;
import com.meltatia.scanserver.aidl.IScanService;
import com.meltatia.scanserver.aidl.ScanParameter;
import com.meltatia.scanserver.aidl.ScanResult;
import com.meltatia.sdk.util.Debug;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class ScannerAdvanceDeviceImpl extends AbstracAdvancetDevice implements IScannerDevice {

    /**
     * Typed as the interface and not reset by close; volatile for the double-checked locking in
     * getInstance.
     */
    private volatile static IScannerDevice instance;

    private IScanService scannerManagerService;

    private ServiceConnection connection;

    /**
     * Starts with no permits, so open blocks until onServiceConnected releases one.
     */
    private Semaphore semaphore = new Semaphore(0);

    private ScannerAdvanceDeviceImpl() {
    }

    /**
     * Wraps an SDK callback in an AIDL stub that the service can call back across processes; each
     * foundBarcode rebuilds an SDK ScanResult from the result code and decoded bitmap before
     * forwarding it. A null callback yields null, which reaches the service unchanged.
     */
    public static IScanCallBack convertCallBack(final com.meltatia.advance.ext.scanner.IScanCallBack callBack){

        if(null == callBack) {
            return null;
        }

        return new IScanCallBack.Stub() {
            @Override
            public void foundBarcode(ScanResult result) throws RemoteException {
                com.meltatia.advance.ext.scanner.ScanResult scanResult = new com.meltatia.advance.ext.scanner.ScanResult(result.getResultCode());
                scanResult.setBitmap(result.getDecodeBitmap());
                callBack.foundBarcode(scanResult);
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
    }

    /**
     * Copies only String, Boolean and Integer bundle values into a new ScanParameter under the
     * same keys, and other value types are dropped. Example: a bundle holding a String, a true
     * Boolean and a Long gets the first two copied and the Long silently skipped.
     */
    public static ScanParameter convertScanParameter(com.meltatia.advance.ext.scanner.ScanParameter scanParameter) {

        if(null == scanParameter) {
            return null;
        }

        ScanParameter parameter = new ScanParameter();

        Bundle bundle = scanParameter.getBundle();

        Set<String> keys = bundle.keySet();

        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            Object item = bundle.get(key);
            if (item instanceof String) {
                parameter.set(key, (String)item);
            } else if (item instanceof Boolean) {
                parameter.set(key, ((Boolean)item).booleanValue());
            } else if (item instanceof Integer) {
                parameter.set(key, ((Integer)item).intValue());
            }
        }

        return parameter;
    }

    /**
     * Carries over only the result code and the decoded bitmap; a null service result gives null.
     */
    public static com.meltatia.advance.ext.scanner.ScanResult convertScanResult(ScanResult result) {

        if(null == result) {
            return null;
        }

        com.meltatia.advance.ext.scanner.ScanResult scanResult = new com.meltatia.advance.ext.scanner.ScanResult(result.getResultCode());
        scanResult.setBitmap(result.getDecodeBitmap());

        return scanResult;
    }
    
    public static IScannerDevice getInstance() {

        if(null == instance) {
            synchronized (ScannerAdvanceDeviceImpl.class) {
                if(null == instance) {
                    instance = new ScannerAdvanceDeviceImpl();
                }
            }
        }

        return instance;
    }


    /**
     * Targets the scan service by explicit package and class name; a false return means the bind
     * did not start and no connection callback follows.
     */
    private boolean startConnectService(ServiceConnection connection) {
        ComponentName comp = new ComponentName("com.meltatia.scanserver",
                "com.meltatia.scanserver.service.ScannerService");
        Intent intent = new Intent();
        intent.setComponent(comp);
        return mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Undoes a bind after a timeout or interrupt; unlike close, it leaves mContext set.
     */
    private void cancelConnect() {
        mContext.unbindService(connection);
        connection = null;
        scannerManagerService = null;
        isOpened = false;
    }

    @Override
    public void close() throws DeviceException {
        Debug.debug("<<<<<ScannerAdvanceDeviceImpl close");

        // The state checks run only when no connection exists; with a connection present, close
        // goes straight to unbinding, so it still proceeds after onServiceDisconnected has cleared
        // the proxy and isOpened.
        if (connection == null) {
            checkNotOpened();

            checkAidl(scannerManagerService);
        }

        checkContext(mContext);

        mContext.unbindService(connection);

        connection = null;

        scannerManagerService = null;

        isOpened = false;

        mContext = null;

        Debug.debug("ScannerAdvanceDeviceImpl close >>>>>");

    }

    @Override
    public ScanType getScanType(int index) throws DeviceException {
        Debug.debug("<<<<<ScannerAdvanceDeviceImpl getScanType");

        checkNotOpened();

        checkAidl(scannerManagerService);

        checkBelowZero(index);

        checkMethod(scannerManagerService, "getScanType", int.class);

        try {
            String type = scannerManagerService.getScanType(index);

            Debug.debug("ScannerAdvanceDeviceImpl getScanType = " + type + ">>>>>");

            // Matches the returned string against the enum constant names exactly, so a string
            // differing only in case matches nothing; no match, including a null string, falls
            // through to return null.
            ScanType[] types = ScanType.values();

            for(ScanType scanType : types) {
                if(scanType.name().equals(type)) {
                    return scanType;
                }
            }
        } catch (RemoteException e) {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }
        return null;
    }

    @Override
    public boolean isOpened() {
        return isOpened;
    }

    @Override
    public boolean open(Context context) throws DeviceException {

        // Serializes open calls, which share connection, mContext and the semaphore.
        synchronized (this) {

            Debug.debug("<<<<<ScannerAdvanceDeviceImpl open");

            checkOpened();

            checkContext(context);

            checkThread();

            checkPackage(context, "com.meltatia.scanserver");

            connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    scannerManagerService = IScanService.Stub.asInterface(iBinder);
                    isOpened = true;
                    semaphore.release();
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    scannerManagerService = null;
                    // Clearing isOpened here makes isOpened report false once the service goes
                    // away.
                    isOpened = false;
                }
            };

            mContext = context;

            try {
                // Drops permits left from an earlier connection so that tryAcquire waits for this
                // bind.
                semaphore.drainPermits();
                // A false bind result skips the wait, and open returns isOpened as it stands,
                // without throwing.
                if (startConnectService(connection)) {
                    // Example: with no callback after 30 seconds the bind is undone and
                    // TIMEOUT_EXCEPTION is thrown; a callback after 3 seconds lets open return
                    // true.
                    if (!semaphore.tryAcquire(30, TimeUnit.SECONDS)) {
                        cancelConnect();
                        throw new DeviceException(DeviceException.TIMEOUT_EXCEPTION);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Cleanup runs before the interrupt flag is restored; isOpened is then false, so
                // open returns false.
                cancelConnect();
                Thread.currentThread().interrupt();
            }

            Debug.debug("ScannerAdvanceDeviceImpl open result = " + isOpened + " >>>>>");

            return isOpened;
        }
    }

    @Override
    public com.meltatia.advance.ext.scanner.ScanResult scanBarcode(com.meltatia.advance.ext.scanner.ScanParameter parameter) throws DeviceException {
        Debug.debug("<<<<<ScannerAdvanceDeviceImpl scanBarcode");

        checkNotOpened();

        checkAidl(scannerManagerService);

        checkMethod(scannerManagerService, "scanBarcode", ScanParameter.class);

        try {
            // A null parameter reaches the service as null, and a null service result stays null
            // after conversion.
            ScanResult result = scannerManagerService.scanBarcode(convertScanParameter(parameter));

            com.meltatia.advance.ext.scanner.ScanResult scanResult = convertScanResult(result);

            Debug.debug("ScannerAdvanceDeviceImpl scanBarcode = " + scanResult + ">>>>>");

            return scanResult;

        } catch (RemoteException e) {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }
    }

    @Override
    public void startScan(com.meltatia.advance.ext.scanner.ScanParameter parameter, com.meltatia.advance.ext.scanner.IScanCallBack callback) throws DeviceException {
        Debug.debug("<<<<<ScannerAdvanceDeviceImpl startScan");

        checkNotOpened();

        checkAidl(scannerManagerService);

        checkMethod(scannerManagerService, "startScan", ScanParameter.class, IScanCallBack.class);

        try {
            // Returns once the service accepts the request; barcodes arrive later through the
            // converted callback stub.
            scannerManagerService.startScan(convertScanParameter(parameter), convertCallBack(callback));

            Debug.debug("ScannerAdvanceDeviceImpl startScan >>>>>");

        } catch (RemoteException e) {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }
    }

    @Override
    public boolean stopScan() throws DeviceException {
        Debug.debug("<<<<<ScannerAdvanceDeviceImpl stopScan");

        checkNotOpened();

        checkAidl(scannerManagerService);

        checkMethod(scannerManagerService, "stopScan");

        try {
            // The boolean is the service's own answer, passed through unchanged.
            boolean result = scannerManagerService.stopScan();

            Debug.debug("ScannerAdvanceDeviceImpl stopScan = " + result + ">>>>>");

            return result;

        } catch (RemoteException e) {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }
    }
}
