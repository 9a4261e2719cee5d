package com.pos.sdk.printer.param;

/**
 * Stand-in for the POS printer SDK's item alignment.
 */
public enum PrintItemAlign {
    LEFT, CENTER, RIGHT
}
