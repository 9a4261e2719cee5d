package com.renratra.sdkservice.listener;

/**
 * Configuration of PIN reader
 */
public class InputPINConfig {
    /**
     * Input timeout
     */
    public int inputTimeout;

    /**
     * PIN minimum length
     */
    public int pinMinimumLength;

    /**
     * PIN maximum length
     */
    public int pinMaximumLength;

    /**
     * PIN key index
     */
    public int pinKeyIndex;

    /**
     * Key manager type
     */
    public int keyManagerType;

    /**
     * PIN block algorithm
     */
    public int pinblockAlgorithm;

    /**
     * PIN layout caption
     */
    public String sPinLayoutCaption;

    /**
     * Add pin data bypass support
     */
    public int add_pinData_Bypass;

    /**
     * PIN order
     */
    public int pinOrder;

    /**
     * PIN bypass
     */
    public int pin_Bypass;
}
