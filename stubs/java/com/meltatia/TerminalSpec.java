package com.meltatia;

/**
 * Stand-in for the POS terminal SDK's TerminalSpec API interface (no member is used here).
 */
public interface TerminalSpec {
}
