/*
 * Connects the SDK signature device to a separate Android service that is found by package and
 * class name and reached through the ISignatureService AIDL interface. open starts and binds the
 * service, and the SignConnection callback stores the binder proxy in signService later, so the
 * overridden checkNotOpened waits up to 3000 ms for it before an operation. waitSignature runs a
 * capture on the caller's thread, while listenSignature runs the same signatureBody on a new
 * thread and reports to an OperationListener. Both set isRun while the capture runs and store the
 * outcome in the shared operationResult field. close cancels a running capture, stops and unbinds
 * the service, and clears the connection state.
 */
package com.meltatia.sdk.signature.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.impl.POSTerminalImpl;
import com.meltatia.sdk.util.Debug;
import com.meltatia.signature.SignatureDevice;
import com.meltatia.signature.SignatureOperationResult;
import com.meltatia.signature.aidl.ISignatureService;
import com.meltatia.signature.aidl.SignatureResult;

public class SignatureDeviceImpl extends AbstractDevice implements
        SignatureDevice {
	
    /**
     * Shared by waitSignature and the listenSignature worker, and replaced with a new object at
     * the start of each capture.
     */
    private SignatureOperationResultImpl operationResult;
    /**
     * Null until onServiceConnected runs and again after close.
     */
    private ISignatureService signService;
    private SignConnection conn;
    /**
     * Together with SERVICE_NAME, builds the explicit Intent used to start, stop and bind the
     * service.
     */
    private final String PACKAGE_NAME = "com.meltatia.signatureboard";
    private final String SERVICE_NAME = "com.meltatia.signatureboard.service.SignService";

    public SignatureDeviceImpl() {
    }

    private static SignatureDeviceImpl instance;

    /**
     * Synchronized so that concurrent first calls get the same instance.
     */
    public static synchronized SignatureDeviceImpl getInstance() {
        if (instance == null) {
            instance = new SignatureDeviceImpl();
        }
        return instance;
    }

    public void cancelRequest() throws DeviceException {
        Debug.debug("<<<<<signature cancelRequest");
        checkNotOpened();
        checkNotRun();
        cancel();
        Debug.debug("signature cancelRequest>>>>>");
    }

    /**
     * If the binder has not arrived, waitUntilNotifyOrTimeout(3000) is called, and a
     * DeviceException with code -2 is thrown if signService is still null afterwards.
     */
    public void checkNotOpened() throws DeviceException {
        super.checkNotOpened();
        if (signService == null) {
            this.waitUntilNotifyOrTimeout(3000);
            if (signService == null) {
                throw new DeviceException(
                        -2,
                        "The exception that is thrown when an application attempts to perform a Time-consuming operation on its main thread.");
            }
        }
    }

    public void close() throws DeviceException {
        Debug.debug("<<<<<signature close");
        // Uses the base check directly, so closing does not wait for the service binding.
        super.checkNotOpened();
        if (isRun)
            cancelRequest();
        isRun = false;
        
        Context ctx = POSTerminalImpl.getAndoridContext();
        Intent i = new Intent();
        i.setClassName(PACKAGE_NAME, SERVICE_NAME);
        // stopService runs only once the binder has arrived, and unbindService only when a
        // connection object exists, since Android throws IllegalArgumentException when unbinding a
        // connection that is not registered.
        if (signService != null) {
        	ctx.stopService(i);
        }
        if (conn != null) {
			ctx.unbindService(conn);
		}
        // Clearing conn makes the next open create a fresh SignConnection.
        conn = null;
        signService = null;
        isOpened = false;
        Debug.debug("signature close>>>>>");
    }

    public void listenSignature(final String transactionCode,
            final OperationListener listener, final int timeout)
            throws DeviceException {
        Debug.debug("<<<<<signature listenSignature");
        checkNotOpened();
        checkPending();
        checkNull(transactionCode);
        checkNull(listener);
        checkAndTransferTimeout(timeout);
        // Set on the calling thread before the worker starts, so isRun is already true when
        // listenSignature returns.
        isRun = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                operationResult = new SignatureOperationResultImpl();
                try {
                    signatureBody(operationResult, transactionCode, timeout);
                } catch (RemoteException e) {
                    Debug.level4(e.getMessage());
                } catch (DeviceException e) {
                    Debug.level4(e.getMessage());
                }
                // If an exception occurs, it is logged and the listener gets the result as it stands.
                isRun = false;
                // The listener runs on the worker thread, after isRun has been cleared.
                listener.handleResult(operationResult);
            }
        }).start();
        Debug.debug("signature listenSignature>>>>>");
    }

    public void open() throws DeviceException {
        // Logic ID 0 is the only value checkLogicID accepts.
        open(0);
    }

    public void open(int logicID) throws DeviceException {
        Debug.debug("<<<<<signature open:" + logicID);
        checkLogicID(logicID);
        checkOpened();
        isOpened = true;
        Context ctx = POSTerminalImpl.getAndoridContext();
        Intent i = new Intent();
        i.setClassName(PACKAGE_NAME, SERVICE_NAME);
        // Starting the service as well as binding it keeps it running apart from the binding until
        // close calls stopService.
        ctx.startService(i);
		if (conn == null) {
			conn = new SignConnection();
		}
		// The return value of bindService replaces the flag set above, and false makes open throw;
		// signService is set only later, when onServiceConnected runs.
		isOpened = ctx.bindService(i, conn, Context.BIND_AUTO_CREATE);
		if (!isOpened) {
			throw new DeviceException(DeviceException.GENERAL_EXCEPTION,"bind signatureservice failed");
		}
        Debug.debug("signature open>>>>>");
    }

    public SignatureOperationResult waitSignature(String transactionCode,
            int timeout) throws DeviceException {
        Debug.debug("<<<<<signature waitSignature");
        checkNotOpened();
        checkPending();
        checkNull(transactionCode);
        checkAndTransferTimeout(timeout);
        isRun = true;
        operationResult = new SignatureOperationResultImpl();
        try {
            signatureBody(operationResult, transactionCode, timeout);
        } catch (RemoteException e) {
            // A RemoteException is rethrown as a DeviceException with the same message, and isRun
            // is cleared on every exit path.
            Debug.level4(e.getMessage());
            isRun = false;
            throw new DeviceException(e.getMessage());
        } catch (DeviceException e) {
            isRun = false;
            throw e;
        }
        isRun = false;
        Debug.debug("signature waitSignature>>>>>");
        return operationResult;
    }

    private void signatureBody(SignatureOperationResultImpl signResult,
            String transactionCode, int timeout) throws RemoteException,
            DeviceException {
        Debug.debug("<<<<<signature signatureBody");
        checkNotOpened();
        checkNotRun();
        // If the service is still unbound, the result object is left as created, with no result
        // code set.
        if (signService != null) {
        	SignatureResult result = signService.sign(transactionCode, timeout);
        	// Any result code is copied, but the bitmap, compressed data and length are copied
        	// only when the code is 1.
        	signResult.setResultCode(result.getResultCode());
        	// result code 1 means the signature was captured
        	if (result.getResultCode() == 1) {
				signResult.setSignature(result.getBitmap());
				signResult.setSignatureCompressData(result.getSignatureData());
				signResult.setSignatureLength(result.getLength());
			}
		}
        Debug.debug("signature signatureBody>>>>>");
    }

    private void cancel() {
        try {
            // Reached only after checkNotOpened, which throws while signService is null; a
            // RemoteException from the service is only logged.
            signService.cancelRequest();
        } catch (RemoteException e) {
            Debug.level4(e.getMessage());
        }
    }

    private void checkLogicID(int logicID) throws DeviceException {
        // For example, open() passes 0 and succeeds, 1 fails with NO_IMPLEMENT, and any other
        // value fails with ARGUMENT_EXCEPTION.
        switch (logicID) {
        case 0:
            break;
        case 1:
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        default:
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }
    
    private class SignConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			signService = ISignatureService.Stub.asInterface(service);
			// Sets isOpened again when the binder arrives; onServiceDisconnected leaves
			// signService and isOpened unchanged.
			isOpened = true;
		}

		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			
		}
    	
    }
}
