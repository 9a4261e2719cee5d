/*
 * Gives access to a contactless-independent IC card reader held by a remote service, through one
 * shared instance per process. Each reader operation first checks ServiceManager.getDeviceModel(),
 * and when it is 1 it answers 21 (or, for cancel, does nothing) without contacting the service.
 * Otherwise it fetches the IServiceManager for the stored context, converts its reader binder to
 * IIcReader and forwards the call. It returns -536674303 when the manager or reader is null and
 * -536674302 when the remote call throws RemoteException. Values from getCardStatus and reset are
 * copied into the caller's holder only on a zero status.
 */
package com.bellevan.library.smartpos.icreader;

import android.content.Context;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.data.IntValue;
import com.bellevan.apiservice.aidl.icreader.IIcReader;
import com.bellevan.apiservice.aidl.icreader.OnIcReaderListener;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.datautils.IntTypeValue;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

public class IcReader {
    /**
     * Created by the first getInstance call that passes the service check and returned by every
     * later successful call.
     */
    private static IcReader instance;
    /**
     * Used for every ServiceManager.getServiceManager lookup; it is always the context from the
     * call that built the instance.
     */
    Context context;

    private IcReader(Context context) {
        this.context = context;
    }

    /**
     * Runs the service check under the class lock on each call and returns null when it fails,
     * even if an instance already exists; a context passed after the first successful call is
     * ignored.
     */
    public static IcReader getInstance(Context context) {
        synchronized (IcReader.class) {
            if (!ServiceManager.checkServiceManager(context)) {
                return null;
            }
            if (instance == null) {
                instance = new IcReader(context);
            }
            return instance;
        }
    }

    /**
     * Returns nothing, so device model 1, a null manager or reader, and a RemoteException all end
     * silently.
     */
    public void cancel() {
        int deviceModel = ServiceManager.getDeviceModel();
        try {
            if (deviceModel != 1) {
                IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
                if (serviceManager == null) {
                    return;
                }
                IIcReader icReader = IIcReader.Stub.asInterface(serviceManager.getIcReader());
                if (icReader == null) {
                    return;
                }
                icReader.cancel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the service's getCardStatus only for its status code; the card state it writes into
     * intValue is dropped.
     */
    public int checkICReader() {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        IntValue intValue = new IntValue();
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IIcReader icReader = IIcReader.Stub.asInterface(serviceManager.getIcReader());
            if (icReader == null) {
                return -536674303;
            }
            return icReader.getCardStatus(intValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    public int close() {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IIcReader icReader = IIcReader.Stub.asInterface(serviceManager.getIcReader());
            if (icReader == null) {
                return -536674303;
            }
            return icReader.close();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * A null holder returns 1 before any service lookup, and a non-zero service status is passed
     * back with the holder left untouched.
     */
    public int getCardStatus(IntTypeValue intTypeValue) {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        if (intTypeValue == null) {
            return 1;
        }
        IntValue intValue = new IntValue();
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IIcReader icReader = IIcReader.Stub.asInterface(serviceManager.getIcReader());
            if (icReader == null) {
                return -536674303;
            }
            int cardStatus = icReader.getCardStatus(intValue);
            if (cardStatus != 0) {
                return cardStatus;
            }
            intTypeValue.setData(intValue.getData());
            return cardStatus;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Reports every outcome through the callback instead of a return value; with a null callback
     * it returns at once and never contacts the service.
     */
    public void openCard(int i, final OnIcReaderCallback onIcReaderCallback) {
        int errorCode;
        if (onIcReaderCallback != null) {
            int deviceModel = ServiceManager.getDeviceModel();
            if (deviceModel == 1) {
                onIcReaderCallback.onError(21);
                return;
            }
            if (onIcReaderCallback == null) {
                return;
            }
            try {
                // a negative timeout is reported as a parameter error
                errorCode = 1;
                if (i >= 0) {
                    IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
                    errorCode = -536674303;
                    if (serviceManager != null) {
                        IIcReader icReader = IIcReader.Stub.asInterface(serviceManager.getIcReader());
                        if (icReader != null) {
                            // The listener stub relays the service's ATR bytes and error codes
                            // unchanged to the caller's callback.
                            icReader.openCard(i, new OnIcReaderListener.Stub() {
                                @Override
                                public void onCardATR(byte[] atr) throws RemoteException {
                                    onIcReaderCallback.onCardATR(atr);
                                }

                                @Override
                                public void onError(int error) throws RemoteException {
                                    onIcReaderCallback.onError(error);
                                }
                            });
                            // Returning here skips the shared onError below, so a registered
                            // listener is the only source of results.
                            return;
                        }
                    }
                }
                // Reached with 1 for a negative i, or -536674303 when the manager or reader is
                // null; for example i = -5 skips the lookup and reports 1.
                onIcReaderCallback.onError(errorCode);
            } catch (RemoteException e) {
                e.printStackTrace();
                errorCode = -536674302;
                onIcReaderCallback.onError(errorCode);
            }
        }
    }

    /**
     * A null holder returns 1; the reset bytes are copied into bytesTypeValue only when the
     * service returns 0, otherwise the holder keeps its old data.
     */
    public int reset(BytesTypeValue bytesTypeValue) {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        if (bytesTypeValue == null) {
            return 1;
        }
        BytesValue bytesValue = new BytesValue();
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IIcReader icReader = IIcReader.Stub.asInterface(serviceManager.getIcReader());
            if (icReader == null) {
                return -536674303;
            }
            int reset = icReader.reset(bytesValue);
            if (reset != 0) {
                return reset;
            }
            bytesTypeValue.setData(bytesValue.getData());
            return reset;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Checks the response buffers before the command, so with everything null the result is 1, not
     * -536674301; the caller's arrays and lengths are passed to the service as given and its
     * status is returned.
     */
    public int sendApduCustomer(byte[] commandApdu, int commandApduLen, byte[] responseApdu, int[] responseApduLen) {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        if (responseApdu == null || responseApduLen == null) {
            return 1;
        }
        if (commandApdu == null || commandApduLen == 0) {
            return -536674301;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IIcReader icReader = IIcReader.Stub.asInterface(serviceManager.getIcReader());
            if (icReader == null) {
                return -536674303;
            }
            return icReader.sendApduCustomer(commandApdu, commandApduLen, responseApdu, responseApduLen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }
}
