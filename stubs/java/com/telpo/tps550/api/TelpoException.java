package com.telpo.tps550.api;

/**
 * Stand-in for the Telpo terminal SDK's checked exception (no paper, overheating ...).
 */
public class TelpoException extends Exception {
    public TelpoException(String message) {
        super(message);
    }
}
