package com.pos.sdk.printer.models;

/**
 * Stand-in for the POS printer SDK's text line of POIPrinterManager.
 */
public class TextPrintLine {
    private final String content;

    public TextPrintLine(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
