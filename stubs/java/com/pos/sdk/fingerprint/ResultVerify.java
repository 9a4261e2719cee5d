package com.pos.sdk.fingerprint;

/**
 * Stand-in for the POS terminal SDK's result of a fingerprint match (no member is used here).
 */
public class ResultVerify {
}
