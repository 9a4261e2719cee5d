/*
 * Receives card-detection and security-chip callbacks from the POS service through a Binder stub,
 * and passes them on to listeners that callers register with the setters. Card callbacks first
 * record the event type and status in the static PosEvent fields. They then call the registered
 * TYCardSearchedListener, if one is set. The security-chip callback sets
 * TYUpdate.isSecurityChipStart before notifying its listener. The EMV transaction callbacks take
 * no action and answer fixed values.
 */
package com.cylalix.smartpos.support.posservice;

import com.cylalix.smartpos.service.OnlineResult;
import com.cylalix.smartpos.service.PINResult;
import com.cylalix.smartpos.service.PosServiceListener;
import com.cylalix.smartpos.tysmartposapi.ccid.listener.TYCardSearchedListener;
import com.cylalix.smartpos.tysmartposapi.ccid.listener.TYHceListener;
import com.cylalix.smartpos.tysmartposapi.ccid.listener.TYSecurityChipStartedListener;
import com.cylalix.smartpos.tysmartposapi.ccid.model.PosEvent;
import com.cylalix.smartpos.tysmartposapi.modules.upgrade.firmwareupdate.TYUpdate;
import com.cylalix.smartpos.tysmartposapi.utils.GPMethods;
import com.cylalix.smartpos.tysmartposapi.utils.TYLog;

import java.util.List;

public class TYPosServiceListener extends PosServiceListener.Stub {

    private final String TAG = "TYPosServiceListener";
    /**
     * These stay null until a setter is called. Every forwarding step checks for null, so events
     * that arrive before registration are only logged and recorded in PosEvent.
     */
    private TYCardSearchedListener mCardSearchedListener;
    private TYHceListener mHceListener;
    private TYSecurityChipStartedListener mSecurityChipStartedListener;

    public TYPosServiceListener() {
    }

    @Override
    public int onWaitAppSelect(List<String> appNameList, boolean arg1) {
        // Like the other transaction callbacks here, this does no work: the int callbacks answer 0
        // and the object callbacks answer null.
        return 0;
    }

    @Override
    public int onCertVerfiy(String certName, String certNumber) {
        return 0;
    }

    @Override
    public PINResult onCardHolderPwd(boolean flag, int tryCount) {
        return null;
    }

    @Override
    public int onConfirmCardNo(String arg0) {
        return 0;
    }

    @Override
    public int onConfirmEC() {
        return 0;
    }

    @Override
    public void onGetPinBlock(byte[] pinBlock) {
    }

    @Override
    public OnlineResult onOnlineProc() {
        return null;
    }

    @Override
    public void onPbocTerGetInputDisp(byte[] arg0) {
    }

    /**
     * 检测到磁卡
     */
    @Override
    public void onSearchMagCard(byte[] status) {
        TYLog.i(TAG, ">>> onSearchMagCard <<<");
        TYLog.i(TAG, "arg0 : " + GPMethods.bytesToHexString(status));
        // Unlike the RF and IC callbacks, this path does not update PosEvent. It passes the whole
        // status array to the listener.
        if (mCardSearchedListener != null) {
            mCardSearchedListener.onMAGCardSearched(status);
        }
    }

    /**
     * 检测到NFC卡
     */
    @Override
    public void onSearchRFCard(byte[] status) {
        TYLog.d(TAG, ">>> onSearchRFCard <<<");
        TYLog.i(TAG, "status : " + GPMethods.bytesToHexString(status));
        // Type 5 is the same code that TYPosServiceListenerV30 receives for RF events. Only the
        // first status byte is kept, so the array needs at least one element; an empty array
        // throws ArrayIndexOutOfBoundsException.
        PosEvent.eventType = 5;
        PosEvent.nfcStatus = status[0];
        if (mCardSearchedListener != null) {
            mCardSearchedListener.onRFCardSearched(status[0]);
        }
    }

    /**
     * 检测到IC卡
     */
    @Override
    public void onSearchSmartCard(int status) {
        TYLog.i(TAG, ">>> onSearchSmartCard <<<");
        TYLog.i(TAG, "status : " + status);
        // Type 3 is the code that TYPosServiceListenerV30 uses for IC card events. The int status
        // is stored and forwarded unchanged.
        PosEvent.eventType = 3;
        PosEvent.icStatus = status;
        if (mCardSearchedListener != null) {
            mCardSearchedListener.onICCardSearched(status);
        }
    }

    @Override
    public void onSecurityChipStarted(byte[] data) {
        TYLog.i(TAG, ">>> onSecurityChipStarted <<<");
        TYLog.i(TAG, "arg0 : " + GPMethods.bytesToHexString(data));
        // The flag is set before the listener runs, so the listener already sees the chip as
        // started.
        TYUpdate.isSecurityChipStart = true;
        if (mSecurityChipStartedListener != null) {
            mSecurityChipStartedListener.onSecurityChipStarted(data);
        }
    }

    @Override
    public void onTransResult(int arg0, String arg1) {

    }

    @Override
    public void getChannelType(int type) {

    }

    /**
     * 设置刷卡监听器
     *
     * @param cardSearchedListener
     */
    public void setCardSearchedListener(TYCardSearchedListener cardSearchedListener) {
        // Replaces any earlier listener. Passing null stops forwarding, but card events are still
        // recorded in PosEvent.
        mCardSearchedListener = cardSearchedListener;
    }

    /**
     * 设置HCE监听器
     *
     * @param hceListener
     */
    public void setHceListener(TYHceListener hceListener) {
        mHceListener = hceListener;
    }

    /**
     * 设置安全芯片启动监听器
     *
     * @param listener
     */
    public void setSecurityChipStartedListener(TYSecurityChipStartedListener listener) {
        mSecurityChipStartedListener = listener;
    }
}
