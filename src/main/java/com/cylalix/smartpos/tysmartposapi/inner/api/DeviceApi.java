/*
 * Sends commands to a card-reader and key-management module and interprets its replies. Most
 * public methods build a CommandApdu from a PrivateCmd class and instruction byte, plus P1, P2 and
 * optional data taken from their arguments, pass it through cmdResponse to transceive and the
 * shared PosServiceSupport, and return a boolean, the raw reply, a parsed CommandResponseData or a
 * CardInfo. Replies end in a two-byte status word, and the private helpers read that word, strip
 * it or hex-encode what comes before it. getCommonSubAppConfigParam stores instruction bytes and
 * random-number lengths in the static CommonSubAppConfigParams, and the swipe, PIN-block,
 * track-encryption and master-key methods read those values when they build their commands. The
 * static pinFormat and CURRENT_SUBAPP_ID are shared by all instances, and the MAC and multi-packet
 * paths chain several round trips, stopping at the first reply that is not 90 00.
 */
package com.cylalix.smartpos.tysmartposapi.inner.api;

import com.cylalix.smartpos.support.posservice.PosServiceSupport;
import com.cylalix.smartpos.tysmartposapi.ccid.model.CommandApdu;
import com.cylalix.smartpos.tysmartposapi.ccid.model.ResponseApdu;
import com.cylalix.smartpos.tysmartposapi.ccid.port.CommonSubAppConfigParams;
import com.cylalix.smartpos.tysmartposapi.ccid.port.PrivateCmd;
import com.cylalix.smartpos.tysmartposapi.inner.model.CardInfo;
import com.cylalix.smartpos.tysmartposapi.inner.model.CommandResponseData;
import com.cylalix.smartpos.tysmartposapi.utils.GPMethods;
import com.cylalix.smartpos.tysmartposapi.utils.TYLog;
import com.cylalix.smartpos.tysmartposapi.utils.tlv.Tlv;
import com.cylalix.smartpos.tysmartposapi.utils.tlv.TlvUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DeviceApi
{
	/**
	 * Transport for every command: transceive passes bytes to it and returns whatever it replies,
	 * and cancel delegates to it. It is fixed at construction, so one DeviceApi always talks
	 * through the same service.
	 */
	private final PosServiceSupport mPosServiceSupport;

	public DeviceApi(PosServiceSupport posServiceSupport)
	{
		this.mPosServiceSupport = posServiceSupport;
	}

	private static final String TAG = "DeviceApi";

	/**
	 * 数据下发最大每包数据长度
	 */
	private static final int MAX_DATA_LENGTH = 1024;

	/**
	 * 参数错误状态码
	 */
	private static final int INVALID_ARGUMENT = -22;

	/**
	 * 所有返回成功标识
	 */
	private static final byte[] RESPONSE_SUCCESS = { (byte) 0x90, 0x00 };
    /**
     * Public and shared by all instances. startSubApplication sets it to the requested id only
     * when the device answers 90 00, so it holds the last id a switch succeeded with, and it stays
     * null until then.
     */
    public static String CURRENT_SUBAPP_ID = null;
	public static final String DEFAULT_SUBAPP_ID = "A000000000";

	/**
	 * PINBLOCK格式
	 */
	private static int pinFormat = 0;

	/**
	 * Sends the command and compares the whole reply with RESPONSE_SUCCESS.
	 * getValidDataFromResponse returns the reply unchanged, so the result is true only when the
	 * reply is exactly the two bytes 90 00. Any reply that carries data before the status word,
	 * and any null reply, gives false.
	 */
	private boolean isCmdExcuteSuccess(CommandApdu commandApdu)
	{
		byte[] bytes = getValidDataFromResponse(cmdResponse(commandApdu));
		return Arrays.equals(bytes, RESPONSE_SUCCESS);
	}

	/**
	 * APDU数据结构转二进制
	 *
	 * @param apdu
	 * @return
	 */
	private byte[] apdu2Bytes(CommandApdu apdu)
	{
		return apdu.toByteArray();
	}

	/**
	 * Lets the EMV parameter methods accept a null data array. With null, the command is built
	 * through the int-argument constructor with 0 and carries no data field; otherwise the given
	 * bytes become the data field.
	 */
	private CommandApdu createDiffCommandApduByDataField(byte cla, byte ins, byte p1, byte p2, byte[] data)
	{
		if (null == data)
		{
			return new CommandApdu(cla, ins, p1, p2, 0);
		}
		else
		{
			return new CommandApdu(cla, ins, p1, p2, data);
		}
	}

	/**
	 * 发送下行指令
	 *
	 * @param commandApdu
	 * @return
	 */
	private byte[] cmdResponse(CommandApdu commandApdu)
	{
		// The APDU is serialized once for the log line and again for sending. The reply comes
		// straight from transceive with its status word included, or is null when the transport
		// yields null.
		TYLog.i(TAG, "cmd send, length:" + apdu2Bytes(commandApdu).length);
		return transceive(apdu2Bytes(commandApdu));
	}

	/**
	 * 截4字节包头指令
	 * 
	 * @param response
	 * @return
	 */
	private byte[] cutCmdHead(byte[] response)
	{
		// Drops the first four bytes of a reply; a null reply or one of 4 bytes or fewer gives
		// null. Example: 6 bytes in, the last 2 out.
		if(null != response && response.length > 4)
		{
			return Arrays.copyOfRange(response,4,response.length);
		}
		return null;
	}


	/**
	 * 截指令返回的状态码
	 * 
	 * @param response
	 * @return
	 */
	private byte[] cutCmdResponseStatusCode(byte[] response)
	{
		if (null == response)
		{
			return null;
		}
		// Drops the two trailing status bytes and keeps the rest in order, so a 5-byte reply
		// becomes 3 bytes. getEmvRandom calls it only after the status check has passed, and that
		// check needs at least two bytes.
		byte[] cutStatusCodeResponse = new byte[response.length - 2];
		System.arraycopy(response, 0, cutStatusCodeResponse, 0, response.length - 2);
		return cutStatusCodeResponse;
	}

	/**
	 * 取返回的状态码
	 * 
	 * @param response
	 * @return
	 */
	private int getCmdResponseStatusCode(byte[] response)
	{
		// Reads the last two bytes as the status word, so callers can compare it with 0x9000
		// whatever data comes before it; for a reply 12 34 90 00 the pair 90 00 is used. A null
		// reply or one shorter than two bytes returns -32 instead, which never equals 0x9000, so
		// such replies take every caller's failure branch.
		if (null == response || response.length < 2)
		{
			return -32;
		}
		byte[] statusCode = new byte[2];
		statusCode[0] = response[response.length - 2];
		statusCode[1] = response[response.length - 1];
		return GPMethods.bytes2Int(statusCode);
	}

	/**
	 * 判断指令是否回复了正确的数据
	 *
	 * @param responseApdu
	 * @return
	 */
	private boolean isResponseApduValid(ResponseApdu responseApdu)
	{
		// True when ResponseApdu reports success or when the status word is 6A83; no other status
		// passes.
		return (responseApdu.isSuccess() || (responseApdu.getSwValue() == 0x6A83));
	}


	private CommandResponseData getCommandResponseData(byte[] srcData)
	{

		// For a null or empty reply no field of the result is set. Otherwise the status word is
		// always stored, but data is stored only on success, as the string from bytesToHexString.
		// The MAC routines read that string back with str2bytes. An exception while parsing is
		// printed, and the partly filled object is still returned.
		ResponseApdu responseApdu = new ResponseApdu(srcData);
		CommandResponseData msg = new CommandResponseData();
		if (srcData != null)
		{
			try
			{
				if (srcData.length > 0)
				{
					msg.setStatusCode(responseApdu.getSwValue());
					if (responseApdu.isSuccess())
					{
						msg.setData(GPMethods.bytesToHexString(responseApdu.getData()));
					}
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
		return msg;
	}

	/**
	 * 获取指令返回的数据
	 * 
	 * @param response
	 * @return
	 */
	private byte[] getValidDataFromResponse(byte[] response)
	{
		TYLog.i(TAG, "call getValidDataFromResponse ");
		TYLog.i(TAG, "cmd response:" + GPMethods.bytesToHexString(response));
		// Returns the reply unchanged with its status word, so callers of the byte[]-returning
		// methods get the trailing two status bytes too. A null reply stays null.
		if (null == response)
		{
			TYLog.e(TAG, "cmd response is null");
			return null;
		}

		TYLog.w(TAG, "cmd excute fail:" + GPMethods.bytesToHexString(response));
		return response;
	}

	/**
	 * 获取密码键盘密钥算法
	 * 
	 * @return
	 */
	public int getEnAlgorithm()
	{

		// P1 01 P2 01 reads the algorithm, and setEnAlgorithm writes it with P1 01 P2 00;
		// getKeyGroup and selectKeyGroup use P1 00 the same way. The hex data goes through
		// parseHexResponseData in base 16; when the command fails no data is set and -32 is returned.
		return parseHexResponseData(
				cmdResponse(new CommandApdu(PrivateCmd.CmdPinPadSelectKeyGroup.getCls(), PrivateCmd.CmdPinPadSelectKeyGroup.getIns(), (byte) 1, (byte) 1)));
	}

	/**
	 * Example: data "0A" gives 10 and "1F4" gives 500. A hex value above 7FFFFFFF does not fit an
	 * int, and Integer.parseInt then throws NumberFormatException.
	 */
	private int parseHexResponseData(byte[] response)
	{
		Object data = getCommandResponseData(response).getData();
		if (!(data instanceof String) || ((String) data).length() == 0)
		{
			return -32;
		}
		return Integer.parseInt((String) data, 16);
	}

	/**
	 * 关闭非接卡操作
	 * 
	 * @return
	 */
	public CommandResponseData closeNFC()
	{
		// Opening and closing a card channel share one command: P1 0 opens and P1 1 closes, and P2
		// picks the channel. The Msc methods use 0x01, the IC methods 0x02, the NFC methods 0x04,
		// and the PSAM methods 0x08, 0x10 or 0x20 for slots 1 to 3.
		CommandApdu commandResponse = new CommandApdu(PrivateCmd.CommonSubCmdOpenCloseCardPipe.getCls(), PrivateCmd.CommonSubCmdOpenCloseCardPipe.getIns(), (byte) 1,
				(byte) 0x04, 0);
		byte[] response = cmdResponse(commandResponse);
		return openCloseCardPipeResult(response);
	}

	/**
	 * 取消
	 */
	public void cancel()
	{
		// Delegates straight to the service; no APDU is sent.
		mPosServiceSupport.cancel();
	}

	/**
	 * 复位IC卡
	 * 
	 */
	public CommandResponseData cardReset()
	{
		// P2 is fixed at 0x03 and no data goes out. getCommandResponseData parses the reply, so
		// data is filled only on success.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CardReset.getCls(), PrivateCmd.CardReset.getIns(), (byte) 0, (byte) 0x03, 0)));
	}

	/**
	 * 关闭IC卡操作
	 * 
	 * @return
	 */
	public CommandResponseData closeIC()
	{
		CommandApdu commandResponse = new CommandApdu(PrivateCmd.CommonSubCmdOpenCloseCardPipe.getCls(), PrivateCmd.CommonSubCmdOpenCloseCardPipe.getIns(), (byte) 1,
				(byte) 0x02, 0);
		byte[] response = cmdResponse(commandResponse);

		return openCloseCardPipeResult(response);
	}

	/**
	 * 关闭磁条卡操作
	 * 
	 * @return
	 */
	public CommandResponseData closeMsc()
	{
		CommandApdu commandResponse = new CommandApdu(PrivateCmd.CommonSubCmdOpenCloseCardPipe.getCls(), PrivateCmd.CommonSubCmdOpenCloseCardPipe.getIns(), (byte) 1,
				(byte) 0x01, 0);
		byte[] response = cmdResponse(commandResponse);

		return openCloseCardPipeResult(response);
	}

	/**
	 * 关闭NFC卡通道
	 * 
	 * @return
	 */
	public boolean closeNfcChannel()
	{
		// Succeeds only on a bare 90 00 reply, as isCmdExcuteSuccess requires.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CloseNfcChannel.getCls(), PrivateCmd.CloseNfcChannel.getIns(), (byte) 0, (byte) 0x03, 0));
	}

	/**
	 * 关闭PSAM操作
	 * 
	 * @return
	 */
	public CommandResponseData closePSAMCard(int slotNo)
	{
		// Maps slot numbers to channel bits: 1 to 8, 2 to 16 and 3 to 32. Any other slot sends a
		// P2 of 0. openPSAMCard uses the same mapping.
		int intP2 = 0;
		if (slotNo == 3)
		{
			intP2 = 32;
		}
		else if (slotNo == 2)
		{
			intP2 = 16;
		}
		else if (slotNo == 1)
		{
			intP2 = 8;
		}
		CommandApdu commandResponse = new CommandApdu(PrivateCmd.CommonSubCmdOpenCloseCardPipe.getCls(), PrivateCmd.CommonSubCmdOpenCloseCardPipe.getIns(), (byte) 1,
				(byte) intP2, 0);
		byte[] response = cmdResponse(commandResponse);

		return openCloseCardPipeResult(response);
	}

	/**
	 * 自定义字段存储
	 * 
	 * @param cmdType
	 *            1:客户名称 2:客户参数 3:终端型号 4:终端序列号
	 * @param data
	 * @return
	 */
	public boolean customCacheStorage(int cmdType, byte[] data)
	{
		// Maps cmdType to P1/P2: 1 gives 00/00, 2 gives 00/01, 3 gives 01/00 and 4 gives 01/01.
		// Any other value also sends 00/00, the same as type 1.
		int intP1 = 0;
		int intP2 = 0;
		if (cmdType == 2)
		{
			intP2 = 1;
		}
		if (cmdType == 3)
		{
			intP1 = 1;
		}
		if (cmdType == 4)
		{
			intP1 = 1;
			intP2 = 1;
		}
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CommonSubCmdCustomCacheStorage.getCls(), PrivateCmd.CommonSubCmdCustomCacheStorage.getIns(), (byte) intP1,
				(byte) intP2, data));
	}

	public CommandResponseData decreaseValue(byte id, byte command, byte[] data)
	{
		TYLog.i(TAG, "call decreaseValue");
		// id goes into P1 and command into P2. increaseValue, readValue and writeValue use the
		// same layout with their own instructions.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CmdDecreaseValue.getCls(), PrivateCmd.CmdDecreaseValue.getIns(), id, command, data)));
	}

	public byte[] decrypt(int hsmId, byte[] esk)
	{
		// hsmId goes into P1. The result is the raw reply with its status word, or null.
		return getValidDataFromResponse(
				cmdResponse(new CommandApdu(PrivateCmd.CmdHSMDecrypt.getCls(), PrivateCmd.CmdHSMDecrypt.getIns(), (byte) hsmId, (byte) 0x00, esk)));
	}

	/**
	 * 删除指定证书
	 *
	 * @param index
	 *            指定证书位置
	 * @param alias
	 *            证书别名
	 * @return
	 */
	public boolean deleteCertificate(int index, byte[] alias)
	{
		// index is cut to one byte for P1, so only its low 8 bits reach the device; 256 sends 0.
		return isCmdExcuteSuccess(
				new CommandApdu(PrivateCmd.CmdHSMDeleteCertificate.getCls(), PrivateCmd.CmdHSMDeleteCertificate.getIns(), (byte) index, (byte) 0x00, alias));
	}

	/**
	 * 清除全部密钥内容
	 */
	public boolean deleteKeyPair(byte[] data)
	{
		// Sends the same class and instruction as deleteCertificate with P1 and P2 both 0, so it
		// matches deleteCertificate(0, data).
		return isCmdExcuteSuccess(
				new CommandApdu(PrivateCmd.CmdHSMDeleteCertificate.getCls(), PrivateCmd.CmdHSMDeleteCertificate.getIns(), (byte) 0x00, (byte) 0x00, data));
	}

	/**
	 * DUKPT加密数据
	 *
	 * @param keyIndex
	 *            密钥索引
	 * @param mode
	 *            加密方式
	 * @param data
	 *            待加密数据
	 * @return
	 */
	public CommandResponseData dukptEncrypt(int keyIndex, int mode, byte[] data)
	{
		// P1 carries mode and P2 carries keyIndex, the reverse of the argument order.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdUpdateDukptEncrypt.getCls(),
				PrivateCmd.CommonSubCmdUpdateDukptEncrypt.getIns(), (byte) mode, (byte) keyIndex, data)));
	}

	/**
	 * DUKPT获取KSN
	 *
	 * @param keyIndex
	 * @return
	 */
	public CommandResponseData dukptGetKsn(int keyIndex)
	{
		// On the CommonSubCmdUpdateDukpt instruction, P1 chooses the action: 0x03 here, 0x02 in
		// dukptKsnIncrease, and the caller's updateMode in dukptUpdateKey. P2 is always the key
		// index.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdUpdateDukpt.getCls(), PrivateCmd.CommonSubCmdUpdateDukpt.getIns(),
				(byte) 0x03, (byte) keyIndex, 0)));
	}

	/**
	 * DUKPT KSN自增
	 *
	 * @param keyIndex
	 * @return
	 */
	public CommandResponseData dukptKsnIncrease(int keyIndex)
	{
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdUpdateDukpt.getCls(), PrivateCmd.CommonSubCmdUpdateDukpt.getIns(),
				(byte) 0x02, (byte) keyIndex, 0)));
	}

	/**
	 * DUKPT更新BDK
	 *
	 * @param keyIndex
	 * @param bdk
	 * @return
	 */
	public CommandResponseData dukptUpdateBDK(int keyIndex, String bdk)
	{
		TYLog.i(TAG, " call dukptUpdateBDK ");
		byte[] w_key = GPMethods.str2bytes(bdk);
		// On CommonSubCmdDukptUpdate, P1 selects what is loaded: 0x02 for the BDK here, 0x03 for
		// the IPEK, and 0x00 for the KSN, where P2 holds the type instead of a key index.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdDukptUpdate.getCls(), PrivateCmd.CommonSubCmdDukptUpdate.getIns(),
				(byte) 0x02, (byte) keyIndex, w_key)));
	}

	/**
	 * DUKPT更新IPEK
	 *
	 * @param keyIndex
	 * @param ipek
	 * @return
	 */
	public CommandResponseData dukptUpdateIPEK(int keyIndex, String ipek)
	{
		TYLog.i(TAG, " call dukptUpdateIPEK ");
		byte[] w_key = GPMethods.str2bytes(ipek);
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdDukptUpdate.getCls(), PrivateCmd.CommonSubCmdDukptUpdate.getIns(),
				(byte) 0x03, (byte) keyIndex, w_key)));
	}

	/**
	 * DUKPT更新KSN（类型为1或3时才下发KSN数据）
	 *
	 * @param type
	 * @param ksn
	 * @return
	 */
	public CommandResponseData dukptUpdateKSN(int type, String... ksn)
	{
		// Only types 1 and 3 read ksn[0], so those types need at least one ksn argument or the
		// array access throws. For other types, or when the converted KSN is null or has no bytes,
		// the command carries no data.
		byte[] w_ksn = type != 1 && type != 3 ? null : GPMethods.str2bytes(ksn[0]);
		return getCommandResponseData(cmdResponse(w_ksn != null && w_ksn.length != 0
				? new CommandApdu(PrivateCmd.CommonSubCmdDukptUpdate.getCls(), PrivateCmd.CommonSubCmdDukptUpdate.getIns(), (byte) 0x00, (byte) type, w_ksn)
				: new CommandApdu(PrivateCmd.CommonSubCmdDukptUpdate.getCls(), PrivateCmd.CommonSubCmdDukptUpdate.getIns(), (byte) 0x00, (byte) type, 0)));
	}

	/**
	 * DUKPT更新密钥，数据格式：密钥类型(1字节) + ksn + key
	 *
	 * @param keyIndex
	 * @param keyType
	 * @param updateMode
	 * @param key
	 * @param ksn
	 * @return
	 */
	public CommandResponseData dukptUpdateKey(int keyIndex, int keyType, int updateMode, String key, String ksn)
	{
		byte[] w_key = GPMethods.str2bytes(key);
		byte[] w_ksn = GPMethods.str2bytes(ksn);
		// Lays out the data as one key-type byte, then the KSN, then the key. Example: a 10-byte
		// KSN and a 16-byte key give 27 bytes, with the KSN at indexes 1 to 10 and the key at 11
		// to 26.
		byte[] w_data = new byte[w_key.length + 1 + w_ksn.length];
		w_data[0] = (byte) keyType;
		System.arraycopy(w_ksn, 0, w_data, 1, w_ksn.length);
		System.arraycopy(w_key, 0, w_data, w_ksn.length + 1, w_key.length);
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdUpdateDukpt.getCls(), PrivateCmd.CommonSubCmdUpdateDukpt.getIns(),
				(byte) updateMode, (byte) keyIndex, w_data)));
	}

	public byte[] emvAidParamManage(byte p1, byte p2, byte[] data)
	{
		// p1 and p2 pass through unchanged, and a null data sends the command without a data
		// field. The other emv*Manage methods build their commands the same way and also return
		// the raw reply.
		return getValidDataFromResponse(cmdResponse(createDiffCommandApduByDataField(PrivateCmd.CmdEmvAidParamManage.getCls(),
				PrivateCmd.CmdEmvAidParamManage.getIns(), p1, p2, data)));
	}

	public byte[] emvCapkBlackManage(byte p1, byte p2, byte[] data)
	{
		return getValidDataFromResponse(cmdResponse(createDiffCommandApduByDataField(PrivateCmd.CmdEmvCapkBlackManage.getCls(),
				PrivateCmd.CmdEmvCapkBlackManage.getIns(), p1, p2, data)));
	}

	public byte[] emvCapkParamManage(byte p1, byte p2, byte[] data)
	{
		return getValidDataFromResponse(cmdResponse(createDiffCommandApduByDataField(PrivateCmd.CmdEmvCapkParamManage.getCls(),
				PrivateCmd.CmdEmvCapkParamManage.getIns(), p1, p2, data)));
	}

	public byte[] emvGetRandom()
	{
		// No input data; the reply is returned raw, status word included.
		return getValidDataFromResponse(
				cmdResponse(new CommandApdu(PrivateCmd.CmdEmvGetRandom.getCls(), PrivateCmd.CmdEmvGetRandom.getIns(), (byte) 0x00, (byte) 0x00, 0)));
	}

	public byte[] emvGetRsaDecrypt(byte[] data)
	{
		return getValidDataFromResponse(
				cmdResponse(new CommandApdu(PrivateCmd.CmdEmvGetRsaDecrypt.getCls(), PrivateCmd.CmdEmvGetRsaDecrypt.getIns(), (byte) 0x00, (byte) 0x00, data)));
	}

	public byte[] emvGetSha1Hash(byte[] data)
	{
		return getValidDataFromResponse(
				cmdResponse(new CommandApdu(PrivateCmd.CmdEmvGetSha1Hash.getCls(), PrivateCmd.CmdEmvGetSha1Hash.getIns(), (byte) 0x00, (byte) 0x00, data)));
	}

	public boolean emvGetSm2VerifySign(byte[] data)
	{
		// Only a bare 90 00 reply counts as verified; a reply carrying any data gives false.
		return isCmdExcuteSuccess(
				new CommandApdu(PrivateCmd.CmdEmvGetSm2VerifySign.getCls(), PrivateCmd.CmdEmvGetSm2VerifySign.getIns(), (byte) 0x00, (byte) 0x00, data));
	}

	public byte[] emvGetSm3Hash(byte[] data)
	{
		return getValidDataFromResponse(
				cmdResponse(new CommandApdu(PrivateCmd.CmdEmvGetSm3Hash.getCls(), PrivateCmd.CmdEmvGetSm3Hash.getIns(), (byte) 0x00, (byte) 0x00, data)));
	}

	/**
	 * EMV接触卡指令透传，返回去掉状态码的数据
	 *
	 * @param data
	 * @return
	 */
	public byte[] emvIcCardPassThrough(byte[] data)
	{
		// Unlike the other byte[] methods, this one strips the trailing status word itself, so the
		// caller gets only the data before it. The copy expects the reply to hold at least two
		// bytes.
		byte[] resData = cmdResponse(
				new CommandApdu(PrivateCmd.EMVIcCardPassThrough.getCls(), PrivateCmd.EMVIcCardPassThrough.getIns(), (byte) 0x00, (byte) 0x00, data));
		if (resData == null)
		{
			TYLog.w(TAG, "emvIcCardPassThrough recv null");
			return null;
		}
		byte[] cutStatusCode = new byte[resData.length - 2];
		System.arraycopy(resData, 0, cutStatusCode, 0, resData.length - 2);
		return cutStatusCode;
	}

	/**
	 * EMV非接卡指令透传，返回去掉状态码的数据
	 *
	 * @param data
	 * @return
	 */
	public byte[] emvNfcPassThrough(byte[] data)
	{
		TYLog.d(TAG, "\u51c6\u5907\u53d1\u6307\u4ee4");
		// Strips the status word in the same way as emvIcCardPassThrough, through the NFC
		// pass-through instruction.
		byte[] resData = cmdResponse(
				new CommandApdu(PrivateCmd.EMVNfcPassThrough.getCls(), PrivateCmd.EMVNfcPassThrough.getIns(), (byte) 0x00, (byte) 0x00, data));
		if (resData == null)
		{
			TYLog.w(TAG, "emvNfcPassThrough recv null");
			return null;
		}
		TYLog.d(TAG, "\u6307\u4ee4\u56de\u590d\u5b8c\u6210");
		byte[] cutStatusCode = new byte[resData.length - 2];
		System.arraycopy(resData, 0, cutStatusCode, 0, resData.length - 2);
		return cutStatusCode;
	}

	public byte[] emvPanBlackManage(byte p1, byte p2, byte[] data)
	{
		return getValidDataFromResponse(cmdResponse(createDiffCommandApduByDataField(PrivateCmd.CmdEmvPanBlackManage.getCls(),
				PrivateCmd.CmdEmvPanBlackManage.getIns(), p1, p2, data)));
	}

	public byte[] emvTerParamManage(byte p1, byte p2, byte[] data)
	{
		TYLog.d(TAG, "======emvTerParamManage======" + GPMethods.bytesToHexString(data));
		return getValidDataFromResponse(cmdResponse(createDiffCommandApduByDataField(PrivateCmd.CmdEmvTerParamManage.getCls(),
				PrivateCmd.CmdEmvTerParamManage.getIns(), p1, p2, data)));
	}

	public byte[] encrypt(int hsmId, byte[] data)
	{
		return getValidDataFromResponse(
				cmdResponse(new CommandApdu(PrivateCmd.CmdHSMEncrypt.getCls(), PrivateCmd.CmdHSMEncrypt.getIns(), (byte) hsmId, (byte) 0x00, data)));
	}

	private int numOfPackage(byte[] srcData)
	{
		// Counts only full 1024-byte packages; the remainder is sent separately. Example: 2500
		// bytes give 2. MAX_DATA_LENGTH is the divisor here while sendSubpackageData slices with a
		// literal 1024, so the two values have to change together.
		int numOfPackage = srcData.length / MAX_DATA_LENGTH;
		return numOfPackage;
	}

	/**
	 * 判断下发的数据是否需要分包 接口内部使用
	 *
	 */
	private byte[] sendSubpackageData(byte cls, byte ins, byte p2, byte[] dataSrc)
	{
		byte[] tmp_dataResp = null;
		// Up to 1024 bytes go out in one command with P1 00. Longer data is split: the first full
		// package carries P1 01, later full packages P1 02 and the remainder P1 03. Example with
		// 2500 bytes: bytes 0–1023 with P1 01, then 1024–2047 with P1 02, then 2048–2499 (452
		// bytes) with P1 03. For 1025 to 2047 bytes no P1 02 package is sent, and for an exact
		// multiple such as 2048 the P1 03 package is empty.
		if (dataSrc.length <= 1024)
		{
			tmp_dataResp = getValidDataFromResponse(cmdResponse(new CommandApdu(cls, ins, (byte) 0x00, p2, dataSrc)));
		}
		else if (dataSrc.length > 1024)
		{
			int packageCount = numOfPackage(dataSrc);
			for (int i = 0; i < packageCount; i++)
			{
				byte[] tmp_dataSrc = Arrays.copyOfRange(dataSrc, i * 1024, i * 1024 + 1024);

				if (i == 0)
				{
					tmp_dataResp = getValidDataFromResponse(cmdResponse(new CommandApdu(cls, ins, (byte) 0x01, p2, tmp_dataSrc)));
				}
				else
				{
					// A null or non-9000 response to the previous chunk stops the send before the
					// next chunk goes out and is returned. The check runs at the top of each later
					// pass, so the last full chunk's response is checked after the loop.
					if (getCmdResponseStatusCode(tmp_dataResp) != 0x9000)
					{
						return tmp_dataResp;
					}

					tmp_dataResp = getValidDataFromResponse(cmdResponse(new CommandApdu(cls, ins, (byte) 0x02, p2, tmp_dataSrc)));
				}
			}

			// getValidDataFromResponse hands back the whole reply, which is why the status word is
			// still there for this check and the one inside the loop.
			if (getCmdResponseStatusCode(tmp_dataResp) != 0x9000)
			{
				return tmp_dataResp;
			}

			byte[] tmp_dataSrc = Arrays.copyOfRange(dataSrc, packageCount * 1024, dataSrc.length);

			tmp_dataResp = getValidDataFromResponse(cmdResponse(new CommandApdu(cls, ins, (byte) 0x03, p2, tmp_dataSrc)));
		}
		return tmp_dataResp;
	}

	/**
	 * 计算MAC
	 * 
	 * @return
	 */
	public CommandResponseData calcMac(int keyID, String data, int inMacType)
	{
		// inMacType 0 selects calcMacUnion, 1 selects calcMacX99 and 2 selects calcMacX919. Any
		// other value falls back to calcMacUnion, the same as 0.
		if (inMacType == 0)
		{
			return calcMacUnion(keyID, data);
		}
		else if (inMacType == 1)
		{
			return calcMacX99(keyID, data);
		}
		else if (inMacType == 2)
		{
			return calcMacX919(keyID, data);
		}
		else
		{
			return calcMacUnion(keyID, data);
		}
	}

	/**
	 * 银联方式计算MAC：数据补齐8字节整数倍后逐块异或，结果转十六进制字符后分左右两半加密
	 *
	 * @param keyID
	 * @param data
	 * @return
	 */
	private CommandResponseData calcMacUnion(int keyID, String data)
	{
		// data must convert to at least one byte, because the first block is copied out before the
		// loop and an empty array makes that copy throw. The padding bytes are zeros, since Java
		// zeroes new arrays.
		byte[] srcData = GPMethods.str2bytes(data);
		int srcLen = srcData.length;
		int remainder = srcLen % 8;
		// Example: 20 bytes leave a remainder of 4, so 4 zero bytes are added and paddedLen is 24,
		// three blocks. 16 bytes need no padding.
		int paddedLen = (remainder != 0 ? 8 - remainder : 0) + srcLen;
		byte[] paddedData = new byte[paddedLen];
		System.arraycopy(srcData, 0, paddedData, 0, srcLen);
		byte[] xorResult = new byte[8];
		System.arraycopy(paddedData, 0, xorResult, 0, 8);
		int offset = 8;
		// XORs every later block into the first, so three blocks give B0^B1^B2. No device call
		// happens in this loop.
		for (int i = 1; i < paddedLen / 8; i++)
		{
			byte[] block = new byte[8];
			System.arraycopy(paddedData, offset, block, 0, 8);
			xorResult = GPMethods.doXOR(xorResult, block);
			offset += 8;
		}
		// The 8-byte XOR result becomes 16 uppercase hex characters, and their ASCII codes are
		// split into two 8-byte halves. For the hex string "0123456789ABCDEF", the left half is
		// the bytes of "01234567" and the right half the bytes of "89ABCDEF".
		byte[] hexBytes = GPMethods.bytesToHexString(xorResult).toUpperCase().getBytes();
		byte[] leftHalf = new byte[8];
		System.arraycopy(hexBytes, 0, leftHalf, 0, 8);
		byte[] rightHalf = new byte[8];
		System.arraycopy(hexBytes, 8, rightHalf, 0, 8);
		// Two device encryptions follow, both with algorithm 0: first the left half, then the
		// first ciphertext XORed with the right half. getCommandResponseData stores success data
		// as a hex string, which is why each result is read back with str2bytes before the XOR.
		CommandResponseData firstResult = encryptData(keyID, 0, leftHalf);
		if (firstResult != null && firstResult.getStatusCode() == 0x9000)
		{
			CommandResponseData secondResult = encryptData(keyID, 0,
					GPMethods.doXOR(GPMethods.str2bytes((String) firstResult.getData()), rightHalf));
			if (secondResult != null && secondResult.getStatusCode() == 0x9000)
			{
				byte[] encrypted = GPMethods.str2bytes((String) secondResult.getData());
				byte[] mac = new byte[8];
				// The MAC is the first 8 characters of the uppercase hex of the second ciphertext,
				// taken as ASCII bytes and hex-encoded again, so the returned data is 16 hex
				// characters. A failed second encryption is returned from the branch with its
				// status and no data.
				System.arraycopy(GPMethods.bytesToHexString(encrypted).toUpperCase().getBytes(), 0, mac, 0, 8);
				secondResult.setStatusCode(0x9000);
				secondResult.setData(GPMethods.bytesToHexString(mac));
			}
			return secondResult;
		}
		// A failed first encryption is returned as it came back, and the second step is not
		// attempted.
		return firstResult;
	}

	/**
	 * X9.19方式计算MAC
	 *
	 * @param keyID
	 * @param data
	 * @return
	 */
	private CommandResponseData calcMacX919(int keyID, String data)
	{
		// Pads in the same way as calcMacUnion, so data must yield at least one byte.
		byte[] srcData = GPMethods.str2bytes(data);
		int srcLen = srcData.length;
		int remainder = srcLen % 8;
		int paddedLen = (remainder != 0 ? 8 - remainder : 0) + srcLen;
		byte[] paddedData = new byte[paddedLen];
		System.arraycopy(srcData, 0, paddedData, 0, srcLen);
		byte[] macBlock = new byte[8];
		System.arraycopy(paddedData, 0, macBlock, 0, 8);
		int offset = 8;
		// Chains the blocks on the device: each pass encrypts the running block and XORs the
		// result with the next block, and a failed encryption returns at once. Example with three
		// blocks: first E(B0)^B1, then E(that)^B2.
		for (int i = 1; i < paddedLen / 8; i++)
		{
			byte[] block = new byte[8];
			System.arraycopy(paddedData, offset, block, 0, 8);
			CommandResponseData result = encryptData(keyID, 0, macBlock);
			if (result == null || result.getStatusCode() != 0x9000)
			{
				return result;
			}
			macBlock = GPMethods.doXOR(GPMethods.str2bytes((String) result.getData()), block);
			offset += 8;
		}
		// The last running block is then encrypted three times in a row, each call on the previous
		// output with the same keyID and algorithm 0. A three-block input therefore costs five
		// device round trips.
		CommandResponseData result = encryptData(keyID, 0, macBlock);
		if (result != null && result.getStatusCode() == 0x9000)
		{
			result = encryptData(keyID, 0, GPMethods.str2bytes((String) result.getData()));
			if (result != null && result.getStatusCode() == 0x9000)
			{
				CommandResponseData finalResult = encryptData(keyID, 0, GPMethods.str2bytes((String) result.getData()));
				if (finalResult != null && finalResult.getStatusCode() == 0x9000)
				{
					// The MAC is the first 8 bytes of the final ciphertext, returned hex-encoded.
					// If any of the three closing steps fails, the response of the first failed
					// step is returned instead.
					byte[] encrypted = GPMethods.str2bytes((String) finalResult.getData());
					byte[] mac = new byte[8];
					System.arraycopy(encrypted, 0, mac, 0, 8);
					finalResult.setStatusCode(0x9000);
					finalResult.setData(GPMethods.bytesToHexString(mac));
				}
				return finalResult;
			}
		}
		return result;
	}

	/**
	 * X9.9方式计算MAC
	 *
	 * @param keyID
	 * @param data
	 * @return
	 */
	private CommandResponseData calcMacX99(int keyID, String data)
	{
		byte[] srcData = GPMethods.str2bytes(data);
		int srcLen = srcData.length;
		int remainder = srcLen % 8;
		int paddedLen = (remainder != 0 ? 8 - remainder : 0) + srcLen;
		byte[] paddedData = new byte[paddedLen];
		System.arraycopy(srcData, 0, paddedData, 0, srcLen);
		byte[] macBlock = new byte[8];
		System.arraycopy(paddedData, 0, macBlock, 0, 8);
		int offset = 8;
		// Uses the same chain as calcMacX919, but the last running block is encrypted only once.
		// Three blocks cost three round trips: two in the loop and one after it.
		for (int i = 1; i < paddedLen / 8; i++)
		{
			byte[] block = new byte[8];
			System.arraycopy(paddedData, offset, block, 0, 8);
			CommandResponseData result = encryptData(keyID, 0, macBlock);
			if (result == null || result.getStatusCode() != 0x9000)
			{
				return result;
			}
			macBlock = GPMethods.doXOR(GPMethods.str2bytes((String) result.getData()), block);
			offset += 8;
		}
		CommandResponseData result = encryptData(keyID, 0, macBlock);
		if (result != null && result.getStatusCode() == 0x9000)
		{
			// The MAC is the first 8 bytes of that ciphertext, hex-encoded; a failed call is
			// returned unchanged.
			byte[] encrypted = GPMethods.str2bytes((String) result.getData());
			byte[] mac = new byte[8];
			System.arraycopy(encrypted, 0, mac, 0, 8);
			result.setStatusCode(0x9000);
			result.setData(GPMethods.bytesToHexString(mac));
		}
		return result;
	}

	/**
	 * 计算MAC
	 * 
	 * @return
	 */
	public byte[] calcMac(byte algorithmType, byte[] data)
	{

		// algorithmType travels in P2 of every package, and sendSubpackageData picks P1 by the
		// package's position. The return value is the last reply received, raw and with its status
		// word.
		byte[] tmp_dataResp = sendSubpackageData(PrivateCmd.CmdCalcMac.getCls(), PrivateCmd.CmdCalcMac.getIns(), algorithmType, data);

		return tmp_dataResp;
	}

	/**
	 * 计算MAC
	 *
	 * @param inMacKeyIndex
	 *            MAK在PINPAD中的索引
	 *
	 */

	public CommandResponseData calculateMac(int inMacKeyIndex, String data, int mode)
	{
		// mode goes in P1 and the key index in P2. The data is converted with str2bytes and sent
		// in one command, without the splitting that calcMac(byte, byte[]) applies.
		return getCommandResponseData(
				cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdClcMac.getCls(), PrivateCmd.CommonSubCmdClcMac.getIns(), (byte) mode, (byte) inMacKeyIndex,
						GPMethods.str2bytes(data))));
	}

	private CommandResponseData openCloseCardPipeResult(byte[] response)
	{
		CommandResponseData commandResponseData = new CommandResponseData();

		// The status word comes from the raw reply, so a null reply stores -32. The data is a
		// Boolean that is true only for 0x9000.
		int statusCode = getCmdResponseStatusCode(response);
		commandResponseData.setStatusCode(statusCode);
		commandResponseData.setData(statusCode == 0x9000);
		return commandResponseData;
	}

	/**
	 * 加密数据（字符串）
	 * 
	 * @param keyIndex
	 * @param data
	 *            待加密数据
	 * @return 加密后的数据
	 */
	public CommandResponseData encryptData(int keyIndex, int algorithmType, byte[] data)
	{
		// algorithmType goes in P1 and keyIndex in P2. The three MAC routines call this with
		// algorithm 0 for every block they encrypt.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdEncrypt.getCls(), PrivateCmd.CommonSubCmdEncrypt.getIns(),
				(byte) algorithmType, (byte) keyIndex, data)));

	}

	/**
	 * 加密数据支持带iv更长的加密数据
	 *
	 * @param keyIndex
	 * @param algorithmType
	 * @param data
	 * @return
	 */
	public CommandResponseData encryptData(int keyIndex, byte[] data, int algorithmType, byte[]... iv)
	{
		// Without an IV the plain instruction is used. With one, the CBC instruction is used and
		// the IV is placed in front of the data; only iv[0] is read.
		byte ins = PrivateCmd.CommonSubCmdEncryptData.getIns();
		byte[] handleData = data;
		if (null != iv && iv.length > 0)
		{
			ins = PrivateCmd.CommonSubCmdEncryptDataCbc.getIns();
			byte[] ivData = iv[0];
			// The buffer assumes an 8-byte IV: the IV fills bytes 0–7 and the data starts at byte
			// 8, so 16 data bytes make 24. In this overload P1 holds keyIndex and P2 holds
			// algorithmType, the opposite of the other encryptData overload.
			byte[] tmpData = new byte[data.length + 8];
			System.arraycopy(ivData, 0, tmpData, 0, ivData.length);
			System.arraycopy(data, 0, tmpData, ivData.length, data.length);
			handleData = tmpData;
		}
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdEncryptData.getCls(), ins, (byte) keyIndex, (byte) algorithmType, handleData)));

	}

	/**
	 * 加密数磁道数据
	 * 
	 * @param encryptType
	 *            加密类型
	 * @return
	 */
	public CommandResponseData encryptTrack2Data(int encryptType, String data)
	{
		// encryptType travels in P2, with P1 fixed at 0.
		CommandApdu commandApdu = new CommandApdu(PrivateCmd.CommonSubCmdEncrytedTrackAndIcData.getCls(), PrivateCmd.CommonSubCmdEncrytedTrackAndIcData.getIns(),
				(byte) 0x00, (byte) encryptType, GPMethods.str2bytes(data));
		return getCommandResponseData(cmdResponse(commandApdu));
	}

	public CommandResponseData encryptTrack2Data(String random, String data)
	{

		CommandResponseData commandResponseData = new CommandResponseData();
		// The random has to agree with the length loaded by getCommonSubAppConfigParam. A null
		// random is refused with -22 when that length is above 0. A given random is refused when
		// the length is below 0 or when the random's character count is not twice the length.
		// These checks run before any command goes out.
		if (random == null)
		{
			if (CommonSubAppConfigParams.getEncrytDataRandomLen() > 0)
			{
				TYLog.e(TAG, "device param random is not null");
				commandResponseData.setStatusCode(INVALID_ARGUMENT);
				return commandResponseData;
			}

			CommandApdu commandApdu = new CommandApdu(PrivateCmd.CommonSubCmdEncrytedTrackAndIcData.getCls(),
					PrivateCmd.CommonSubCmdEncrytedTrackAndIcData.getIns(), (byte) 0x00, (byte) 0x00, GPMethods.str2bytes(data));
			byte[] response = cmdResponse(commandApdu);
			int statusCode = getCmdResponseStatusCode(response);
			commandResponseData.setStatusCode(statusCode);
			if (statusCode == 0x9000)
			{
				// On 90 00 the data is the hex of the reply without its two status bytes; the
				// branch with a random does the same.
				commandResponseData.setData(GPMethods.bytesToHexString(response, response.length - 2));
			}
			return commandResponseData;
		}
		else
		{
			if (CommonSubAppConfigParams.getEncrytDataRandomLen() < 0)
			{
				TYLog.e(TAG, "device param random is null");
				commandResponseData.setStatusCode(INVALID_ARGUMENT);
				return commandResponseData;
			}

			// Example: with a configured length of 8 the random must be 16 characters, and it is
			// joined in front of data before conversion.
			if (random.length() != CommonSubAppConfigParams.getEncrytDataRandomLen() * 2)
			{
				TYLog.e(TAG, " random length error");
				commandResponseData.setStatusCode(INVALID_ARGUMENT);
				return commandResponseData;
			}
			byte cls = PrivateCmd.CommonSubCmdEncrytedTrackAndIcData.getCls();
			byte ins = PrivateCmd.CommonSubCmdEncrytedTrackAndIcData.getIns();
			CommandApdu commandApdu = new CommandApdu(cls, ins, (byte) 0x00, (byte) 0x00, GPMethods.str2bytes(random + data));
			byte[] response = cmdResponse(commandApdu);
			int statusCode = getCmdResponseStatusCode(response);
			commandResponseData.setStatusCode(statusCode);
			if (statusCode == 0x9000)
			{
				commandResponseData.setData(GPMethods.bytesToHexString(response, response.length - 2));
			}
			return commandResponseData;
		}

	}

	/**
	 * 命令字透传指令
	 * 
	 * @return
	 */
	public byte[] exchangeAPDUCmd(byte expectLen, byte[] data)
	{
		TYLog.i(TAG, "call exchangeAPDUCmd ");
		// expectLen goes into P2 with P1 0; the reply is returned raw.
		return getValidDataFromResponse(cmdResponse(new CommandApdu(PrivateCmd.CmdExchangeAPDUCmd.getCls(), PrivateCmd.CmdExchangeAPDUCmd.getIns(), (byte) 0x00,
				expectLen, data)));
	}

	public byte[] generateCSR()
	{
		return null;
	}

	/**
	 * 创建非对称密钥对
	 *
	 * @param cryptAlg
	 *            非对称密钥类型
	 * @return 指令返回数据
	 */
	public byte[] generateKeyPair(byte cryptAlg, byte[] data)
	{
		// cryptAlg goes into P2; the reply is returned raw, status word included.
		return getValidDataFromResponse(
				cmdResponse(new CommandApdu(PrivateCmd.CmdHSMGenerateKeyPair.getCls(), PrivateCmd.CmdHSMGenerateKeyPair.getIns(), (byte) 0x00, cryptAlg, data)));
	}

	/**
	 * 生成随机数
	 *
	 * @param len
	 *            随机数长度
	 * @return 指令返回数据
	 */
	public byte[] generateRandom(byte len)
	{
		// len goes into P2 and the command carries no data; the reply is returned raw.
		return getValidDataFromResponse(
				cmdResponse(new CommandApdu(PrivateCmd.CmdHSMGenerateRandom.getCls(), PrivateCmd.CmdHSMGenerateRandom.getIns(), (byte) 0x00, len, 0)));
	}

	/**
	 * 获取HSM支持的算法
	 *
	 * @return HSM支持的算法。
	 */
	public byte[] getAlgorithms()
	{
		// Built with the four-argument constructor, so neither data nor the trailing int argument
		// is passed.
		return getValidDataFromResponse(cmdResponse(new CommandApdu(PrivateCmd.CmdHSMGetAlgorithms.getCls(), PrivateCmd.CmdHSMGetAlgorithms.getIns(), (byte) 0x00,
				(byte) 0x00)));
	}

	/**
	 * 获取批次号流水号
	 * 
	 * @return
	 */
	public CommandResponseData getBatchAndFlowNum()
	{
		CommandResponseData commandResponseData = new CommandResponseData();
		CommandApdu commandApdu = new CommandApdu(PrivateCmd.CommonSubCmdBatchAndFlowNum.getCls(), PrivateCmd.CommonSubCmdBatchAndFlowNum.getIns(), (byte) 0x00,
				(byte) 0xFF, 0);
		// The command goes out twice. The first reply supplies only the status code; on 90 00 the
		// same APDU is sent again, and the second reply, status word included, is hex-encoded as
		// the data. P1 00 reads here, while updateBatchAndFlowNo writes with P1 01; both use P2
		// FF.
		int statusCode = getCmdResponseStatusCode(cmdResponse(commandApdu));
		commandResponseData.setStatusCode(statusCode);
		if (statusCode == 0x9000)
		{
			byte[] response = cmdResponse(commandApdu);
			commandResponseData.setData(GPMethods.bytesToHexString(getValidDataFromResponse(response)));
		}
		return commandResponseData;
	}

	public byte[] getCertificate(int certificateType, int certificateNo, byte[] data)
	{
		return getValidDataFromResponse(cmdResponse(
				new CommandApdu(PrivateCmd.CmdHSMGetCertificate.getCls(), PrivateCmd.CmdHSMGetCertificate.getIns(), (byte) certificateType, (byte) certificateNo, data)));
	}

	public void getCommonSubAppConfigParam()
	{
		TYLog.d(TAG, "try to get sub app params");
		// Reads the sub-application parameters with P1 01. A reply that is null, shorter than 4
		// bytes or not 90 00 leaves CommonSubAppConfigParams untouched, so any earlier values
		// remain.
		CommandApdu commandApdu = new CommandApdu(PrivateCmd.CommonSubCmdGetCmdConfigParam.getCls(), PrivateCmd.CommonSubCmdGetCmdConfigParam.getIns(), (byte) 0x01,
				(byte) 0x00, 0);
		byte[] response = cmdResponse(commandApdu);

		if (null == response || response.length < 4)
		{
			TYLog.e(TAG, "get sub app params fail:response null or length error");
			return;
		}
		int statusCode = getCmdResponseStatusCode(response);
		if (statusCode != 0x9000)
		{
			TYLog.e(TAG, "get sub app params fail,statusCode:" + statusCode);
			return;
		}

		TYLog.d(TAG, "get sub app params success");
		// Bytes 4 to 7 of the reply are stored as the instruction bytes for the swipe, PIN, MAC
		// and master-key-update commands. getMscData, the PIN-block overload with maxInTimeLen and
		// updateMainKey(String, String) send the stored bytes instead of fixed instructions.
		CommonSubAppConfigParams.setSwipeCardIns(response[4]);
		CommonSubAppConfigParams.setPinIns(response[5]);
		CommonSubAppConfigParams.setMacIns(response[6]);
		CommonSubAppConfigParams.setMasterKeyUpdateIns(response[7]);

		String subAppInfoStr = GPMethods.bytesToHexString(response);
		// splitSubAppInfo reads up to character 64, so the reply needs at least 32 bytes or
		// substring throws. Its result puts each value at a fixed offset: characters 10–11 hold
		// the swipe random length, 12–13 the downgrade length, 14–15 the PIN timeout length, 16–17
		// the PIN random length, 18–19 the MAC random length, 20–21 the batch-flow tag, 22–23 the
		// track type and 24–25 the data-encryption random length.
		subAppInfoStr = splitSubAppInfo(subAppInfoStr);

		CommonSubAppConfigParams.setSwipeCardRandomLen((byte) Integer.valueOf(subAppInfoStr.substring(10, 12), 16).intValue());
		CommonSubAppConfigParams.setSwipeCardDownGradeTransactionLen((byte) Integer.valueOf(subAppInfoStr.substring(12, 14), 16).intValue());
		CommonSubAppConfigParams.setInputPinTimeoutLen((byte) Integer.valueOf(subAppInfoStr.substring(14, 16), 16).intValue());
		CommonSubAppConfigParams.setInputPinRandomLen((byte) Integer.valueOf(subAppInfoStr.substring(16, 18), 16).intValue());
		CommonSubAppConfigParams.setCalculateMacRandomLen((byte) Integer.valueOf(subAppInfoStr.substring(18, 20), 16).intValue());
		CommonSubAppConfigParams.setBatchflowTag((byte) Integer.valueOf(subAppInfoStr.substring(20, 22), 16).intValue());
		CommonSubAppConfigParams.setEncTrackType((byte) Integer.valueOf(subAppInfoStr.substring(22, 24), 16).intValue());

		int encrytRandomLen = Integer.valueOf(subAppInfoStr.substring(24, 26), 16);

		TYLog.d(TAG, "EncrytDataRandomLen:" + encrytRandomLen);
		CommonSubAppConfigParams.setEncrytDataRandomLen((byte) encrytRandomLen);

	}

	/**
	 * 将子应用参数的十六进制串整理为固定格式：
	 * 指令头(8) + "00" + 随机数长度 + 降级标识长度 + 输入超时长度 + 随机数长度 + 随机数长度 + 批次流水标签 + 磁道加密类型 + 随机数长度
	 *
	 * @param subAppInfo
	 * @return
	 */
	private String splitSubAppInfo(String subAppInfo)
	{
		// A null input returns null. Otherwise, reading the input at two characters per byte, head
		// is bytes 4–7, fillByte is byte 9 and randomField is bytes 11–26. Byte 27 supplies the
		// downgrade length, byte 29 the PIN timeout and byte 31 the track type. All four
		// random-length slots of the result get the same counted value.
		if (subAppInfo == null)
		{
			return null;
		}
		int length = subAppInfo.length();
		String head = subAppInfo.substring(8, 16);
		String fillByte = subAppInfo.substring(18, 20);
		String randomField = subAppInfo.substring(22, 54);
		// 随机数长度取随机数字段中与填充字节相同的字节个数
		int randomLen = 0;
		// Example: if 8 of the 16 bytes equal the fill byte, randomLen is 8 and randomLenHex is
		// "08". If all 16 match, it is "10".
		for (int i = 0; i < 16; i++)
		{
			int pos = i * 2;
			if (fillByte.equals(randomField.substring(pos, pos + 2)))
			{
				randomLen++;
			}
		}
		String randomLenHex;
		if (randomLen < 16)
		{
			randomLenHex = "0" + Integer.toHexString(randomLen);
		}
		else
		{
			randomLenHex = Integer.toHexString(randomLen);
		}
		TYLog.d(TAG, "length of random in SubAppConfigParams:" + randomLenHex);
		String downGradeLen = subAppInfo.substring(54, 56);
		String pinTimeoutLen = subAppInfo.substring(58, 60);
		String encTrackType = subAppInfo.substring(62, 64);
		// The batch-flow tag is taken from characters 220–221 only when the original string has at
		// least 226 characters (113 bytes). Shorter input gets the literal "07".
		length -= 4;
		return head + "00" + randomLenHex + downGradeLen + pinTimeoutLen + randomLenHex + randomLenHex
				+ (222 <= length ? subAppInfo.substring(220, 222) : "07") + encTrackType + randomLenHex;
	}

	/**
	 * 获取PN
	 *
	 * @return String
	 */
	public String getDevicePN()
	{
		String pn = "";
		// Sends P2 0x03 and reads tag 0x03 from the TLV data in the reply. The value bytes become
		// a string in the platform charset. An unsuccessful reply or a missing tag gives an empty
		// string, not null.
		CommandApdu commandApdu = new CommandApdu(PrivateCmd.GetKSN.getCls(), PrivateCmd.GetKSN.getIns(), (byte) 0x01, (byte) 0x03, 0);
		ResponseApdu responseApdu = new ResponseApdu(cmdResponse(commandApdu));
		if (responseApdu.isSuccess())
		{
			Map<Integer, byte[]> tlvMap = TlvUtils.builderTlvMap(GPMethods.bytesToHexString(responseApdu.getData()));
			if (!(tlvMap.get(0x03) == null || tlvMap.get(0x03).length <= 0))
			{
				pn = new String(tlvMap.get(0x03));
			}
		}
		return pn;
	}

	/**
	 * 获取SN
	 *
	 * @return String
	 */
	public String getDeviceSN()
	{
		String sn = "";
		CommandApdu commandApdu = new CommandApdu(PrivateCmd.CmdGetDevInfo.getCls(), PrivateCmd.CmdGetDevInfo.getIns(), (byte) 0x01, (byte) 0x06, 0);
		// Unlike getDevicePN, this method strips the status word itself before building the map,
		// and then reads tag 0x86.
		byte[] response = cmdResponse(commandApdu);
		int statusCode = getCmdResponseStatusCode(response);
		if (statusCode == 0x9000)
		{
			byte[] dst = new byte[response.length - 2];
			System.arraycopy(response, 0, dst, 0, response.length - 2);
			Map<Integer, byte[]> tlvMap = TlvUtils.builderTlvMap(GPMethods.bytesToHexString(dst));
			if (!(tlvMap.get(0x86) == null || tlvMap.get(0x86).length <= 0))
			{
				sn = new String(tlvMap.get(0x86));
			}
		}
		return sn;
	}

	/**
	 * 获取EMV随机数
	 * 
	 * @return
	 */
	public CommandResponseData getEmvRandom()
	{
		CommandResponseData commandResponseData = new CommandResponseData();
		CommandApdu commandResponse = new CommandApdu(PrivateCmd.GetEmvRandom.getCls(), PrivateCmd.GetEmvRandom.getIns(), (byte) 0x00, (byte) 0x00, 0);
		byte[] response = cmdResponse(commandResponse);
		int statusCode = getCmdResponseStatusCode(response);
		commandResponseData.setStatusCode(statusCode);
		if (statusCode == 0x9000)
		{
			// On 90 00 the data is a byte array (the reply minus its status word), not a hex
			// string as getCommandResponseData would store.
			commandResponseData.setData(cutCmdResponseStatusCode(response));
		}
		return commandResponseData;
	}


	/**
	 * 生成PINBLOCK
	 *
	 * @param masterKeyIndex
	 *            密钥索引
	 *
	 */
	public CommandResponseData getEncPinblock(int masterKeyIndex, String cardNo, String randomNum)
	{
		byte[] resData = null;
		byte[] data = null;
		StringBuilder sb = new StringBuilder();
		int endcryptType = 0;
		// A card number is sent only when it has exactly 16 characters after trim, and it sets bit
		// 0 of P1.
		if (cardNo != null && cardNo.trim().length() == 16)
		{
			sb.append(cardNo);
			endcryptType = endcryptType | 0x01;
		}

		if (randomNum != null && randomNum.length() > 0)
		{
			sb.append(GPMethods.str2HexStr(randomNum));
			// The random is appended as the hex of its characters, and pinFormat is shifted left
			// by one into P1. Example: pinFormat 1 with both inputs gives 0x01 | 0x02 = 0x03; with
			// only a random and pinFormat 0, P1 stays 0.
			endcryptType = endcryptType | (pinFormat << 0x01);
		}

		if (sb.length() > 0)
		{
			data = GPMethods.str2bytes(sb.toString());
		}
		if (data == null)
		{
			// With neither input the command goes out without data. P2 always carries
			// masterKeyIndex.
			resData = cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdGetPinBlock.getCls(), PrivateCmd.CommonSubCmdGetPinBlock.getIns(), (byte) endcryptType,
					(byte) masterKeyIndex));
		}
		else
		{
			resData = cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdGetPinBlock.getCls(), PrivateCmd.CommonSubCmdGetPinBlock.getIns(), (byte) endcryptType,
					(byte) masterKeyIndex, data));
		}
		return getCommandResponseData(resData);
	}

	/**
	 * 获取PINBLOCK
	 */
	public CommandResponseData getEncPinblock(String cardNo, int keyindex, byte maxInTimeLen, Object... input)
	{
		CommandResponseData commandResponseData = new CommandResponseData();
		// Only keyindex 1 issues a command; any other value returns the new object with nothing
		// set and no device call.
		if (keyindex == 1)
			{
				byte[] data = null;
				StringBuilder sb = new StringBuilder();
				if (cardNo != null && cardNo.trim().length() == 16)
					{
						sb.append(cardNo);
					}

				// input holds, in order, the random (when the configured PIN random length is
				// above 0) and then the card number. With no input at all, a configured random
				// length is an error.
				if (input == null || input.length <= 0)
					{
						if (CommonSubAppConfigParams.getInputPinRandomLen() > 0)
							{
								String strMsg = "no random number or input pin timeout input detected.";
								TYLog.e(TAG, strMsg);
								commandResponseData.setStatusCode(INVALID_ARGUMENT);
								// The response object is returned so the caller sees -22.
								return commandResponseData;
							}
					}
				else
					{
						if (1 > input.length)
							{
								TYLog.e(TAG, "user didn't set input card number");
								commandResponseData.setStatusCode(INVALID_ARGUMENT);
							}
						// The random must be a String of exactly twice the configured length, e.g.
						// 16 characters for a length of 8. A wrong type or length returns null,
						// not the response object.
						if (CommonSubAppConfigParams.getInputPinRandomLen() > 0)
							{
								Object obj = input[0];
								if (obj instanceof String)
									{
										String randomNumber = (String) obj;
										TYLog.d(TAG, "input pin string random is " + randomNumber);
										if (randomNumber.trim().length() % 2 != 0)
											{
												String strMsg = "input invalid:input random number length error.";
												TYLog.e(TAG, strMsg);
												commandResponseData.setStatusCode(INVALID_ARGUMENT);
												return null;
											}
										else
											{
												if (randomNumber.trim().length() != CommonSubAppConfigParams.getInputPinRandomLen() * 2)
													{
														String strMsg = "input invalid:input random number length not consistent with cmd format";
														TYLog.e(TAG, strMsg);
														commandResponseData.setStatusCode(INVALID_ARGUMENT);
														return null;
													}
												sb.append(randomNumber);

												TYLog.d(TAG, "detect valid random number input.");
											}
									}
								else
									{
										String strMsg = "input random number formate error,only String  is permitted.";
										TYLog.e(TAG, strMsg);
										commandResponseData.setStatusCode(INVALID_ARGUMENT);
										return null;
									}
							}
						// The card-number argument follows the random when one is expected (index
						// 1); otherwise it is input[0]. It is read only when maxInTimeLen is 0 and
						// it was passed, and is sent as the hex of its characters.
						int tmp_curIndex = CommonSubAppConfigParams.getInputPinRandomLen() > 0 ? 1 : 0;
						if (maxInTimeLen == 0 && tmp_curIndex < input.length)
							{
								Object obj = input[tmp_curIndex];
								if (obj instanceof String)
									{
										String cardNumber = (String) obj;
										TYLog.e(TAG, "input pin other param length:" + cardNumber.length());
										sb.append(GPMethods.str2HexStr(cardNumber));
										TYLog.e(TAG, "detected card number.");
									}
								else
									{
										String strMsg = "input card number formate error,only byte is permitted.";
										TYLog.e(TAG, strMsg);
										commandResponseData.setStatusCode(INVALID_ARGUMENT);
										return null;
									}
							}
					}

				if (sb.length() > 0)
					{
						data = GPMethods.str2bytes(sb.toString());
					}
				byte[] resData = null;
				if (data == null)
					{
						// INS comes from the configured PIN instruction, P1 is maxInTimeLen and P2
						// is the static pinFormat.
						resData = cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdGetPinBlock.getCls(), (byte) (CommonSubAppConfigParams.getPinIns()),
								maxInTimeLen, (byte) pinFormat, 0));
					}
				else
					{
						resData = cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdGetPinBlock.getCls(), (byte) (CommonSubAppConfigParams.getPinIns()), maxInTimeLen,
								(byte) pinFormat, data));
					}


				int statusCode = getCmdResponseStatusCode(resData);
				commandResponseData.setStatusCode(statusCode);

				if (statusCode == 0x9000)
					{
						TYLog.d(TAG, "get enc pinblock error code is 9000");
						// The reply minus its status word is hex-encoded. The first 16 characters
						// are the PIN block and anything after them is appended unchanged, so the
						// stored data equals the whole string whenever it has at least 16
						// characters. Example: 12 data bytes give 24 characters, all of them
						// stored. With fewer than 16 characters, data stays unset.
						String pinBlockEx = GPMethods.bytesToHexString(resData, resData.length - 2);
						if (pinBlockEx.length() >= 16)
							{
								String encPinblock = pinBlockEx.substring(0, 16);
								TYLog.i(TAG, "encPinblock:" + encPinblock);
								commandResponseData.setData(encPinblock);

								if (pinBlockEx.length() > 16)
									{
										String generalRandom = pinBlockEx.substring(16);
										TYLog.i(TAG, "generalRandom:" + generalRandom);
										commandResponseData.setData(encPinblock + generalRandom);
									}
							}
					}
			}
		return commandResponseData;
	}

	/**
	 * 获取密文的银联终端序列号
	 *
	 * @param scatterFactor
	 * @return
	 */
	public CommandResponseData getEncryptedUnionDefinedTerminalSN(byte[] snOri, byte[] scatterFactor)
	{
		CommandResponseData data = new CommandResponseData();

		// Both inputs must be non-null and non-empty; otherwise -22 is returned without a command.
		if (null == snOri || snOri.length == 0)
		{
			TYLog.e(TAG, "TerminalSN null.");
			data.setStatusCode(INVALID_ARGUMENT);
			return data;
		}

		if (null == scatterFactor || scatterFactor.length == 0)
		{
			TYLog.e(TAG, "scatterFactor null.");
			data.setStatusCode(INVALID_ARGUMENT);
			return data;
		}

		// The buffer is sized exactly to both arrays, so array() returns the serial number
		// followed by the factor with no spare bytes, regardless of the position flip sets.
		ByteBuffer byteBuffer = ByteBuffer.allocate(snOri.length + scatterFactor.length);
		byteBuffer.put(snOri).put(scatterFactor);
		((Buffer) byteBuffer).flip();

		byte[] resData = cmdResponse(new CommandApdu(PrivateCmd.GetEncryptedKSN.getCls(), PrivateCmd.GetEncryptedKSN.getIns(), (byte) 0x00, (byte) 0x00,
				byteBuffer.array()));
		int statusCode = getCmdResponseStatusCode(resData);
		data.setStatusCode(statusCode);
		if (statusCode == 0x9000)
		{
			byte[] cutStatusCode = new byte[resData.length - 2];
			System.arraycopy(resData, 0, cutStatusCode, 0, resData.length - 2);
			// The reply minus its status word is decoded with the platform's default charset.
			data.setData(new String(cutStatusCode));
		}

		return data;
	}

	/**
	 * 获取允许创建的ecc公私钥内容的信息
	 */
	public byte[] getFreeSpace()
	{
		return getValidDataFromResponse(
				cmdResponse(new CommandApdu(PrivateCmd.CmdHSMGetFreeSpace.getCls(), PrivateCmd.CmdHSMGetFreeSpace.getIns(), (byte) 0x00, (byte) 0x00)));
	}

	/**
	 * 获取当前密钥索引
	 * 
	 */

	public int getKeyGroup()
	{

		return parseHexResponseData(cmdResponse(new CommandApdu(PrivateCmd.CmdPinPadSelectKeyGroup.getCls(), PrivateCmd.CmdPinPadSelectKeyGroup.getIns(), (byte) 0,
				(byte) 1, 0)));
	}

	/**
	 * 获取银联商户号和终端号
	 *
	 * @return CommandResponseData
	 */
	public CommandResponseData getMerchantAndTerminalNo()
	{
		CommandResponseData data = new CommandResponseData();
		// P1 01 reads here, while updateMerchantAndTerminalNo writes with P1 00. On 90 00 the
		// reply minus its status word is decoded as a string in the default charset.
		byte[] resData = cmdResponse(
				new CommandApdu(PrivateCmd.GetMerAndTerNum.getCls(), PrivateCmd.GetMerAndTerNum.getIns(), (byte) 0x01, (byte) 0x00, 0));
		int statusCode = getCmdResponseStatusCode(resData);
		data.setStatusCode(statusCode);
		if (statusCode == 0x9000)
		{
			byte[] dst = new byte[resData.length - 2];
			System.arraycopy(resData, 0, dst, 0, resData.length - 2);
			data.setData(new String(dst));
		}
		return data;
	}

	/**
	 * 读取磁条卡数据
	 *
	 */
	public CardInfo getMscData(Object... input)
	{
		CardInfo checkCardDto = new CardInfo();

		StringBuilder sb = new StringBuilder();
		// With no input the command is allowed only when the configured random and downgrade
		// lengths sum to 0; otherwise null is returned.
		if (null == input || input.length <= 0)
		{
			if (CommonSubAppConfigParams.getSwipeCardRandomLen() + CommonSubAppConfigParams.getSwipeCardDownGradeTransactionLen() > 0)
			{
				TYLog.e(TAG, "no random number or downgrade transaction flag input detected.");
				checkCardDto.setStatusCode(INVALID_ARGUMENT);
				return null;
			}
		}
		else
		{
			int curIndex = 0;

			// input[0] is taken as the random whenever a random length is configured, and the next
			// index then holds the downgrade flag. A random whose length is odd or not twice the
			// configured length returns null.
			if (CommonSubAppConfigParams.getSwipeCardRandomLen() > 0)
			{
				Object objInput = input[0];
				if (objInput instanceof String)
				{
					String randomNumber = (String) objInput;
					TYLog.d(TAG, "swipe card random is " + randomNumber);
					if (randomNumber.trim().length() % 2 != 0)
					{
						checkCardDto.setStatusCode(INVALID_ARGUMENT);
						TYLog.e(TAG, "input invalid:input random number length error.");
						return null;
					}
					else
					{
						if (randomNumber.trim().length() != CommonSubAppConfigParams.getSwipeCardRandomLen() * 2)
						{
							TYLog.e(TAG, "input invalid:input random number length not consistent with cmd format");
							checkCardDto.setStatusCode(INVALID_ARGUMENT);
							return null;
						}

						sb.append(randomNumber);
					}
				}
				TYLog.e(TAG, "detect valid random number input.");
				curIndex += 1;
			}

			if (CommonSubAppConfigParams.getSwipeCardDownGradeTransactionLen() > 0)
			{

				// A missing flag is allowed and only logged. A present flag must be a Byte, which
				// is appended as two hex characters; any other type returns null.
				if (curIndex + 1 > input.length)
				{
					TYLog.d(TAG, "user didn't input downgrade transaction flag");
				}
				else
				{
					Object objInput = input[curIndex];
					if (objInput instanceof Byte)
					{
						byte downGradeTransactionFlag = (Byte) objInput;
						sb.append(GPMethods.bytesToHexString(new byte[]
						{ downGradeTransactionFlag }));
						TYLog.e(TAG, "detect valid downgrade flag input.");
					}
					else
					{
						TYLog.e(TAG, "input downgrade transaction flag formate error,only byte is permitted.");
						checkCardDto.setStatusCode(INVALID_ARGUMENT);
						return null;
					}
				}
			}
		}

		// INS comes from the configured swipe instruction. Data is sent only if something was
		// appended.
		byte[] resData = cmdResponse(sb.length() > 0
				? new CommandApdu(PrivateCmd.CommonSubCmdMscData.getCls(), (byte) CommonSubAppConfigParams.getSwipeCardIns(), (byte) 0x00, (byte) 0x00,
						GPMethods.str2bytes(sb.toString()))
				: new CommandApdu(PrivateCmd.CommonSubCmdMscData.getCls(), (byte) CommonSubAppConfigParams.getSwipeCardIns(), (byte) 0x00, (byte) 0x00, 0));

		int statusCode = getCmdResponseStatusCode(resData);
		checkCardDto.setStatusCode(statusCode);
		if (statusCode == 0x9000)
		{
			byte[] cardDatas = new byte[resData.length - 2];
			System.arraycopy(resData, 0, cardDatas, 0, resData.length - 2);

			List<Tlv> tlvlist = TlvUtils.builderTlvList(GPMethods.bytesToHexString(cardDatas));
			// With fewer than four TLV entries no card fields are set, although the 90 00 status
			// is kept.
			if (tlvlist == null || tlvlist.size() < 4)
			{
				TYLog.e(TAG, "track data back is not enough！");
			}
			else
			{
				for (Tlv tlv : tlvlist)
				{
					if (tlv.getValue() == null || tlv.getValue().length() == 0)
					{
						continue;
					}

					String value = tlv.getValue();
					String tag = tlv.getTag();
					// Tags are read with Integer.parseInt in base 10. The configured batch-flow
					// tag is tested before the switch, so it takes precedence over any case with
					// the same number.
					if (Integer.parseInt(tag) == CommonSubAppConfigParams.getBatchflowTag())
					{
						checkCardDto.setBatchFlowNum(value);
						TYLog.d(TAG, "checkCard batchFlowNum:" + value);
						continue;
					}

					switch (Integer.parseInt(tag))
					{
					case 1:
						// Whenever an f appears after the first character, the last character is
						// dropped, e.g. "1234f" becomes "1234".
						if (value.indexOf("f") > 0)
						{
							value = value.substring(0, value.length() - 1);
						}
						checkCardDto.setCardNumber(value);
						TYLog.d(TAG, "checkCard cardNumber length:" + value.length());
						break;
					case 2:
						// With track type 1 a trailing f is removed; other types keep the value as
						// received.
						if (CommonSubAppConfigParams.getEncTrackType() == 1)
						{
							if (value.endsWith("f"))
							{
								value = value.substring(0, value.length() - 1);
							}
						}
						TYLog.d(TAG, "checkCard encTrack2Ex length:" + value.length());
						checkCardDto.setEncTrack2Ex(value);
						break;
					case 3:
						if (CommonSubAppConfigParams.getEncTrackType() == 1)
						{
							if (value.endsWith("f"))
							{
								value = value.substring(0, value.length() - 1);
							}
						}

						checkCardDto.setEncTrack3Ex(value);
						TYLog.d(TAG, "checkCard encTrack3Ex length:" + value.length());
						break;
					case 4:
						checkCardDto.setExpiryDate(value);
						TYLog.d(TAG, "checkCard expiryDate:" + value);
						break;
					case 5:
						checkCardDto.setServiceCode(value);
						TYLog.d(TAG, "checkCard serviceCode:" + value);
						break;
					case 6:

						checkCardDto.setRandomNum(value);
						TYLog.d(TAG, "checkCard randomNum:" + value);
						break;
					case 7:
						checkCardDto.setBatchFlowNum(value);
						TYLog.d(TAG, "checkCard batchFlowNum:" + value);
						break;
					case 8:
						// 日志中显示转换后的字符，保存原始数据
						String tmp_value = value;
						// For track type 1 the hex value is turned into characters only so their
						// count can be logged; the stored value stays the hex string.
						if (CommonSubAppConfigParams.getEncTrackType() == 1)
						{
							if (value != null)
							{
								byte[] tmpBytes = GPMethods.str2bytes(value);
								StringBuilder sBuilder = new StringBuilder();
								for (byte b : tmpBytes)
								{
									sBuilder.append((char) b);
								}
								tmp_value = sBuilder.toString();
							}
						}

						checkCardDto.setEncTrack1Ex(value);
						TYLog.d(TAG, "checkCard encTrack1Ex length:" + tmp_value.length());
						break;

					default:
						break;
					}

				}
			}
		}

		return checkCardDto;
	}

	/**
	 * 读取磁条卡数据
	 *
	 * @param maxInTimeLen
	 *            最大输入时间
	 */
	public CardInfo getMscDataEx(int maxInTimeLen)
	{

		CardInfo checkCardDto = new CardInfo();
		// P2 carries maxInTimeLen, and INS is the fixed CommonSubCmdMscData instruction rather
		// than the configured one. No data is sent.
		byte[] resData = cmdResponse(
				new CommandApdu(PrivateCmd.CommonSubCmdMscData.getCls(), PrivateCmd.CommonSubCmdMscData.getIns(), (byte) 0x00, (byte) maxInTimeLen, 0));
		int statusCode = getCmdResponseStatusCode(resData);
		checkCardDto.setStatusCode(statusCode);
		if (statusCode == 0x9000)
		{
			byte[] cardDatas = new byte[resData.length - 2];
			System.arraycopy(resData, 0, cardDatas, 0, resData.length - 2);

			// The TLV handling repeats getMscData case for case, so any change to a tag's
			// treatment has to be made in both methods.
			List<Tlv> tlvlist = TlvUtils.builderTlvList(GPMethods.bytesToHexString(cardDatas));
			if (tlvlist == null || tlvlist.size() < 4)
			{
				TYLog.e(TAG, "track data back is not enough！");
			}
			else
			{
				for (Tlv tlv : tlvlist)
				{
					if (tlv.getValue() == null || tlv.getValue().length() == 0)
					{
						continue;
					}

					String value = tlv.getValue();
					String tag = tlv.getTag();
					if (Integer.parseInt(tag) == CommonSubAppConfigParams.getBatchflowTag())
					{
						checkCardDto.setBatchFlowNum(value);
						TYLog.d(TAG, "checkCard batchFlowNum:" + value);
						continue;
					}

					switch (Integer.parseInt(tag))
					{
					case 1:
						if (value.indexOf("f") > 0)
						{
							value = value.substring(0, value.length() - 1);
						}
						checkCardDto.setCardNumber(value);
						TYLog.d(TAG, "checkCard cardNumber length:" + value.length());
						break;
					case 2:
						if (CommonSubAppConfigParams.getEncTrackType() == 1)
						{
							if (value.endsWith("f"))
							{
								value = value.substring(0, value.length() - 1);
							}
						}
						TYLog.d(TAG, "checkCard encTrack2Ex length:" + value.length());
						checkCardDto.setEncTrack2Ex(value);
						break;
					case 3:
						if (CommonSubAppConfigParams.getEncTrackType() == 1)
						{
							if (value.endsWith("f"))
							{
								value = value.substring(0, value.length() - 1);
							}
						}

						checkCardDto.setEncTrack3Ex(value);
						TYLog.d(TAG, "checkCard encTrack3Ex length:" + value.length());
						break;
					case 4:
						checkCardDto.setExpiryDate(value);
						TYLog.d(TAG, "checkCard expiryDate:" + value);
						break;
					case 5:
						checkCardDto.setServiceCode(value);
						TYLog.d(TAG, "checkCard serviceCode:" + value);
						break;
					case 6:

						checkCardDto.setRandomNum(value);
						TYLog.d(TAG, "checkCard randomNum:" + value);
						break;
					case 7:
						checkCardDto.setBatchFlowNum(value);
						TYLog.d(TAG, "checkCard batchFlowNum:" + value);
						break;
					case 8:
						// 日志中显示转换后的字符，保存原始数据
						String tmp_value = value;
						if (CommonSubAppConfigParams.getEncTrackType() == 1)
						{
							if (value != null)
							{
								byte[] tmpBytes = GPMethods.str2bytes(value);
								StringBuilder sBuilder = new StringBuilder();
								for (byte b : tmpBytes)
								{
									sBuilder.append((char) b);
								}
								tmp_value = sBuilder.toString();
							}
						}

						checkCardDto.setEncTrack1Ex(value);
						TYLog.d(TAG, "checkCard encTrack1Ex length:" + tmp_value.length());
						break;

					default:
						break;
					}

				}
			}
		}

		return checkCardDto;
	}

	/**
	 * 获取8字节的随机数 8字节长度固定
	 */
	public CommandResponseData getRandom()
	{
		return getCommandResponseData(
				cmdResponse(new CommandApdu(PrivateCmd.CmdGetRandom.getCls(), PrivateCmd.CmdGetRandom.getIns(), (byte) 0x00, (byte) 0x00, 8)));
	}

	/**
	 * 获取随机数
	 * 
	 * @param id
	 *            根据用户需要自定义
	 * @return
	 */
	public byte[] getRandom(byte[] id)
	{
		// id is sent as the data field, and the reply is returned raw.
		return getValidDataFromResponse(cmdResponse(
				new CommandApdu(PrivateCmd.CmdPinPadGetRandom.getCls(), PrivateCmd.CmdPinPadGetRandom.getIns(), (byte) 0x00, (byte) 0x00, id)));
	}

	/**
	 * 获取非接卡信息
	 * 
	 * @return
	 */
	public CommandResponseData getRfCardATR()
	{
		// Uses the same instruction as isCardExists with P2 fixed at 0, and parses the reply the
		// same way.
		CommandApdu commandApdu = new CommandApdu(PrivateCmd.CmdIsCardExists.getCls(), PrivateCmd.CmdIsCardExists.getIns(), (byte) 0x00, (byte) 0x00, 0);
		byte[] response = cmdResponse(commandApdu);
		return getCommandResponseData(response);
	}

	/**
	 * EMV卡RSA解密
	 * 
	 * @param kak
	 * @return
	 */
	public byte[] getRsaDecrypt(byte[] kak)
	{
		byte[] resData = cmdResponse(
				new CommandApdu(PrivateCmd.EmvGetRsaDecrypt.getCls(), PrivateCmd.EmvGetRsaDecrypt.getIns(), (byte) 0x00, (byte) 0x00, kak));
		if (resData == null)
		{
			TYLog.w(TAG, "getRsaDecrypt recv null");
			return null;
		}
		// Strips the status word as emvIcCardPassThrough does, and likewise needs at least two
		// reply bytes.
		byte[] cutStatusCode = new byte[resData.length - 2];
		System.arraycopy(resData, 0, cutStatusCode, 0, resData.length - 2);
		return cutStatusCode;
	}

	/**
	 * 获取设备唯一序列号
	 *
	 * @return 指令返回数据
	 */
	public byte[] getSN()
	{
		return getValidDataFromResponse(cmdResponse(new CommandApdu(PrivateCmd.CmdGetSN.getCls(), PrivateCmd.CmdGetSN.getIns(), (byte) 0x00, (byte) 0x00, 0)));
	}

	/**
	 * EMV卡SHA-1哈希
	 * 
	 * @param dataIn
	 * @return
	 */
	public byte[] getSha1Hash(byte[] dataIn)
	{
		byte[] resData = cmdResponse(
				new CommandApdu(PrivateCmd.EmvGetSha1Hash.getCls(), PrivateCmd.EmvGetSha1Hash.getIns(), (byte) 0x00, (byte) 0x00, dataIn));
		if (resData == null)
		{
			TYLog.w(TAG, "getRsaDecrypt recv null");
			return null;
		}
		byte[] cutStatusCode = new byte[resData.length - 2];
		System.arraycopy(resData, 0, cutStatusCode, 0, resData.length - 2);
		return cutStatusCode;
	}

	/**
	 * 获得签名次数
	 * 
	 * @return
	 */
	public byte[] getSignNum()
	{
		// Returns the reply as received, status word included, with no check.
		byte[] resData = cmdResponse(

				new CommandApdu(PrivateCmd.CmdGetSignNum.getCls(), PrivateCmd.CmdGetSignNum.getIns(), (byte) 0x00, (byte) 0x00, 0));
		return resData;
	}

	/**
	 * 获取当前设备防拆状态
	 * 
	 */
	public byte getTamperStatus()
	{
		CommandApdu commandApdu = new CommandApdu(PrivateCmd.TamperStatus.getCls(), PrivateCmd.TamperStatus.getIns(), (byte) 0x00, (byte) 0x00, 1);
		byte[] resData = cmdResponse(commandApdu);

		if (null == resData || resData.length == 0)
		{
			TYLog.d(TAG, "getTamperStatus:response null");
			return -1;
		}

		if (resData.length < 3)
		{
			TYLog.d(TAG, "getTamperStatus:length error");
			return -1;
		}

		// Returns the byte just before the status word, whose value is not checked. Example: a
		// reply 01 90 00 returns 0x01. -1 marks a null, empty or short reply, and a status byte of
		// 0xFF also reads as -1.
		return resData[resData.length - 3];

	}

	/**
	 * 获取银联终端序列号
	 *
	 * @return String
	 */
	public String getUnionDefinedTerminalSN()
	{
		String sn = "";
		// Works like getDevicePN, with P2 0x09 and tag 0x09.
		CommandApdu commandApdu = new CommandApdu(PrivateCmd.GetKSN.getCls(), PrivateCmd.GetKSN.getIns(), (byte) 0x01, (byte) 0x09, 0);
		ResponseApdu responseApdu = new ResponseApdu(cmdResponse(commandApdu));
		if (responseApdu.isSuccess())
		{
			Map<Integer, byte[]> tlvMap = TlvUtils.builderTlvMap(GPMethods.bytesToHexString(responseApdu.getData()));
			if (!(tlvMap.get(0x09) == null || tlvMap.get(0x09).length <= 0))
			{
				sn = new String(tlvMap.get(0x09));
			}
		}
		return sn;
	}

	/**
	 * 关闭IC卡读卡器
	 */
	public boolean icClose(byte slotNo)
	{
		TYLog.i(TAG, "call icClose ");
		// slotNo goes in P2. Success requires a bare 90 00, as with icOpen on its own instruction.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdIcClose.getCls(), PrivateCmd.CmdIcClose.getIns(), (byte) 0x00, (byte) slotNo, 0));
	}

	/**
	 * 打开IC卡读卡器
	 *
	 * @param slotNo
	 *            槽位
	 * @return
	 */
	public boolean icOpen(byte slotNo)
	{
		TYLog.i(TAG, "call icOpen ");

		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdIcOpen.getCls(), PrivateCmd.CmdIcOpen.getIns(), (byte) 0x00, (byte) slotNo, 0));
	}

	public CommandResponseData icPowerOff(byte target)
	{
		TYLog.i(TAG, "call icPowerOff ");

		// target goes in P2, and getCommandResponseData parses the reply, so data is set only on
		// success.
		return getCommandResponseData(
				cmdResponse(new CommandApdu(PrivateCmd.CmdIcPowerOff.getCls(), PrivateCmd.CmdIcPowerOff.getIns(), (byte) 0x00, (byte) target, 0)));
	}

	/**
	 * IC卡上电
	 * 
	 * @param target
	 * @return
	 */
	public CommandResponseData icPowerOn(byte target)
	{
		TYLog.i(TAG, "call icPowerOn ");

		return getCommandResponseData(
				cmdResponse(new CommandApdu(PrivateCmd.CmdIcPowerOn.getCls(), PrivateCmd.CmdIcPowerOn.getIns(), (byte) 0x00, (byte) target, 0)));
	}

	/**
	 * 设置IC卡通道
	 *
	 * @param cardTarget
	 *            要设置打开的卡槽。
	 * @param channelTargets
	 *            通道
	 * @return
	 */
	public boolean icSet(byte cardTarget, byte[] channelTargets)
	{
		TYLog.i(TAG, "call icSet ");
		// cardTarget goes in P2 and channelTargets are sent as data.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdIcSet.getCls(), PrivateCmd.CmdIcSet.getIns(), (byte) 0x00, (byte) cardTarget, channelTargets));
	}

	/**
	 * 收发IC卡指令
	 *
	 * @param icCmd
	 *            要转发的APDU指令。
	 * @return APDU指令返回。
	 */
	public byte[] icTransmit(byte[] icCmd)
	{
		TYLog.i(TAG, "call icTransmit ");
		// icCmd is wrapped as data, and the reply comes back raw with its status word.
		return getValidDataFromResponse(
				cmdResponse(new CommandApdu(PrivateCmd.CmdIcTransmit.getCls(), PrivateCmd.CmdIcTransmit.getIns(), (byte) 0x00, (byte) 0x00, icCmd)));
	}

	/**
	 * 自定义入账指令
	 * 
	 * @param id
	 * @param command
	 * @param data
	 * @return
	 */
	public CommandResponseData increaseValue(byte id, byte command, byte[] data)
	{
		TYLog.i(TAG, "call increaseValue");
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CmdIncreaseValue.getCls(), PrivateCmd.CmdIncreaseValue.getIns(), id, command, data)));
	}

	public boolean initIcReader()
	{
		TYLog.i(TAG, "call initIcReader ");

		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdInitIcReader.getCls(), PrivateCmd.CmdInitIcReader.getIns(), (byte) 0x00, (byte) 0x00, 0));
	}

	/**
	 * 初始化密码键盘
	 *
	 * @return
	 */
	public boolean initPinPad(byte keyLen)
	{
		TYLog.i(TAG, " call initPinPad ");
		// keyLen goes in P2, with no data.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdInitPinPad.getCls(), PrivateCmd.CmdInitPinPad.getIns(), (byte) 0x00, (byte) keyLen, 0));
	}

	/**
	 * 灌入公钥证书
	 *
	 * @param authorizerIndex
	 *            授权方公钥证书index。
	 * @param index
	 *            公钥证书保存的位置。
	 * @param pubkI
	 *            公钥证书。
	 * @return 灌入公钥证书是否成功 成功 true; 失败 false
	 */
	public boolean injectPublicKeyCertificate(int authorizerIndex, int index, byte[] pubkI)
	{
		// P1 carries index and P2 carries authorizerIndex, the reverse of the parameter order;
		// both are cut to one byte.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdHSMInjectPublicKeyCertificate.getCls(), PrivateCmd.CmdHSMInjectPublicKeyCertificate.getIns(),
				(byte) index, (byte) authorizerIndex, pubkI));
	}

	/**
	 * 注入根证书
	 * 
	 * @param index
	 * @param alias
	 * @param data
	 *            证书内容
	 * @return
	 */
	public boolean injectRootCertificate(int index, int alias, byte[] data)
	{
		// index goes in P1, alias in P2, and the certificate bytes as data.
		return isCmdExcuteSuccess(
				new CommandApdu(PrivateCmd.CmdHSMInjectRootCertificate.getCls(), PrivateCmd.CmdHSMInjectRootCertificate.getIns(), (byte) index, (byte) alias, data));
	}

	/**
	 * 判断卡是否存在
	 *
	 */
	public CommandResponseData isCardExists(byte cardCategory)
	{
		TYLog.i(TAG, "call isCardExists ");
		// cardCategory goes in P2. The parsed result carries the status word and, on success, the
		// data as hex.
		return getCommandResponseData(cmdResponse(
				new CommandApdu(PrivateCmd.CmdIsCardExists.getCls(), PrivateCmd.CmdIsCardExists.getIns(), (byte) 0x00, (byte) cardCategory, 0)));
	}

	/**
	 * 检测防拆
	 * 
	 * @return
	 */
	public byte[] isTampered()
	{
		// No data; the reply is returned raw.
		return getValidDataFromResponse(cmdResponse(

				new CommandApdu(PrivateCmd.CmdHSMIsTampered.getCls(), PrivateCmd.CmdHSMIsTampered.getIns(), (byte) 0x00, (byte) 0x00, 0)));
	}

	/**
	 * 关闭MSC
	 *
	 * @return
	 */
	public boolean mscClose()
	{
		TYLog.i(TAG, "call mscClose ");
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdMscClose.getCls(), PrivateCmd.CmdMscClose.getIns(), (byte) 0x00, (byte) 0x00, 0));
	}

	/**
	 * 获取磁道数据
	 *
	 * @param track
	 * @return
	 */
	public byte[] mscGetTrackData(byte track)
	{
		TYLog.i(TAG, "call mscGetTrackData ");
		// track goes in P2; the other track queries below use the same layout on their own
		// instructions.
		return getValidDataFromResponse(cmdResponse(new CommandApdu(PrivateCmd.CmdMscGetTrackData.getCls(), PrivateCmd.CmdMscGetTrackData.getIns(), (byte) 0x00,
				(byte) track, 0)));
	}

	/**
	 * 读取磁道数据长度。
	 *
	 * @param track
	 * @return
	 */
	public byte[] mscGetTrackDataLenth(byte track)
	{
		TYLog.i(TAG, "call mscGetTrackDataLenth ");
		return getValidDataFromResponse(cmdResponse(new CommandApdu(PrivateCmd.CmdMscGetTrackDataLenth.getCls(), PrivateCmd.CmdMscGetTrackDataLenth.getIns(),
				(byte) 0x00, (byte) track, 0)));
	}

	/**
	 * 获取磁道错误状态
	 *
	 * @param track
	 * @return
	 */
	public byte[] mscGetTrackError(byte track)
	{
		TYLog.i(TAG, "call mscGetTrackError ");
		return getValidDataFromResponse(cmdResponse(new CommandApdu(PrivateCmd.CmdMscGetTrackError.getCls(), PrivateCmd.CmdMscGetTrackError.getIns(), (byte) 0x00,
				(byte) track, 0)));
	}

	/**
	 * 打开MSC等待刷卡
	 *
	 * @return
	 */
	public boolean mscOpen()
	{
		TYLog.i(TAG, "call mscOpen ");

		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdMscOpen.getCls(), PrivateCmd.CmdMscOpen.getIns(), (byte) 0x00, (byte) 0x00, 0));
	}

	/**
	 * NFC卡激活
	 * 
	 * @return
	 */
	public CommandResponseData nfcActive()
	{
		TYLog.i(TAG, "call nfcHalt ");
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CmdNfcActive.getCls(), PrivateCmd.CmdNfcActive.getIns(), (byte) 0x00, (byte) 0x00)));
	}

	/**
	 * 上电并返回ATS
	 *
	 * @param type
	 * @return
	 */
	public byte[] nfcAttach(byte type)
	{
		TYLog.i(TAG, " call nfcAttach ");

		// type goes in P2; the reply is returned raw.
		return getValidDataFromResponse(cmdResponse(new CommandApdu(PrivateCmd.CmdNfcAttach.getCls(), PrivateCmd.CmdNfcAttach.getIns(), (byte) 0x00, (byte) type, 0)));
	}

	/**
	 * 关闭NFC模块
	 *
	 */
	public boolean nfcClose(byte nfcTech)
	{
		TYLog.i(TAG, "call nfcClose ");
		// nfcClose and nfcDeAttach differ only in their instruction; both put nfcTech in P2.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdNfcClose.getCls(), PrivateCmd.CmdNfcClose.getIns(), (byte) 0x00, (byte) nfcTech, 0));
	}

	/**
	 * 封装：关闭NFC模块
	 * 
	 * @param nfcTech
	 * @return
	 */

	public boolean nfcDeAttach(byte nfcTech)
	{
		TYLog.i(TAG, " call nfcDeAttach ");
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdNfcDeAttach.getCls(), PrivateCmd.CmdNfcDeAttach.getIns(), (byte) 0x00, (byte) nfcTech, 0));
	}

	/**
	 * 停止检卡
	 * 
	 * @return
	 */
	public CommandResponseData nfcHalt()
	{
		TYLog.i(TAG, "call nfcHalt ");
		// Built with the four-argument constructor, so no data is sent.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CmdNfcHalt.getCls(), PrivateCmd.CmdNfcHalt.getIns(), (byte) 0x00, (byte) 0x00)));
	}

	/**
	 * 在检测到M1/M0卡的前提下操作NFC
	 *
	 * @param nfctech
	 *            NFC类型
	 * @return
	 */
	public boolean nfcOpen(byte nfctech)
	{
		TYLog.i(TAG, "call nfcOpen ");

		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdNfcOpen.getCls(), PrivateCmd.CmdNfcOpen.getIns(), (byte) 0x00, (byte) nfctech, 0));
	}

	/**
	 * 检卡寻卡。按照规定的卡类型进行寻卡。
	 *
	 * @param mode
	 *            寻卡方式。
	 * @param block
	 *            卡类型。
	 * @param timeout
	 *            超时时间。
	 * @return 检卡寻卡是否成功 成功 ture; 失败 false
	 */
	public boolean nfcSearch(byte mode, byte block, byte nfcTech, int timeout)
	{
		TYLog.i(TAG, "call nfcSearch ");

		byte[] timeoutbyte = timeout2HexByte(timeout);
		byte timeoutHex1 = timeoutbyte[0];
		byte timeoutHex0 = timeoutbyte[1];

		// The four data bytes are block, nfcTech and the two bytes of the timeout from
		// timeout2HexByte; mode goes in P2.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdNfcSearch.getCls(), PrivateCmd.CmdNfcSearch.getIns(), (byte) 0x00, (byte) mode,
				new byte[]
				{ block, nfcTech, timeoutHex1, timeoutHex0 }));
	}

	/**
	 * 向卡片透传指令
	 *
	 * @param command
	 *            用户应用程序APDU指令或消息帧。
	 * @return 所发透传指令是否成功 成功 true; 失败 false
	 */
	public boolean nfcSendCmd(byte block, byte[] command)
	{
		TYLog.i(TAG, "call nfcSendCmd ");

		// block goes in P2 and the command bytes as data. Only a bare 90 00 passes, so a reply
		// carrying card data counts as false.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdNfcSendCmd.getCls(), PrivateCmd.CmdNfcSendCmd.getIns(), (byte) 0x00, (byte) block, command));
	}

	/**
	 * 停止寻卡
	 *
	 * @param terminatePro
	 *            保留字段，保持为0
	 */
	public boolean nfcStopSearch(byte terminatePro)
	{
		TYLog.i(TAG, " call nfcStopSearch ");
		// terminatePro goes in P2.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdNfcStopSearch.getCls(), PrivateCmd.CmdNfcStopSearch.getIns(), (byte) 0x00, (byte) terminatePro, 0));
	}

	/**
	 * 打开IC卡操作
	 *
	 * @return
	 */
	public CommandResponseData openIC()
	{
		// Opens with P1 0; closeIC sends the same P2 with P1 1.
		CommandApdu commandResponse = new CommandApdu(PrivateCmd.CommonSubCmdOpenCloseCardPipe.getCls(), PrivateCmd.CommonSubCmdOpenCloseCardPipe.getIns(), (byte) 0,
				(byte) 0x02, 0);
		byte[] response = cmdResponse(commandResponse);

		return openCloseCardPipeResult(response);
	}

	/**
	 * 打开磁条卡操作
	 * 
	 * @return
	 */
	public CommandResponseData openMsc()
	{
		CommandApdu commandResponse = new CommandApdu(PrivateCmd.CommonSubCmdOpenCloseCardPipe.getCls(), PrivateCmd.CommonSubCmdOpenCloseCardPipe.getIns(), (byte) 0,
				(byte) 0x01, 0);
		byte[] response = cmdResponse(commandResponse);

		return openCloseCardPipeResult(response);
	}

	/**
	 * 打开NFC卡操作
	 *
	 * @return
	 */

	public CommandResponseData openNFC()
	{
		// Opens with P1 0; closeNFC sends the same P2 0x04 with P1 1.
		CommandApdu commandResponse = new CommandApdu(PrivateCmd.CommonSubCmdOpenCloseCardPipe.getCls(), PrivateCmd.CommonSubCmdOpenCloseCardPipe.getIns(), (byte) 0,
				(byte) 0x04, 0);
		byte[] response = cmdResponse(commandResponse);

		return openCloseCardPipeResult(response);
	}

	/**
	 * 打开NFC卡通道
	 * 
	 * @return
	 */

	public boolean openNfcChannel()
	{
		// P2 is fixed at 0x03, as in closeNfcChannel on its own instruction.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.OpenNfcChannel.getCls(), PrivateCmd.OpenNfcChannel.getIns(), (byte) 0x00, (byte) 0x03, 0));

	}

	/**
	 * 打开PSAM操作
	 * 
	 * @return
	 */

	public CommandResponseData openPSAMCard(int slotNo)
	{
		// Uses the same slot-to-bit mapping as closePSAMCard, with P1 0 to open.
		int intP2 = 0;
		if (slotNo == 3)
		{
			intP2 = 32;
		}
		else if (slotNo == 2)
		{
			intP2 = 16;
		}
		else if (slotNo == 1)
		{
			intP2 = 8;
		}

		CommandApdu commandResponse = new CommandApdu(PrivateCmd.CommonSubCmdOpenCloseCardPipe.getCls(), PrivateCmd.CommonSubCmdOpenCloseCardPipe.getIns(), (byte) 0,
				(byte) intP2, 0);
		byte[] response = cmdResponse(commandResponse);

		return openCloseCardPipeResult(response);
	}

	/**
	 * 关闭PINPAD
	 *
	 * @return
	 */
	public boolean pinPadClose()
	{
		TYLog.i(TAG, " call pinPadClose ");
		// No data; success requires a bare 90 00.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdPinPadClose.getCls(), PrivateCmd.CmdPinPadClose.getIns(), (byte) 0x00, (byte) 0x00, 0));
	}

	/**
	 * 打开密码键盘
	 *
	 * @return
	 */
	public boolean pinPadOpen()
	{
		TYLog.i(TAG, "call pinPadOpen ");

		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdPinPadOpen.getCls(), PrivateCmd.CmdPinPadOpen.getIns(), (byte) 0x00, (byte) 0x00, 0));
	}

	/**
	 * 激活对称密钥
	 *
	 * @param desType
	 *            对称密钥组成类型（0表示单倍长密钥，1表示双倍长密钥，2表示三倍长密钥）
	 * @param index
	 *            对称密钥索引
	 * @param data
	 *            对称密钥KCV
	 * @return
	 */
	public boolean pinPadSelectKey(byte desType, byte index, byte[] data)
	{
		// desType goes in P1, index in P2 and the KCV as data.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdPinPadSelectKey.getCls(), PrivateCmd.CmdPinPadSelectKey.getIns(), desType, (byte) index, data));
	}

	/**
	 * EMV指令显示接口
	 *
	 * @param cmdCode
	 *            展示内容。
	 * @param mode
	 *            0-单行模式，1-多行模式。
	 * @param data
	 *            显示内容，ASCII码格式，根据行数，可变字数。
	 * @return 指令执行是否成功 成功 true; 失败 false
	 */
	public boolean ppDispText(byte cmdCode, byte mode, byte[] data)
	{
		TYLog.i(TAG, "call ppDispText ");

		// cmdCode goes in P1, mode in P2 and the text bytes as data.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdppDispText.getCls(), PrivateCmd.CmdppDispText.getIns(), (byte) cmdCode, (byte) mode, data));
	}

	/**
	 * 列出所有证书
	 *
	 * @param type
	 *            根据该参数区分储存证书类型。
	 * @return 列出所有证书，如有多张证书用新行分隔，证书别名。
	 */
	public byte[] queryCertificates(int type)
	{

		// type goes in P1 with no data, through the four-argument constructor.
		return getValidDataFromResponse(cmdResponse(new CommandApdu(PrivateCmd.CmdHSMQueryCertificates.getCls(), PrivateCmd.CmdHSMQueryCertificates.getIns(),
				(byte) type, (byte) 0x00)));

	}

	/**
	 * 获取读M1卡的最大数据块数量
	 *
	 */

	public byte[] queryMaxNumber()
	{
		TYLog.i(TAG, "call queryMaxNumber ");
		// No data; the reply is returned raw.
		return getValidDataFromResponse(cmdResponse(
				new CommandApdu(PrivateCmd.CmdQueryMaxNumber.getCls(), PrivateCmd.CmdQueryMaxNumber.getIns(), (byte) 0x00, (byte) 0x00, 0)));
	}

	/**
	 * 查询当前使用的子应用ID
	 * 
	 * @return
	 */
	public CommandResponseData querySubApplication()
	{

		CommandResponseData commandResponse = new CommandResponseData();
		// P2 01 queries, while startSubApplication selects with P2 00 on the same instruction. On
		// 90 00 the data is the hex of the whole reply, status word included.
		byte[] resBytes = cmdResponse(
				new CommandApdu(PrivateCmd.ChoiceSubApplication.getCls(), PrivateCmd.ChoiceSubApplication.getIns(), (byte) 0x00, (byte) 0x01, 0));
		int statusCode = getCmdResponseStatusCode(resBytes);
		commandResponse.setStatusCode(statusCode);
		if (statusCode == 0x9000)
		{
			commandResponse.setData(GPMethods.bytesToHexString(resBytes));
		}
		return commandResponse;
	}

	/**
	 * 读M1卡
	 */
	public CommandResponseData readBlock(byte block, byte keyType)
	{
		TYLog.i(TAG, " call readBlock ");
		// block goes in P1 and keyType in P2.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CmdReadBlock.getCls(), PrivateCmd.CmdReadBlock.getIns(), (byte) block, (byte) keyType, 0)));
	}

	/**
	 * 检卡
	 *
	 * @param ctype
	 *            需要检测的卡类型、 @param timeout 超时时间
	 * @return 检卡是否成功 成功 true; 失败 false
	 */

	public boolean readCard(byte ctype, int timeout)
	{
		TYLog.i(TAG, "call readCard ");

		// The timeout bytes from timeout2HexByte form the whole data field, and ctype goes in P2.
		// A null reply, or one that ResponseApdu does not report as success, gives false.
		CommandApdu commandApdu = new CommandApdu(PrivateCmd.CmdSearchCard.getCls(), PrivateCmd.CmdSearchCard.getIns(), (byte) 0x00, (byte) ctype,
				timeout2HexByte(timeout));
		// 发送指令

		TYLog.i(TAG, "final cmd send to K81:" + GPMethods.bytesToHexString(commandApdu.toByteArray()));
		byte[] resBytes = cmdResponse(commandApdu);
		TYLog.i(TAG, "K81 response data：" + GPMethods.bytesToHexString(resBytes));

		if (null == resBytes)
		{
			TYLog.e(TAG, "cmd receive is null");
			return false;
		}
		else
		{
			ResponseApdu responseApdu = new ResponseApdu(resBytes);
			if (responseApdu.isSuccess())
			{
				TYLog.i(TAG, "ResponseApdu getData：" + GPMethods.bytesToHexString(responseApdu.getData()));
				return true;
			}
			return false;
		}
	}

	public CommandResponseData readCustomData(int action)
	{
		CommandResponseData msg = new CommandResponseData();
		CommandApdu commandApdu = new CommandApdu(PrivateCmd.CommonSubCmdCustomCacheStorage.getCls(), PrivateCmd.CommonSubCmdCustomCacheStorage.getIns(), (byte) action,
				(byte) 0x00, 0);
		// Sends the same command twice, as getBatchAndFlowNum does. The first reply gives the
		// status; the second supplies the data, which is decoded in the default charset after its
		// last two bytes are dropped. A second reply of two bytes or fewer leaves data unset. P1
		// is action and P2 is 00, while writeCustomData writes with P2 01.
		int statusCode = getCmdResponseStatusCode(cmdResponse(commandApdu));
		msg.setStatusCode(statusCode);
		if (statusCode == 0x9000)
		{
			byte[] data = getValidDataFromResponse(cmdResponse(commandApdu));
			if (null != data && data.length > 2)
			{
				msg.setData(new String(data, 0, data.length - 2));
			}
		}
		return msg;
	}

	/**
	 * 读取M0卡操作
	 *
	 * @param block
	 *            传入已校验的块号
	 * @return
	 */
	public CommandResponseData readMifareUltralightCard(byte block)
	{
		TYLog.i(TAG, " call readMifareUltralightCard");

		// block goes in P2, with P1 0.
		CommandApdu commandApdu = new CommandApdu(PrivateCmd.CmdUltralightRead.getCls(), PrivateCmd.CmdUltralightRead.getIns(), (byte) 0x00, (byte) block, 0);
		byte[] resBytes = cmdResponse(commandApdu);
		return getCommandResponseData(resBytes);
	}

	/**
	 * 读取数据标签
	 *
	 * @param eptM0Type
	 *            保留字段
	 * @param important
	 *            保留字段
	 * @return
	 */
	public CommandResponseData readTagData(int eptM0Type, int important)
	{

		// eptM0Type goes in P2, and important goes to the constructor's int argument.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.ReadTagData.getCls(), PrivateCmd.ReadTagData.getIns(), (byte) 0x00, (byte) eptM0Type,
				important)));
	}

	public CommandResponseData readTagUid()
	{

		// P2 is fixed at 0x01 and no data is sent.
		return getCommandResponseData(
				cmdResponse(new CommandApdu(PrivateCmd.ReadTagUid.getCls(), PrivateCmd.ReadTagUid.getIns(), (byte) 0x00, (byte) 0x01, 0)));

	}

	public CommandResponseData readValue(byte id, byte command)
	{
		TYLog.i(TAG, " call readValue");
		// id goes in P1 and command in P2, with no data.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CmdReadValue.getCls(), PrivateCmd.CmdReadValue.getIns(), id, command, 0)));
	}

	/**
	 * 释放K21屏幕控制权
	 */
	public boolean releaseK21ScreenControl()
	{
		// No data; success requires a bare 90 00.
		return isCmdExcuteSuccess(
				new CommandApdu(PrivateCmd.CmdReleaseK21ScreenControl.getCls(), PrivateCmd.CmdReleaseK21ScreenControl.getIns(), (byte) 0x00, (byte) 0x00, 0));
	}

	/**
	 * 选择检卡模式
	 * 
	 * @param slotNo
	 *            0x80：检接触 + 检非接标准模式；0x40：检接触 + 检非接标准模式 + 检非接暂停模式； 0x20：检接触模式 + 强制检接触模式；0x00：检接触模式
	 * @return
	 */
	public boolean selectCardReaderMode(int slotNo)
	{
		// slotNo goes in P2 as one of the modes listed in the javadoc.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CardReaderMode.getCls(), PrivateCmd.CardReaderMode.getIns(), (byte) 0x00, (byte) slotNo, 0));
	}

	/**
	 * 选择密码键盘密钥组
	 * 
	 * @param index
	 * @return
	 */
	public CommandResponseData selectKeyGroup(int index)
	{

		// The index is cut to one byte and sent as the only data byte.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CmdPinPadSelectKeyGroup.getCls(), PrivateCmd.CmdPinPadSelectKeyGroup.getIns(),
				(byte) 0x00, (byte) 0x00, new byte[]
				{ (byte) index })));
	}

	/**
	 * 设置数据加密模式
	 * 
	 * @param type
	 * @return
	 */
	public CommandResponseData setCipherMode(int type)
	{

		// type goes in P1 with no data. setInitVector uses the same instruction with P1 01 and P2
		// 01 plus data.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdUpdateCipher.getCls(), PrivateCmd.CommonSubCmdUpdateCipher.getIns(),
				(byte) type, (byte) 0x00, 0)));
	}

	/**
	 * 设置密码键盘密钥算法
	 * 
	 * @param algorithm
	 * @return
	 */
	public CommandResponseData setEnAlgorithm(int algorithm)
	{

		// algorithm is cut to one byte and sent as data.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CmdPinPadSelectKeyGroup.getCls(), PrivateCmd.CmdPinPadSelectKeyGroup.getIns(),
				(byte) 0x01, (byte) 0x00, new byte[]
				{ (byte) algorithm })));
	}

	/**
	 * 设置CBC加解密的初始化向量
	 * 
	 * @param data
	 * @return
	 */
	public CommandResponseData setInitVector(byte[] data)
	{

		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdUpdateCipher.getCls(), PrivateCmd.CommonSubCmdUpdateCipher.getIns(),
				(byte) 0x01, (byte) 0x01, data)));
	}

	/**
	 * 设置获取PINBLOCK方式
	 * 
	 * @param format
	 * @return
	 */
	public int setPinBlockFormat(int format)
	{

		// Only updates the static field: nothing goes to the device and the return is always 0.
		// Both getEncPinblock overloads read the value, and because the field is static the change
		// applies to every instance.
		pinFormat = format;
		return 0;
	}

	/**
	 * 设置pin输入长度
	 *
	 * @param min
	 *            pin最小长度
	 * @param max
	 *            pin最大长度
	 */
	public boolean setSupportPinLen(byte min, byte max)
	{

		TYLog.i(TAG, "call setSupportPinLen ");
		// min goes in P1 and max in P2, with no data.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdSetSupportPinLen.getCls(), PrivateCmd.CmdSetSupportPinLen.getIns(), (byte) min, (byte) max, 0));
	}


	public CommandResponseData startSubApplication(String appId)
	{

		CommandResponseData commandResponse = new CommandResponseData();
		// appId is converted with str2bytes and sent as data with P1 and P2 at 0. The data holds a
		// Boolean that is true only on 90 00, which is also the only case in which
		// CURRENT_SUBAPP_ID changes.
		int statusCode = getCmdResponseStatusCode(cmdResponse(new CommandApdu(PrivateCmd.ChoiceSubApplication.getCls(), PrivateCmd.ChoiceSubApplication.getIns(),
				(byte) 0x00, (byte) 0x00, GPMethods.str2bytes(appId))));
		commandResponse.setStatusCode(statusCode);
		boolean flag = false;
		if (statusCode == 0x9000)
		{
			CURRENT_SUBAPP_ID = appId;
			flag = true;
		}
		commandResponse.setData(flag);
		return commandResponse;
	}

	/**
	 * 切换K81与K21的通信方式
	 * 
	 * @param type
	 *            0:UART 1:K21直连 2:USB
	 * @return
	 */
	public CommandResponseData switchCommMode(int type)
	{

		// type goes in P1 and no data is sent.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.SwitchCommMode.getCls(), PrivateCmd.SwitchCommMode.getIns(), (byte) type,
				(byte) 0x00, 0)));
	}

	/**
	 *
	 * 屏幕控制权切换
	 * 
	 * @param data
	 * @return
	 */
	public boolean switchScreenControlToK21(byte[] data)
	{

		// data is sent as given, with P1 and P2 at 0.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.CmdSwitchScreenControlToK21.getCls(), PrivateCmd.CmdSwitchScreenControlToK21.getIns(), (byte) 0x00,
				(byte) 0x00, data));
	}

	/**
	 * 用户自定义非接卡操作（用户相关，只用来读通用标签信息）
	 * 
	 * @param tagType
	 *            页（m0操作）
	 * @return
	 */
	public boolean tagSwitch(int tagType)
	{

		// tagType goes in P2.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.TagSwitch.getCls(), PrivateCmd.TagSwitch.getIns(), (byte) 0x00, (byte) tagType, 0));
	}

	/**
	 * 超时时间转换为指令传入的hex格式。大端序
	 * 
	 * @param timeout
	 * @return
	 */
	public byte[] timeout2HexByte(int timeout)
	{
		// nfcSearch reads bytes 0 and 1 of the result, so the conversion must yield at least two
		// bytes; readCard sends the whole array as its data field.
		String hexStrTimeout = GPMethods.Int2HexStr(timeout, 4);
		byte[] timeoutByte = GPMethods.str2bytes(hexStrTimeout);
		return timeoutByte;
	}


	/**
	 * 数据传输接口
	 * 
	 * @param data
	 *            传输的本地数据
	 * @return 接口返回的数据 如果返回null,则为数据传输失败。
	 */
	public byte[] transceive(byte[] data)
	{
		TYLog.i(TAG, "--->>> call transceive");
		// Every command method funnels through here, so each reply is exactly what the service
		// returns, including null.
		return mPosServiceSupport.transceive(data);
	}

	/**
	 * 数据透传
	 * 
	 * @param data
	 * @return
	 */
	public CommandResponseData transmit(byte[] data)
	{
		TYLog.i(TAG, "--->>> call transmit");
		// The caller's bytes go out exactly as given, with no APDU built around them, and
		// getCommandResponseData parses the reply.
		return getCommandResponseData(transceive(data));
	}

	public CommandResponseData transmitIC(byte[] data)
	{
		// Sends the same command as emvIcCardPassThrough, but the reply is kept in a parsed
		// CommandResponseData instead of being stripped to bytes.
		byte[] response = cmdResponse(new CommandApdu(PrivateCmd.EMVIcCardPassThrough.getCls(), PrivateCmd.EMVIcCardPassThrough.getIns(), (byte) 0x00, (byte) 0x00,
				data));
		return getCommandResponseData(response);
	}

	public CommandResponseData transmitPSAM(int slotNo, byte[] data)
	{
		// Uses a different slot mapping from the PSAM open and close methods: slot 3 gives P2 2,
		// slot 2 gives 1, and any other slot gives 0.
		int intP2 = 0;
		if (slotNo == 3)
		{
			intP2 = 2;
		}
		else if (slotNo == 2)
		{
			intP2 = 1;
		}
		byte[] response = cmdResponse(new CommandApdu(PrivateCmd.PSAMPassThrough.getCls(), PrivateCmd.PSAMPassThrough.getIns(), (byte) 0x00, (byte) intP2, data));
		return getCommandResponseData(response);
	}

	/**
	 * NFC数据透传
	 * 
	 * @param data
	 * @return
	 */
	public CommandResponseData transmitRF(byte[] data)
	{

		// Sends the same command as emvNfcPassThrough, but returns the reply parsed rather than
		// stripped.
		byte[] response = cmdResponse(new CommandApdu(PrivateCmd.EMVNfcPassThrough.getCls(), PrivateCmd.EMVNfcPassThrough.getIns(), (byte) 0x00, (byte) 0x00, data));
		return getCommandResponseData(response);
	}

	/**
	 * 更新批次流水号
	 * 
	 * @param batchNo
	 * @param transFlowNo
	 * @return
	 */
	public CommandResponseData updateBatchAndFlowNo(String batchNo, String transFlowNo)
	{
		CommandResponseData commandResponseData = new CommandResponseData();
		// batchNo and transFlowNo are joined as strings before conversion, so the device sees one
		// data field; P1 01 writes. Only the status code is set, and data stays unset.
		CommandApdu commandApdu = new CommandApdu(PrivateCmd.CommonSubCmdBatchAndFlowNum.getCls(), PrivateCmd.CommonSubCmdBatchAndFlowNum.getIns(), (byte) 0x01,
				(byte) 0xFF, GPMethods.str2bytes(batchNo + transFlowNo));
		byte[] response = cmdResponse(commandApdu);
		int statusCode = getCmdResponseStatusCode(response);
		commandResponseData.setStatusCode(statusCode);
		return commandResponseData;
	}

	/**
	 * 下载MAK
	 *
	 * @param mac
	 *            MAK密钥内容
	 * @return 是否下传MAK成功 成功 true; 失败 false
	 */
	public CommandResponseData updateMAK(String mac)
	{
		CommandResponseData msg = new CommandResponseData();
		boolean flag = false;
		// A null or blank MAK sends nothing; the status code is -22 and data is false.
		if (null == mac || mac.trim().length() == 0)
		{
			String strMsg = "mak will not be updated.";
			TYLog.i(TAG, strMsg);
			msg.setStatusCode(INVALID_ARGUMENT);
		}
		else if (mac.trim().length() == 24 || mac.trim().length() == 40 || mac.trim().length() == 56 || mac.trim().length() == 22 || mac.trim().length() == 38
				|| mac.trim().length() == 54)
		{

			TYLog.i(TAG, "prepare to update MAK");
			// Accepted lengths are 22, 24, 38, 40, 54 and 56 characters, that is 11, 12, 19, 20,
			// 27 or 28 bytes, and an odd byte count gets FF appended. Example: 22 characters give
			// 11 bytes, padded to 12, with P2 01; 40 characters give 20 bytes with P2 00; 54
			// characters give 27 bytes, padded to 28, with P2 02.
			int keyOldLen = mac.trim().length() / 2;
			if (keyOldLen % 2 != 0)
			{
				mac += "FF";
			}
			int keyLen = mac.trim().length() / 2;
			byte[] w_key = new byte[keyLen];
			System.arraycopy(GPMethods.str2bytes(mac), 0, w_key, 0, keyLen);

			// The command is assembled by hand as CLA, INS, P1 04, P2 and the key length, followed
			// by the key, and sent straight through transceive rather than through CommandApdu.
			// updatePIK and updateTDK use the same layout with P1 03 and P1 02.
			byte[] mak_cmd_head = new byte[5];
			mak_cmd_head[0] = PrivateCmd.CommonSubCmdUpdateWorkingKey.getCls();
			mak_cmd_head[1] = PrivateCmd.CommonSubCmdUpdateWorkingKey.getIns();
			mak_cmd_head[2] = 0x04;
			mak_cmd_head[3] = 0x00;
			if (keyOldLen == 11 || keyOldLen == 12)
			{
				mak_cmd_head[3] = 0x01;
			}

			if (keyOldLen == 19 || keyOldLen == 20)
			{
				mak_cmd_head[3] = 0x00;
			}

			if (keyOldLen == 27 || keyOldLen == 28)
			{
				mak_cmd_head[3] = 0x02;
			}
			// keyLen is the padded byte count, at most 28, so it fits the single length byte.
			mak_cmd_head[4] = (byte) keyLen;

			byte[] mak_cmd_send = new byte[5 + keyLen];
			System.arraycopy(mak_cmd_head, 0, mak_cmd_send, 0, 5);
			System.arraycopy(w_key, 0, mak_cmd_send, 5, keyLen);
			byte[] response = transceive(mak_cmd_send);
			int statusCode = getCmdResponseStatusCode(response);
			msg.setStatusCode(statusCode);
			if (statusCode == 0x9000)
			{
				flag = true;
			}
		}
		else
		{
			// Any length outside the six accepted ones sends nothing and reports -22, with data
			// false.
			String strMsg = "Failed updating mak:length error.";
			TYLog.i(TAG, strMsg);
			msg.setStatusCode(INVALID_ARGUMENT);
		}
		msg.setData(flag);
		return msg;
	}

	public CommandResponseData updateMainKey(int keyOldLen, int keyNewLen, String key, String checkvalue)
	{
		byte[] w_key = GPMethods.str2bytes(key);
		int w_keyLen = w_key.length;// key len store
		byte[] w_checkvalue = GPMethods.str2bytes(checkvalue);
		// without a check value only its length byte 0x00 is sent
		int w_checkvalueLen = w_checkvalue == null ? 0 : w_checkvalue.length;
		// The data layout is a key-length byte, the key, a check-value length byte, then the check
		// value. Example: a 16-byte key and a 4-byte check value give 22 bytes, with the second
		// length byte at index 17. keyOldLen goes in P1 and keyNewLen in P2.
		byte[] w_data = new byte[1 + w_keyLen + 1 + w_checkvalueLen];
		w_data[0] = (byte) w_keyLen;
		System.arraycopy(w_key, 0, w_data, 1, w_keyLen);
		w_data[w_keyLen + 1] = (byte) w_checkvalueLen;
		if (w_checkvalueLen > 0)
		{
			System.arraycopy(w_checkvalue, 0, w_data, w_keyLen + 2, w_checkvalueLen);
		}
		CommandResponseData msg = new CommandResponseData();
		msg.setStatusCode(getCmdResponseStatusCode(cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdUpdateMainKey.getCls(), PrivateCmd.CommonSubCmdUpdateMainKey.getIns(),
				(byte) keyOldLen, (byte) keyNewLen, w_data))));
		return msg;
	}

	/**
	 * 下载密码键盘密钥
	 *
	 * @param keyIndex
	 *            密钥索引
	 * @param enKey
	 *            密文密钥
	 * @return
	 */
	public CommandResponseData updateMainKey(int keyIndex, String enKey)
	{
		// enKey is sent with P1 00 and keyIndex in P2; updateWorkKey(int, String) sends the same
		// instruction with P1 01. Only the status code is set.
		byte[] w_key = GPMethods.str2bytes(enKey);
		CommandResponseData msg = new CommandResponseData();
		msg.setStatusCode(getCmdResponseStatusCode(cmdResponse(

				new CommandApdu(PrivateCmd.CommonSubCmdUpdateClearKey.getCls(), PrivateCmd.CommonSubCmdUpdateClearKey.getIns(), (byte) 0x00, (byte) keyIndex, w_key))));
		return msg;
	}

	/**
	 * 下载密钥
	 *
	 * @param mainKeycheckValue
	 *            主密钥校验值(可空)
	 * @param mkSk
	 *            保护密钥的密钥
	 * @return
	 */
	public CommandResponseData updateMainKey(String mainKeycheckValue, String mkSk)
	{
		String masterKey = null;
		// Without mkSk, the key is built locally from two GPMethods.desecb calls on
		// mainKeycheckValue: the first result in full, followed by the first 8 characters of the
		// second. With mkSk, the two strings are simply joined.
		if (null == mkSk)
		{
			String masterkey1 = GPMethods.desecb("ffffffffffffffffffffffffffffffff", mainKeycheckValue, 0x0000);
			String masterkey2 = GPMethods.desecb(mainKeycheckValue, "00000000000000000000000000000000", 0x0000);
			masterkey2 = masterkey2.substring(0, 8);
			masterKey = masterkey1 + masterkey2;
		}
		else
		{
			masterKey = mainKeycheckValue + mkSk;
		}

		byte[] w_key = GPMethods.str2bytes(masterKey);
		CommandResponseData msg = new CommandResponseData();

		// INS comes from the configured master-key instruction stored by
		// getCommonSubAppConfigParam, not from PrivateCmd. Only the status code is set.
		msg.setStatusCode(getCmdResponseStatusCode(cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdUpdateMasterKey.getCls(),
				CommonSubAppConfigParams.getMasterKeyUpdateIns(), (byte) 0x00, (byte) 0x00, w_key))));
		return msg;
	}

	/**
	 * 更新银联商户号和终端号
	 *
	 * @param mid
	 *            商户号
	 * @param ttid
	 *            终端号
	 * @return CommandResponseData
	 */
	public CommandResponseData updateMerchantAndTerminalNo(String mid, String ttid)
	{
		StringBuilder mAndT = new StringBuilder();
		// Each non-null part is converted to the hex of its characters and appended, merchant
		// number first. A null part is skipped, so the device gets whatever remains.
		if (mid != null)
		{
			mAndT.append(GPMethods.str2HexStr(mid));
		}

		if (ttid != null)
		{
			mAndT.append(GPMethods.str2HexStr(ttid));
		}

		byte[] w_key = GPMethods.str2bytes(mAndT.toString());

		CommandResponseData msg = new CommandResponseData();

		msg.setStatusCode(getCmdResponseStatusCode(cmdResponse(

				new CommandApdu(PrivateCmd.CommonSubCmdDownloadMerAndTerNum.getCls(), PrivateCmd.CommonSubCmdDownloadMerAndTerNum.getIns(), (byte) 0x00, (byte) 0x00,
						w_key))));
		return msg;
	}

	/**
	 * 下载PIK
	 *
	 * @param pin
	 *            PIK密钥内容
	 * @return 是否下传PIK成功 成功 true; 失败 false
	 */
	public CommandResponseData updatePIK(String pin)
	{
		CommandResponseData msg = new CommandResponseData();
		boolean flag = false;
		if (null == pin || pin.trim().length() == 0)
		{
			String strMsg = "pik will not be updated.";
			TYLog.i(TAG, strMsg);
			msg.setStatusCode(INVALID_ARGUMENT);
		}
		else if (pin.trim().length() == 24 || pin.trim().length() == 40 || pin.trim().length() == 56 || pin.trim().length() == 22 || pin.trim().length() == 38
				|| pin.trim().length() == 54)
		{
			TYLog.i(TAG, "prepare to update PIK");
			// Applies the same checks, padding and P2 choice as updateMAK; only P1 differs, 03
			// here.
			int keyOldLen = pin.trim().length() / 2;
			if (keyOldLen % 2 != 0)
			{
				pin += "FF";
			}
			int keyLen = pin.trim().length() / 2;
			byte[] w_key = new byte[keyLen];
			System.arraycopy(GPMethods.str2bytes(pin), 0, w_key, 0, keyLen);
			byte[] pik_cmd_head = new byte[5];
			pik_cmd_head[0] = PrivateCmd.CommonSubCmdUpdateWorkingKey.getCls();
			pik_cmd_head[1] = PrivateCmd.CommonSubCmdUpdateWorkingKey.getIns();
			pik_cmd_head[2] = 0x03;
			pik_cmd_head[3] = 0x00;
			if (keyOldLen == 11 || keyOldLen == 12)
			{
				pik_cmd_head[3] = 0x01;
			}

			if (keyOldLen == 19 || keyOldLen == 20)
			{
				pik_cmd_head[3] = 0x00;
			}

			if (keyOldLen == 27 || keyOldLen == 28)
			{
				pik_cmd_head[3] = 0x02;
			}
			pik_cmd_head[4] = (byte) keyLen;
			byte[] pik_cmd_send = new byte[5 + keyLen];
			System.arraycopy(pik_cmd_head, 0, pik_cmd_send, 0, 5);
			System.arraycopy(w_key, 0, pik_cmd_send, 5, keyLen);
			byte[] response = transceive(pik_cmd_send);
			int statusCode = getCmdResponseStatusCode(response);
			msg.setStatusCode(statusCode);
			if (statusCode == 0x9000)
			{
				flag = true;
			}
		}
		else
		{
			String strMsg = "Failed updating pik:length error.";
			TYLog.i(TAG, strMsg);
			msg.setStatusCode(INVALID_ARGUMENT);
		}
		msg.setData(flag);
		return msg;
	}

	/**
	 * 下载TDK
	 *
	 * @param tdk
	 *            TDK 密钥内容
	 * @return 是否下载TDK成功 成功 true; 失败 false
	 */

	public CommandResponseData updateTDK(String tdk)
	{
		CommandResponseData msg = new CommandResponseData();
		boolean flag = false;
		if (null == tdk || tdk.trim().length() == 0)
		{
			String strMsg = "tdk will not be updated.";
			TYLog.i(TAG, strMsg);
			msg.setStatusCode(INVALID_ARGUMENT);
		}
		else if (tdk.trim().length() == 24 || tdk.trim().length() == 40 || tdk.trim().length() == 56 || tdk.trim().length() == 22 || tdk.trim().length() == 38
				|| tdk.trim().length() == 54)
		{
			TYLog.i(TAG, "prepare to update TDK");
			// Applies the same checks, padding and P2 choice as updateMAK, with P1 02.
			int keyOldLen = tdk.trim().length() / 2;
			if (keyOldLen % 2 != 0)
			{
				tdk += "FF";
			}
			int keyLen = tdk.trim().length() / 2;
			byte[] w_key = new byte[keyLen];
			System.arraycopy(GPMethods.str2bytes(tdk), 0, w_key, 0, keyLen);
			byte[] tdk_cmd_head = new byte[5];
			tdk_cmd_head[0] = PrivateCmd.CommonSubCmdUpdateWorkingKey.getCls();
			tdk_cmd_head[1] = PrivateCmd.CommonSubCmdUpdateWorkingKey.getIns();
			tdk_cmd_head[2] = 0x02;
			tdk_cmd_head[3] = 0x00;
			if (keyOldLen == 11 || keyOldLen == 12)
			{
				tdk_cmd_head[3] = 0x01;
			}

			if (keyOldLen == 19 || keyOldLen == 20)
			{
				tdk_cmd_head[3] = 0x00;
			}

			if (keyOldLen == 27 || keyOldLen == 28)
			{
				tdk_cmd_head[3] = 0x02;
			}
			tdk_cmd_head[4] = (byte) keyLen;
			byte[] tdk_cmd_send = new byte[5 + keyLen];
			System.arraycopy(tdk_cmd_head, 0, tdk_cmd_send, 0, 5);
			System.arraycopy(w_key, 0, tdk_cmd_send, 5, keyLen);
			byte[] response = transceive(tdk_cmd_send);
			int statusCode = getCmdResponseStatusCode(response);
			msg.setStatusCode(statusCode);
			if (statusCode == 0x9000)
			{
				flag = true;
			}
		}
		else
		{
			String strMsg = "Failed updating tdk:length error.";
			TYLog.i(TAG, strMsg);
			msg.setStatusCode(INVALID_ARGUMENT);
		}
		msg.setData(flag);
		return msg;
	}

	/**
	 * 更新通信私钥（密文）
	 * 
	 * @param keyLen
	 * @param keyStr
	 * @return
	 */
	public CommandResponseData updateTransKey(int keyLen, String keyStr)
	{
		// keyLen goes in P2 and the key, converted with str2bytes, as data; the reply is parsed.
		return getCommandResponseData(cmdResponse(
				new CommandApdu(PrivateCmd.CommonSubCmdUpdateTransferKey.getCls(), PrivateCmd.CommonSubCmdUpdateTransferKey.getIns(), (byte) 0x00, (byte) keyLen,
						GPMethods.str2bytes(keyStr))));
	}

	/**
	 * 更新通信私钥
	 * 
	 * @param key
	 * @return
	 */
	public CommandResponseData updateTransKey(String key)
	{
		// Converts the key the same way but uses a different instruction, with P1 and P2 at 0.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdUpdateTransKey.getCls(), PrivateCmd.CommonSubCmdUpdateTransKey.getIns(),
				(byte) 0x00, (byte) 0x00, GPMethods.str2bytes(key))));
	}

	/**
	 * 下载工作密钥
	 *
	 * @param keyOldLen
	 *            旧密钥长度
	 * @param keyNewLen
	 *            新密钥长度
	 * @param key
	 *            密文密钥
	 * @param checkvalue
	 *            校验值
	 * @return
	 */
	public CommandResponseData updateWorkKey(int keyOldLen, int keyNewLen, String key, String checkvalue)
	{
		byte[] w_key = GPMethods.str2bytes(key);
		int w_keyLen = w_key.length;// key len store
		byte[] w_checkvalue = GPMethods.str2bytes(checkvalue);
		// without a check value only its length byte 0x00 is sent
		int w_checkvalueLen = w_checkvalue == null ? 0 : w_checkvalue.length;
		// Uses the same data layout as updateMainKey(int, int, String, String), sent with the
		// work-key instruction.
		byte[] w_data = new byte[1 + w_keyLen + 1 + w_checkvalueLen];
		w_data[0] = (byte) w_keyLen;
		System.arraycopy(w_key, 0, w_data, 1, w_keyLen);
		w_data[w_keyLen + 1] = (byte) w_checkvalueLen;
		if (w_checkvalueLen > 0)
		{
			System.arraycopy(w_checkvalue, 0, w_data, w_keyLen + 2, w_checkvalueLen);
		}
		CommandResponseData msg = new CommandResponseData();
		msg.setStatusCode(getCmdResponseStatusCode(cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdUpdateWorkKey.getCls(), PrivateCmd.CommonSubCmdUpdateWorkKey.getIns(),
				(byte) keyOldLen, (byte) keyNewLen, w_data))));
		return msg;
	}

	/**
	 * 下载工作密钥
	 *
	 * @param keyIndex
	 *            密钥索引
	 * @param enKey
	 *            密钥数据
	 * @return
	 */
	public CommandResponseData updateWorkKey(int keyIndex, String enKey)
	{
		// Same as updateMainKey(int, String) but with P1 01.
		byte[] w_key = GPMethods.str2bytes(enKey);
		CommandResponseData msg = new CommandResponseData();
		msg.setStatusCode(getCmdResponseStatusCode(cmdResponse(

				new CommandApdu(PrivateCmd.CommonSubCmdUpdateClearKey.getCls(), PrivateCmd.CommonSubCmdUpdateClearKey.getIns(), (byte) 0x01, (byte) keyIndex, w_key))));
		return msg;
	}

	/**
	 * 检查主密钥索引位置的密钥
	 *
	 * @param zmkAlg
	 *            verify主密钥类型的索引
	 * @param tkAlg
	 *            密钥算法与密钥长度
	 * @param kcv
	 *            KCV
	 */
	public CommandResponseData verifyKey(byte zmkAlg, byte tkAlg, byte[] kcv)
	{

		TYLog.i(TAG, "call verifyKey");

		// zmkAlg goes in P1, tkAlg in P2 and the KCV as data.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CmdVerifyKey.getCls(), PrivateCmd.CmdVerifyKey.getIns(), zmkAlg, tkAlg, kcv)));
	}

	/**
	 * 写M1卡
	 */
	public CommandResponseData writeBlock(byte block, byte keyType, byte[] data)
	{

		TYLog.i(TAG, "call writeBlock");
		// block goes in P1, keyType in P2 and the block bytes as data.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CmdWriteBlock.getCls(), PrivateCmd.CmdWriteBlock.getIns(), (byte) block, (byte) keyType,
				data)));
	}

	/**
	 * 自定义字段写数据
	 * 
	 * @param cmdType
	 * @param data
	 * @return
	 */
	public CommandResponseData writeCustomData(int cmdType, String data)
	{
		CommandResponseData msg = new CommandResponseData();
		// cmdType goes in P1 with P2 01. The string is encoded in the platform default charset,
		// and a null string throws before any command goes out. readCustomData reads with P2 00.
		msg.setStatusCode(getCmdResponseStatusCode(cmdResponse(new CommandApdu(PrivateCmd.CommonSubCmdCustomCacheStorage.getCls(), PrivateCmd.CommonSubCmdCustomCacheStorage.getIns(),
				(byte) cmdType, (byte) 0x01, data.getBytes()))));
		return msg;
	}

	/**
	 * 写M0卡。
	 * 
	 * @param block
	 *            传入已校验的块号
	 * @param data
	 *            写入的数据
	 * @return
	 */
	public CommandResponseData writeMifareUltralightCard(byte block, byte[] data)
	{
		TYLog.i(TAG, "call writeMifareUltralightCard");

		// block goes in P2, with P1 0.
		return getCommandResponseData(
				cmdResponse(new CommandApdu(PrivateCmd.CmdUltralightWrite.getCls(), PrivateCmd.CmdUltralightWrite.getIns(), (byte) 0x00, (byte) block, data)));
	}

	/**
	 * 写数据标签
	 * 
	 * @param eptM0Type
	 * @param data
	 * @return
	 */
	public boolean writeTagData(int eptM0Type, byte[] data)
	{

		// eptM0Type goes in P2, and only a bare 90 00 reply counts as success.
		return isCmdExcuteSuccess(new CommandApdu(PrivateCmd.WriteTagData.getCls(), PrivateCmd.WriteTagData.getIns(), (byte) 0x00, (byte) eptM0Type, data));
	}

	/**
	 * 写value值
	 *
	 * @param id
	 * @param command
	 * @param data
	 * @return
	 */
	public CommandResponseData writeValue(byte id, byte command, byte[] data)
	{
		TYLog.i(TAG, "call writeValue");
		// id goes in P1 and command in P2, with the value bytes as data.
		return getCommandResponseData(cmdResponse(new CommandApdu(PrivateCmd.CmdWriteValue.getCls(), PrivateCmd.CmdWriteValue.getIns(), id, command, data)));
	}
}
