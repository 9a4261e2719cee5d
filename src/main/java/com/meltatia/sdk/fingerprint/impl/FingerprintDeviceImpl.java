/*
 * Drives a fingerprint reader through one of two native back ends, chosen when the device is
 * opened. Logical id 0 uses FingerPrintInterface. Ids 1 and 2 use IsoFingerPrintInterface and also
 * bind a helper service over AIDL, which compares, converts and identifies templates. open stores
 * the id in openLogicalID, and later calls route by that field or use checkOpenedIsoDevice to
 * reject id 0. Capture runs synchronously in waitForFingerprint or on worker threads for
 * listenForFingerprint and listenForEnroll, which feed shared body methods that fill the
 * operationResult field. The isRun, isWaiting and isCancel flags tie these paths to cancelRequest
 * and close.
 */
package com.meltatia.sdk.fingerprint.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.fingerprint.Fingerprint;
import com.meltatia.fingerprint.FingerprintDevice;
import com.meltatia.fingerprint.FingerprintNoneOperationResult;
import com.meltatia.fingerprint.FingerprintOperationResult;
import com.meltatia.fingerprint.FingerprintPressOperationResult;
import com.meltatia.fingerprint.FingerprintRemoveOperationResult;
import com.meltatia.fingerprint.FingerprintTimeoutOperationResult;
import com.meltatia.fingerprint.aidl.IFPHelper;
import com.meltatia.jniinterface.FingerPrintInterface;
import com.meltatia.jniinterface.IsoFingerPrintInterface;
import com.meltatia.jniinterface.SDKConstant;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.impl.POSTerminalImpl;
import com.meltatia.sdk.util.ByteConvert2;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.SystemUtil;

import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Works as a process-wide singleton: the protected constructor and getInstance keep one shared
 * object, so the fields below describe whichever device was opened last.
 */
public class FingerprintDeviceImpl extends AbstractDevice implements FingerprintDevice {
    /**
     * Created lazily by getInstance under the class lock and never reset, so after close the same
     * object can be opened again.
     */
    private static FingerprintDevice instance = null;
    /**
     * Result of the latest capture. waitForFingerprintBody replaces it with a fresh object at the
     * start of each run, and waitForFingerprint and ListenForFingerprintThread read it afterwards.
     */
    private FingerprintOperationResultImpl operationResult;
    /**
     * Back end chosen by open: 0 means FingerPrintInterface, 1 or 2 means IsoFingerPrintInterface.
     * It is 0 before any open, and an out-of-range id passed to open leaves the previous value in
     * place.
     */
    private int openLogicalID;
    /**
     * Raised by cancelRequest before the native cancel, so the capture that then fails is reported
     * with result code 2 by dealWithDeviceException. open, close and each new listen or wait call
     * clear it again.
     */
    private boolean isCancel = false;
    /**
     * Set only from onServiceConnected. It stays null when the helper app is too old or the bind
     * is slow, and the service-backed methods then throw NO_IMPLEMENT.
     */
    private IFPHelper mFpService = null;
    /**
     * Connection passed to bindService, kept so that close can unbind it.
     */
    private ServiceConnection conn = null;
    /**
     * Package and service class of the helper app, used both for binding and, in close, for
     * stopping the service.
     */
    private final String PACKAGE_NAME = SDKConstant.getAgentAssistantName();
    private final String SERVICE_NAME = SDKConstant.getAgentAssistantService();

    protected FingerprintDeviceImpl() {
    }

    /**
     * Connects to the helper service only when the installed helper app has version code 81 or
     * higher; older versions are only logged and stay unbound. The call blocks for up to three
     * seconds, which is why it refuses to run on the main thread.
     */
    private void bindFpAidl() throws DeviceException {
        Debug.debug("<<<<<fingerprint bindFpAidl");
        Context context = POSTerminalImpl.getAndoridContext();
        int versionCode = SystemUtil.getAPPVersionCodeFromAPP(context, PACKAGE_NAME);
        if (versionCode >= 81) {
            // Checked before the service is started, so a main-thread caller gets the exception
            // with no side effects.
            if (isMainThread()) {
                throw new DeviceException(DeviceException.NO_IMPLEMENT, "The exception that is thrown when an " +
                        "application attempts to perform a Time-consuming operation on its main thread.");
            }
            Intent intent = new Intent();
            intent.setClassName(PACKAGE_NAME, SERVICE_NAME);
            // The service is started as well as bound, which lets close stop it explicitly.
            context.startService(intent);
            // Starts with no permits. The connection callback releases one, which ends the
            // tryAcquire wait as soon as the proxy is stored.
            final Semaphore semaphore = new Semaphore(0);
            conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    Debug.debug("<<<<<fingerprint FpConnection onServiceConnected");
                    // The proxy is stored before the permit is released, so the waiting thread
                    // sees it set once tryAcquire returns.
                    mFpService = IFPHelper.Stub.asInterface(service);
                    semaphore.release();
                    Debug.debug("fingerprint onServiceConnected FpService = " + mFpService + ">>>>>");
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };
            try {
                // The result of tryAcquire is not checked. On timeout the method returns normally
                // with mFpService still null, and a connection that arrives later still sets it
                // through the callback.
                context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
                // Wait up to 3 seconds for the service connection
                semaphore.tryAcquire(3, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Debug.level4(e.getMessage());
                // Catching InterruptedException clears the thread's interrupt flag, so it is
                // restored here for code further up the call stack.
                Thread.currentThread().interrupt();
            }
        } else {
            Debug.debug("The version of the system app is too low, " +
                    "the mFpService aidl api is not supported." +
                    "(current system version code is " + versionCode + ")");
        }
        Debug.debug("fingerprint bindFpAidl>>>>>");

    }

    /**
     * Guard for operations only the ISO back end offers. It throws NO_IMPLEMENT whenever logical
     * id 0 is active, including when open never chose another id.
     */
    private void checkOpenedIsoDevice() throws DeviceException {
        if (openLogicalID == 0) {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }

    }

    /**
     * Turns a capture failure into a result code on operationResult. A pending cancel takes
     * priority: with isCancel set the code is 2 whatever the error. Otherwise error -4 also maps
     * to 2, -3 maps to -4, and anything else maps to -3; for example, error -7 with no cancel
     * gives -3. operationResult must already exist, which waitForFingerprintBody ensures.
     */
    private void dealWithDeviceException(DeviceException exception) {
        Debug.debug("dealWithDeviceException: isCancel = " + isCancel);
        if (isCancel) {
            operationResult.setResultCode(2);
        } else {
            int errorCode = exception.getCode();
            if (errorCode == -4) {
                operationResult.setResultCode(2);
            } else if (errorCode == -3) {
                operationResult.setResultCode(-4);
            } else {
                operationResult.setResultCode(-3);
            }
        }
    }

    /**
     * Captures a template through the plain back end. The native call fills a 4096-byte buffer and
     * writes the real length into pLen[0], and the array is trimmed to that length; for example,
     * 498 bytes written give a 498-byte result.
     */
    private byte[] getFeature(int timeout) throws DeviceException {
        int[] pLen = new int[1];
        byte[] feature = new byte[4096];
        int result = FingerPrintInterface.getFea(feature,
                feature.length, pLen, timeout);
        if (result < 0) {
            throwsExceptionByErrorResult(result);
        }
        feature = ByteConvert2.subByteArray(feature, pLen[0]);
        return feature;
    }

    private Bitmap getImage() throws DeviceException {
        // Fixed 102400-byte buffer for the image. pLen, pWidth and pHeight are one-element arrays
        // that serve as out-parameters of the native call.
        byte[] observer = new byte[102400];
        int[] pLen = new int[1];
        int[] pWidth = new int[1];
        int[] pHeight = new int[1];
        Bitmap bitmap = null;
        // Called straight after getFeature in waitForFingerprintBody, on the same back end.
        int result = FingerPrintInterface.getLastImage(observer,
                observer.length, pLen, pWidth, pHeight);
        if (result < 0) {
            throwsExceptionByErrorResult(result);
        } else {
            // Decode the image data into a Bitmap
            BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
            factoryOptions.outWidth = pWidth[0];
            factoryOptions.outHeight = pHeight[0];
            // Only the first pLen[0] bytes are decoded. BitmapFactory returns null when those
            // bytes are not an image format it recognises, so callers may receive a null bitmap.
            bitmap = BitmapFactory.
                    decodeByteArray(observer, 0, pLen[0],
                            factoryOptions);
        }
        return bitmap;
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized FingerprintDevice getInstance() {
        if (instance == null) {
            instance = new FingerprintDeviceImpl();
        }
        return instance;
    }

    /**
     * Template capture on the ISO back end. A non-negative native return value is the template
     * length and is used to trim the 8192-byte buffer. type selects the template format:
     * waitForFingerprintBody passes 1 or 5, and getFingerprint passes the caller's own type.
     */
    private byte[] getIsoFeature(int timeout, int type) throws DeviceException {
        Debug.debug("<<<<<fingerprint getIsoFeature,type = " + type);
        byte[] feature = new byte[8192];
        int result = IsoFingerPrintInterface.getFeaExt(feature, timeout, type);
        if (result < 0) {
            throwsExceptionByErrorResult(result);
        }
        feature = ByteConvert2.subByteArray(feature, result);
        Debug.debug("fingerprint getIsoFeature , getFeaExt result = " + result + ">>>>>");

        return feature;
    }

    /**
     * Image size comes from the wp.fingerprint.model system property: the value next gives 300 by
     * 400, and any other value gives 256 by 360. The native return value is the number of encoded
     * bytes, and that count is the length handed to BitmapFactory.
     */
    private Bitmap getIsoImage(int mode) throws DeviceException {
        Debug.debug("<<<<<fingerprint getIsoImage,type = " + mode);
        byte[] image = new byte[153600];
        Bitmap bitmap = null;
        int width;
        int height;
        if (SystemUtil.getProperty("wp.fingerprint.model").equals("next")) {
            width = 300;
            height = 400;
        } else {
            width = 256;
            height = 360;
        }
        int result = IsoFingerPrintInterface.getImage(image, width, height, mode);

        if (result < 0) {
            throwsExceptionByErrorResult(result);
        } else {
            BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
            factoryOptions.outWidth = width;
            factoryOptions.outHeight = height;
            bitmap = BitmapFactory.
                    decodeByteArray(image, 0, result,
                            factoryOptions);
        }
        Debug.debug("fingerprint getIsoImage , result = " + result + ">>>>>");

        return bitmap;
    }

    /**
     * Returns the raw bytes of an image in the format selected by type, without decoding them into
     * a Bitmap. For either of the two model values checked below it returns null, so Fingerprint
     * objects on those readers carry no WSQ data. All other models use 256 by 360.
     */
    private byte[] getWsqImage(int type) throws DeviceException {
        Debug.debug("<<<<<fingerprint getWsqImage,type = " + type);
        if (SystemUtil.getProperty("wp.fingerprint.model").equals("aratek") || SystemUtil.getProperty("wp.fingerprint.model").equals("next")) {
            Debug.debug("fingerprint getWsqImage  is aratek,return null>>>>>");
            return null;
        }
        byte[] image = new byte[102400];
        int result = IsoFingerPrintInterface.getImage(image, 256,
                360, type);

        if (result < 0) {
            throwsExceptionByErrorResult(result);
            return null;
        } else {
            // Copies exactly result bytes, so the returned array has no spare buffer space at the
            // end; a result of 0 gives an empty array.
            byte[] imageWsq = new byte[result];
            System.arraycopy(image, 0, imageWsq,
                    0, result);
            Debug.debug("fingerprint getWsqImage>>>>>");
            return imageWsq;
        }

    }

    /**
     * Runs on ListenForEnrollThread. It first installs a status listener that forwards status
     * changes to the caller while enrollment runs, then blocks in the native enroll call, and
     * finally reports one closing result. The caller's listener can therefore get several status
     * results before that final one.
     */
    private void listenForEnrollBody(final OperationListener listener, int timeout) {
        IsoFingerPrintInterface.setStatusCallback();
        IsoJNIFingerprintListener IsoListener = new IsoJNIFingerprintListener() {
            @Override
            public void callbackStatus(int info) {
                Debug.debug("fingerprint callbackStatus = "
                        + (info) + ",isRun" + isRun);
                // Status 2 gives a remove result, 1 a press result and 0 a none result; any other
                // value is only logged. Each result reports code 0 and returns the raw status
                // through getEnrollInfo.
                if (info == 2) {
                    FingerprintRemoveOperationResult fintOperationResult = new FingerprintRemoveOperationResult() {
                        @Override
                        public int getEnrollInfo() {
                            return info;
                        }

                        @Override
                        public int getResultCode() {
                            return 0;
                        }
                    };
                    handleResult(listener, fintOperationResult);
                } else if (info == 1) {
                    FingerprintPressOperationResult fintperationResult = new FingerprintPressOperationResult() {
                        @Override
                        public int getEnrollInfo() {
                            return info;
                        }

                        @Override
                        public int getResultCode() {
                            return 0;
                        }
                    };

                    handleResult(listener, fintperationResult);
                } else if (info == 0) {
                    FingerprintNoneOperationResult noneOperationResult = new FingerprintNoneOperationResult() {
                        @Override
                        public int getEnrollInfo() {
                            return info;
                        }

                        @Override
                        public int getResultCode() {
                            return 0;
                        }
                    };
                    handleResult(listener, noneOperationResult);
                }
            }

        };
        Debug.debug("fingerprint setFingerListener +++");
        IsoFingerPrintInterface.setFingerListener(IsoListener);
        Debug.debug("fingerprint setFingerListener ---");
        Debug.debug("fingerprint enroll +++" + " isRun=" + isRun);
        // Blocks until native enrollment ends, with -1 as the first argument and the caller's
        // timeout as the second.
        final int enrollResult = IsoFingerPrintInterface.enroll(-1, timeout);
        Debug.debug("fingerprint enroll ---" + " isRun=" + isRun + ",enrollResult=" + enrollResult);
        FingerprintOperationResult fingerprintEnrollOperationResult;
        Debug.debug("fingerprint fingerprintEnrollOperationResult +++");
        // This return value is treated as the timeout outcome and passed through unchanged as the
        // result code.
        if (enrollResult == -2162798) {
            fingerprintEnrollOperationResult = new FingerprintTimeoutOperationResult() {
                @Override
                public int getResultCode() {
                    return enrollResult;
                }
            };
        } else if (enrollResult > 0) {
            fingerprintEnrollOperationResult = new FingerprintOperationResult() {
                @Override
                public Fingerprint getFingerprint(int userID, int type) {
                    byte[] feature = new byte[8192];
                    Bitmap bitmap = null;
                    byte[] image = null;
                    Fingerprint fingerprint = new Fingerprint();
                    try {
                        // Template format follows the open id: 1 for logical id 1, 5 otherwise.
                        // This method ignores its userID and type arguments. The native return
                        // value is taken as the template length.
                        int result = IsoFingerPrintInterface.getUserFeature(enrollResult, feature, openLogicalID != 1 ? 5 : 1);
                        byte[] newFeat = new byte[result];
                        System.arraycopy(feature, 0,
                                newFeat, 0, result);
                        fingerprint.setFeature(newFeat);
                        bitmap = getIsoImage(0);
                        image = getWsqImage(4);
                        fingerprint.setImage(bitmap);
                        fingerprint.setWsqImage(image);
                    } catch (DeviceException e) {
                        Debug.level4(e.getMessage());
                    }

                    return fingerprint;
                }

                @Override
                public int getResultCode() {
                    return 0;
                }
            };
        } else {
            fingerprintEnrollOperationResult = new FingerprintNoneOperationResult() {
                @Override
                public int getEnrollInfo() {
                    return enrollResult;
                }

                @Override
                public int getResultCode() {
                    return 0;
                }
            };
        }
        // Delivered once, after enroll has returned. The thread then clears isRun and isWaiting.
        handleResult(listener, fingerprintEnrollOperationResult);
        Debug.debug("fingerprint fingerprintEnrollOperationResult ---");

    }

    /**
     * Shared by waitForFingerprint and ListenForFingerprintThread, and never throws. Every
     * DeviceException from the checks or the capture becomes a result code on operationResult,
     * while success stores the Fingerprint with code 1.
     */
    private void waitForFingerprintBody(int timeout) {
        Debug.debug("<<<<<fingerprint waitForFingerprintBody");
        // A fresh object for each run, so a previous capture's fingerprint is never returned
        // again, and dealWithDeviceException always has an object to write to.
        operationResult = new FingerprintOperationResultImpl();
        try {
            checkTimeoutBefore(timeout);
            checkNotWaiting();

            byte[] feature = null;
            byte[] imageWsq = null;
            Bitmap bitmap = null;
            // Plain back end: template plus decoded image, and the WSQ field stays null.
            if (openLogicalID == 0) {
                Debug.debug("<<<<<fingerprint waitForFingerprintBody  getFeature");
                feature = getFeature(timeout);
                Debug.debug("fingerprint waitForFingerprintBody  getFeature>>>>>");
                bitmap = getImage();
                Debug.debug("fingerprintBitmap:" + bitmap);
            } else if (openLogicalID == 1 || openLogicalID == 2) {
                Debug.debug("<<<<<fingerprint waitForFingerprintBody  getIsoFeature");

                // Format 1 for logical id 1 and 5 for logical id 2, the same choice the enroll
                // result uses when it reads a stored template.
                int type;
                if (openLogicalID == 1) {
                    type = 1;
                } else {
                    type = 5;
                }
                feature = getIsoFeature(timeout, type);
                Debug.debug("fingerprint waitForFingerprintBody  getIsoFeature>>>>>");
                // Image mode 0 and WSQ type 4 are fixed here, whatever the template format.
                bitmap = getIsoImage(0);
                imageWsq = getWsqImage(4);
                Debug.debug("fingerprintBitmap:" + bitmap);
                Debug.debug("fingerprintWsqImage:" + imageWsq);
            }

            Fingerprint fingerprint = new Fingerprint();
            fingerprint.setFeature(feature);
            fingerprint.setImage(bitmap);
            fingerprint.setWsqImage(imageWsq);
            operationResult.setFingerprint(fingerprint);
            operationResult.setResultCode(1);

        } catch (DeviceException exception) {
            dealWithDeviceException(exception);
        }
        Debug.debug("fingerprint waitForFingerprintBody>>>>>");
    }

    @Override
    public void cancelRequest() throws DeviceException {
        Debug.debug("<<<<<fingerprint cancelRequest," + "isRun=" + isRun + ", id = " + openLogicalID);
        checkNotOpened();
        checkNotRun();

        isCancel = true;
        int result;
        if (openLogicalID == 0) {
            result = FingerPrintInterface.cancel();
        } else if (openLogicalID == 1 || openLogicalID == 2) {
            result = IsoFingerPrintInterface.cancel();
        } else {
            // -999 marks an unknown logical id and goes through the same error handling as native
            // failures; open, close and match use the same value.
            result = -999;
        }

        if (result < 0) {
            throwsExceptionByErrorResult(result);
        }
        Debug.debug("fingerprint cancelRequest>>>>>");
    }

    @Override
    public void checkNotOpened() throws DeviceException {
        super.checkNotOpened();
    }

    @Override
    public void close() throws DeviceException {
        synchronized (this) {
            Debug.debug("<<<<<fingerprint close");
            checkNotOpened();
            if (isRun) {
                cancelRequest();
            }
            Context context = POSTerminalImpl.getAndoridContext();
            // The service is stopped only if a proxy was obtained, but the connection is unbound
            // whenever one was registered, including after a bind that timed out.
            if (mFpService != null) {
                Intent intent = new Intent();
                intent.setClassName(PACKAGE_NAME, SERVICE_NAME);
                context.stopService(intent);
            }
            if (conn != null) {
                context.unbindService(conn);
            }
            conn = null;
            mFpService = null;

            isOpened = false;
            isWaiting = false;
            isRun = false;
            isCancel = false;

            int result;
            if (openLogicalID == 0) {
                result = FingerPrintInterface.close();
            } else if (openLogicalID == 1 || openLogicalID == 2) {
                result = IsoFingerPrintInterface.close();
            } else {
                result = -999;
            }
            if (result < 0) {
                throwsExceptionByErrorResult(result);
            }
            Debug.debug("fingerprint close openLogicalID = " + openLogicalID + ">>>>>");
        }
    }

    @Override
    public int compare(byte[] featureList, byte[] candidate) throws DeviceException {
        Debug.debug("<<<<<fingerprint compare");
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(featureList);
        checkNull(candidate);
        if (mFpService == null) {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }
        int result;
        try {
            result = mFpService.compare(featureList, candidate);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }
        Debug.debug("fingerprint compare result = " + result + ">>>>>");
        return result;
    }

    @Override
    public int compareByFormat(byte[] featureList, int formatsourceFormat,
                               byte[] candidate, int formattargetFormat) throws DeviceException {
        Debug.debug("<<<<<fingerprint compareByFormat");
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(featureList);
        checkNull(candidate);
        if (mFpService == null) {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }
        int result;
        try {
            result = mFpService.compareByFormat(featureList, formatsourceFormat, candidate, formattargetFormat);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }
        Debug.debug("fingerprint compareByFormat result = " + result + " >>>>>");
        return result;

    }

    @Override
    public int convertFormat(Fingerprint sourceFeature, int sourceFormat,
                             Fingerprint fingerprint, int targetFormat) throws DeviceException {
        Debug.debug("<<<<<fingerprint convertFormat");
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(sourceFeature);
        checkNull(sourceFormat);
        checkNull(fingerprint);
        checkNull(targetFormat);
        int result = IsoFingerPrintInterface.convertFormat(sourceFeature.getFeature(),
                sourceFormat, fingerprint.getFeature(),
                targetFormat);
        if (result < 0) {
            throwsExceptionByErrorResult(result);
        }
        Debug.debug("fingerprint convertFormat>>>>>");
        return result;
    }

    @Override
    public byte[] convertFormat(byte[] feat, int sourceFormat, int targetFormat) throws DeviceException {
        Debug.debug("<<<<<fingerprint convertFormat");
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(feat);
        if (mFpService == null) {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }
        byte[] result;
        try {
            result = mFpService.convertFormat(feat, sourceFormat, targetFormat);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }
        Debug.debug("fingerprint convertFormat result = " + result.length + " >>>>>");
        return result;
    }

    @Override
    public int delAllFingers() throws DeviceException {
        Debug.debug("<<<<<fingerprint delAllFingers");
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        int result = IsoFingerPrintInterface.delAllFingers();
        if (result < 0) {
            throwsExceptionByErrorResult(result);
        }
        Debug.debug("fingerprint delAllFingers>>>>>");
        return result;
    }

    @Override
    public int delFinger(int userID) throws DeviceException {
        Debug.debug("<<<<<fingerprint delFinger");
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(userID);

        int result = IsoFingerPrintInterface.delFinger(userID);
        if (result < 0) {
            throwsExceptionByErrorResult(result);
        }
        Debug.debug("fingerprint delFinger>>>>>");
        return result;
    }

    @Override
    public int enroll(int userID, int type) throws DeviceException {
        Debug.debug("<<<<<fingerprint enroll");
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(userID);
        checkNull(type);
        isRun = true;
        isWaiting = true;
        int result = IsoFingerPrintInterface.enroll(userID, type);
        isWaiting = false;
        isRun = false;
        if (result < 0) {
            throwsExceptionByErrorResult(result);
        }
        Debug.debug("fingerprint enroll>>>>>");
        return result;
    }

    @Override
    public Fingerprint getFingerprint(int type) throws DeviceException {
        Debug.debug("<<<<<fingerprint getFingerprint for type = " + type);
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(type);

        Fingerprint fingerprint = new Fingerprint();

        byte[] feature = getIsoFeature(-1, type);
        Bitmap bitmap = getIsoImage(type);
        byte[] wsqData = getWsqImage(4);
        fingerprint.setFeature(feature);
        fingerprint.setImage(bitmap);
        fingerprint.setWsqImage(wsqData);
        Debug.debug("fingerprint getFingerprint for type>>>>>");

        return fingerprint;
    }

    @Override
    public Fingerprint getFingerprint(int userID, int type) throws DeviceException {
        Debug.debug("<<<<<fingerprint getFingerprint for userID, type = " + type);
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(userID);
        checkNull(type);

        Fingerprint fingerprint = new Fingerprint();

        byte[] feature = getIsoFeature(-1, type);
        Bitmap bitmap = getIsoImage(type);
        byte[] wsqData = getWsqImage(4);
        fingerprint.setFeature(feature);
        fingerprint.setImage(bitmap);
        fingerprint.setWsqImage(wsqData);

        Debug.debug("fingerprint getFingerprint for userID, type>>>>>");
        return fingerprint;

    }

    @Override
    public int getId() throws DeviceException {
        Debug.debug("<<<<<fingerprint getId");
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        int result = IsoFingerPrintInterface.getId();
        if (result < 0) {
            throwsExceptionByErrorResult(result);
        }
        Debug.debug("fingerprint getId>>>>>");
        return result;
    }

    @Override
    public int[] identify(byte[] candidate, List fid_list, int type) throws DeviceException {
        Debug.debug("<<<<<fingerprint identify");
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(candidate);
        checkNull(fid_list);
        checkNull(type);

        int[] result;
        if (mFpService == null) {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }
        try {
            result = mFpService.identifyFmds(candidate, fid_list,
                    21474,
                    type);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }
        Debug.debug("fingerprint identify result = " + result.length + " >>>>>");
        return result;
    }

    /**
     * Compares the current thread's Looper with the main one. A worker thread without a Looper
     * gets null from myLooper, which never equals the main Looper.
     */
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public int[] listAllFingersStatus() throws DeviceException {
        Debug.debug("<<<<<fingerprint listAllFingersStatus");
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        int result;
        int[] infor = new int[100];
        result = IsoFingerPrintInterface.listAllFingersStatus(infor);
        if (result < 0) {
            throwsExceptionByErrorResult(result);
        }
        Debug.debug("fingerprint listAllFingersStatus>>>>>");
        return infor;
    }

    @Override
    public void listenForEnroll(OperationListener listener, int timeout) throws DeviceException {
        checkNotOpened();
        checkPending();
        checkNull(listener);
        timeout = checkAndTransferTimeout(timeout);

        isRun = true;
        isCancel = false;

        ListenForEnrollThread thread = new ListenForEnrollThread(listener, timeout);
        thread.start();
    }

    @Override
    public void listenForFingerprint(OperationListener listener, int timeout)
            throws DeviceException {
        synchronized (this) {
            Debug.debug("<<<<<fingerprint listenForFingerprint");
            checkNotOpened();
            checkPending();
            checkNull(listener);
            checkAndTransferTimeout(timeout);
            isRun = true;
            isWaiting = true;
            isCancel = false;

            ListenForFingerprintThread thread = new ListenForFingerprintThread(listener, timeout);
            thread.start();
            Debug.debug("fingerprint listenForFingerprint>>>>>");
        }

    }

    @Override
    public int match(Fingerprint dst, Fingerprint src) throws DeviceException {
        synchronized (this) {
            Debug.debug("<<<<<fingerprint match");
            int result;
            checkNotOpened();
            checkPending();

            checkNull(dst);
            checkNull(src);
            if (openLogicalID == 0) {
                result = FingerPrintInterface.match(dst.getFeature(), dst.getFeature().length,
                        src.getFeature(), src.getFeature().length);
            } else if (openLogicalID == 1 || openLogicalID == 2) {
                result = IsoFingerPrintInterface.match(dst.getFeature(), dst.getFeature().length,
                        src.getFeature(), src.getFeature().length);
            } else {
                result = -999;
            }

            if (result < 0) {
                throwsExceptionByErrorResult(result);
            }
            Debug.debug("fingerprint match>>>>>");
            return result;
        }

    }

    @Override
    public void open() throws DeviceException {
        open(0);
    }

    @Override
    public void open(int id) throws DeviceException {
        synchronized (this) {
            Debug.debug("<<<<<fingerprint openLogicalID = " + openLogicalID);
            checkOpened();
            int result;
            if (id == 0) {
                openLogicalID = id;
                result = FingerPrintInterface.open();
            } else if (id == 1 || id == 2) {
                openLogicalID = id;
                result = IsoFingerPrintInterface.open();
            } else {
                result = -999;
            }
            if (result < 0) {
                throwsExceptionByErrorResult(result);
            } else {
                isOpened = true;
                isCancel = false;
                isRun = false;
                currentID = 0;
                if (openLogicalID == 1 || openLogicalID == 2) {
                    try {
                        bindFpAidl();
                    } catch (DeviceException e) {
                        isOpened = false;
                        IsoFingerPrintInterface.close();
                        throw e;
                    }
                }
            }
            Debug.debug("fingerprint open >>>>>");
        }

    }

    @Override
    public int storeFeature(int userID, Fingerprint fingerprint) throws DeviceException {
        Debug.debug("<<<<<fingerprint storeFeature,userID = " + userID);
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(userID);
        checkNull(fingerprint);
        int result = IsoFingerPrintInterface.storeFeature(userID, fingerprint.getFeature());
        if (result < 0) {
            throwsExceptionByErrorResult(result);
        }
        Debug.debug("fingerprint storeFeature>>>>>");
        return result;
    }

    @Override
    public int verifyAgainstFingerprint(Fingerprint fingerprint, int type)
            throws DeviceException {
        Debug.debug("<<<<<fingerprint verifyAgainstFingerprint");
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(fingerprint);
        checkNull(type);
        isRun = true;
        isWaiting = true;
        int result = IsoFingerPrintInterface.verifyAgainstFeature(fingerprint.getFeature(), type);
        isWaiting = false;
        isRun = false;
        if (result < 0) {
            throwsExceptionByErrorResult(result);
        }
        Debug.debug("fingerprint verifyAgainstFingerprint>>>>>");
        return result;
    }

    @Override
    public int verifyAgainstUserId(int userID, int type) throws DeviceException {
        Debug.debug("<<<<<fingerprint verifyAgainstUserId");
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(userID);
        checkNull(type);
        isRun = true;
        isWaiting = true;
        int result = IsoFingerPrintInterface.verifyAgainstUserId(userID, type);
        isWaiting = false;
        isRun = false;
        if (result < 0) {
            throwsExceptionByErrorResult(result);
        }
        Debug.debug("fingerprint verifyAgainstUserId>>>>>");
        return result;
    }

    @Override
    public int verifyAll(int type) throws DeviceException {
        Debug.debug("<<<<<fingerprint verifyAll");
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(type);
        isRun = true;
        isWaiting = true;
        int usr_pos = IsoFingerPrintInterface.verifyAll(type);
        isWaiting = false;
        isRun = false;
        if (usr_pos < 0) {
            throwsExceptionByErrorResult(usr_pos);
        }
        Debug.debug("fingerprint verifyAll>>>>>");
        return usr_pos;
    }

    @Override
    public FingerprintOperationResult waitForFingerprint(int timeout)
            throws DeviceException {
        Debug.debug("<<<<<fingerprint waitForFingerprint");
        synchronized (this) {
            checkNotOpened();
            checkPending();
            checkAndTransferTimeout(timeout);
            isRun = true;
            isWaiting = true;
            isCancel = false;
        }
        waitForFingerprintBody(timeout);
        isWaiting = false;
        isRun = false;
        Debug.debug("fingerprint waitForFingerprint>>>>>");
        return operationResult;

    }

    /**
     * Worker for listenForEnroll. It clears isRun and isWaiting only after the body has delivered
     * its final result.
     */
    private class ListenForEnrollThread extends Thread {
        private OperationListener listener;
        private int timeout;

        public ListenForEnrollThread(OperationListener listener, int timeout) {
            this.timeout = timeout;
            this.listener = listener;
        }

        @Override
        public void run() {
            listenForEnrollBody(listener, timeout);
            isRun = false;
            isWaiting = false;
        }

    }

    /**
     * Worker for listenForFingerprint. It runs the shared capture body, passes the shared
     * operationResult to handleResult, then clears the flags.
     */
    private class ListenForFingerprintThread extends Thread {
        OperationListener listener;
        int timeout;

        public ListenForFingerprintThread(OperationListener listener, int timeout) {
            this.listener = listener;
            this.timeout = timeout;
        }

        @Override
        public void run() {
            waitForFingerprintBody(timeout);
            handleResult(listener, operationResult);
            isRun = false;
            isWaiting = false;
        }
    }

}
