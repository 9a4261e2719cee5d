/*
 * Implements the card reader API on top of helper objects: a blocking readCard that waits for a
 * magnetic, contact or contactless card and fills a CardInfo, plus thin wrappers that forward
 * PSAM, Mifare, block, value and transmit commands and convert the helper's status word into an
 * int or OperationResult. Card detection is asynchronous: readCard and startSearchCard register a
 * MyCardSearchedListener, open the reader, then poll every 10 ms until the listener sets
 * mCardFound, the volatile cancel flag is raised, or time runs out. The listener, the polling
 * loops and cancelReadCard/stopSearchCard communicate only through mCardFound, mIsReadCardCanceled
 * and the shared mCardInfo, so both flags are reset before polling starts. Most wrappers map
 * status 0x9000 to 0, a missing helper response to 1 and rejected arguments to 2, and pass any
 * other status through.
 */
package com.cylalix.smartpos.tysmartposapi.impl;

import android.os.SystemClock;

import com.cylalix.smartpos.tysmartposapi.OperationResult;
import com.cylalix.smartpos.tysmartposapi.base.BasePos;
import com.cylalix.smartpos.tysmartposapi.ccid.listener.TYCardSearchedListener;
import com.cylalix.smartpos.tysmartposapi.inner.helper.CardReaderHelper;
import com.cylalix.smartpos.tysmartposapi.inner.helper.EmvHelper;
import com.cylalix.smartpos.tysmartposapi.inner.helper.PinPadHelper;
import com.cylalix.smartpos.tysmartposapi.inner.model.CommandResponseData;
import com.cylalix.smartpos.tysmartposapi.modules.cardreader.CardInfo;
import com.cylalix.smartpos.tysmartposapi.modules.cardreader.CardReaderDevice;
import com.cylalix.smartpos.tysmartposapi.modules.cardreader.CardReaderListener;
import com.cylalix.smartpos.tysmartposapi.utils.GPMethods;
import com.cylalix.smartpos.tysmartposapi.utils.TYLog;

import java.util.Arrays;
import java.util.Locale;

public class CardReaderDeviceImpl extends BasePos implements CardReaderDevice {

	/**
	 * Lazily created single instance returned by getInstance; every caller shares its flags and
	 * its mCardInfo.
	 */
	private static CardReaderDeviceImpl cardReaderDevice;
	private final String TAG = "CardReaderDeviceImpl";
	/**
	 * Channel choice for readCard, set by setReadCardConfig; the same three flags go to both
	 * openReader and closeReader, so the channels readCard opens are the ones it closes.
	 */
	private boolean mAllowMsr = true;
	private boolean mAllowIc = true;
	private boolean mAllowRf = true;
	/**
	 * Written by the thread calling cancelReadCard or stopSearchCard while another thread polls,
	 * hence volatile; raising it ends either polling loop within about 10 ms.
	 */
	private volatile boolean mIsReadCardCanceled = false;
	/**
	 * Set by MyCardSearchedListener and read by the polling loops; cleared at the start of every
	 * search.
	 */
	private volatile boolean mCardFound = false;
	/**
	 * Result object shared by the search loops, the listener and getMagCardData; readCard and
	 * startSearchCard replace it at the start, so the listener writes card type and status into
	 * the instance of the current search.
	 */
	private CardInfo mCardInfo = new CardInfo();
	private final CardReaderHelper mCardReaderHelper;
	private final EmvHelper mEmvHelper;
	@SuppressWarnings("unused")
	private final PinPadHelper mPinPadHelper;
	/**
	 * Serialises the three listener callbacks so only the first detected card sets mCardFound and
	 * the card type.
	 */
	private final Object cardDetectLock = new Object();

	/**
	 * Fetches the helpers from the device and terminal API objects supplied by BasePos, so those
	 * must be available when getInstance first runs.
	 */
	private CardReaderDeviceImpl() {
		mCardReaderHelper = CardReaderHelper.getInstance(getDeviceApi(),
				getTerminalApi());
		mEmvHelper = EmvHelper.getInstance(getDeviceApi(), getTerminalApi(),
				getContext());
		mPinPadHelper = PinPadHelper.getInstance(getDeviceApi(),
				getTerminalApi());
	}

	/**
	 * Returns the shared instance, creating it under the class lock on the first call.
	 */
	public static CardReaderDeviceImpl getInstance() {
		if (cardReaderDevice == null) {
			synchronized (CardReaderDeviceImpl.class) {
				if (cardReaderDevice == null) {
					cardReaderDevice = new CardReaderDeviceImpl();
				}
			}
		}
		return cardReaderDevice;
	}

	/**
	 * Runs one complete card read and returns the filled mCardInfo, also passed to
	 * cardReaderListener.onReadCard on each outcome that sets a response code. ResponseCode 00
	 * with status 00 marks success; failures use code 01 and a status chosen by the branch that
	 * stopped, from 01 to 10. The method is synchronized, so a second readCard waits, while
	 * cancelReadCard is not, which lets another thread end the wait. cardRang is not read.
	 */
	private synchronized CardInfo readCardInfo(String amount, String tradeTime,
			byte cardRang, byte timeoutSeconds,
			CardReaderListener cardReaderListener, Object... objs) {
		// 每次启动寻卡前创建cardinfo
		mCardInfo = new CardInfo();
		// Amount over 12 characters returns status 06 and tradeTime not exactly 14 characters
		// returns 07, before the reader is touched and without calling the listener.
		if (amount.length() > 12) {
			TYLog.e(TAG, "传入的交易金额长度不对！");
			mCardInfo.setResponseCode("01");
			mCardInfo.setResponseStatus("06");
			return mCardInfo;
		} else if (tradeTime.length() != 14) {
			TYLog.e(TAG, "传入的交易时间不对！");
			mCardInfo.setResponseCode("01");
			mCardInfo.setResponseStatus("07");
			return mCardInfo;
		} else {
			boolean overtime = false;
			int subIndex = -1;
			// not closed again when opening the reader failed or reading was canceled after a card was found
			boolean closeReaderOnExit = true;
			try {
				// Cleared before the reader reopens so a detection left over from an earlier
				// search cannot end this one.
				mCardFound = false;
				// Raising the cancel flag before closing stops a startSearchCard loop that may
				// still be polling. It is lowered again after closing and before openReader, so a
				// cancel during open still ends the wait.
				mIsReadCardCanceled = true;
				if (mCardReaderHelper != null) {
					mCardReaderHelper.closeReader(mAllowMsr, mAllowIc, mAllowRf);
				}
				mIsReadCardCanceled = false;
				// set the listener
				if (mCardReaderHelper != null) {
					mCardReaderHelper.setCardSearchedListener(new MyCardSearchedListener());
				}
				// When opening fails, status 08 is reported and the finally block skips closing,
				// leaving the cancel flag raised.
				if (mCardReaderHelper != null && !mCardReaderHelper.openReader(mAllowMsr, mAllowIc, mAllowRf)) {
					mCardInfo.setResponseCode("01");
					mCardInfo.setResponseStatus("08");
					if (cardReaderListener != null) {
						cardReaderListener.onReadCard(mCardInfo);
					}
					mIsReadCardCanceled = true;
					closeReaderOnExit = false;
					return mCardInfo;
				}
				// get the start time
				long startTime = System.currentTimeMillis();

				// if the card is not found and not canceled and the loop time
				// is not up, it will always go, otherwise will break.
				while (!overtime && !mCardFound && !mIsReadCardCanceled) {
					// timeoutSeconds is a byte, so the wait is at most 127 s; with 30 the loop
					// ends once more than 30000 ms have passed. Zero times out as soon as one
					// millisecond has passed, and a negative value on the first check.
					if (System.currentTimeMillis() - startTime > timeoutSeconds * 1000) {
						overtime = true;
						break;
					} else {
						// if not found card, sleep
						Thread.sleep(10);
					}
				}
				// Overtime is tested first because the loop leaves by break on timeout; status 01
				// marks timeout, 02 cancel, and 09 an exit that neither flag explains.
				if (overtime) {
					TYLog.e(TAG, "刷卡超时");
					mCardInfo.setResponseCode("01");
					mCardInfo.setResponseStatus("01");
					if (cardReaderListener != null) {
						cardReaderListener.onReadCard(mCardInfo);
					}
					return mCardInfo;
				} else if (mIsReadCardCanceled) {
					TYLog.e(TAG, "刷卡取消");
					mCardInfo.setResponseCode("01");
					mCardInfo.setResponseStatus("02");
					if (cardReaderListener != null) {
						cardReaderListener.onReadCard(mCardInfo);
					}
					return mCardInfo;
				} else if (!mCardFound) {
					TYLog.d(TAG, "未知情况");
					mCardInfo.setResponseCode("01");
					mCardInfo.setResponseStatus("09"); // 未知错误
					if (cardReaderListener != null) {
						cardReaderListener.onReadCard(mCardInfo);
					}
					return mCardInfo;
				} else {
					// Only an Integer in the first vararg sets subIndex; anything else leaves it
					// -1, and the helper calls without an index are used.
					if (objs != null && objs.length > 0) {
						Object object = objs[0];
						if (object instanceof Integer) {
							subIndex = (int) object;
						}
					} else {
						subIndex = -1;
					}
				}
				// The card type was stored by the listener; onReadCardType lets the caller react
				// before any card data is read.
				String cardType = mCardInfo.getCardType();
				TYLog.i(TAG, "寻到卡");
				if (cardReaderListener != null) {
					cardReaderListener.onReadCardType(mCardInfo);
				}

				// A cancel raised after detection, for example during onReadCardType, reports
				// status 02 and does not close the reader again in finally.
				if (!mIsReadCardCanceled) {
					if (cardType == null) {
						TYLog.e(TAG, "获取卡片类型失败");
						mCardInfo.setResponseCode("01");
						mCardInfo.setResponseStatus("03");
						if (cardReaderListener != null) {
							cardReaderListener.onReadCard(mCardInfo);
						}
						return mCardInfo;
					} else if (cardType.equals("01")) {
						TYLog.i(TAG, "准备读取磁条卡信息");
						com.cylalix.smartpos.tysmartposapi.inner.model.CardInfo cardInfoExt = null;
						if (mCardReaderHelper != null) {
							if (subIndex != -1) {
								cardInfoExt = mCardReaderHelper.subCommonGetMscData(subIndex);
							} else {
								cardInfoExt = mCardReaderHelper.subCommonGetMscData();
							}
						}
						if (cardInfoExt != null && cardInfoExt.getCardNumber() != null) {
							TYLog.i(TAG, "成功获取磁条卡数据");
							mCardInfo.setCardNo(cardInfoExt.getCardNumber());
							mCardInfo.setCardValidThru(cardInfoExt.getExpiryDate());
							mCardInfo.setEncTrack1(cardInfoExt.getEncTrack1Ex());
							mCardInfo.setEncTrack2(cardInfoExt.getEncTrack2Ex());
							mCardInfo.setEncTrack3(cardInfoExt.getEncTrack3Ex());
							mCardInfo.setResponseCode("00");
							mCardInfo.setResponseStatus("00");
							mCardInfo.setServiceCode(cardInfoExt.getServiceCode());
						} else {
							TYLog.e(TAG, "磁条卡信息读取失败");
							mCardInfo.setResponseCode("01");
							mCardInfo.setResponseStatus("04");
						}
						if (cardReaderListener != null) {
							cardReaderListener.onReadCard(mCardInfo);
						}
						return mCardInfo;
					} else if (cardType.equals("02")
							|| cardType.equals("03")) {
						if (cardType.equals("02")) {
							TYLog.i(TAG, "准备读取IC卡信息");
						} else if (cardType.equals("03")) {
							TYLog.i(TAG, "准备读取非接卡信息");
						}
						// 读卡信息前必须先走emv流程
						TYLog.i(TAG, "before process");
						TYLog.i(TAG, "cardType:" + cardType + "\namount:"
								+ amount + "\ntradeTime:" + tradeTime);
						// ret stays -1 when the EMV helper is missing, which falls into the
						// failure branch with status 05; only results 0 and 1 go on to read tags.
						int ret = -1;
						if (mEmvHelper != null) {
							// Mode 0 is used for a contact card and 1 for a contactless one; the
							// amount must parse as an int, otherwise the parse throws and the
							// catch reports status 10.
							int cardMode = cardType.equals("02") ? 0 : 1;
							int payMoney = Integer.parseInt(amount);
							ret = mEmvHelper.emvProcess(cardMode, payMoney, tradeTime);
						} else {
							TYLog.e(TAG, "EmvHelper is null!");
						}
						TYLog.i(TAG, "emv result:" + ret);
						TYLog.i(TAG, "after process");
						if (ret != 0 && ret != 1) {
							TYLog.e(TAG, "emv流程失败");
							mCardInfo.setResponseCode("01");
							mCardInfo.setResponseStatus("05");
						} else {
							// The bytes returned for this tag list are hex-encoded unchanged into
							// icData55.
							byte[] iccData = getEMVDevice().getTlvList(
									new int[] { 0x9F26, 0x9F37, 0x9F36, 0x82,
											0x9F10, 0x95, 0x9F33, 0x9F02, 0x9A,
											0x9C, 0x5F2A, 0x9F27, 0x9F1A,
											0x9F03, });
							byte[] track2 = getEMVDevice().getTlv(0x57);
							byte[] cardSerialLength = getEMVDevice().getTlv(
									0x5F34);
							byte[] cardNumber = getEMVDevice().getTlv(0x5A);
							byte[] name = getEMVDevice().getTlv(0x5F20);
							// The first four hex characters, two bytes, of the getTlv result are
							// dropped here, and the same is done for the card number below.
							String track2String = GPMethods.bytesToHexString(
									track2).substring(4);
							TYLog.i(TAG, "tracks2 length:" + track2String.length());
							if (track2String != null) {
								CommandResponseData enTracks2 = null;
								if (mCardReaderHelper != null) {
									if (subIndex != -1) {
										enTracks2 = mCardReaderHelper.subCommonEncTrack2Data(
												subIndex, track2String);
									} else {
										enTracks2 = mCardReaderHelper.subCommonEncTrack2Data(
												track2String);
									}
								}
								TYLog.i(TAG, "statusCode:" + (enTracks2 != null ? enTracks2.getStatusCode() : null));
								// Only a 0x9000 reply stores the encrypted track 2; any other
								// status leaves EncTrack2 unset while the read still reports
								// success.
								if (enTracks2 != null && enTracks2.getStatusCode() == 0x9000) {
									String encTrack2 = (String) enTracks2.getData();
									TYLog.i(TAG, "encTracks2 length:" + (encTrack2 != null ? encTrack2.length() : 0));
									mCardInfo.setEncTrack2(encTrack2);
								}
							}
							String cardNo = GPMethods.bytesToHexString(cardNumber)
									.substring(4);
							TYLog.i(TAG, "original card number length:" + (cardNo != null ? cardNo.length() : 0));
							// A trailing F or f is removed, e.g. "6222021234567890123F" becomes
							// "6222021234567890123".
							if (cardNo != null && cardNo.toUpperCase(Locale.getDefault()).endsWith("F")) {
								cardNo = cardNo.substring(0, cardNo.length() - 1);
							}
							mCardInfo.setCardNo(cardNo);
							String icData55 = GPMethods.bytesToHexString(iccData);
							mCardInfo.setIcData55(icData55);
							// The sequence number is the int value of the bytes from index 3 on,
							// left-padded to even length: 1 becomes "01", 12 stays "12".
							if (cardSerialLength != null && cardSerialLength.length > 3) {
								String cardSequence = "" + GPMethods.bytes2Int(Arrays.copyOfRange(
										cardSerialLength, 3, cardSerialLength.length));
								if (cardSequence.length() % 2 == 1) {
									cardSequence = "0" + cardSequence;
								}
								mCardInfo.setCardSequence(cardSequence);
							}
							// Expiry is the first four characters after the first lowercase "d" in
							// the hex track 2 string, e.g. "...d2512..." gives "2512"; without a
							// "d" the index access throws and the catch reports status 10.
							String validDate = track2String.split("d")[1].substring(0, 4);
							mCardInfo.setCardValidThru(validDate);
							TYLog.i(TAG, "card type:" + mCardInfo.getCardType());
							mCardInfo.setResponseCode("00");
							mCardInfo.setResponseStatus("00");
							if (name != null && name.length > 3) {
								// The cardholder name bytes after the tag and length are decoded as GBK.
								mCardInfo.setCardHolderName(new String(name, 3, name.length - 3, "GBK"));
							}
						}
						if (cardReaderListener != null) {
							cardReaderListener.onReadCard(mCardInfo);
						}
						return mCardInfo;
					}
				} else {
					TYLog.e(TAG, "刷卡取消");
					mCardInfo.setResponseCode("01");
					mCardInfo.setResponseStatus("02"); // 取消通道

					if (cardReaderListener != null) {
						cardReaderListener.onReadCard(mCardInfo);
					}
					closeReaderOnExit = false;
					return mCardInfo;
				}
				// Reached only when the card type is set but is not 01, 02 or 03; mCardInfo then
				// returns with no response code set and onReadCard is not called.
				return mCardInfo;
			} catch (Exception e) {
				// Any exception, including an interrupted sleep, gives status 10; finally still
				// closes the reader.
				mCardInfo.setResponseCode("01");
				mCardInfo.setResponseStatus("10");
				if (cardReaderListener != null) {
					cardReaderListener.onReadCard(mCardInfo);
				}
				e.printStackTrace();
				return mCardInfo;
			} finally {
				if (closeReaderOnExit) {
					// Raising the flag here also stops a concurrent startSearchCard loop before
					// the channels close.
					mIsReadCardCanceled = true;
					if (mCardReaderHelper != null) {
						mCardReaderHelper.closeReader(mAllowMsr, mAllowIc, mAllowRf);
					}
				}
			}
		}
	}

	@Override
	public int active() {
		CommandResponseData cardActive = null;
		if (mCardReaderHelper != null) {
			cardActive = mCardReaderHelper.active();
		}
		if (cardActive != null) {
			int statusCode = cardActive.getStatusCode();
			if (statusCode == 0x9000) {
				return 0;
			}
			return statusCode;
		}
		return 1;
	}

	@Override
	public boolean cancelReadCard() {
		try {
			if (mCardReaderHelper != null) {
				mIsReadCardCanceled = true;
				mCardReaderHelper.closeReader(true, true, true);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public int closePSAMCard(int idx) {
		// PSAM slots 1 to 3 are accepted; anything else returns 2 without calling the helper.
		if (idx != 1 && idx != 2 && idx != 3) {
			TYLog.e(TAG, "closePSAMCard params error !");
			return 2;
		}
		CommandResponseData cardClose = null;
		if (mCardReaderHelper != null) {
			cardClose = mCardReaderHelper.closePSAMCard(idx);
		}
		if (cardClose != null) {
			int statusCode = cardClose.getStatusCode();
			if (statusCode == 0x9000) {
				return 0;
			}
			return statusCode;
		}
		return 1;
	}

	@Override
	public int decreaseValue(int slot, int block, int value) {
		// Negative slot, block or value returns 2; zero is allowed.
		if (slot < 0 || block < 0 || value < 0) {
			TYLog.e(TAG, "decreaseValue params error !");
			return 2;
		}
		CommandResponseData decrease = null;
		if (mCardReaderHelper != null) {
			decrease = mCardReaderHelper.decreaseValue(slot, block, value);
		}
		if (decrease != null) {
			int statusCode = decrease.getStatusCode();
			if (statusCode == 0x9000) {
				return 0;
			}
			return statusCode;
		}
		return 1;
	}

	@Override
	public String getAtr() {
		if (mCardReaderHelper != null) {
			return mCardReaderHelper.getAtr();
		}
		return null;
	}

	@Override
	public CardInfo getMagCardData() {
		com.cylalix.smartpos.tysmartposapi.inner.model.CardInfo cardInfoExt = null;
		if (mCardReaderHelper != null) {
			cardInfoExt = mCardReaderHelper.subCommonGetMscData();
		}
		if (cardInfoExt != null && cardInfoExt.getCardNumber() != null) {
			TYLog.d(TAG, "成功获取磁条卡数据");
			mCardInfo.setCardNo(cardInfoExt.getCardNumber());
			mCardInfo.setCardValidThru(cardInfoExt.getExpiryDate());
			mCardInfo.setEncTrack1(cardInfoExt.getEncTrack1Ex());
			mCardInfo.setEncTrack2(cardInfoExt.getEncTrack2Ex());
			mCardInfo.setEncTrack3(cardInfoExt.getEncTrack3Ex());
			mCardInfo.setResponseCode("00");
			mCardInfo.setResponseStatus("00");
			mCardInfo.setServiceCode(cardInfoExt.getServiceCode());
		} else {
			TYLog.e(TAG, "磁条卡信息读取失败");
			mCardInfo.setResponseCode("01");
			mCardInfo.setResponseStatus("04");
		}
		return mCardInfo;
	}

	@Override
	public CardInfo getMagCardData(int subIndex) {
		com.cylalix.smartpos.tysmartposapi.inner.model.CardInfo cardInfoExt = null;
		if (mCardReaderHelper != null) {
			cardInfoExt = mCardReaderHelper.subCommonGetMscData(subIndex);
		}
		if (cardInfoExt != null && cardInfoExt.getCardNumber() != null) {
			TYLog.d(TAG, "成功获取磁条卡数据");
			mCardInfo.setCardNo(cardInfoExt.getCardNumber());
			mCardInfo.setCardValidThru(cardInfoExt.getExpiryDate());
			mCardInfo.setEncTrack1(cardInfoExt.getEncTrack1Ex());
			mCardInfo.setEncTrack2(cardInfoExt.getEncTrack2Ex());
			mCardInfo.setEncTrack3(cardInfoExt.getEncTrack3Ex());
			mCardInfo.setResponseCode("00");
			mCardInfo.setResponseStatus("00");
			mCardInfo.setServiceCode(cardInfoExt.getServiceCode());
		} else {
			TYLog.e(TAG, "磁条卡信息读取失败");
			mCardInfo.setResponseCode("01");
			mCardInfo.setResponseStatus("04");
		}
		return mCardInfo;
	}

	@Override
	public int halt() {
		CommandResponseData cardHalt = null;
		if (mCardReaderHelper != null) {
			cardHalt = mCardReaderHelper.halt();
		}
		if (cardHalt != null) {
			int statusCode = cardHalt.getStatusCode();
			if (statusCode == 0x9000) {
				return 0;
			}
			return statusCode;
		}
		return 1;
	}

	@Override
	public int increaseValue(int slot, int block, int value) {
		if (slot < 0 || block < 0 || value < 0) {
			TYLog.e(TAG, "increaseValue params error !");
			return 2;
		}
		CommandResponseData increase = null;
		if (mCardReaderHelper != null) {
			increase = mCardReaderHelper.increaseValue(slot, block, value);
		}
		if (increase != null) {
			int statusCode = increase.getStatusCode();
			if (statusCode == 0x9000) {
				return 0;
			}
			return statusCode;
		}
		return 1;
	}

	@Override
	public int isCardExists() {
		CommandResponseData isCardExists = null;
		if (mCardReaderHelper != null) {
			isCardExists = mCardReaderHelper.isCardExists();
			// If the first query answers 0x6A81, the IC channel alone is opened, queried again and
			// closed, and the second answer is the one mapped; any other first answer is mapped
			// directly.
			if (isCardExists != null && isCardExists.getStatusCode() == 0x6A81) {
				mCardReaderHelper.openReader(false, true, false);
				isCardExists = mCardReaderHelper.isCardExists();
				mCardReaderHelper.closeReader(false, true, false);
			}
		}
		if (isCardExists != null) {
			int statusCode = isCardExists.getStatusCode();
			if (statusCode == 0x9000) {
				return 0;
			}
			return statusCode;
		}
		return 1;
	}

	@Override
	public int isRfCardExists() {
		CommandResponseData isCardExists = null;
		if (mCardReaderHelper != null) {
			// Opens only the contactless channel around the ATR request and calls closeReader for
			// it afterwards, even if a search had it open before.
			mCardReaderHelper.openReader(false, false, true);
			isCardExists = mCardReaderHelper.getRfCardATR();
			mCardReaderHelper.closeReader(false, false, true);
		}
		if (isCardExists != null) {
			int statusCode = isCardExists.getStatusCode();
			if (statusCode == 0x9000) {
				return 0;
			}
			return statusCode;
		}
		return 1;
	}

	@Override
	public int openPSAMCard(int idx) {
		if (idx != 1 && idx != 2 && idx != 3) {
			TYLog.e(TAG, "openPSAMCard param error !");
			return 2;
		}
		CommandResponseData cardOpen = null;
		if (mCardReaderHelper != null) {
			cardOpen = mCardReaderHelper.openPSAMCard(idx);
		}
		if (cardOpen != null) {
			int statusCode = cardOpen.getStatusCode();
			if (statusCode == 0x9000) {
				return 0;
			}
			return statusCode;
		}
		return 1;
	}

	@Override
	public int powerOff() {
		CommandResponseData cardPowerOff = null;
		if (mCardReaderHelper != null) {
			cardPowerOff = mCardReaderHelper.powerOff();
		}
		if (cardPowerOff != null) {
			int statusCode = cardPowerOff.getStatusCode();
			if (statusCode == 0x9000) {
				return 0;
			}
			return statusCode;
		}
		return 1;
	}

	@Override
	public OperationResult powerOn() {
		OperationResult result = new OperationResult();
		CommandResponseData cardPowerOn = null;
		if (mCardReaderHelper != null) {
			cardPowerOn = mCardReaderHelper.powerOn();
		}
		// On 0x9000 the ATR string from the response data is returned with status 0; other
		// statuses are copied without data, and a missing response leaves the OperationResult as
		// constructed.
		if (cardPowerOn != null) {
			int statusCode = cardPowerOn.getStatusCode();
			if (statusCode == 0x9000) {
				String atr = (String) cardPowerOn.getData();
				TYLog.d(TAG, "atr = " + atr);
				result.setStatusCode(0);
				result.setData(atr);
				return result;
			}
			result.setStatusCode(statusCode);
		}
		return result;
	}

	@Override
	public OperationResult readBlock(int slot, int block) {
		OperationResult result = new OperationResult();
		if (slot < 0 || block < 0) {
			TYLog.e(TAG, "readBlock params error !");
			result.setStatusCode(2);
			return result;
		}
		CommandResponseData read = null;
		if (mCardReaderHelper != null) {
			read = mCardReaderHelper.readBlock(slot, block);
		}
		// Unlike the transmit methods, the raw status, 0x9000 included, and the data are copied
		// without mapping success to 0.
		if (read != null) {
			result.setStatusCode(read.getStatusCode());
			result.setData((String) read.getData());
		}
		return result;
	}

	@Override
	public CardInfo readCard(String amount, String tradeTime, byte cardRang,
			byte timeoutSeconds, CardReaderListener cardReaderListener,
			Object... objs) {
		// Only delegates; the synchronized readCardInfo does the work.
		CardInfo cardInfo = readCardInfo(amount, tradeTime, cardRang,
				timeoutSeconds, cardReaderListener, objs);
		return cardInfo;
	}

	@Override
	public OperationResult readMifareUltralightCard(int page) {
		OperationResult result = new OperationResult();
		// Same copying rule as readBlock; only a negative page is rejected.
		if (page < 0) {
			TYLog.e(TAG, "readMifareUltralightCard params error !");
			result.setStatusCode(2);
			return result;
		}
		CommandResponseData read = null;
		if (mCardReaderHelper != null) {
			read = mCardReaderHelper.readMifareUltralightCard(page);
		}
		if (read != null) {
			result.setStatusCode(read.getStatusCode());
			result.setData((String) read.getData());
		}
		return result;
	}

	@Override
	public OperationResult readValue(int slot, int block) {
		OperationResult result = new OperationResult();
		if (slot < 0 || block < 0) {
			TYLog.e(TAG, "readValue params error !");
			result.setStatusCode(2);
			return result;
		}
		CommandResponseData read = null;
		if (mCardReaderHelper != null) {
			read = mCardReaderHelper.readValue(slot, block);
		}
		if (read != null) {
			result.setStatusCode(read.getStatusCode());
			result.setData((String) read.getData());
		}
		return result;
	}

	@Override
	public void setReadCardConfig(boolean allowMsr, boolean allowIc,
			boolean allowRf) {
		// Affects only readCard, which opens and closes exactly these channels; startSearchCard
		// takes its own flags and the cancel and stop paths always close all three. Changing it
		// during a readCard makes the finally close use the new flags.
		mAllowMsr = allowMsr;
		mAllowIc = allowIc;
		mAllowRf = allowRf;
	}

	@Override
	public int startSearchCard(boolean allowMag, boolean allowIc,
			boolean allowRf, int timeout) {
		// Blocks until a card is found, the search is cancelled or timeout seconds pass; a timeout
		// of 0 or below waits without limit. Returns 0x30 on timeout, 0x40 on cancel or interrupt,
		// otherwise the value from checkCardStatus. It ignores openReader's result and does not
		// close the reader itself, so stopSearchCard is needed to close it.
		int iRet = 0x1;
		mCardInfo = new CardInfo();
		if (mCardReaderHelper != null) {
			mCardReaderHelper.setCardSearchedListener(new MyCardSearchedListener());
		}
		mCardFound = false;
		mIsReadCardCanceled = false;
		if (mCardReaderHelper != null) {
			mCardReaderHelper.openReader(allowMag, allowIc, allowRf);
		}
		// Elapsed realtime is measured, so wall-clock changes do not shorten or extend the wait; a
		// timeout of 5 ends once 5000 ms have elapsed.
		long startTime = SystemClock.elapsedRealtime();
		while (true) {
			long wastedTime = SystemClock.elapsedRealtime();
			if (timeout > 0 && (wastedTime - startTime) >= timeout * 1000) {
				return 0x30; // 搜寻卡片时间超时
			}
			if (mCardFound) {
				iRet = 0x0;
				break;
			}
			if (mIsReadCardCanceled) {
				iRet = 0x40; // 搜寻操作被打断
				break;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
				// Restores the interrupt status so the caller can still see it, and reports the
				// same code as a cancel.
				Thread.currentThread().interrupt();
				iRet = 0x40;
				break;
			}
		}
		// Only a found card is mapped further, using the type and status the listener stored.
		if (iRet == 0) {
			return checkCardStatus(mCardInfo.getCardType(),
					mCardInfo.getCardStatus());
		}
		return iRet;
	}

	@Override
	public int stopSearchCard() {
		// The flag is raised before closing so a polling loop exits; the result is 0 only when
		// closeReader reports true, and 1 when there is no helper.
		mIsReadCardCanceled = true;
		boolean ret = false;
		if (mCardReaderHelper != null) {
			ret = mCardReaderHelper.closeReader(true, true, true);
		}
		if (ret == true) {
			return 0x0;
		} else {
			return 0x01;
		}
	}

	@Override
	public OperationResult transmitIC(byte[] bytes) {
		OperationResult result = new OperationResult();
		// A null or empty command returns 2; on 0x9000 the reply data is returned with status 0,
		// other statuses are copied with no data.
		if (bytes == null || bytes.length == 0) {
			result.setStatusCode(2);
			return result;
		}
		CommandResponseData transmit = null;
		if (mCardReaderHelper != null) {
			transmit = mCardReaderHelper.transmitIC(bytes);
		}
		if (transmit != null) {
			int statusCode = transmit.getStatusCode();
			if (statusCode == 0x9000) {
				result.setStatusCode(0);
				result.setData((String) transmit.getData());
				return result;
			}
			result.setStatusCode(statusCode);
		}
		return result;
	}

	@Override
	public OperationResult transmitPSAM(int idx, byte[] bytes) {
		OperationResult result = new OperationResult();
		// Checks both the slot range 1 to 3 and a non-empty command before forwarding.
		if ((idx != 1 && idx != 2 && idx != 3) || bytes == null
				|| bytes.length == 0) {
			TYLog.e(TAG, "closePSAMCard params error !");
			result.setStatusCode(2);
			return result;
		}
		CommandResponseData psamTransmit = null;
		if (mCardReaderHelper != null) {
			psamTransmit = mCardReaderHelper.transmitPSAM(idx, bytes);
		}
		if (psamTransmit != null) {
			int statusCode = psamTransmit.getStatusCode();
			if (statusCode == 0x9000) {
				result.setStatusCode(0);
				result.setData((String) psamTransmit.getData());
				return result;
			}
			result.setStatusCode(statusCode);
		}
		return result;
	}

	@Override
	public OperationResult transmitRF(byte[] bytes) {
		OperationResult result = new OperationResult();
		if (bytes == null || bytes.length == 0) {
			result.setStatusCode(2);
			return result;
		}
		CommandResponseData transmit = null;
		if (mCardReaderHelper != null) {
			transmit = mCardReaderHelper.transmitRF(bytes);
		}
		if (transmit != null) {
			int statusCode = transmit.getStatusCode();
			if (statusCode == 0x9000) {
				result.setStatusCode(0);
				result.setData((String) transmit.getData());
				return result;
			}
			result.setStatusCode(statusCode);
		}
		return result;
	}

	@Override
	public int verifyKeyA(int block, byte[] keyData) {
		// Passes key type 0 to verifyKey; verifyKeyB is the same call with type 1.
		if (block < 0 || keyData == null || keyData.length == 0) {
			TYLog.e(TAG, "verifyKeyA params error !");
			return 2;
		}
		CommandResponseData verify = null;
		if (mCardReaderHelper != null) {
			verify = mCardReaderHelper.verifyKey(block, keyData, 0);
		}
		if (verify != null) {
			int statusCode = verify.getStatusCode();
			if (statusCode == 0x9000) {
				return 0;
			}
			return statusCode;
		}
		return 1;
	}

	@Override
	public int verifyKeyB(int block, byte[] keyData) {
		if (block < 0 || keyData == null || keyData.length == 0) {
			TYLog.e(TAG, "verifyKeyA params error !");
			return 2;
		}
		CommandResponseData verify = null;
		if (mCardReaderHelper != null) {
			verify = mCardReaderHelper.verifyKey(block, keyData, 1);
		}
		if (verify != null) {
			int statusCode = verify.getStatusCode();
			if (statusCode == 0x9000) {
				return 0;
			}
			return statusCode;
		}
		return 1;
	}

	@Override
	public int writeBlock(int slot, int block, byte[] data) {
		// Negative slot or block and null or empty data return 2 before the helper is called.
		if (slot < 0 || block < 0 || data == null || data.length == 0) {
			TYLog.e(TAG, "writeBlock params error !");
			return 2;
		}
		CommandResponseData write = null;
		if (mCardReaderHelper != null) {
			write = mCardReaderHelper.writeBlock(slot, block, data);
		}
		if (write != null) {
			int statusCode = write.getStatusCode();
			if (statusCode == 0x9000) {
				return 0;
			}
			return statusCode;
		}
		return 1;
	}

	@Override
	public int writeMifareUltralightCard(int page, byte[] data) {
		if (page < 0 || data == null || data.length == 0) {
			TYLog.e(TAG, "writeMifareUltralightCard params error !");
			return 2;
		}
		CommandResponseData write = null;
		if (mCardReaderHelper != null) {
			write = mCardReaderHelper.writeMifareUltralightCard(page, data);
		}
		if (write != null) {
			int statusCode = write.getStatusCode();
			if (statusCode == 0x9000) {
				return 0;
			}
			return statusCode;
		}
		return 1;
	}

	@Override
	public int writeValue(int slot, int block, byte[] data) {
		if (slot < 0 || block < 0 || data == null || data.length == 0) {
			TYLog.e(TAG, "writeValue params error !");
			return 2;
		}
		CommandResponseData write = null;
		if (mCardReaderHelper != null) {
			write = mCardReaderHelper.writeValue(slot, block, data);
		}
		if (write != null) {
			int statusCode = write.getStatusCode();
			if (statusCode == 0x9000) {
				return 0;
			}
			return statusCode;
		}
		return 1;
	}

	/**
	 * 设置不同的通道不同的返回状态码
	 */
	private int checkCardStatus(String cardType, int cardStatus) {
		// Maps the low nibble of the listener's flag to a search result: for a contact card 0
		// gives 0x11, 1 gives 0x10 and 3 gives 0x12; for a contactless card 0 gives 0x21 and 2
		// gives 0x20. Flag 0x13 on a contact card has nibble 3 and yields 0x12. A magnetic card,
		// an unlisted nibble or a null type returns 0.
		int iRet = 0x0;
		if ("01".equals(cardType)) {
		}
		if ("02".equals(cardType)) {
			int icSlot = cardStatus % 0x10;
			if (icSlot == 0x0) {
				iRet = 0x11; // IC 卡已插入读卡器，未上电
			}
			if (icSlot == 0x01) {
				iRet = 0x10; // IC 卡未插入读卡器
			}
			if (icSlot == 0x03) {
				iRet = 0x12; // IC 卡已插入读卡器并已上电
			}
		}
		if ("03".equals(cardType)) {
			int rfSlot = cardStatus % 0x10;
			if (rfSlot == 0x0) {
				iRet = 0x21; // 非接卡已激活
			}
			if (rfSlot == 0x02) {
				iRet = 0x20; // 非接卡未激活
			}
		}
		return iRet;
	}
	
	/**
	 * Close the IC or RF or MAG channel
	 */
	private void closeChannel(boolean ic, boolean rf, boolean mag) {
		// Closes the chosen channels through the device API directly rather than the helper; does
		// nothing when no device API is available.
		if (getDeviceApi() != null) {
			if (ic) {
				TYLog.i(TAG, "Close IC");
				getDeviceApi().closeIC();
			}
			if (rf) {
				TYLog.i(TAG, "Close RF");
				getDeviceApi().closeNFC();
			}
			if (mag) {
				TYLog.i(TAG, "Close MAG");
				getDeviceApi().closeMsc();
			}
		}
	}
	
	/**
	 * Callbacks from the helper when a channel detects a card. Each one, under cardDetectLock,
	 * acts only if no card has been recorded yet, closes the other channels, sets mCardFound and
	 * records the card type in the current mCardInfo.
	 */
	class MyCardSearchedListener implements TYCardSearchedListener {

		@Override
		public void onICCardSearched(int flag) {
			synchronized (cardDetectLock) {
				if (!mCardFound) {
					TYLog.i(TAG, "found ic card!!!");
					// The contact channel stays open so the chip can still be read; contactless
					// and stripe are closed.
					closeChannel(false, true, true);
					mCardFound = true;
					if (mCardInfo != null) {
						mCardInfo.setCardType("02");
						mCardInfo.setCardStatus(flag);
					}
				}
			}
		}

		@Override
		public void onMAGCardSearched(byte[] manchester) {
			synchronized (cardDetectLock) {
				if (!mCardFound) {
					// Only a third byte equal to 1 counts as a detected stripe; otherwise the
					// error is logged and the search goes on.
					if (manchester[2] == 1) {
						TYLog.i(TAG, "found mag card!!!");
						// A stripe detection closes all three channels, its own included, whereas
						// the IC and RF callbacks keep their own channel open.
						closeChannel(true, true, true);
						mCardFound = true;
						if (mCardInfo != null) {
							mCardInfo.setCardType("01");
						}
					} else {
						TYLog.e(TAG, "onSearchMagCard error!!!");
					}
				}
			}
		}

		@Override
		public void onRFCardSearched(int flag) {
			synchronized (cardDetectLock) {
				if (!mCardFound) {
					TYLog.i(TAG, "found rf card!!!");
					// Only the contactless channel stays open; contact and stripe are closed.
					closeChannel(true, false, true);
					mCardFound = true;
					if (mCardInfo != null) {
						mCardInfo.setCardType("03");
						mCardInfo.setCardStatus(flag);
					}
				}
			}
		}
	}
}
