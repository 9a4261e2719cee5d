package com.brarovik.wizarviewagentassistant.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's ISystemManagerService service interface (AIDL). System settings service of the terminal,
 * which also installs and uninstalls apps and reports the battery capacity.
 */
public interface ISystemManagerService extends IInterface {
    boolean setRebootTimeByEveryDay(int hour, int minute, int second) throws RemoteException;

    boolean installAndWakeUp(String fileName, int uid, String userId, String uri) throws RemoteException;

    int installApkFile(String fileName) throws RemoteException;

    boolean uninstall(String packageName, String extra) throws RemoteException;

    int getBatteryCapacity() throws RemoteException;

    abstract class Stub extends Binder implements ISystemManagerService {
        private static final String DESCRIPTOR = "com.brarovik.wizarviewagentassistant.aidl.ISystemManagerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only: the stand-in services live in this process. */
        public static ISystemManagerService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ISystemManagerService ? (ISystemManagerService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
