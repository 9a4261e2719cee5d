package com.brarovik.wizarviewagentassistant.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's IModifyAdminPwdService service interface (AIDL): administrator and
 * user passwords and the user login mode.
 */
public interface IModifyAdminPwdService extends IInterface {
    boolean forceModifyAdminPwd(String newAdminPwd) throws RemoteException;

    boolean forceModifyUserPwd(String newUserPwd) throws RemoteException;

    boolean isAdminPwd(String adminPwd) throws RemoteException;

    boolean isUserPwd(String userPwd) throws RemoteException;

    boolean enableUserLogin(boolean enable) throws RemoteException;

    /**
     * Unlike AIDL-generated code there is no onTransact or Proxy, so a binder from another process
     * gives null from asInterface.
     */
    abstract class Stub extends Binder implements IModifyAdminPwdService {
        private static final String DESCRIPTOR = "com.brarovik.wizarviewagentassistant.aidl.IModifyAdminPwdService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only. */
        public static IModifyAdminPwdService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IModifyAdminPwdService ? (IModifyAdminPwdService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
