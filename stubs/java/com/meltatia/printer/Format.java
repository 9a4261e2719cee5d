package com.meltatia.printer;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the POS terminal SDK's print format (key/value parameters such as size, align).
 */
public class Format {
    private final Map<String, String> parameters = new HashMap<>();

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }
}
