/*
 * Gives access to a magnetic stripe reader reached through the same service manager lookup as the
 * IC reader, through one shared instance. Each reader operation checks the device model first,
 * then fetches the IServiceManager for the stored context and converts its reader binder to
 * IMagReader. The synchronous methods return 21 for device model 1, -536674303 for a null manager
 * or reader and -536674302 on RemoteException. readMagCard sends those same codes, plus 1 for a
 * negative first argument, to its callback, and copies track data into a library-side
 * TrackDataInfo before handing it on.
 */
package com.bellevan.library.smartpos.magreader;

import android.content.Context;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.magreader.IMagReader;
import com.bellevan.apiservice.aidl.magreader.OnMagReaderListener;
import com.bellevan.apiservice.aidl.magreader.TrackData;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

public class MagReader {
    /**
     * Built by the first successful getInstance call; later calls return it with its original
     * context.
     */
    private static MagReader instance;
    Context context;

    private MagReader(Context context) {
        this.context = context;
    }

    /**
     * Returns null whenever ServiceManager.checkServiceManager fails, checked under the class lock
     * on each call.
     */
    public static MagReader getInstance(Context context) {
        synchronized (MagReader.class) {
            if (!ServiceManager.checkServiceManager(context)) {
                return null;
            }
            if (instance == null) {
                instance = new MagReader(context);
            }
            return instance;
        }
    }

    /**
     * Returns nothing, so every failure path simply ends without a report.
     */
    public void cancel() {
        int deviceModel = ServiceManager.getDeviceModel();
        try {
            if (deviceModel != 1) {
                IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
                if (serviceManager == null) {
                    return;
                }
                IMagReader magReader = IMagReader.Stub.asInterface(serviceManager.getMagReader());
                if (magReader == null) {
                    return;
                }
                magReader.cancel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only proves the manager and reader binder can be obtained; it returns 0 without calling the
     * reader.
     */
    public int checkMagCardreader() {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IMagReader magReader = IMagReader.Stub.asInterface(serviceManager.getMagReader());
            if (magReader == null) {
                return -536674303;
            }
            return 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * With a null callback it returns without contacting the service; only i is range-checked, and
     * i2 goes to the service as passed.
     */
    public void readMagCard(int i, int i2, final OnMagReadCallback onMagReadCallback) {
        int errorCode;
        if (onMagReadCallback != null) {
            if (ServiceManager.getDeviceModel() == 1) {
                errorCode = 21;
            } else if (i < 0) {
                errorCode = 1;
            } else {
                try {
                    IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
                    if (serviceManager == null) {
                        // without a service manager the callback gets the unavailable-service error
                        onMagReadCallback.onError(-536674303);
                        return;
                    }
                    IMagReader magReader = IMagReader.Stub.asInterface(serviceManager.getMagReader());
                    if (magReader == null) {
                        errorCode = -536674303;
                    } else {
                        // The stub forwards service errors unchanged and copies all three tracks
                        // from the service's TrackData into a new TrackDataInfo for each read.
                        magReader.readMagCard(i, i2, new OnMagReaderListener.Stub() {
                            @Override
                            public void onError(int error) throws RemoteException {
                                onMagReadCallback.onError(error);
                            }

                            @Override
                            public void onTrackData(TrackData trackData) throws RemoteException {
                                TrackDataInfo trackDataInfo = new TrackDataInfo();
                                trackDataInfo.setmTrack1Data(trackData.getmTrack1Data());
                                trackDataInfo.setmTrack2Data(trackData.getmTrack2Data());
                                trackDataInfo.setmTrack3Data(trackData.getmTrack3Data());
                                onMagReadCallback.onTrackData(trackDataInfo);
                            }
                        });
                        // Returning here skips the shared onError below, so success is reported
                        // only through the listener.
                        return;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    errorCode = -536674302;
                }
            }
            // Single error exit: 21 for device model 1, 1 for negative i, -536674303 for a null
            // reader, -536674302 after a RemoteException.
            onMagReadCallback.onError(errorCode);
        }
    }
}
