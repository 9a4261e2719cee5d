/*
 * Wraps one Pos object and forwards each call to it unchanged, with the same arguments in the same
 * order, and returns its result as is. No checks, retries or state of its own sit in between, so
 * behaviour on bad or empty input is whatever Pos does. Set hands an IO channel to the wrapped
 * Pos, and GetIOIsOpened reads that channel back through Pos.GetIO, so Set is meant to come before
 * the other calls. Each Posx creates its own Pos at construction, separate from the static one
 * PrinterAPI keeps.
 */
package com.rentevan.mTerminal100.printer;

import android.graphics.Bitmap;

import com.lvrenyang.io.Pos;
import com.lvrenyang.io.base.IO;

public class Posx {
    /**
     * Created with the wrapper and never replaced, so every method below talks to the same Pos and
     * the same channel.
     */
    private Pos mPos = new Pos();

    public Posx() {
    }

    /**
     * The channel given here is the one GetIOIsOpened later reads back through GetIO of this same
     * Pos.
     */
    public void Set(IO io) {
        this.mPos.Set(io);
    }

    /**
     * Chains GetIO and IsOpened with no check between them, so it relies on Set having supplied a
     * channel first.
     */
    public boolean GetIOIsOpened() {
        return this.mPos.GetIO().IsOpened();
    }

    /**
     * Arguments go through in the order width, mode, alignment. PrinterAPI.PrintImageBitmap takes
     * them as width, alignment, bitmap, mode, so match callers by name and not by position.
     */
    public boolean POS_PrintPicture(Bitmap bitmap, int nWidth, int nMode, int nAlignment) {
        return this.mPos.POS_PrintPicture(bitmap, nWidth, nMode, nAlignment);
    }

    public boolean POS_S_TextOut(String pszString, int nOrgx, int nWidthTimes, int nHeightTimes, int nFont, int nFontStyle) {
        return this.mPos.POS_S_TextOut(pszString, nOrgx, nWidthTimes, nHeightTimes, nFont, nFontStyle);
    }

    /**
     * Same arguments as POS_S_TextOut in the same order, with the code page added last.
     */
    public boolean POS_TextOut(String pszString, int nOrgx, int nWidthTimes, int nHeightTimes, int nFont, int nFontStyle, int nCodePage) {
        return this.mPos.POS_TextOut(pszString, nOrgx, nWidthTimes, nHeightTimes, nFont, nFontStyle, nCodePage);
    }

    public boolean POS_FeedLine() {
        return this.mPos.POS_FeedLine();
    }

    public boolean POS_S_Align(int nAlign) {
        return this.mPos.POS_S_Align(nAlign);
    }

    public boolean POS_SetLineHeight(int nHeight) {
        return this.mPos.POS_SetLineHeight(nHeight);
    }

    public boolean POS_S_SetBarcode(String pszInfo, int nOrgx, int nType, int nWidthX, int nHeight, int nHriFontType, int nHriFontPosition) {
        return this.mPos.POS_S_SetBarcode(pszInfo, nOrgx, nType, nWidthX, nHeight, nHriFontType, nHriFontPosition);
    }

    public boolean POS_S_SetQRcode(String pszContent, int nVersion, int nErrorCorrectionLevel, int nWidthX) {
        return this.mPos.POS_S_SetQRcode(pszContent, nVersion, nErrorCorrectionLevel, nWidthX);
    }

    /**
     * Takes two groups of settings, the v-prefixed group first and then the h-prefixed group; only
     * the second group carries a column value.
     */
    public boolean POS_DoubleQRCode(String vContent, int vSize, int vErrorLevel, int vRow, String hContent, int hSize, int hErrorLevel, int hRow, int hCol) {
        return this.mPos.POS_DoubleQRCode(vContent, vSize, vErrorLevel, vRow, hContent, hSize, hErrorLevel, hRow, hCol);
    }

    public boolean POS_EPSON_SetQRCode(String pszInfo, int nVersion, int nErrorCorrectionLevel) {
        return this.mPos.POS_EPSON_SetQRCode(pszInfo, nVersion, nErrorCorrectionLevel);
    }

    public boolean POS_Reset() {
        return this.mPos.POS_Reset();
    }

    public boolean POS_SetMotionUnit(int nHorizontalMU, int nVerticalMU) {
        return this.mPos.POS_SetMotionUnit(nHorizontalMU, nVerticalMU);
    }

    public boolean POS_SetRightSpacing(int nSpacing) {
        return this.mPos.POS_SetRightSpacing(nSpacing);
    }

    public boolean POS_S_SetAreaWidth(int nWidth) {
        return this.mPos.POS_S_SetAreaWidth(nWidth);
    }

    public boolean POS_SetDoubleByteMode() {
        return this.mPos.POS_SetDoubleByteMode();
    }

    public boolean POS_SetSingleByteMode() {
        return this.mPos.POS_SetSingleByteMode();
    }

    public boolean POS_SetDoubleByteEncoding(int nEncoding) {
        return this.mPos.POS_SetDoubleByteEncoding(nEncoding);
    }

    public boolean POS_CutPaper() {
        return this.mPos.POS_CutPaper();
    }

    public boolean POS_Beep(int nTimes, int nTimeMS) {
        return this.mPos.POS_Beep(nTimes, nTimeMS);
    }

    public boolean POS_KickDrawer(int m, int t1) {
        return this.mPos.POS_KickDrawer(m, t1);
    }

    public boolean POS_SetPrintSpeed(int to) {
        return this.mPos.POS_SetPrintSpeed(to);
    }

    /**
     * The buffer is filled by the wrapped Pos; the boolean result is what PrinterAPI tests before
     * printing.
     */
    public boolean POS_QueryStatus(byte stateBuffer[], int timeoutSeconds, int count) {
        return this.mPos.POS_QueryStatus(stateBuffer, timeoutSeconds, count);
    }

    /**
     * Unlike POS_QueryStatus, this one takes the buffer size explicitly and names its timeout in
     * milliseconds.
     */
    public boolean POS_RTQueryStatus(byte[] pszStatus, int nSize, int dwMilliseconds, int nTimes) {
        return this.mPos.POS_RTQueryStatus(pszStatus, nSize, dwMilliseconds, nTimes);
    }

    /**
     * Returns an int, not a boolean like the other wrappers, passed back unchanged.
     */
    public int POS_TicketSucceed(int dwIndex, int dwTimeout) {
        return this.mPos.POS_TicketSucceed(dwIndex, dwTimeout);
    }
}
