/*
 * Hands out per-type card reader wrappers for the card reader system service, through one
 * process-wide instance obtained with getDefault. Each getter looks the service up by name and
 * asks it for a binder for one card type. It wraps that binder and caches the wrapper in a field,
 * all under the instance's monitor. A failed lookup returns null without caching, so the next call
 * retries. A broadcast receiver registered at construction clears every cached wrapper when the
 * reconnect action arrives, and getSupportTypes queries the service directly without caching
 * anything.
 */
package com.pos.sdk.cardreader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosUtils;

/**
 * 定义与调用通用接口卡设备的相关操作
 */
public class POICardManager {
	/**
	 * 卡设备类型：未识别类型
	 */
	public static final int CARDREADER_TYPE_UNKNOW = 0;

	/**
	 * 卡设备类型：SAM 卡
	 */
	public static final int CARDREADER_TYPE_PSAM = 1;

	/**
	 * 卡设备类型：用户卡
	 *
	 */
	public static final int CARDREADER_TYPE_ICC = 2;

	/**
	 * 卡设备类型：存储卡
	 */
	public static final int CARDREADER_TYPE_MEMORY = 4;

	/**
	 * 卡设备类型：PICC 卡
	 */
	public static final int CARDREADER_TYPE_PICC = 8;

	/**
	 * 卡设备类型：Mifare 卡
	 */
	public static final int CARDREADER_TYPE_MIFARE = 16;

	/**
	 * 卡设备类型：Viccc卡（NFC卡）
	 */
	public static final int CARDREADER_TYPE_VICC = 32;

	/**
	 * 卡设备类型：SID 卡（社保卡）
	 */
	public static final int CARDREADER_TYPE_SID = 64;

	/**
	 * 卡设备类型：磁条卡
	 */
	public static final int CARDREADER_TYPE_MAG = 128;

	/**
	 * 卡设备类型：FeliCa卡
	 */
	public static final int CARDREADER_TYPE_FELICA = 256;

	/**
	 * 定义通信速率： 19200
	 */
	public static final int CARDREADER_BAUDRATE_19200 = 18;

	/**
	 * 定义通信速率： 9600
	 */
	public static final int CARDREADER_BAUDRATE_9600 = 17;

	/**
	 * 定义通信速率： 38400
	 */
	public static final int CARDREADER_BAUDRATE_38400 = 19;

	/**
	 * APDU 指令中 GET RESPON 指令处理类型：自动处理
	 */
	public static final int CARDREADER_APDU_GET_RSP_TYPE_AUTO = 0x01;

	/**
	 * APDU 指令中 GET RESPON 指令处理类型：手动处理
	 */
	public static final int CARDREADER_APDU_GET_RSP_TYPE_MANUAL = 0x00;

	/**
	 * APDU 指令中 GET RESPON 指令处理类型：手动处理(由 SDK 底层处理)
	 */
	public static final int CARDREADER_APDU_GET_RSP_TYPE_MANUAL_BY_SDK = 0x02;

	/**
	 * PICC 设置的工作模式：短帧
	 */
	public static final int CARDREADER_PICC_FRAME_MODE_SHORT = 7;

	/**
	 * PICC 设置的工作模式：标准帧
	 */
	public static final int CARDREADER_PICC_FRAME_MODE_NORMAL = 9;

	/**
	 * PICC 传输速率：106000bps
	 */
	public static final int CARDREADER_PICC_RATE_106K = 106000;

	/**
	 * PICC 传输速率：212000bps
	 */
	public static final int CARDREADER_PICC_RATE_212K = 212000;

	/**
	 * PICC 传输速率：424000bps
	 */
	public static final int CARDREADER_PICC_RATE_424K = 424000;

	/**
	 * PICC 传输速率：848000bps
	 */
	public static final int CARDREADER_PICC_RATE_848K = 848000;

	/**
	 * PICC卡的类型：A 型卡
	 */
	public static final int CARDREADER_PICC_CARD_TYPE_A = 1;

	/**
	 * PICC卡的类型：B 型卡
	 */
	public static final int CARDREADER_PICC_CARD_TYPE_B = 2;
	
	/**
	 * PICC卡的类型：Felica卡
	 */
	public static final int CARDREADER_PICC_CARD_TYPE_FELICA = 3;
	
	/**
	 * PICC卡的类型：Mifare卡
	 */
	public static final int CARDREADER_PICC_CARD_TYPE_MIFARE = 4;
	
	/**
	 * PICC卡的类型：Viccc卡
	 */
	public static final int CARDREADER_PICC_CARD_TYPE_VICC = 5;
	
	/**
	 * PICC 卡下一次下电模式：EMV 模式
	 */
	public static final int CARDREADER_PICC_REMOVE_MODE_EMV = 'E';

	/**
	 * PICC 卡下一次下电模式：HALT 模式
	 */
	public static final int CARDREADER_PICC_REMOVE_MODE_HALT = 'H';

	/**
	 * PICC 卡下一次下电模式：移走 PICC 卡
	 */
	public static final int CARDREADER_PICC_REMOVE_MODE_REMOVE = 'R';

	/**
	 * PICC 卡下一次下电模式：停止寻卡
	 */
	public static final int CARDREADER_PICC_REMOVE_MODE_STOP = 'S';

	/**
	 * TLV 对象的 TAG 值：通信速率
	 */
	public static final int CARDREADER_TLV_TAG_BAUDRATE = 0x41;

	/**
	 * TLV 对象的 TAG 值：复位电压
	 */
	public static final int CARDREADER_TLV_TAG_VOLTAGE = 0x42;

	/**
	 * TLV 对象的 TAG 值：WTX 值
	 */
	public static final int CARDREADER_TLV_TAG_WTX = 0x43;

	/**
	 * 定义复位电压：50V
	 */
	public static final int CARDREADER_VOLTAGE_50V = 0;

	/**
	 * 定义复位电压：18V
	 */
	public static final int CARDREADER_VOLTAGE_18V = 1;

	/**
	 * 定义复位电压：33V
	 */
	public static final int CARDREADER_VOLTAGE_33V = 2;

	private static final String TAG = "PosCardReaderManager" ;
	/**
	 * Gates only the verbose log in the receiver; the getters log their failures whether or not
	 * this is set.
	 */
	private static final boolean DEBUG = PosConstants.DEBUG ;

	/**
	 * Created once by getDefault under the class lock; the Context from that first call is the one
	 * the receiver is registered with, and Contexts passed on later calls are ignored.
	 */
	private static POICardManager mInstance = null ;

	/**
	 * Cached wrappers, one per card type, each null until its getter obtains a binder and null
	 * again after resetCardReader; they are read and written only while holding this object's
	 * monitor.
	 */
	private PosFelicaCardReader mFelicaCardReader = null ;
	private PosIccCardReader mIccCardReader = null ;
	private PosMagCardReader mMagCardReader = null ;
	private PosMemoryCardReader mMemoryCardReader = null ;
	private PosMifareCardReader mMifareCardReader = null ;
	private PosPiccCardReader mPiccCardReader = null ;
	private PosPsamCardReader mPsamCardReader = null ;
	private PosSidCardReader mSidCardReader = null ;
	private PosViccCardReader mViccCardReader = null ;

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
        public void onReceive(Context context, Intent intent) {
			String action = intent.getAction() ;
			if(DEBUG) {
				PosLog.d(TAG, "onReceive:: action= " + action) ;
			}
			
			// On the reconnect action the cached wrappers are dropped, because their binders came
			// from the earlier service connection; each getter then asks the service again on its
			// next call.
			if(action.equals("com.pos.action.RECONNECT_POS_SERVICE")) {
				resetCardReader() ;
			}
        }
    };

	/**
	 * Private so getDefault is the only way to build an instance; the fields are cleared before
	 * the receiver is registered, so a reconnect broadcast can only arrive after they are already
	 * null.
	 */
	private POICardManager(Context context) {
		resetCardReader() ;
		context.registerReceiver(mReceiver, new IntentFilter("com.pos.action.RECONNECT_POS_SERVICE")) ;
		PosUtils.checkVersion(TAG) ;
	}

	/**
	 * Returns null when the service is not registered (a generated asInterface yields null for a
	 * null binder) or when the remote call throws; the RemoteException is printed and swallowed,
	 * so callers see only the null and log their own failure.
	 */
	private IBinder getCardReaderByType(int cardType) {
		IBinder iBinder = null ;

		try {
			IPosCardReaderService service = getService() ;
			if(null != service) {
				iBinder = service.getCardReaderByType(cardType) ;
			}
		} catch(RemoteException e) {
			e.printStackTrace();
		}
		return iBinder ;
	}

	/**
	 * 获取单例对象
	 *
	 * @param context
	 * @return POICardManager 实例
	 */
	public static POICardManager getDefault(Context context) {
		// Locks on the class object rather than on the instance monitor the getters use, so two
		// racing first calls cannot build two instances or register two receivers.
		synchronized(POICardManager.class) {
			if(null == mInstance) {
				mInstance = new POICardManager(context) ;
			}
			return mInstance ;
		}
	}

	/**
	 * Looks the service up by name on every call instead of keeping a reference, so once the
	 * service is registered again the next call reaches it with no extra state to refresh.
	 */
	private IPosCardReaderService getService() {
		return IPosCardReaderService.Stub.asInterface(ServiceManager.getService("com.pos.service.cardreader")) ;
	}

	/**
	 * Synchronized on the same monitor as the getters, so a reset cannot fall between a getter's
	 * null check and its assignment; a wrapper a getter already returned stays in the caller's
	 * hands after the reset.
	 */
	private synchronized void resetCardReader() {
		mPsamCardReader = null ;
		mIccCardReader = null ;
		mMemoryCardReader = null ;
		mPiccCardReader = null ;
		mMifareCardReader = null ;
		mViccCardReader = null ;
		mSidCardReader = null ;
		mMagCardReader = null ;
		mFelicaCardReader = null ;
	}

	/**
	 * 获得Felica卡设备访问对象
	 *
	 * @return Felica卡设备访问对象，出错返回null
	 */
	public PosFelicaCardReader getFelicaCardReader() {
		synchronized(this) {
			// Lazy pattern shared by every getter in this class: the first call with a live
			// service builds and caches the wrapper, while a missing service or failed call
			// returns null and leaves the field null for a retry. Example: two calls while the
			// service is down both return null, and a third call after it appears builds the
			// wrapper and caches it for later calls.
			if(null == mFelicaCardReader) {
				IBinder iBinder = getCardReaderByType(CARDREADER_TYPE_FELICA) ;
				if(null != iBinder) {
					mFelicaCardReader = new PosFelicaCardReader(iBinder) ;
				} else {
					PosLog.e(TAG, "getFelicaCardReader failed!") ;
				}
			}
			
			return mFelicaCardReader ;
		}
	}

	/**
	 * 获得IC卡设备访问对象
	 *
	 * @return ICC卡设备访问对象，出错返回null
	 */
	public PosIccCardReader getIccCardReader() {
		synchronized(this) {
			if(null == mIccCardReader) {
				IBinder iBinder = getCardReaderByType(CARDREADER_TYPE_ICC) ;
				if(null != iBinder) {
					mIccCardReader = new PosIccCardReader(iBinder) ;
				} else {
					PosLog.e(TAG, "getIccCardReader failed!") ;
				}
			}
			
			return mIccCardReader ;
		}
	}

	/**
	 * 获得磁条卡设备访问对象
	 *
	 * @return 磁条卡设备访问对象，出错返回null
	 */
	public PosMagCardReader getMagCardReader() {
		synchronized(this) {
			if(null == mMagCardReader) {
				IBinder iBinder = getCardReaderByType(CARDREADER_TYPE_MAG) ;
				if(null != iBinder) {
					mMagCardReader = new PosMagCardReader(iBinder) ;
				} else {
					PosLog.e(TAG, "getMagCardReader failed!") ;
				}
			}
			
			return mMagCardReader ;
		}
	}

	/**
	 * 获得存储卡设备访问对象
	 *
	 * @return 存储卡设备访问对象，出错返回null
	 */
	public PosMemoryCardReader getMemoryCardReader() {
		synchronized(this) {
			if(null == mMemoryCardReader) {
				IBinder iBinder = getCardReaderByType(CARDREADER_TYPE_MEMORY) ;
				if(null != iBinder) {
					mMemoryCardReader = new PosMemoryCardReader(iBinder) ;
				} else {
					PosLog.e(TAG, "getMemoryCardReader failed!") ;
				}
			}
			
			return mMemoryCardReader ;
		}
	}

	/**
	 * 获得Mifare卡设备访问对象
	 *
	 * @return Mifare卡设备访问对象，出错返回null
	 */
	public PosMifareCardReader getMifareCardReader() {
		synchronized(this) {
			if(null == mMifareCardReader) {
				IBinder iBinder = getCardReaderByType(CARDREADER_TYPE_MIFARE) ;
				if(null != iBinder) {
					mMifareCardReader = new PosMifareCardReader(iBinder) ;
				} else {
					PosLog.e(TAG, "getMifareCardReader failed!") ;
				}
			}
			
			return mMifareCardReader ;
		}
	}

	/**
	 * 获得PICC卡设备访问对象
	 *
	 * @return PICC卡设备访问对象，出错返回null
	 */
	public PosPiccCardReader getPiccCardReader() {
		synchronized(this) {
			if(null == mPiccCardReader) {
				IBinder iBinder = getCardReaderByType(CARDREADER_TYPE_PICC) ;
				if(null != iBinder) {
					mPiccCardReader = new PosPiccCardReader(iBinder) ;
				} else {
					PosLog.e(TAG, "getPiccCardReader failed!") ;
				}
			}
			return mPiccCardReader ;
		}
	}

	/**
	 * 获得PSAM卡设备访问对象
	 *
	 * @return PSAM卡设备访问对象，出错返回null
	 */
	public PosPsamCardReader getPsamCardReader() {
		synchronized(this) {
			if(null == mPsamCardReader) {
				IBinder iBinder = getCardReaderByType(CARDREADER_TYPE_PSAM) ;
				if(null != iBinder) {
					mPsamCardReader = new PosPsamCardReader(iBinder) ;
				} else {
					PosLog.e(TAG, "getPsamCardReader failed!") ;
				}
			}
			
			return mPsamCardReader ;
		}
	}

	/**
	 * 获得社保卡设备访问对象
	 *
	 * @return 社保卡设备访问对象，出错返回null
	 */
	public PosSidCardReader getSidCardReader() {
		synchronized(this) {
			if(null == mSidCardReader) {
				IBinder iBinder = getCardReaderByType(CARDREADER_TYPE_SID) ;
				if(null != iBinder) {
					mSidCardReader = new PosSidCardReader(iBinder) ;
				} else {
					PosLog.e(TAG, "getSidCardReader failed!") ;
				}
			}
			
			return mSidCardReader ;
		}
	}

	/**
	 * 获取当前终端支持的接口的卡类型列表
	 *
	 * @return 卡设备类型列表。若没有相应的卡类型则返回0
	 */
	public int getSupportTypes() {
		// Stays 0 both when the service is missing and when the call fails, so a caller cannot
		// tell those cases from a terminal that reports no types.
		int supportTypes = 0 ;

		// Not synchronized and not cached: each call is a fresh remote query.
		try {
			IPosCardReaderService service = getService() ;
			if(null != service) {
				supportTypes = service.getSupportTypes() ;
			}
		} catch(RemoteException e) {
			e.printStackTrace();
		}
		return supportTypes ;
	}

	/**
	 * 获得Vicc卡设备访问对象
	 *
	 * @return Vicc卡设备访问对象，出错返回null
	 */
	public PosViccCardReader getViccCardReader() {
		synchronized(this) {
			if(null == mViccCardReader) {
				// Requests type 32 and follows the same cache-and-retry rule as the other getters.
				IBinder iBinder = getCardReaderByType(CARDREADER_TYPE_VICC) ;
				if(null != iBinder) {
					mViccCardReader = new PosViccCardReader(iBinder) ;
				} else {
					PosLog.e(TAG, "getViccCardReader failed!") ;
				}
			}
			
			return mViccCardReader ;
		}
	}
}
