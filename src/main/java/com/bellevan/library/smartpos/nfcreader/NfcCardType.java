/*
 * Integer codes for contactless card types; those from 48 to 55 are consecutive, while FeliCa and
 * RF use 4 and 2.
 */
package com.bellevan.library.smartpos.nfcreader;

public interface NfcCardType {
    public static final int CARD_CIPURSE = 54;
    public static final int CARD_DesFire = 52;
    public static final int CARD_ISO15693 = 55;
    public static final int CARD_Mifare_M0 = 48;
    public static final int CARD_Mifare_M1_S50 = 49;
    public static final int CARD_Mifare_M1_S70 = 50;
    public static final int CARD_Mifare_M2 = 51;
    public static final int CARD_NFC_TYPE_1 = 53;
    public static final int CARD_TYPE_FELICA = 4;
    public static final int CARD_TYPE_RF = 2;
}
