/*
 * Drives the contactless card reader of a payment terminal through a remote INfcReader service,
 * and exposes it as one shared object. Each public method other than getInstance first asks
 * ServiceManager for the device model and stops early when it reports 1. It then looks up
 * IServiceManager and the reader binder again on every call, so the object holds no connection or
 * card state beyond its Context. The rest of the method packs Java arguments into a byte block,
 * passes that block and an operation number to the service, and turns the reply into an int status
 * or fills an output holder. The DesFire command builders assemble raw command bytes and send them
 * through the array form of desFireTransmit. Card detection either reports through callbacks
 * (openCard, openFelica, and openCardEx on its own thread) or blocks and parses a TLV reply
 * (openCardExSyn).
 */
package com.bellevan.library.smartpos.nfcreader;

import android.content.Context;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.nfcreader.INfcReader;
import com.bellevan.apiservice.aidl.nfcreader.OnNfcReaderListener;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.datautils.IntTypeValue;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

/**
 * This class is provided to control the non-contact card reader.
 */
public class NfcReader {
    /**
     * The single shared object, created lazily by getInstance under the class lock. Nothing here
     * ever clears it, so it keeps the Context from its first creation for as long as the class
     * stays loaded.
     */
    private static NfcReader instance;
    /**
     * Handed to ServiceManager.getServiceManager on every operation. Because getInstance builds
     * the object only once, a Context passed to a later getInstance call is never stored here.
     */
    Context context;

    /**
     * Constants holding DesFire command bytes. A constant up to 0x7F can be written into a byte
     * array without a cast, because Java narrows a compile-time constant that fits. Anything above
     * 0x7F, such as 0xC7, needs the explicit (byte) cast and becomes a negative byte (0xC7 is
     * stored as -57).
     */
    static private final int MDES_TRANS_TIMEOUT = 0x1000;
    static private final int MDES_COMMIT_TRANS = 0xC7;
    static private final int MDES_ABORT_TRANS = 0xA7;


    static private final int MDES_CMD_STATUS_SUCCESS = 0x00;

    //commands for MIFARE DESFire
    static private final int MDES_CMD_AUTH_LEGACY = 0x0A;
    /**
     * The command bytes desFireGetInfo and the other builders send are MDES_CMD_GET_VERSION,
     * GET_KEY_VERSION, GET_KEY_SET, GET_FIDS, GET_FILE_SET, GET_AIDS, SEL_APP and the READ and
     * WRITE pairs. GET_FILE_SET, READ_DATA and READ_RECORD exceed 0x7F, so where they are used
     * they carry a (byte) cast.
     */
    static private final int MDES_CMD_AUTH_ISO = 0x1A;
    static private final int MDES_CMD_AUTH_AES = 0xAA;
    static private final int MDES_CMD_CHANG_KEY_SET = 0x54;
    static private final int MDES_CMD_GET_KEY_SET = 0x45;
    static private final int MDES_CMD_GET_KEY_VERSION = 0x64;
    static private final int MDES_CMD_GET_AIDS = 0x6A;
    static private final int MDES_CMD_GET_FIDS = 0x6F;
    static private final int MDES_CMD_DELETE_FILE = 0xDF;
    static private final int MDES_CMD_GET_FILE_SET = 0xF5;
    static private final int MDES_CMD_GET_VERSION = 0x60;
    static private final int MDES_CMD_SEL_APP = 0x5A;
    static private final int MDES_CMD_WRITE_DATA = 0x3D;
    static private final int MDES_CMD_WRITE_RECORD = 0x3B;
    static private final int MDES_CMD_CLEAR_RECORD = 0xEB;
    static private final int MDES_CMD_READ_DATA = 0xBD;
    static private final int MDES_CMD_READ_RECORD = 0xBB;
    static private final int MDES_CMD_GET_VALUE = 0x6C;

    // DESFire value file operation commands
    static private final int MDES_CMD_DF_FILE_OP_FLAG_CREDIT = 0x0C;
    /**
     * Sent by desFireValueFileOp when fileOptType is 2. It fits in a byte without a cast, unlike
     * the debit value 0xDC below it.
     */
    static private final int MDES_CMD_Limited_DF_FILE_OP_FLAG_CREDIT = 0x1C;
    static private final int MDES_CMD_DF_FILE_OP_FLAG_DEBIT = 0xDC;

    /**
     * MDES_CMD_CommitTransaction and MDES_CMD_AbortTransaction hold the same values as
     * MDES_COMMIT_TRANS and MDES_ABORT_TRANS. desFireComfirmCancel reads the latter pair, so if a
     * value changes, the two pairs must be kept consistent.
     */
    static private final int MDES_CMD_PROCESS = 0xAF;
    static private final int MDES_CMD_CommitTransaction = 0xC7;
    static private final int MDES_CMD_AbortTransaction = 0xA7;
    static private final int MDES_CMD_DELETE_APP = 0xDA;

    /**
     * Private, so getInstance is the only way to obtain an object. The Context is stored exactly
     * as given and reused for every service lookup.
     */
    private NfcReader(Context context) {
        this.context = context;
    }

    /**
     * @brief get the instance of the non-contact card reader module object.
     * @param context Context of application.
     * @return Return the NfcReader module object.
     */
    public static NfcReader getInstance(Context context) {
        // The check and the lazy creation both happen while holding the NfcReader class lock. Two
        // threads calling at once therefore cannot create two objects.
        synchronized (NfcReader.class) {
            // Returns null whenever checkServiceManager reports false, even when an instance
            // already exists. Every caller must null-check the result before using it.
            if (ServiceManager.checkServiceManager(context) == false) {
                return null;
            } else {
                // Created only on the first successful call, and that call's Context is the one
                // used for the life of the object.
                if (instance == null) {
                    instance = new NfcReader(context);
                }

                return instance;
            }
        }
    }

    /**
     * @brief Force to stop the ongoing command.
     */
    public void cancel() {
        // Returns void, so a model-1 device, a missing service manager or reader, and a
        // RemoteException all end silently. The caller never learns whether the cancel reached the
        // service.
        int deviceModel;
        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            return;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return;
            }

            // Stub.asInterface wraps the binder that getNfcReader returns and yields null for a
            // null binder. That null case is the check that follows.
            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                return;
            }

            nfcReader.cancel();
        } catch (RemoteException e) {
            e.printStackTrace();
            return;
        }

        return;
    }

    /**
     * @brief Check if non-contact card reader module exist.
     * @return Return 0: exist.
     *         Return other value: failure.
     */
    public int checkNFCCardreader() {
        // Proves only that the service manager and the reader binder can be looked up; no command
        // reaches the hardware. It returns 21 for model 1, -536674303 when either lookup is null,
        // -536674302 on RemoteException, and 0 otherwise.
        int deviceModel;
        int ret;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        ret = 0;
        return ret;
    }

    /**
     * @brief Close non-contact card reader module.
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int close() {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // The service's own status is passed through unchanged. mifarePowerOff issues this
            // same close call.
            ret = nfcReader.close();
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief This command is used to authenticate Mifare DESFire card(for
     *        MifareDESFire series cards and NFC devices(built-in cards)).
     * @param keyNo
     *            Key number
     * @param key
     *            Session key
     * @param cryptLevel
     *            Cipher level
     * @param channel
     *            Communication Mode
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int desFireAuthenticate(int keyNo, byte[] key, int cryptLevel,
                                   int channel) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // The key and parameters go straight to the service's desfireAuthenticate instead of
            // through desFireTransmit. Nothing here checks the key length, keyNo or cryptLevel
            // before sending.
            ret = nfcReader.desfireAuthenticate(keyNo, key, cryptLevel, channel);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief This command is used to commit or abort the transaction. (for
     *        MIFARE DESFire series cards)
     * @param isCommit
     *            true: commit the transaction; false: abort the transaction
     * @param resp
     *            {@link DesFireResponse}
     * @return Return 0: successful execution,
     *         Return other value: failure.
     */
    public int desFireComfirmCancel(boolean isCommit, DesFireResponse resp) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        // Fresh zero-filled buffers on each call. The reply array is passed to the service to fill
        // in place, and its first byte is later read as the card state.
        byte[] commandData = new byte[512];
        byte[] respData = new byte[256];
        int[] commandResponseSize = new int[1];

        // newAPDUSize counts the command bytes written so far. The commit or abort command is a
        // single byte, so it ends at 1.
        int newAPDUSize = 0;
        if (isCommit)
            commandData[newAPDUSize++] = (byte) MDES_COMMIT_TRANS;
        else
            commandData[newAPDUSize++] = (byte) MDES_ABORT_TRANS;

        // Sent with option 0 and timeout 1, the same pair the other DesFire builders use except
        // desFireReadFile. A non-zero status returns before resp is touched, so resp keeps
        // whatever it held before.
        ret = desFireTransmit(commandData, newAPDUSize, respData,
                commandResponseSize, 0, 1);
        if (ret != 0) {
            return ret;
        }

        // Only the first reply byte is kept. commandResponseSize is not consulted, and because
        // respData starts zero-filled, a reply of no bytes leaves a card state of 0.
        resp.setCardState(respData[0]);

        return 0;
    }

    /**
     * @brief This command is used to get Card info. (for MIFARE DESFire series
     *        cards)
     * @param comType
     *            Command type.0：Get version;1：Get All application ID;2：Get
     *            Application Key Version;3:Get Key Settings;4:Get All file
     *            ID;5:Get File Settings
     * @param subcom
     *            sub-command
     * @param resp
     *            {@link DesFireResponse}
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int desFireGetInfo(int comType, int subcom, DesFireResponse resp) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        // The reply buffer here is 1024 bytes, four times the 256 used by most other DesFire
        // calls. A reported size above 1024 would make the arraycopy below throw.
        byte[] commandData = new byte[128];
        byte[] respData = new byte[1024];
        int[] commandResponseSize = new int[1];

        int newAPDUSize = 0;

        // comType 1 is tested first and sends MDES_CMD_GET_AIDS. Values 0, 3 and 4 send one
        // command byte. Values 2 and 5 append subcom as a second byte: comType 5 with subcom 3
        // gives F5 03 and a length of 2.
        if (comType != 1) {
            if (comType == 0) {
                commandData[newAPDUSize++] = MDES_CMD_GET_VERSION;
            } else if (comType == 2) {
                commandData[newAPDUSize++] = MDES_CMD_GET_KEY_VERSION;
                commandData[newAPDUSize++] = (byte) subcom;
            } else if (comType == 3) {
                commandData[newAPDUSize++] = MDES_CMD_GET_KEY_SET;
            } else if (comType == 4) {
                commandData[newAPDUSize++] = MDES_CMD_GET_FIDS;
            } else if (comType == 5) {
                commandData[newAPDUSize++] = (byte) MDES_CMD_GET_FILE_SET;
                commandData[newAPDUSize++] = (byte) subcom;
            }
        } else {
            commandData[newAPDUSize++] = MDES_CMD_GET_AIDS;
        }

        // Same transmit option 0 and timeout 1 as desFireComfirmCancel. On a non-zero status, resp
        // is left untouched.
        ret = desFireTransmit(commandData, newAPDUSize, respData,
                commandResponseSize, 0, 1);
        if (ret != 0) {
            return ret;
        }

        // Byte 0 is stored as the card state and is also included in RespData, because the copy
        // below starts at offset 0.
        resp.setCardState(respData[0]);

        // Trims the fixed buffer to the size the service reported, so RespData holds exactly
        // commandResponseSize[0] bytes. A size of 0 gives an empty array.
        byte[] rspData = new byte[commandResponseSize[0]];
        System.arraycopy(respData, 0, rspData, 0, commandResponseSize[0]);
        resp.setRespData(rspData);

        return 0;
    }

    /**
     * @brief This command is used to read the content of a file. (for MIFARE
     *        DESFire series cards)
     * @param commandSet
     *            Command set（0/1）
     * @param fileNo
     *            File number
     * @param offset
     *            Offset
     * @param lenght
     *            Length of data to read
     * @param resp
     *            {@link DesFireResponse}
     * @return Return 0: successful execution
     *         Return other value: failure.
     */
    public int desFireReadFile(int commandSet, int fileNo, int offset,
                               int lenght, DesFireResponse resp) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] commandData = new byte[128];
        byte[] respData = new byte[256];
        int[] commandResponseSize = new int[1];

        int newAPDUSize = 0;
        // commandSet 0 selects MDES_CMD_READ_DATA and 1 selects MDES_CMD_READ_RECORD. The file
        // number, offset and length bytes follow in both cases.
        if (commandSet == 0) {
            commandData[newAPDUSize++] = (byte) MDES_CMD_READ_DATA;
        } else if (commandSet == 1) {
            commandData[newAPDUSize++] = (byte) MDES_CMD_READ_RECORD;
        }
        commandData[newAPDUSize++] = (byte) fileNo;
        // The offset goes out as three bytes, least significant first, and bits above 24 are
        // dropped. For example, offset 0x012345 is written as 45 23 01.
        commandData[newAPDUSize++] = (byte) (offset & 0xFF);
        commandData[newAPDUSize++] = (byte) ((offset >> 8) & 0xFF);
        commandData[newAPDUSize++] = (byte) ((offset >> 16) & 0xFF);
        // The length uses the same three-byte, low-byte-first layout. Reading 32 bytes writes 20
        // 00 00, which brings the command to eight bytes in total.
        commandData[newAPDUSize++] = (byte) (lenght & 0xFF);
        commandData[newAPDUSize++] = (byte) ((lenght >> 8) & 0xFF);
        commandData[newAPDUSize++] = (byte) ((lenght >> 16) & 0xFF);

        // The only DesFire builder that passes option 0x10; the others pass 0. Its reply buffer
        // holds 256 bytes, so a reported size above 256 would make the later arraycopy throw.
        ret = desFireTransmit(commandData, newAPDUSize, respData,
                commandResponseSize, 0x10, 1);
        if (ret != 0) {
            return ret;
        }
        resp.setCardState(respData[0]);

        // As in desFireGetInfo, the reply is trimmed to the reported size, and its first byte
        // appears both as the card state and at the start of RespData.
        byte[] rspData = new byte[commandResponseSize[0]];
        System.arraycopy(respData, 0, rspData, 0, commandResponseSize[0]);
        resp.setRespData(rspData);

        return 0;
    }

    /**
     * @brief Select the specified Application. (for MIFARE DESFire series
     *        cards).
     * @param aid
     *            Application ID
     * @param length
     *            Length for the aid
     * @param resp
     *            {@link DesFireResponse}
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int desFireSelApp(byte[] aid, int length, DesFireResponse resp) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] commandData = new byte[128];
        byte[] respData = new byte[1024];
        int[] commandResponseSize = new int[1];

        int newAPDUSize = 0;
        // 0x5A fits in a byte, so no cast is needed. The AID bytes are placed right after this
        // command byte.
        commandData[newAPDUSize++] = MDES_CMD_SEL_APP;

        // Copies exactly length bytes of aid starting at index 1. A 3-byte AID gives a 4-byte
        // command: 5A then the three AID bytes. If length exceeds aid.length, or exceeds 127 (the
        // room left in the 128-byte buffer), arraycopy throws.
        System.arraycopy(aid, 0, commandData, 1, length);
        newAPDUSize += length;

        ret = desFireTransmit(commandData, newAPDUSize, respData,
                commandResponseSize, 0, 1);
        if (ret != 0) {
            return ret;
        }

        // Only the status byte is returned to the caller. The rest of the reply in respData is
        // discarded.
        resp.setCardState(respData[0]);

        return 0;
    }

    /**
     * @brief Encapsulate and send the command data package to the non-contact
     *        card. (for MIFARE DESFire series cards).
     * @param cmd
     *            Pointer to command APDU.
     * @param cmdLen
     *            Command length.
     * @param resp
     *            Pointer to response APDU.
     * @param option
     *            Transmit option
     * @param timeout
     *            Transaction timeout
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int desFireTransmit(byte[] cmd, int cmdLen, BytesTypeValue resp,
                               int option, int timeout) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        // A null holder is rejected with 1 before any service lookup, because the trimmed reply is
        // written into it.
        if (resp == null) {
            ret = 1;
            return ret;
        }

        try {
            // Reply capacity is 256 bytes. The service reports the real length through
            // commandResponseSize[0], which sets the size of the array copied out.
            byte[] respResult = new byte[256];
            int[] commandResponseSize = new int[1];
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // cmd, cmdLen, option and timeout are forwarded unchanged. This overload differs from
            // the array form only in owning the reply buffer and trimming the result.
            ret = nfcReader.desfireTransmit(cmd, cmdLen, respResult,
                    commandResponseSize, option, timeout);

            if (ret != 0)
                return ret;

            // Runs only on status 0, so on failure the holder keeps its old data. A reported
            // length of 0 stores an empty array.
            byte[] result = new byte[commandResponseSize[0]];
            System.arraycopy(respResult, 0, result, 0, commandResponseSize[0]);
            resp.setData(result);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief Encapsulate and send the command data package to the non-contact
     *        card. (for MIFARE DESFire series cards)
     * @param cmd
     *            Pointer to command APDU.
     * @param cmdLen
     *            Command length.
     * @param resp
     *            Pointer to response APDU.
     * @param cmdRespSize
     *            Pointer to response APDU length.
     * @param option
     *            Transmit option
     * @param timeout
     *            Transaction timeout
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int desFireTransmit(byte[] cmd, int cmdLen, byte[] resp,
                               int[] cmdRespSize, int option, int timeout) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // The array form used by desFireComfirmCancel, desFireGetInfo, desFireReadFile,
            // desFireSelApp, desFireValueFileOp and desFireWriteFile. The caller owns resp and
            // cmdRespSize, and the service fills both in place; nothing here checks them for null
            // or size.
            ret = nfcReader.desfireTransmit(cmd, cmdLen, resp, cmdRespSize,
                    option, timeout);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief For value file operation (for MIFARE DESFire series cards)
     * @param fileOptType
     *            File operation type.0：Credit；1：debit;2,Limited Credit
     * @param fileID
     *            File id
     * @param FileOptKey
     *            Operation data
     * @param value
     *            Length of the operation data to send
     * @param resp
     *            {@link DesFireResponse}
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int desFireValueFileOp(int fileOptType, int fileID, byte[] FileOptKey,
                                  int value, DesFireResponse resp) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] commandData = new byte[512];
        byte[] resuData = new byte[256];
        int[] commandResponseSize = new int[1];

        int newAPDUSize = 0;
        // 0 selects credit, 1 selects debit (cast because 0xDC exceeds 0x7F), and 2 selects the
        // limited-credit command.
        if (fileOptType == 0) {
            commandData[newAPDUSize++] = MDES_CMD_DF_FILE_OP_FLAG_CREDIT;
        } else if (fileOptType == 1) {
            commandData[newAPDUSize++] = (byte) MDES_CMD_DF_FILE_OP_FLAG_DEBIT;
        } else if (fileOptType == 2) {
            commandData[newAPDUSize++] = MDES_CMD_Limited_DF_FILE_OP_FLAG_CREDIT;
        }
        // The file number follows the operation byte and is truncated to its low eight bits.
        commandData[newAPDUSize++] = (byte) fileID;
        // Copies the whole FileOptKey after the two header bytes, but the sent length grows by
        // value, not by the array length. With a 4-byte FileOptKey and value 4, six bytes go out:
        // operation, file number and the four data bytes.
        System.arraycopy(FileOptKey, 0, commandData, newAPDUSize, FileOptKey.length);
        newAPDUSize += value;

        ret = desFireTransmit(commandData, newAPDUSize, resuData,
                commandResponseSize, 0, 1);
        if (ret != 0) {
            return ret;
        }
        // Only the card state byte is kept; the rest of resuData is not returned.
        resp.setCardState(resuData[0]);

        return 0;
    }

    /**
     * @brief This command is used to write the content of a file (for MIFARE
     *        DESFire series cards).
     * @param commandSet
     *            Command set(0/1)
     * @param fileNo
     *            File number
     * @param offset
     *            Offset
     * @param length
     *            Length of data to write
     * @param data
     *            Data to write
     * @param resp
     *            {@link DesFireResponse}
     * @return Return 0: successful execution
     *         Return other value: failure.
     */
    public int desFireWriteFile(int commandSet, int fileNo, int offset,
                                int length, byte[] data, DesFireResponse resp) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] commandData = new byte[512];
        byte[] respData = new byte[256];
        int[] commandResponseSize = new int[1];

        int newAPDUSize = 0;
        // commandSet 0 uses MDES_CMD_WRITE_DATA and 1 uses MDES_CMD_WRITE_RECORD. Both fit in a
        // byte without a cast.
        if (commandSet == 0) {
            commandData[newAPDUSize++] = MDES_CMD_WRITE_DATA;
        } else if (commandSet == 1) {
            commandData[newAPDUSize++] = MDES_CMD_WRITE_RECORD;
        }
        // Builds an eight-byte header: command, file number, a three-byte offset and a three-byte
        // length, each low byte first. Writing 16 bytes at offset 0 gives fileNo, 00 00 00, 10 00
        // 00.
        commandData[newAPDUSize++] = (byte) fileNo;
        commandData[newAPDUSize++] = (byte) (offset & 0xFF);
        commandData[newAPDUSize++] = (byte) ((offset >> 8) & 0xFF);
        commandData[newAPDUSize++] = (byte) ((offset >> 16) & 0xFF);
        commandData[newAPDUSize++] = (byte) (length & 0xFF);
        commandData[newAPDUSize++] = (byte) ((length >> 8) & 0xFF);
        commandData[newAPDUSize++] = (byte) ((length >> 16) & 0xFF);

        // The whole data array follows the header, whatever the length argument says, so the
        // header's length field and the bytes actually sent can differ. The 512-byte buffer leaves
        // room for 504 data bytes; more makes arraycopy throw.
        System.arraycopy(data, 0, commandData, newAPDUSize, data.length);
        newAPDUSize += data.length;

        // Uses the shared option 0 and timeout 1. Only the card state byte of the reply reaches
        // resp.
        ret = desFireTransmit(commandData, newAPDUSize, respData,
                commandResponseSize, 0, 1);
        if (ret != 0) {
            return ret;
        }

        resp.setCardState(respData[0]);

        return 0;
    }

    /**
     * @brief This command is used to send APDU data directly, suitable for
     *        Felica card.
     * @param timeout
     *            Timeout
     * @param commandApdu
     *            Command APDU
     * @param commandApduLen
     *            Length of the command APDU
     * @param responseApdu
     *            Response APDU
     * @param responseApduLen
     *            Length of the response APDU
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */

    public int felicaSendApdu(int timeout, byte[] commandApdu, int commandApduLen, byte[] responseApdu,
                              int[] responseApduLen) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();

        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        // A negative timeout or a null output buffer returns 1 before any lookup. commandApdu and
        // its length are not checked here; they go to the service as given.
        if ((timeout < 0) || (responseApduLen == null) || (responseApdu == null)) {
            ret = 1;
            return ret;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // The service writes the response bytes and their length into the caller's arrays in
            // place. Its status is returned unchanged.
            ret = nfcReader.felicaSendApduCustomer(timeout, commandApdu,
                    commandApduLen, responseApdu, responseApduLen);
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }
    }

    /**
     * @brief Detect whether the non-contact card is present .
     * @return Return true: exists，<br>
     *         Return false: doesn't exist.
     */
    public boolean isExist() {
        // Every failure path returns false: model 1, a missing service manager or reader, a
        // non-zero select result, or a RemoteException. So false cannot tell "no card" apart from
        // "no service".
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            return false;
        }

        try {
            boolean isExist = false;
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return false;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                return false;
            }

            // Presence is decided only by select() returning exactly 0. Any other code counts as
            // no card.
            if (0 == nfcReader.select()) {
                isExist = true;
            } else {
                isExist = false;
            }

            return isExist;
        } catch (RemoteException e) {
            e.printStackTrace();

            return false;
        }
    }

    /**
     * @brief This command is used to read the information of the specified
     *        block of ISO 15693 card.
     * @param blockNo
     *            Block number
     * @param blockData
     *            Pointer to the data
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int iso15693Read(int blockNo, BytesTypeValue blockData) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        // The block number is truncated to one byte, so 257 is sent as block 1.
        byte[] aBlockNo = new byte[1];
        aBlockNo[0] = (byte) blockNo;

        try {
            byte[] outData = new byte[256];
            int[] rspLength = new int[1];
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // Operation 2 with a one-byte parameter. A non-zero status returns before blockData is
            // written, leaving its previous contents.
            ret = nfcReader.iso15693Card(2, aBlockNo, 1, outData, rspLength);
            if (ret != 0)
                return ret;

            // Trims the 256-byte buffer to rspLength[0]. A reported length above 256 would make
            // arraycopy throw.
            byte[] realoutData = new byte[rspLength[0]];
            System.arraycopy(outData, 0, realoutData, 0, rspLength[0]);

            blockData.setData(realoutData);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief Search for ISO 15693 card.
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int iso15693Search() {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        try {
            byte[] outData = new byte[256];
            int[] rspLength = new int[1];

            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // Operation 0 with an empty parameter. The reply placed in outData is thrown away, so
            // only the status reaches the caller.
            ret = nfcReader.iso15693Card(0, new byte[]{}, 0, outData, rspLength);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief Select ISO 15693 card.
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int iso15693Select() {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        try {
            byte[] outData = new byte[256];
            int[] rspLength = new int[1];
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // Operation 1, shaped like iso15693Search: empty input, with the reply data discarded.
            ret = nfcReader.iso15693Card(1, new byte[]{}, 0, outData, rspLength);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief Write a block on ISO15693 card.
     * @param blockNo
     *            Block Number
     * @param blockData
     *            Data that needs to be handled (4 bytes)
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */

    public int iso15693Write(int blockNo, byte[] blockData) {
        int ret;
        int deviceModel;

        // Checked before the device model, so a null array or one whose length is not 4 returns 18
        // even on a model-1 device.
        if ((blockData == null) || (blockData.length != 4)) {
            ret = 18;
            return ret;
        }

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        try {
            byte[] outData = new byte[256];
            byte[] aaData = new byte[32];

            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // The parameter block is the block number followed by the four data bytes, five bytes
            // in total. Block 7 with data 11 22 33 44 becomes 07 11 22 33 44.
            aaData[0] = (byte) blockNo;
            System.arraycopy(blockData, 0, aaData, 1, blockData.length);

            int[] rspLength = new int[1];
            // Operation 3. The length passed is blockData.length + 1, which the earlier check
            // fixes at 5.
            ret = nfcReader.iso15693Card(3, aaData, blockData.length + 1,
                    outData, rspLength);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief This command is used to authenticate the specified sector of
     *        Mifare classic card.
     * @param sectorno
     *            Sector number
     * @param key
     *            Key. {@link MifareKey}
     * @param snr
     *            Card serial number
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifareAuthentication(int sectorno, MifareKey key, byte[] snr) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        // A null key returns 1, not the -536674301 that the Ultralight methods use for null
        // arguments.
        if (key == null) {
            ret = 1;
            return ret;
        }

        // The key bytes must be exactly six long; any other length returns 1 before a parameter
        // block is built.
        if (key.getAbValue().length != 6) {
            ret = 1;
            return ret;
        }

        if (key.getAbValue().length != 6) {
            ret = 1;
            return ret;
        }

        byte[] param = new byte[512];
        // Key type A is sent as 0x60; every other key type is sent as 0x61.
        if (key.geteType() == MifareKey.MifareKeyType.MifareKey_A) {
            param[0] = 0x60;
        } else {
            param[0] = 0x61;
        }

        // The block layout is: key-type byte, six key bytes, sector number, serial length, then
        // the serial bytes. snr must not be null, because its length is read here.
        System.arraycopy(key.getAbValue(), 0, param, 1, key.getAbValue().length);
        int length = key.getAbValue().length;

        param[length + 1] = (byte) sectorno;
        param[length + 2] = (byte) snr.length;
        System.arraycopy(snr, 0, param, length + 3, snr.length);
        // For a 4-byte serial, length becomes 6 + 3 + 4 = 13, which covers every byte written into
        // param.
        length += 3 + snr.length;

        try {
            byte[] outData = new byte[1024];
            int[] rspLength = new int[1];

            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // Operation 0. The reply in outData is discarded and only the status is returned.
            ret = nfcReader.mifareCard(0, param,
                    length, outData, rspLength);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief This command is used to read the content of Mifare classic card
     *        block.
     * @param blockno
     *            Block number
     * @param blockdata
     *            Pointer to the data
     * @param bloclen
     *            Block length
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifareBlockRead(int blockno, byte[] blockdata, int[] bloclen) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        // Only the block number is sent, as one truncated byte, for operation 1.
        byte[] param = new byte[512];
        param[0] = (byte) blockno;

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // The caller's blockdata and bloclen arrays are handed to the service as the output
            // buffers. Nothing trims or checks them here, so the caller must size blockdata for
            // the block and read the length from bloclen[0].
            ret = nfcReader.mifareCard(1, param, 1,
                    blockdata, bloclen);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief This command is used to write the content of a Mifare classic card
     *        block.
     * @param blockno
     *            Block number
     * @param blockdata
     *            Block data
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifareBlockWrite(int blockno, byte[] blockdata) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        // The layout is the block number followed by all of blockdata. A null array throws
        // NullPointerException before any lookup, and more than 511 data bytes overflows the
        // 512-byte buffer.
        byte[] param = new byte[512];
        param[0] = (byte) blockno;
        System.arraycopy(blockdata, 0, param, 1, blockdata.length);

        int length = blockdata.length;

        try {
            byte[] outData = new byte[1024];
            int[] rspLength = new int[1];
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // Operation 2, sent with length blockdata.length + 1. The reply is discarded.
            ret = nfcReader.mifareCard(2, param,
                    length + 1, outData, rspLength);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief Decrease the value of a block.
     * @param blockno
     *            block number
     * @param blockdata
     *            data to be handled
     * @return Return 0: successful execution.
     *         Return other value: failure.
     **/

    public int mifareDecrement(int blockno, int blockdata) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] param = new byte[512];
        param[0] = (byte) blockno;
        // The amount is sent as four bytes, most significant first, after the block number. 100
        // becomes 00 00 00 64, and -1 becomes FF FF FF FF.
        param[1] = (byte) ((blockdata >> 24) & 0xFF);
        param[2] = (byte) ((blockdata >> 16) & 0xFF);
        param[3] = (byte) ((blockdata >> 8) & 0xFF);
        param[4] = (byte) (blockdata & 0xFF);

        try {
            byte[] outData = new byte[1024];
            int[] rspLength = new int[1];
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // Operation 5 with a five-byte parameter. mifareIncrement builds the same layout for
            // operation 4.
            ret = nfcReader.mifareCard(5, param, 5,
                    outData, rspLength);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief Increase the value of a block.
     * @param blockno
     *            block number
     * @param blockdata
     *            data to be handled
     * @return Return 0: successful execution.
     *         Return other value: failure.
     **/
    public int mifareIncrement(int blockno, int blockdata) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] param = new byte[512];
        param[0] = (byte) blockno;
        // Same big-endian packing as mifareDecrement. For example, 0x01020304 becomes 01 02 03 04
        // after the block number.
        param[1] = (byte) ((blockdata >> 24) & 0xFF);
        param[2] = (byte) ((blockdata >> 16) & 0xFF);
        param[3] = (byte) ((blockdata >> 8) & 0xFF);
        param[4] = (byte) (blockdata & 0xFF);

        try {
            byte[] outData = new byte[1024];
            int[] rspLength = new int[1];
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // Operation 4. Only the status is returned.
            ret = nfcReader.mifareCard(4, param, 5,
                    outData, rspLength);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }
        return ret;
    }

    /**
     * @brief MIFARE PLUS card authentication.
     * @param sectorNo
     *            Sector number
     * @param keyLen
     *            Key type
     * @param keyNo
     *            Key index.
     * @param sessionKey
     *            Session key
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifarePlusAuthentication(int sectorNo, int keyLen, int keyNo,
                                        byte[] sessionKey) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] rspData = new byte[256];
        int[] rspLen = new int[1];
        byte[] mifare_plus_type_1_authen_param = new byte[256];

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // The first three bytes are sector number, keyLen and keyNo, each truncated to one
            // byte.
            mifare_plus_type_1_authen_param[0] = (byte) sectorNo;
            mifare_plus_type_1_authen_param[1] = (byte) keyLen;
            mifare_plus_type_1_authen_param[2] = (byte) keyNo;
            int length = 3;

            // The session key follows the header, so a 16-byte key gives a 19-byte block.
            // sessionKey must not be null, and more than 253 bytes overflows the 256-byte buffer.
            System.arraycopy(sessionKey, 0, mifare_plus_type_1_authen_param,
                    length, sessionKey.length);

            length += sessionKey.length;

            // MIFARE Plus operation 0. The reply in rspData is discarded.
            ret = nfcReader.mifarePlusOp(
                    0,
                    mifare_plus_type_1_authen_param, length, rspData, rspLen);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief Decrease the amount of blocks for MIFARE PLUS card.
     * @param orgBlockNo
     *            Original block number
     * @param targetBlockNo
     *            Target block number
     * @param value
     *            Decreased value
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifarePlusDecrement(int orgBlockNo, int targetBlockNo, int value) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] rspData = new byte[256];
        int[] rspLen = new int[1];
        byte[] mifare_plus_iso_onestep_balance_op_param = new byte[256];

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            int length = 0;
            // The layout is source block, target block, then the amount as four bytes most
            // significant first. Decreasing by 500 sends org, target, 00 00 01 F4, so length ends
            // at 6.
            mifare_plus_iso_onestep_balance_op_param[length++] = (byte) orgBlockNo;
            mifare_plus_iso_onestep_balance_op_param[length++] = (byte) targetBlockNo;
            mifare_plus_iso_onestep_balance_op_param[length++] = (byte) ((value >> 24) & 0xff);
            mifare_plus_iso_onestep_balance_op_param[length++] = (byte) ((value >> 16) & 0xff);
            mifare_plus_iso_onestep_balance_op_param[length++] = (byte) ((value >> 8) & 0xff);
            mifare_plus_iso_onestep_balance_op_param[length++] = (byte) (value & 0xff);

            // Operation 10. mifarePlusIncrement sends the same six-byte layout under operation 9.
            ret = nfcReader.mifarePlusOp(
                    10,
                    mifare_plus_iso_onestep_balance_op_param, length, rspData,
                    rspLen);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief This command is used to get the version of MIFARE PLUS card.
     * @param version
     *            Card version
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifarePlusGetVersion(BytesTypeValue version) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        try {
            byte[] rspData = new byte[256];
            int[] rspLen = new int[1];
            byte[] mifare_plus_type_1_authen_param = new byte[256];
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // Operation 11 with a zero-length input; the 256-byte parameter buffer is passed but
            // nothing in it is read.
            ret = nfcReader.mifarePlusOp(
                    11, mifare_plus_type_1_authen_param, 0,
                    rspData, rspLen);
            if (ret != 0) {
                return ret;
            }

            // Only the first reply byte becomes the version, whatever rspLen reports. The holder
            // is written only on status 0.
            version.setData(new byte[]{rspData[0]});
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }
        return ret;
    }

    /**
     * Increases a MIFARE Plus value block. It packs the target block, the source block and the
     * amount as four bytes, most significant first, and sends them as operation 9 with only the
     * status returned.
     */
    public int mifarePlusIncrement(int opTargetBlockNo, int plusBlockNo,
                                   int increaseValue) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] rspData = new byte[256];
        int[] rspLen = new int[1];
        byte[] mifare_plus_iso_onestep_balance_op_param = new byte[256];

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            int length = 0;
            mifare_plus_iso_onestep_balance_op_param[length++] = (byte) opTargetBlockNo;
            mifare_plus_iso_onestep_balance_op_param[length++] = (byte) plusBlockNo;
            // The amount 1000 (0x3E8) is written as 00 00 03 E8 after the two block numbers.
            mifare_plus_iso_onestep_balance_op_param[length++] = (byte) ((increaseValue >> 24) & 0xff);
            mifare_plus_iso_onestep_balance_op_param[length++] = (byte) ((increaseValue >> 16) & 0xff);
            mifare_plus_iso_onestep_balance_op_param[length++] = (byte) ((increaseValue >> 8) & 0xff);
            mifare_plus_iso_onestep_balance_op_param[length++] = (byte) (increaseValue & 0xff);

            ret = nfcReader.mifarePlusOp(
                    9,
                    mifare_plus_iso_onestep_balance_op_param, length, rspData, rspLen);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * Sends block number plus three one-byte fields as operation 3 and turns the first four reply
     * bytes into an int. rspLen is not checked, so the value is built from the buffer even if
     * fewer than four bytes came back.
     */
    public int mifarePlusReadBalance(int blockNo, int byte0, int byte1,
                                     int byte2, IntTypeValue value) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] rspData = new byte[256];
        int[] rspLen = new int[1];
        byte[] mifare_plus_iso_onestep_balance_op_param = new byte[256];

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            int length = 0;
            mifare_plus_iso_onestep_balance_op_param[length++] = (byte) blockNo;
            mifare_plus_iso_onestep_balance_op_param[length++] = (byte) byte0;
            mifare_plus_iso_onestep_balance_op_param[length++] = (byte) byte1;
            mifare_plus_iso_onestep_balance_op_param[length++] = (byte) byte2;
            ret = nfcReader.mifarePlusOp(
                    3,
                    mifare_plus_iso_onestep_balance_op_param, length, rspData, rspLen);
            // On status 0, value is written from rspData. A reply beginning 00 00 27 10 yields
            // 10000.
            if (ret != 0) {
                return ret;
            }

            // balance is returned as 4 bytes, most significant byte first
            value.setData(((rspData[0] & 0xFF) << 24) | ((rspData[1] & 0xFF) << 16)
                    | ((rspData[2] & 0xFF) << 8) | (rspData[3] & 0xFF));
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * Sends cmdSet, subCmdSet, map and blockNo as four one-byte fields under operation 1, and
     * copies the reply, trimmed to rspLen[0], into resp.
     */
    public int mifarePlusReadData(int cmdSet, int subCmdSet, int map, int blockNo,
                                  BytesTypeValue resp) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] rspData = new byte[256];
        int[] rspLen = new int[1];
        byte[] mifare_plus_read_rbata_Param = new byte[256];

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            int length = 0;
            mifare_plus_read_rbata_Param[length++] = (byte) cmdSet;
            mifare_plus_read_rbata_Param[length++] = (byte) subCmdSet;
            mifare_plus_read_rbata_Param[length++] = (byte) map;
            mifare_plus_read_rbata_Param[length++] = (byte) blockNo;

            ret = nfcReader.mifarePlusOp(1,
                    mifare_plus_read_rbata_Param, length, rspData, rspLen);
            if (ret != 0)
                return ret;

            // Trims to the reported length. A length above 256 would make arraycopy throw, and a
            // length of 0 stores an empty array.
            byte[] readData = new byte[rspLen[0]];
            System.arraycopy(rspData, 0, readData, 0, rspLen[0]);
            resp.setData(readData);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * Writes a MIFARE Plus block as operation 2. The field order is map, blockNo, subCmdSet, then
     * the data, which differs from mifarePlusReadData, where cmdSet and subCmdSet come first.
     */
    public int mifarePlusWriteData(int map, int blockNo, int subCmdSet,
                                   byte[] data) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] rspData = new byte[256];

        int[] rspLen = new int[1];
        byte[] mifare_plus_write_rbata_Param = new byte[256];

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            int length = 0;
            mifare_plus_write_rbata_Param[length++] = (byte) map;
            mifare_plus_write_rbata_Param[length++] = (byte) blockNo;
            mifare_plus_write_rbata_Param[length++] = (byte) subCmdSet;

            // data must not be null, and at most 253 bytes fit after the three header bytes. A
            // 16-byte block gives a 19-byte parameter block.
            System.arraycopy(data, 0, mifare_plus_write_rbata_Param, length,
                    data.length);

            length += data.length;

            ret = nfcReader.mifarePlusOp(2,
                    mifare_plus_write_rbata_Param, length, rspData, rspLen);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief Power off the non-contact card read module.
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifarePowerOff() {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // Sends the same reader close call as close(), so the two methods are interchangeable.
            ret = nfcReader.close();
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief Power on the non-contact card read module
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifarePowerOn() {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // The service's powerOn status is returned unchanged.
            ret = nfcReader.powerOn();
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief This command is used to restore the value of a Mifare classic
     *        card block and transfer it to the target block.
     * @param sourceBlockNo
     *            Source block number
     * @param targetBlockNo
     *            Target block number
     * @return Return 0: successful execution.
     *         Return other value: failure.
     **/
    public int mifareRestore(int sourceBlockNo, int targetBlockNo) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        // param and outData are shared by both card calls below. The first byte of param is
        // overwritten between them.
        byte[] param = new byte[512];
        byte[] outData = new byte[512];
        int[] rspLength = new int[1];

        IServiceManager serviceManager;
        INfcReader nfcReader;

        // The lookup has its own try block so that the one reader reference serves both card
        // steps.
        try {
            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        // Step one sends the source block as operation 6. A non-zero status stops here, so the
        // target step never runs.
        param[0] = (byte) sourceBlockNo;
        try {
            ret = nfcReader.mifareCard(6, param, 1,
                    outData, rspLength);
            if (ret != 0) {
                return ret;
            }
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        // Step two sends the target block as operation 7, the same operation mifareTransfer sends.
        // The whole method therefore amounts to operation 6 followed by a transfer, with a single
        // service lookup.
        param[0] = (byte) targetBlockNo;
        try {
            ret = nfcReader.mifareCard(7, param, 1,
                    outData, rspLength);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief This command is used to transfer data to the specified sector of
     *        Mifare classic card.
     * @param blockno
     *            Block number
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifareTransfer(int blockno) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] param = new byte[512];
        param[0] = (byte) blockno;

        try {
            byte[] outData = new byte[1024];
            int[] rspLength = new int[1];
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // Operation 7 with the block number as its only byte. mifareRestore reuses this step.
            ret = nfcReader.mifareCard(7, param, 1,
                    outData, rspLength);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief This command is used to authenticate using internal 3Des key.
     *        (Mifare UL C)
     * @param Auth_data
     *            Authentication data
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifare_ul_c_Authenticate(byte[] Auth_data) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] param = new byte[512];
        byte[] outData = new byte[512];
        int[] rspLength = new int[1];

        // A null array returns -536674301, a different code from the 1 that mifareAuthentication
        // returns for a null key.
        if (Auth_data == null) {
            ret = -536674301;
            return ret;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // The authentication bytes are copied as they are; more than 512 bytes overflows
            // param. Operation 17 is sent with their full length, and the reply is discarded.
            System.arraycopy(Auth_data, 0, param, 0, Auth_data.length);

            ret = nfcReader.mifareCard(17, param,
                    Auth_data.length, outData, rspLength);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief to check the TearingEvent.
     * @param TerringEvent
     *            TerringEvent
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifare_ul_ev1_CheckTearingEvent(BytesTypeValue TerringEvent) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] param = new byte[512];
        byte[] outData = new byte[512];
        int[] rspLength = new int[1];

        // Checking the holder before the call guarantees that setData below never runs on null.
        if (TerringEvent == null) {
            ret = -536674301;
            return ret;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // Operation 15 takes no input bytes. The reply, trimmed to rspLength[0], becomes the
            // holder's data.
            ret = nfcReader.mifareCard(15, param, 0,
                    outData, rspLength);
            if (ret != 0) {
                return ret;
            }

            byte[] realoutData = new byte[rspLength[0]];
            System.arraycopy(outData, 0, realoutData, 0, rspLength[0]);
            TerringEvent.setData(realoutData);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief This function allows FastRead.
     * @param startPage
     *            Start page number
     * @param endPage
     *            EndPage number
     * @param data
     *            Data to be read
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifare_ul_ev1_FastRead(int startPage, int endPage,
                                      BytesTypeValue data) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] param = new byte[512];
        byte[] outData = new byte[512];

        int[] rspLength = new int[1];

        if (data == null) {
            ret = -536674301;
            return ret;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // The start and end pages are sent as two truncated bytes under operation 9.
            param[0] = (byte) startPage;
            param[1] = (byte) endPage;

            ret = nfcReader.mifareCard(9, param, 2,
                    outData, rspLength);
            if (ret != 0) {
                return ret;
            }

            // The reply can be up to 512 bytes; a reported length above that would make arraycopy
            // throw. On failure, data keeps its previous contents.
            byte[] realoutData = new byte[rspLength[0]];
            System.arraycopy(outData, 0, realoutData, 0, rspLength[0]);
            data.setData(realoutData);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * To obtain the version Parameter.
     *
     * @param versionData
     *            Version Parameter
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifare_ul_ev1_GetVersion(BytesTypeValue versionData) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] param = new byte[512];
        byte[] outData = new byte[512];
        int[] rspLength = new int[1];

        if (versionData == null) {
            ret = -536674301;
            return ret;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // Operation 8 with no input bytes.
            ret = nfcReader.mifareCard(8, param,
                    0, outData, rspLength);

            if (ret != 0) {
                return ret;
            }

            // The reply must be exactly 8 bytes; any other length returns 18 and leaves
            // versionData unchanged.
            if (rspLength[0] != 8) {
                ret = 18;
                return ret;
            }

            byte[] realoutData = new byte[rspLength[0]];
            System.arraycopy(outData, 0, realoutData, 0, rspLength[0]);
            versionData.setData(realoutData);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief Increment the value of a counter.
     * @param counterNum
     *            Counter 0x00~0x02
     * @param valueToAdd
     *            Value need to be added
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifare_ul_ev1_IncrementValue(int counterNum, int valueToAdd) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] param = new byte[512];
        byte[] outData = new byte[512];
        int[] rspLength = new int[1];

        // Counter numbers outside 0 to 2 return -536674301 before any service lookup.
        if ((counterNum < 0) || (counterNum > 2)) {
            ret = -536674301;
            return ret;
        }

        IServiceManager serviceManager;
        INfcReader nfcReader;
        try {
            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            param[0] = (byte) counterNum;
            // The increment is sent as three bytes, least significant first, then a zero byte.
            // 1000 (0x3E8) becomes E8 03 00 00. Bits above 24 are dropped, so 0x1000000 sends all
            // zeros.
            param[1] = (byte) (valueToAdd & 0xff);
            param[2] = (byte) ((valueToAdd >> 8) & 0xff);
            param[3] = (byte) ((valueToAdd >> 16) & 0xff);
            param[4] = (byte) 0x00;
            // Operation 12 with the five-byte block. The reply is discarded.
            ret = nfcReader.mifareCard(12,
                    param, 5, outData, rspLength);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief This function allows the user to authenticate with his password.
     * @param pwdkey
     *            key
     * @param value
     *            value
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifare_ul_ev1_PwdAuth(byte[] pwdkey, BytesTypeValue value) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] param = new byte[512];
        byte[] outData = new byte[512];
        int[] rspLength = new int[1];

        // Only the output holder is null-checked. A null pwdkey throws NullPointerException at the
        // copy below.
        if (value == null) {
            ret = -536674301;
            return ret;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // The password bytes are copied as they are and their full length is sent under
            // operation 13. The trimmed reply becomes the holder's data.
            System.arraycopy(pwdkey, 0, param, 0, pwdkey.length);
            ret = nfcReader.mifareCard(13, param,
                    pwdkey.length, outData, rspLength);
            if (ret != 0) {
                return ret;
            }

            byte[] realoutData = new byte[rspLength[0]];
            System.arraycopy(outData, 0, realoutData, 0, rspLength[0]);
            value.setData(realoutData);

        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief To get the value of the counter.
     * @param counterNum
     *            Counter number 0x00~0x02
     * @param value
     *            Value of counter
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifare_ul_ev1_ReadCnt(int counterNum, IntTypeValue value) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] param = new byte[512];
        byte[] outData = new byte[512];
        int[] rspLength = new int[1];

        if (value == null) {
            ret = -536674301;
            return ret;
        }

        // Both argument checks run before any lookup and return the same code, so the caller
        // cannot tell which one failed.
        if ((counterNum < 0) || (counterNum > 2)) {
            ret = -536674301;
            return ret;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            param[0] = (byte) counterNum;
            ret = nfcReader.mifareCard(11, param,
                    1, outData, rspLength);
            if (ret != 0) {
                return ret;
            }

            // Exactly three reply bytes are required; any other count returns 18 and leaves value
            // unchanged.
            if (rspLength[0] != 3) {
                ret = 18;
                return ret;
            }

            // For example, a reply of 10 27 00 gives 16 + 39 × 256 = 10000.
            byte[] realoutData = new byte[rspLength[0]];
            System.arraycopy(outData, 0, realoutData, 0, rspLength[0]);

            // 3-byte counter, least significant byte first
            value.setData((realoutData[0] & 0xFF) + (realoutData[1] & 0xFF) * 256
                    + (realoutData[2] & 0xFF) * 256 * 256);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief To read the signature of the appointed UID from the PICC.
     * @param signData
     *            sign data
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifare_ul_ev1_ReadSign(BytesTypeValue signData) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] param = new byte[512];
        byte[] outData = new byte[512];
        int[] rspLength = new int[1];

        if (signData == null) {
            ret = -536674301;
            return ret;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // Operation 14 with no input. The trimmed reply, at most 512 bytes, becomes the
            // holder's data.
            ret = nfcReader.mifareCard(14, param, 0,
                    outData, rspLength);
            if (ret != 0) {
                return ret;
            }

            byte[] realoutData = new byte[rspLength[0]];
            System.arraycopy(outData, 0, realoutData, 0, rspLength[0]);
            signData.setData(realoutData);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief This function allows authenticating with the password of the Tag
     *        and associating it.
     * @param pwdkey
     *            Key
     * @param pack
     *            Pack
     * @param resp
     *            Resp
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifare_ul_ev1_Vcsl(byte[] pwdkey, byte[] pack,
                                  BytesTypeValue resp) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] param = new byte[512];
        byte[] outData = new byte[512];
        int[] rspLength = new int[1];

        if (resp == null) {
            ret = -536674301;
            return ret;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // The block is pwdkey followed directly by pack. A 4-byte key and a 2-byte pack give
            // length 6. Neither array is null-checked.
            System.arraycopy(pwdkey, 0, param, 0, pwdkey.length);
            int length = pwdkey.length;
            System.arraycopy(pack, 0, param, length, pack.length);
            length += pack.length;

            // Operation 16. On status 0, the reply, trimmed to rspLength[0], is stored in resp.
            ret = nfcReader.mifareCard(16, param,
                    length, outData, rspLength);
            if (ret != 0) {
                return ret;
            }

            byte[] realoutData = new byte[rspLength[0]];
            System.arraycopy(outData, 0, realoutData, 0, rspLength[0]);
            resp.setData(realoutData);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief This function is used to send data to the specified block.
     * @param blocknum
     *            Block number
     * @param blockData
     *            Block data
     * @param bloclen
     *            Block length
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int mifare_ul_ev1_c_BlockData(int blocknum, byte[] blockData, int bloclen) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] param = new byte[512];
        byte[] outData = new byte[512];
        int[] rspLength = new int[1];

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // The block number comes first, followed by the first bloclen bytes of blockData.
            // bloclen, not the array length, sets the copy, so a bloclen larger than
            // blockData.length, or above 511, makes arraycopy throw.
            param[0] = (byte) blocknum;
            System.arraycopy(blockData, 0, param, 1, bloclen);
            int length = bloclen + 1;

            // Operation 10 with length bloclen + 1. The reply is discarded.
            ret = nfcReader.mifareCard(10,
                    param, length, outData, rspLength);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * Reads the whole tag as Type 1 operation 2 with no input bytes. The reply, trimmed to
     * rspLength[0] from a 256-byte buffer, becomes resp's data.
     */
    public int nfcType1TagReadAll(BytesTypeValue resp) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] outData = new byte[256];
        int[] rspLength = new int[1];
        byte[] param = new byte[256];

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            ret = nfcReader.nfcType1TagCard(2,
                    param, 0, outData, rspLength);
            if (ret != 0) {
                return ret;
            }

            byte[] realoutData = new byte[rspLength[0]];
            System.arraycopy(outData, 0, realoutData, 0, rspLength[0]);
            resp.setData(realoutData);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * Read the data of one byte from the address of the tag.
     *
     * @param addr
     *            Address of tag
     * @param resp
     *            Pointer to the pointed data
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int nfcType1TagReadByte(int addr, BytesTypeValue resp) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] outData = new byte[256];
        int[] rspLength = new int[1];
        byte[] param = new byte[256];

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // The address is truncated to one byte, so 0x11A is sent as 0x1A.
            param[0] = (byte) addr;

            // Operation 1 with a one-byte parameter. resp is written only on status 0.
            ret = nfcReader.nfcType1TagCard(1,
                    param, 1, outData, rspLength);
            if (ret != 0) {
                return ret;
            }

            byte[] realoutData = new byte[rspLength[0]];
            System.arraycopy(outData, 0, realoutData, 0, rspLength[0]);
            resp.setData(realoutData);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief Read the ID of the tag.
     * @param resp
     *            Resp of tag
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int nfcType1TagReadId(BytesTypeValue resp) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] outData = new byte[256];
        int[] rspLength = new int[1];
        byte[] param = new byte[256];

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // Operation 0 with no input. The trimmed reply becomes resp's data.
            ret = nfcReader.nfcType1TagCard(0,
                    param, 0, outData, rspLength);
            if (ret != 0) {
                return ret;
            }

            byte[] realoutData = new byte[rspLength[0]];
            System.arraycopy(outData, 0, realoutData, 0, rspLength[0]);
            resp.setData(realoutData);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * @brief Save data to the specified memory address of the tag.
     * @param addr
     *            Address of tag
     * @param data
     *            The data that needs to be handled
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int nfcType1TagWrite(int addr, byte[] data) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        byte[] outData = new byte[256];
        int[] rspLength = new int[1];
        byte[] param = new byte[256];

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // The address byte comes first, then all of data; at most 255 data bytes fit in the
            // 256-byte buffer.
            param[0] = (byte) addr;
            System.arraycopy(data, 0, param, 1, data.length);

            // Operation 3 with length data.length + 1. The reply is discarded.
            ret = nfcReader.nfcType1TagCard(3,
                    param, data.length + 1, outData, rspLength);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }

    /**
     * This method is used to activate non-contact card read module.
     *
     * @param slot
     *            Slot number
     * @param onNfcReaderCallback
     *            Callback is used to return the result of this method.
     */
    public void openCard(int slot, OnNfcReaderCallback onNfcReaderCallback) {
        try {
            int deviceModel;

            deviceModel = ServiceManager.getDeviceModel();
            if (deviceModel == 1) {
                return;
            }

            // With no callback there is nowhere to report, so the method just returns. A model-1
            // device also returns silently, because that check comes first.
            if (onNfcReaderCallback == null) {
                return;
            }

            // A negative slot is reported through the callback, not returned; the service is never
            // contacted.
            if (slot < 0) {
                onNfcReaderCallback.onError(1);
                return;
            }

            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            // A missing service manager or reader reports -536674303.
            if (serviceManager == null) {
                onNfcReaderCallback.onError(-536674303);
                return;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                onNfcReaderCallback
                        .onError(-536674303);
                return;
            }

            // The anonymous listener forwards onError and onCardATR to the caller's callback
            // unchanged. Results reach the caller only through that callback.
            nfcReader.openCard(slot, new OnNfcReaderListener.Stub() {
                @Override
                public void onError(int error) throws RemoteException {

                    onNfcReaderCallback.onError(error);

                }

                @Override
                public void onCardATR(byte[] atr) throws RemoteException {
                    onNfcReaderCallback.onCardATR(atr);
                }
            });
        } catch (RemoteException e) {
            // The callback is already known to be non-null here: any RemoteException can only come
            // from getNfcReader or openCard, and both run after the null check.
            e.printStackTrace();
            onNfcReaderCallback.onError(-536674302);
        }
    }

    /**
     * @brief Poll for NFC card for ISO 14443-A or -B standard. If card is
     *        detected, the returned TLV structured data is parsed:
     *        <ul>
     *        <li>Card Type: TLV.TAG=0x08</li>
     *        <li>ATQA: TLV.TAG=0x01</li>
     *        <li>UID: TLV.TAG=0x03</li>
     *        <li>SAK: TLV.TAG=0x02</li>
     *        <li>ATQB: TLV.Tag=0x05</li>
     *        <li>ATS: Tlv.Tag = 0x04</li>
     *        <li>Application Data: Tlv.Tag = 0x06</li>
     *        <li>ATTRIB Response: TLV.Tag=0x07</li>
     *        </ul>
     *        For details descriptions about the above TLV datas, please refer
     *        to {@link ISO14443_PollingInfo}
     * @param waitSeconds
     *            Polling time in seconds
     * @param onNfcPollingCallback
     *            Return {@link ISO14443_PollingInfo}
     */
    public void openCardEx(final int waitSeconds,
                           final OnNfcPollingCallback onNfcPollingCallback) {
        // A null callback returns silently. A model-1 device is reported as onError(21) on the
        // caller's thread, before any worker thread starts.
        if (onNfcPollingCallback == null) {
            return;
        }

        int deviceModel;
        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            onNfcPollingCallback.onError(21);
            return;
        }

        // Each call starts a new unnamed thread. The rest of the polling, and every later onError
        // or onSuccess call, runs on that thread, so callers that touch the UI must switch to the
        // main thread themselves.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int ret;
                    // The negative-wait check runs inside the worker thread, so even this error
                    // arrives asynchronously.
                    if (waitSeconds < 0) {
                        onNfcPollingCallback
                                .onError(1);
                        return;
                    }

                    IServiceManager serviceManager;

                    serviceManager = ServiceManager
                            .getServiceManager(context);
                    if (serviceManager == null) {
                        onNfcPollingCallback.onError(-536674303);
                        return;
                    }

                    INfcReader nfcReader = INfcReader.Stub
                            .asInterface(serviceManager.getNfcReader());
                    if (nfcReader == null) {
                        onNfcPollingCallback
                                .onError(-536674303);
                        return;
                    }
                    // commandResponseSize[0] is preset to 1024 before the call, so the service
                    // starts from the buffer's full capacity; after the call it holds the reply
                    // length.
                    byte[] respData = new byte[1024];
                    int[] commandResponseSize = new int[1];
                    commandResponseSize[0] = 1024;

                    // Seconds are converted to milliseconds, so 5 becomes 5000. Values above
                    // 2147483 overflow the int product and wrap.
                    ret = nfcReader.ISO14443_Polling(waitSeconds * 1000,
                            respData, commandResponseSize);
                    if (ret != 0) {
                        onNfcPollingCallback.onError(ret);
                        return;
                    } else if (commandResponseSize[0] <= 16) {
                        onNfcPollingCallback
                                .onError(ret);
                        return;
                    } else {
                        ISO14443_PollingInfo info = new ISO14443_PollingInfo();

                        // Start to parse TLV data returned by NFC driver
                        int i = 0;
                        // The parse expects the eight tags 1 through 8 in that exact order, each
                        // laid out as tag byte, length byte, then value bytes. For example, 01 02
                        // 44 00 02 01 08 moves i from 0 to 4 and then to 7.
                        for (int j = 1; j < 9; j++) {
                            // A tag byte that does not equal the expected j ends parsing with
                            // error 4. A missing or reordered tag therefore fails the whole poll.
                            if (respData[i] == j) {
                                // The length byte is masked to 0..255, so a length byte of 0x80
                                // gives 128 bytes rather than a negative value.
                                int dataLen = respData[i + 1] & 0xff;

                                // Get the subsequent Tag Field Data
                                if (dataLen != 0) {
                                    byte[] tagValue = new byte[dataLen];
                                    System.arraycopy(respData, i + 2, tagValue,
                                            0, dataLen);
                                    switch (respData[i]) {
                                        case 0x01: // Get ATQA
                                            info.setATQA(tagValue);
                                            break;

                                        case 0x02: // Get SAK
                                            info.setSAK(tagValue);
                                            break;

                                        case 0x03: // Get UID
                                            info.setUID(tagValue);
                                            break;

                                        case 0x04: // Get ATS
                                            info.setATS(tagValue);
                                            break;

                                        case 0x05: // Get ATQB
                                            info.setATQB(tagValue);
                                            break;

                                        case 0x06: // Get Application data or
                                            // PUPI
                                            info.setPUPI(tagValue);
                                            break;

                                        case 0x07: // Get ATTRIB Response
                                            info.setATTRIBResp(tagValue);
                                            break;

                                        case 0x08: // Get Card Type
                                            // Only the first byte of the card-type value is kept,
                                            // even if the tag carries more.
                                            info.setType(tagValue[0]);
                                            break;

                                        default: // Parse Error
                                            onNfcPollingCallback
                                                    .onError(4);
                                            return;
                                    }
                                } else {
                                    // A zero-length tag skips just its tag and length bytes. Past
                                    // the end of the reply, it is an error (18) unless it was tag
                                    // 8.
                                    i += 2;
                                    if ((i > commandResponseSize[0] - 1)
                                            && (j != 8)) {
                                        onNfcPollingCallback
                                                .onError(18);
                                        return;
                                    }
                                    continue;
                                }
                                i = i + dataLen + 2;
                                // Tag 8 is exempt from the bounds check, so the last tag may end
                                // exactly at the reply's end. With a 24-byte reply whose tags have
                                // lengths 2,1,4,0,0,0,0,1, i runs 4,7,13,15,17,19,21,24, and only
                                // tag 8 reaches 24.
                                if ((i > commandResponseSize[0] - 1) && (j != 8)) {
                                    onNfcPollingCallback
                                            .onError(18);
                                    return;
                                }
                            } else {
                                onNfcPollingCallback
                                        .onError(4);
                                return;
                            }
                        }

                        // Reached only after all eight tags parse in order, and info carries every
                        // non-empty field.
                        onNfcPollingCallback.onSuccess(info);
                        return;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    onNfcPollingCallback.onError(-536674302);
                }
            }
        });

        t.start();
    }

    /**
     * Blocking form of openCardEx. It does the same polling and TLV parsing, but writes the
     * results into info and returns a status instead of calling back. Like openCardEx, it hands
     * waitSeconds to the service in milliseconds.
     */
    public int openCardExSyn(final int waitSeconds, ISO14443_PollingInfo info) {
        int deviceModel;
        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            return 21;
        }

        // A null holder returns 1 before the wait check, which also returns 1, so both errors
        // share one code.
        if(info == null) {
            return 1;
        }


        int ret;
        if (waitSeconds < 0) {
            return 1;
        }

        try{
            IServiceManager serviceManager;

            serviceManager = ServiceManager
                    .getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub
                    .asInterface(serviceManager.getNfcReader());
            if (nfcReader == null) {
                return -536674303;
            }
        byte[] respData = new byte[1024];
        int[] commandResponseSize = new int[1];
        commandResponseSize[0] = 1024;

        // Uses the same seconds-to-milliseconds conversion as openCardEx, with the same overflow
        // for values above 2147483.
        ret = nfcReader.ISO14443_Polling(waitSeconds * 1000, respData,
                commandResponseSize);
        if (ret != 0) {
            return ret;
        } else if (commandResponseSize[0] <= 16) {
            return ret;
        } else {
            // Start to parse TLV data returned by NFC driver
            int i = 0;
            // Same ordered tag 1 to 8 parse as openCardEx. Fields set before an error return of 4
            // or 18 stay in the caller's info.
            for (int j = 1; j < 9; j++) {
                if (respData[i] == j) {
                    int dataLen = respData[i + 1] & 0xff;

                    // Get the subsequent Tag Field Data
                    if (dataLen != 0) {
                        byte[] tagValue = new byte[dataLen];
                        System.arraycopy(respData, i + 2, tagValue,
                                0, dataLen);
                        switch (respData[i]) {
                            case 0x01: // Get ATQA
                                info.setATQA(tagValue);
                                break;

                            case 0x02: // Get SAK
                                info.setSAK(tagValue);
                                break;

                            case 0x03: // Get UID
                                info.setUID(tagValue);
                                break;

                            case 0x04: // Get ATS
                                info.setATS(tagValue);
                                break;

                            case 0x05: // Get ATQB
                                info.setATQB(tagValue);
                                break;

                            case 0x06: // Get Application data or PUPI
                                info.setPUPI(tagValue);
                                break;

                            case 0x07: // Get ATTRIB Response
                                info.setATTRIBResp(tagValue);
                                break;

                            case 0x08: // Get Card Type
                                info.setType(tagValue[0]);
                                break;

                            default: // Parse Error
                                return 4;
                        }
                    } else {
                        i += 2;
                        if ((i > commandResponseSize[0] - 1)
                                && (j != 8)) {
                            return 18;
                        }
                        continue;
                    }
                    i = i + dataLen + 2;
                    if ((i > commandResponseSize[0] - 1) && (j != 8)) {
                        return 18;
                    }
                } else {
                    return 4;
                }
            }

            // Returned only when all eight tags parsed in order.
            return 0;
        }
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * @brief Poll for NFC card for JIS 6319-4 (Felica) standards.
     *        For details descriptions about the returned data, please refer
     *        to {@link ISO14443_PollingInfo}
     * @param waitSeconds
     *            Polling time
     * @param systemCode
     *            System code
     * @param requestCode
     *            Request code
     * @param onNfcReaderCallback
     *            Callback is used to return the result of this method.
     */
    public void openFelica(final int waitSeconds, int systemCode,
                           int requestCode,
                           final OnNfcReaderCallback onNfcReaderCallback) {
        try {
            // Unlike openCard, the callback is checked before the device model, and a model-1
            // device is reported through onError(21) instead of returning silently.
            if (onNfcReaderCallback == null) {
                return;
            }

            int deviceModel;
            deviceModel = ServiceManager.getDeviceModel();
            if (deviceModel == 1) {
                onNfcReaderCallback.onError(21);
                return;
            }

            // A negative wait is reported through the callback with 1, and the service is never
            // contacted.
            if (waitSeconds < 0) {
                onNfcReaderCallback.onError(1);
                return;
            }

            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                onNfcReaderCallback.onError(-536674303);
                return;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                onNfcReaderCallback
                        .onError(-536674303);
                return;
            }

            // waitSeconds is passed as given, with no conversion to milliseconds, unlike
            // openCardEx and openCardExSyn. Results arrive through the forwarding listener, as in
            // openCard.
            nfcReader.openFelica(waitSeconds, systemCode, requestCode,
                    new OnNfcReaderListener.Stub() {
                        @Override
                        public void onError(int error) throws RemoteException {

                            onNfcReaderCallback.onError(error);

                        }

                        @Override
                        public void onCardATR(byte[] atr)
                                throws RemoteException {
                            onNfcReaderCallback.onCardATR(atr);
                        }
                    });
        } catch (RemoteException e) {
            // The callback is non-null here, because the null check runs before any call that can
            // throw.
            e.printStackTrace();
            onNfcReaderCallback.onError(-536674302);
        }
    }

    /**
     * @brief This command is used to send APDU data directly.
     * @param commandApdu
     *            Command APDU
     * @param commandApduLen
     *            Length of the command APDU
     * @param responseApdu
     *            Response APDU
     * @param responseApduLen
     *            Length of the response APDU
     * @return Return 0: successful execution.
     *         Return other value: failure.
     */
    public int sendApduCustomer(byte[] commandApdu, int commandApduLen,
                                byte[] responseApdu, int[] responseApduLen) {
        int ret;
        int deviceModel;

        deviceModel = ServiceManager.getDeviceModel();
        if (deviceModel == 1) {
            ret = 21;
            return ret;
        }

        // A null command or a zero length returns -536674301. This check runs before the
        // output-buffer check, which returns 1. commandApduLen is compared only with zero, never
        // with the array's length.
        if ((commandApdu == null || commandApduLen == 0)) {
            ret = -536674301;
            return ret;
        }

        if ((responseApduLen == null) || (responseApdu == null)) {
            ret = 1;
            return ret;
        }

        try {
            IServiceManager serviceManager;

            serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                ret = -536674303;
                return ret;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager
                    .getNfcReader());
            if (nfcReader == null) {
                ret = -536674303;
                return ret;
            }

            // The service fills responseApdu and responseApduLen[0] in place, and its status is
            // returned unchanged.
            ret = nfcReader.sendApduCustomer(commandApdu, commandApduLen,
                    responseApdu, responseApduLen);
        } catch (RemoteException e) {
            e.printStackTrace();

            ret = -536674302;
            return ret;
        }

        return ret;
    }
}
