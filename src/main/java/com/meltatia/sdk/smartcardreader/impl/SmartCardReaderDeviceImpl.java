package com.meltatia.sdk.smartcardreader.impl;

import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.SparseArray;

import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.advance.ext.psam.IPsamDevice;
import com.meltatia.card.ATR;
import com.meltatia.jniinterface.SmartCardInterface;
import com.meltatia.jniinterface.SmartCardSlotInfo;
import com.meltatia.sdk.card.impl.CPUOrMemoryCardImpl;
import com.meltatia.sdk.common.Common;
import com.meltatia.sdk.helper.TerminalHelper;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.impl.POSTerminalImpl;
import com.meltatia.sdk.util.ByteConvert2;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.Logger;
import com.meltatia.smartcardreader.SmartCardReaderDevice;
import com.meltatia.smartcardreader.SmartCardReaderOperationResult;

/**
 * This class is to provide an interface to operate SmartCardReader device. The
 * Peripheral which uses this device is ICC Compliant Smart Cards or ICC
 * Compliant Contactless Smart Cards (Synchronous card)
 */
public class SmartCardReaderDeviceImpl extends AbstractDevice implements SmartCardReaderDevice {


	protected SmartCardReaderDeviceImpl(int slotID){
		this.slotID = slotID;
		// Maps hardware error codes to readable names; each instance builds its own copy.
		ERROR_HARD_INFOS = new SparseArray<String>() {{
			put(0x01, "CMD_FAILED");
			put(0x10, "AU9540_MSG_TYPE_NOT_MATCH");
			put(0x11, "AU9540_MSG_SLOT_NOT_MATCH");
			put(0x12, "AU9540_MSG_SEQ_NOT_MATCH");
			put(0x13, "AU9540_MSG_NEED_MORE_WAIT_TIME");
			put(0xF4, "PROCEDURE_BYTE_CONFLICT");//0xF4
			put(0xF6, "ICC_PROTOCOL_NOT_SUPPORTED");
			put(0xF7, "BAD_ATR_TCK");
			put(0xF8, "BAD_ATR_TS");
			put(0xFB, "An all inclusive hardware error occurred");
			put(0xFD, "Parity error while talking to the ICC");
			put(0xFE, "timed out while talking to the ICC");
			put(0xFF, "Host aborted the current activity");
		}};
	}

	private class WaitForCardAbsentThread extends Thread {
		OperationListener listener;
		int timeout;

		public WaitForCardAbsentThread(OperationListener listener, int timeout) {
			this.listener = listener;
			this.timeout = timeout;
		}

		@Override
		public void run() {
			waitForCardAbsentBody(timeout);
			// The result is read from the absent-wait field that waitForCardAbsentBody has just filled.
			SmartCardReaderDeviceImpl.this.handleAbsentResult(listener, absentResult);
		}

	}

	private class WaitForCardPresentThread extends Thread {
		OperationListener listener;
		int timeout;

		public WaitForCardPresentThread(OperationListener listener, int timeout) {
			this.listener = listener;
			this.timeout = timeout;
		}

		@Override
		public void run() {
			waitForCardPresentBody(timeout);
			SmartCardReaderDeviceImpl.this.handlePresentResult(listener, presentResult);
		}
	}

	/**
	 * Powered-on state of this slot's card; each of the four slot instances keeps its own.
	 */
	public boolean isConnected = false;
	private SmartCardReaderOperationResultImpl absentResult;
	private SmartCardReaderOperationResultImpl presentResult;
	private int slotID = 0;
	private int handle = 0;
	private static SmartCardReaderDevice instance0 = new SmartCardReaderDeviceImpl(
			0);

	private static SmartCardReaderDevice instance1 = new SmartCardReaderDeviceImpl(
			1);

	private static SmartCardReaderDevice instance2 = new SmartCardReaderDeviceImpl(
			2);

	private static SmartCardReaderDevice instance3 = new SmartCardReaderDeviceImpl(
			3);

	private static SmartCardReaderDevice[] instanceArr = { instance0, instance1,
			instance2, instance3,};


	/**
	 * Returns the reader of slot 0.
	 * <pre>
	 * Pseudo code sample:
	 * <b>
	 * try {
	 *   SmartCardReaderDevice device = SmartCardReaderDeviceImpl.getInstance(0);
	 *   device.open(0);
	 *   device.powerOn();
	 * } catch (DeviceException e) 
	 *   e.printStackTrace();
	 * }
	 * </b>
	 * </pre>
	 * 
	 * @return the instance of SmartCardReaderDevice.
	 * 
	 */
	public static SmartCardReaderDevice getInstance() {
		return getInstance(0);
	}

	/**
	 * Returns the reader of the given slot, or null when the terminal type
	 * only supports slots 0 and 1 and a higher slot is asked for.
	 */
	public static SmartCardReaderDevice getInstance(int numOfSAM) {
		int type = TerminalHelper.getTerminalType();
		// Terminal types 0, 4, 6 and 7 allow slots 0 to 3; any other type allows only 0 and 1. A
		// negative slot passes this check.
		if (type != 0 && type != 4
				&& type != 7 && type != 6) {
			if(numOfSAM > 1)
				return null;
		}
		// The slot indexes instanceArr directly, so a value outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException.
		return instanceArr[numOfSAM];
	}

	/**
	 * Device type 1 uses the Q1 ID table; every other type uses the default table.
	 */
	private int[] getLogicalIDs() {
		int[] ret;
		ret = SmartCardInterface.LOGICAL_ID;
		if (getDeviceType() == 0
				|| getDeviceType() == 4
				|| getDeviceType() == 7) {
			ret = SmartCardInterface.LOGICAL_ID;
		} else if (getDeviceType() == 1) {
			ret = SmartCardInterface.LOGICAL_ID_Q1;
		}
		return ret;
	}

	/** {@inheritDoc} */
	@Override
	public void cancelRequest() throws DeviceException {
		Debug.level2("<<<<<smartcard cancelRequest");
		// A cancel is accepted only on an open device with a wait both running and waiting.
		checkNotOpened();
		checkNotRun();
		checkNotWaiting();
		SmartCardInterface.notifyCancel();
		Debug.level2("smartcard cancelRequest>>>>>");
	}


	/** {@inheritDoc} */
	@Override
	protected void checkNotRun() throws DeviceException {
		// Throws -4 unless a present or absent wait is running.
		if ((!isRunPresent) && (!isRunAbsent))
			throw new DeviceException(DeviceException.NO_REQUEST_PENDING);
	}

	/** {@inheritDoc} */
	@Override
	protected void checkNotWaiting() throws DeviceException {
		// Throws -1 unless a present or absent wait is waiting.
		if ((!isWaitingPresent) && (!isWaitingAbsent))
			throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
	}

	/** {@inheritDoc} */
	@Override
	protected void checkPending() throws DeviceException {
		// Throws -3 if either wait is running.
		if ((isRunPresent) || (isRunAbsent))
			throw new DeviceException(DeviceException.REQUEST_PENDING);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <pre>
	 * Pseudo code sample:
	 * <b>
	 * try {
	 *   SmartCardReaderDevice device = SmartCardReaderDeviceImpl.getInstance(0);
	 *   device.open(0);
	 *   device.close();//a pending wait is cancelled first.
	 * } catch (DeviceException e) 
	 *   e.printStackTrace();
	 * }
	 * </b>
	 * </pre>
	 */
	@Override
	public void close() throws DeviceException {
		synchronized (this) {
			Debug.level2("<<<<<smartcard close");
			checkNotOpened();

			// The pending wait must be cancelled before the flags below are cleared, because
			// cancelRequest requires a waiting flag to be set and would throw -1 afterwards.
			if ((isWaitingPresent) || (isWaitingAbsent))
				cancelRequest();

			// State is cleared before the service or native close, so the instance counts as
			// closed even if that close then throws.
			isOpened = false;
			SmartCardInterface.isCardPresent = false;
			isConnected = false;
			isRun = false;
			isWaiting = false;
			isWaitingPresent = false;
			isWaitingAbsent = false;

			if (checkQ2PSolt1()) {
				Debug.level2("<<<<<smartcard q2p solt1 close");
				try
				{
					psamDevice.close();
				}catch (RemoteException e) {
					throw new DeviceException(e);
				}
				Debug.level2("smartcard q2p solt1 close>>>>>");
			} else {
				int ret = SmartCardInterface.close(handle);
				if (ret < 0)
					throwsExceptionByErrorResult(ret);

			}
			Debug.level2("smartcard close>>>>>");
		}
	}


	private void checkEvent() throws DeviceException{
		// Event 3 becomes code -9 (result 2), events 0 and 1 pass, and any other event raises a
		// message-only exception, which falls to the default result -3.
		if (SmartCardInterface.notifyEvent.eventID == 3){
			throw new DeviceException(ERR_CANCEL);
		} else if(SmartCardInterface.notifyEvent.eventID != 0 && SmartCardInterface.notifyEvent.eventID != 1){
			throw new DeviceException("Notify event error! Error eventID = " + SmartCardInterface.notifyEvent.eventID);
		}
	}

	private void checkTimeout() throws DeviceException{
		if (SmartCardInterface.notifyEvent == null)
			throw new DeviceException(ERR_TIME_OUT);
	}

	private void checkConnected() throws DeviceException {
		if (isConnected) {
			throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
		}
	}
	
	private void checkNotConnected() throws DeviceException {
		if (!isConnected) {
			throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
		}
	}

	private void checkCurrentID() throws DeviceException {
		if (currentID != 0) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	private void checkLogicalID(int currentID) throws DeviceException {
		int[] logicalIDs;
		logicalIDs = getLogicalIDs();

		if (!(Common.isInner(currentID, logicalIDs))) {
			throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
		}
	}

	private final void checkAbsentPending() throws DeviceException {
		if (isRunAbsent)
			throw new DeviceException(DeviceException.REQUEST_PENDING);
	}

	private final void checkPresentPending() throws DeviceException {
		if (isRunPresent)
			throw new DeviceException(DeviceException.REQUEST_PENDING);
	}

	/**
	 * Maps wait failures to result codes: -11 (timeout) gives -4, -9 gives 2, and anything else
	 * gives -3.
	 */
	private void dealWithDeviceException(DeviceException e, SmartCardReaderOperationResultImpl result){
		switch(e.getCode()){
		case ERR_TIME_OUT:
			result.setResultCode(-4);
			break;
		case ERR_CANCEL:
			result.setResultCode(2);
			break;
		default:
			result.setResultCode(-3);
		}
	}

	/**
	 * Returns 0 when a card is present and powered on, 1 when a card is
	 * present but not powered on, 2 when no card is present.
	 * 
	 * <pre>
	 * Pseudo code sample:
	 * try {
	 *    SmartCardReaderDevice device = SmartCardReaderDeviceImpl.getInstance(0);
	 *    device.open(0);
	 *    int status = device.getCardStatus();
	 * } catch (DeviceException e) 
	 *   e.printStackTrace();
	 * }
	 * </pre>
	 */
	public int getCardStatus() throws DeviceException {
		checkNotOpened();
		if (isCardPresent()) {
			if (isConnected)
				return 0;
			else
				return 1;
		}
		return 2;
	}

	public int getProtocol(ATR atr) throws DeviceException {
		// There is no service counterpart for slot 1 under Android 9+, so this is rejected with -7
		// before the open check.
		if(checkQ2PSolt1()){
			throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
		}
		checkNotOpened();
		checkNotConnected();
		checkNull(atr);
		return SmartCardInterface.getCardProtocol(handle,atr.getBytes());
	}

	/** {@inheritDoc} */
	@Override
	public void listenForCardAbsent(final OperationListener listener,
			int timeout) throws DeviceException {
		synchronized (this) {
			Debug.level2("<<<<<smartcard listenForCardAbsent");
			checkNotOpened();
			checkCurrentID();
			checkAbsentPending();
			checkNull(listener);
			timeout = checkAndTransferTimeout(timeout);
			// Both flags are set under the lock before the thread starts, so a second listen call
			// fails with -3 instead of starting a second wait.
			isRunAbsent = true;
			isWaitingAbsent = true;
			WaitForCardAbsentThread run = new WaitForCardAbsentThread(listener,
					timeout);
			run.start();
			Debug.level2("smartcard listenForCardAbsent>>>>>");
		}
	}

	/** {@inheritDoc} */
	@Override
	public void listenForCardPresent(final OperationListener listener,
			int timeout) throws DeviceException {
		synchronized (this) {
			Debug.level2("<<<<<smartcard listenForCardPresent");
			checkNotOpened();
			checkPresentPending();
			checkNull(listener);
			timeout = checkAndTransferTimeout(timeout);
			isRunPresent = true;
			isWaitingPresent = true;
			WaitForCardPresentThread run = new WaitForCardPresentThread(
					listener, timeout);
			run.start();
			Debug.level2("smartcard listenForCardPresent>>>>>");
		}
	}

	/**
	 * Opens the reader on the slot of this instance.
	 * <pre>
	 * Pseudo code sample
	 * try {
	 *    SmartCardReaderDevice device = SmartCardReaderDeviceImpl.getInstance(0);
	 *    device.open(); //currentID = 0
	 *  catch (DeviceException e) 
	 *    e.printStackTrace();
	 *  }  
	 * </pre>
	 * 
	 */
	@Override
	public void open() throws DeviceException {
		open(slotID);
	}

	/**
	 * Opens the reader; currentID must be the slot of this instance.
	 * <pre>
	 * Pseudo code sample
	 * try {
	 *    SmartCardReaderDevice device = SmartCardReaderDeviceImpl.getInstance(0);
	 *    device.open(0);
	 *  } catch (DeviceException e) 
	 *    e.printStackTrace();
	 * }  
	 * </pre>
	 * 
	 */
	@Override
	public void open(int currentID) throws DeviceException {
		synchronized (this) {

			// Each instance opens only its own slot; any other ID gives -7 before the logical ID
			// check.
			if(currentID != slotID)
				throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);

			Debug.level2("<<<<<smartcard open:" + currentID);
			checkLogicalID(currentID);
			checkOpened();
			isConnected = false;
			if (checkQ2PSolt1()) {
				Debug.level2("<<<<<smartcard q2p solt1 open");
				try {
					psamDevice = getDevice();
					isOpened = psamDevice.isOpened();
					if (isOpened) {
						throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
					} else {
						// The fresh Binder is passed to the service as this caller's token.
						Binder token = new Binder();
						IBinder address = psamDevice.open(
								currentID, token);
						// A null binder from the service leaves isOpened false without raising an
						// error.
						if (address != null) {
							setBinderDeathRecipient(address);
							isOpened = true;
							this.currentID = currentID;
						}
					}
				} catch (RemoteException e) {
					throw new DeviceException(e);
				}
				Debug.level2("smartcard q2p solt1 open>>>>>");
			} else {
				int ret = SmartCardInterface.open(currentID);
				if (ret < 0) {
					throwsExceptionByErrorResult(ret);
				} else {
					isOpened = true;
					this.currentID = currentID;
					this.handle = ret;
				}
			}
			Debug.level2("smartcard open>>>>>");
		}
	}
	
	@Override
	public void open(int currentID,int authOption) throws DeviceException {
		synchronized (this) {

			if(currentID != slotID)
				throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);

			Debug.level2("<<<<<smartcard open:" + currentID);
			checkLogicalID(currentID);
			checkOpened();
			
			// This overload always uses the native reader, even on slot 1 under Android 9+. If
			// enabling the auth option fails, the native handle is closed and the device stays closed.
			int ret = SmartCardInterface.open(currentID);
			if (ret < 0) {
				throwsExceptionByErrorResult(ret);
			} else {
				isOpened = true;
				isConnected = false;
				this.currentID = currentID;
				this.handle = ret;
				
				ret = SmartCardInterface.enableEmvAuthOption(currentID,authOption);
				if(ret < 0) {
					SmartCardInterface.close(handle);
					isOpened = false;
					throwsExceptionByErrorResult(ret);
				}
			}
			Debug.level2("smartcard open>>>>>");
		}
	}

	/**
	 * Power off the smart card.
	 * <pre>
	 * Pseudo code sample:
	 * try {
	 *  SmartCardReaderDevice device = SmartCardReaderDeviceImpl.getInstance(0);
	 *  device.open(0);
	 *  device.powerOff();
	 * catch (DeviceException e) 
	 *  e.printStackTrace();
	 * }
	 * </pre>
	 */
	public void powerOff() throws DeviceException {
		checkNotOpened();
		checkNotConnected();
		int ret;
		if (checkQ2PSolt1()) {
			try {
				ret = psamDevice.powerOff();
			} catch (RemoteException e) {
				throw new DeviceException(e);
			}
		} else {
			ret = SmartCardInterface.powerOff(handle);
		}
		// On failure isConnected keeps its previous value.
		if (ret < 0) {
			throwsExceptionByErrorResult(ret);
		} else
			isConnected = false;
	}

	// On Android 9 and later, slot 1 is served through the PSAM service.
	private boolean checkQ2PSolt1() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && slotID == 1;
	}

	private IPsamDevice psamDevice;

	private void setBinderDeathRecipient(IBinder address) throws RemoteException {
		IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
			// When the service process dies, a new service proxy is fetched; isOpened and
			// isConnected are left unchanged.
			@Override
			public void binderDied() {
				Context context = POSTerminalImpl.getAndoridContext();
				psamDevice = PSAMDeviceMgr.getInstance(context).getPsamDevice();
				Logger.debug("psam device died.");
			}
		};
		address.linkToDeath(deathRecipient, 1);
	}

	private IPsamDevice getDevice() throws DeviceException {
		Context context = POSTerminalImpl.getAndoridContext();
		if (psamDevice == null) {
			psamDevice = PSAMDeviceMgr.getInstance(context).getPsamDevice();
		}
		// The service may still be absent after lookup; that is reported as an exception rather
		// than returning null.
		if (psamDevice==null) {
			throw new DeviceException("SDKServer Version is too low");
		}
		return psamDevice;
	}

	/**
	 * Power on the smart card.
	 * <pre>
	 * Pseudo code sample:
	 * try {
	 *   SmartCardReaderDevice device = SmartCardReaderDeviceImpl.getInstance(0);
	 *   device.open(0);
	 *   device.powerOn();
	 * catch (DeviceException e) {
	 *   e.printStackTrace();
	 * }}
	 * </pre>
	 */
	public byte[] powerOn() throws DeviceException {
		checkNotOpened();

		checkConnected();

		int ret;
		byte[] atr = new byte[64];
		if (checkQ2PSolt1()) {
			byte[] byteData;
			try {
				// The service's ATR bytes are returned as they are, without trimming.
				byteData = psamDevice.powerOn();
				isConnected = true;
				return byteData;
			} catch (RemoteException e) {
				throw new DeviceException(e);
			}
		} else {
			SmartCardSlotInfo si = new SmartCardSlotInfo();
			ret = SmartCardInterface.powerOn(handle, atr, si);
			if (ret < 0) {
				throwsExceptionByErrorResult(ret);
			} else {
				// The native call returns the ATR length. For example, a return of 19 yields a
				// 19-byte copy of the 64-byte buffer.
				byte[] byteData = ByteConvert2.subByteArray(atr, ret);
				isConnected = true;
				return byteData;
			}
		}
		return atr;
	}

	/**
	 * Reads data from the smart card.
	 * <pre>
	 * Pseudo code sample:
	 * try {
	 *   SmartCardReaderDevice device = SmartCardReaderDeviceImpl.getInstance(0);
	 *   device.open(0);
	 *   device.powerOn();
	 *   device.read(0,0,64);
	 * catch (DeviceException e) {
	 *   e.printStackTrace();
	 * }}
	 * </pre> 
	 * 
	 * @param address
	 *            cordinate of smart card which want to access.
	 * @param accessMode
	 *            access mode.
	 * @param length
	 *            MIN value is 0.
	 * 
	 * @return Data array stored data read from the smart card.
	 */
	public byte[] read(int address, int accessMode, int length)
			throws DeviceException {
		checkNotOpened();
		checkNotConnected();
		checkIntLess0(address);
		checkIntLess0(accessMode);
		checkIntLess0(length);
		int ret;
		// A length of 0 is accepted and allocates an empty buffer. The result is trimmed to the
		// byte count the native read returns.
		byte[] readBuf = new byte[length];
		ret = SmartCardInterface.read(handle, address, readBuf, accessMode);
		if (ret < 0) {
			throwsExceptionByErrorResult(ret);
		} else {
			return ByteConvert2.subByteArray(readBuf, ret);
		}
		return readBuf;
	}

	/**
	 * Transceives APDU messages with the smart card.
	 * <pre>
	 * Pseudo code sample:
	 * try {
	 *   SmartCardReaderDevice device = SmartCardReaderDeviceImpl.getInstance(0);
	 *   device.open(0);
	 *   device.powerOn();
	 *   device.transmit(sendBuf);
	 * catch (DeviceException e) {
	 *   e.printStackTrace();
	 * }}
	 * </pre>
	 * @param sendData
	 *            a byte array that contains data to be sent.
	 * 
	 * @return Byte array stored the received data.
	 */

	public byte[] transmit(byte[] sendData) throws DeviceException {
		checkNotOpened();
		checkNotConnected();
		checkNull(sendData);
		int ret;
		// The native reply is limited to this 512-byte buffer and trimmed to the returned length.
		// On the service path the buffer is replaced by the service's reply.
		byte[] readBuf = new byte[512];
		if (checkQ2PSolt1()) {
			try {
				readBuf = psamDevice.transmit(sendData);
			} catch (RemoteException e) {
				throw new DeviceException(e);
			}
		} else {
			ret = SmartCardInterface.transmit(handle, sendData, readBuf);
			if (ret < 0) {
				throwsExceptionByErrorResult(ret);
			} else {
				return ByteConvert2.subByteArray(readBuf, ret);
			}
		}
		return readBuf;
	}

	/**
	 * Verify input passwd for the smart card.
	 * <pre>
	 * Pseudo code sample:
	 * try {
	 *   SmartCardReaderDevice device = SmartCardReaderDeviceImpl.getInstance(0);
	 *   device.open(0);
	 *   device.powerOn();
	 *   device.verify(keyValue);
	 * catch (DeviceException e) {
	 *   e.printStackTrace();
	 * }}
	 * </pre>
	 */
	public boolean verify(byte[] key) throws DeviceException {
		checkNotOpened();
		checkNotConnected();
		checkNull(key);
		int ret;
		ret = SmartCardInterface.verify(handle, key);
		if (ret < 0)
			throwsExceptionByErrorResult(ret);
		else
			return true;
		// This is reached only if throwsExceptionByErrorResult returns without throwing.
		return false;
	}

	@Override
	public SmartCardReaderOperationResult waitForCardAbsent(int timeout)
			throws DeviceException {
		Debug.level2("<<<<<smartcard waitForCardAbsent");
		synchronized (this) {
			checkNotOpened();
			// Only currentID 0 may wait for absence; any other slot gets -2. The present-wait has
			// no such check.
			checkCurrentID();
			checkAbsentPending();
			timeout = checkAndTransferTimeout(timeout);

			isRunAbsent = true;
			isWaitingAbsent = true;
		}
		// The blocking wait runs outside the monitor so that close(), which locks this object, can
		// run meanwhile and cancel it. The flags below are reset afterwards because the body
		// catches DeviceException and InterruptedException.
		waitForCardAbsentBody(timeout);
		isWaitingAbsent = false;
		isRunAbsent = false;
		Debug.level2("smartcard waitForCardAbsent>>>>>");
		return absentResult;
	}


	@Override
	public SmartCardReaderOperationResult waitForCardPresent(int timeout)
			throws DeviceException {
		Debug.level2("<<<<<smartcard waitForCardPresent");
		synchronized (this) {
			checkNotOpened();

			checkPresentPending();
			timeout = checkAndTransferTimeout(timeout);
			isRunPresent = true;
			isWaitingPresent = true;
		}
		waitForCardPresentBody(timeout);
		isWaitingPresent = false;
		isRunPresent = false;
		Debug.level2("smartcard waitForCardPresent>>>>>");
		return presentResult;
	}



	private void waitUntilCardAbsent(int timeout) throws DeviceException, InterruptedException{
		// If a close or cancel has already cleared the waiting flags, this throws -1, which is
		// reported as result -3.
		checkNotWaiting();
		SmartCardInterface.waitForCardAbsent(timeout);
		// This must run before checkEvent, which reads notifyEvent.eventID; a null event after the
		// wait means it timed out (-11, reported as result -4).
		checkTimeout();
		checkEvent();
	}


	private void waitForCardAbsentBody(int timeout) {
		absentResult = new SmartCardReaderOperationResultImpl();
		try {
			checkTimeoutBefore(timeout);
			// When the card is already absent, the result is 1 at once, without waiting.
			if (isCardPresent()) {
				waitUntilCardAbsent(timeout);
			}
			absentResult.setResultCode(1);
		} catch (DeviceException e) {
			Debug.level4(e.getMessage());
			dealWithDeviceException(e, absentResult);
		} catch (InterruptedException e) {
			Debug.level4(e.getMessage());
			absentResult.setResultCode(-1);
		}
		// This runs after every outcome, because both exception types are caught above.
		SmartCardInterface.clear();

	}


	private void waitUntilCardPresent(int timeout) throws DeviceException, InterruptedException{
		checkNotWaiting();
		SmartCardInterface.waitForCardPresent(timeout);
		checkTimeout();
		checkEvent();
	}


	private void waitForCardPresentBody(int timeout) {
		presentResult = new SmartCardReaderOperationResultImpl();
		try {
			checkTimeoutBefore(timeout);
			if (!isCardPresent()) {
				waitUntilCardPresent(timeout);
			}
			// The ATR is read by a power cycle, which needs isConnected to be false. If this slot
			// is already powered on, checkConnected throws -1 and the result becomes -3.
			byte[] cardATR = getCardATR();

			presentResult.setResultCode(1);

			CPUOrMemoryCardImpl card = new CPUOrMemoryCardImpl(cardATR, this);
			presentResult.setCard(card);
		} catch (InterruptedException e) {
			Debug.level4(e.getMessage());
			presentResult.setResultCode(-1);
		}catch (DeviceException e) {
			Debug.level4(e.getMessage());
			dealWithDeviceException(e, presentResult);
		}
		SmartCardInterface.clear();
	}


	// Reads the ATR by powering the card on and off again.
	private byte[] getCardATR() throws DeviceException {
		byte[] atr;
		atr = powerOn();
		powerOff();
		return atr;
	}


	private boolean isCardPresent() throws DeviceException {
		Debug.level2("<<<<<smartcard isCardPresent");
		boolean ret;
		if (checkQ2PSolt1()) {
			try {
				ret = psamDevice.isInserted();
			} catch (RemoteException e) {
				throw new DeviceException(e);
			}
		} else {
			// A positive native status means present, 0 means absent, and a negative status
			// throws. The query uses currentID, not the handle.
			ret = queryPresence() > 0;
		}
		Debug.level2("smartcard isCardPresent>>>>>");
		return ret;

	}


	private int queryPresence() throws DeviceException {
		int status;
		status = SmartCardInterface.queryPresence(currentID);
		if (status < 0)
			throwsExceptionByErrorResult(status);
		return status;
	}

	/**
	 * Writes data to the smart card.
	 * <pre>
	 * Pseudo code sample:
	 * try {
	 *   SmartCardReaderDevice device = SmartCardReaderDeviceImpl.getInstance(0);
	 *   device.open(0);
	 *   device.powerOn();
	 *   device.write(0, 0, data);
	 * }catch(DeviceException e){
	 *   e.printStackTrace();
	 * }
	 * </pre>
	 */
	public void write(int address, int accessMode, byte[] buf)
			throws DeviceException {
		checkNotOpened();
		checkNotConnected();
		checkIntLess0(address);
		checkIntLess0(accessMode);
		checkNull(buf);
		int ret;
		ret = SmartCardInterface.write(handle, address, buf, accessMode);
		if (ret < 0) {
			throwsExceptionByErrorResult(ret);
		}
	}
}
