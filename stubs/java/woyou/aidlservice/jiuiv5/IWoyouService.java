package woyou.aidlservice.jiuiv5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the built-in printer service (AIDL) of the QuickPay (Sunmi) terminal.
 * {@link StandInPrinter} is a paper-less printer service: bound in place of the terminal's, it
 * keeps everything it is sent (raw ESC/POS bytes and text) as one byte stream.
 */
public interface IWoyouService extends IInterface {
    void sendRAWData(byte[] data, ICallback callback) throws RemoteException;

    void printTextWithFont(String text, String typeface, float fontSize, ICallback callback) throws RemoteException;

    void lineWrap(int n, ICallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IWoyouService {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only: the stand-in service lives in this process. */
        public static IWoyouService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IWoyouService ? (IWoyouService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    class StandInPrinter extends Stub {
        private final ByteArrayOutputStream paper = new ByteArrayOutputStream();

        public synchronized String printedText() {
            return new String(paper.toByteArray(), StandardCharsets.UTF_8);
        }

        @Override
        public synchronized void sendRAWData(byte[] data, ICallback callback) {
            paper.write(data, 0, data.length);
        }

        @Override
        public synchronized void printTextWithFont(String text, String typeface, float fontSize, ICallback callback) {
            byte[] b = text.getBytes(StandardCharsets.UTF_8);
            paper.write(b, 0, b.length);
        }

        @Override
        public synchronized void lineWrap(int n, ICallback callback) {
            for (int i = 0; i < n; i++) paper.write('\n');
        }
    }
}
