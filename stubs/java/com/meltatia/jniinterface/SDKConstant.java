package com.meltatia.jniinterface;

/**
 * Stand-in for the POS terminal SDK's constants: the package of the terminal's agent assistant,
 * which serves the PIN pad manager.
 */
public class SDKConstant {
    public static String getAgentAssistantName() {
        return "com.brarovik.wizarviewagentassistant";
    }
}
