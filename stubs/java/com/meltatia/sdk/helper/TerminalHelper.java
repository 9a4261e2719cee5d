package com.meltatia.sdk.helper;

import com.meltatia.sdk.common.SystemProperties;
import com.meltatia.sdk.util.SystemUtil;

/**
 * Stand-in for the POS terminal SDK's terminal helper: a system property of the product, and the
 * terminal type from the model (0 for a W1, 1 for a Q1, 2 for any other).
 */
public class TerminalHelper {
    public static String getProductModel(String key) {
        return SystemProperties.get(key);
    }

    public static int getTerminalType() {
        String model = SystemUtil.getSystemModel();
        if (model.startsWith("W1")) {
            return 0;
        }
        return model.startsWith("Q1") ? 1 : 2;
    }
}
