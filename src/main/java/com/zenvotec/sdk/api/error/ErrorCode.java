/*
 * Defines a flat table of int status codes that SDK calls return. Zero means success, and every
 * failure value here is negative. Codes fall into bands by module: system near -1000, card reader
 * near -2000, printer near -4000, PIN pad near -5000, DES near -6000, MAC near -7000, device
 * support at -8000 and DUKPT near -9000, plus a block of ten-digit internal codes. The system and
 * card bands build each value from an offset constant, so CARD_ERROR_FIND_CARD_TIMEOUT is -2000 -
 * 3 = -2003; the other bands use literals. The class holds no methods and no mutable state, so
 * callers only compare a returned int against these names.
 */
package com.zenvotec.sdk.api.error;

/**
 * Every field is public static final and initialised with a constant expression, so Java inlines
 * each int into the classes that use it; a changed number here reaches other modules only once
 * they are recompiled.
 */
public class ErrorCode {
    /*

      此部分是返回值的错误码，按类别增加错误码
      错误码是负数
      前缀是模块名称，如打印模块是：PRINT，系统模块是：SYSTEM
      后缀是：ERROR。
      完整的模块是：PRINT_ERROR，SYSTEM_ERROR
      类别中的每个错误码，可以先用Offset的值，然后再加具体的错误值
       */

    /*

      开发者可以根据应用需求，查询错误码的功能
      */
    // 成功
    public static final int SUCCESS = 0;


    // 系统模块错误码
    // 系统模块的错误码的范围是：-1000~-1999

    // 系统模块的偏移值
    public static final int SYSTEM_ERROR_OFFSET = -1000;
    // 系统模块，升级忙
    public static final int SYSTEM_ERROR_UPDATE_BUSY  = (SYSTEM_ERROR_OFFSET - 1);
    // 系统模块，参数错误
    public static final int SYSTEM_ERROR_PARAM_ERROR = (SYSTEM_ERROR_OFFSET - 2);


    // 读卡器模块错误码
    // 读卡器模块的错误码的范围是：-2000~-2999

    // 读卡器模块的偏移量
    public static final int CARD_ERROR_OFFSET = -2000;
    // 供电时，读卡器忙
    public static final int CARD_ERROR_BUSY = CARD_ERROR_OFFSET -1;
    // 没有打开读卡器
    public static final int CARD_ERROR_FIND_CARD_OPEN = CARD_ERROR_OFFSET -2;
    // 寻卡超时
    public static final int CARD_ERROR_FIND_CARD_TIMEOUT = CARD_ERROR_OFFSET -3;
    // 通信超时没有找到卡
    public static final int CARD_ERROR_READ_MSR_CARD = CARD_ERROR_OFFSET -4;
    // 检测IC卡失败
    public static final int CARD_ERROR_IC_CARD_DETECT = CARD_ERROR_OFFSET-5;
    // 将IC卡上电失败
    public static final int CARD_ERROR_IC_CARD_POWER_ON = CARD_ERROR_OFFSET-6;
    // 对IC卡复位失败
    public static final int CARD_ERROR_IC_CARD_RESET = CARD_ERROR_OFFSET-7;
    // 让射频卡发命令失败
    public static final int CARD_ERROR_RF_CARD_CMD = CARD_ERROR_OFFSET-8;
    // 寻卡操作失败
    public static final int CARD_ERROR_FIND_CARD_FAILED = CARD_ERROR_OFFSET-9;
    // 寻IC卡时，反寻卡不成功
    public static final int CARD_ERROR_FIND_CARD_RECERSE_IC_CARD = CARD_ERROR_OFFSET-11;
    // 寻卡时，没有指定读卡的类型
    public static final int CARD_ERROR_FIND_CARD_TYPE_NO = CARD_ERROR_OFFSET-12;
    // 寻全部类型卡错误
    public static final int CARD_ERROR_FIND_ALLCARD = CARD_ERROR_OFFSET-13;
    /*
    APPkey管理错误码
     */
    //密钥管理错误码
    public static final int PINPAD_PAN_NULL_ERROR = -5001; //PAN为空
    /**
     * Like -5001 above, the PIN pad band uses plain literals rather than an offset constant,
     * running from -5001 down to -5015 with no gaps.
     */
    public static final int PINPAD_PAN_LENGTH_ERROR = -5002;//PAN长度不符合要求
    public static final int PINPAD_MODE_ERROR = -5003;//加密方式有误
    public static final int PINPAD_KEY_INDEX_ERROR = -5004;//密钥索引有误
    /**
     * This code and the next two report a bad PIN length range by which bound failed, so a range
     * with minimum 4 and maximum 2 matches -5005, while a minimum of -1 matches -5006.
     */
    public static final int PINPAD_PWD_LENGTH_LIMIT_ERROR = -5005;//PINlen中的最小值大于最大值
    public static final int PINPAD_PWD_LENGTH_LIMIT_FIRST_ELEMENT_ERROR = -5006;//PINlen中的最小值小于0
    public static final int PINPAD_PWD_RANGE_ERROR = -5007;//PINlen中的最大值大于12
    public static final int PINPAD_CALC_PINBLOCK_ERROR = -5008;//计算密码块错误
    public static final int PINPAD_PWD_PARSING_PARAMETERS_ERROR = -5009;//输入密码参数有误
    public static final int PINPAD_CARD_TYPE_PARAM_ERROR = -5010;//无卡时校验密码，卡类型参数有误
    public static final int PINPAD_PINKEY_INDEX_INVALID = -5011;//密码密钥索引无效
    public static final int PINPAD_PIN_TYPE_ERROR = -5012;//密码类型错误
    /**
     * Although it lacks the PINPAD prefix, this code and the next sit in the same -5000 band as
     * the PIN pad codes, so a range check on the band also catches them.
     */
    public static final int EMV_PROCESS_REQUIRED = -5013;//需要EMV流程或EMV参数不合要求
    public static final int OFFLINEPIN_ONLY_SUPPORTS_ICCARD = -5014;//脱机明文/密文只支持IC卡
    /**
     * At -5015 this is a separate value from DUKPT_KEY_INDEX_EXCEPTION (-9000) further down, so a
     * comparison against one never matches the other.
     */
    public static final int PINPAD_DUKPTKEY_INDEX_ERROR = -5015; //DUKTP密钥索引有误/密钥NSN有误

    /*
    MAC计算错误码
     */
    public static final int CALC_PARAM_DATA_NULL = -7000; //参数为空
    /**
     * The MAC band starts at -7000 itself, so its first code equals the band base, unlike the
     * offset bands where the first code is the base minus one.
     */
    public static final int CALC_MAC_DATA_ERROR = -7001; //计算MAC错误

    /*
    Des计算错误码
     */
    public static final int KEY_INDEX_EXCEPTION = -6000; //USE KEY为空
    /**
     * The DES band is declared after the MAC band but holds higher values, -6000 to -6006, so
     * declaration order in this class does not follow numeric order.
     */
    public static final int SOURCE_KEY_TYPE_EXCEPTION = -6001; //不是 TRIDES_KEY 或者 AES_KEY
    public static final int SOURCE_KEY_INDEX_EXCEPTION = -6002; //KEYINDEX = 0
    /**
     * Source and destination key index checks have separate codes, -6002 and -6003, so a caller
     * can tell which of the two indexes was zero.
     */
    public static final int DEST_KEY_INDEX_EXCEPTION = -6003; //KEYINDEX = 0
    public static final int DEST_KEY_TYPE_EXCEPTION = -6004; //destKeyType不是TRIDES_KEY 或者 AES_KEY
    public static final int MAIN_KEY_DATA_LEN_EXCEPTION = -6005; //数据长度问题
    public static final int ENC_DEC_PARAM_ERROR = -6006; //算法类型既不是EN 又不是DE 或data关系

    /*
    DUKPT密钥相关错误码
     */
    public static final int DUKPT_KEY_INDEX_EXCEPTION = -9000;// 是否在KEYIndex范围内 0 - 9
    public static final int DUKPT_SET_PLAINKSN_EXCEPTION = -9001;//设置明文ksn为为空
    public static final int DUKPT_KEYTYPE_NOT_SUPPORTED = -9002;//会话密钥类型不支持
    public static final int DUKPT_ENCDEC_MODE_TYPE_EXCEPTION = -9003;//加密的模式类型 : 0 MAC_KEY ENCRYPT_KEY
    public static final int DUKPT_CBC_MODE_LENGTH_EXCEPTION = -9004; //cbc模式times:data.length/8
    /**
     * -9005 reports a key that is absent, which is distinct from -9000, which concerns the index
     * value itself.
     */
    public static final int DUKPT_KEY_NOT_EXIST = -9005; //DUKPT密钥不存在


    /**
     * This code sits alone at -8000 and belongs to none of the named module bands.
     */
    public static final int DEVICE_TYPE_NOT_SUPPORTED_INTERFACE = -8000; //设备类型不支持该接口

    /*
     *打印模块错误码
     * */
    /**
     * 打印机忙
     */
    public static final int ERR_PRINTER_BUSY = -4001;
    /**
     * 打印机缺纸
     */
    public static final int ERR_PRINTER_OUTOFPAPER = -4002;
    /**
     * 打印参数无效
     */
    public static final int ERR_PRINTER_INVALID_PARAM = -4003;
    /**
     * 打印机故障
     */
    public static final int ERR_PRINTER_FAULT = -4004;
    /**
     * 打印机温度过高
     */
    public static final int ERR_PRINTER_TEMPERATURE = -4005;
    /**
     * 打印未完成
     */
    public static final int ERR_PRINTER_UNFINISHED = -4006;
    /**
     * 获取缓冲区数据失败
     */
    public static final int ERR_PRINTER_BUFFER_OVERFLOW = -4008;
    /**
     * 设置初始化数据失败
     */
    public static final int ERR_PRINTER_FONT_LIBRARY = -4007;
    /**
     * 设置或获取字体库字体失败
     */
    public static final int ERR_PRINTER_SET_FONT = -4009;
    /*
     * 获取字符集中文宋体字体失败
     */
    public static final int ERR_PRINTER_GET_FONT = -4010;
    /*未知错误*/
    public static final int ERR_PRINTER_UNKOWN = -4011;
    /*请先调用开始函数*/
    public static final int ERR_PRINTER_NOT_OPEN = -4012;
    /*电池电量不足*/
    public static final int ERR_PRINTER_VOLTAGE = -4013;

    /*热敏打印相关错误码*/
    public static final int ERR_PRINTER_DAL_THERMALPRINTSETDEPTH = -4031;
    /*获取热敏打印状态失败*/
    public static final int ERR_PRINTER_DAL_DALTHERMALPRINTGETSTATUS = -4041;

    /*设置打印深度失败*/
    public static final int ERR_PRINTER_DAL_GET_THERMALPRINTSETDEPTH = -4042;

    /**
     * Every INTER int value, the ten-digit ones included, lies above Integer.MIN_VALUE
     * (-2147483648), so each fits in an int without overflow.
     */
    public static final int INTER_ERROR = -100186110;
    /**
     * From here the internal codes share the digits -10018611 and differ only in the last two,
     * running from -1001861122 in steps of one down to -1001861158 at the end of the first group.
     */
    public static final int INTER_APPINIT_ERROR = -1001861122;
    public static final int INTER_APPSELECT_ERROR = -1001861123;
    public static final int INTER_APPADD_ERROR = -1001861124;
    public static final int INTER_APPDEL_ERROR = -1001861125;
    public static final int INTER_READAPPDATA_ERROR = -1001861126;
    public static final int INTER_PROCTRANS_ERROR = -1001861127;
    public static final int INTER_LOGAPPSELECT_ERROR = -1001861128;
    public static final int INTER_LOGREADRECORD_ERROR = -1001861129;
    public static final int INTER_COMPLETE_ERROR = -1001861130;
    public static final int INTER_OFFLINEDATAAUTH_ERROR = -1001861131;
    public static final int INTER_PROCESSRESTRICTION_ERROR = -1001861132;
    public static final int INTER_CARDHOLDERVFY_ERROR = -1001861133;
    public static final int INTER_RISKMANAGEMENT_ERROR = -1001861134;
    public static final int INTER_APIPOSBSCINIT_ERROR = -1001861135;
    /**
     * Contactless kernel codes are grouped by the kernel prefix in their names, and each group
     * takes consecutive values, such as -1001861136 to -1001861141 for the first group.
     */
    public static final int INTER_PAYPASS_INIT_ERROR = -1001861136;
    public static final int INTER_PAYPASS_PREPROCESS_ERROR = -1001861137;
    public static final int INTER_PAYPASS_SELAPP_ERROR = -1001861138;
    public static final int INTER_PAYPASS_MSTRANPROCESS_ERROR = -1001861139;
    public static final int INTER_PAYPASS_addApp_ERROR = -1001861140;
    public static final int INTER_PAYPASSPROCESS_DELAPP_ERROR = -1001861141;
    public static final int INTER_PAYWAVE_INIT_ERROR = -1001861142;
    public static final int INTER_PAYWAVE_PREPROCESS_ERROR = -1001861143;
    public static final int INTER_PAYWAVE_APPSEL_ERROR = -1001861144;
    public static final int INTER_PAYWAVE_ISSUERUPDATEPROC_ERROR = -1001861145;
    public static final int INTER_PAYWAVE_APPADD_ERROR = -1001861146;
    public static final int INTER_PAYWAVE_APPDEL_ERROR = -1001861147;
    public static final int INTER_QPBOC_INIT_ERROR = -1001861148;
    public static final int INTER_QPBOC_PREPROCESS_ERROR = -1001861149;
    public static final int INTER_QPBOC_APIPOSBSCICCTYPESET_ERROR = -1001861150;
    public static final int INTER_QPBOC_SELECTAPP_ERROR = -1001861151;
    public static final int INTER_QPBOC_READAPPDATA_ERROR = -1001861152;
    public static final int INTER_QPBOC_OFFLINEDATAAUTH_ERROR = -1001861153;
    public static final int INTER_QPBOC_SELECTAPPFORLOG_ERROR = -1001861154;
    public static final int INTER_QPBOC_READLOGRECORD_ERROR = -1001861155;
    public static final int INTER_QPBOC_ADDAPP_ERROR = -1001861156;
    public static final int INTER_QPBOC_DELAPP_ERROR = -1001861157;
    public static final int INTER_QPBOC_READELOADLOGRECORD_ERROR = -1001861158;
    /**
     * Card-reader internal codes cover -1001861160 to -1001861173 but are declared out of numeric
     * order, so finding a value means scanning the whole block.
     */
    public static final int INTER_CARD_CARDDATARET_ERROR = -1001861167;
    public static final int INTER_CARD_CSCCLOSE_ERROR = -1001861170;
    public static final int INTER_CARD_FINDCARDASYNCCLOSE_ERROR = -1001861164;
    public static final int INTER_CARD_FINDCARDASYNCOPEN_ERROR = -1001861162;
    public static final int INTER_CARD_FINDCARDASYNCSTAT_ERROR = -1001861163;
    public static final int INTER_CARD_FINDCARDPROCESS_ERROR = -1001861161;
    public static final int INTER_CARD_FINGERCLEARDATA_ERROR = -1001861173;
    public static final int INTER_CARD_FINGERRCVOPEN_ERROR = -1001861172;
    public static final int INTER_CARD_FINGERSERINAL_ERROR = -1001861171;
    public static final int INTER_CARD_MAGCARDREADASYNC_ERROR = -1001861165;
    public static final int INTER_CARD_POSBSCSETTLV_ERROR = -1001861160;
    public static final int INTER_CARD_SCICLOSE_ERROR = -1001861169;
    public static final int INTER_CARD_SCIDETECT_ERROR = -1001861166;
    public static final int INTER_CARD_SCIRESET_ERROR = -1001861168;
    /**
     * Kernel tag and completion codes fill -1001861176 to -1001861179, again declared out of
     * numeric order.
     */
    public static final int INTER_EMVKERNELGETTAG_ERROR = -1001861179;
    public static final int INTER_SETCLOSEDFINGERSERIAL_ERROR = -1001861175;
    public static final int INTER_SETOPENFINGERSERIAL_ERROR = -1001861174;
    public static final int INTER_APIKERNELEMVCOMPLETION_ERROR = -1001861177;
    public static final int INTER_APIKERNELEMVRESULT_ERROR = -1001861178;
    public static final int INTER_EMVKERNELSETTAG_ERROR = -1001861176;
    /**
     * -1001861180 and -1001861181 are the highest-suffix int codes; the two String constants below
     * repeat exactly these digits followed by 01.
     */
    public static final int INTER_INTERFACEAID_PACKAGENAMEISNULL_ERROR = -1001861180;
    public static final int INTER_INTERFACE_CAPK_PACKAGENAMEISNULL_ERROR = -1001861181;
    /**
     * Its twelve digits put the value below Integer.MIN_VALUE, so it cannot be held as an int;
     * Integer.parseInt would throw NumberFormatException on it, and it can only be compared as
     * text.
     */
    public static final String INTER_INTERFACE_QUERY_AID_PACKAGENAMEISNULL_ERROR = "-100186118001";
    public static final String INTER_INTERFACE_QUERY_CAPK_PACKAGENAMEISNULL_ERROR = "-100186118101";

    /**
     * This block holds the lowest suffixes, -1001861101 to -1001861121. With the block above,
     * every value from -1001861101 to -1001861181 is taken except -1001861159, and no two INTER
     * int codes coincide.
     */
    public static final int INTER_FIRMWAREUPDATE_ERROR = -1001861106;
    public static final int INTER_POWERONAPP_ERROR =-1001861108;
    public static final int INTER_POWERDOWNAPP_ERROR =-1001861109;
    public static final int INTER_SETSN_ERROR=-1001861110;
    public static final int INTER_SETTUSN_ERROR=-1001861111;
    public static final int INTER_HALREADUSERKEYNUM_ERROR=-1001861112;
    public static final int INTER_HALREADUSERKEYBYIDRESULT_ERROR=-1001861113;
    public static final int INTER_SETATTRIBUTE_ERROR=-1001861114;
    public static final int INTER_THERMALPRINTOPEN_ERROR=-1001861115;
    public static final int INTER_THERMALPRINTBITMAP_ERROR=-1001861116;
    public static final int INTER_THERMALPRINTSTART_ERROR=-1001861117;
    public static final int INTER_THERMALPRINTCLOSE_ERROR=-1001861118;
    public static final int INTER_POSWRITEKEY_ERROR=-1001861119;
    public static final int INTER_POSWRITEWK_ERROR=-1001861120;
    public static final int INTER_MEVINIT_ERROR=-1001861121;
    /**
     * Light, beep, serial and reset codes, -1001861101 to -1001861105 plus -1001861107, are
     * declared after -1001861121, out of numeric order.
     */
    public static final int INTER_SETMTKLIGHTSTATUS_ERROR = -1001861104;
    public static final int INTER_SETLIGHTSTATUS_ERROR = -1001861103;
    public static final int INTER_SETBEEPSTATUS_ERROR = -1001861102;
    public static final int INTER_SERIALINIT_ERROR = -1001861101;
    public static final int INTER_RESETSP_ERROR = -1001861107;
    public static final int INTER_SETMTKLIGHTSTATUSCLOSED_ERROR = -1001861105;

}
