package com.unionpay.cloudpos.idcardreader;

/**
 * Stand-in for the payment terminal API's identity card read by an ID card reader (no member is
 * used here).
 */
public class IDCard {
}
