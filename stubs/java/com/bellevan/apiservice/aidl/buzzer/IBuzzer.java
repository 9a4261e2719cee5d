package com.bellevan.apiservice.aidl.buzzer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's IBuzzer service interface (AIDL), handed out by
 * IServiceManager.getBuzzer().
 */
public interface IBuzzer extends IInterface {
    int beep(int time, int volume, int interval, int mode) throws RemoteException;

    int setBuzzerFrequency(int freq) throws RemoteException;

    abstract class Stub extends Binder implements IBuzzer {
        private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.buzzer.IBuzzer";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only: the stand-in services live in this process. */
        public static IBuzzer asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IBuzzer ? (IBuzzer) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
