/*
 * Drives a magnetic stripe reader through the native MSRInterface: it opens and closes the reader,
 * waits for a swipe, then reads each track's bytes and status into an MSROperationResultImpl.
 * waitForSwipe runs the shared waitForSwipBody on the caller's thread, while listenForSwipe runs
 * it on a new thread and passes the result to the listener through handleResult. Both share the
 * operationResult field and the inherited isOpened, isRun and isWaiting flags, which are changed
 * under synchronized(this). The reader must be opened before any wait, and close cancels a wait
 * still in progress before it closes the native side.
 */
package com.meltatia.sdk.msr.impl;

import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.jniinterface.MSRInterface;
import com.meltatia.msr.MSRDevice;
import com.meltatia.msr.MSROperationResult;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.util.Debug;

public class MSRDeviceImpl extends AbstractDevice implements MSRDevice {

    /**
     * Created when the class loads; getInstance hands out this single object to every caller.
     */
    private static MSRDevice instance = new MSRDeviceImpl();

    protected MSRDeviceImpl() {
        super();
    }

    /**
     * A new object is assigned at the start of every wait, and both entry points read this field
     * only after the body has finished filling it.
     */
    private MSROperationResultImpl operationResult;

    // Maps device exception codes to operation result codes
    private void dealWithDeviceException(DeviceException exception) {

        // A timeout becomes -4, a user cancel 2 and a general exception -1; anything else, such as
        // the ERR_NO_INFO thrown by checkEvent, falls to -3.
        switch (exception.getCode()) {
            case ERR_TIME_OUT:
                this.operationResult.setResultCode(-4);
                break;
            case ERR_CANCEL:
                this.operationResult.setResultCode(2);
                break;
            case DeviceException.GENERAL_EXCEPTION:
                this.operationResult.setResultCode(-1);
                break;
            default:
                this.operationResult.setResultCode(-3);
                break;
        }
    }

    public static MSRDevice getInstance() {
        return instance;
    }

    /**
     * For each track, a non-negative status with a positive length stores the bytes and leaves
     * that track's error at 0, a non-negative status with zero length records -1, and a negative
     * status is recorded unchanged; a negative length is passed to throwsExceptionByErrorResult.
     */
    private MSRTrackDataImpl getTrackData() throws DeviceException {
        MSRTrackDataImpl track = new MSRTrackDataImpl();
        int i;
        for (i = 0; i < MSRInterface.TRACK_COUNT; i++) {
            int error = getTrackError(i);
            if (error >= 0) {
                int trackLen = getTrackDataLength(i);
                if (trackLen > 0) {
                    byte[] data = new byte[trackLen];
                    getTrackDataByIndex(i, data);
                    track.setTrackData(i, data);
                    // Skipping setTrackError keeps the error entry at its default 0, which
                    // MSRTrackDataImpl reports as a successful track.
                    continue;
                } else {
                    error = -1;// 没有磁道数据
                }
            }
            track.setTrackError(i, error);// 保存磁道状态
        }
        return track;
    }

    private void getTrackDataByIndex(int index, byte[] trackData) throws DeviceException {
        // The array length is the buffer size given to the native call, so the caller must size it
        // with getTrackDataLength first; a negative return is an error code.
        int r = MSRInterface.getTrackData(index, trackData, trackData.length);
        if (r < 0) {
            throwsExceptionByErrorResult(r);
        }
    }

    private int getTrackDataLength(int index) throws DeviceException {
        int trackLen = MSRInterface.getTrackDataLength(index);
        if (trackLen < 0) {
            throwsExceptionByErrorResult(trackLen);
        }
        return trackLen;
    }

    private int getTrackError(int index) throws DeviceException {
        return MSRInterface.getTrackError(index);
    }

    private void waitForCard(int timeout) throws DeviceException, InterruptedException {
        Debug.level2("<<<<<msr waitForCard");
        // The time is taken before the blocking native wait so checkTimeout can compare the
        // elapsed time with the timeout once the wait returns.
        long start = System.currentTimeMillis();
        MSRInterface.waitForSwipe(timeout);
        checkTimeout(start, System.currentTimeMillis(), timeout);
        checkEvent();
        Debug.level2("msr waitForCard>>>>>");
    }

    private void checkEvent() throws DeviceException {
        // eventID is a static field read after the native wait: a found card returns normally, a
        // user cancel throws ERR_CANCEL (result 2), and any other event throws ERR_NO_INFO (result
        // -3).
        if (MSRInterface.eventID == MSRInterface.MSR_CARD_EVENT_FOUND_CARD) {
            return;
        } else if (MSRInterface.eventID == MSRInterface.MSR_CARD_EVENT_USER_CANCEL) {
            throw new DeviceException(ERR_CANCEL);
        } else {
            throw new DeviceException(ERR_NO_INFO);
        }

    }

    private void waitForSwipBody(int timeout) {

        Debug.level2("<<<<<msr waitForSwipBody");

        operationResult = new MSROperationResultImpl();

        // Every DeviceException, including those from the checks before the wait, is turned into a
        // result code here, so this method never throws and the caller reads the outcome from
        // operationResult.
        try {

            checkTimeoutBefore(timeout);
            checkNotWaiting();

            waitForCard(timeout);

            MSRTrackDataImpl trackData = getTrackData();
            // Code 1 is set only after every track has been read, so a failure while reading
            // leaves the code chosen by dealWithDeviceException.
            operationResult.setResultCode(1);
            operationResult.setMSTrackData(trackData);
        } catch (DeviceException e) {
            dealWithDeviceException(e);
        } catch (InterruptedException e) {
            Debug.level4(e.getMessage());
            // An interrupted wait is reported with the same -1 as a general device exception.
            this.operationResult.setResultCode(-1);
        }

        Debug.level2("msr waitForSwipBody>>>>>");
    }

    /**
     * Allowed only while the reader is open, running and waiting; it asks the native layer to stop
     * the blocking swipe wait that another thread is in.
     */
    public void cancelRequest() throws DeviceException {

        Debug.level2("<<<<<msr cancelRequest");
        checkNotOpened();
        checkNotRun();
        checkNotWaiting();
        MSRInterface.cancelWait();
        Debug.level2("msr cancelRequest>>>>>");

    }

    public void close() throws DeviceException {

        synchronized (this) {
            Debug.level2("<<<<<msr close");
            checkNotOpened();
            // A pending wait is cancelled before the flags are cleared, because cancelRequest
            // itself requires isWaiting to still be set.
            if (isWaiting)
                cancelRequest();
            isOpened = false;
            isRun = false;
            isWaiting = false;
            int r = MSRInterface.close();
            if (r < 0) {
                throwsExceptionByErrorResult(r);
            }
            Debug.level2("msr close>>>>>");
        }
    }

    /**
     * The body fills operationResult first, and only then is that field read and handed to the
     * listener.
     */
    private class ListenForSwipThread extends Thread {

        OperationListener listener;
        int timeout;

        public ListenForSwipThread(OperationListener listener, int timeout) {
            this.listener = listener;
            this.timeout = timeout;
        }

        @Override
        public void run() {
            waitForSwipBody(timeout);
            handleResult(listener, operationResult);
        }

    }

    public void listenForSwipe(OperationListener listener, int timeout) throws DeviceException {
        synchronized (this) {
            Debug.level2("<<<<<msr listenForSwipe");
            checkNotOpened();
            checkPending();
            checkNull(listener);
            timeout = checkAndTransferTimeout(timeout);
            // The flags are set under the lock before the thread starts, so a second call made
            // meanwhile fails checkPending.
            isRun = true;
            isWaiting = true;
            ListenForSwipThread thread = new ListenForSwipThread(listener, timeout);
            thread.start();
            Debug.level2("msr listenForSwipe>>>>>");
        }
    }

    public void open() throws DeviceException {
        // The no-argument form opens the default id 0.
        open(0);
    }

    public void open(int id) throws DeviceException {
        synchronized (this) {
            Debug.level2("<<<<<msr open:" + id);
            checkDefaultID(id);
            checkOpened();
            int r = MSRInterface.open();
            if (r < 0) {
                throwsExceptionByErrorResult(r);
            } else {
                isOpened = true;
                currentID = id;
                MSRInterface.clear();
            }
            Debug.level2("msr open>>>>>");
        }
    }

    /**
     * The lock is held only for the checks and flag changes, not during the blocking wait, so
     * close or cancelRequest on another thread can still take it and end the wait.
     */
    public MSROperationResult waitForSwipe(int timeout) throws DeviceException {
        Debug.level2("<<<<<msr waitForSwipe");
        synchronized (this) {
            checkNotOpened();
            checkPending();
            timeout = checkAndTransferTimeout(timeout);
            isRun = true;
            isWaiting = true;
        }
        waitForSwipBody(timeout);
        synchronized (this) {
            isWaiting = false;
            isRun = false;
        }
        Debug.level2("msr waitForSwipe>>>>>");
        return operationResult;
    }

}
