/*
 * Runs a card transaction through a native EMV kernel wrapper. It packs EMVTransData into a
 * fixed-layout 256-byte request, sends it, and decodes the ten-byte kernel result into a
 * TransResult for an EMVTransListener. Each setXxx helper writes its field at the given offset and
 * returns the next offset, so the nesting order of those calls fixes the byte layout. A static
 * busy flag allows only one emvProcess at a time, and the static cardMode picks which
 * trade-process and restart bytes are written. After a -8 result, isRestart carries a restart
 * request into the next packed request; tradeResponse and emvIssuerAuthentication package issuer
 * response data as TLV text for the kernel.
 */
package com.cylalix.smartpos.emv.trade;

import android.content.Context;
import android.text.TextUtils;

import com.cylalix.smartpos.emv.function.EmvTerminalImpl;
import com.cylalix.smartpos.emv.inter.EmvInterface;
import com.cylalix.smartpos.emv.inter.EmvTerminalInter;
import com.cylalix.smartpos.tysmartposapi.ccid.model.PosEvent;
import com.cylalix.smartpos.tysmartposapi.inner.api.DeviceApi;
import com.cylalix.smartpos.tysmartposapi.inner.api.TerminalApi;
import com.cylalix.smartpos.tysmartposapi.inner.model.EMVTransData;
import com.cylalix.smartpos.tysmartposapi.modules.emv.EMVTransListener;
import com.cylalix.smartpos.tysmartposapi.modules.emv.TransResult;
import com.cylalix.smartpos.tysmartposapi.utils.GPMethods;
import com.cylalix.smartpos.tysmartposapi.utils.TYLog;
import com.cylalix.smartpos.tysmartposapi.utils.tlv.Tlv;
import com.cylalix.smartpos.tysmartposapi.utils.tlv.TlvUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class EmvProcessImpl implements EmvProcessInter, Tag {
    /**
     * Set from PosEvent.eventType before each request is packed: 5 gives 1 and 3 gives 0, and any
     * other event type keeps the previous value. Being static, it is shared by every caller and
     * read by setTradeProcess, setKernelRestart and the PIN step in emvProcess.
     */
    public static int cardMode = 0;
    private static EmvProcessImpl posTradeProcess = null;
    /**
     * Volatile so that the reset in emvProcess's finally block, which runs outside the lock, is
     * seen by the next caller's check.
     */
    private static volatile boolean processing = false;
    private EMVTransListener emvTransListener;
    private final String TAG = getClass().getSimpleName();
    private final EmvTerminalInter emvTerminal;
    /**
     * Shared kernel wrapper; every kernel call in this class goes through it.
     */
    private final EmvInterface emv = EmvInterface.getInstance();
    /**
     * Set to true when emvProcess gets -8 from the kernel. The next packed request consumes it in
     * setKernelRestart, and setTradeProcess clears it when cardMode is 0.
     */
    public boolean isRestart = false;

    /**
     * Builds the terminal callback object and registers it with the shared kernel wrapper before
     * any kernel call, so kernel callbacks reach the listener that setListener later installs on
     * it.
     */
    private EmvProcessImpl(DeviceApi deviceApi, TerminalApi terminalApi, Context context) {
        this.emvTerminal = new EmvTerminalImpl(deviceApi, terminalApi, context);
        this.emv.emvImplenmentsInit(this.emvTerminal);
    }

    /**
     * Maps a two-byte status word to a result code when the kernel reports command 2. Only the
     * listed words are recognised, and any other word gives -999. For example, 27012 returns -4087
     * and 25344 returns -4090.
     */
    private int getCmd02(int sw) {
        if (sw != 25219) {
            if (sw != 25344) {
                if (sw != 25537) {
                    if (sw != 25600) {
                        if (sw != 25856) {
                            if (sw != 27272) {
                                if (sw != 36865) {
                                    switch (sw) {
                                        case 27011:
                                            return -4088;
                                        case 27012:
                                            return -4087;
                                        case 27013:
                                            return -4080;
                                        default:
                                            switch (sw) {
                                                case 27265:
                                                    return -4097;
                                                case 27266:
                                                    return -4073;
                                                case 27267:
                                                    return -4079;
                                                default:
                                                    return -999;
                                            }
                                    }
                                }
                                return -4074;
                            }
                            return -4078;
                        }
                        return -4075;
                    }
                    return -4076;
                }
                return -4089;
            }
            return -4090;
        }
        return -4077;
    }

    /**
     * Same lookup as getCmd02 but for command 3, with its own codes and two extra recognised
     * words, 37896 and 27014. For example, 27012 returns -4047 here against -4087 in getCmd02, and
     * an unlisted word returns -999.
     */
    private int getCmd03(int sw) {
        if (sw != 25219) {
            if (sw != 25344) {
                if (sw != 25537) {
                    if (sw != 25600) {
                        if (sw != 25856) {
                            if (sw != 27272) {
                                if (sw != 36865) {
                                    if (sw != 37896) {
                                        switch (sw) {
                                            case 27011:
                                                return -4062;
                                            case 27012:
                                                return -4047;
                                            case 27013:
                                                return -4046;
                                            case 27014:
                                                return -4061;
                                            default:
                                                switch (sw) {
                                                    case 27265:
                                                        return -4059;
                                                    case 27266:
                                                        return -4058;
                                                    case 27267:
                                                        return -4057;
                                                    default:
                                                        return -999;
                                                }
                                        }
                                    }
                                    return -4031;
                                }
                                return -4060;
                            }
                            return -4056;
                        }
                        return -4055;
                    }
                    return -4048;
                }
                return -4063;
            }
            return -4064;
        }
        return -4071;
    }

    /**
     * Command 4 table, covering the same status words as getCmd02 with a separate set of codes.
     * For example, 27012 returns -4024, and an unlisted word returns -999.
     */
    private int getCmd04(int sw) {
        if (sw != 25219) {
            if (sw != 25344) {
                if (sw != 25537) {
                    if (sw != 25600) {
                        if (sw != 25856) {
                            if (sw != 27272) {
                                if (sw != 36865) {
                                    switch (sw) {
                                        case 27011:
                                            return -4025;
                                        case 27012:
                                            return -4024;
                                        case 27013:
                                            return -4023;
                                        default:
                                            switch (sw) {
                                                case 27265:
                                                    return -4016;
                                                case 27266:
                                                    return -4015;
                                                case 27267:
                                                    return -4014;
                                                default:
                                                    return -999;
                                            }
                                    }
                                }
                                return -4010;
                            }
                            return -4013;
                        }
                        return -4011;
                    }
                    return -4012;
                }
                return -4026;
            }
            return -4027;
        }
        return -4028;
    }

    /**
     * Lazily creates one shared instance. Once it exists, later calls return it and ignore their
     * arguments.
     */
    public static EmvProcessImpl getInstance(DeviceApi deviceApi, TerminalApi terminalApi, Context context) {
        if (posTradeProcess == null) {
            posTradeProcess = new EmvProcessImpl(deviceApi, terminalApi, context);
        }
        return posTradeProcess;
    }

    // Maps the kernel's error details to a result code for the qUICS kernel
    private int getQUICSRes(int identify, int cmd, int sw) {
        // The caller passes the kernel's second error byte as identify. Each identify value
        // selects its own rule, and any value not handled gives -999.
        if (identify == 1) {
            if (cmd != 3) {
                return -999;
            }
            // When cmd is 3, the tags are checked in this fixed order and the first one absent
            // from the kernel gives the code. If the first two are both missing, only -4045 is
            // reported; if all five are present, the result is -999.
            if (this.emv.emvGetTlv(130) == null) {
                return -4045;
            }
            if (this.emv.emvGetTlv(40758) == null) {
                return -4044;
            }
            if (this.emv.emvGetTlv(87) == null) {
                return -4043;
            }
            if (this.emv.emvGetTlv(40720) == null) {
                return -4042;
            }
            if (this.emv.emvGetTlv(40742) == null) {
                return -4041;
            }
            return -999;
        } else if (identify == 3) {
            // Only commands 2, 3 and 4 have status-word tables. Any other command gives -999.
            if (cmd == 2) {
                return getCmd02(sw);
            }
            if (cmd == 3) {
                return getCmd03(sw);
            }
            if (cmd == 4) {
                return getCmd04(sw);
            }
            return -999;
        } else if (identify == 4) {
            // For identify 4, only command 3 maps to a code.
            if (cmd != 3) {
                return -999;
            }
            return -4000;
        } else if (identify != 5) {
            if (identify != 17) {
                return -999;
            }
            return -4030;
        } else {
            return -4095;
        }
    }

    /**
     * Writes six bytes. The loop indexes tmp[0] to tmp[5], so the padded amount text must convert
     * to at least six bytes, or an ArrayIndexOutOfBoundsException is thrown.
     */
    private int setAmount(byte[] request, int offset, long amount) {
        byte[] tmp = GPMethods.str2bytes(GPMethods.paddingLeft0(amount + "", 6));
        for (int i = 0; i < 6; i++) {
            request[offset] = tmp[i];
            offset++;
        }
        return offset;
    }

    /**
     * One flag byte, 1 or 0.
     */
    private int setCardAuth(byte[] request, int offset, boolean isCardAuth) {
        if (isCardAuth) {
            request[offset] = 1;
        } else {
            request[offset] = 0;
        }
        return offset + 1;
    }

    /**
     * Always writes 1.
     */
    private int setCardConfirm(byte[] request, int offset) {
        request[offset] = 1;
        return offset + 1;
    }

    private int setEcSupport(byte[] request, int offset, boolean isSupportEc) {
        if (isSupportEc) {
            request[offset] = 1;
        } else {
            request[offset] = 0;
        }
        return offset + 1;
    }

    /**
     * Appends the extra tags as a length byte followed by their TLV bytes. The four tags skipped
     * here are already written at fixed positions by other setters. Each value is cast to String,
     * so a non-String value throws ClassCastException. HashMap key order is not defined, so which
     * tags fit under the limit depends on the map's iteration order.
     */
    private int setExtField(byte[] request, int offset, Map<String, Object> map) {
        StringBuilder builder = new StringBuilder();
        for (String tag : map.keySet()) {
            if (!"5F36".equals(tag) && !"5F2A".equals(tag) && !"9F16".equals(tag) && !"9F1C".equals(tag)) {
                String tlv = TlvUtils.packet(tag, (String) map.get(tag));
                // This stops at the first tag that would bring the hex text past 316 characters.
                // Later tags are dropped even if they are shorter.
                if (tlv.length() + builder.length() > 316) {
                    break;
                }
                builder.append(tlv);
            }
        }
        // With no extra tags, no length byte is written and the offset does not move.
        if (builder.length() <= 0) {
            return offset;
        }
        int offset2 = offset + 1;
        byte[] tmp = GPMethods.str2bytes(builder.toString());
        // Two hex characters make one byte, so this byte holds the byte count of the data that
        // follows. For example, 20 characters give a length byte of 10.
        request[offset] = (byte) (builder.length() / 2);
        if (tmp != null && tmp.length > 0) {
            System.arraycopy(tmp, 0, request, offset2, tmp.length);
            offset2 += tmp.length;
        }
        return offset2;
    }

    private int setForceOnline(byte[] request, int offset, boolean isForceOnline) {
        if (isForceOnline) {
            request[offset] = 1;
        } else {
            request[offset] = 0;
        }
        return offset + 1;
    }

    /**
     * Always writes 0.
     */
    private int setForceOnlinePin(byte[] request, int offset) {
        request[offset] = 0;
        return offset + 1;
    }

    /**
     * Writes 1 only when a restart is pending and cardMode is 1, then clears isRestart so the
     * restart byte is sent only once. setTradeProcess runs first in the chain and, when cardMode
     * is 0, clears isRestart, so this byte is then 0.
     */
    private int setKernelRestart(byte[] request, int offset) {
        if (!this.isRestart || cardMode != 1) {
            request[offset] = 0;
        } else {
            request[offset] = 1;
            this.isRestart = false;
        }
        return offset + 1;
    }

    /**
     * Writes a zero first byte and skips 41 bytes in total, leaving the rest as the new array's
     * zeros.
     */
    private int setMerName(byte[] request, int offset) {
        request[offset] = 0;
        return offset + 41;
    }

    /**
     * A value is accepted only at exactly 30 characters, which convert to the 15 bytes skipped.
     * Null or any other length leaves those 15 bytes as zeros.
     */
    private int setMerNo(byte[] request, int offset, String merNo) {
        if (merNo != null && merNo.length() == 30) {
            byte[] tmp = GPMethods.str2bytes(merNo);
            System.arraycopy(tmp, 0, request, offset, tmp.length);
        }
        return offset + 15;
    }

    private int setOtherAmount(byte[] request, int offset, long otherAmount) {
        byte[] tmp = GPMethods.str2bytes(GPMethods.paddingLeft0(otherAmount + "", 6));
        for (int i = 0; i < 6; i++) {
            request[offset] = tmp[i];
            offset++;
        }
        return offset;
    }

    /**
     * Accepted only at exactly 16 characters for the 8 bytes reserved. Otherwise the 8 bytes stay
     * zero.
     */
    private int setTerNo(byte[] request, int offset, String terNo) {
        if (terNo != null && terNo.length() == 16) {
            byte[] tmp = GPMethods.str2bytes(terNo);
            System.arraycopy(tmp, 0, request, offset, tmp.length);
        }
        return offset + 8;
    }

    /**
     * The trace number is written only if it converts to exactly three bytes. In either case the
     * offset moves by 3, so later fields stay in place.
     */
    private int setTraceNo(byte[] request, int offset, String traceNo) {
        byte[] tmp = GPMethods.str2bytes(traceNo);
        if (tmp != null && tmp.length == 3) {
            int offset2 = offset + 1;
            request[offset] = tmp[0];
            int offset3 = offset2 + 1;
            request[offset2] = tmp[1];
            request[offset3] = tmp[2];
            return offset3 + 1;
        }
        return offset + 3;
    }

    /**
     * Writes two bytes chosen by cardMode and flow. For cardMode 0: flow 2 gives 1,0 and any other
     * flow gives 0,0. For cardMode 1: flow 4 gives 3,1 and any other flow gives 2,1. For any other
     * cardMode nothing is written and the offset is returned unchanged, so every later field
     * starts two bytes earlier.
     */
    private int setTradeProcess(byte[] request, int offset, int flow) {
        // Clearing isRestart here means a pending restart from an earlier -8 is discarded when the
        // card mode is 0.
        if (cardMode == 0) {
            this.isRestart = false;
            if (flow == 1) {
                int offset2 = offset + 1;
                request[offset] = 0;
                offset = offset2 + 1;
                request[offset2] = 0;
            } else if (flow == 2) {
                int offset3 = offset + 1;
                request[offset] = 1;
                offset = offset3 + 1;
                request[offset3] = 0;
            } else {
                int offset4 = offset + 1;
                request[offset] = 0;
                offset = offset4 + 1;
                request[offset4] = 0;
            }
        } else if (cardMode == 1) {
            if (flow == 3) {
                int offset5 = offset + 1;
                request[offset] = 2;
                request[offset5] = 1;
                return offset5 + 1;
            } else if (flow == 4) {
                int offset6 = offset + 1;
                request[offset] = 3;
                request[offset6] = 1;
                return offset6 + 1;
            } else {
                int offset7 = offset + 1;
                request[offset] = 2;
                request[offset7] = 1;
                return offset7 + 1;
            }
        }
        return offset;
    }

    /**
     * A null code skips two zero bytes. Otherwise tmp[0] and tmp[1] are read, so the padded code
     * must convert to at least two bytes.
     */
    private int setTransCurrCode(byte[] request, int offset, String currCode) {
        if (currCode != null) {
            byte[] tmp = GPMethods.str2bytes(GPMethods.paddingLeft0(currCode, 2));
            int offset2 = offset + 1;
            request[offset] = tmp[0];
            offset = offset2 + 1;
            request[offset2] = tmp[1];
        } else {
            offset += 2;
        }
        return offset;
    }

    /**
     * The text is parsed as hexadecimal, so "02" gives 2. Byte.valueOf throws
     * NumberFormatException for text that is not hex or is above 7F. A null value writes 0.
     */
    private int setTransCurrExp(byte[] request, int offset, String currExp) {
        if (currExp != null) {
            request[offset] = Byte.valueOf(currExp, 16).byteValue();
        } else {
            request[offset] = 0;
        }
        return offset + 1;
    }

    /**
     * Falls back to today's date in yyyyMMdd form when the given text is null or not eight
     * characters long.
     */
    private int setTransDate(byte[] request, int offset, String dateStr) {
        String date = dateStr == null || dateStr.length() != 8
                ? new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()) : dateStr;
        byte[] tmp = GPMethods.str2bytes(date);
        int offset2 = offset + 1;
        // Writes converted bytes 1 to 3 and skips byte 0, so three bytes of the eight-digit date
        // are stored.
        request[offset] = tmp[1];
        int offset3 = offset2 + 1;
        request[offset2] = tmp[2];
        request[offset3] = tmp[3];
        return offset3 + 1;
    }

    /**
     * Falls back to the current HHmmss time when the text is null or not six characters, and
     * writes the first three converted bytes.
     */
    private int setTransTime(byte[] request, int offset, String dateStr) {
        String time = dateStr == null || dateStr.length() != 6
                ? new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date()) : dateStr;
        byte[] tmp = GPMethods.str2bytes(time);
        int offset2 = offset + 1;
        request[offset] = tmp[0];
        int offset3 = offset2 + 1;
        request[offset2] = tmp[1];
        request[offset3] = tmp[2];
        return offset3 + 1;
    }

    private int setTransType(byte[] request, int offset, byte transType) {
        request[offset] = transType;
        return offset + 1;
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int emvApplicationInit() {
        return this.emv.emvApplicationInit();
    }

    /**
     * Packs the same request layout as emvProcess and passes it to the kernel's application
     * selection. There is no busy-flag check and no try block, so exceptions reach the caller. The
     * listener set here stays installed after the call returns.
     */
    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int emvApplicationSelection(EMVTransData transData, EMVTransListener emvTransListener) {
        setListener(emvTransListener);
        transData.isSupportCVM();
        Map<String, Object> extField = transData.getExtField();
        if (extField == null) {
            extField = new HashMap<>();
        }
        this.emv.emvKernelInit();
        byte[] request = new byte[256];
        // The event type must be mapped to cardMode before the chain below runs, because
        // setTradeProcess and setKernelRestart read it.
        if (PosEvent.eventType == 5) {
            cardMode = 1;
        } else if (PosEvent.eventType == 3) {
            cardMode = 0;
        }
        // The innermost call runs first, so fields are written from setTradeProcess at offset 0
        // outward to setExtField. Each setter's returned offset is the next setter's start.
        setExtField(request, setTerNo(request, setMerNo(request, setTransTime(request, setTransDate(request, setTransCurrCode(request, setOtherAmount(request, setAmount(request, setTraceNo(request, setMerName(request, setTransCurrExp(request, setTransType(request, setKernelRestart(request, setCardConfirm(request, setForceOnlinePin(request, setForceOnline(request, setEcSupport(request, setCardAuth(request, setTradeProcess(request, 0, transData.getFlow()), transData.isCardAuth()), transData.isSupportEC()), transData.isForceOnline())))), transData.getTransType()), (String) extField.get("5F36"))), transData.getTraceNo()), transData.getAmount()), transData.getOtherAmount()), (String) extField.get("5F2A")), transData.getTransDate()), transData.getTransTime()), (String) extField.get("9F16")), (String) extField.get("9F1C")), extField);
        return this.emv.emvApplicationSelection(request);
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public void emvCancel() {
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int emvCardholderVerification() {
        return this.emv.emvCardholderVerification();
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int emvCompletion() {
        return this.emv.emvCompletion();
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int emvGetEcBal(int index, byte[] out1, byte[] out2, byte[] out3, byte[] out4) {
        TYLog.i(this.TAG, "-->> call emvGetEcBal <<--");
        this.emv.emvGetEcBalance(index);
        return 0;
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public byte[] emvGetTlv(int tag) {
        TYLog.i(this.TAG, "-->> call emvGetTlv <<--");
        return this.emv.emvGetTlv(tag);
    }

    /**
     * Builds TLV hex text for the kernel's issuer authentication. First comes the auth data as a
     * TLV whose tag is 138 formatted as two hex digits, holding the bytes of the authData string.
     * Tags 113, 114 and 145 from the issuer script follow in script order. A null authData throws
     * NullPointerException.
     */
    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int emvIssuerAuthentication(String authData, String issuerScript) {
        StringBuilder builder = new StringBuilder();
        builder.append(TlvUtils.packet(String.format("%02X", 138), authData.getBytes()));
        if (!TextUtils.isEmpty(issuerScript)) {
            // A null or empty script sends only the auth data TLV.
            for (Tlv tlv : TlvUtils.builderTlvList(issuerScript)) {
                // Tags are parsed as hex. Any tag other than the three handled, including
                // multi-byte tags that parse to larger values, is left out.
                int tag = Integer.parseInt(tlv.getTag(), 16);
                if (tag != 113) {
                    if (tag != 114) {
                        if (tag == 145) {
                            int len = tlv.getLength();
                            String data = tlv.getValue();
                            // When this tag's value length is 8, the hex form of authData is
                            // appended to its value before it is repacked.
                            if (len == 8) {
                                data = data + GPMethods.str2HexStr(authData);
                            }
                            builder.append(TlvUtils.packet(String.format("%02X", 145), data));
                        }
                    } else {
                        builder.append(TlvUtils.packet(String.format("%02X", 114), tlv.getValue()));
                    }
                } else {
                    builder.append(TlvUtils.packet(String.format("%02X", 113), tlv.getValue()));
                }
            }
        }
        TYLog.i(this.TAG, "tlv :" + builder.toString());
        return this.emv.emvIssuerAuthentication(GPMethods.str2bytes(builder.toString()));
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public void emvLogSwitch(boolean enable) {
        TYLog.i(this.TAG, "-->> call emvLogSwitch <<--");
        this.emv.jniEmvLogSwitch(enable ? 1 : 0);
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int emvOfflineDataAuthentication() {
        return this.emv.emvOfflineDataAuthentication();
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int emvProcess(EMVTransData transData, EMVTransListener emvTransListener) {
        TYLog.i(this.TAG, "-->> call emvProcess <<--");
        int result = 0;
        // The check and the set happen under one class lock, so two concurrent calls cannot both
        // pass.
        synchronized (EmvProcessImpl.class) {
            if (processing) {
                TYLog.w(this.TAG, "emv is processing");
                // Returned before the try block, so the finally block does not run. The running
                // transaction keeps its listener and its busy flag.
                return -6;
            }
            processing = true;
        }
        try {
            setListener(emvTransListener);
            transData.isSupportCVM();
            Map<String, Object> extField = transData.getExtField();
            if (extField == null) {
                extField = new HashMap<>();
            }
            this.emv.emvKernelInit();
            byte[] request = new byte[256];
            if (PosEvent.eventType == 5) {
                cardMode = 1;
            } else if (PosEvent.eventType == 3) {
                cardMode = 0;
            }
            // The trade-process bytes are written first so that cardMode has already cleared or
            // kept isRestart before setKernelRestart reads it in the chain below.
            int offset = setTradeProcess(request, 0, transData.getFlow());
            setExtField(request, setTerNo(request, setMerNo(request, setTransTime(request, setTransDate(request, setTransCurrCode(request, setOtherAmount(request, setAmount(request, setTraceNo(request, setMerName(request, setTransCurrExp(request, setTransType(request, setKernelRestart(request, setCardConfirm(request, setForceOnlinePin(request, setForceOnline(request, setEcSupport(request, setCardAuth(request, offset, transData.isCardAuth()), transData.isSupportEC()), transData.isForceOnline())))), transData.getTransType()), (String) extField.get("5F36"))), transData.getTraceNo()), transData.getAmount()), transData.getOtherAmount()), (String) extField.get("5F2A")), transData.getTransDate()), transData.getTransTime()), (String) extField.get("9F16")), (String) extField.get("9F1C")), extField);
            result = this.emv.emvProcess(request);
            // On -8 the next packed request asks the kernel to restart, and the listener is told
            // with status 32 and the code -8. The finally block still clears the listener and the
            // flag, but the exit log below is skipped.
            if (result == -8) {
                this.isRestart = true;
                if (this.emvTransListener != null) {
                    TransResult transResult2 = new TransResult();
                    transResult2.setResultCode(result);
                    this.emvTransListener.onTransResult(32, transResult2);
                }
                return result;
            }
            // The result array must hold at least ten bytes. A shorter or null array throws, and
            // the catch block turns that into -999.
            byte[] rtnKernel = this.emv.emvGetKernelProcessResult();
            byte kernelType = rtnKernel[0];
            byte processStatus = rtnKernel[1];
            byte cvm = rtnKernel[2];
            byte cmd = rtnKernel[3];
            byte errL1 = rtnKernel[4];
            byte errL2 = rtnKernel[5];
            byte errL3 = rtnKernel[6];
            // Bytes 7 and 8 form a big-endian word. Masking with 0xFF stops sign extension, so a
            // byte 0x80 counts as 128 and the word becomes 32768 rather than negative.
            int sw1Sw2 = ((rtnKernel[7] & 0xFF) * 256) + (rtnKernel[8] & 0xFF);
            byte identify = rtnKernel[9];
            // For card mode 1, when the kernel asks for cardholder verification, the listener is
            // asked for a PIN. A return of -1 or -3 sets status 64 with third error 2; -2 sets
            // status 64 with third error 1. Any other code leaves the kernel values as they are.
            if (cardMode == 1 && cvm == 32 && this.emvTransListener != null) {
                int cpmPwdResult = this.emvTransListener.onCardHolderPwd(true, 3).getResultCode();
                if (cpmPwdResult == -1 || cpmPwdResult == -3) {
                    processStatus = 64;
                    errL3 = 2;
                } else if (cpmPwdResult == -2) {
                    processStatus = 64;
                    errL3 = 1;
                }
            }
            // Statuses 16, 32 and 48 give 0, -1 and 1. Any other status, such as 64 from the PIN
            // step, maps through getQUICSRes only when the kernel type is 2; otherwise the code
            // from the kernel call stays.
            if (processStatus == 16) {
                result = 0;
            } else if (processStatus == 32) {
                result = -1;
            } else if (processStatus == 48) {
                result = 1;
            } else if (kernelType == 2) {
                result = getQUICSRes(errL2, cmd, sw1Sw2);
            }
            TransResult transResult = new TransResult();
            transResult.setKernelType(kernelType);
            transResult.setResultCode(result);
            transResult.setErrL1(errL1);
            transResult.setErrL2(errL2);
            transResult.setSw1Sw2(sw1Sw2);
            transResult.setErrL3(errL3);
            transResult.setCvm(cvm);
            transResult.setCmd(cmd);
            transResult.setIdentify(identify);
            // The listener receives the possibly overridden status as its first argument, and the
            // TransResult carries the same error bytes.
            if (this.emvTransListener != null) {
                this.emvTransListener.onTransResult(processStatus, transResult);
            }
        } catch (Exception e) {
            // Exceptions are logged and the caller gets -999.
            e.printStackTrace();
            result = -999;
        } finally {
            // This always runs, including on the -8 return. It drops both listeners and
            // clears the static busy flag.
            removeListener();
            processing = false;
        }
        TYLog.i(this.TAG, "-->> emvProcess out");
        return result;
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int emvProcessingRestrictions() {
        return this.emv.emvProcessingRestrictions();
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int emvReadApplicationData() {
        return this.emv.emvReadApplicationData();
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int emvReadCardLog(int arqc, int length, byte[] data) {
        TYLog.i(this.TAG, "-->> call emvReadCardLog <<--");
        this.emv.emvGetCardLog(arqc);
        return 0;
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int emvScriptProcessing1() {
        return this.emv.emvScriptProcessing1();
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int emvScriptProcessing2() {
        return this.emv.emvScriptProcessing2();
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int emvSetTlv(int tag, byte[] value) {
        TYLog.i(this.TAG, "-->> call emvSetTlv <<--");
        return this.emv.emvSetTlv(tag, value);
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int emvTerminalActionAnalysis() {
        return this.emv.emvTerminaAacionAnalysis();
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int emvTerminalRiskManagement() {
        return this.emv.emvTerminalRiskManagement();
    }

    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int getEmvHashCode() {
        return 0;
    }

    /**
     * Runs emvProcess and drops its return value, so the caller sees the outcome only through the
     * listener, including -6 when a transaction is already running.
     */
    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public void process(EMVTransData transData, EMVTransListener emvTransListener) {
        TYLog.i(this.TAG, "-->> call process <<--");
        emvProcess(transData, emvTransListener);
    }

    /**
     * Clears both the local listener and the one on the terminal object, so neither of them gets
     * later callbacks.
     */
    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public void removeListener() {
        TYLog.i(this.TAG, "-->> call removeListener <<--");
        if (this.emvTransListener != null) {
            this.emvTransListener = null;
        }
        this.emvTerminal.setListener(null);
    }

    /**
     * The same listener goes on this object and on the terminal object, so trade results and
     * terminal callbacks reach one receiver.
     */
    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public void setListener(EMVTransListener emvTransListener) {
        TYLog.i(this.TAG, "-->> call setListener <<--");
        this.emvTransListener = emvTransListener;
        this.emvTerminal.setListener(emvTransListener);
    }

    /**
     * Packs the issuer response the same way as emvIssuerAuthentication, hands it to the kernel's
     * after-online step, then reads the kernel result array. The array must hold at least ten
     * bytes.
     */
    @Override // com.cylalix.smartpos.emv.trade.EmvProcessInter
    public int tradeResponse(String authData, String issuerScript) {
        TYLog.i(this.TAG, "-->> call tradeResponse <<--");
        StringBuilder builder = new StringBuilder();
        builder.append(TlvUtils.packet(String.format("%02X", 138), authData.getBytes()));
        if (!TextUtils.isEmpty(issuerScript)) {
            for (Tlv tlv : TlvUtils.builderTlvList(issuerScript)) {
                int tag = Integer.parseInt(tlv.getTag(), 16);
                if (tag != 113) {
                    if (tag != 114) {
                        if (tag == 145) {
                            int len = tlv.getLength();
                            String data = tlv.getValue();
                            if (len == 8) {
                                data = data + GPMethods.str2HexStr(authData);
                            }
                            builder.append(TlvUtils.packet(String.format("%02X", 145), data));
                        }
                    } else {
                        builder.append(TlvUtils.packet(String.format("%02X", 114), tlv.getValue()));
                    }
                } else {
                    builder.append(TlvUtils.packet(String.format("%02X", 113), tlv.getValue()));
                }
            }
        }
        TYLog.i(this.TAG, "tlv :" + builder.toString());
        byte[] request = GPMethods.str2bytes(builder.toString());
        this.emv.emvAfterOnlineProcess(request);
        byte[] rtKernel = this.emv.emvGetKernelProcessResult();
        byte kernelType = rtKernel[0];
        byte procStatus = rtKernel[1];
        byte cvm = rtKernel[2];
        byte cmd = rtKernel[3];
        byte errL1 = rtKernel[4];
        byte errL2 = rtKernel[5];
        byte errl3 = rtKernel[6];
        byte sw1 = rtKernel[7];
        byte sw2 = rtKernel[8];
        byte identify = rtKernel[9];
        TYLog.i(this.TAG, "ucStatus : " + ((int) procStatus));
        // Returns the status byte widened to int with its sign, so a status of 0x80 or above comes
        // back negative.
        return procStatus;
    }
}
