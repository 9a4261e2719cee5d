/*
 * Drives an ID card reader through the native IDCardInterface and reports each wait as an
 * IDCardReaderOperationResultImpl. open and close wrap the native open and close calls.
 * waitForCardPresent blocks the caller, while listenForCardPresent runs the same body on a new
 * thread and hands the result to a listener. Both poll once a second until a card reads, the
 * timeout passes or cancelRequest clears isWaiting, then decode the text fields and the WLT photo.
 * The isOpened, isWaiting and isRun flags inherited from AbstractDevice coordinate these calls
 * with the shared operationResult field.
 */
package com.meltatia.sdk.idcardreader.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.jniinterface.IDCardInterface;
import com.meltatia.jniinterface.IDCardProperty;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.FileUtil;
import com.synjones.bluetooth.DecodeWlt;
import com.unionpay.cloudpos.idcardreader.IDCard;
import com.unionpay.cloudpos.idcardreader.IDCardReaderDevice;
import com.unionpay.cloudpos.idcardreader.IDCardReaderOperationResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class IDCardReaderDeviceImpl extends AbstractDevice implements
		IDCardReaderDevice {

	/**
	 * Process-wide singleton, created lazily by getInstance.
	 */
	private static IDCardReaderDevice instance = null;

	/**
	 * Scratch directory on external storage: the photo is written as a .wlt file and decoded into
	 * a .bmp beside it.
	 */
	private static final String BITMAP_FILE_DIRECTION = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tmp/";

	private static final String WLT_FILE_PATH = BITMAP_FILE_DIRECTION + "photo.wlt";

	private static final String BMP_FILEPATH = BITMAP_FILE_DIRECTION + "photo.bmp";

	protected IDCardReaderDeviceImpl() {
		super();
	}


	/**
	 * Maps the exception code to a result code and stores it on the current operationResult:
	 * timeout gives -4, cancel gives 2, a general exception gives -1, and anything else gives -3.
	 */
	private void dealWithDeviceException(DeviceException ex) {
		int errorCode = ex.getCode();
		int resultCode = -3;
		switch (errorCode) {
		case ERR_TIME_OUT:
			resultCode= -4;
			break;
		case ERR_CANCEL:
			resultCode= 2;
			break;
		case DeviceException.GENERAL_EXCEPTION:
			resultCode= -1;
			break;
		default:
			break;
		}
		operationResult.setResultCode(resultCode);
	}

	/**
	 * Decodes the WLT photo data into a bitmap via temporary files.
	 * 
	 * @throws IOException
	 * @param wltData
	 */
	private Bitmap decodeWlt2Bmp(final byte[] wltData) throws DeviceException,
			IOException {

		// 创建文件
		FileOutputStream out = null;
		Bitmap bitmap = null;
		try {
			File file = new File(WLT_FILE_PATH);
			// The directory is created only when the wlt file doesn't exist yet.
			if (!file.exists()) {
				file.getParentFile().mkdir();
			}
			out = new FileOutputStream(file);
			out.write(wltData);
			// The native decoder reads the WLT file and writes the BMP. A negative return is
			// turned into an exception, and the finally block still closes the stream.
			int result = DecodeWlt.Wlt2Bmp(WLT_FILE_PATH, BMP_FILEPATH);
			if (result < 0) {
				throwsExceptionByErrorResult(result);
			}
		} finally {
			if (out != null) {
				out.close();
			}
		}
		// The BMP is decoded only after the stream is closed, and both scratch files are deleted
		// before the bitmap is returned.
		bitmap = BitmapFactory.decodeFile(BMP_FILEPATH);
		FileUtil.deleteFile(WLT_FILE_PATH);
		FileUtil.deleteFile(BMP_FILEPATH);
		return bitmap;
	}


	/**
	 * Calls searchTarget before getInformation. A negative native result throws; otherwise the
	 * filled property bytes become an IDCard.
	 */
	private IDCard getIDCard() throws DeviceException {
		IDCardProperty property = new IDCardProperty();
		IDCardInterface.searchTarget();
		int result = IDCardInterface.getInformation(property);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
		return transferToIDCard(property);
	}

	/**
	 * Non-throwing form of getIDCard's native read, used by the polling loop: it returns true when
	 * getInformation returns 0 or more.
	 */
	private boolean getInformation(IDCardProperty property) {
		IDCardInterface.searchTarget();
		int result = IDCardInterface.getInformation(property);
		return result < 0 ? false : true;
	}

	public static synchronized IDCardReaderDevice getInstance() {
		if (instance == null) {
			instance = new IDCardReaderDeviceImpl();
		}
		return instance;
	}

	/**
	 * Each text field is UTF-16LE with two bytes per char, so an n-byte buffer yields n/2 chars.
	 * substring(0, n/2) keeps that many, and trim strips surrounding spaces and control chars; for
	 * example, a 30-byte name buffer gives a 15-char string. Any exception, including a
	 * DeviceException from photo decoding, is rethrown as a new DeviceException that carries only
	 * a message.
	 */
	private IDCard transferToIDCard(IDCardProperty property)
			throws DeviceException {
		IDCard computerIDCard;
		try {
			String name = new String(property.strName, "UTF-16LE").substring(0,
					property.strName.length / 2).trim();
			String sex = new String(property.strSex, "UTF-16LE").substring(0,
					property.strSex.length / 2).trim();
			String nation = new String(property.strNation, "UTF-16LE")
					.substring(0, property.strNation.length / 2).trim();
			String born = new String(property.strBorn, "UTF-16LE").substring(0,
					property.strBorn.length / 2).trim();
			String address = new String(property.strAddress, "UTF-16LE")
					.substring(0, property.strAddress.length / 2).trim();
			String issue = new String(property.strGrantDept, "UTF-16LE")
					.substring(0, property.strGrantDept.length / 2).trim();
			String idNum = new String(property.strIDCardNo, "UTF-16LE")
					.substring(0, property.strIDCardNo.length / 2).trim();
			String sDate = new String(property.strUserLifeBegin, "UTF-16LE")
					.substring(0, property.strUserLifeBegin.length / 2).trim();
			String eDate = new String(property.strUserLifeEnd, "UTF-16LE")
					.substring(0, property.strUserLifeEnd.length / 2).trim();
			String folk = new String(property.strReserved, "UTF-16LE")
					.substring(0, property.strReserved.length / 2).trim();
			byte[] photo = property.strPicture;
			computerIDCard = new IDCard(name, sex, nation, born, address,
					idNum, issue, sDate, eDate, folk,decodeWlt2Bmp(photo));
		} catch (UnsupportedEncodingException e) {
			Debug.level4(e.getMessage());
			throw new DeviceException("Encoding error");
		} catch (Exception e) {
			Debug.level4(e.getMessage());
			throw new DeviceException("Other error");
		}
		return computerIDCard;
	}

	/**
	 * wait for card using property
	 * 
	 * @param timetout
	 */
	private void waitForCardPresentBody(int timetout) {
		Debug.debug("<<<<<id waitForCardPresentBody");
		// A fresh result object is created for every wait, and callers read it through the shared
		// field after this method returns.
		operationResult = new IDCardReaderOperationResultImpl();
		try {
			// A DeviceException from the checks, the polling or the decoding is turned into a
			// result code by dealWithDeviceException instead of propagating.
			checkTimeoutBefore(timetout);
			checkNotWaiting();
			waitUntilCardPresent(timetout);
			IDCard idCard = getIDCard();
			operationResult.setIDCard(idCard);
			// 1 is stored only after a card was read and fully decoded.
			operationResult.setResultCode(1);
		} catch (DeviceException e) {
			Debug.level4(e.getMessage());
			dealWithDeviceException(e);
		}
		Debug.debug("id waitForCardPresentBody>>>>>");
	}

	/**
	 * Each failed getInformation checks the elapsed time against timeout through checkTimeout and
	 * then sleeps 1000 ms. The loop also ends when cancelRequest or close clears isWaiting, which
	 * is reported as ERR_CANCEL. The property filled here is discarded, and getIDCard reads the
	 * card again.
	 */
	private void waitUntilCardPresent(int timeout) throws DeviceException {
		Debug.debug("<<<<<id waitUntilCardPresent");
		IDCardProperty property = new IDCardProperty();
		long begin = System.currentTimeMillis();
		while (isWaiting && !getInformation(property)) {
			long now = System.currentTimeMillis();
			this.checkTimeout(begin, now, timeout);
			sleep(1000L);
		}
		if (!isWaiting) {
			throw new DeviceException(ERR_CANCEL);
		}
		Debug.debug("id waitUntilCardPresent>>>>>");
	}

	/**
	 * Runs the blocking body off the caller's thread, then passes operationResult to the listener
	 * through handleResult.
	 */
	private class ListenForCardPresentThread extends Thread {
		private int timeout;
		private OperationListener listener;

		public ListenForCardPresentThread(OperationListener listener,
				int timeout) {
			this.timeout = timeout;
			this.listener = listener;
		}

		@Override
		public void run() {
			waitForCardPresentBody(timeout);
			handleResult(listener, operationResult);
		}
	}

	/**
	 * Clearing isWaiting ends the poll loop in waitUntilCardPresent at its next condition check,
	 * which can be up to about a second later.
	 */
	@Override
	public void cancelRequest() throws DeviceException {
		Debug.debug("<<<<<id cancelRequest");
		checkNotOpened();
		checkNotWaiting();
		isWaiting = false;
		Debug.debug("id cancelRequest>>>>>");
	}

	@Override
	public void close() throws DeviceException {
		// Cancels any pending wait before clearing the flags and calling the native close. The
		// flags stay cleared even if the native close then fails.
		synchronized (this) {
			Debug.debug("<<<<<id close");
			this.checkNotOpened();
			if (isWaiting) {
				this.cancelRequest();
			}
			isWaiting = false;
			isRun = false;
			isOpened = false;

			int result = IDCardInterface.close();
			if (result < 0) {
				throwsExceptionByErrorResult(result);
			}
			Debug.debug("id close>>>>>");
		}
	}

	@Override
	public void listenForCardPresent(OperationListener listener, int timeout)
			throws DeviceException {
		// Validates state, listener and timeout, sets isRun and isWaiting under the lock and
		// returns at once. The new thread waits using the converted timeout.
		synchronized (this) {
			Debug.debug("<<<<<id listenForCardPresent");
			checkNotOpened();
			checkPending();
			checkNull(listener);
			int realTimeout = checkAndTransferTimeout(timeout);
			isRun = true;
			isWaiting = true;
			
			ListenForCardPresentThread thread = new ListenForCardPresentThread(
					listener, realTimeout);
			thread.start();
			Debug.debug("id listenForCardPresent>>>>>");
		}
	}

	@Override
	public void open() throws DeviceException {
		// Opens the reader at index 0.
		this.open(0);
	}

	@Override
	public void open(int index) throws DeviceException {
		// checkDefaultID and checkOpened run before the native open. isOpened and currentID are
		// set only when the native result is non-negative.
		synchronized (this) {
			Debug.debug("<<<<<id open:"+index);
			this.checkDefaultID(index);
			this.checkOpened();
			int result = IDCardInterface.open();
			if (result < 0) {
				throwsExceptionByErrorResult(result);
			} else {
				isOpened = true;
				currentID = index;
			}
			Debug.debug("id open>>>>>");
		}

	}

	/**
	 * Shared by waitForCardPresentBody, the listener thread and waitForCardPresent, and replaced
	 * on every wait.
	 */
	IDCardReaderOperationResultImpl operationResult = null;

	@Override
	public IDCardReaderOperationResult waitForCardPresent(int timeout)
			throws DeviceException {
		Debug.debug("<<<<<id waitForCardPresent");
		int realTimeout = 0;
		// Only the state checks and flag updates hold the lock; the blocking wait runs outside it,
		// so close can take the monitor while a wait is running.
		synchronized (this) {
			checkNotOpened();
			checkPending();
			realTimeout = checkAndTransferTimeout(timeout);
			isRun = true;
			isWaiting = true;
		}
		waitForCardPresentBody(realTimeout);
		// The flags are reset after the body returns, whether it stored success or an error code.
		isWaiting = false;
		isRun = false;
		Debug.debug("id waitForCardPresent>>>>>");
		return operationResult;
	}

}
