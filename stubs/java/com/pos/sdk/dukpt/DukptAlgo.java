package com.pos.sdk.dukpt;

/**
 * Stand-in for the POS terminal SDK's DUKPT cipher algorithms, the ones DukptDevice maps to the
 * service's codes.
 */
public enum DukptAlgo {
    TDES_168,
    AES_128,
    AES_192,
    AES_256
}
