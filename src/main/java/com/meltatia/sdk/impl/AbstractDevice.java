/*
 * Base class for device implementations. It keeps open, running and waiting state flags, and it
 * checks caller arguments by throwing DeviceException with argument or control-mode codes. It also
 * turns integer results from native code into DeviceException messages:
 * throwsExceptionByErrorResult handles general failures and dealWithErrorResultInOpen handles
 * failures during open. Blocking waits park on the shared lock object until notifyForWait or a
 * timeout wakes them. Each result reaches its OperationListener on a new HandleResultThread, and
 * handleResult and its present/absent variants clear the matching run and waiting flags.
 */
package com.meltatia.sdk.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.SparseArray;

import com.meltatia.Device;
import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.OperationResult;
import com.meltatia.sdk.helper.TerminalHelper;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.ErrorCode;

public abstract class AbstractDevice implements Device {

    protected final static int PERMISSION_CODE = -13;
    /**
     * DEVICE_NOT_OPENED_CODE through INVALID_ARGUMENT_CODE (-255 to -252) are compared with the
     * raw native result before any translation, and again with the translated software code.
     */
    protected final static int DEVICE_NOT_OPENED_CODE = -255;
    protected final static int DEVICE_HAS_OPENED_CODE = -254;
    protected final static int NO_IMPLEMENT_CODE = -253;
    protected final static int INVALID_ARGUMENT_CODE = -252;
    protected final static int ARGUMENT_CODE = -22;

    /**
     * checkNotRun also throws this code directly.
     */
    protected final static int INTERRUPTED_CODE = -4;

    /**
     * throwsExceptionByErrorResult turns both timeout codes into ERR_TIME_OUT.
     */
    protected final static int TIMEOUT_CODE = -110;
    protected final static int TIMEOUT_CODE_2 = -202;

    /**
     * checkTimeoutBefore, checkTimeout and the timeout branch of the translator all throw
     * ERR_TIME_OUT.
     */
    public static final int ERR_CANCEL = -9;
    public static final int ERR_NO_INFO = -10;
    public static final int ERR_TIME_OUT = -11;

    public static final int DEFAULT_ID = 0;

    /**
     * Public and null until assigned from outside this class. The hardware branch of
     * throwsExceptionByErrorResult tests it for null and falls back to a message that carries only
     * the code.
     */
    public static SparseArray<String> ERROR_HARD_INFOS = null;

    /**
     * The check methods read these flags. handleResult clears isRun and isWaiting, and the present
     * and absent variants each clear their own pair, all while holding the instance lock.
     */
    protected boolean isOpened = false;
    protected boolean isRun = false;
    protected boolean isWaiting = false;
    protected boolean isRunPresent = false;
    protected boolean isRunAbsent = false;
    protected boolean isWaitingPresent = false;
    protected boolean isWaitingAbsent = false;
    protected boolean isEnableLowPowerCardDetect = false;

    /**
     * Monitor used only by the wait helpers and notifyForWait. It is a different lock from the
     * instance lock taken in handleResult.
     */
    protected Object object = new Object();
    protected int currentID = -1;

    /**
     * Maps positive error numbers 1 to 124 to message text and is filled once by the anonymous
     * subclass's initializer. The translator negates a negative software code before the lookup,
     * so code -5 reads key 5.
     */
    protected final static SparseArray<String> ERROR_INFOS = new SparseArray<String>() {
        {
            put(1, "Operation not permitted");
            put(2, "No such file or directory");
            put(3, "No such process");
            put(4, "Interrupted system call");
            put(5, "I/O error");
            put(6, "No such device or address");
            put(7, "Arg list too long");
            put(8, "Exec format error");
            put(9, "Bad file number");
            put(10, "No child processes");
            put(11, "Try again");
            put(12, "Out of memory");
            put(13, "Permission denied");
            put(14, "Bad address");
            put(15, "Block device required");
            put(16, "Device or resource busy");
            put(17, "File exists");
            put(18, "Cross-device link");
            put(19, "No such device");
            put(20, "Not a directory");
            put(21, "Is a directory");
            put(22, "Invalid argument");
            put(23, "File table overflow");
            put(24, "Too many open files");
            put(25, "Not a typewriter");
            put(26, "Text file busy");
            put(27, "File too large");
            put(28, "No space left on device");
            put(29, "Illegal seek");
            put(30, "Read-only file system");
            put(31, "Too many links");
            put(32, "Broken pipe");
            put(33, "Math argument out of domain of func");
            put(34, "Math result not representable");
            put(35, "Resource deadlock would occur");
            put(36, "File name too long");
            put(37, "No record locks available");
            put(38, "Function not implemented");
            put(39, "Directory not empty");
            put(40, "Too many symbolic links encountered");
            put(41, " Operation would block");
            put(42, "No message of desired type");
            put(43, "Identifier removed");
            put(44, "Channel number out of range");
            put(45, "Level 2 not synchronized");
            put(46, "Level 3 halted");
            put(47, "Level 3 reset");
            put(48, "Link number out of range");
            put(49, "Protocol driver not attached");
            put(50, "No CSI structure available");
            put(51, "Level 2 halted");
            put(52, "Invalid exchange");
            put(53, "Invalid request descriptor");
            put(54, "Exchange full");
            put(55, "No anode");
            put(56, "Invalid request code");
            put(57, "Invalid slot");
            put(58, "Dead lock");
            put(59, "Bad font file format");
            put(60, "Device not a stream");
            put(61, "No data available");
            put(62, "Timer expired");
            put(63, "Out of streams resources");
            put(64, "Machine is not on the network");
            put(65, "Package not installed");
            put(66, "Object is remote");
            put(67, "Link has been severed");
            put(68, "Advertise error");
            put(69, "Srmount error");
            put(70, "Communication error on send");
            put(71, "Protocol error");
            put(72, "Multihop attempted");
            put(73, "RFS specific error");
            put(74, "Not a data message");
            put(75, "Value too large for defined data type");
            put(76, "Name not unique on network");
            put(77, "File descriptor in bad state");
            put(78, "Remote address changed");
            put(79, "Can not access a needed shared library");
            put(80, "Accessing a corrupted shared library");
            put(81, ".lib section in a.out corrupted");
            put(82, "Attempting to link in too many shared libraries");
            put(83, "Cannot exec a shared library directly");
            put(84, "Illegal byte sequence");
            put(85, "Interrupted system call should be restarted");
            put(86, "Streams pipe error");
            put(87, "Too many users");
            put(88, "Socket operation on non-socket");
            put(89, "Destination address required");
            put(90, "Message too long");
            put(91, "Protocol wrong type for socket");
            put(92, "Protocol not available");
            put(93, "Protocol not supported");
            put(94, "Socket type not supported");
            put(95, "Operation not supported on transport endpoint");
            put(96, "Protocol family not supported");
            put(97, "Address family not supported by protocol");
            put(98, "Address already in use");
            put(99, "Cannot assign requested address");
            put(100, "Network is down");
            put(101, "Network is unreachable");
            put(102, "Network dropped connection because of reset");
            put(103, "Software caused connection abort");
            put(104, "Connection reset by peer");
            put(105, "No buffer space available");
            put(106, "Transport endpoint is already connected");
            put(107, "Transport endpoint is not connected");
            put(108, "Cannot send after transport endpoint shutdown");
            put(109, "Too many references: cannot splice");
            put(110, "Connection timed out");
            put(111, "Connection refused");
            put(112, "Host is down");
            put(113, "No route to host");
            put(114, "Operation already in progress");
            put(115, "Operation now in progress");
            put(116, "Stale NFS file handle");
            put(117, "Structure needs cleaning");
            put(118, "Not a XENIX named type file");
            put(119, "No XENIX semaphores available");
            put(120, "Is a named type file");
            put(121, "Remote I/O error");
            put(122, "Quota exceeded");
            put(123, "No medium found");
            put(124, "Wrong medium type");
        }
    };

    /**
     * Only 0 (DEFAULT_ID) passes.
     */
    protected void checkDefaultID(int id) throws DeviceException {
        if (id != 0) {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    /**
     * Passes only while isOpened is true; a closed device gets BAD_CONTROL_MODE. checkOpened does
     * the reverse test.
     */
    public  void checkNotOpened() throws DeviceException {
        if (!isOpened) {
            throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
        }
    }

    /**
     * Refuses a new request while isRun is set, so one operation runs at a time on this instance.
     */
    protected void checkPending() throws DeviceException {
        if (isRun) {
            throw new DeviceException(DeviceException.REQUEST_PENDING);
        }
    }

    /**
     * Throws INTERRUPTED_CODE (-4) when isRun is already false, i.e. the operation is no longer
     * running.
     */
    protected void checkNotRun() throws DeviceException {
        if (!isRun) {
            throw new DeviceException(INTERRUPTED_CODE);
        }
    }

    protected void checkNotWaiting() throws DeviceException {
        if (!isWaiting) {
            throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
        }
    }

    /**
     * isAllowed bypasses the waiting requirement; it throws only when both isWaiting and isAllowed
     * are false.
     */
    protected void checkNotWaiting(boolean isAllowed) throws DeviceException {
        if (!isWaiting && !isAllowed) {
            throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
        }
    }

    /**
     * Maps 4 to 1, 5 to 2, 8 to 0 and 9 to 3. Every other input returns 4, so this method never
     * actually throws.
     */
    protected int convertAlgorithm(int algorithm) throws DeviceException {
        switch (algorithm) {
            case 4:
                return 1;
            case 5:
                return 2;
            case 8:
                return 0;
            case 9:
                return 3;
            default:
                return 4;
        }
    }

    /**
     * Null and empty arrays both yield 0.
     */
    protected int getArryLength(byte[] dataIn) {
        return dataIn == null || dataIn.length == 0 ? 0 : dataIn.length;
    }

    /**
     * Rejects a zero timeout up front with ERR_TIME_OUT, not ARGUMENT_EXCEPTION.
     */
    public void checkTimeoutBefore(int timeout) throws DeviceException {
        if (timeout == 0) {
            throw new DeviceException(ERR_TIME_OUT);
        }
    }

    /**
     * Throws once elapsed time reaches the limit. For example, start 1000, now 1500 and timeout
     * 500 give 500 >= 500, which throws. The units are whatever the caller uses for all three
     * values.
     */
    public void checkTimeout(long startTime, long currentTime, int timeout) throws DeviceException {
        if (currentTime - startTime >= timeout) {
            throw new DeviceException(ERR_TIME_OUT);
        }
    }

    /**
     * Encodes with the platform default charset; null stays null.
     */
    protected byte[] string2ByteArray(String userKey) {
        return userKey == null ? null : userKey.getBytes();
    }

    /**
     * Rejects both null and zero-length arrays.
     */
    protected void checkByte(byte[] b) throws DeviceException {
        if (b == null || b.length == 0) {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    /**
     * Zero and positive values pass.
     */
    protected void checkIntLess0(int i) throws DeviceException {
        if (i < 0) {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    /**
     * Only strictly positive values pass.
     */
    protected void checkIntLessFrom0(int i) throws DeviceException {
        if (i <= 0) {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    /**
     * Accepts -1 and any positive value; rejects 0 and everything below -1.
     */
    protected void checkIntLessFromMinus1And0(int i) throws DeviceException {
        if (i < -1 || i == 0) {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    protected void checkLongLessFrom0(long i) throws DeviceException {
        if (i <= 0) {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    /**
     * Only 0, 4 or 5 pass.
     */
    protected void checkIntRange(int i) throws DeviceException {
        if (i != 0 && i != 4 && i != 5) {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    /**
     * Accepts key lengths of 8, 16 or 24 bytes only.
     */
    protected void checkMasterKeyLength(byte[] masterKey) throws DeviceException {
        Debug.debug("<<<<<AbstractDevice checkMasterKeyLength ");
    	int length = masterKey.length;
    	if (length == 8 || length == 16 || length == 24) {
     		Debug.debug("AbstractDevice checkMasterKeyLength>>>>>");
    		return;
    	}
    	throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
    }

    /**
     * Constrains keyVar only when keyID is 15, and then allows only 0, 1 or 2. Any other keyID
     * returns without checking keyVar.
     */
    protected void checkKeyVar(int keyID, int keyVar) throws DeviceException {
        if (keyID != 15) {
            return;
        }
        if (keyVar == 0 || keyVar == 1 || keyVar == 2) {
            return;
        } else {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    /**
     * The accepted range is fixed at 0x03 to 0x32, i.e. 3 to 50 inclusive, and the exception
     * message states that range.
     */
    protected void checkKeyID(int keyID, int minKeyID, int maxKeyID) throws DeviceException {
        if (keyID < 0x03 || keyID > 0x32) {
            Debug.debug("hsm updateKey keyID invalid, must should use index from 3 to 50..>>>>>");
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION,
                    "keyID invalid, must 3-50.");
        }

    }

    /**
     * Throws ARGUMENT_EXCEPTION for null.
     */
    public final void checkNull(Object object) throws DeviceException {
        if (object == null || object.equals(null)) {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    /**
     * Always throws and never returns normally. Seven exact raw codes are matched first. Otherwise
     * ErrorCode.transfer2SoftWareErrorCode reduces the result, and a nonzero software code selects
     * the exception type. A zero software code falls through to the hardware code.
     */
    public final void throwsExceptionByErrorResult(int result) throws DeviceException {
        Debug.debug("<<<<<  AbstractDevice throwsExceptionByErrorResult" + result);
        int softWareErrorCode = ErrorCode.transfer2SoftWareErrorCode(result);

        // Because these exact raw-code checks run first, a result of -252, for example, always
        // gives ARGUMENT_EXCEPTION with the invalid-argument text, whatever the software
        // translation would produce.
        if (result == -251) {
            String error = "Error from JNI! Error normal, Native result code = " + result + ".";
            throw new DeviceException(DeviceException.GENERAL_EXCEPTION, error);
        } else if (result == INVALID_ARGUMENT_CODE) {
            String error = "Error from JNI! Invalid argument, Native result code = " + result + ".";
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION, error);
        } else if (result == NO_IMPLEMENT_CODE) {
            String error = "Error from JNI! Method not implement, Native result code = " + result + ".";
            throw new DeviceException(DeviceException.GENERAL_EXCEPTION, error);
        } else if (result == DEVICE_HAS_OPENED_CODE) {
            String error = "Error from JNI! Device has opened, Native result code = " + result + ".";
            throw new DeviceException(DeviceException.GENERAL_EXCEPTION, error);
        } else if (result == DEVICE_NOT_OPENED_CODE) {
            String error = "Error from JNI! Device not open, Native result code = " + result + ".";
            throw new DeviceException(DeviceException.GENERAL_EXCEPTION, error);
        } else if (result == -76800) {
            String error = "Error from JNI! Duplicate user key, Native result code = " + result + ".";
            throw new DeviceException(DeviceException.DUPLICATE_USER_KEY, error);
        } else if (result == -262190) {
            String error = "Error from JNI! Level 3 halted, Native result code = " + result + ".";
            throw new DeviceException(DeviceException.LEVEL_3_HALTED, error);
        }

        // Permission, not-implemented, timeout, interrupt, control-mode and argument codes get
        // typed exceptions; everything else becomes a plain message.
        if (softWareErrorCode != 0) {
            if (softWareErrorCode == PERMISSION_CODE) {
                String error = "Native result code = " + result + ".";
                throw new DeviceException(DeviceException.NO_PERMISSION, error);
            } else if (softWareErrorCode == NO_IMPLEMENT_CODE) {
                String error = "Native result code = " + result + ".";
                throw new DeviceException(DeviceException.NO_IMPLEMENT, error);
            } else if (softWareErrorCode == TIMEOUT_CODE || softWareErrorCode == TIMEOUT_CODE_2) {
                String error = "time out, Native result code = " + result + ".";
                throw new DeviceException(ERR_TIME_OUT, error);
            } else if (softWareErrorCode == INTERRUPTED_CODE) {
                String error = "Native result code = " + result + ".";
                throw new DeviceException(-4, error);
            } else if (softWareErrorCode == DEVICE_HAS_OPENED_CODE || softWareErrorCode == DEVICE_NOT_OPENED_CODE) {
                String error = "Native result code = " + result + ".";
                throw new DeviceException(DeviceException.BAD_CONTROL_MODE, error);
            } else if (softWareErrorCode == INVALID_ARGUMENT_CODE || softWareErrorCode == ARGUMENT_CODE) {
                String error = "Native result code = " + result + ".";
                throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION, error);
            } else {
                // Example: software code -5 looks up key 5 and gets "I/O error" into the message.
                // Codes with no entry, such as positive codes or anything beyond -124, produce the
                // generic message.
                String string = ERROR_INFOS.get(-softWareErrorCode);
                if (string != null) {
                    String error = String.format("Operation error! Error code = %s, Error message = %s, Native result code = %s",
                            softWareErrorCode, string, result);
                    throw new DeviceException(error);
                } else {
                    String error = "Operation error! Native result code = " + result + ".";
                    throw new DeviceException(error);
                }
            }
        } else {
            // Reached only when the software code is 0. If the hardware code is also 0, a generic
            // message with the raw result is thrown.
            int hardWareErrorCode = ErrorCode.transfer2HardWareErrorCode(result);
            if (hardWareErrorCode == 0) {
                Debug.debug("AbstractDevice throwsExceptionByErrorResult>>>>>");
                String error = "Operation error! Native result code = " + result;
                throw new DeviceException(error);
            } else {
                // Uses the negated hardware code as the key, the same way ERROR_INFOS is read.
                if (ERROR_HARD_INFOS != null && ERROR_HARD_INFOS.get(-hardWareErrorCode) != null) {
                    String error = String.format("Operation error! Hard Error code = %s, Hard Error message = %s,Native result code = %s",
                            hardWareErrorCode, ERROR_HARD_INFOS.get(-hardWareErrorCode), result);
                    throw new DeviceException(error);
                }
                String error = "Operation error! Hard Error code = " + hardWareErrorCode + ", Native result code = " + result + ".";
                throw new DeviceException(error);
            }
        }
    }

    /**
     * Always throws. Only the permission case gets a typed code; every other result becomes a
     * plain message with the raw code.
     */
    public void dealWithErrorResultInOpen(int result) throws DeviceException {
        Debug.debug("<<<<<AbstractDevice dealWithErrorResultInOpen ");
        int softWareErrorCode = ErrorCode.transfer2SoftWareErrorCode(result);
        if (softWareErrorCode == PERMISSION_CODE) {
            throw new DeviceException(DeviceException.NO_PERMISSION);
        }
        Debug.debug("AbstractDevice dealWithErrorResultInOpen>>>>>");
        throw new DeviceException("open error! Error code = " + result);
    }

    /**
     * Delegates to TerminalHelper; no device state is involved.
     */
    public int getDeviceType() {
        Debug.debug("<<<<<AbstractDevice getDeviceType");
        int terminalType = TerminalHelper.getTerminalType();
        Debug.debug("AbstractDevice getDeviceType>>>>>");
        return terminalType;
    }

    /**
     * Accepts 0 to 255 inclusive.
     */
    public final void checkBrightness(int brightness) throws DeviceException {
        if (0 > brightness || brightness > 255) {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    /**
     * Throws BAD_CONTROL_MODE when isOpened is already true.
     */
    public final void checkOpened() throws DeviceException {
        if (this.isOpened) {
            throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
        }
    }

    /**
     * Accepts only command id 128.
     */
    public final void checkSendControlCommandCmdID(int cmd) throws DeviceException {
        if (cmd != 128) {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    /**
     * Requires exactly one byte with a value from 0 to 7. Java bytes are signed, so 0x80 and above
     * are negative, miss every case, and reach the throw.
     */
    public final void checkSendControlCommandByteArray(byte[] buf) throws DeviceException {
        if (buf.length != 1) {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
        switch (buf[0]) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return;
        }
        throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
    }


    /**
     * -1 means no limit and becomes Integer.MAX_VALUE (2147483647). Zero and positive values come
     * back unchanged, and anything below -1 is rejected.
     */
    public final int checkAndTransferTimeout(int timeout) throws DeviceException {
        if (timeout < -1) {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
        if (timeout == -1) {
            timeout = Integer.MAX_VALUE;
        }
        return timeout;
    }

    /**
     * An interrupt during the sleep is rethrown as a DeviceException.
     */
    protected void sleep(long millis) throws DeviceException {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new DeviceException("opertation(sleep) is interrupted!");
        }
    }

    /**
     * notify wakes at most one thread waiting on object. If no thread is waiting yet, the signal
     * is not kept.
     */
    protected void notifyForWait() {
        synchronized (this.object) {
            this.object.notify();
        }
    }

    /**
     * Blocks with no limit until notifyForWait or an interrupt wakes it.
     */
    protected void waitUntilNotify() throws DeviceException {
        try {
            synchronized (this.object) {
                this.object.wait();
            }
        } catch (InterruptedException e) {
            throw new DeviceException("opertation(wait) is interrupted!");
        }

    }

    /**
     * The timeout is in milliseconds. Object.wait(0) waits forever, so timeout 0 acts like
     * waitUntilNotify, and a negative value makes wait throw IllegalArgumentException.
     */
    protected void waitUntilNotifyOrTimeout(int timeout) throws DeviceException {
        try {
            synchronized (this.object) {
                this.object.wait(timeout);
            }
        } catch (InterruptedException e) {
            throw new DeviceException("opertation(wait) is interrupted!");
        }
    }

    /**
     * The listener runs on its own thread, so it may start before the flags are cleared and still
     * see isRun as true.
     */
    protected void handleResult(OperationListener listener, OperationResult operationResult) {
        synchronized (this) {
            new HandleResultThread(listener, operationResult).start();
            this.isWaiting = false;
            this.isRun = false;
        }
    }

    /**
     * Same as handleResult, but clears only the present-detection flags.
     */
    protected void handlePresentResult(OperationListener listener, OperationResult operationResult) {
        synchronized (this) {
            new HandleResultThread(listener, operationResult).start();
            this.isWaitingPresent = false;
            this.isRunPresent = false;
        }
    }

    /**
     * Same as handleResult, but clears only the absent-detection flags.
     */
    protected void handleAbsentResult(OperationListener listener, OperationResult operationResult) {
        synchronized (this) {
            new HandleResultThread(listener, operationResult).start();
            this.isWaitingAbsent = false;
            this.isRunAbsent = false;
        }
    }


    //请求应用弹窗权限
    public void requestAlertWindowPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 23) { //如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            if (!Settings.canDrawOverlays(context)) {
                //如果不能绘制在上层，请求用户授权
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                // context must be an Activity because it is cast here. The user's answer comes
                // back to that Activity's onActivityResult with request code 1.
                Activity activity = (Activity) context;
                activity.startActivityForResult(intent, 1);   //通过 intent 请求授权时，在回调函数处理授权回显
            }
        }

    }

    /**
     * Both counters are fixed at 0 in this class.
     */
    @Override
    public long getFailCount() {
        return 0;
    }

    @Override
    public long getUsageCount() {
        return 0;
    }

    /**
     * Carries one listener and result pair. Each delivered result gets a new thread, so the
     * callback never runs on the thread that reported the result.
     */
    protected class HandleResultThread extends Thread {

        OperationListener listener;
        OperationResult result;

        public HandleResultThread(OperationListener listener, OperationResult result) {
            this.listener = listener;
            this.result = result;
        }

        @Override
        public void run() {
            listener.handleResult(result);
        }

    }
}
