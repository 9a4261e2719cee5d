/*
 * Handles the service's single onPosEvent callback and dispatches on the numeric type code. Type
 * 11 (security chip started) starts the current sub-application through DeviceApi, sets
 * TYUpdate.isSecurityChipStart and notifies the chip listener. Types 2, 5 and 3 are magnetic, RF
 * and IC card detection: they update CardReaderHelper.cardAtr, and for RF and IC also
 * EmvTerminalImpl and PosEvent, before calling the card listener. Type 9 passes HCE data on. Type
 * 21 and unknown types are only recorded in PosEvent.eventType. Callers register listeners with
 * the setters.
 */
package com.cylalix.smartpos.support.posservice;

import com.cylalix.smartpos.emv.function.EmvTerminalImpl;
import com.cylalix.smartpos.service.v30.PosServiceListener;
import com.cylalix.smartpos.tysmartposapi.ccid.listener.TYCardSearchedListener;
import com.cylalix.smartpos.tysmartposapi.ccid.listener.TYHceListener;
import com.cylalix.smartpos.tysmartposapi.ccid.listener.TYSecurityChipStartedListener;
import com.cylalix.smartpos.tysmartposapi.ccid.model.PosEvent;
import com.cylalix.smartpos.tysmartposapi.inner.api.DeviceApi;
import com.cylalix.smartpos.tysmartposapi.inner.helper.CardReaderHelper;
import com.cylalix.smartpos.tysmartposapi.inner.model.CommandResponseData;
import com.cylalix.smartpos.tysmartposapi.modules.upgrade.firmwareupdate.TYUpdate;
import com.cylalix.smartpos.tysmartposapi.utils.GPMethods;
import com.cylalix.smartpos.tysmartposapi.utils.TYLog;

/**
 * POS事件监听：
 * 检卡
 */
public class TYPosServiceListenerV30 extends PosServiceListener.Stub {

    private final String TAG = "TYPosServiceListenerV30";
    /**
     * This may be null. startSubApp checks for that and only logs when no sub-app can be started.
     */
    private final DeviceApi mDeviceApi;
    private TYCardSearchedListener mCardSearchedListener;
    private TYHceListener mHceListener;
    private TYSecurityChipStartedListener mSecurityChipStartedListener;

    public TYPosServiceListenerV30(DeviceApi deviceApi) {
        this.mDeviceApi = deviceApi;
    }

    /**
     * DeviceApi.CURRENT_SUBAPP_ID must be set before the chip-started event arrives, or nothing is
     * started. A status of 0x9000 (the ISO 7816 success word) counts as started, and only then are
     * the common sub-app parameters requested.
     */
    private void startSubApp(){
        if (mDeviceApi != null && DeviceApi.CURRENT_SUBAPP_ID != null) {
            TYLog.d(TAG,"try to start sub app:" + DeviceApi.CURRENT_SUBAPP_ID);
            CommandResponseData ret = mDeviceApi.startSubApplication(DeviceApi.CURRENT_SUBAPP_ID);
            TYLog.i(TAG, ret.toString());
            TYLog.i(TAG, ret.getStatusCode() + "");
            if (ret.getStatusCode() == 0x9000) {
                TYLog.d(TAG,"sub app started success");
                mDeviceApi.getCommonSubAppConfigParam();
            } else {
                TYLog.e(TAG,"sub app started fail");
            }
        } else {
            TYLog.e(TAG,"mDeviceApi is null or CURRENT_SUBAPP_ID is null");
        }
    }

    @Override
    public void onPosEvent(int type, byte[] data) {
        TYLog.d(TAG, "type : " + type);
        TYLog.d(TAG, "data : " + GPMethods.bytesToHexString(data));
        // The type is recorded for every event, including unknown codes, before any branch runs.
        PosEvent.eventType = type;
        if (type == 11) {
            TYLog.d(TAG, ">>> security chip started <<<");
            // The sub-app start runs before the flag and the listener, so the listener runs only
            // after that attempt. A failed start is only logged, and the flag is still set.
            startSubApp();
            TYUpdate.isSecurityChipStart = true;
            if (mSecurityChipStartedListener != null) {
                mSecurityChipStartedListener.onSecurityChipStarted(data);
            }
        } else if (type == 21) {
//              PBOC终端证书导入完成
        } else if (type == 2) {
            TYLog.d(TAG, ">>> onSearchMagCard <<<");
            // A magnetic card has no chip answer, so the stored ATR is cleared. This keeps a
            // previous chip card's ATR from being reused.
            CardReaderHelper.cardAtr.setAtr(null);
            if (mCardSearchedListener != null) {
                mCardSearchedListener.onMAGCardSearched(data);
            }
        } else if (type == 5) {
            TYLog.d(TAG, ">>> onSearchRFCard <<<");
            // The status is the third byte, so data must hold at least three bytes. The whole
            // array is also kept as the ATR.
            byte status = data[2];
            // Only set to true here, never reset. Clearing it is left to other code.
            EmvTerminalImpl.isRF = true;
            PosEvent.nfcStatus = status;
            CardReaderHelper.cardAtr.setAtr(data);
            if (mCardSearchedListener != null) {
                mCardSearchedListener.onRFCardSearched(status);
            }
        } else if (type == 3) {
            TYLog.d(TAG, ">>> onSearchSmartCard <<<");
            // Keeps the low four bits of the byte, for example 0x23 (35) gives 3.
            // The high bit is masked off as well, so 0x83 (-125) gives 3.
            int status = data[2] & 0x0F;
            // Like isRF, this is only ever set to true in this class.
            EmvTerminalImpl.isIC = true;
            PosEvent.icStatus = status;
            CardReaderHelper.cardAtr.setAtr(data);
            if (mCardSearchedListener != null) {
                mCardSearchedListener.onICCardSearched(status);
            }
        } else if (type == 9) {
            TYLog.d(TAG, ">>> hce <<<");
            if (mHceListener != null) {
                // The raw HCE bytes are forwarded unchanged. Nothing is recorded in PosEvent
                // beyond the event type.
                mHceListener.onDataReported(data);
            }
        }
    }

    /**
     * 设置刷卡监听器
     *
     * @param cardSearchedListener
     */
    public void setCardSearchedListener(TYCardSearchedListener cardSearchedListener) {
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
