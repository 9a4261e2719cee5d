package com.pos.sdk.printer.param;

/**
 * Stand-in for the POS printer SDK's marker of text print items.
 */
public interface BaseTextPrintItemParam {
}
