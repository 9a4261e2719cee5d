package com.unionpay.cloudpos.idcardreader;

/**
 * Stand-in for the payment terminal API's result of an ID card read: its code and the card read.
 */
public interface IDCardReaderOperationResult {
    IDCard getIDCard();

    int getResultCode();
}
