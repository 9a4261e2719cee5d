package com.pos.sdk.accessory;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;
import com.pos.sdk.servicemanager.POIServiceManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosTlv;
import com.pos.sdk.utils.PosUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Accessory manager
 * @hide
 */
public class POIGeneralAPI {

    private static final int ACCESSORY_MSG_ONINFO               = 1;
    private static final int ACCESSORY_MSG_ONERROR              = 2;
    private static final int ACCESSORY_MSG_ONTRANSMIT_RAW_CMD_RET = 3;

    public static final int RF_REGISTER_TYPE_A                  = 0x3D;
    public static final int RF_REGISTER_TYPE_B                  = 0x3E;
    public static final int RF_REGISTER_TYPE_F                  = 0x40;
    public static final int RF_REGISTER_TYPE_ISO15693           = 0x41;
    public static final int RF_REGISTER_TYPE_A_OCCV             = 0x31;
    public static final int RF_REGISTER_TYPE_M1_OCCV            = 0x32;
    /** 		TYPE A Modulation Depth Configure Value 		*/
    public static final int RF_REGISTER_TYPE_A_MICV             = 0x33;
    /** 		Type B Modulation Depth Configure Value 		*/
    public static final int RF_REGISTER_TYPE_B_MICV             = 0x34;
    /** 		Type F Modulation Depth Configure Value 		*/
    public static final int RF_REGISTER_TYPE_F_MICV             = 0x35;

    public static final int RF_REGISTER_TYPE_A_ANTENNA_GAIN     = 0x3A;
    public static final int RF_REGISTER_TYPE_B_ANTENNA_GAIN     = 0x3B;
    public static final int RF_REGISTER_TYPE_F_ANTENNA_GAIN     = 0x3C;

    public static final int RF_REGISTER_TYPE_A_SENSITIVITY      = 0x37;
    public static final int RF_REGISTER_TYPE_B_SENSITIVITY      = 0x38;
    public static final int RF_REGISTER_TYPE_F_SENSITIVITY      = 0x39;

    /** 		TYPE A Modulation resource select 		*/
    public static final int RF_REGISTER_TYPE_A_MODULATION_SOURCE = 0x4A;
    /** 		Type B Modulation resource select 		*/
    public static final int RF_REGISTER_TYPE_B_MODULATION_SOURCE = 0x4B;
    /** 		Type F Modulation resource select 		*/
    public static final int RF_REGISTER_TYPE_F_MODULATION_SOURCE = 0x4C;

    public static final int RF_REGISTER_TYPE_A_MODULATION_TABLE = 0x4D;
    public static final int RF_REGISTER_TYPE_B_MODULATION_TABLE = 0x4E;
    public static final int RF_REGISTER_TYPE_F_MODULATION_TABLE = 0x4F;

    public static final int RF_REGISTER_DIGITAL_TEST            = 0x50;
    public static final int RF_REGISTER_CARRIER_ON              = 0x51;
    public static final int RF_REGISTER_CARRIER_OFF             = 0x52;
    public static final int RF_REGISTER_CARRIER_RESET           = 0x53;
    public static final int RF_REGISTER_WUPA                    = 0x54;
    public static final int RF_REGISTER_WUPB                    = 0x55;
    public static final int RF_REGISTER_POLLING                 = 0x56;
    public static final int RF_REGISTER_ACTIVE                  = 0x57;
    public static final int RF_REGISTER_TRANSAC_A               = 0x58;
    public static final int RF_REGISTER_TRANSAC_B               = 0x59;

    public static final int RF_REGISTER_CACHE_BUF_SIZE          = 0x36;
    public static final int RF_REGISTER_ADDR                    = 0x27;
    public static final int RF_REGISTER_PERMIT_TYPE_FOR_DETECT  = 0x3F;

    /**
     * LED_BLUE
     * @hide
     */
    public final static int LED_BLUE     = 0x10;
    /**
     * LED_GREEN
     * @hide
     */
    public final static int LED_GREEN    = 0x20;
    /**
     * LED_YELLOW
     * @hide
     */
    public final static int LED_YELLOW   = 0x40;
    /**
     * LED_RED
     * @hide
     */
    public final static int LED_RED      = 0x80;

    public final static int VERSION_TYPE_SP             = 1;
    public final static int VERSION_TYPE_MP             = 2;
    public final static int VERSION_TYPE_AP             = 3;
    public final static int VERSION_TYPE_HW             = 4;
    public final static int VERSION_TYPE_SDK            = 5;
    public final static int VERSION_TYPE_PSN            = 6;
    public final static int VERSION_TYPE_DSN            = 7;
    public final static int VERSION_TYPE_DSN2           = 8;
    public final static int VERSION_TYPE_KERNEL         = 9;
    public final static int VERSION_TYPE_FLASHID        = 10;
    public final static int VERSION_TYPE_CUSTOMER_NAME  = 11;
    public final static int VERSION_TYPE_CUSTOMER_SUBNAME = 12;
    public final static int VERSION_TYPE_EXTERNAL_BASE  = 0xFF00;

    public static final int PAYMENT_APPLICATION_SCENE_UNENCRYPTED = 0;
    public static final int PAYMENT_APPLICATION_SCENE_MAG_ENCRYPTED = 1;
    public static final int PAYMENT_APPLICATION_SCENE_ENCRYPTED = 2;

    public static final int SYSTEM_INFO_TAG_BATTERY_VOLTAGE      = 0xA1;

    /**
     * POIGeneralAPI listener
     * @hide
     */
    public interface EventListener{
        public void onInfo(POIGeneralAPI manager, int what, int extra);
        public void onError(POIGeneralAPI manager, int what, int extra);
        public void onTransmitRawCmdRet(POIGeneralAPI manager, byte[] ret);
    }

    private POIGeneralAPI() {
        Looper myLooper = Looper.myLooper();
        if (myLooper != null) {
            mEventHandler = new EventHandler(this, myLooper);
        } else {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                mEventHandler = new EventHandler(this, mainLooper);
            } else {
                mEventHandler = null;
            }
        }

        mAccessoryListener = new AccessoryListener();
    }

    /**
     * Get POIGeneralAPI
     * @return A POIGeneralAPI object
     * @hide
     */
    public static POIGeneralAPI getDefault() {
        return mInstance;
    }

    /**
     * Register listener
     *
     * @param listener
     *            EventListener
     */
    public void registerListener(EventListener listener) {
        synchronized (mListeners) {
            if(DEBUG)
                PosLog.d(TAG, "registerListener listener= " + listener);
            if(listener == null || mListeners.contains(listener))
                return;

            if (!POIServiceManager.getDefault().isSupportMultiUsersCallback()) {
                mListeners.clear();
            }

            mListeners.add(listener);
            if (mListeners.size()==1) {
                try {
                    getService().registerListener(mAccessoryListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * unregisterListener
     * @param listener
     *            EventListener
     * @hide
     */
    public void unregisterListener(EventListener listener) {
        if(DEBUG)
            PosLog.d(TAG, "unregisterListener listener= " + listener);

        synchronized (mListeners) {
            mListeners.remove(listener);
            if (mListeners.size() == 0) {
                try {
                    getService().unregisterListener(mAccessoryListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Get accessory service
     *
     * @return IPosAccessory object
     * @hide
     */
    private IPosAccessory getService() {
        IPosAccessory service;
        IBinder binder = ServiceManager.getService("com.pos.service.accessory");
        service = IPosAccessory.Stub.asInterface(binder);
        return service;
    }

    /**
     * Set beep
     *
     * @param status
     *            True on, False off
     * @param msOn
     *            Beep on time, units: ms
     * @param msOff
     *            Beep off time, units: ms
     */
    public void setBeep(boolean status, int msOn, int msOff) {
        try {
            getService().setBeep(status, msOn, msOff);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set LED on or off
     *
     * @param light
     *            LED index, color: Red, Green, Blue, Yellow
     * @param on
     *            True on, False off
     * @hide
     */
    public void setLed(int light, boolean on) {
        try {
            getService().setLed(light, on);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set led flashing
     *
     * @param lightToSet
     *            LED to set
     * @param onTime
     *            On time
     * @param offTime
     *            Off time
     * @hide
     */
    public void setLedFlash(int lightToSet, int onTime, int offTime) {
        try {
            getService().setLedFlash(lightToSet, onTime, offTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Transmit raw command
     *
     * @param needRet
     *            Whether need feedback
     * @param command
     *            Command
     * @param ret
     *            Response
     * @return Result code; registered listeners receive the feedback
     * @hide
     */
    public int transmitRawCmd(boolean needRet, byte[] command, PosByteArray ret) {
        try {
            return getService().transmitRawCmd(needRet, command, ret);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int transmitRawCmdEx(int index, boolean needRet, byte[] command, PosByteArray ret) {
        try {
            return getService().transmitRawCmdEx(index, needRet, command, ret);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Set SP command timeout on the last SP
     * @param timeout Timeout
     * @hide
     */
    public int setSpCmdTimeout(long timeout) {
        return setSpCmdTimeout(POIServiceManager.getDefault().getNumberOfSp() - 1, timeout);
    }

    public int setSpCmdTimeout(int index, long timeout) {
        try {
            return getService().setSpCmdTimeout(index, timeout);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Get SDK version
     * @return SDK version
     * @hide
     */
    public String getSdkVersion() {
        try {
            return getService().getSdkVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get SP version
     * @return SP version
     * @hide
     */
    public String getSpVersion() {
        try {
            PosUtils.checkVersion("POIGeneralAPI");
            return getService().getSpVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSpVersionEx(int index) {
        try {
            return getService().getSpVersionEx(index);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get AP version
     * @return AP version
     * @hide
     */
    public String getApVersion() {
        try {
            return getService().getApVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getVersion(int type) {
        try {
            return getService().getVersion(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Open cashbox
     * @hide
     * @return ErrorCodes.RET_CODE_SUCCESS, or other errorcode
     */
    public int openCashbox() {
        try {
            return getService().openCashbox();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int openCashbox(int index) {
        byte[] saveData;
        int ret;

        saveData = PosTlv.constructTlvObject(0x8F, new byte[]{0x00, 0x00});
        ret = setParametersEx(index, saveData, null);
        if (ret == 0) {
            PosUtils.delayms(500);
            saveData = PosTlv.constructTlvObject(0x8F, new byte[]{0x00, 0x01});
            ret = setParametersEx(index, saveData, null);
        }

        return ret;
    }

    /**
     * Set scanner LED
     * @param enable True on, False off
     * @hide
     * @return ErrorCodes.RET_CODE_SUCCESS, or other errorcode
     */
    public int setScannerLed(boolean enable) {
        try {
            return getService().setScannerLed(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int setScannerLed(int index, boolean enable) {
        byte[] saveData;

        // The payload carries the state: 0x01 on, 0x00 off
        saveData = PosTlv.constructTlvObject(0x8F, new byte[]{(byte) (enable ? 0x01 : 0x00)});
        return setParametersEx(index, saveData, null);
    }

    /**
     * Set property
     * @param property Property name, <key, value>
     * @param value Property value
     * @hide
     * @return ErrorCodes.RET_CODE_SUCCESS, or other errorcode
     */
    public int setProperty(String property, String value) {
        try {
            return getService().setProperty(property, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Get FactoryFlag
     *
     * @param flag  flag
     * @return FactoryFlag value, or -1 on error
     * @hide
     */
    public int getFactoryFlag(int flag) {
        try {
            return getService().getFactoryFlag(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Set FactoryFlag
     *
     * @param flag FactoryFlag
     * @return 0 Success <0 Failed
     *
     * @hide
     */
    public int setFactoryFlag(int flag) {
        try {
            return getService().setFactoryFlag(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * Clear FactoryFlag
     *
     * @param flag  flag
     * @return 0 Success
     * 		   <0 Failed
     *
     * @hide
     */
    public int clearFactoryFlag(int flag) {
        try {
            return getService().clearFactoryFlag(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Get antenna device performance
     *
     * @param result  Antenna performance parameters
     * @return 0 Success
     * 		   <0 Failed
     *
     * @hide
     */
    public int getAntennaPerformance( PosByteArray result) {
        try {
            return getService().getAntennaPerformance(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Set the value of rf register
     *
     * @param registerType register type
     * 		RF_REGISTER_TYPE_A	                 TYPE A related register
     *	 	RF_REGISTER_TYPE_B	                 Type B related register
     * 	 	RF_REGISTER_TYPE_F	                 Type F related register
     * 	 	RF_REGISTER_TYPE_ISO15693            Type ISO15693 related register
     * 	 	RF_REGISTER_TYPE_A_OCCV	             TYPE A Over current detection voltage
     * 	 	RF_REGISTER_TYPE_M1_OCCV             M1 Over current detection voltage
     * 	 	RF_REGISTER_TYPE_A_MICV              TYPE A Modulation Depth Configure Value
     * 	 	RF_REGISTER_TYPE_B_MICV              Type B Modulation Depth Configure Value
     * 	 	RF_REGISTER_TYPE_F_MICV              Type F Modulation Depth Configure Value
     * 	 	RF_REGISTER_TYPE_A_ANTENNA_GAIN      TYPE A antenna gain value
     * 	 	RF_REGISTER_TYPE_B_ANTENNA_GAIN      Type B antenna gain value
     * 	 	RF_REGISTER_TYPE_F_ANTENNA_GAIN      Type F antenna gain value
     * 	 	RF_REGISTER_TYPE_A_SENSITIVITY       TYPE A Sensitivity value
     * 	 	RF_REGISTER_TYPE_B_SENSITIVITY       Type B Sensitivity value
     * 	 	RF_REGISTER_TYPE_F_SENSITIVITY	     Type F Sensitivity value
     * 	 	RF_REGISTER_TYPE_A_MODULATION_SOURCE TYPE A Modulation resource select
     * 	 	RF_REGISTER_TYPE_B_MODULATION_SOURCE Type B Modulation resource select
     * 	 	RF_REGISTER_TYPE_F_MODULATION_SOURCE Type F Modulation resource select
     *
     * @param registerAddr register address
     * @param registerValue register configuration value
     *
     * @hide
     */
    public void setRFRegister(int registerType, int registerAddr, int registerValue) {
        try {
            getService().setRFRegister(registerType, registerAddr, registerValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set RF register raw command
    */
    public int setRFRegisterRaw(byte[] cmd) {
        try {
            return getService().setRFRegisterRaw(cmd);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Get RF register value
     *
     * @param registerType register type
     * 	    RF_REGISTER_TYPE_A	                 TYPE A related register
     *	 	RF_REGISTER_TYPE_B	                 Type B related register
     * 	 	RF_REGISTER_TYPE_F	                 Type F related register
     * 	 	RF_REGISTER_TYPE_ISO15693            Type ISO15693 related register
     * 	 	RF_REGISTER_TYPE_A_OCCV	             TYPE A Over current detection voltage
     * 	 	RF_REGISTER_TYPE_M1_OCCV             M1 Over current detection voltage
     * 	 	RF_REGISTER_TYPE_A_MICV              TYPE A Modulation Depth Configure Value
     * 	 	RF_REGISTER_TYPE_B_MICV              Type B Modulation Depth Configure Value
     * 	 	RF_REGISTER_TYPE_F_MICV              Type F Modulation Depth Configure Value
     * 	 	RF_REGISTER_TYPE_A_ANTENNA_GAIN      TYPE A antenna gain value
     * 	 	RF_REGISTER_TYPE_B_ANTENNA_GAIN      Type B antenna gain value
     * 	 	RF_REGISTER_TYPE_F_ANTENNA_GAIN      Type F antenna gain value
     * 	 	RF_REGISTER_TYPE_A_SENSITIVITY       TYPE A Sensitivity value
     * 	 	RF_REGISTER_TYPE_B_SENSITIVITY       Type B Sensitivity value
     * 	 	RF_REGISTER_TYPE_F_SENSITIVITY	     Type F Sensitivity value
     * 	 	RF_REGISTER_TYPE_A_MODULATION_SOURCE TYPE A Modulation resource select
     * 	 	RF_REGISTER_TYPE_B_MODULATION_SOURCE Type B Modulation resource select
     * 	 	RF_REGISTER_TYPE_F_MODULATION_SOURCE Type F Modulation resource select
     *
     * @param registerAddr register address
     * @return register configuration value
     * 			error return -1
     *
     * @hide
     */
    public int getRFRegisterValue(int registerType, int registerAddr) {
        try {
            return getService().getRFRegisterValue(registerType, registerAddr);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Get the value of rf temp register
     *
     * @param tag TLV tag of the register
     * @param addr register address, used for RF_REGISTER_TYPE_A and RF_REGISTER_TYPE_B
     *
     * @return  register configuration value, or the error code
     * @hide
     */
    public int getRFTempRegisterValue(int tag, int addr) {
        int ret = -1;
        byte[] val;
        PosByteArray rawResponse = new PosByteArray();

        try {
            ret = getService().getRFTempRegisterValueRaw(null, rawResponse);
            if (ret == 0) {
                PosTlv posTlv = new PosTlv(rawResponse.buffer);
                while (posTlv.isValidObject()) {
                    if (posTlv.getTag() == tag) {
                        val = posTlv.getData();
                        // A/B data holds (addr, value) byte pairs; other values are 1, 2 or 4 bytes
                        if (tag == RF_REGISTER_TYPE_A || tag == RF_REGISTER_TYPE_B) {
                            for (int i = 0; i < val.length; i += 2) {
                                if ((val[i]&0xFF) == addr) {
                                    return val[i+1]&0xFF;
                                }
                            }

                        } else {
                            switch (val.length) {
                                case 1:
                                    return (val[0]&0xFF);
                                case 2:
                                    return PosUtils.bytesToShortBe(val);
                                case 4:
                                    return PosUtils.bytesToIntBe(val);
                                default:
                                    PosLog.e(TAG, "getRFTempRegisterValue:: Parse value length error, len= "+val.length);
                                    break;
                            }
                        }
                    }
                    posTlv.nextObject();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Set rf temp register
     *
     * @param tag  tag
     * @param addr register addr, used for RF_REGISTER_TYPE_A and RF_REGISTER_TYPE_B
     * @param value register configuration value
     * @return 	0 Success
     * 		   	other Failed
     * @hide
     */
    public int setRFTempRegister(int tag, int addr, int value) {
        int ret = -1;
        byte[] cmd;

        try {
            if ( tag == RF_REGISTER_TYPE_A || tag == RF_REGISTER_TYPE_B) {
                // value: 2bytes
                //        high byte/addr  low byte/value
                cmd = PosTlv.constructTlvObject(tag, (short)((addr<<8)|value));
            } else if (tag == RF_REGISTER_CACHE_BUF_SIZE || tag < RF_REGISTER_TYPE_A_OCCV || tag > RF_REGISTER_TYPE_F_ANTENNA_GAIN) {
                // value: 4bytes
                cmd = PosTlv.constructTlvObject(tag, value);
            } else {
                // value: 1byte
                cmd = PosTlv.constructTlvObject(tag, (byte) value);
            }

            ret = setRFTempRegisterRaw(cmd);
            if (ret != 0) {
                PosLog.e(TAG, "setRFRegister:: failed!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int setRFTempRegisterRaw(byte[] rawCmd) {
        try {
            return getService().setRFTempRegisterRaw(rawCmd);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Get the value of rf temp register
     *
     * @param cmd command
     * @param rawResponse response
     * @return response
     * @hide
     */
    public int getRFTempRegisterValueRaw(byte[] cmd, PosByteArray rawResponse) {
        try {
            return getService().getRFTempRegisterValueRaw(cmd, rawResponse);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Set payment application scene
     * @param scene
     * @hide
     */
    public int setApplicationScene(int scene) {
        try {
            return getService().setApplicationScene(scene);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Get current application scene
     * @hide
     */
    public int getCurrentApplicationScene() {
        try {
            return getService().getCurrentApplicationScene();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getAttackedLogs(byte[] clearFlag, PosByteArray result) {
        try {
            return getService().getAttackedLogs(clearFlag, result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Set date time
     *
     * @param datetime
     *            Date by byte
     * @hide
     */
    public void setDateTime(byte[] datetime) {
        try {
            getService().setDateTime(datetime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set parameters
     * @param parameters parameters
     * @param result the result to return
     * @return result code, or -1 on error
     */
    public int setParameters(byte[] parameters, PosByteArray result) {
        try {
            return getService().setParameters(parameters, result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int setParametersEx(int index, byte[] parameters, PosByteArray result) {
        try {
            return getService().setParametersEx(index, parameters, result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Get system date time
     *
     * @return Return date by byte
     * @hide
     */
    public byte[] getDateTime() {
        try {
            return getService().getDateTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int switchI2CInteractive(byte[] cmd, PosByteArray rawResponse) {
        try {
            return getService().switchI2CInteractive(cmd, rawResponse);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getRFRegister(byte[] rfCmd, PosByteArray rawResponse) {
        try {
            return getService().getRFRegister(rfCmd, rawResponse);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getSystemInfo(byte[] subtag, PosByteArray rawResp) {
        try {
            return getService().getSystemInfo(subtag, rawResp);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getSystemInfo(int tag, PosByteArray resp) {
        int ret = -1;
        byte[] parseData;
        PosByteArray bArray = new PosByteArray();

        if (resp == null) {
            PosLog.e(TAG, "getSystemInfo:: invalid parameters!");
            return ret;
        }

        ret = getSystemInfo(new byte[]{}, bArray);
        if (ret == 0 && bArray.buffer != null) {
            PosTlv posTlv = new PosTlv(bArray.buffer);
            while (posTlv.isValidObject()) {
                if (posTlv.getTag() == tag) {
                    parseData = posTlv.getData();
                    resp.buffer = Arrays.copyOf(parseData, parseData.length);
                    resp.len = parseData.length;
                    break;
                }
                posTlv.nextObject();
            }
        }
        return ret;
    }

    /**
     * AccessoryListener
     * @hide
     */
    private class AccessoryListener extends IPosAccessoryListener.Stub {

        @Override
        public void onInfo(int arg0, int arg1) {
            if (mEventHandler != null)
                mEventHandler.sendMessage(mEventHandler.obtainMessage(ACCESSORY_MSG_ONINFO, arg0, arg1));
        }

        @Override
        public void onError(int arg0, int arg1) {
            if (mEventHandler != null)
                mEventHandler.sendMessage(mEventHandler.obtainMessage(ACCESSORY_MSG_ONERROR, arg0, arg1));
        }

        @Override
        public void onTransmitRawCmdRet(byte[] arg0) {
            if (mEventHandler != null)
                mEventHandler.sendMessage(mEventHandler.obtainMessage(ACCESSORY_MSG_ONTRANSMIT_RAW_CMD_RET, arg0));
        }
    }

    /**
     * EventHandler
     * @hide
     */
    private class EventHandler extends Handler {

        private POIGeneralAPI mAccessoryManager;

        public EventHandler(POIGeneralAPI m, Looper looper) {
            super(looper);
            mAccessoryManager = m;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACCESSORY_MSG_ONINFO:
                    synchronized(mListeners) {
                        for (EventListener listener : mListeners) {
                            try {
                                if(DEBUG)
                                    PosLog.d(TAG, "onInfo listener= " + listener + ", msg.arg1= "
                                            + msg.arg1 + ", msg.arg2=" + msg.arg2);
                                listener.onInfo(mAccessoryManager, msg.arg1, msg.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onInfo failed", e);
                            }
                        }
                    }
                    break;

                case ACCESSORY_MSG_ONERROR:
                    synchronized(mListeners) {
                        for (EventListener listener : mListeners) {
                            try {
                                if(DEBUG)
                                    PosLog.d(TAG, "onError listener= " + listener + ", msg.arg1= "
                                            + msg.arg1 + ", msg.arg2=" + msg.arg2);
                                listener.onError(mAccessoryManager, msg.arg1, msg.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onError failed", e);
                            }
                        }
                    }
                    break;

                case ACCESSORY_MSG_ONTRANSMIT_RAW_CMD_RET:
                    synchronized(mListeners) {
                        for (EventListener listener : mListeners) {
                            try {
                                if(DEBUG)
                                    PosLog.d(TAG, "onTransmitRawCmdRet listener= " + listener);
                                listener.onTransmitRawCmdRet(mAccessoryManager, (byte[])msg.obj);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onTransmitRawCmdRet failed", e);
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private static final boolean DEBUG = PosConstants.DEBUG;
    private static final String TAG = "POIGeneralAPI";

    private EventHandler mEventHandler;
    private static POIGeneralAPI mInstance;
    private AccessoryListener mAccessoryListener;
    private ArrayList<EventListener> mListeners = new ArrayList<EventListener>();

    static{
        mInstance = new POIGeneralAPI();
    }
}
