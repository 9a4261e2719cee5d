/*
 * Wraps an IEmvKernel binder interface, and each method forwards its arguments to the kernel call
 * of the same name. On RemoteException every method prints the stack trace and returns false, null
 * or nothing, so a failed remote call looks the same to the caller as a kernel that answered false
 * or null. Some methods check their input first and return early without any remote call.
 * checkCard also wraps the caller's OnCheckCardResult in a binder stub and turns magnetic-card
 * Bundles into CommonTrackData.
 */
package com.pos.sdk.emv;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.pos.sdk.pinpad.IPinPadPinCallback;
import com.pos.sdk.pinpad.PinPadInfo;

import java.util.List;
import java.util.Objects;

/**
 * EMV模块接口
 */
public class EmvKernelDevice {
    private IEmvKernel mEmvKernel;

    public EmvKernelDevice(IEmvKernel emvKernel) {
        // A null kernel fails here at construction, so no later method needs to check mEmvKernel.
        this.mEmvKernel = Objects.requireNonNull(emvKernel, "IEmvKernel must not be null");
    }

    public void abortEmv() {
        try {
            mEmvKernel.abortEmv();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void checkCard(boolean isSupportIC, boolean isSupportMag, boolean isSupportRF, long timeout, final OnCheckCardResult result) {
        Objects.requireNonNull(result);
        // Both a null result and a timeout below 1000 throw before anything reaches the kernel; a
        // value of 999, for example, is rejected.
        if (timeout < 1000) {
            throw new IllegalArgumentException("please check timeout value");
        }

        try {
            // The stub passes each kernel callback on to result, keeping the error code and
            // message unchanged.
            mEmvKernel.checkCard(isSupportIC, isSupportMag, isSupportRF, timeout, new ICheckCardListener.Stub() {
                @Override
                public void onError(int errorCode, String message) throws RemoteException {
                    result.onError(errorCode, message);
                }

                @Override
                public void onFindICCard() throws RemoteException {
                    result.onFindICCard();
                }

                @Override
                public void onFindMagCard(Bundle bundle) throws RemoteException {
                    // The Bundle is parsed here, so the caller only sees the extracted card
                    // number, the expiry and the raw tracks.
                    result.onFindMagCard(new CommonTrackData(bundle));
                }

                @Override
                public void onFindRFCard() throws RemoteException {
                    result.onFindRFCard();
                }
            });
        } catch (RemoteException e) {
            // A remote failure here is only printed, and result gets no onError call for it.
            e.printStackTrace();
        }
    }

    public boolean clearKernelICTransLog() {
        try {
            return mEmvKernel.clearKernelICTransLog();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 脱机输入pin密码
     *
     * @param pinPadInfo 密码键盘的配置项，{@link PinPadInfo}
     * @param callback   密码键盘的callback
     */
    public void createOfflinePinPad(PinPadInfo pinPadInfo, IPinPadPinCallback callback) {
        // If either argument is null the method returns silently, and the callback is never
        // invoked.
        if (callback == null || pinPadInfo == null) {
            return;
        }

        //脱机密码，强制使用该模式
        pinPadInfo.getPinInfo().setEncryMode((byte) 0x02);
        try {
            // The PIN info passed here is fetched from pinPadInfo again, after the encryption mode
            // was set on it.
            mEmvKernel.createOfflinePinPad(pinPadInfo.getPinInfo(), callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean importAccountType(int type) {
        try {
            return mEmvKernel.importAccountType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean importAidSelectRes(int index) {
        try {
            return mEmvKernel.importAidSelectRes(index);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean importAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return false;
        }

        // The amount must be exactly 12 characters, for example "000000001000". Its characters are
        // not checked here, so the kernel decides whether they are valid.
        if (amount.length() != 12) {
            return false;
        }

        try {
            return mEmvKernel.importAmount(amount);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean importCommonEventConfirm(byte eventId, byte[] data) {
        try {
            return mEmvKernel.importCommonEventConfirm(eventId, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean importConfirmCardInfoRes(boolean result) {
        try {
            return mEmvKernel.importConfirmCardInfoRes(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean importECashTipConfirmRes(boolean result) {
        try {
            return mEmvKernel.importECashTipConfirmRes(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean importFinalAidConfigsSelect(boolean result, byte[] aid) {
        try {
            return mEmvKernel.importFinalAidConfigsSelect(result, aid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean importIssuerVoiceReference(byte type) {
        try {
            return mEmvKernel.importIssuerVoiceReference(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean importMsgConfirmRes(boolean result) {
        try {
            return mEmvKernel.importMsgConfirmRes(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean importOnlineResp(boolean result, String rspCode, String icc55Field) {
        try {
            return mEmvKernel.importOnlineResp(result, rspCode, icc55Field);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean importPin(boolean pinStatus, byte[] pinBlock) {
        try {
            return mEmvKernel.importPin(pinStatus, pinBlock);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean importResultOfCvmFlagVerify(boolean result) {
        try {
            return mEmvKernel.importResultOfCvmFlagVerify(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    public boolean importResultOfSignatureRequest(boolean result){
        try {
            return mEmvKernel.importResultOfSignatureRequest(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean importUserAuthRes(boolean result) {
        try {
            return mEmvKernel.importUserAuthRes(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 执行emv交易
     */
    public void processEmv(EmvTransType transType, EmvTransParam transParam, IEmvKernelListener emvKernelListener) {
        // A null argument raises NullPointerException with the given message before the remote
        // call.
        Objects.requireNonNull(transType, "EmvTransType must not be null");
        Objects.requireNonNull(transParam, "EmvTransParam must not be null");
        Objects.requireNonNull(emvKernelListener, "IEmvKernelListener must not be null");
        try {
            mEmvKernel.processEmv(transType, transParam, emvKernelListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public List<String> readAidParameters() {
        try {
            return mEmvKernel.readAidParameters();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null here stands for a remote failure, which the caller can tell apart from a list the
        // kernel returns.
        return null;
    }

    public List<String> readCAPublicKeyParameters() {
        try {
            return mEmvKernel.readCAPublicKeyParameters();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public DRLParam readDrlParam(byte[] paramType) {
        // A null type returns null without contacting the kernel.
        if (paramType == null) {
            return null;
        }

        try {
            return mEmvKernel.readDrlParam(paramType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] readEmvKernelData(String[] tags) {
        // Null or empty tags return null without a remote call, the same result a remote failure
        // gives.
        if (tags == null || tags.length == 0) {
            return null;
        }

        try {
            return mEmvKernel.readEmvKernelData(tags);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean setEmvKernelParameter(byte paramId, byte[] data) {
        // Null or empty data returns false without contacting the kernel.
        if (data == null || data.length == 0) {
            return false;
        }

        try {
            return mEmvKernel.setEmvKernelParameter(paramId, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setPartKernelData(byte[] data) {
        // Null or empty data returns false without contacting the kernel.
        if (data == null || data.length == 0) {
            return false;
        }

        try {
            return mEmvKernel.setPartKernelData(data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void stopCheckCard() {
        try {
            mEmvKernel.stopCheckCard();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean updateAID(EmvParamsOption mode, String configuration) {
        // Only the mode is required; configuration is forwarded exactly as given, null included.
        Objects.requireNonNull(mode, "EmvParamsOption must not be null");
        try {
            return mEmvKernel.updateAID(mode, configuration);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean updateCAPK(EmvParamsOption mode, String configuration) {
        Objects.requireNonNull(mode, "EmvParamsOption must not be null");
        try {
            return mEmvKernel.updateCAPK(mode, configuration);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean updateDRLParams(EmvParamsOption mode, DRLParam configuration) {
        // As with updateAID, only the mode is checked, and the DRLParam goes to the kernel through
        // its Parcelable form.
        Objects.requireNonNull(mode, "EmvParamsOption must not be null");
        try {
            return mEmvKernel.updateDRLParams(mode, configuration);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
