/*
 * Wraps the terminal's remote EMV, device, buzzer and debug services behind one process-wide
 * singleton, so callers can search for a card, run an EMV transaction, collect online or offline
 * PIN, and read or write TLV data. Most calls first check ServiceManager.getDeviceModel(): model 1
 * gets the fixed result 21 (or the F100 debug path); otherwise the service manager and IEMV binder
 * are fetched afresh on each call. In the int-returning wrappers a missing binder yields
 * -536674303 and a RemoteException yields -536674302. The transaction starters reset shared state,
 * build a TLV string from the amount and TransRequest, and hand it to the service with an
 * IEMVEventHandler that turns service events into calls on the caller's response interface. State
 * set by one call is read by a later one: searchCard records the card type and fallback code,
 * onCardHolderVerify records pinMode and offlinePinType, and startEMV records the PAN, and PIN
 * entry and the end-of-flow reporting then use these.
 */
package com.bellevan.library.smartpos.emv;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.IServiceManagerF100;
import com.bellevan.apiservice.aidl.buzzer.IBuzzer;
import com.bellevan.apiservice.aidl.device.IDevice;
import com.bellevan.apiservice.aidl.emv.CAPublicKey;
import com.bellevan.apiservice.aidl.emv.CVMMethod;
import com.bellevan.apiservice.aidl.emv.CandidateAID;
import com.bellevan.apiservice.aidl.emv.ICS;
import com.bellevan.apiservice.aidl.emv.IEMV;
import com.bellevan.apiservice.aidl.emv.IEMVEventHandler;
import com.bellevan.apiservice.aidl.emv.IPinEntryListener;
import com.bellevan.apiservice.aidl.emv.ISearchCardListener;
import com.bellevan.apiservice.aidl.emv.PinpadRegion;
import com.bellevan.apiservice.aidl.emv.ServiceID;
import com.bellevan.apiservice.aidl.systeminsider.ISystemInsiderF100;
import com.bellevan.library.smartpos.pin.GetRegionCallBack;
import com.bellevan.library.smartpos.pin.OnPinInputListener;
import com.bellevan.library.smartpos.pin.PinSeting;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.util.ITag;
import com.bellevan.library.smartpos.util.PaymentTags;
import com.bellevan.library.smartpos.util.TLV;
import com.bellevan.library.smartpos.util.TlvUtil;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Singleton: the constructor is private and getInstance hands out one shared object, so the
 * instance fields and the static fields below carry state from one call to the next for every
 * caller in the process.
 */
public class Emv {
    /**
     * Context from the first successful getInstance call; every later ServiceManager lookup uses
     * it.
     */
    Context context;
    private static Emv instance;
    /**
     * Card kind of the current transaction: 0 after a start call resets it, then 1, 2 or 8 when
     * searchCard sees an inserted, tapped or swiped card. Type 8 forces online PIN entry in
     * InternalStartPinInput.
     */
    private int transCardtype = 0;
    /**
     * Decides the PIN branch: 0 selects online entry, any other value offline. onCardHolderVerify
     * writes 0 for CVM 2 and 1 for CVM 1 and 4, a RemoteException during PIN setup writes 0, and
     * startEMV's end handler resets it to 0.
     */
    private byte pinMode = 0;
    /**
     * Bit mask copied from TransRequest.getCardType() by the start calls and read by searchCard:
     * bit value 1 enables IC cards, 2 RF cards and 8 magnetic cards. While it is 0, searchCard
     * sends none of the three support keys.
     */
    private static int cardTypeSupport;
    /**
     * Search error 0x51 or 0x52 recorded by searchCard; while it is non-zero it replaces the
     * result that every end-of-process callback reports. searchCard and each start call set it
     * back to 0.
     */
    private static int fallback;
    /**
     * 1 when the latest onWaitCard in startEMV asked to show the card again, 0 otherwise;
     * searchCard then answers error 89 by setting tag 1F70.
     */
    private static int isSearchCardAgain;
    /**
     * Handed to verifyOfflinePin as pinType: onCardHolderVerify stores 0 for CVM 1 and 1 for CVM
     * 4.
     */
    private byte offlinePinType;
    /**
     * Upper-case hex digits indexed by nibble value, read by bytesToHex.
     */
    private static final char[] CS = "0123456789ABCDEF".toCharArray();
    /**
     * Same digit table, read by toHexString.
     */
    private static final char[] HEX = new char[]{'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Values of the mode argument to onWaitCard. Only CARD_SHOW_CARD_AGAIN is compared there, so
     * every other mode is handled as a normal card search; CARD_EMV_NORMAL also serves as the 0
     * written back into pinMode.
     */
    private final static byte CARD_EMV_NORMAL = 0;
    private final static byte CARD_SHOW_CARD_AGAIN = 1;
    private final static byte CARD_ISS_SCRIPT_UPDATE = 2;
    private final static byte CARD_EXECUTE_CDCVM = 3;

    /**
     * InternalStartPinInput compares pinMode with PIN_CANCELED_BY_USER, whose value 0 is the
     * online setting written for CVM 2.
     */
    private final static byte PIN_CANCELED_BY_USER = 0;
    private final static byte PIN_BYPASS = 1;
    private final static byte PIN_NORMAL = 2;
    private final static byte PIN_TIMEOUT = 3;
    private final static byte OFFLINE_PIN_EXCEED_LIMIT = 4;
    private final static byte OFFLINE_PIN_6983 = 5;

    /**
     * PAN as upper-case hex text, captured from startEMV's onSendOut tag 7. Online PIN entry uses
     * it when PinSeting supplies no PAN. It is static, so it keeps the last captured value across
     * transactions until overwritten.
     */
    private static String pan;

    /**
     * Distinct single-bit values 0x01, 0x02 and 0x04, so any combination can be OR-ed into one
     * flag byte without overlap.
     */
    public final static byte EMV_CVMFLAG_PLOFFLINE_PIN_SIGN = 0x01;
    public final static byte EMV_CVMFLAG_OLPIN_SIGN = 0x02;
    public final static byte EMV_CVMFLAG_ENOFFLINE_PIN_SIGN = 0x04;


    /**
     * Private, so instances come only from getInstance.
     */
    private Emv(Context context) {
        this.context = context;
    }

    /**
     * Validates the PinSeting, packs its PIN options into one flags integer and starts online or
     * offline entry through inputOnlinePin or verifyOfflinePin, adapting the low-level
     * OnPinEntryCallback events to the caller's OnPinInputListener. Nothing happens when
     * pinInputListener is null, and a non-zero keyboardInit result returns without calling the
     * listener. The service call returns at once; results arrive later through the callbacks
     * below.
     */
    private void InternalStartPinInput(final PinSeting seting, final OnPinInputListener pinInputListener, GetRegionCallBack getRegionCallBack) {
        int bypass = 0;
        IServiceManager iServiceManager;
        // One-element array because inputOnlinePin stores it in the bundle with putByteArray.
        byte[] keyworkalg = new byte[1];
        try {

            if (pinInputListener != null) {
                // keyboardInit must return 0 before any service is contacted; it is handed the
                // listener.
                if (seting.keyboardInit(pinInputListener) != 0) {
                    return;
                }
                iServiceManager = ServiceManager
                        .getServiceManager(context);
                if (iServiceManager == null) {
                    pinInputListener.onError(-536674303);
                    return;
                }
                IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
                if (iemv == null) {
                    pinInputListener.onError(-536674303);
                    return;
                }
                // Bypass occupies bit 0 of the flags built below.
                if (seting.getOnlinePinByPass()) {
                    bypass = 1;
                }
                // Lengths must satisfy 1 <= min <= max <= 15, so each fits in four bits of flags.
                // For example, min 4 with max 16 is rejected with onError(-536674301) before any
                // service call.
                if (seting.getMinPinLen() < 1
                        || seting.getMaxPinLen() > 15
                        || seting.getMinPinLen() > seting.getMaxPinLen()) {
                    pinInputListener.onError(-536674301);
                    return;
                }

                // Layout: bit 0 bypass, bits 4-7 maximum length, bits 8-11 minimum length. For
                // example, bypass on, min 4 and max 12 give 1 | 0xC0 | 0x400 = 0x4C1. The option
                // bits 0x02, 0x04, 0x08 and 0x1000 added below lie outside those fields, so they
                // never collide with the lengths.
                int flags = bypass | (seting.getMaxPinLen() << 4) | (seting.getMinPinLen() << 8);
                if (seting.getOptionZeroPinLen() != 0) {
                    flags |= 0x02;
                }
                if (seting.getOptionPinLenLessThanMinValue() != 0) {
                    flags |= 0x04;
                }
                if (seting.getOptionFixedPinLen() != 0) {
                    flags |= 0x08;
                }
                if (seting.getOptionAllowGreaterThanMaxValue() != 0) {
                    flags |= 0x1000;
                }

                int timeout = seting.getTimeout();
                if (seting.getWorkingKeyAlg() == 0) {
                    keyworkalg[0] = 0;
                } else {
                    keyworkalg[0] = seting.getWorkingKeyAlg();
                }
                // A swiped card (type 8) always takes the online branch, whatever CVM last set
                // pinMode.
                if (getTransCardtype() == 8) {
                    pinMode = PIN_CANCELED_BY_USER;
                }

                // The online branch: the service builds the PIN block from the configured key
                // type, key index and block format, using the PAN from PinSeting or, when that is
                // null, the PAN captured by startEMV.
                if (pinMode == PIN_CANCELED_BY_USER) {
                    /*联机*/
                    int pinBlockFormat = seting.getOnlinePinBlockFormat();
                    int keyIndex = seting.getOnlinePinKeyIndex();
                    int pinKeyType = seting.getOnlinePinKeyType();
                    String panTemp = seting.getPan() == null ? Emv.pan : seting.getPan();

                    inputOnlinePin(timeout, pinKeyType, keyIndex, pinBlockFormat, panTemp, flags, keyworkalg, seting.getSafeKeyboard(getRegionCallBack), new OnPinEntryCallback() {
                        @Override
                        public void onKeyDown(int currLen, int timeOut) {
                            Log.e("FTSDK", "inputOnlinePin onKeyDown" + currLen + "  " + timeOut);
                            pinInputListener.onDispalyPin(currLen, timeOut);
                        }

                        @Override
                        public void onConfirm(byte[] pinBlock) {
                            Log.e("FTSDK", "inputOnlinePin onConfirm =================== ");
                            pinInputListener.onSuccess(pinBlock);
                        }

                        @Override
                        public void onCancel() {
                            Log.e("FTSDK", "inputOnlinePin onCancel");
                            pinInputListener.onCancel();
                        }

                        @Override
                        public void onError(int code) {
                            Log.e("FTSDK", "inputOnlinePin onError " + code);
                            // 0x59 is reported as onTimeout; every other code goes unchanged to
                            // onError.
                            if (code == 0x59) {
                                pinInputListener.onTimeout();
                            } else
                                pinInputListener.onError(code);
                        }
                    });
                } else {
                    /*离线*/
                    Bundle bundle = new Bundle();
                    verifyOfflinePin(timeout, offlinePinType, flags, seting.getSafeKeyboard(getRegionCallBack), new OnPinEntryCallback() {
                        @Override
                        public void onKeyDown(int currLen, int timeOut) {
                            pinInputListener.onDispalyPin(currLen, timeOut);
                        }

                        @Override
                        public void onConfirm(byte[] pinBlock) {
                            // The first two bytes of the confirm data form a big-endian status
                            // word. 0x9000 counts as verified and onSuccess receives null, because
                            // offline entry yields no block for the caller. Otherwise the word
                            // itself goes to onError; for example, bytes 63 C2 give 0x63C2. The
                            // data must hold at least two bytes.
                            int sw = (((pinBlock[0] & 0xFF) << 8) | (pinBlock[1] & 0xFF));
                            if (sw == 0x9000) {
                                Log.e("FTSDK", "verifyOfflinePin onConfirm =================== " + bytesToHex(pinBlock));
                                pinInputListener.onSuccess(null);
                            } else {
                                Log.e("FTSDK", "verifyOfflinePin onError =================== " + bytesToHex(pinBlock));
                                pinInputListener.onError(sw);
                            }
                        }

                        @Override
                        public void onCancel() {
                            Log.e("FTSDK", "verifyOfflinePin onCancel =================== ");
                            pinInputListener.onCancel();
                        }

                        @Override
                        public void onError(int code) {
                            // Same timeout translation as the online branch.
                            if (code == 0x59) {
                                pinInputListener.onTimeout();
                            } else
                                pinInputListener.onError(code);
                        }
                    });
                }
            }
        } catch (RemoteException e) {
            // Any RemoteException while starting entry puts pinMode back to 0 (online) and reports
            // -536674302.
            pinMode = CARD_EMV_NORMAL;
            e.printStackTrace();
            pinInputListener.onError(-536674302);
        }
    }


    /**
     * Turns each byte into two upper-case hex digits using the CS table; for example, {0x12, 0xAB}
     * gives "12AB". An empty array gives an empty string.
     */
    private String bytesToHex(byte[] bytes) {
        char[] chars = new char[2 * bytes.length];

        for (int j = 0; j < bytes.length; ++j) {
            int v = bytes[j] & 255;
            chars[j * 2] = CS[v >> 4 & 15];
            chars[j * 2 + 1] = CS[v & 15];
        }

        return new String(chars);
    }

    /**
     * Returns the position of c in the upper-case digit string, so '7' gives 7 and 'B' gives 11. A
     * character not in it gives (byte) -1, so callers upper-case first and must pass valid hex.
     */
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Resumes a transaction on the service with optional extra TLV data. The blocking IEMV call
     * runs on a new thread, so this method returns at once and every outcome reaches
     * onTransactionResponse. Its handler answers online and interaction-point events itself with
     * respondEvent(null), forwards the other events, and puts the recorded fallback code in place
     * of the final result. Unlike startTransaction, app selection is always forwarded to the
     * caller.
     */
    private void continueTransaction(String newTlv, final OnTransactionResponse onTransactionResponse) {
        int ftResult;
        if (onTransactionResponse == null) {
            return;
        }
        // Model 1 skips the service; 21 is reported through onEndProcess at the end of the method.
        if (ServiceManager.getDeviceModel() == 1) {
            ftResult = 21;
        } else {
            final Bundle bundle = new Bundle();
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                onTransactionResponse.onEndProcess(-536674303);
                return;
            }
            if (onTransactionResponse == null) {
                return;
            }
            // Without newTlv the bundle carries no tlvData key at all.
            if (newTlv != null) {
                bundle.putString("tlvData", newTlv);
            }
            try {
                final IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
                if (iemv == null) {
                    onTransactionResponse.onEndProcess(-536674303);
                    return;
                }
                // The return value of iemv.continueTransaction is the final result, so the call
                // runs off the caller's thread, and the handler callbacks below fire while it is
                // in progress.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int ret = iemv.continueTransaction(bundle, new IEMVEventHandler.Stub() {
                                // No online data is exchanged: the service is answered with null
                                // at once.
                                @Override
                                public void onOnlineProcess(String tlvData) throws RemoteException {
                                    //联机数据为空
                                    iemv.respondEvent(null);
                                }

                                @Override
                                public void onWaitCard(int mode) throws RemoteException {
                                    if (mode == CARD_SHOW_CARD_AGAIN) {
                                        onTransactionResponse.onSearchCardAgain();
                                    } else {
                                        onTransactionResponse.onSearchCard();
                                    }

                                }

                                @Override
                                public void onCardHolderVerify(CVMMethod cvmMethod) throws RemoteException {
                                    // CVM 1 and 4 select offline PIN with offlinePinType 0 and 1,
                                    // CVM 2 selects online PIN; the CVM code is echoed to
                                    // onPinEntry, and the next StartPinInput takes the matching
                                    // branch from pinMode. Any other CVM is answered at once with
                                    // respondEvent(null) and the caller is not told.
                                    switch (cvmMethod.getCVM()) {
                                        case 1:
                                            pinMode = 1;
                                            offlinePinType = 0;
                                            onTransactionResponse.onPinEntry(1);
                                            break;
                                        case 2:
                                            pinMode = 0;
                                            onTransactionResponse.onPinEntry(2);
                                            break;
                                        case 4:
                                            pinMode = 1;
                                            offlinePinType = 1;
                                            onTransactionResponse.onPinEntry(4);
                                            break;
                                        default:
                                            Log.e("FTSDK", "doCardHolderVerify =================== " + cvmMethod.getCVM());
                                            try {
                                                iemv.respondEvent(null);
                                            } catch (RemoteException e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                    }
                                }

                                @Override
                                public void onAppSelect(boolean b, List<CandidateAID> list) throws RemoteException {
                                    // Copies each AIDL CandidateAID field by field into the
                                    // library's CandidateAIDInfo, keeping list order, so callers
                                    // receive only the library type.
                                    List<CandidateAIDInfo> candidateAIDInfoList = new ArrayList<>();
                                    for (int j = 0; j < list.size(); j++) {
                                        CandidateAIDInfo candidateAIDInfo = new CandidateAIDInfo();
                                        candidateAIDInfo.setAppname_tag9F12(list.get(j).getAppname_tag9F12());
                                        candidateAIDInfo.setAPI_tag87(list.get(j).getAPI_tag87());
                                        candidateAIDInfo.setPpse_ASRPD_tag9F0A(list.get(j).getPpse_ASRPD_tag9F0A());
                                        candidateAIDInfo.setADF_ASRPD(list.get(j).getADF_ASRPD_tagxxxx());
                                        candidateAIDInfo.setCodeTableIndex_tag9F11(list.get(j).getCodeTableIndex_tag9F11());
                                        candidateAIDInfo.setApplicationLabel_tag50(list.get(j).getApplicationLabel_tag50());
                                        candidateAIDInfo.setDFName_tag84(list.get(j).getDFName_tag84());
                                        candidateAIDInfoList.add(candidateAIDInfo);
                                    }
                                    //应用选择,联接交互
                                    onTransactionResponse.onAppSelect(b, candidateAIDInfoList);
                                }

                                @Override
                                public void onEndProcess(int result, String resultMsg) throws RemoteException {

                                    // A recorded 0x51 or 0x52 search error takes precedence over
                                    // the result the service reports.
                                    if (fallback != 0) {
                                        onTransactionResponse.onEndProcess(fallback);
                                    } else {
                                        onTransactionResponse.onEndProcess(result);
                                    }
                                }

                                @Override
                                public void onObtainData(int tag, byte[] value, byte[] valueSys) throws RemoteException {
                                    onTransactionResponse.onObtainData(tag, value, valueSys);
                                }

                                @Override
                                public void onProcessInteractionPoint(int point) throws RemoteException {
                                    iemv.respondEvent(null);
                                }

                                @Override
                                public void onUpdateParameters(byte[] status) throws RemoteException {
                                    // Asks the caller for current amounts and answers the service
                                    // with a TLV holding both as 12 decimal digits packed two per
                                    // byte. onUpdateTransAmount must not return null.
                                    Amount amount = onTransactionResponse.onUpdateTransAmount();
                                    String vAuthAmt = String.format(Locale.US, "%012d", amount.getmAmount());
                                    String vOtherAmt = String.format(Locale.US, "%012d", amount.getmOtherAmount());
                                    Map<ITag, TLV> tlvMap = new HashMap<ITag, TLV>();
                                    TLV amountAuthorizedTLV = new TLV(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, hexToBytes(vAuthAmt));
                                    tlvMap.put(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, amountAuthorizedTLV);
                                    TLV amountOtherTLV = new TLV(PaymentTags.AMOUNT_OTHER_NUMERIC, hexToBytes(vOtherAmt));
                                    tlvMap.put(PaymentTags.AMOUNT_OTHER_NUMERIC, amountOtherTLV);
                                    String tlvData = TlvUtil.getTlvString(tlvMap);
                                    Log.e("FTSDK", "azTrans " + tlvData);
                                    iemv.respondEvent(tlvData);

                                }

                                @Override
                                public void onSendOut(int tag, byte[] value) throws RemoteException {
                                }

                                @Override
                                public void onServiceIDSelect(List<ServiceID> serviceIDList)
                                        throws RemoteException {
                                    onTransactionResponse.onServiceIDSelect(serviceIDList);
                                }

                            });


                            // Return values 0x1001 to 0x1009 become interaction points 1 to 9,
                            // reported instead of onEndProcess. Any other value strictly between
                            // 0x1000 and 0x2000 yields point 0; for example, 0x1004 gives 4 and
                            // 0x100A gives 0.
                            if (ret > 0x1000 && ret < 0x2000) {
                                Log.e("FTDEMO", "onProcessInteractionPoint:" + Integer.toHexString(ret));
                                int arg = 0;
                                switch (ret) {
                                    case 0x1001:
                                        arg = 1;
                                        break;
                                    case 0x1002:
                                        arg = 2;
                                        break;
                                    case 0x1003:
                                        arg = 3;
                                        break;
                                    case 0x1004:
                                        arg = 4;
                                        break;
                                    case 0x1005:
                                        arg = 5;
                                        break;
                                    case 0x1006:
                                        arg = 6;
                                        break;
                                    case 0x1007:
                                        arg = 7;
                                        break;
                                    case 0x1008:
                                        arg = 8;
                                        break;
                                    case 0x1009:
                                        arg = 9;
                                        break;
                                }

                                onTransactionResponse.onProcessInteractionPoint(arg);
                                return;

                            }
                            // Every other return value ends the flow, with a recorded fallback
                            // code taking precedence.
                            if (fallback != 0) {
                                onTransactionResponse.onEndProcess(fallback);
                            } else {
                                onTransactionResponse.onEndProcess(ret);
                            }

                        } catch (RemoteException e) {
                            e.printStackTrace();
                            onTransactionResponse.onEndProcess(-536674302);
                        }
                    }
                }).start();

                return;

            } catch (RemoteException e) {
                e.printStackTrace();
                onTransactionResponse.onEndProcess(-536674302);
                return;
            }
        }
        // Reached only for model 1, with the fixed result 21.
        onTransactionResponse.onEndProcess(ftResult);
        return;

    }

    /**
     * Ends the service transaction synchronously and returns the service's code: 21 for model 1,
     * -536674303 when a binder is missing and -536674302 on RemoteException.
     */
    private int endTransaction() {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        IServiceManager iServiceManager = ServiceManager
                .getServiceManager(context);
        if (iServiceManager == null) {
            return -536674303;
        }
        try {
            IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                return -536674303;
            }
            return iemv.endTransaction();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Maps a numeric code to a decimal exponent. Listed codes give 0, 1 or 3, and anything not
     * listed defaults to 2; for example, 48 gives 3, 478 gives 1 and 999 gives 2.
     */
    private int getCurrencyExponent(int value) {
        int ret = 2;
        switch (value) {
            case 48:
                ret = 3;
                break;
            case 132:
                ret = 0;
                break;
            case 152:
                ret = 0;
                break;
            case 174:
                ret = 0;
                break;
            case 262:
                ret = 0;
                break;
            case 324:
                ret = 0;
                break;
            case 352:
                ret = 0;
                break;
            case 368:
                ret = 3;
                break;
            case 392:
                ret = 0;
                break;
            case 400:
                ret = 3;
                break;
            case 410:
                ret = 0;
                break;
            case 414:
                ret = 3;
                break;
            case 434:
                ret = 3;
                break;
            case 478:
                ret = 1;
                break;
            case 512:
                ret = 3;
                break;
            case 548:
                ret = 0;
                break;
            case 600:
                ret = 0;
                break;
            case 646:
                ret = 0;
                break;
            case 704:
                ret = 0;
                break;
            case 788:
                ret = 3;
                break;
            case 800:
                ret = 0;
                break;
            case 940:
                ret = 0;
                break;
            // 950 has no break and falls into 952, which also sets 0, so the result is still 0.
            case 950:
                ret = 0;
            case 952:
                ret = 0;
                break;
            case 953:
                ret = 0;
                break;
            case 969:
                ret = 1;
                break;
            case 990:
                ret = 3;
        }
        return ret;
    }

    /**
     * Creates the singleton only when ServiceManager.checkServiceManager succeeds. Otherwise it
     * returns null without caching anything, so a later call can still succeed. The context of the
     * first successful call is kept for the life of the instance, and the class lock ensures
     * concurrent callers create it only once.
     */
    public static Emv getInstance(Context context) {
        synchronized (Emv.class) {
            if (ServiceManager.checkServiceManager(context)) {
                if (instance == null) {
                    instance = new Emv(context);
                }
                return instance;
            } else {
                return null;
            }
        }
    }

    /**
     * Turns a two-character month into one character: "01" to "09" become "1" to "9", and "10",
     * "11", "12" become "A", "B", "C". Any other text, including a wrong length, gives null.
     */
    private static String getMonthFormat(String mon) {
        if (mon.length() != 2) {
            return null;
        }
        String ret = null;
        switch (mon) {
            case "01":
                ret = "1";
                break;
            case "02":
                ret = "2";
                break;
            case "03":
                ret = "3";
                break;
            case "04":
                ret = "4";
                break;
            case "05":
                ret = "5";
                break;
            case "06":
                ret = "6";
                break;
            case "07":
                ret = "7";
                break;
            case "08":
                ret = "8";
                break;
            case "09":
                ret = "9";
                break;
            case "10":
                ret = "A";
                break;
            case "11":
                ret = "B";
                break;
            case "12":
                ret = "C";
                break;
        }
        return ret;
    }

    /**
     * Reads an Android system property by reflection on android.os.SystemProperties.get(String). A
     * non-empty value is returned as is; an empty value or any reflection failure yields
     * Build.MODEL instead.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        String systemValue;
        try {

            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getDeclaredMethod("get", String.class);
            systemValue = (String) get.invoke(null, key);
            if (!TextUtils.isEmpty(systemValue))
                return systemValue;
        } catch (Exception ex) {
            Log.e("SDK", "getSystemProperty: Unable to read system properties");
        }
        return Build.MODEL;
    }

    /**
     * Builds hex TLV text from raw tag and value bytes with BER length encoding: lengths below 128
     * use one byte, 128-255 use the prefix 0x81 plus one byte, and 256 and up use 0x82 plus two
     * bytes. For example, tag 9F02 with a 200-byte value gives "9F0281C8" followed by the value's
     * hex. A null or empty value gives an empty string.
     */
    private static String getTLVData(byte[] tag, byte[] value) {
        if (value != null) {
            byte[] len;
            int i = value.length;
            if (i > 0) {
                if (i >= 256) {
                    len = new byte[]{(byte) 0x82, (byte) ((0xFF00 & i) >> 8), (byte) (i & 0xFF)};
                } else {
                    if (i < 128) {
                        if (i > 0) {
                            len = new byte[]{(byte) (i & 0xFF)};
                        } else {
                            return "";
                        }
                    } else {
                        len = new byte[]{(byte) 0x81, (byte) (i & 0xFF)};
                    }
                }
                ByteBuffer byteBuffer = ByteBuffer.allocate(tag.length + len.length + value.length);
                byteBuffer.put(tag);
                byteBuffer.put(len);
                byteBuffer.put(value);
                return toHexString(byteBuffer.array());
            }
            return "";
        }
        return "";
    }

    /**
     * Decodes hex text two characters per byte after upper-casing, so "0a" and "0A" both give
     * 0x0A. Null or empty input gives null. The length is halved with integer division, so an odd
     * last character is dropped.
     */
    private static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * Arithmetic hex decoder used for every TLV value built here: each digit is mapped by
     * subtracting '0' or 'A' - 10. Amounts formatted with %012d pass through it, so 1234 becomes
     * "000000001234" and then the six bytes 00 00 00 00 12 34, each byte holding two decimal
     * digits. Null input throws, and an odd last character is dropped.
     */
    private byte[] hexToBytes(final String hexString) {
        final String biHex = hexString.toUpperCase();
        final int biHexLen = biHex.length() / 2;
        final byte[] bytes = new byte[biHexLen];

        int hi, lo;
        int cursor = 0;
        for (int i = 0; i < biHexLen; i++) {
            hi = biHex.charAt(cursor++);
            lo = biHex.charAt(cursor++);
            if (hi <= '9') {
                hi -= '0';
            } else {
                hi -= ('A' - 10);
            }
            if (lo <= '9') {
                lo -= '0';
            } else {
                lo -= ('A' - 10);
            }

            bytes[i] = (byte) ((hi << 4) | lo);
        }

        return bytes;
    }

    /**
     * Starts online PIN entry on the service. Timeout, block format, PAN bytes, the option flags
     * (arriving in the bypass parameter) and the working-key algorithm go in a bundle, and key
     * type and key index are packed into one int. The service call returns at once and its
     * listener relays every event unchanged to onPinEntryCallback; this method reports only setup
     * failures, via onError.
     */
    private void inputOnlinePin(final int timeout, int keyType, int keyIndex, final int pinBlockFormat, String pan, final int bypass, byte[] keyworkalg, PinpadRegion pinpadRegion, final OnPinEntryCallback onPinEntryCallback) {
        int ftResult;
        if (onPinEntryCallback == null) {
            return;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            ftResult = 21;
        } else {
            final Bundle bundle = new Bundle();
            bundle.putInt("timeout", timeout);
            bundle.putInt("pinBlockFormat", pinBlockFormat);
            // pan is hex text; a null or empty pan puts a null byte array in the bundle.
            bundle.putByteArray("formatPan", hexStringToBytes(pan));
            bundle.putInt("bypass", bypass);
            bundle.putByteArray("keyworkalg", keyworkalg);
            try {
                IServiceManager serviceManager = ServiceManager.getServiceManager(context);
                if (serviceManager == null) {
                    onPinEntryCallback.onError(-536674303);
                    return;
                }
                final IEMV iemv = IEMV.Stub.asInterface(serviceManager.getEmv());
                if (iemv == null) {
                    onPinEntryCallback.onError(-536674303);
                    return;
                }
                // Key selector is (keyType << 8) | keyIndex; for example, key type 2 and index 5
                // give 0x205. keyIndex has to fit in eight bits to stay clear of the type.
                iemv.inputOnlinePin((keyType << 8) | keyIndex, bundle, pinpadRegion, new IPinEntryListener.Stub() {

                    @Override
                    public void onKeyDown(int currLen, int timeOut)
                            throws RemoteException {
                        onPinEntryCallback.onKeyDown(currLen, timeOut);
                    }

                    @Override
                    public void onConfirm(byte[] pinBlock) throws RemoteException {
                        onPinEntryCallback.onConfirm(pinBlock);
                    }

                    @Override
                    public void onCancel() throws RemoteException {
                        onPinEntryCallback.onCancel();
                    }

                    @Override
                    public void onError(int code) throws RemoteException {
                        onPinEntryCallback.onError(code);
                    }
                });
                return;
            } catch (RemoteException e) {
                e.printStackTrace();
                ftResult = -536674302;
            }
        }
        // Reached only for model 1 (21) or a RemoteException (-536674302).
        onPinEntryCallback.onError(ftResult);
    }

    /**
     * Rotates the string left by index characters using three reversals. For example, with
     * "ABCDEF" and index 2, "AB" reverses to "BA" and "CDEF" to "FEDC"; joined, "BAFEDC" reverses
     * to "CDEFAB". index must be between 0 and the string length.
     */
    private static String leftMoveIndex(String in, int index) {

        String tmp1 = in.substring(0x00, index);
        String tmp2 = in.substring(index);

        String tmp3 = reChange(tmp1);
        String tmp4 = reChange(tmp2);
        String tmp5 = tmp3 + tmp4;

        return reChange(tmp5);
    }

    /**
     * Reverses the characters by swapping pairs from both ends toward the middle; the middle
     * character of an odd-length string stays where it is.
     */
    private static String reChange(String in) {
        char a[] = in.toCharArray();
        int length = a.length;

        for (int i = 0x00; i < a.length / 2; i++) {
            char c = a[i];
            a[i] = a[length - 1 - i];
            a[length - 1 - i] = c;
        }
        return String.valueOf(a);
    }

    private void setTransCardtype(int transCardtype) {
        this.transCardtype = transCardtype;
    }

    /**
     * Starts a transaction. It clears the card type and fallback code, records the requested card
     * kinds for searchCard, builds the initial TLV string and runs the blocking IEMV
     * startTransaction on a new thread, so every outcome reaches onTransactionResponse. The event
     * handler mirrors continueTransaction's, except that app selection reaches the caller only
     * when the request enables it.
     */
    private void startTransaction(Amount amount, TransRequest transRequest, final OnTransactionResponse onTransactionResponse) {
        if (onTransactionResponse == null) {
            return;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            onTransactionResponse.onEndProcess(21);
            return;
        }
        final Map<ITag, TLV> tlvMap = new HashMap<>();
        // Cleared before the service lookup, so even a start that fails right after leaves card
        // type and fallback at 0.
        setTransCardtype(0);
        fallback = 0;
        IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
        if (iServiceManager == null) {
            onTransactionResponse.onEndProcess(-536674303);
            return;
        }

        if (onTransactionResponse == null || transRequest == null) {
            return;
        }
        cardTypeSupport = transRequest.getCardType();
        String vAuthAmt = "";
        String vOtherAmt = "";
        // Amounts are included only when given. Each is formatted as 12 decimal digits and packed
        // two per byte; for example, 500 becomes 00 00 00 00 05 00.
        if (amount != null) {
            vAuthAmt = String.format(Locale.US, "%012d", amount.getmAmount());
            vOtherAmt = String.format(Locale.US, "%012d", amount.getmOtherAmount());
            Log.e("FTSDK", "azAmount " + vAuthAmt);

            TLV amountAuthorizedTLV = new TLV(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, hexToBytes(vAuthAmt));
            tlvMap.put(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, amountAuthorizedTLV);

            TLV amountOtherTLV = new TLV(PaymentTags.AMOUNT_OTHER_NUMERIC, hexToBytes(vOtherAmt));
            tlvMap.put(PaymentTags.AMOUNT_OTHER_NUMERIC, amountOtherTLV);
        }

        // Transaction type as two decimal digits packed into one byte; for example, 9 becomes "09"
        // and then the byte 0x09.
        String vTransType = String.format(Locale.US, "%02d", transRequest.getmTransType());
        Log.e("FTSDK", "azTransType " + vTransType);
        TLV transTypeTLV = new TLV(PaymentTags.TRANSACTION_TYPE, hexToBytes(vTransType));
        tlvMap.put(PaymentTags.TRANSACTION_TYPE, transTypeTLV);

        if (transRequest.getmCurrencyCode() != null) {
            // The currency code is taken as hex text from the request and packed without
            // reformatting.
            TLV CurrencyCodeTLV = new TLV(PaymentTags.TRANSACTION_CURRENCY_CODE, hexToBytes(transRequest.getmCurrencyCode()));
            tlvMap.put(PaymentTags.TRANSACTION_CURRENCY_CODE, CurrencyCodeTLV);
        }


        // This flag is inverted: service-code processing on sends 00 and off sends 01, whereas for
        // the two flags below true sends 01.
        String magTransFallbackFlag = transRequest.isMagTransServiceCodeProcess() ? "00" : "01";
        TLV ftMagTransFallbackFlagTLV = new TLV(PaymentTags.FT_MAG_TRAMS_FALLBACK_FLAG, hexToBytes(magTransFallbackFlag));
        tlvMap.put(PaymentTags.FT_MAG_TRAMS_FALLBACK_FLAG, ftMagTransFallbackFlagTLV);

        String magQuickPass = transRequest.isMagTransQuickPass() ? "01" : "00";
        TLV ftMagQuickPassFlagTLV = new TLV(PaymentTags.FT_MAG_QUICK_PASS, hexToBytes(magQuickPass));
        tlvMap.put(PaymentTags.FT_MAG_QUICK_PASS, ftMagQuickPassFlagTLV);

        String verifyPinSkipFlag = "00";
        if (transRequest.isVerifyPinSkip()) {
            verifyPinSkipFlag = "01";
        }
        TLV ftVerifyPinSkipFlagTLV = new TLV(PaymentTags.FT_VERIFY_PIN_SKIP, hexToBytes(verifyPinSkipFlag));
        tlvMap.put(PaymentTags.FT_VERIFY_PIN_SKIP, ftVerifyPinSkipFlagTLV);

        // The map is serialised first, and any caller-supplied TLV text is appended unchanged
        // after it.
        String tlvData = TlvUtil.getTlvString(tlvMap);

        if (transRequest.getAdditionalTlvData() != null) {
            tlvData += transRequest.getAdditionalTlvData();
        }

        Log.e("FTSDK", "azTrans " + tlvData);
        try {

            // Each boolean key is copied directly from the matching TransRequest callback switch;
            // the timeout comes from getMaxTimeoutEMVThreadWait.
            Bundle bundle = new Bundle();
            bundle.putInt("timeout", transRequest.getMaxTimeoutEMVThreadWait());
            bundle.putString("tlvData", tlvData);
            bundle.putBoolean("finalSelect", transRequest.isFinalSelectCallback());
            bundle.putBoolean("getProcessOption", transRequest.isGetProcessOptionCallback());
            bundle.putBoolean("readRecord", transRequest.isReadRecordCallback());
            bundle.putBoolean("offlineDataAuthentication", transRequest.isOfflineDataAuthenticationCallback());
            bundle.putBoolean("processLimit", transRequest.isProcessLimitCallback());
            bundle.putBoolean("cardHolderVerify", transRequest.isCardHolderVerfyCallback());
            bundle.putBoolean("terminalRiskManage", transRequest.isTerminalRiskCallback());
            bundle.putBoolean("terminalActionAnalysis", transRequest.isTerminalActionAnalysisCallback());
            bundle.putBoolean("issuerAuthentication", transRequest.isIssuerAuthenticationCallback());
            final IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                onTransactionResponse.onEndProcess(-536674303);
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        int ret = iemv.startTransaction(bundle, new IEMVEventHandler.Stub() {
                            @Override
                            public void onSendOut(int i, byte[] bytes) throws RemoteException {

                            }

                            @Override
                            public void onOnlineProcess(String tlvData) throws RemoteException {
                                //联机数据为空
                                iemv.respondEvent(null);
                            }

                            @Override
                            public void onWaitCard(int mode) throws RemoteException {
                                if (mode == CARD_SHOW_CARD_AGAIN) {
                                    onTransactionResponse.onSearchCardAgain();
                                } else {
                                    onTransactionResponse.onSearchCard();
                                }

                            }

                            @Override
                            public void onCardHolderVerify(CVMMethod cvmMethod) throws RemoteException {
                                switch (cvmMethod.getCVM()) {
                                    case 1:
                                        pinMode = 1;
                                        offlinePinType = 0;
                                        onTransactionResponse.onPinEntry(1);
                                        break;
                                    case 2:
                                        pinMode = 0;
                                        onTransactionResponse.onPinEntry(2);
                                        break;
                                    case 4:
                                        pinMode = 1;
                                        offlinePinType = 1;
                                        onTransactionResponse.onPinEntry(4);
                                        break;
                                    default:
                                        Log.e("FTSDK", "doCardHolderVerify =================== " + cvmMethod.getCVM());
                                        try {
                                            iemv.respondEvent(null);
                                        } catch (RemoteException e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                }
                            }

                            @Override
                            public void onAppSelect(boolean b, List<CandidateAID> list) throws RemoteException {
                                if (transRequest.isEnableAppSelectCallback()) {
                                    List<CandidateAIDInfo> candidateAIDInfoList = new ArrayList<>();
                                    for (int j = 0; j < list.size(); j++) {
                                        CandidateAIDInfo candidateAIDInfo = new CandidateAIDInfo();
                                        candidateAIDInfo.setAppname_tag9F12(list.get(j).getAppname_tag9F12());
                                        candidateAIDInfo.setAPI_tag87(list.get(j).getAPI_tag87());
                                        candidateAIDInfo.setPpse_ASRPD_tag9F0A(list.get(j).getPpse_ASRPD_tag9F0A());
                                        candidateAIDInfo.setADF_ASRPD(list.get(j).getADF_ASRPD_tagxxxx());
                                        candidateAIDInfo.setCodeTableIndex_tag9F11(list.get(j).getCodeTableIndex_tag9F11());
                                        candidateAIDInfo.setApplicationLabel_tag50(list.get(j).getApplicationLabel_tag50());
                                        candidateAIDInfo.setDFName_tag84(list.get(j).getDFName_tag84());
                                        candidateAIDInfoList.add(candidateAIDInfo);
                                    }
                                    //应用选择,联接交互
                                    onTransactionResponse.onAppSelect(b, candidateAIDInfoList);
                                } else {
                                    // With the callback disabled, the handler answers the
                                    // selection itself with a fixed TLV string and the caller
                                    // never sees the candidates.
                                    iemv.respondEvent("1F660100");
                                }

                            }


                            @Override
                            public void onEndProcess(int result, String resultMsg) throws RemoteException {

                                // Same fallback precedence as in continueTransaction.
                                if (fallback != 0) {
                                    onTransactionResponse.onEndProcess(fallback);
                                } else {
                                    onTransactionResponse.onEndProcess(result);
                                }
                            }

                            @Override
                            public void onObtainData(int tag, byte[] value, byte[] valueSys) throws RemoteException {
                                onTransactionResponse.onObtainData(tag, value, valueSys);
                            }

                            @Override
                            public void onProcessInteractionPoint(int point) throws RemoteException {
                                iemv.respondEvent(null);
                            }

                            @Override
                            public void onUpdateParameters(byte[] status) throws RemoteException {
                                Amount amount = onTransactionResponse.onUpdateTransAmount();
                                String vAuthAmt = String.format(Locale.US, "%012d", amount.getmAmount());
                                String vOtherAmt = String.format(Locale.US, "%012d", amount.getmOtherAmount());
                                final Map<ITag, TLV> tlvMap = new HashMap<>();
                                TLV amountAuthorizedTLV = new TLV(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, hexToBytes(vAuthAmt));
                                tlvMap.put(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, amountAuthorizedTLV);
                                TLV amountOtherTLV = new TLV(PaymentTags.AMOUNT_OTHER_NUMERIC, hexToBytes(vOtherAmt));
                                tlvMap.put(PaymentTags.AMOUNT_OTHER_NUMERIC, amountOtherTLV);
                                String tlvData = TlvUtil.getTlvString(tlvMap);
                                Log.e("FTSDK", "azTrans " + tlvData);
                                iemv.respondEvent(tlvData);

                            }

                            @Override
                            public void onServiceIDSelect(List<ServiceID> serviceIDList)
                                    throws RemoteException {
                                onTransactionResponse.onServiceIDSelect(serviceIDList);
                            }

                        });

                        // Same interaction-point mapping as continueTransaction: 0x1001 to 0x1009
                        // give 1 to 9, other values in the range give 0, and onEndProcess is
                        // skipped.
                        if (ret > 0x1000 && ret < 0x2000) {
                            Log.e("FTDEMO", "onProcessInteractionPoint:" + Integer.toHexString(ret));
                            int arg = 0;
                            switch (ret) {
                                case 0x1001:
                                    arg = 1;
                                    break;
                                case 0x1002:
                                    arg = 2;
                                    break;
                                case 0x1003:
                                    arg = 3;
                                    break;
                                case 0x1004:
                                    arg = 4;
                                    break;
                                case 0x1005:
                                    arg = 5;
                                    break;
                                case 0x1006:
                                    arg = 6;
                                    break;
                                case 0x1007:
                                    arg = 7;
                                    break;
                                case 0x1008:
                                    arg = 8;
                                    break;
                                case 0x1009:
                                    arg = 9;
                                    break;
                            }

                            onTransactionResponse.onProcessInteractionPoint(arg);
                            return;

                        }
                        if (fallback != 0) {
                            onTransactionResponse.onEndProcess(fallback);
                        } else {
                            onTransactionResponse.onEndProcess(ret);
                        }

                    } catch (RemoteException e) {
                        e.printStackTrace();
                        onTransactionResponse.onEndProcess(-536674302);
                    }
                }
            }).start();

        } catch (RemoteException e) {
            e.printStackTrace();
            onTransactionResponse.onEndProcess(-536674302);
            return;
        }
    }

    /**
     * Debug switch used for model 1, reached through the F100 service manager's system insider.
     * Returns -1 when either binder is missing or a RemoteException occurs.
     */
    private int switchDebug_F100(int debug_cfg) {
        try {
            IServiceManagerF100 iServiceManagerF100 = ServiceManager.getServiceManagerF100(context);
            if (iServiceManagerF100 == null) {
                return -1;
            }

            ISystemInsiderF100 systemInsiderF100 = ISystemInsiderF100.Stub.asInterface(iServiceManagerF100.getSystemInsider());
            if (systemInsiderF100 == null) {
                return -1;
            }
            return systemInsiderF100.switchDebug(debug_cfg);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Debug switch used for every other model, reached through IEMV, with the same -1 failure
     * result.
     */
    private int switchDebug_F200(int debug_cfg) {
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -1;
            }

            IEMV iEMV = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iEMV == null) {
                return -1;
            }
            return iEMV.switchDebug(debug_cfg);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns the hex text of the value that follows the first occurrence of key. The search is a
     * case-insensitive substring search over the whole text, and the length field is read right
     * after the match. For example, "9F0206000000001234" with key "9F02" reads length 06 and
     * returns "000000001234". An absent key gives null, and a first length byte of 0x80 or above
     * other than 0x81 or 0x82 gives an empty value.
     */
    private String tlvFindGetData(String tlv, String key) {
        if (tlv == null && key == null) {
            return null;
        }
        String tlv1 = tlv;
        String key1 = key;
        int result = tlv1.toUpperCase().indexOf(key1.toUpperCase());
        if (result == -1) {
            return null;
        }
        int value_len;
        int index = result + key.length();
        byte[] parameter_temp = hexStringToBytes(tlv.substring(index, index + 2));
        // BER length: one byte below 0x80, otherwise 0x81/0x82 followed by one or two length bytes
        int lenByte = parameter_temp[0] & 0xFF;
        if (lenByte < 0x80) {
            value_len = lenByte;
            index = index + 2;
        } else {
            if (lenByte == 0x81) {
                parameter_temp = hexStringToBytes(tlv.substring(index + 2, index + 4));
                value_len = parameter_temp[0] & 0xFF;
                index = index + 2 + 2;
            } else if (lenByte == 0x82) {
                parameter_temp = hexStringToBytes(tlv.substring(index + 2, index + 6));
                // Two length bytes, big-endian; for example, 82 01 2C gives 300.
                value_len = ((parameter_temp[0] & 0xFF) << 8) | (parameter_temp[1] & 0xFF);
                index = index + 2 + 4;
            } else {
                value_len = 0;
                index = index + 2;
            }
        }
        // value_len counts bytes, so twice as many hex characters are taken, and the text must
        // contain them all.
        final String data = tlv.substring(index, index + (value_len * 2));

        return data;
    }

    /**
     * Null or empty gives an empty string; otherwise every byte becomes two upper-case digits. For
     * example, the bytes of "00" (0x30 0x30) give "3030".
     */
    private static String toHexString(byte... value) {
        if (value == null || value.length == 0) {
            return "";
        }
        return toHexString(value, 0, value.length);
    }


    /**
     * Encodes length bytes starting at offset; offset and length must lie within the array.
     */
    private static String toHexString(byte[] value, int offset, int length) {
        char[] chs = new char[2 * length];
        for (int i = offset, j = 0; i < offset + length; i++) {
            byte b = value[i];
            chs[j++] = HEX[(b >> 4) & 0x0F];
            chs[j++] = HEX[b & 0x0F];
        }
        return new String(chs);
    }

    /**
     * Starts offline PIN verification on the service with the given pin type, timeout and option
     * flags (the bypass parameter carries the full flags value). Events are relayed unchanged;
     * onConfirm carries the card's status bytes, which InternalStartPinInput checks. As with
     * online entry, only setup failures are reported here.
     */
    private void verifyOfflinePin(final int timeout, int pinType, final int bypass, PinpadRegion pinpadRegion, final OnPinEntryCallback onPinEntryCallback) {
        int ftResult;
        if (onPinEntryCallback == null) {
            return;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            ftResult = 21;
        } else {
            final Bundle bundle = new Bundle();
            bundle.putInt("timeout", timeout);
            bundle.putInt("bypass", bypass);
            try {
                IServiceManager serviceManager = ServiceManager.getServiceManager(context);
                if (serviceManager == null) {
                    onPinEntryCallback.onError(-536674303);
                    return;
                }
                final IEMV iemv = IEMV.Stub.asInterface(serviceManager.getEmv());
                if (iemv == null) {
                    onPinEntryCallback.onError(-536674303);
                    return;
                }
                iemv.verifyOfflinePin(pinType, bundle, pinpadRegion, new IPinEntryListener.Stub() {
                    @Override
                    public void onKeyDown(int type, int value) throws RemoteException {
                        onPinEntryCallback.onKeyDown(type, value);
                    }

                    @Override
                    public void onConfirm(byte[] data) throws RemoteException {
                        onPinEntryCallback.onConfirm(data);
                    }

                    @Override
                    public void onCancel() throws RemoteException {
                        onPinEntryCallback.onCancel();
                    }

                    @Override
                    public void onError(int errcode) throws RemoteException {
                        onPinEntryCallback.onError(errcode);
                    }
                });
                return;


            } catch (RemoteException e) {
                e.printStackTrace();
                ftResult = -536674302;
            }
        }
        // Reached only for model 1 (21) or a RemoteException (-536674302).
        onPinEntryCallback.onError(ftResult);
    }

    /**
     * Public PIN entry that passes no region callback to PinSeting.getSafeKeyboard. A null
     * listener is ignored and model 1 gets onError(21). pinMode, set by the last
     * onCardHolderVerify or by setPinMode, decides between online and offline entry.
     */
    public void StartPinInput(PinSeting seting, OnPinInputListener pinInputListener) {
        if (pinInputListener == null) {
            return;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            pinInputListener.onError(21);
            return;
        }
        InternalStartPinInput(seting, pinInputListener, null);

    }

    /**
     * Same as the two-argument form, but hands getRegionCallBack to PinSeting.getSafeKeyboard to
     * obtain the keypad region.
     */
    public void StartPinInput(PinSeting seting, OnPinInputListener pinInputListener, GetRegionCallBack getRegionCallBack) {
        if (pinInputListener == null) {
            return;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            pinInputListener.onError(21);
            return;
        }
        InternalStartPinInput(seting, pinInputListener, getRegionCallBack);
    }

    /**
     * 获取卡片数据.
     * @param key 标签
     */
    public String getCardData(String key) {
        // Returns null for model 1, a missing binder, a null key or a RemoteException; otherwise
        // returns the service's answer unchanged.
        if (ServiceManager.getDeviceModel() == 1) {
            return null;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return null;
            }
            IEMV iemv = IEMV.Stub.asInterface(serviceManager.getEmv());
            if (iemv == null) {
                return null;
            }
            if (key == null) {
                return null;
            }
            return iemv.getCardData(key);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据设备序列号与系统属性,返回终端序列号.
     */
    public String getDefaultIFDSerial() {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return null;
            }
            IDevice iDevice = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (iDevice == null) {
                return null;
            }
            String serialNo = iDevice.getSerialNumber();
            if (serialNo == null) {
                return null;
            }
            // Serials starting with BLUE lose their first seven characters; for example, a
            // 15-character serial yields its last eight.
            String subBSV = "BLUE";
            if (subBSV.regionMatches(0, serialNo, 0, subBSV.length())) {
                return serialNo.substring(7);
            } else {
                subBSV = "V7";
                if (subBSV.regionMatches(0, serialNo, 0, subBSV.length())) {
                    // For V7 serials the result is character 5, then the month code from
                    // characters 6-7, then everything from index 8; for example, "V7ABC31112345"
                    // gives "3B12345". A pair that is not a month makes getMonthFormat return
                    // null, which string concatenation writes as the text null.
                    String beginSubSdk = serialNo.substring(5, 5 + 1) + getMonthFormat(serialNo.substring(6, 6 + 2));
                    return beginSubSdk + serialNo.substring(8);
                } else {
                    String model = getSystemProperty("ro.product.model", "null");
                    if (model == null) {
                        return null;
                    }
                    // For the three listed models, a 15-character serial with a matching
                    // three-letter prefix is reduced as in the V7 case but shifted by one:
                    // character 6, the month code from 7-8, then the rest from 9.
                    if (model.equals("F20") || model.equals("F300") || model.equals("F600")) {
                        if (serialNo.length() == 15 && ("F20".equals(serialNo.substring(0, 3)) || "F30".equals(serialNo.substring(0, 3)) || "F60".equals(serialNo.substring(0, 3)))) {
                            String beginSubSdk = serialNo.substring(6, 6 + 1) + getMonthFormat(serialNo.substring(7, 7 + 2));
                            return beginSubSdk + serialNo.substring(9);
                        } else {
                            // Otherwise only a 16-character serial with '2' at index 5 is
                            // accepted. It keeps character 6 and the month code from 7-8, skips
                            // index 9 and continues from 10.
                            if (serialNo.length() != 16) {
                                return null;
                            }
                            String s = "2";
                            if (!s.equals(serialNo.substring(5, 5 + 1))) {
                                return null;
                            }
                            String beginSubSdk = serialNo.substring(6, 6 + 1) + getMonthFormat(serialNo.substring(7, 7 + 2));
                            return beginSubSdk + serialNo.substring(10);
                        }
                    } else {
                        // Any other model keeps the last eight characters, or gets null if the
                        // serial is shorter than eight.
                        if (serialNo.length() < 8) {
                            return null;
                        }
                        return serialNo.substring(serialNo.length() - 8);
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public byte getPinMode() {
        return pinMode;
    }

    /**
     * Lets a caller choose the branch directly before StartPinInput: 0 for online entry, any other
     * value for offline.
     */
    public void setPinMode(byte pinMode) {
        this.pinMode = pinMode;
    }


    /**
     * Reads one tag's value into the caller's buffer. The tag number becomes lower-case hex
     * (0x9F02 gives "9f02"), the service returns TLV text, and tlvFindGetData extracts just the
     * value bytes. value must be large enough for the value, and valueLen needs at least one slot.
     * The lock on this instance serialises the call with the other TLV readers.
     */
    public void getTLV(int tag, byte[] value, int[] valueLen) {
        synchronized (this) {
            String resultTlv;
            // Model 1 returns before valueLen[0] is cleared, leaving whatever the caller put
            // there; every later failure leaves it at 0.
            if (ServiceManager.getDeviceModel() == 1) {
                return;
            }
            valueLen[0] = 0;
            Log.d("FTSDK", "getTLV :" + tag);
            if (value == null) {
                return;
            }
            try {
                IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
                if (iServiceManager == null) {
                    return;
                }
                IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
                if (iemv == null) {
                    return;
                }
                String tagName = Integer.toHexString(tag);
                resultTlv = iemv.getTlvList(tagName);
                if (resultTlv == null) {
                    return;
                }
                // Matching ignores case, so the lower-case tag name still finds upper-case service
                // text.
                resultTlv = tlvFindGetData(resultTlv, tagName);
                if (resultTlv == null) {
                    return;
                }
                Log.d("FTSDK", "getTLV result:" + resultTlv);
            } catch (RemoteException e) {
                return;
            }
            byte[] _result = hexStringToBytes(resultTlv);
            if (_result == null) {
                return;
            }
            System.arraycopy(_result, 0, value, 0, _result.length);
            valueLen[0] = _result.length;
        }
    }

    /**
     * Unlike the int form, copies the whole returned TLV text as bytes, tag and length included,
     * not just the value. A null or empty result leaves valueLen[0] at 0, and value must hold the
     * full response.
     */
    public void getTLV(String tag, byte[] value, int[] valueLen) {
        synchronized (this) {
            String resultTlv;
            if (ServiceManager.getDeviceModel() == 1) {
                return;
            }
            valueLen[0] = 0;
            if (value == null) {
                return;
            }
            Log.d("FTSDK", "getTLV :" + tag);
            try {
                IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
                if (iServiceManager == null) {
                    Log.d("FTSDK", "iServiceManager = null");
                    return;
                }
                IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
                if (iemv == null) {
                    Log.d("FTSDK", "iemv = null");
                    return;
                }

                resultTlv = iemv.getTlvList(tag);
                if (resultTlv == null) {
                    Log.d("FTSDK", "result = null");
                    return;
                }
                if (resultTlv.length() == 0) {
                    Log.d("FTSDK", "result.length() == 0");
                    return;
                } else {
                    Log.d("FTSDK", "getTLV result:" + resultTlv);
                }
            } catch (RemoteException e) {
                return;
            }
            byte[] tlvData = hexStringToBytes(resultTlv);
            System.arraycopy(tlvData, 0, value, 0, tlvData.length);
            valueLen[0] = tlvData.length;
        }
    }


    /**
     * Returns the service's raw TLV hex text for a tag list. It gives null for model 1, a missing
     * binder or a null tagList; after a RemoteException result stays null.
     */
    public String getTlvList(String tagList) {
        synchronized (this) {
            Log.d("FTSDK", "getTlvList :" + tagList);
            String result = null;
            int model = ServiceManager.getDeviceModel();
            if (model == 1) {
                return null;
            }
            try {
                IServiceManager serviceManager = ServiceManager.getServiceManager(context);
                if (serviceManager == null) {
                    return null;
                }
                IEMV iemv = IEMV.Stub.asInterface(serviceManager.getEmv());
                if (iemv == null) {
                    return null;
                }
                if (tagList == null) {
                    return null;
                }
                result = iemv.getTlvList(tagList);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            Log.d("FTSDK", "result :" + result);
            return result;
        }
    }

    /**
     * Returns 0, 1, 2 or 8, as set by the start calls and searchCard.
     */
    public int getTransCardtype() {
        return transCardtype;
    }

    /**
     * Passes through the service's initPinEntry text; null for model 1, a missing binder or a
     * RemoteException.
     */
    public String initPinEntry() {
        if (ServiceManager.getDeviceModel() == 1) {
            return null;
        }
        IServiceManager iServiceManager;
        try {
            iServiceManager = ServiceManager
                    .getServiceManager(context);
            if (iServiceManager == null) {
                return null;
            }
            IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                return null;
            }
            return iemv.initPinEntry();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Copies a CAPublicKeyInfo into the service's CAPublicKey and forwards the operation. With
     * operateind 2 no fields are copied, so key may be null and an empty CAPublicKey is sent; any
     * other operateind needs a non-null key.
     */
    public int manageCAPubKey(int operateind, CAPublicKeyInfo key) {

        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        CAPublicKey cAPublicKey = new CAPublicKey();
        if (operateind != 2) {
            cAPublicKey.setAlg(key.getAlg());
            cAPublicKey.setDigest(key.getDigest());
            cAPublicKey.setDigestFlag(key.getDigestFlag());
            cAPublicKey.setExpDate(key.getExpDate());
            cAPublicKey.setExponent(key.getExponent());
            cAPublicKey.setIndex(key.getIndex());
            cAPublicKey.setPubKey(key.getPubKey());
            cAPublicKey.setRid(key.getRid());

        }
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -536674303;
            }
            IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                return -536674303;
            }
            return iemv.manageCAPubKey(operateind, cAPublicKey);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }


    /**
     * Forwards operateind and the raw bytes unchanged and returns the service's code, with the
     * usual 21, -536674303 and -536674302 results.
     */
    public int manageDRL(int operateind, byte[] appParam) {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }

        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -536674303;
            }
            IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                return -536674303;
            }
            return iemv.manageDRL(operateind, appParam);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }


    /**
     * Thin pass-through of contact application parameters; the bytes are not parsed here.
     */
    public int manageEmvAppParameters(int operateind, byte[] appParam) {

        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }

        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -536674303;
            }
            IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                return -536674303;
            }
            return iemv.manageEmvAppParameters(operateind, appParam);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Thin pass-through of contactless application parameters, with the same result codes.
     */
    public int manageEmvclAppParameters(int operateInd, byte[] appParam) {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }

        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -536674303;
            }
            IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                return -536674303;
            }
            return iemv.manageEmvclAppParameters(operateInd, appParam);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Forwards operateInd and the raw bytes unchanged, with the same result codes.
     */
    public int managePRmacq(int operateInd, byte[] appParam) {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -536674303;
            }
            IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                return -536674303;
            }
            return iemv.managePRmacq(operateInd, appParam);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }


    /**
     * Answers a pending service event from outside, as the handlers above do internally with
     * respondEvent; returns the service's code.
     */
    public int respondEvent(String tlvData) {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -536674303;
            }
            IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                return -536674303;
            }
            return iemv.respondEvent(tlvData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Beeps, then asks the service to detect a card within timeout, enabling card kinds from
     * cardTypeSupport. The listener stores the card type (1 inserted, 2 tapped, 8 swiped) before
     * calling onSuccess, so getTransCardtype and PIN entry see it, and it records fallback error
     * codes. Setup failures go to onError.
     */
    public void searchCard(int timeout, final OnSearchCardCallback onSearchCardCallback) {
        int ftResult;
        if (onSearchCardCallback == null) {
            return;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            ftResult = 21;
        } else {
            final Bundle bundle = new Bundle();
            // Cleared per search, so only this search's error can override the end result.
            fallback = 0;
            try {
                IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
                if (iServiceManager == null) {
                    onSearchCardCallback.onError(-536674303);
                    return;
                }
                IBuzzer buzzer = IBuzzer.Stub.asInterface(iServiceManager.getBuzzer());
                if (buzzer == null) {
                    onSearchCardCallback.onError(-536674303);
                    return;
                }
                buzzer.beep(1, 0, 200, 0);

                bundle.putInt("timeout", timeout);
                // For example, cardTypeSupport 3 enables IC and RF but not magnetic, and 11
                // enables all three. When it is 0 none of the three keys is sent.
                if (cardTypeSupport != 0) {
                    if ((cardTypeSupport & 1) == 1) {
                        bundle.putBoolean("supportICCard", true);
                    } else {
                        bundle.putBoolean("supportICCard", false);
                    }
                    if ((cardTypeSupport & 2) == 2) {
                        bundle.putBoolean("supportRFCard", true);
                    } else {
                        bundle.putBoolean("supportRFCard", false);
                    }
                    if ((cardTypeSupport & 8) == 8) {
                        bundle.putBoolean("supportMagCard", true);
                    } else {
                        bundle.putBoolean("supportMagCard", false);
                    }
                }
                final IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
                if (iemv == null) {
                    onSearchCardCallback.onError(-536674303);
                    return;
                }
                iemv.searchCard(bundle, new ISearchCardListener.Stub() {

                    @Override
                    public void onCardInsert() throws RemoteException {
                        setTransCardtype(1);
                        onSearchCardCallback.onSuccess(1, null);
                    }

                    @Override
                    public void onCardSwiped(Bundle track) throws RemoteException {
                        TrackData trackData = new TrackData();
                        try {
                            //1磁道
                            byte[] byteArray = track.getByteArray("TRACK1");
                            // Each track array starts with a two-byte big-endian status followed
                            // by the track text in GB18030. A missing array, or one shorter than
                            // two bytes or holding only the status, gives null data. Track 1
                            // records its status whenever two bytes are present.
                            if (byteArray != null && byteArray.length >= 2) {
                                trackData.setTrack1errode(((byteArray[0] & 0xFF) << 8) | (byteArray[1] & 0xFF));
                                if (byteArray.length - 2 > 0) {
                                    byte[] bytes = new byte[byteArray.length - 2];
                                    System.arraycopy(byteArray, 2, bytes, 0, byteArray.length - 2);
                                    trackData.setTrack1Data(new String(bytes, "gb18030"));
                                } else
                                    trackData.setTrack1Data(null);
                            } else {
                                trackData.setTrack1Data(null);
                            }
                            //2磁道
                            byte[] track2Bytearray = track.getByteArray("TRACK2");
                            // Tracks 2 and 3 record their status only when text follows it.
                            if (track2Bytearray != null && track2Bytearray.length >= 2) {
                                if (track2Bytearray.length - 2 > 0) {
                                    byte[] track2bytes = new byte[track2Bytearray.length - 2];
                                    trackData.setTrack2errode(((track2Bytearray[0] & 0xFF) << 8) | (track2Bytearray[1] & 0xFF));
                                    System.arraycopy(track2Bytearray, 2, track2bytes, 0, track2Bytearray.length - 2);
                                    trackData.setTrack2Data(new String(track2bytes, "gb18030"));
                                } else
                                    trackData.setTrack2Data(null);
                            } else {
                                trackData.setTrack2Data(null);

                            }
                            //3磁道
                            byte[] track3Bytearray = track.getByteArray("TRACK3");
                            if (track3Bytearray != null && track3Bytearray.length >= 2) {
                                if (track3Bytearray.length - 2 > 0) {
                                    byte[] track3bytes = new byte[track3Bytearray.length - 2];
                                    trackData.setTrack3errode(((track3Bytearray[0] & 0xFF) << 8) | (track3Bytearray[1] & 0xFF));
                                    System.arraycopy(track3Bytearray, 2, track3bytes, 0, track3Bytearray.length - 2);
                                    trackData.setTrack3Data(new String(track3bytes, "gb18030"));
                                } else
                                    trackData.setTrack3Data(null);
                            } else {
                                trackData.setTrack3Data(null);

                            }

                            // The type is stored only after all three tracks decode; any failure
                            // goes to onError(-536674301) instead.
                            setTransCardtype(8);
                            onSearchCardCallback.onSuccess(8, trackData);
                        } catch (Exception e) {
                            onSearchCardCallback.onError(-536674301);
                            return;
                        }
                    }

                    @Override
                    public void onCardTapped() throws RemoteException {
                        setTransCardtype(2);
                        onSearchCardCallback.onSuccess(2, null);
                    }

                    @Override
                    public void onError(int code) throws RemoteException {
                        // 0x51 and 0x52 are kept in fallback and later replace the final
                        // transaction result.
                        if (code == 0x51 || code == 0x52) {
                            fallback = code;
                        }
                        // After a show-card-again request, error 89 also sets tag 1F70 to 01
                        // before the error is relayed.
                        if (isSearchCardAgain == 1 && code == 89) {
                            if (iemv != null) {
                                iemv.setTLV("1F70", "01");
                            }
                        }
                        onSearchCardCallback.onError(code);
                    }
                });

                return;

            } catch (RemoteException e) {
                e.printStackTrace();
                ftResult = -536674302;
            }
        }
        onSearchCardCallback.onError(ftResult);
        return;

    }


    /**
     * Forwards operateind and the list bytes unchanged, with the usual result codes.
     */
    public int setCRL(int operateind, byte[] crl) {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }

        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -536674303;
            }
            IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                return -536674303;
            }
            return iemv.setCRL(operateind, crl);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    public int setDefaultAppParameters(byte[] appParam) {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }

        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -536674303;
            }
            IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                return -536674303;
            }
            // Sends the ICS flags of a freshly built ICSparameter before the app parameters. Only
            // the setDefaultAppParameters code is returned; the setICS result is not checked.
            // Calling this after setICS therefore sends these ICS values again.
            ICSparameter icSparameter = new ICSparameter();
            ICS ics = new ICS();
            ics.setSupportPSESelection(icSparameter.isEMVSupportPSESelection());
            ics.setSupportCardholderConfirm(icSparameter.isEMVSupportCardholderConfirm());
            ics.setSupportPartialAIDSelect(icSparameter.isEMVSupportPartialAIDSelect());
            ics.setSupportMultiLanguage(icSparameter.isEMVSupportMultiLanguage());
            ics.setSupportASRPD(icSparameter.isEMVSupportASRPD());
            ics.setSupportRevocationOfIssuerPubKeyCert(icSparameter.isEMVSupportRevocationOfIssuerPubKeyCert());
            ics.setSupportDefaultDDOL(icSparameter.isEMVSupportDefaultDDOL());
            ics.setSupportPINBypass(icSparameter.isEMVSupportPINBypass());
            ics.setSupportSubsequentPINBypass(icSparameter.isEMVSupportSubsequentPINBypass());
            ics.setSupportGetPINTryCounter(icSparameter.isEMVSupportGetPINTryCounter());
            ics.setSupportExceptionFile(icSparameter.isEMVSupportExceptionFile());

            ics.setSupportDefaultActionCodeSkipped(icSparameter.isEMVSupportDefaultActionCodeSkipped());
            ics.setSupportForcedOnline(icSparameter.isEMVSupportForcedOnline());
            ics.setSupportForcedAcceptance(icSparameter.isEMVSupportForcedAcceptance());
            ics.setSupportAdvice(icSparameter.isEMVSupportAdvice());
            ics.setSupportIssuerReferral(icSparameter.isEMVSupportIssuerReferral());
            ics.setSupportDefaultTDOL(icSparameter.isEMVSupportDefaultTDOL());
            iemv.setICS(ics);
            return iemv.setDefaultAppParameters(appParam);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    public int setExceptionList(int operateind, byte[] exceptionList) {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }

        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -536674303;
            }
            IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                return -536674303;
            }
            return iemv.setExceptionList(operateind, exceptionList);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Copies each flag from parameter into an AIDL ICS. A null parameter returns -536674301,
     * checked only after both binders are found.
     */
    public int setICS(ICSparameter parameter) {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        ICS ics = new ICS();
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -536674303;
            }
            IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                return -536674303;
            }
            if (parameter == null) {
                return -536674301;
            }
            ics.setSupportPSESelection(parameter.isEMVSupportPSESelection());
            ics.setSupportCardholderConfirm(parameter.isEMVSupportCardholderConfirm());
            ics.setSupportPartialAIDSelect(parameter.isEMVSupportPartialAIDSelect());
            ics.setSupportMultiLanguage(parameter.isEMVSupportMultiLanguage());
            ics.setSupportASRPD(parameter.isEMVSupportASRPD());
            ics.setSupportRevocationOfIssuerPubKeyCert(parameter.isEMVSupportRevocationOfIssuerPubKeyCert());

            ics.setSupportDefaultDDOL(parameter.isEMVSupportDefaultDDOL());
            ics.setSupportPINBypass(parameter.isEMVSupportPINBypass());
            ics.setSupportSubsequentPINBypass(parameter.isEMVSupportSubsequentPINBypass());
            ics.setSupportGetPINTryCounter(parameter.isEMVSupportGetPINTryCounter());
            ics.setSupportExceptionFile(parameter.isEMVSupportExceptionFile());
            ics.setSupportDefaultActionCodeSkipped(parameter.isEMVSupportDefaultActionCodeSkipped());
            ics.setSupportForcedOnline(parameter.isEMVSupportForcedOnline());
            ics.setSupportForcedAcceptance(parameter.isEMVSupportForcedAcceptance());
            ics.setSupportAdvice(parameter.isEMVSupportAdvice());
            ics.setSupportIssuerReferral(parameter.isEMVSupportIssuerReferral());
            ics.setSupportDefaultTDOL(parameter.isEMVSupportDefaultTDOL());

            return iemv.setICS(ics);

        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }

    }

    /**
     * Writes the host's answer as TLVs. onlineResult 0 or 1 goes to tag 1F11 as 00 or 01; any
     * other value returns -536674301 before anything is written. rspCode is sent as the hex of its
     * bytes, so "00" becomes "3030"; the other strings are sent as given and nulls are skipped.
     * Returns 0 once the calls finish without RemoteException, whatever each setTLV returned.
     */
    public int setIssuerOnlineResponseData(int onlineResult, String issuerData, String rspCode, String issuerAuthData, String issuerScripts71, String issuerScripts72) {
        String tlv;
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -536674303;
            }
            IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                return -536674303;
            }
            if (onlineResult == 0) {
                tlv = "00";
            } else if (onlineResult == 1) {
                tlv = "01";
            } else {
                return -536674301;
            }
            iemv.setTLV("1F11", tlv);
            if (rspCode != null) {
                tlv = toHexString(rspCode.getBytes());
                iemv.setTLV("8A", tlv);
            }

            if (issuerAuthData != null) {
                tlv = issuerAuthData;
                iemv.setTLV("91", tlv);
            }
            if (issuerScripts71 != null) {
                tlv = issuerScripts71;
                iemv.setTLV("71", tlv);
            }
            if (issuerScripts72 != null) {
                tlv = issuerScripts72;
                iemv.setTLV("72", tlv);
            }
            return 0;
        } catch (RemoteException e) {
            return -536674302;
        }
    }


    public int setTLV(String tag, String data) {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -536674303;
            }
            IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                return -536674303;
            }
            // A null tag or data returns -536674301, checked only after the binders are found.
            if (tag == null || data == null) {
                return -536674301;
            }
            return iemv.setTLV(tag, data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Forwards operateind and the list bytes unchanged, with the usual result codes.
     */
    public int setTokenExceptionList(int operateind, byte[] exceptionList) {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -536674303;
            }
            IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                return -536674303;
            }
            return iemv.setTokenExceptionList(operateind, exceptionList);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Starts a full EMV flow without a helper thread: iemv.startEMV is called directly, and every
     * outcome except a RemoteException arrives through the handler. It resets card type and
     * fallback, rejects negative amounts with onEndProcess(1, null), and builds the same initial
     * TLV as startTransaction plus two optional one-byte flags. The handler also captures the PAN,
     * tracks show-card-again requests for searchCard, forwards online and interaction-point events
     * to the caller instead of answering them, and resets pinMode when the flow ends.
     */
    public void startEMV(Amount amount, TransRequest transRequest, final OnEmvResponse onEmvResponse) {
        if (onEmvResponse == null || transRequest == null) {
            return;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            onEmvResponse.onEndProcess(21, null);
            return;
        }
        final Map<ITag, TLV> tlvMap = new HashMap<>();
        setTransCardtype(0);
        fallback = 0;
        IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
        if (iServiceManager == null) {
            onEmvResponse.onEndProcess(-536674303, null);
            return;
        }
        cardTypeSupport = transRequest.getCardType();
        String vAuthAmt = "";
        String vOtherAmt = "";
        if (amount != null) {
            if (amount.getmAmount() < 0 || amount.getmOtherAmount() < 0) {
                onEmvResponse.onEndProcess(1, null);
                return;
            }
            vAuthAmt = String.format(Locale.US, "%012d", amount.getmAmount());
            vOtherAmt = String.format(Locale.US, "%012d", amount.getmOtherAmount());
            Log.e("FTSDK", "azAmount " + vAuthAmt);

            TLV amountAuthorizedTLV = new TLV(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, hexToBytes(vAuthAmt));
            tlvMap.put(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, amountAuthorizedTLV);

            TLV amountOtherTLV = new TLV(PaymentTags.AMOUNT_OTHER_NUMERIC, hexToBytes(vOtherAmt));
            tlvMap.put(PaymentTags.AMOUNT_OTHER_NUMERIC, amountOtherTLV);
        }
        String vTransType = String.format(Locale.US, "%02d", transRequest.getmTransType());
        Log.e("FTSDK", "azTransType " + vTransType);
        TLV transTypeTLV = new TLV(PaymentTags.TRANSACTION_TYPE, hexToBytes(vTransType));
        tlvMap.put(PaymentTags.TRANSACTION_TYPE, transTypeTLV);


        if (transRequest.getmCurrencyCode() != null) {
            TLV CurrencyCodeTLV = new TLV(PaymentTags.TRANSACTION_CURRENCY_CODE, hexToBytes(transRequest.getmCurrencyCode()));
            tlvMap.put(PaymentTags.TRANSACTION_CURRENCY_CODE, CurrencyCodeTLV);
        }

        String magTransFallbackFlag = transRequest.isMagTransServiceCodeProcess() ? "00" : "01";
        TLV ftMagTransFallbackFlagTLV = new TLV(PaymentTags.FT_MAG_TRAMS_FALLBACK_FLAG, hexToBytes(magTransFallbackFlag));
        tlvMap.put(PaymentTags.FT_MAG_TRAMS_FALLBACK_FLAG, ftMagTransFallbackFlagTLV);

        String magQuickPass = transRequest.isMagTransQuickPass() ? "01" : "00";
        TLV ftMagQuickPassFlagTLV = new TLV(PaymentTags.FT_MAG_QUICK_PASS, hexToBytes(magQuickPass));
        tlvMap.put(PaymentTags.FT_MAG_QUICK_PASS, ftMagQuickPassFlagTLV);

        String verifyPinSkipFlag = transRequest.isVerifyPinSkip() ? "01" : "00";
        TLV ftVerifyPinSkipFlagTLV = new TLV(PaymentTags.FT_VERIFY_PIN_SKIP, hexToBytes(verifyPinSkipFlag));
        tlvMap.put(PaymentTags.FT_VERIFY_PIN_SKIP, ftVerifyPinSkipFlagTLV);

        // Both optional flags carry the single byte 01 and are present only when requested.
        if (transRequest.isSeePhoneContinueTrans()) {
            TLV seePhoneFlagTLV = new TLV(PaymentTags.FT_AMEX_SEE_PHONE_FLAG, new byte[]{1});
            tlvMap.put(PaymentTags.FT_AMEX_SEE_PHONE_FLAG, seePhoneFlagTLV);
        }

        if (transRequest.isSupportRupayService()) {
            TLV rupayServiceFlagTLV = new TLV(PaymentTags.FT_RUPAY_SUPPORT_SERVICE, new byte[]{1});
            tlvMap.put(PaymentTags.FT_RUPAY_SUPPORT_SERVICE, rupayServiceFlagTLV);
        }

        String tlvData = TlvUtil.getTlvString(tlvMap);

        if (transRequest.getAdditionalTlvData() != null) {
            tlvData += transRequest.getAdditionalTlvData();
        }

        Log.e("FTSDK", "azTrans " + tlvData);
        try {

            Bundle bundle = new Bundle();
            bundle.putInt("timeout", transRequest.getMaxTimeoutEMVThreadWait());
            bundle.putString("tlvData", tlvData);
            bundle.putBoolean("finalSelect", transRequest.isFinalSelectCallback());
            bundle.putBoolean("getProcessOption", transRequest.isGetProcessOptionCallback());
            bundle.putBoolean("readRecord", transRequest.isReadRecordCallback());
            bundle.putBoolean("offlineDataAuthentication", transRequest.isOfflineDataAuthenticationCallback());
            bundle.putBoolean("processLimit", transRequest.isProcessLimitCallback());
            bundle.putBoolean("cardHolderVerify", transRequest.isCardHolderVerfyCallback());
            bundle.putBoolean("terminalRiskManage", transRequest.isTerminalRiskCallback());
            bundle.putBoolean("terminalActionAnalysis", transRequest.isTerminalActionAnalysisCallback());
            bundle.putBoolean("issuerAuthentication", transRequest.isIssuerAuthenticationCallback());
            final IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
            if (iemv == null) {
                onEmvResponse.onEndProcess(-536674303, null);
                return;
            }

            iemv.startEMV(bundle, new IEMVEventHandler.Stub() {
                @Override
                public void onSendOut(int i, byte[] bytes) throws RemoteException {
                    // Tag 7 carries the PAN: it is stored as hex in the static pan for later
                    // online PIN entry and shown via onDisplayPanInfo. Other tags are ignored.
                    if (i == 7) {
                        pan = bytesToHex(bytes);
                        onEmvResponse.onDisplayPanInfo(pan);
                    }
                }

                @Override
                public void onOnlineProcess(String tlvData) throws RemoteException {
                    // The caller receives null rather than the service's tlvData, and no
                    // respondEvent is sent here, so the reply is left to the caller.
                    onEmvResponse.onOnlineProcess(null);
                }

                @Override
                public void onWaitCard(int mode) throws RemoteException {
                    // Cleared on each wait and set only for a show-card-again request, so
                    // searchCard's handling of error 89 applies to that case alone.
                    isSearchCardAgain = 0;
                    if (mode == CARD_SHOW_CARD_AGAIN) {
                        isSearchCardAgain = 1;
                        onEmvResponse.onSearchCardAgain();
                    } else {
                        onEmvResponse.onSearchCard();
                    }
                }

                @Override
                public void onCardHolderVerify(CVMMethod cvmMethod) throws RemoteException {
                    switch (cvmMethod.getCVM()) {
                        case 1:
                            pinMode = 1;
                            offlinePinType = 0;
                            onEmvResponse.onPinEntry(1);
                            break;
                        case 2:
                            pinMode = 0;
                            onEmvResponse.onPinEntry(2);
                            break;
                        case 4:
                            pinMode = 1;
                            offlinePinType = 1;
                            onEmvResponse.onPinEntry(4);
                            break;
                        default:
                            Log.e("FTSDK", "doCardHolderVerify =================== " + cvmMethod.getCVM());
                            try {
                                iemv.respondEvent(null);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }

                @Override
                public void onAppSelect(boolean b, List<CandidateAID> list) throws RemoteException {

                    if (transRequest.isEnableAppSelectCallback()) {
                        List<CandidateAIDInfo> candidateAIDInfoList = new ArrayList<>();
                        for (int j = 0; j < list.size(); j++) {
                            CandidateAIDInfo candidateAIDInfo = new CandidateAIDInfo();
                            candidateAIDInfo.setAppname_tag9F12(list.get(j).getAppname_tag9F12());
                            candidateAIDInfo.setAPI_tag87(list.get(j).getAPI_tag87());
                            candidateAIDInfo.setPpse_ASRPD_tag9F0A(list.get(j).getPpse_ASRPD_tag9F0A());
                            candidateAIDInfo.setADF_ASRPD(list.get(j).getADF_ASRPD_tagxxxx());
                            candidateAIDInfo.setCodeTableIndex_tag9F11(list.get(j).getCodeTableIndex_tag9F11());
                            candidateAIDInfo.setApplicationLabel_tag50(list.get(j).getApplicationLabel_tag50());
                            candidateAIDInfo.setDFName_tag84(list.get(j).getDFName_tag84());
                            candidateAIDInfoList.add(candidateAIDInfo);
                        }
                        //应用选择,联接交互
                        onEmvResponse.onAppSelect(b, candidateAIDInfoList);
                    } else {
                        iemv.respondEvent("1F660100");
                    }
                }

                @Override
                public void onEndProcess(int result, String tlvData) throws RemoteException {
                    // Same fallback precedence as the other handlers; the caller always receives
                    // null in place of the service's tlvData.
                    if (fallback != 0) {
                        onEmvResponse.onEndProcess(fallback, null);
                    } else {
                        onEmvResponse.onEndProcess(result, null);
                    }
                    // Reset after the result is reported, so the next PIN entry defaults to
                    // online.
                    pinMode = CARD_EMV_NORMAL;
                }

                @Override
                public void onObtainData(int tag, byte[] value, byte[] valueSys) throws RemoteException {
                    onEmvResponse.onObtainData(tag, value, valueSys);
                }

                @Override
                public void onProcessInteractionPoint(int point) throws RemoteException {
                    // Forwarded to the caller rather than answered with respondEvent(null) as in
                    // the other starters.
                    onEmvResponse.onProcessInteractionPoint(point);
                }

                @Override
                public void onUpdateParameters(byte[] status) throws RemoteException {
                    Amount amount = onEmvResponse.onUpdateTransAmount();
                    String vAuthAmt = String.format(Locale.US, "%012d", amount.getmAmount());
                    String vOtherAmt = String.format(Locale.US, "%012d", amount.getmOtherAmount());
                    Map<ITag, TLV> tlvMap = new HashMap<>();
                    TLV amountAuthorizedTLV = new TLV(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, hexToBytes(vAuthAmt));
                    tlvMap.put(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, amountAuthorizedTLV);
                    TLV amountOtherTLV = new TLV(PaymentTags.AMOUNT_OTHER_NUMERIC, hexToBytes(vOtherAmt));
                    tlvMap.put(PaymentTags.AMOUNT_OTHER_NUMERIC, amountOtherTLV);
                    String tlvData = TlvUtil.getTlvString(tlvMap);
                    Log.e("FTSDK", "azTrans " + tlvData);
                    iemv.respondEvent(tlvData);
                }

                @Override
                public void onServiceIDSelect(List<ServiceID> serviceIDList) throws RemoteException {
                    onEmvResponse.onServiceIDSelect(serviceIDList);
                }

            });

        } catch (RemoteException e) {
            e.printStackTrace();
            onEmvResponse.onEndProcess(-536674302, "");
            return;
        }

    }

    /**
     * Asks the service to stop the running EMV flow. It does nothing for model 1, and a
     * RemoteException is only printed.
     */
    public void stopEMV() {
        if (ServiceManager.getDeviceModel() != 1) {
            try {
                IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
                if (iServiceManager == null) {
                    return;
                }
                IEMV iemv = IEMV.Stub.asInterface(iServiceManager.getEmv());
                if (iemv == null) {
                    return;
                }
                iemv.stopEMV();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return;
        }
    }

    /**
     * Model 1 goes through the F100 system insider and all other models through IEMV; both return
     * -1 on failure.
     */
    public int switchDebug(int debug_cfg) {
        if (ServiceManager.getDeviceModel() == 1) {
            return switchDebug_F100(debug_cfg);
        }
        return switchDebug_F200(debug_cfg);
    }

}
