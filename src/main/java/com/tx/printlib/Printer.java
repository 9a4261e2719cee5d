/*
 * Exposes printer operations as instance methods, each forwarding directly to a static method of
 * Wrapper. Strings are converted to byte arrays before being passed on, and byte results or
 * statuses are returned unchanged.
 */
package com.tx.printlib;

import java.io.UnsupportedEncodingException;

public class Printer {
	public void close() {
		Wrapper.closePrinter();
	}

	public void doFunction(int x1, int x2, int x3) {
		Wrapper.doFunction(x1, x2, x3);
	}

	public int getStatus() {
		return Wrapper.getStatus();
	}

	public int getStatus2() {
		return Wrapper.getStatus2();
	}

	public void init() {
		Wrapper.init();
	}

	public void newline() {
		Wrapper.newline();
	}

	public boolean open(int x1, int x2) {
		return Wrapper.openPrinter(x1, x2);
	}

	/**
	 * Encodes the text as GBK; if the runtime does not support that charset, it falls back to the
	 * platform default encoding.
	 */
	public void outputString(String text) {
		try {
			Wrapper.outputString(text.getBytes("GBK"));
		} catch (UnsupportedEncodingException e) {
			Wrapper.outputString(text.getBytes());
		}
	}

	public void outputStringLn(String text) {
		try {
			Wrapper.outputStringLn(text.getBytes("GBK"));
		} catch (UnsupportedEncodingException e) {
			Wrapper.outputStringLn(text.getBytes());
		}
	}

	public boolean printBarcode(int x1, String x2) {
		// Uses the platform default encoding here, unlike the GBK text output methods.
		return Wrapper.printBarcode(x1, x2.getBytes());
	}

	public boolean printImage(String x1) {
		return Wrapper.printImage(x1.getBytes());
	}

	public void printQRcode(String x1) {
		Wrapper.printQRcode(x1.getBytes());
	}

	public int read(byte[] sz) {
		// A null or empty buffer returns 0 without calling Wrapper.
		return ((sz == null)||(sz.length == 0)) ? 0 : Wrapper.readPrinter(sz);
	}

	public void resetFont() {
		Wrapper.resetFont();
	}

	public void setupSerial(int x1) {
		Wrapper.setupSerial(x1);
	}

	public boolean write(byte[] x1) {
		return Wrapper.writePrinter(x1);
	}
}
