package com.renratra.sdkservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants used by the SDK service.
 */
public class ESDKConstant {	
	
	/**
	 * An intent action name. Senders and receivers must use this exact string.
	 */
	public static final String POS_ALARM = "android.intent.action.POS_IN_ATTACKED";
	
	/**
	 * The printer image mode Constant 
	 */
	public class ImageAlignment
	{
		/**
		 * the image print center
		 */
		public static final int ALIGN_CENTER = 0;
		/**
		 * the image print left
		 */
		public static final int ALIGN_LEFT = 1;
		/**
		 * the image print right
		 */
		public static final int ALIGN_RIGHT = 2;
	}
	/**
	 * the image width supported
	 */
	public class ImageWidth
	{
		/**
		 * The Inch number is 1
		 */
		public static final int Inch_1 = 1;
		/**
		 * The Inch number is 2
		 */
		public static final int Inch_2 = 2;
	}
	
	/**
	 * The response Constant for this library
	 */
	public static final int PROCESS_ABORT = -5;
	/**
	 * The response Constant for this library
	 */
	public static final int BUSY = -5001; 
	/**
	 * The response Constant for this library
	 */
	public static final int OTHER = -5000;
	/**
	 * The response Constant for this library
	 */
	public static final int SIMPLY_TRANS_PROCESS_TIME_OUT = -504;
	/**
	 * The response Constant for this library
	 */
	public static final int MULTI_INVOKE_ERROR = -100;
	/**
	 * The response Constant for this library
	 */
	public static final int TRANSACT_IN_PROCESS = -11;

	/**
	 * The response Constant for this library
	 */
	public static final int INPUT_PIN_ERROR = -14;
	/**
	 * The response Constant for this library
	 */
	public static final int INPUT_PIN_TIMEOUT = -13;
	/**
	 * The response Constant for this library
	 */
	public static final int INPUT_PIN_CANCEL = -12;
	/**
	 * The response Constant for this library
	 */
	public static final int PARAM_ERROR = -10;
	/**
	 * The response Constant for this library
	 */
	public static final int AMOUNT_ERROR = -9;
	/**
	 * The response Constant for this library
	 */
	public static final int FIRMWARE_FILE_READ_ERROR = -8;
	/**
	 * The response Constant for this library
	 */
	public static final int FIRMWARE_FILE_NOT_EXIST = -7;
	/**
	 * The response Constant for this library
	 */
	public static final int PRINTER_SUCCESS =0;
	/**
	 * The response Constant for this library
	 */
	public static final int PRINTER_PAPER_OUT = -51;
	/**
	 * The response Constant for this library
	 */
	public static final int PRINTER_LOW_POWER = -52;

	/**
	 * The response Constant for this library
	 */
	public static final int PRINTER_BUSY = -53;

	/**
	 * The response Constant for this library
	 */
	public static final int PRINTER_FAILURE = -54;

	/**
	 * The response Constant for this library
	 */
	public static final int PRINTER_LIMIT_EXCEED = -55;

	/**
	 * The response Constant for this library
	 */
	public static final int PRINTER_NO_RESPONSE = -56;
	/**
	 * The response Constant for this library
	 */
	public static final int PRINTER_IMAGE_SIZE_NOT_SUPPORTED = -57;

	/**
	 * The response Constant for this library 
	 */
	public static final int PROCESS_SUCCESS_WITH_MAX_DEFAULT = 11;
	/**
	 * The response Constant for this library 
	 */
	public static final int PROCESS_SUCCESS_WITH_MIN_DEFAULT = 10;
	/**
	 * The response Constant for this library 
	 */
	public static final int PROCESS_SUCCESS_WITH_MIN_MAX_DEFAULT = 12;
	
	/**
	 * The response Constant for this library 
	 */
	public static final int PROCESS_SUCCESS_WITH_CAPTION_DEFAULT = 13;
	/**
	 * The response Constant for this library
	 */
	public static final int PROCESS_SUCCESS = 0;
	/**
	 * The response Constant for this library
	 */
	public static final int DEVICE_PACKAGE_VERIFICATION = -25;
	/**
	 * The response Constant for this library
	 */
	public static final int DEVICE_PACKAGE_INDEX = -24;
	/**
	 * The response Constant for this library
	 */
	public static final int DEVICE_RECEIVE_ERROR = -23;
	/**
	 * The response Constant for this library
	 */
	public static final int DEVICE_RECEIVE_TOOLONG = -22;
	/**
	 * The response Constant for this library
	 */
	public static final int DEVICE_RECEIVE_TIMEOUT = -21;
	/**
	 * The response Constant for this library
	 */
	public static final int ACCESS_DEVICE_ERROR = -20;
	/**
	 * The response Constant for this library
	 */
	public static final int NOT_CONNECTED = -1;
	/**
	 * The response Constant for this library
	 */
	public static final int CHECK_CARD_TIME_OUT = -4;
	/**
	 * The response Constant for this library
	 */
	public static final int RECEIVE_TIMEOUT = -2;
	/**
	 * The response Constant for this library
	 */
	public static final int LAYOUT_REQ = 1;
	/**
	 * The response Constant for this library
	 */
	public static final int INPUT_TIMEOUT = 6;
	/**
	 * The response Constant for this library
	 */
	public static final int PRESS_ENTER = 5;
	/**
	 * The response Constant for this library
	 */
	public static final int PRESS_CANCEL = 4;
	/**
	 * The response Constant for this library
	 */
	public static final int PRESS_DELETE = 3;
	/**
	 * The response Constant for this library
	 */
	public static final int PRESS_NUMBER = 2;
	/**
	 * The response Constant for this library
	 */
	public static final int MSG_NEED_CONFIRM = 2;
	/**
	 * The response Constant for this library
	 */
	public static final int MSG_DONOT_CONFIRM = 1;

	/**
	 * Active different Print Mode
	 */
	public static final int EXTERNAL_PRINTER_EPSON = 1;
	
	
	
	/**
	 * The Card Types allowed type in this SDK 
	 */
	public class CardType {
		/**
		 * Magnetic Cards
		 */
		public static final int CARDTYPE_MAG = 0x01;
		/**
		 * Contact Cards
		 */
		public static final int CARDTYPE_IC = 0x02;
		/**
		 * Contactless Card 
		 */
		public static final int CARDTYPE_NFC = 0X04;
		
		/**
		 * SAM Card
		 */
		public static final int CARDTYPE_SAM = 0X08;
		
	    /**
	     * 0x12 is 0x10 | CARDTYPE_IC, so a mask test against CARDTYPE_IC also matches this value.
	     */
	    public static final int CARDTYPE_IC_SYNC = 0x0012;
		/**
		 * The Nfc TypeA
		 */
		public static final int CARDTYPE_NFC_TYPE_A = 0X14;
		/**
		 * The Nfc TypeB 
		 */
		public static final int CARDTYPE_NFC_TYPE_B = 0X24;
		

	}
	
	/**
	 *  LED colors
	 */
	public class LEDCOLOR
	{	
		/**
		 * The LED is Blue
		 */
		public static final int BLUE = 0x01;
		/**
		 * The LED is Orange
		 */
		public static final int ORANGE = 0x02;
		/**
		 * The LED is Green
		 */
		public static final int GREEN = 0x03;
		/**
		 * The LED is Red
		 */
		public static final int RED = 0x04;
	}
	/**
	 * Kernel types
	 */
	public class KernelType
	{	
		/**
		 * The Kernel type of Emv
		 */
		public static final int KERNEL_TYPE_EMV =		 0x00;
		/**
		 * The Kernel type of Paywave
		 */
		public static final int KERNEL_TYPE_PAYWAVE =0x01;
		/**
		 * The Kernel type of Qpboc
		 */
		public static final int KERNEL_TYPE_QPBOC = 0x02;
		/**
		 * The Kernel type of QUICS
		 */
		public static final int KERNEL_TYPE_QUICS = 0X03;
	}
	
	/**
	 * This parameter only for be used for epson printer sdk.
	 */
	public static final int EXT_PTR_MAX_MESSAGE_LENGTH_CPI_DEFAULT = 75;

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int EXT_PTR_CONNECT_PROPER_PRINTER = 100;

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int EXT_PTR_CONNECTED = 101;

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int EXT_PTR_NOT_CONNECTED = 102;

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int EXT_PTR_PASSBOOK_LOAD = 103;

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int EXT_PTR_PASSBOOK_EJECT = 104;

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int EXT_PTR_PRINT_SUCCESS = 105;

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int EXT_PTR_PRINT_FAIL = 106;

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int EXT_PTR_IMPROPER_MESSAGE = 107;

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int EXT_PTR_MAX_MESSAGE_LENGTH_CPI_10 = 75;

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int EXT_PTR_MAX_MESSAGE_LENGTH_CPI_12 = 90;

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int EXT_PTR_MAX_MESSAGE_LENGTH_CPI_15 = 113;

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int EXT_PTR_MAX_MESSAGE_LENGTH_CPI_16 = 125;

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int EXT_PTR_MAX_MESSAGE_LENGTH_CPI_17 = 129;

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int EXT_PTR_MAX_MESSAGE_LENGTH_CPI_13 = 97;
	
	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int INT_EXT_PTR_FONT_DEFAULT = 1;
	
	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int INT_EXT_PTR_FONT_NORMAL = 2;
	
	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int INT_EXT_PTR_FONT_MEDIUM	= 3;	
	
	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int INT_EXT_PTR_FONT_MEDIUM_BOLD_SANS = 4;	

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int INT_EXT_PTR_FONT_MEDIUM_BOLD_ITALIC_SANS =5;
	
	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int INT_EXT_PTR_FONT_NORMAL_ITALIC =6;	

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int INT_EXT_PTR_FONT_NORMAL_BOLD =7;	

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int INT_EXT_PTR_FONT_NORMAL_BOLD_SANS = 8;
	
	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int INT_EXT_PTR_FONT_MEDIUM_ITALIC = 9;

	/**
	 * This parameter only for be used for epson printer sdk 
	 */
	public static final int INT_EXT_PTR_FONT_NORMAL_BOLD_ITALIC_SANS =10;

	
	/**
	 * CPI (character per inch)
	 */
	public static final int INT_CPI_DEFAULT = 1;

	/**
	 * CPI (character per inch)
	 */
	public static final int INT_CPI_10_CHAR_INCH = 2;

	/**
	 * CPI (character per inch)
	 */
	public static final int INT_CPI_12_CHAR_INCH = 3;

	/**
	 * CPI (character per inch)
	 */
	public static final int INT_CPI_15_CHAR_INCH = 4;

	/**
	 * CPI (character per inch)
	 */
	public static final int INT_CPI_16_CHAR_INCH = 5;

	/**
	 * CPI (character per inch)
	 */
	public static final int INT_CPI_17_CHAR_INCH = 7;

	/**
	 * CPI (character per inch)
	 */
	public static final int INT_CPI_13_CHAR_INCH = 6;

	
	/**
	 * LPI (line per inch)
	 */
	public static final int INT_LPI_3_LINE_INCH = 1;

	/**
	 * LPI (line per inch)
	 */
	public static final int INT_LPI_4_LINE_INCH = 2;

	/**
	 * LPI (line per inch)
	 */
	public static final int INT_LPI_5_LINE_INCH = 3;

	/**
	 * LPI (line per inch)
	 */
	public static final int INT_LPI_6_LINE_INCH = 4;

	/**
	 * LPI (line per inch)
	 */
	public static final int INT_LPI_DEFAULT = 5;


	
	/**
	 * The values are not one run. They are 0x00–0x0B, then 0x17, then 0x20, then 0x80–0x85, so a
	 * range check cannot validate a type.
	 */
	public class TransType
	{
		/** Cash */
		final public static int			TRANSTYPE_CASH							= 0x00;
		/** Goods */
		final public static int			TRANSTYPE_GOODS							= 0x01;
		/** Service */
		final public static int			TRANSTYPE_SERVICES						= 0x02;
		/** Cashback */
		final public static int			TRANSTYPE_CASHBACK						= 0x03;
		/** Inquiry */
		final public static int			TRANSTYPE_INQUIRY							= 0x04;
		/** Transfer */
		final public static int			TRANSTYPE_TRANSFER							= 0x05;
		/** Payment */
		final public static int			TRANSTYPE_PAYMENT							= 0x06;
		/** Admin */
		final public static int			TRANSTYPE_ADMIN							= 0x07;
		/** Deposit */
		final public static int			TRANSTYPE_DEPOSIT							= 0x08;
		/** Preauth */
		final public static int			TRANSTYPE_PREAUTH							= 0x09;
		/** DepositCash */
		final public static int			TRANSTYPE_DEPOSITCASH						= 0x0A;
		/** DepositSpecAccount */
		final public static int			TRANSTYPE_DEPOSITSPECACCOUNT				= 0x0B;
		/** Refund */
		final public static int			TRANSTYPE_REFUND							= 0x20;
		/** Rupay trans types */
		final public static int			TRANSTYPE_MONEYADD_RUPAY					= 0x80;  // MoneyAdd
		/**
		 * The 0x80–0x85 group is above 0x7F. Stored in a signed Java byte these become negative
		 * (0x80 reads as -128), so mask with 0xFF before comparing.
		 */
		final public static int			TRANSTYPE_VOID_RUPAY						= 0x81;  // Void
		final public static int			TRANSTYPE_TRANSIT_RUPAY					= 0x82;  // Transit
		final public static int			TRANSTYPE_ONLINEADJUSTMENT_RUPAY			= 0x83;  // OnlineAdjustment
		final public static int			TRANSTYPE_SERVICEUPDATE_RUPAY				= 0x84;  // ServiceUpdate
		final public static int			TRANSTYPE_SERVICECREATION_RUPAY			= 0x85;  // ServiceCreation
		
		/**
		 * 0x17 sits apart from the other runs. Adding a type requires checking it against every
		 * value in this class.
		 */
		final public static int			TRANSTYPE_CASHDISBURSEMENT					= 0x17;	 // Cash Disbursement
	}
	
		/**
		 * Every EMVERR_ code fits in one unsigned byte (0x00–0xFF). A code taken from a signed
		 * byte must be masked with 0xFF first: 0xEE read as a byte is -18.
		 */
		public static final int  EMVERR_SUCCESS        = (0X00);
		public static final int  EMVERR_CANCEL         = (0X01);
		public static final int  EMVERR_DEVERR         = (0X02);
		public static final int  EMVERR_DATAERR        = (0X03);
		public static final int  EMVERR_OVERBUF        = (0X04);
		public static final int  EMVERR_NOTAG          = (0X05);
		public static final int  EMVERR_TAGUNPACK      = (0X06);
		public static final int  EMVERR_TAGLEN         = (0X07);
		public static final int  EMVERR_TAGNOLENBYTE   = (0X08);
		public static final int  EMVERR_TAGNOENOUGHDATA= (0X09);
		public static final int  EMVERR_TAGNOBUF       = (0X0a);
		public static final int  EMVERR_TAGDATAEXIST   = (0X0b);
		public static final int  EMVERR_TAGNODATA      = (0X0c);
		public static final int  EMVERR_CFGUPDATE      = (0X0d);
		public static final int  EMVERR_CFGMISS        = (0X0e);
		public static final int  EMVERR_CARDERR        = (0X0f);
		/**
		 * APDUFIRST and APDUINVALIDINS share 0x10. A switch cannot list both as case labels, since
		 * duplicate labels do not compile.
		 */
		public static final int  EMVERR_APDUFIRST      = (0X10);
		public static final int  EMVERR_APDUINVALIDINS = (0X10);
		public static final int  EMVERR_APDUBADSW      = (0X11);
		public static final int  EMVERR_APDUINVALIDFILE= (0X12);
		public static final int  EMVERR_APDUAUTHFAILED = (0X13);
		/**
		 * Listed before 0x14. File order here is not numeric order, so a new code cannot be taken
		 * from the previous line.
		 */
		public static final int  EMVERR_APDUAUTHBLOCKED= (0X15);

		public static final int  EMVERR_APDUPINFAILED  = (0X14);
		public static final int  EMVERR_APDUINVALIDREFDATA = (0X16);
		public static final int  EMVERR_APDUCONDITIONS = (0X17);
		public static final int  EMVERR_APDUFILENOTFOUND = (0X19);
		public static final int  EMVERR_APDUFUNCTIONNOTSUPPORT = (0X18);
		public static final int  EMVERR_APDURECORDNOTFOUND = (0X1a);
		public static final int  EMVERR_APDUREFDATANOTFOUND = (0X1b);
		/**
		 * Every EMVERR_APDU* value lies between APDUFIRST 0x10 and APDULAST 0x1F (0x10–0x1B are
		 * used), so a range test covers them all.
		 */
		public static final int  EMVERR_APDULAST       = (0X1f);
		public static final int  EMVERR_APPNOTEXIST    = (0X20);	
		public static final int  EMVERR_PKNOTFOUND     = (0X32);
		public static final int  EMVERR_CAPKINDEXNOTFOUND = (0X33);
		/**
		 * The 0x30–0x3B block is listed out of order. 0x30 and 0x31 appear after 0x32 and 0x33.
		 */
		public static final int  EMVERR_INVALIDPKTYPE  = (0X31);
		public static final int  EMVERR_AUTHFAILED     = (0X30);
		public static final int  EMVERR_CAMISSDATA     = (0X34);
		public static final int  EMVERR_CALENNOTMATCH  = (0X35);
		public static final int  EMVERR_CAHASH         = (0X36);
		public static final int  EMVERR_CAEXPIRED      = (0X37);
		public static final int  EMVERR_CAINCRL        = (0X38);
		public static final int  EMVERR_AUTHPANNOTMATCH= (0X39);
		public static final int  EMVERR_AUTHCALENNOTMATCH=(0X3a);
		public static final int  EMVERR_CARDEXPIRED    = (0X3b);
		
		public static final int  EMVERR_CVVERIFY        =(0X40);
		public static final int  EMVERR_CVCONDITION     =(0X41);	
		public static final int  EMVERR_VERIFYFAIL        = (0X42);
		public static final int  EMVERR_VERIFYPLAINPIN    = (0X43);
		public static final int  EMVERR_VERIFYONLINEENPIN = (0X44);
		public static final int  EMVERR_VERIFYPLAINPINANDSIGN  = (0X45);
		public static final int  EMVERR_VERIFYENCIPHERPIN      = (0X46);
		public static final int  EMVERR_VERIFYENCIPHERPINANDSIGN=(0X47);
		public static final int  EMVERR_VERIFYSIGN       = (0X48);
		public static final int  EMVERR_VERIFYNOCVM      = (0X49);
		public static final int  EMVERR_VERIFYNOTMATCH   = (0X4a);	
		public static final int  EMVERR_VERIFYPARAM      = (0X4b);
		public static final int  EMVERR_VERIFYMALFUNCTION= (0X4c);
		public static final int  EMVERR_VERIFYBYPASS     = (0X4d);	
		public static final int  EMVERR_VERIFYPINBLOCKED = (0X4E);
		public static final int  EMVERR_VERIFYLIMITEXCEEDED=(0X4F);
		public static final int  EMVERR_VERIFYCANCEL      =(0X50);		
		public static final int  EMVERR_VERIFYREVERIFY    =(0X52);
		/**
		 * Listed after 0x52. Both are in the 0x50–0x58 verify block.
		 */
		public static final int  EMVERR_VERIFYPINNOTPRESENT=(0X51);	
		/**
		 * MAXNB and VERIFYICCCOMMAND share 0x53, and 0x54–0x58 follow. A returned 0x53 cannot tell
		 * the two names apart.
		 */
		public static final int  EMVERR_MAXNB            = (0X53);
		public static final int  EMVERR_VERIFYICCCOMMAND = (0X53);
		public static final int  EMVERR_VERIFYUNRECOGNISED=(0X54); 
		public static final int  EMVERR_VERIFYICCDATA    = (0X55);
		public static final int  EMVERR_VERIFYCONDITION  = (0X56);
		public static final int  EMVERR_VERIFYIDCARD     = (0X57);
		public static final int  EMVERR_VERIFYCVMNOTSUPPORT = (0X58);

		/**
		 * 0xEE, 0xED, 0x90, 0x70 and 0xFE are spread out and form no range with their neighbours.
		 */
		public static final int  EMVERR_FALLBACK         = (0XEE);
		public static final int  EMVERR_UNABLEONLINE	 = (0XED);
		public static final int  EMVERR_TRONRECOVERNO	 = (0X90);
		public static final int  EMVERR_NEEDRESUME     = (0X70);
		public static final int  EMVERR_TRANSFINISHED     = (0XFE);
		
		/**
		 * Same value as EMVERR_SUCCESS (0x00). It cannot share a switch with it.
		 */
		public static final int  EMVERR_CLASS            = (0X00);	
		//CONTACTLESS
		public static final int  EMVERR_RESELECT         = (0XEF);
		/**
		 * Contactless codes mostly use 0xD0–0xFF. Check a new value against the whole list,
		 * because several codes here already share numbers.
		 */
		public static final int  EMVERR_DOLPROCESS       = (0XF3);	
		public static final int  EMVERR_CARDMISSDATA     = (0XF4);		
		public static final int  EMVERR_TERMINALMISSDATA = (0XF5);
		public static final int  EMVERR_MALFUNCTION          = (0XF6);
		public static final int  EMVERR_SKIP             = (0XF7);
		public static final int  EMVERR_NOTIMPLEMENT     = (0XF8);
		public static final int  EMVERR_INVALIDSERVICE   = (0XF9);

		public static final int  EMVERR_CID              = (0XFA);
		public static final int  EMVERR_NEEDARQC         = (0XFB);
		/**
		 * KERNELINIT and MAGSTRIPENOTSUPPORT are both 0xE0.
		 */
		public static final int  EMVERR_KERNELINIT       = (0XE0);
		public static final int  EMVERR_USECONTACT       = (0XFD);
		/**
		 * CHANGEINTERFACE and EXTMSGLEN are both 0xFF, the largest value one byte can hold.
		 */
		public static final int  EMVERR_CHANGEINTERFACE  = (0XFF);
		public static final int  EMVERR_EXTMSGLEN        = (0XFF);
		public static final int  EMVERR_MAGSTRIPENOTSUPPORT= (0XE0);	
		public static final int  EMVERR_OVERAMOUNTLIMIT    = (0XE2);
		public static final int  EMVERR_AMOUNTNOTPRESENT   = (0XE1);	
		public static final int  EMVERR_TIMEOUT            = (0XD0);
		public static final int  EMVERR_NOLICNESE          = (0XFC);          
		public static final int  EMVERR_STOP               = (0XD1);
		/**
		 * 0xE9 and 0xEA are adjacent. Their only difference is the names.
		 */
		public static final int  EMVERR_POLLINGAGAIN	   = (0XE9);
		public static final int  EMVERR_POLLINGAGAINAFTER1S= (0XEA);
		public static final int  EMVERR_NOTACCEPTZEROAMOUNT= (0XE8);	
		public static final int  EMVERR_INVALIDCARDDATA	   = (0XF2);
		public static final int  EMVERR_INVALIDPARAM	   = (0XF0);
		public static final int  EMVERR_INVALIDDATE   	   = (0XF1);
		public static final int  EMVERR_INVALIDPAN		   = (0XEB); 

	/**
	 * Keys are matched as exact strings. OS_VERSION is all capitals unlike the rest, so keys
	 * cannot be built from a naming pattern.
	 */
	public class DEVICE_DETAILS {
		public static final String DEVICE_SERIAL_NUMBER = "Device_Serial_Number";
		public static final String IRIS_SENSOR_NAME ="IRIS_Sensor_Name";
		public static final String IRIS_SENSOR_SERIAL_NO = "IRIS_Sensor_Serial_No";
		public static final String FPS_SENSOR_NAME = "FPS_Sensor_Name";
		public static final String FPS_SENSOR_SERIAL_NO = "FPS_Sensor_Serial_No";
		public static final String PRINTER_VERSION = "Printer_Version";
		public static final String SECURE_CHIP_VERSION = "SecureChip_Version";
		public static final String OS_VERSION = "OS_VERSION";
		public static final String SDK_VERSION = "SDK_Version";
		public static final String UNIPOS_SDK_VERSION = "UniPOS_SDK_Version";

	}
	/**
	 *Emv L2 Message Constant here
	 */
	public class EMVL2MSGID
	{					
		/**
		 * IDs 1–19 run with no gaps.
		 */
		public static final int EMVL2MSGID_AMOUNT					=1;
		public static final int EMVL2MSGID_AMOUNTOK					=2;
		public static final int EMVL2MSGID_APPROVED					=3;
		public static final int EMVL2MSGID_CALLYOURBANK				=4;
		public static final int EMVL2MSGID_CANCELORENTER			=5;
		public static final int EMVL2MSGID_CARDERROR				=6;
		public static final int EMVL2MSGID_DECLINED					=7;
		public static final int EMVL2MSGID_ENTERAMOUNT				=8;
		public static final int EMVL2MSGID_ENTERPIN					=9;
		public static final int EMVL2MSGID_INCORRECTPIN				=10;
		public static final int EMVL2MSGID_INSERTCARD				=11;
		public static final int EMVL2MSGID_NOTACCEPTED				=12;
		public static final int EMVL2MSGID_PINOK					=13;
		public static final int EMVL2MSGID_PLEASEWAIT				=14;
		public static final int EMVL2MSGID_PROCESSINGERROR			=15;
		public static final int EMVL2MSGID_REMOVECARD				=16;
		public static final int EMVL2MSGID_USECHIPREADER			=17;
		public static final int EMVL2MSGID_USEMAGSTRIPE				=18;
		public static final int EMVL2MSGID_TRYAGAIN					=19;
		/**
		 * The 0x2000A000–0x2000A005 block is listed out of order. ARMYCARD holds 0x2000A001
		 * further down.
		 */
		public static final int EMVL2MSGID_IDCARD                   =0x2000A000;
		public static final int EMVL2MSGID_PASSPORT                 =0x2000A002;
		public static final int EMVL2MSGID_ENTRYCARD                =0x2000A003;
		public static final int EMVL2MSGID_TEMPIDCARD               =0x2000A004;
		public static final int EMVL2MSGID_ARMYCARD                 =0x2000A001;
		public static final int EMVL2MSGID_OTHERCARD                =0x2000A005;
		/**
		 * 0x8001 fits in 16 bits, unlike the 0x2000A000 and above values around it.
		 */
		public static final int EMVL2MSGID_LASTPIN                  =0x8001;
		/**
		 * The 0x3000A000–0x3000A002 block follows the same pattern as the 0x2000A000 block, under
		 * a different leading digit.
		 */
		public static final int EMVL2MSGID_TRACK2INFO               =0x3000A000;
		public static final int EMVL2MSGID_AIDINFO                  =0x3000A001;
		public static final int EMVL2MSGID_TOTALAMOUNT              =0x3000A002; 
		public static final int EMVL2MSGID_PROCESSING               =0x4000A000;
		/**
		 * These two values differ from each other and from every other ID in this class, so
		 * callers can test them directly.
		 */
		public static final int PIN_MSGID_CANCEL                    =0x00333333;
		public static final int PIN_MSGID_TIMEOUT                   =0x00222222;
	}
	/**
	 * The FontSize for used by  epson external sdk
	 *
	 */
	public enum FontSize
	{
		/**
		 * The high hex digit is the width and the low digit the height. For example, 2x3 is 0x23 =
		 * 35, and each digit runs 1–4.
		 */
		Width_x_Height_1x1(17),
		Width_x_Height_1x2(18),
		Width_x_Height_1x3(19),
		Width_x_Height_1x4(20),
		Width_x_Height_2x1(33),
		Width_x_Height_2x2(34),
		Width_x_Height_2x3(35),
		Width_x_Height_2x4(36),
		Width_x_Height_3x1(49),
		Width_x_Height_3x2(50),
		Width_x_Height_3x3(51),
		Width_x_Height_3x4(52),
		Width_x_Height_4x1(65),
		Width_x_Height_4x2(66),
		Width_x_Height_4x3(67),
		Width_x_Height_4x4(68);

		private final int value;

		private FontSize(int value)
		{
			this.value = value;
		}
		
		public int getValue()
		{
			return value;
		}
		
		/**
		 * A raw Map keyed by boxed Integer. int keys put here and passed to get() box to matching
		 * Integer values.
		 */
		private static final Map fontMap;
		/**
		 * This overloads the built-in name-based valueOf(String), which still exists. An int that
		 * matches no constant returns null.
		 */
		public static FontSize valueOf(int i)
		{
			return (FontSize)fontMap.get(i);
		}

		/**
		 * Runs after all constants are built, so values() is complete. Enum constructors cannot
		 * touch non-constant static fields, which is why the map is filled here.
		 */
		static
		{
			fontMap = new HashMap();

			FontSize $values[] = values();

			for(FontSize font : $values)
				fontMap.put(font.value, font);

		 }

		 
	}
	/**
	 * PIN block formats.
	 */
	public static final int PLAINTEXT_PIN =0;
	
	/**
	 * PLAINTEXT_PIN is 0 and this is 10. The values are not consecutive.
	 */
	public static final int CIPHERTEXT_PIN =10;
	
	
	/**
	 * The TextAlignment  used to be input to be make parameter to text 
	 *
	 */
	public enum TextAlignment {
		
		/**
		 * The values equal the ordinals today, but lookups go through the map. Reordering
		 * constants would therefore leave each int unchanged.
		 */
		Left(0),
		Center(1),
		Right(2);		
		
		private final int value;
		
		private TextAlignment(int value) {
			this.value = value;
		} 
		
		private static final Map alignMap;
		
		/**
		 * Explicit boxing matches the Integer keys. Any int other than 0, 1 or 2 returns null.
		 */
		public static TextAlignment valueOf(int i) {
			return (TextAlignment)alignMap.get(Integer.valueOf(i));
		}
		
		 /**
		  * Filled after construction because the constructor cannot reach the static map.
		  */
		 static
		    {
		        alignMap = new HashMap();
		        
		        TextAlignment $values[] = values();
		        
		        int i = 0;
		   
		        // An index loop over values(), equivalent to a for-each loop. Each constant maps
		        // from its own value.
		        for(int j = $values.length; i < j; i++)
		        {
		        	TextAlignment type = $values[i];
		            alignMap.put(Integer.valueOf(type.value), type);
		        }
		    }
		 
		 public int getValue() {
			return value;
		}
	} 
}
