/*
 * Controls a serial port through the native SerialPortInterface, using one shared instance. open
 * turns a logical ID and the terminal type from TerminalHelper into a native port name, and it
 * resets the cancel flag and the stored baud rate. Reads go through waitForReadBody, either on the
 * caller's thread (waitForRead) or on a ListenForReadThread (listenForRead), and both store their
 * outcome in the shared operationResult field. The isRun and isWaiting flags set before a read are
 * consulted by close and cancelRequest. Line settings are checked against the few supported values
 * before they reach the native layer.
 */
package com.meltatia.sdk.serialport.impl;

import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.jniinterface.SerialPortInterface;
import com.meltatia.sdk.helper.TerminalHelper;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.util.ByteConvert2;
import com.meltatia.sdk.util.Debug;
import com.meltatia.serialport.SerialPortDevice;
import com.meltatia.serialport.SerialPortOperationResult;

public class SerialPortDeviceImpl extends AbstractDevice implements SerialPortDevice {
    private static SerialPortDevice instance;

    /**
     * Stays BAUDRATE_NONE after each open until changeSerialPortParams succeeds. While it holds
     * that value, getBaudRate throws BAD_CONTROL_MODE.
     */
    private int baudrate = BAUDRATE_NONE;
    /**
     * -1 means no flow control mode has been set. Unlike baudrate, open does not reset it.
     */
    private int flowControlMode = -1;
    /**
     * Set by cancelRequest and cleared by open. waitForReadBody reads it once the native read has
     * returned, forces result code 2 if it is set, and clears it.
     */
    private boolean isCancel = false;
    private static final int BAUDRATE_NONE = 0;


    private static final int USB_1 = 1;
    private static final int USB_2 = 2;

    private static final String PORT_NAME_Q1_USB_1 = "Q1_USB_SERIAL";
    private static final String PORT_NAME_W1_USB_1 = "GS0_Q1";
    private static final String PORT_NAME_W1_USB_2 = "PRINTER_WARNING_2";
    private static final String PORT_NAME_DEFAULT = "DB9";

    private static final String PORT_NAME_Q2_HOST = "USB_HOST_SERIAL";
    private static final String PORT_NAME_Q2_SLAVE = "USB_SLAVE_SERIAL";
    private static final String PORT_NAME_Q1_DEFAULT = "WIZARHANDQ1";

    private static final String PORT_NAME_USB_CDC = "USB_CDC";
    private static final String PORT_NAME_SERIAL_EXT = "SERIAL_EXT";
    private static final String PORT_NAME_SERIAL_VENDOR = "SERIAL_VENDOR";

    private static final String PORT_NAME_USB_GPRINTER = "USB_GPRINTER";


    /**
     * Accepts logical IDs 0 to 6. Any other ID raises ARGUMENT_EXCEPTION before a port name is
     * looked up.
     */
    private void checkLogicalID(int logicalID) throws DeviceException {
        if (logicalID == 0 || logicalID == USB_1 || logicalID == USB_2 || logicalID == 3 ||
            logicalID == 4 ||
            logicalID == 5 ||
            logicalID == 6) {
            return;
        }
        else
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
    }

    /**
     * IDs 0, 1 and 2 depend on the terminal type. For ID 1, type 1 gives Q1_USB_SERIAL, type 0
     * gives GS0_Q1 and any other type gives USB_HOST_SERIAL. IDs 3 to 6 each map to one fixed name
     * whatever the terminal type.
     */
    private String getSerialPortName(int logicalID) {
        String portName;
        int terminalType = TerminalHelper.getTerminalType();
        switch (logicalID) {
            case USB_1:
                if(terminalType == 1){
                    portName = PORT_NAME_Q1_USB_1;
                }else{
                    portName = terminalType == 0 ? PORT_NAME_W1_USB_1 : PORT_NAME_Q2_HOST;
                }
                break;
            case USB_2:
                if(terminalType ==0){
                    portName =  PORT_NAME_W1_USB_2;
                }else{
                    portName = PORT_NAME_SERIAL_EXT;
                }
                break;
            case 0:
                if(terminalType == 1){
                    portName = PORT_NAME_Q1_DEFAULT;
                }else{
                    portName = terminalType == 0 ? PORT_NAME_DEFAULT : PORT_NAME_Q2_SLAVE;
                }
                break;
            case 5:
                portName = PORT_NAME_Q2_SLAVE;
                break;
            case 3:
                portName = PORT_NAME_USB_CDC;
                break;
            case 6:
                portName = PORT_NAME_SERIAL_VENDOR;
                break;
            case 4:
                portName = PORT_NAME_USB_GPRINTER;
                break;
            default:
                portName = PORT_NAME_DEFAULT;
                break;
        }

        return portName;
    }

    /**
     * Runs one asynchronous read, then hands the shared operationResult to the listener through
     * handleResult after waitForReadBody has finished.
     */
    private class ListenForReadThread extends Thread {
        private int length;
        private int timeout;
        private OperationListener listener;

        public ListenForReadThread(int length, OperationListener listener, int timeout) {
            super();
            this.length = length;
            this.timeout = timeout;
            this.listener = listener;
        }

        @Override
        public void run() {
            waitForReadBody(length, timeout);
            handleResult(listener, operationResult);
        }

    }

    protected SerialPortDeviceImpl() {

    }

    /**
     * Creates the instance lazily. The method is synchronized so that concurrent first calls
     * create only one instance.
     */
    public static synchronized SerialPortDevice getInstance() {
        if (instance == null)
            instance = new SerialPortDeviceImpl();
        return instance;
    }

    @Override
    public void open() throws DeviceException {
        open(0);
    }

    @Override
    public void open(int logicalID) throws DeviceException {
        synchronized (this) {
            Debug.debug("<<<<<serial open:" + logicalID);
            checkOpened();
            checkLogicalID(logicalID);
            String portName = getSerialPortName(logicalID);
            int result = SerialPortInterface.open(portName);
            if (result < 0) {
                throwsExceptionByErrorResult(result);
            } else {
                // Open state, ID, cancel flag and baud rate are updated only on a non-negative
                // native result.
                isOpened = true;
                currentID = logicalID;
                isCancel = false;
                baudrate = BAUDRATE_NONE;
            }
            Debug.debug("serial open>>>>>");
        }
    }

    @Override
    public void close() throws DeviceException {
        synchronized (this) {
            Debug.debug("<<<<<serial close");
            checkNotOpened();
            // A read still in progress is asked to cancel and given a sleep(200) pause before the
            // flags are cleared and the native port is closed.
            if (isWaiting) {
                cancelRequest();
                sleep(200);
            }
            isOpened = false;
            isRun = false;
            isWaiting = false;
            int result = SerialPortInterface.close();
            if (result < 0)
                throwsExceptionByErrorResult(result);
            Debug.debug("serial close>>>>>");
        }
    }

    @Override
    public void write(byte[] data, int offset, int length) throws DeviceException {
        Debug.debug("<<<<<serial write");
        checkNotOpened();
        checkNull(data);
        checkIntLess0(offset);
        checkIntLess0(length);
        if (offset >= length) {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
        int result = SerialPortInterface.write(data, offset, length);
        if (result < 0)
            throwsExceptionByErrorResult(result);
        Debug.debug("serial write>>>>>");
    }

    /**
     * Replaced with a new object at the start of every read. waitForRead returns it, and the
     * listener thread passes it to handleResult.
     */
    SerialPortOperationResultImpl operationResult;

    /**
     * A successful read sets code 1 with the received bytes, and a DeviceException is translated
     * by dealWithDeviceException. isCancel is checked last, so a cancel requested during the read
     * overrides any earlier code with 2.
     */
    private void waitForReadBody(int length, int timeout) {
        operationResult = new SerialPortOperationResultImpl();
        byte[] data = null;
        try {
            checkTimeoutBefore(timeout);
            checkNotWaiting();
            data = read(length, timeout);

            operationResult.setResultCode(1);
            operationResult.setData(data);

        } catch (DeviceException e) {
            Debug.level4(e.getMessage());
            dealWithDeviceException(e, data);
        }
        if (isCancel) {
            isCancel = false;
            operationResult.setResultCode(2);
            return;
        }
    }

    /**
     * A positive count returns the first result bytes through ByteConvert2.subByteArray, for
     * example 7 bytes out of a 64-byte buffer. A zero or negative count goes to
     * throwsExceptionByErrorResult, and the full buffer is returned only if that call returns.
     */
    private byte[] read(int length, int timeout) throws DeviceException {
        byte[] buffer = new byte[length];
        int result = SerialPortInterface.read(buffer, length, timeout);
        if (result > 0) {
            return ByteConvert2.subByteArray(buffer, result);
        }
        throwsExceptionByErrorResult(result);
        return buffer;
    }

    @Override
    public void listenForRead(int length, OperationListener listener, int timeout) throws DeviceException {
        synchronized (this) {
            Debug.debug("<<<<<serial listenForRead, timeout = " + timeout);
            checkNotOpened();
            checkPending();
            checkIntLessFrom0(length);
            checkNull(listener);
            // isRun and isWaiting are set inside the lock before the thread starts, so close and
            // cancelRequest already see a read in progress.
            int tempTimeout = checkAndTransferTimeout(timeout);
            isRun = true;
            isWaiting = true;
            new ListenForReadThread(length, listener, tempTimeout).start();
            Debug.debug("serial listenForRead>>>>>");
        }
    }

    @Override
    public SerialPortOperationResult waitForRead(int length, int timeout) throws DeviceException {
        Debug.debug("<<<<<serial waitForRead, timeout = " + timeout);
        int tempTimeout;
        // Only validation and flag setting hold the lock. The read runs outside it, so close,
        // which synchronizes on this object, can still run and cancel the read.
        synchronized (this) {
            checkNotOpened();
            checkPending();
            checkIntLessFrom0(length);
            tempTimeout = checkAndTransferTimeout(timeout);
            isRun = true;
            isWaiting = true;
        }
        waitForReadBody(length, tempTimeout);
        // The flags are cleared after every read whatever its result code, because waitForReadBody
        // catches DeviceException itself.
        isWaiting = false;
        isRun = false;
        Debug.debug("serial waitForRead>>>>>");
        return operationResult;
    }

    /**
     * Maps exception codes to result codes: timeout gives -4 and keeps the data passed in, halted
     * gives -5, cancel gives 2, no permission gives -2, and any other code gives -3.
     */
    private void dealWithDeviceException(DeviceException e, byte[] data) {
        switch (e.getCode()) {
            case ERR_TIME_OUT:
                operationResult.setData(data);
                operationResult.setResultCode(-4);
                break;
            case DeviceException.LEVEL_3_HALTED:
                operationResult.setResultCode(-5);
                break;
            case ERR_CANCEL:
                operationResult.setResultCode(2);
                break;
            case DeviceException.NO_PERMISSION:
                operationResult.setResultCode(-2);
                break;
            default:
                operationResult.setResultCode(-3);
                break;
        }
    }

    /**
     * Only sets isCancel. The read notices the flag in waitForReadBody after the native read
     * returns.
     */
    @Override
    public void cancelRequest() throws DeviceException {
        Debug.debug("<<<<<serial cancelRequest");
        checkNotOpened();
        checkNotRun();
        checkNotWaiting();
        isCancel = true;
        Debug.debug("serial cancelRequest>>>>>");
    }

    @Override
    public void changeSerialPortParams(int baudRate, int dataBits, int parity, int stopBits) throws DeviceException {
        Debug.debug("<<<<<serial changeSerialPortParams");
        checkNotOpened();
        checkPending();
        checkIntLess0(baudRate);
        // Each parameter is range-checked first and then limited to its single supported value.
        // For example, dataBits 5 raises ARGUMENT_EXCEPTION, while dataBits 2 raises NO_IMPLEMENT.
        // Only the baud rate is sent to the native layer.
        if (dataBits != 0 && dataBits != 1 && dataBits != 2 && dataBits != 3)
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        // only 8 data bits, no parity and one stop bit are supported
        if (dataBits != 3)
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        if (parity != 0 && parity != 2 && parity != 1)
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        if (parity != 0)
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        if (stopBits != 2 && stopBits != 1 && stopBits != 0)
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        if (stopBits != 0)
            throw new DeviceException(DeviceException.NO_IMPLEMENT);

        int result = 0;
        result = SerialPortInterface.setBaudrate(baudRate);
        // The stored baud rate changes only when the native call succeeds.
        if (result < 0)
            throwsExceptionByErrorResult(result);
        else
            baudrate = baudRate;
        Debug.debug("serial changeSerialPortParams>>>>>");
    }

    @Override
    public void changeFlowControlMode(int FlowControlMode) throws DeviceException {
        Debug.debug("<<<<<serial changeFlowControlMode");
        checkNotOpened();
        checkPending();
        // Only modes 0 and 3 pass validation. Any other value raises ARGUMENT_EXCEPTION before the
        // native layer is called.
        if (FlowControlMode == 0 || FlowControlMode == 3) {

        } else
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);

        // hardware CTS/RTS flow control is passed to the native layer as 1
        if (FlowControlMode == 3)
            FlowControlMode = 1;
        int result = SerialPortInterface.setFlowControl(FlowControlMode);
        // The stored value is mapped back from 1 to 3, so getFlowControlMode reports the value the
        // caller passed.
        if (result < 0)
            throwsExceptionByErrorResult(result);
        else
            flowControlMode = FlowControlMode == 1 ? 3 : FlowControlMode;
        Debug.debug("serial changeFlowControlMode>>>>>");
    }

    @Override
    public int getFlowControlMode() throws DeviceException {
        Debug.debug("<<<<<serial getFlowControlMode");
        checkNotOpened();
        checkPending();
        // Throws until changeFlowControlMode has succeeded at least once on this instance, because
        // open never resets the field.
        if (flowControlMode == -1) {
            throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
        }
        Debug.debug("serial getFlowControlMode>>>>>");
        return flowControlMode;
    }

    @Override
    public void changeRTS(boolean requestToSend) throws DeviceException {
        throw new DeviceException(DeviceException.NO_IMPLEMENT);
    }

    @Override
    public boolean retrieveCTS() throws DeviceException {
        throw new DeviceException(DeviceException.NO_IMPLEMENT);
    }

    @Override
    public boolean retrieveRTS() throws DeviceException {
        throw new DeviceException(DeviceException.NO_IMPLEMENT);
    }

    @Override
    public int getBaudRate() throws DeviceException {
        Debug.debug("<<<<<serial getBaudRate");
        checkNotOpened();
        checkPending();
        if (baudrate == BAUDRATE_NONE) {
            throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
        }
        Debug.debug("serial getBaudRate>>>>>");
        return baudrate;
    }

    /**
     * The data-bit, parity and stop-bit getters return the only codes changeSerialPortParams
     * accepts (3, 0 and 0). They make the same open and pending checks as the other getters.
     */
    @Override
    public int getDataBits() throws DeviceException {
        checkNotOpened();
        checkPending();
        return 3;
    }

    @Override
    public int getParity() throws DeviceException {
        checkNotOpened();
        checkPending();
        return 0;
    }

    @Override
    public int getStopBits() throws DeviceException {
        checkNotOpened();
        checkPending();
        return 0;
    }

}
