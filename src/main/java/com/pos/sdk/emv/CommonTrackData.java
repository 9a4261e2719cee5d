/*
 * Pulls a card number and a four-byte expiry out of raw magnetic-stripe track bytes carried in a
 * Bundle. The constructor stores all three tracks and parses track 2 first. While either result is
 * still null it falls back to track 3 and then track 1, and each later parser overwrites mCardNo
 * whenever it finds its separator. Track 3 never yields an expiry, so data with only track 3 ends
 * with mExpire null.
 */
package com.pos.sdk.emv;

import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;

public class CommonTrackData {
    private static final String TAG = "CommonTrackData";
    private byte[] mTrack1;
    private byte[] mTrack2;
    private byte[] mTrack3;
    private byte[] mCardNo;
    private byte[] mExpire;

    public CommonTrackData(Bundle bundle) {
        mTrack1 = bundle.getByteArray("RESULT_MAG_FIRST_TRACK");
        mTrack2 = bundle.getByteArray("RESULT_MAG_SECOND_TRACK");
        mTrack3 = bundle.getByteArray("RESULT_MAG_THIRD_TRACK");

        setCardInfoFromTrack2();
        // If track 2 gave a card number but was too short for an expiry, track 3 and track 1 still
        // run and may replace that card number.
        if (mCardNo == null || mExpire == null) {
            setCardInfoFromTrack3();
        }
        if (mCardNo == null || mExpire == null) {
            setCardInfoFromTrack1();
        }
    }

    private void setCardInfoFromTrack1() {
        if (mTrack1 == null || mTrack1.length == 0) {
            Log.e(TAG,"setCardInfoFromTrack1: track1 is null");
            return;
        }

        int len = mTrack1.length;
        int cardNoEndIndex = 0;

        //get card no
        //parser one, find the first '^' index
        for (int i = 0; i < len; i++) {
            if (mTrack1[i] == '^') {
                cardNoEndIndex = i;
                break;
            }
        }

        //parser two, find the second '^' index.
        if (cardNoEndIndex == 0) {
            // Zero means either that no '^' was found or that it is the first byte; both cases
            // leave both fields as they were.
            return;
        }

        // The first byte is skipped. For "B1234^AB^5678" the first '^' is at index 5, so the card
        // number is bytes 1..4, "1234".
        mCardNo = Arrays.copyOfRange(mTrack1, 1, cardNoEndIndex);
        int expireStartIndex = 0;
        for (int i = cardNoEndIndex + 1; i < len; i++) {
            if (mTrack1[i] == '^') {
                expireStartIndex = i;
                break;
            }
        }

        // Continuing that example, the second '^' is at index 8.
        if (expireStartIndex == 0) {
            return;
        }

        // Four bytes must follow the second '^'. In the example that needs a length of at least
        // 13, and bytes 9..12 give "5678".
        if (mTrack1.length >= expireStartIndex + 5) {
            mExpire = Arrays.copyOfRange(mTrack1, expireStartIndex + 1, expireStartIndex + 5);
        }
    }

    private void setCardInfoFromTrack2() {
        if(mTrack2 == null || mTrack2.length == 0) {
            Log.e(TAG,"getCardNoFromTrack2: track2 is null");
            return;
        }


        int len = mTrack2.length;
        int cardNoEndIndex = 0;
        for(int i = 0; i < len; i ++) {
            // Either '=' or 'D' ends the card number. "1234=5678" gives the card number "1234"
            // and, since the length 9 is at least 4 + 5, the expiry "5678".
            if(mTrack2[i] == '=' || mTrack2[i] == 'D') {
                cardNoEndIndex = i;
                break;
            }
        }

        // A separator at index 0 counts the same as none found, so nothing is set.
        if(cardNoEndIndex == 0) {
            return ;
        }

        mCardNo = Arrays.copyOfRange(mTrack2, 0, cardNoEndIndex);
        if (mTrack2.length >= cardNoEndIndex + 5) {
            mExpire = Arrays.copyOfRange(mTrack2, cardNoEndIndex + 1, cardNoEndIndex + 5);
        }
    }

    private void setCardInfoFromTrack3() {
        if(mTrack3 == null || mTrack3.length == 0) {
            Log.e(TAG,"setCardInfoFromTrack3: track3 is null");
            return;
        }

        int len = mTrack3.length;
        int cardNoEndIndex = 0;
        for(int i = 0; i < len; i ++) {
            if(mTrack3[i] == '=') {
                cardNoEndIndex = i;
                break;
            }
        }

        if(cardNoEndIndex == 0) {
            return ;
        }

        // Two leading bytes are skipped before the card number, and no expiry is taken from this
        // track.
        mCardNo = Arrays.copyOfRange(mTrack3, 2, cardNoEndIndex);
    }

    public byte[] getCardNo(){
        return this.mCardNo;
    }

    public byte[] getExpire(){
        return this.mExpire;
    }

    public byte[] getTrack1(){
        return this.mTrack1;
    }

    public byte[] getTrack2(){
        return this.mTrack2;
    }

    public byte[] getTrack3(){
        return this.mTrack3;
    }
}
