/*
 * Drives a contactless card reader through the native RFCardInterface as one shared instance,
 * covering open and close, card search, connection (attach and detach), and block, value and
 * raw-data operations. Waits for a card to arrive or leave first set running and waiting flags
 * under the object lock. They then run a body that starts a native search, blocks on
 * RFCardInterface.rfcardinterfaceLock until notified, and turns the stored event or any
 * DeviceException into a result code. Listen variants run the same bodies on a new thread and pass
 * the result to the inherited handlers. The inherited flags and the static notifyEvent and
 * isCallBackCalled fields of RFCardInterface are shared by caller threads, worker threads and the
 * native side.
 */
package com.meltatia.sdk.rfcardreader.impl;

import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.card.Card;
import com.meltatia.card.MoneyValue;
import com.meltatia.jniinterface.RFCardInterface;
import com.meltatia.rfcardreader.RFCardReaderDevice;
import com.meltatia.rfcardreader.RFCardReaderOperationResult;
import com.meltatia.sdk.card.impl.CPUOrMifareCardImpl;
import com.meltatia.sdk.card.impl.FelicaCardImpl;
import com.meltatia.sdk.card.impl.MifareCardImpl;
import com.meltatia.sdk.card.impl.MifareUltralightCardImpl;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.util.ByteConvert;
import com.meltatia.sdk.util.ByteConvert2;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.StringUtility;

public class RFCardReaderDeviceImpl extends AbstractDevice implements RFCardReaderDevice {
	
	/**
	 * Internal card-kind codes. queryInfo produces them from the native type, and getCard switches
	 * on them to choose the card implementation.
	 */
	private static final int MIFARE_ULTRALIGHT_CARD = 3;
	
	private static final int MIFARE_CARD = 2;
	
	private static final int CPU_CARD = 1;
	
	private static final int FELICA_CARD = 4;
	
	private static final int UNKNOWN_CARD = -255;
	
	/**
	 * Mode used by the no-argument open. It becomes currentMode and is then passed to every native
	 * search.
	 */
	private static final int DEFAULT_MODE = 0x00;
	
	/**
	 * Byte length of the value buffer in readValue and of the amount in writeValue. readValue
	 * decodes exactly four bytes of it.
	 */
	private int moneyValueLength = 4;
	
	/**
	 * queryInfo returns this when the native query reports a nonzero card count. getCard has no
	 * case for it, so it falls to the default branch.
	 */
	private int errMultiCard = -1;

	/**
	 * Set only by a successful open and returned by getMode. It stays -1 until then.
	 */
	private int currentMode = -1;
	
	/**
	 * Set by a successful attach and cleared by detach and close. transmit needs it for non-FeliCa
	 * cards, and detectCardStatus chooses its native probe by it.
	 */
	private boolean isConnected = false;
	
	/**
	 * Monitor that waitForDetach waits on and notifyDetach signals.
	 */
	Object detachObject = new Object();
	
	/**
	 * True only while the native detach call runs. close waits on detachObject while it is set.
	 */
	boolean isDetach = false;
	
	/**
	 * Internal code of the card last built by getCard. transmit reads it to skip the connection
	 * check for FELICA_CARD.
	 */
	private int currentCardType = -1;
	
	/**
	 * Created when the class loads, and getInstance always returns this object.
	 */
	private static RFCardReaderDevice instance = new RFCardReaderDeviceImpl();
	
	protected RFCardReaderDeviceImpl() {
		super();
	}

	/**
	 * Guards attach by throwing BAD_CONTROL_MODE when a connection is already up. A second attach
	 * therefore needs a detach or close first.
	 */
	private void checkConnected() throws DeviceException {
		if (isConnected) {
			throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
		}
	}
	
	/**
	 * Rejects a detach while another one is inside the native call.
	 */
	private void checkDetach() throws DeviceException {
		if (isDetach) {
			throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
		}
	}
	
	/**
	 * Reads the event stored by the wake-up. ID 0 returns normally so the caller builds the card.
	 * ID 1 ends the native search, allows up to 200 ms more, then always fails with ERR_TIME_OUT
	 * through checkSearchEndEvent. ID 3 fails with ERR_CANCEL, and any other ID fails with
	 * ERR_NO_INFO.
	 */
	private void checkEvent() throws DeviceException {
		Debug.debug("DEBUG", "checkEvent event = "+RFCardInterface.notifyEvent.eventID);
		if (RFCardInterface.notifyEvent.eventID == 1) {
			tempEventID = 1;
			try {
				// The lock must be held here because waitCardEvent calls wait on it. The short
				// wait(10) releases it briefly before searchEnd is sent.
				synchronized (RFCardInterface.rfcardinterfaceLock) {
					RFCardInterface.rfcardinterfaceLock.wait(10);
					searchEnd();
					waitCardEvent();
					checkSearchEndEvent();
				}
			}  catch (DeviceException de) {
				Debug.debug(de.getMessage());
				throw de;
			}catch (InterruptedException e) {
				Debug.level4(e.getMessage());
				throw new DeviceException(ERR_NO_INFO);
			}
		} else if (RFCardInterface.notifyEvent.eventID == 3) {
			throw new DeviceException(ERR_CANCEL,"ERR_CANCEL");
		} else if (RFCardInterface.notifyEvent.eventID != 0) {
			throw new DeviceException(ERR_NO_INFO);
		} 
	}

	/**
	 * Throws unless a connection exists. detach uses it, and so does transmit for non-FeliCa
	 * cards.
	 */
	private void checkNotConnected() throws DeviceException {
		if (!isConnected) {
			throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
		}
	}
	
	/**
	 * Throws unless an absent wait is marked as waiting. waitUntilCardAbsent calls it on each
	 * pass, so clearing isWaitingAbsent (as cancelRequest and close do) ends that loop with
	 * BAD_CONTROL_MODE.
	 */
	private final void checkNotWaitingAbsent() throws DeviceException {
		if (!isWaitingAbsent) {
			throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
		}

	}
	
	/**
	 * Same check for present waits. waitCardEvent and waitUntilCardPresent call it before blocking
	 * on the lock.
	 */
	private final void checkNotWaitingPresent() throws DeviceException {
		if (!isWaitingPresent) {
			throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
		}
	}

	/**
	 * Allows one present request at a time. Another one while isRunPresent is set fails with
	 * REQUEST_PENDING.
	 */
	private final void checkPresentPending() throws DeviceException {
		if (isRunPresent) {
			throw new DeviceException(DeviceException.REQUEST_PENDING);
		}
	}
	
	/**
	 * Same one-at-a-time rule for absent requests, keyed on isRunAbsent.
	 */
	private final void checkAbsentPending() throws DeviceException {
		if (isRunAbsent) {
			throw new DeviceException(DeviceException.REQUEST_PENDING);
		}
	}

	/**
	 * Every path ends in ERR_TIME_OUT, which dealWithDeviceException maps to -4. A null event also
	 * counts as a time-out, and for event IDs 1 and 3 tempEventID is reset to -1 first.
	 */
	private void checkSearchEndEvent() throws DeviceException {
	    Debug.debug("rfcard checkSearchEndEvent");
		if(RFCardInterface.notifyEvent==null){
		    Debug.debug("rfcard checkSearchEndEvent RFCardInterface.notifyEvent null");
			throw new DeviceException(ERR_TIME_OUT);
		}
		if (RFCardInterface.notifyEvent.eventID == 3) {
			tempEventID = -1;// 恢复初始值
			throw new DeviceException(ERR_TIME_OUT,"ERR_TIME_OUT");
		} else if (RFCardInterface.notifyEvent.eventID == 1) {
			tempEventID = -1;// 恢复初始值
			throw new DeviceException(ERR_TIME_OUT,"ERR_TIME_OUT");
		}else{
			throw new DeviceException(ERR_TIME_OUT,"ERR_TIME_OUT");
		}
	}
	
	/**
	 * Concatenates the arrays in argument order, so four 4-byte pages give 16 bytes. No arguments
	 * give an empty array, and a null element throws NullPointerException.
	 */
	private byte[] combine(byte[]... args) {
	    int length = 0;

	    for (byte[] x : args) {
	        length += x.length;
	    }
	    byte[] result = new byte[length];

	    int pos = 0;

	    for (byte[] x : args) {
	        for (byte y : x) {
	            result[pos] = y;
	            pos++;
	        }
	    }
	    return result;
	}
	
	// Maps a device error code to the operation result code
	private void dealWithDeviceException(DeviceException e, RFCardReaderOperationResultImpl operationResult) {
		// Example: a search that ends with event ID 1 throws ERR_TIME_OUT and the caller sees -4.
		// ERR_CANCEL becomes 2, while the success paths set 1 themselves.
		switch (e.getCode()) {
		case ERR_TIME_OUT:
			operationResult.setResultCode(-4);
			break;

		case ERR_CANCEL:
			operationResult.setResultCode(2);
			break;

		case DeviceException.GENERAL_EXCEPTION:
			operationResult.setResultCode(-1);
			break;

		default:
			operationResult.setResultCode(-3);
			break;
		}
	}
	
	/**
	 * Sends the native decrement and passes a negative result to throwsExceptionByErrorResult.
	 * false comes back only if that handler returns instead of throwing.
	 */
	private boolean decrement(int sectorIndex, int blkIndex, int value) throws DeviceException {
		int decrement = RFCardInterface.decrement(sectorIndex, blkIndex, value);
		if (decrement < 0) {
			throwsExceptionByErrorResult(decrement);
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Builds the card for the event that woke the present wait. The ID comes from the event data,
	 * and the type from a fresh queryInfo, which also sets currentCardType. Example: raw type 0x05
	 * maps to 3 and gives a MifareUltralightCardImpl. A failed query, several cards (-1) or an
	 * unlisted type gives CPUOrMifareCardImpl.
	 */
	private Card getCard() throws DeviceException {
		byte[] data = RFCardInterface.notifyEvent.eventData;

		byte[] id = RFCardUtil.getCardID(data);

		if (id == null)
			throw new DeviceException("Card ID in EventData is null!");

		Card _card = null;
		currentCardType = queryInfo();
		switch (currentCardType) {
		case MIFARE_CARD:
			_card = new MifareCardImpl(id, data, this);
			break;
		case CPU_CARD:
			_card = new CPUOrMifareCardImpl(id, data, this);
			break;
		case MIFARE_ULTRALIGHT_CARD:
			_card = new MifareUltralightCardImpl(id, data, this);
			break;
		case FELICA_CARD:
			_card = new FelicaCardImpl(id, data, this);
			break;
		case UNKNOWN_CARD:
		default:
			_card = new CPUOrMifareCardImpl(id, data, this);
			break;
		}
		return _card;
	}

	public static RFCardReaderDevice getInstance() {
		return instance;
	}

	/**
	 * Rounds a millisecond timeout up to whole seconds: 2000 gives 2, 2500 gives 3 and 0 gives 0.
	 */
	private final int getWaitAbsentTimes(int timeout) {
		int times = timeout / 1000;
		return (timeout % 1000 == 0) ? times : (times + 1);
	}


	/**
	 * Mirror of decrement for the native increment, with the same return rule.
	 */
	private boolean increment(int sectorIndex, int blkIndex, int value) throws DeviceException {
		int increment = RFCardInterface.increment(sectorIndex, blkIndex, value);
		if (increment < 0) {
			throwsExceptionByErrorResult(increment);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Reports the static isCallBackCalled flag instead of probing the reader. getCardStatus and
	 * waitForCardAbsentBody decide on it.
	 */
	private boolean isCardPresent() throws DeviceException {
		Debug.debug("DEBUG", "RFCardInterface.isCallBackCalled: "+RFCardInterface.isCallBackCalled);
		return RFCardInterface.isCallBackCalled;
	}
	
	/**
	 * Wakes one thread in waitForDetach, which re-checks isDetach before leaving its loop.
	 */
	private void notifyDetach() {
		synchronized (detachObject) {
			detachObject.notify();
		}
	}

	/**
	 * Raw-type query behind getCardTypeValue. Unlike queryInfo, it throws on a native error (a
	 * generic exception if the handler returns) and on a nonzero card count. It returns the
	 * one-element raw type array unmapped.
	 */
	private int[] queryCardType() throws DeviceException {
		int[] cards = new int[1];
		int[] types = new int[1];
		int queryInfo = RFCardInterface.queryInfo(cards, types);
		if (queryInfo < 0) {
			throwsExceptionByErrorResult(queryInfo);
			throw new DeviceException("int[] queryCardType() Exception");
		}
		if (cards[0] != 0) {
			throw new DeviceException("Has more card~!");
		}
		return types;
	}
	
	/**
	 * Maps the native type to an internal code. 0x00 and 0x100 give 1; 0x01 to 0x03 and 0x06 to
	 * 0x09 give 2; 0x04 and 0x05 give 3; 0x200 and 0x300 give 4. A native error or an unlisted
	 * type gives UNKNOWN_CARD, a nonzero count gives errMultiCard, and nothing is thrown.
	 */
	private int queryInfo() {
		int[] cards = new int[1];
		int[] types = new int[1];
		int queryInfo = RFCardInterface.queryInfo(cards, types);
		if (queryInfo < 0) {
			return UNKNOWN_CARD;
		}
		if (cards[0] != 0) {
			return errMultiCard;
		}
		int cardType = types[0];
		switch (cardType) {
		case 0x00:
		case 0x100:
			return 1;
			
		case 0x01:
		case 0x02:
			return 2;

		case 0x03:
		case 0x06:
		case 0x07:
		case 0x08:
		case 0x09:
			return 2;
			
		case 0x05:
			return 3;

		case 0x04:
			return 3;
			
		case 0x200:
		case 0x300:
			return 4;
			
		default:
			return UNKNOWN_CARD;
		}
	}

	/**
	 * First of the three native steps in increaseValue and decreaseValue.
	 */
	private void restore(int sectorIndex, int blkIndex) throws DeviceException {
		int restore = RFCardInterface.restore(sectorIndex, blkIndex);
		if (restore < 0) {
			throwsExceptionByErrorResult(restore);
		}
	}

	/**
	 * Starts the native search with the mode from open and the caller's timeout.
	 * waitUntilCardPresent then blocks on rfcardinterfaceLock with no timeout until notified.
	 */
	private void searchBegin(int waitTimeout) throws DeviceException {
		int searchBegin = RFCardInterface.searchBegin(currentMode, 1, waitTimeout);
		if (searchBegin < 0) {
			throwsExceptionByErrorResult(searchBegin);
		}
	}

	/**
	 * Stops the native search. It runs after event ID 1, in cancelRequest, and when
	 * waitUntilCardPresent refuses to wait.
	 */
	private void searchEnd() throws DeviceException {
	    Debug.debug("<<<<<rfcard searchEnd");
		int searchEnd = RFCardInterface.searchEnd();
		Debug.debug("rfcard searchEnd>>>>>");
		if (searchEnd < 0) {
			throwsExceptionByErrorResult(searchEnd);
		}
	}

	/**
	 * Last of the three value steps, run after the increment or decrement.
	 */
	private void transfer(int sectorIndex, int blkIndex) throws DeviceException {
		int transfer = RFCardInterface.transfer(sectorIndex, blkIndex);
		if (transfer < 0) {
			throwsExceptionByErrorResult(transfer);
		}
	}

	/**
	 * Must run with rfcardinterfaceLock held. It clears notifyEvent and waits at most 200 ms, and
	 * checkSearchEndEvent treats a still-null event as a time-out.
	 */
	private void waitCardEvent() throws DeviceException, InterruptedException {
	    Debug.debug("<<<<<rfcard waitCardEvent");
		checkNotWaitingPresent();
		RFCardInterface.notifyEvent = null;
		RFCardInterface.rfcardinterfaceLock.wait(200);
		Debug.debug("rfcard waitCardEvent>>>>>>");
	}

	
	
	/**
	 * Sets result code 1 if no card is flagged present or if polling sees the card leave. Failures
	 * are mapped through dealWithDeviceException instead of thrown, so the caller or worker thread
	 * always gets a result object.
	 */
	private RFCardReaderOperationResultImpl waitForCardAbsentBody(int timeout) {
	    Debug.debug("<<<<<rfcard waitForCardAbsentBody");
		RFCardReaderOperationResultImpl operationResult = new RFCardReaderOperationResultImpl();
		try {
			checkTimeoutBefore(timeout);
			// Polls only when the callback flag shows a card. Otherwise the card already counts as
			// absent.
			if (isCardPresent())
				waitUntilCardAbsent(timeout);
			operationResult.setResultCode(1);
		} catch (DeviceException de) {
			Debug.level4(de.getMessage());
			dealWithDeviceException(de, operationResult);
		}
		Debug.debug("rfcard waitForCardAbsentBody>>>>>>");
		return operationResult;
	}

	/**
	 * Clears native state, then holds the lock from searchBegin until wait releases it. The card
	 * is built only after checkEvent accepts event ID 0, and its ID is kept in tempCardID. An
	 * interrupt gives -1.
	 */
	private RFCardReaderOperationResultImpl waitForCardPresentBody(int timeout) {
	    Debug.debug("<<<<<rfcard waitForCardPresentBody");
		RFCardReaderOperationResultImpl operationResult = new RFCardReaderOperationResultImpl();
		try {
			checkTimeoutBefore(timeout);
			RFCardInterface.clear();
			synchronized (RFCardInterface.rfcardinterfaceLock) {
				searchBegin(timeout);
				waitUntilCardPresent();
			}
			Card card = getCard();
			tempCardID = StringUtility.byteArray2String(card.getID());
			Debug.debug("rfcard waitForCardPresentBody: card.getID() = "+tempCardID);
			operationResult.setResultCode(1);
			operationResult.setCard(card);
		} catch (DeviceException de) {
			Debug.level4(de.getMessage());
			dealWithDeviceException(de, operationResult);
		} catch (InterruptedException e) {
			Debug.level4(e.getMessage());
			operationResult.setResultCode(-1);
		}
		Debug.debug("rfcard waitForCardPresentBody>>>>>>");
		return operationResult;
	}

	/**
	 * String form of the last found card's ID. Each successful present wait sets it, and
	 * waitUntilCardAbsent compares against it.
	 */
	private String tempCardID;
	
	/**
	 * Waits with no limit while a detach is running. An interrupt becomes a DeviceException.
	 */
	private void waitForDetach() throws DeviceException {
		try {
			synchronized (detachObject) {
				while (isDetach) {
					detachObject.wait();
				}
			}
		} catch (InterruptedException e) {
			throw new DeviceException("Wait operation is interrupted!");
		}
	}
	
	/**
	 * Polls by running a full 300 ms present wait on each pass. Result 1 means a card is still in
	 * the field: a different ID from tempCardID ends with ERR_CANCEL, otherwise the deadline is
	 * checked. Result -4 means no card was found, so the card counts as removed. Example: timeout
	 * 1000 allows up to four polls before ERR_TIME_OUT.
	 */
	private void waitUntilCardAbsent(int timeout) throws DeviceException {
	    Debug.debug("<<<<<rfcard waitUntilCardAbsent, timeout = "+timeout);
		checkNotWaitingAbsent();
		long start = System.currentTimeMillis();
		int checkPeriod = 300;
		do {
			RFCardReaderOperationResult waitForCardPresent = waitForCardPresent(checkPeriod);
			if (waitForCardPresent.getResultCode() == 1) {
				String id = StringUtility.byteArray2String(waitForCardPresent.getCard().getID());
				checkNotWaitingAbsent();
				if(!id.equals(tempCardID)){
					tempCardID = null;
					throw new DeviceException(ERR_CANCEL,"ERR_CANCEL");
				}
				if (System.currentTimeMillis() > start + timeout) {
					throw new DeviceException(ERR_TIME_OUT,"ERR_TIME_OUT");
				}
			} else if (waitForCardPresent.getResultCode() == -4) {
				Debug.debug("rfcard waitUntilCardAbsent>>>>>>");
				return;
			} else {
				checkNotWaitingAbsent();
				if (System.currentTimeMillis() > start + timeout) {
					throw new DeviceException(ERR_TIME_OUT,"ERR_TIME_OUT");
				}
			}
		} while (true);
	}

	/**
	 * Caller must hold rfcardinterfaceLock. If the wait was cancelled before blocking, the search
	 * started by searchBegin is ended before rethrowing. Otherwise notifyEvent is cleared, the
	 * thread waits with no timeout, and checkEvent judges the stored event.
	 */
	private void waitUntilCardPresent() throws DeviceException, InterruptedException {
	    Debug.debug("<<<<<rfcard waitUntilCardPresent");
	    try{
	        checkNotWaitingPresent();
	    }catch(DeviceException de){
	    	searchEnd();//异常情况下需要调用rfcard底层的searchEnd();
	        throw de;
	    }
		
		RFCardInterface.notifyEvent = null;
		RFCardInterface.rfcardinterfaceLock.wait();
		checkEvent();
		Debug.debug("rfcard waitUntilCardPresent>>>>>>");
	}

	/**
	 * Connects to the found card and is refused when already connected. The native call fills up
	 * to 255 bytes and returns the count, so the reply is trimmed to it, and isConnected is set
	 * only on success.
	 */
	public byte[] attach() throws DeviceException {
		Debug.debug("<<<<<rfcard attach");
		checkNotOpened();
		synchronized (this) {
		    checkConnected();
		}
		byte[] data = new byte[255];
		int l;
		if ((l = RFCardInterface.attach(data)) < 0) {
			throwsExceptionByErrorResult(l);
		} else {
			isConnected = true;
			data = ByteConvert2.subByteArray(data, l);
		}
		Debug.debug("rfcard attach>>>>>>");
		return data;
	}

	
	@Override
	public void cancelRequest() throws DeviceException {
		Debug.debug("<<<<<rfcard cancelRequest");
		checkNotOpened();
		checkNotRun();
		checkNotWaiting();
		RFCardInterface.notifyCancel();
		searchEnd();
		isWaitingAbsent = false;
		notifyForWait();
		Debug.debug("rfcard cancelRequest>>>>>>");
	}
	
	@Override
	protected void checkNotRun() throws DeviceException{
		if (!isRunPresent && !isRunAbsent)
			throw new DeviceException(DeviceException.NO_REQUEST_PENDING);

	}
	
	@Override
	protected void checkNotWaiting() throws DeviceException{
		if (!isWaitingPresent && !isWaitingAbsent) {
			throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
		}
	}
	
	@Override
	protected void checkPending() throws DeviceException{
		if (isRunPresent || isRunAbsent)
			throw new DeviceException(DeviceException.REQUEST_PENDING);
	}
	
	@Override
	public void close() throws DeviceException {
		synchronized (this) {
		    Debug.debug("<<<<<rfcard close");
			checkNotOpened();
			Debug.debug("DEBUG", "isWaitingPresent = "+isWaitingPresent);
			if (isWaitingPresent || isWaitingAbsent) {
				cancelRequest();
			}
			if (isDetach) {
				waitForDetach();
			}
			if (isEnableLowPowerCardDetect) {
				disableLowPowerCardDetect();
			}
			isConnected = false;
			isDetach = false;
			isWaitingAbsent = false;
			isWaitingPresent = false;
			isRunAbsent = false;
			isRunPresent = false;
			isOpened = false;
			int close = RFCardInterface.close();
			if (close < 0) {
				throwsExceptionByErrorResult(close);
			}
			Debug.debug("rfcard close>>>>>>");
		}
	}

	/**
	 * Rejects negative arguments, then runs restore, decrement and transfer on the same block in
	 * that order. The result is the decrement's outcome.
	 */
	public boolean decreaseValue(int sectorIndex, int blkIndex, int value) throws DeviceException {
		checkNotOpened();
		checkIntLess0(sectorIndex);
		checkIntLess0(blkIndex);
		checkIntLess0(value);
		
		restore(sectorIndex, blkIndex);
		boolean decrement = decrement(sectorIndex, blkIndex, value);
		transfer(sectorIndex, blkIndex);
		return decrement;
	}

	/**
	 * isConnected is cleared before the duplicate check and the native call, so it stays false
	 * even if they fail. isDetach brackets the native call, and the native error is reported only
	 * after notifyDetach has woken a waiting close.
	 */
	public void detach() throws DeviceException {
		Debug.debug("<<<<<rfcard detach");
	    checkNotOpened();
		checkNotConnected();
		isConnected = false;
		checkDetach();
		isDetach = true;
		int detach = RFCardInterface.detach();
		isDetach = false;
		notifyDetach();
		if (detach < 0) {
			throwsExceptionByErrorResult(detach);
		}
		Debug.debug("rfcard detach>>>>>>");
	}
	
	/**
	 * Set to 1 when checkEvent sees event ID 1, and back to -1 in checkSearchEndEvent.
	 */
	private int tempEventID = -1;

	/**
	 * Uses the native presence check on a connected card and a one-shot probe with a one-byte
	 * buffer otherwise. A non-negative status is returned as is.
	 */
	public int detectCardStatus() throws DeviceException {
	    Debug.debug("<<<<<rfcard detectCardStatus");
	    checkNotOpened();
	    int status;
		if(isConnected){
		    status = RFCardInterface.presCheck();
		}else{
	        status = RFCardInterface.oneshot(new byte[1],1,0);
		}
		if (status < 0) {
		    throwsExceptionByErrorResult(status);
		} 
		Debug.debug("rfcard detectCardStatus>>>>>");
        return status;
	}

	@Override
	public boolean disableLowPowerCardDetect() throws DeviceException {
	    Debug.debug("<<<<<rfcard disableLowPowerCardDetect");
	    checkNotOpened();
        if(RFCardInterface.enableLPCD(0)>=0){
            isEnableLowPowerCardDetect = false;
        };
	    Debug.debug("rfcard disableLowPowerCardDetect>>>>>>");
	    return !isEnableLowPowerCardDetect;
	}

	@Override
	public boolean enableLowPowerCardDetect() throws DeviceException {
	    Debug.debug("<<<<<rfcard enableLowPowerCardDetect");
	    checkNotOpened();
	    if(RFCardInterface.enableLPCD(1) >= 0){
	        isEnableLowPowerCardDetect = true;
	    };
	    Debug.debug("rfcard enableLowPowerCardDetect>>>>>>");
        return isEnableLowPowerCardDetect;
	}
	
	// 0: connected, 1: card present, 2: card absent
	public int getCardStatus() throws DeviceException {
		// Example: a set present flag with no attach gives 1, and after attach it gives 0.
		checkNotOpened();
		return isCardPresent()?(isConnected? 0: 1):2;
	}

	@Override
	public int[] getCardTypeValue() throws DeviceException {
		return queryCardType();
	}

	@Override
	public int getMode() throws DeviceException {
		checkNotOpened();
		checkPending();
		return currentMode;
	}

	@Override
	public int getSpeed() throws DeviceException {
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}

	/**
	 * Same restore, step, transfer sequence as decreaseValue, with increment in the middle.
	 */
	public boolean increaseValue(int sectorIndex, int blkIndex, int value) throws DeviceException {
		checkNotOpened();
		checkIntLess0(sectorIndex);
		checkIntLess0(blkIndex);
		checkIntLess0(value);
		restore(sectorIndex, blkIndex);
		boolean increment = increment(sectorIndex, blkIndex, value);
		transfer(sectorIndex, blkIndex);
		return increment;
	}

	@Override
	public void listenForCardAbsent(OperationListener listener, int timeout) throws DeviceException {
		synchronized (this) {
		    Debug.debug("<<<<<rfcard listenForCardAbsent");
		    checkNotOpened();
		    checkAbsentPending();
		    checkNull(listener);
		    int checkAndTransferTimeout = checkAndTransferTimeout(timeout);
		    isRunAbsent = true;
		    isWaitingAbsent = true;
		    WaitForCardAbsentThread th = new WaitForCardAbsentThread(listener,
		    		checkAndTransferTimeout);
		    th.start();
		    Debug.debug("rfcard listenForCardAbsent>>>>>>");
		}
	}

	@Override
	public void listenForCardPresent(OperationListener listener, int timeout) throws DeviceException {
		synchronized (this) {
		    Debug.debug("<<<<<rfcard listenForCardPresent");
		    checkNotOpened();
		    checkPresentPending();
			checkNull(listener);
			int checkAndTransferTimeout = checkAndTransferTimeout(timeout);
		    isRunPresent = true;
		    isWaitingPresent = true;
		    WaitForCardPresentThread th = new WaitForCardPresentThread(listener, checkAndTransferTimeout);
		    th.start();
		    Debug.debug("rfcard listenForCardPresent>>>>>>");
		}
	}

	/**
	 * Worker for listenForCardAbsent. It holds the listener and the converted timeout and reports
	 * through the inherited handleAbsentResult.
	 */
	private class WaitForCardAbsentThread extends Thread {

		OperationListener listener;
		int timeout;

		public WaitForCardAbsentThread(OperationListener listener, int timeout) {
			this.listener = listener;
			this.timeout = timeout;
		}

		@Override
		public void run() {
			// Each body returns its own result, so a wait running on another thread cannot replace it.
			handleAbsentResult(listener, waitForCardAbsentBody(timeout));
		}

	}

	/**
	 * Worker for listenForCardPresent. It reports through the inherited handlePresentResult.
	 */
	private class WaitForCardPresentThread extends Thread {

		OperationListener listener;
		int timeout;

		public WaitForCardPresentThread(OperationListener listener, int timeout) {
			this.listener = listener;
			this.timeout = timeout;
		}

		@Override
		public void run() {
			handlePresentResult(listener, waitForCardPresentBody(timeout));
		}

	}

	@Override
	public void open() throws DeviceException {
		// Opens with id 0 and DEFAULT_MODE.
		open(0, DEFAULT_MODE);
	}

	@Override
	public void open(int id, int mode) throws DeviceException {
		synchronized (this) {
		    Debug.debug("<<<<<rfcard open：" + id + "|mode:" + mode);
			checkOpened();
			checkDefaultID(id);
			checkIntLess0(mode);
			RFCardInterface.clear();
			int open = RFCardInterface.open();
			if (open < 0) {
				throwsExceptionByErrorResult(open);
			} else {
	            isOpened = true;
				currentMode = mode;
				currentID = id;
			}
			Debug.debug("rfcard open>>>>>>");
		}
	}

	/**
	 * Reads into a 64-byte buffer and trims it to the length the native call returns.
	 */
	public byte[] readBlock(int sectorIndex, int blkIndex) throws DeviceException {
		Debug.debug("<<<<<rfcard readBlock");
	    checkNotOpened();
		checkIntLess0(sectorIndex);
		checkIntLess0(blkIndex);
		int MAX_RD_LEN = 64;
		byte[] buf = new byte[MAX_RD_LEN];
		int l;
		if ((l = RFCardInterface.read(sectorIndex, blkIndex, buf, MAX_RD_LEN)) < 0)
			throwsExceptionByErrorResult(l);
		else
			buf = ByteConvert2.subByteArray(buf, l);
		Debug.debug("rfcard readBlock>>>>>>");
		return buf;
	}
	
	/**
	 * Same read as readBlock but without the opened and index checks. readUCBlock does those
	 * checks once, then reads four pages through this method.
	 */
	public byte[] readBlockOfUltralightCard(int sectorIndex, int blkIndex) throws DeviceException {
		Debug.debug("<<<<<rfcard readBlockOfUltralightCard");
		int MAX_RD_LEN = 64;
		byte[] buf = new byte[MAX_RD_LEN];
		int l;
		if ((l = RFCardInterface.read(sectorIndex, blkIndex, buf, MAX_RD_LEN)) < 0)
			throwsExceptionByErrorResult(l);
		else
			buf = ByteConvert2.subByteArray(buf, l);
		Debug.debug("rfcard readBlockOfUltralightCard>>>>>>");
		return buf;
	}
	
	/**
	 * Returns the four reads joined by combine. The first read has no fallback, so its failure
	 * propagates.
	 */
	public byte[] readUCBlock(int sectorIndex, int blkIndex) throws DeviceException {
		Debug.debug("<<<<<rfcard readUCBlock");
		checkNotOpened();
		checkIntLess0(sectorIndex);
		checkIntLess0(blkIndex);
		
		// Reads four consecutive pages; a failing page wraps around to page 0
		int blkIndex0 = blkIndex;
		byte buf0[] = readBlockOfUltralightCard(sectorIndex, blkIndex0);
		
		int blkIndex1 = blkIndex0 + 1;
		byte buf1[] = null;
		try {
			buf1 = readBlockOfUltralightCard(sectorIndex, blkIndex1);
		} catch (DeviceException e) {
			buf1 = readBlockOfUltralightCard(sectorIndex, 0);
			// Subtracting the failed index makes the following reads continue from page 1.
			// Example: start 14 with page 15 failing gives blkIndex0 = -1, so pages 1 and 2
			// follow.
			blkIndex0 += (0 - blkIndex1);
		}
		
		int blkIndex2 = blkIndex0 + 2;
		byte buf2[] = null;
		try {
			buf2 = readBlockOfUltralightCard(sectorIndex, blkIndex2);
		} catch (DeviceException e) {
			buf2 = readBlockOfUltralightCard(sectorIndex, 0);
			// Example: start 14 with page 16 failing gives blkIndex0 = 14 - 16 = -2, so the last
			// read is page 1.
			blkIndex0 += (0 - blkIndex2);
		}
		
		int blkIndex3 = blkIndex0 + 3;
		byte buf3[] = null;
		try {
			buf3 = readBlockOfUltralightCard(sectorIndex, blkIndex3);
		} catch (DeviceException e) {
			buf3 = readBlockOfUltralightCard(sectorIndex, 0);
		}
		
		byte[] result = combine(buf0, buf1, buf2, buf3);
		Debug.debug("rfcard readUCBlock>>>>>>");
		return result;
	}

	/**
	 * The native call fills a moneyValueLength-byte value and one user-data byte. byte2int4
	 * decodes the first four bytes, with its flag false, into the MoneyValue amount.
	 */
	public MoneyValue readValue(int sectorIndex, int blkIndex) throws DeviceException {
		Debug.debug("<<<<<rfcard readValue");
	    checkNotOpened();
		checkIntLess0(sectorIndex);
		checkIntLess0(blkIndex);
		byte[] value = new byte[moneyValueLength];
		byte[] userDatas = new byte[1];
		int i = RFCardInterface.readValue(sectorIndex, blkIndex, value,
				moneyValueLength, userDatas);
		if (i < 0)
			throwsExceptionByErrorResult(i);
		MoneyValue moneyValue = new MoneyValue(userDatas, ByteConvert.byte2int4(value, 0, false) );
		Debug.debug("rfcard readValue>>>>>>");
		return moneyValue;
	}

	@Override
	public int sendControlCommand(int cmd, byte[] buf) throws DeviceException {
	    Debug.debug("<<<<<rfcard sendControlCommand");
	    checkNotOpened();
		checkSendControlCommandCmdID(cmd);
		checkSendControlCommandByteArray(buf);
		int fun = RFCardInterface.sendControlCommand(cmd, buf, buf.length);
		if (fun < 0) {
			throwsExceptionByErrorResult(fun);
		} 
		Debug.debug("rfcard sendControlCommand>>>>>>");
        return fun;
	}

	@Override
	public void setSpeed(int speed) throws DeviceException {
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}

	/**
	 * Exchanges raw data through a 512-byte reply buffer trimmed to the returned length. FeliCa
	 * cards skip the connection check, while others need attach first. If the error handler
	 * returns on a negative length, the untrimmed buffer comes back.
	 */
	public byte[] transmit(byte[] sendData) throws DeviceException {
		Debug.debug("<<<<<rfcard transmit");
	    checkNotOpened();
		if(currentCardType != FELICA_CARD){
			checkNotConnected();
		}
		checkNull(sendData);
		byte[] receiveData = new byte[512];
		int lenReceive = RFCardInterface.transmit(sendData, sendData.length, receiveData);
		byte[] data;
		if (lenReceive < 0) {
			data = receiveData;
			throwsExceptionByErrorResult(lenReceive);
		} else {
			data = ByteConvert2.subByteArray(receiveData, lenReceive);
		}
		Debug.debug("rfcard transmit>>>>>>");
		return data;
	}
	
	/**
	 * Same exchange as transmit, with no connection check for any card type.
	 */
	public byte[] transmitForM0(byte[] sendData) throws DeviceException {
		Debug.debug("<<<<<rfcard transmitForM0");
		checkNotOpened();
		checkNull(sendData);
		byte[] receiveData = new byte[512];
		int lenReceive = RFCardInterface.transmit(sendData, sendData.length, receiveData);
		byte[] data;
		if (lenReceive < 0) {
			data = receiveData;
			throwsExceptionByErrorResult(lenReceive);
		} else {
			data = ByteConvert2.subByteArray(receiveData, lenReceive);
		}
		Debug.debug("rfcard transmitForM0>>>>>>");
		return data;
	}
	
	/**
	 * Like transmitForM0, but passes the caller's timeout unchanged to the native transmit_level3.
	 */
	public byte[] transmit_level3(byte[] sendData, int timeout) throws DeviceException {
		Debug.debug("<<<<<rfcard transmit_level3");
		checkNotOpened();
		checkNull(sendData);
		byte[] receiveData = new byte[512];
		int lenReceive = RFCardInterface.transmit_level3(sendData, sendData.length, receiveData,timeout);
		byte[] data;
		if (lenReceive < 0) {
			data = receiveData;
			throwsExceptionByErrorResult(lenReceive);
		} else {
			data = ByteConvert2.subByteArray(receiveData, lenReceive);
		}
		Debug.debug("rfcard transmit_level3>>>>>>");
		return data;
	}

	/**
	 * The native call takes the sector before the key mode, which is the reverse of this method's
	 * parameters. The key goes with its full length, and true means a non-negative native result.
	 */
	public boolean verify(int keyMode, int sectorIndex, byte[] keyData) throws DeviceException {
		Debug.debug("<<<<<rfcard verify");
		checkNotOpened();
		checkIntLess0(sectorIndex);
		checkNull(keyData);

		int verify = RFCardInterface.verify(sectorIndex, keyMode, keyData, keyData.length);
		boolean verified;
		if (verify < 0) {
			throwsExceptionByErrorResult(verify);
			verified = false;
		} else {
			verified = true;
		}
		Debug.debug("rfcard verify>>>>>>");
		return verified;
	}

	@Override
	public RFCardReaderOperationResult waitForCardAbsent(int timeout) throws DeviceException, IllegalArgumentException {
		Debug.debug("<<<<<rfcard waitForCardAbsent");
		int checkAndTransferTimeout;
		synchronized (this) {
			checkNotOpened();
			checkAbsentPending();
			checkAndTransferTimeout = checkAndTransferTimeout(timeout);
			isRunAbsent = true;
			isWaitingAbsent = true;
		}
		RFCardReaderOperationResult operationResult = waitForCardAbsentBody(checkAndTransferTimeout);
		// The flags are cleared after the body whatever its result. The returned object is this
		// call's own result.
		isWaitingAbsent = false;
		isRunAbsent = false;
		Debug.debug("rfcard waitForCardAbsent>>>>>>");
		return operationResult;
	}

	@Override
	public RFCardReaderOperationResult waitForCardPresent(int timeout) throws DeviceException {
		Debug.debug("<<<<<rfcard waitForCardPresent");
		int checkAndTransferTimeout;
		synchronized (this) {
			checkNotOpened();
			checkPresentPending();
			checkAndTransferTimeout = checkAndTransferTimeout(timeout);
			isRunPresent = true;
			isWaitingPresent = true;
		}
		RFCardReaderOperationResult operationResult = waitForCardPresentBody(checkAndTransferTimeout);
		// Cleared whatever the body's result, so the next present request is accepted.
		isWaitingPresent = false;
		isRunPresent = false;
		Debug.debug("rfcard waitForCardPresent>>>>>>");
		return operationResult;
	}

	/**
	 * Passes the whole data array to the native write. Its length is not checked against a block
	 * size here.
	 */
	public void writeBlock(int sectorIndex, int blkIndex, byte[] data) throws DeviceException {
	    checkNotOpened();
		checkIntLess0(sectorIndex);
		checkIntLess0(blkIndex);
		checkNull(data);
		int write = RFCardInterface.write(sectorIndex, blkIndex, data,
				data.length);
		if (write < 0) {
			throwsExceptionByErrorResult(write);
		} 
	}

	/**
	 * Only the first user-data byte is sent, so the MoneyValue needs at least one. The amount goes
	 * with moneyValueLength as its length.
	 */
	public void writeValue(int sectorIndex, int blkIndex, MoneyValue value) throws DeviceException {
		Debug.debug("<<<<<rfcard writeValue");
		checkNotOpened();
		checkIntLess0(sectorIndex);
		checkIntLess0(blkIndex);
		checkNull(value);

		byte userDatas = value.getUserData()[0];
		int writeValue = RFCardInterface.writeValue(sectorIndex, blkIndex,
				value.getMoney(), moneyValueLength, userDatas);
		if (writeValue < 0)
			throwsExceptionByErrorResult(writeValue);
		Debug.debug("rfcard writeValue>>>>>>");
	}

}
