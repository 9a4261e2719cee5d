/*
 * Holds the integer and string constants of the fingerprint API as public static fields, grouped
 * as levels, LFD levels, finger positions, data formats, compression algorithms and LED settings.
 * The class also implements Parcelable, but an instance carries no state: the parcel constructor
 * reads nothing and writeToParcel writes nothing. A parcelled instance therefore transfers no
 * data, and the constants themselves never travel through a parcel.
 */
package com.pos.sdk.fingerprint;

import android.os.Parcel;
import android.os.Parcelable;

public class FingerPrintConstants implements Parcelable {
    /**
     * The Level values run 1 to 5, while the LFDLevel group below runs 0 to 5 with OFF at 0, so
     * the same number can mean a different setting depending on which group a caller draws from.
     */
    public static int Level1 = 1;
    public static int Level2 = 2;
    public static int Level3 = 3;
    public static int Level4 = 4;
    public static int Level5 = 5;
    /**
     * Each tag string's value is exactly its field name, so a key written by its literal text
     * matches the constant.
     */
    public static String TAG_FINGER_PRINT_CAPTURE_RESULT_QUALITY = "TAG_FINGER_PRINT_CAPTURE_RESULT_QUALITY";
    public static String TAG_FINGER_PRINT_CAPTURE_IMAGE_WIDTH = "TAG_FINGER_PRINT_CAPTURE_IMAGE_WIDTH";
    public static String TAG_FINGER_PRINT_CAPTURE_IMAGE_HEIGHT = "TAG_FINGER_PRINT_CAPTURE_IMAGE_HEIGHT";
    public static String TAG_FINGER_PRINT_CAPTURE_IMAGE_RESOLUTION = "TAG_FINGER_PRINT_CAPTURE_IMAGE_RESOLUTION";
    public static String TAG_FINGER_PRINT_CAPTURE_LFD_LEVEL = "TAG_FINGER_PRINT_CAPTURE_LFD_LEVEL";
    public static String TAG_FINGER_PRINT_CAPTURE_RESULT_LFD = "TAG_FINGER_PRINT_CAPTURE_RESULT_LFD";
    public static String TAG_FINGER_PRINT_CAPTURE_RESULT_FEATURE = "TAG_FINGER_PRINT_CAPTURE_RESULT_FEATURE";
    public static String TAG_FINGER_PRINT_CAPTURE_RESULT = "TAG_FINGER_PRINT_CAPTURE_RESULT";
    public static String TAG_FINGER_PRINT_ACTION_TYPE = "TAG_FINGER_PRINT_ACTION_TYPE";
    public static String TAG_FINGER_PRINT_RESULT = "TAG_FINGER_PRINT_RESULT";
    public static String TAG_FINGER_PRINT_CAPTURE_FINGER_POSITION = "TAG_FINGER_PRINT_CAPTURE_FINGER_POSITION";
    public static String TAG_FINGER_PRINT_FAILURE_CODE = "TAG_FINGER_PRINT_FAILURE_CODE";
    public static String TAG_FINGER_PRINT_FAILURE_MESSAGE = "TAG_FINGER_PRINT_FAILURE_MESSAGE";

    public static int LFDLevel_OFF = 0;
    public static int LFDLevel_EXTRA_LOW = 1;
    public static int LFDLevel_LOW = 2;
    public static int LFDLevel_MEDIUM = 3;
    public static int LFDLevel_HIGH = 4;
    public static int LFDLevel_ULTRA_HIGH = 5;
    /**
     * CREATOR rebuilds an instance through the protected parcel constructor, which consumes no
     * bytes and so matches writeToParcel writing none; any state added later has to be written and
     * read in the same order in both places.
     */
    public static final Creator<FingerPrintConstants> CREATOR = new Creator<FingerPrintConstants>() {
        @Override
        public FingerPrintConstants createFromParcel(Parcel in) {
            return new FingerPrintConstants(in);
        }

        @Override
        public FingerPrintConstants[] newArray(int size) {
            return new FingerPrintConstants[size];
        }
    };
    /**
     * Finger positions number the left hand 1 to 5 from thumb to little finger and the right hand
     * 6 to 10 in the same order, with 0 for an unknown finger; for example the right index finger
     * is 5 + 2 = 7.
     */
    public static int FINGER_UNKNOWN = 0;
    public static int FINGER_LEFT_THUMB = 1;
    public static int FINGER_LEFT_INDEX = 2;
    public static int FINGER_LEFT_MIDDLE = 3;
    public static int FINGER_LEFT_RING = 4;
    public static int FINGER_LEFT_LITTLE = 5;
    public static int FINGER_RIGHT_THUMB = 6;
    public static int FINGER_RIGHT_INDEX = 7;
    public static int FINGER_RIGHT_MIDDLE = 8;
    public static int FINGER_RIGHT_RING = 9;
    public static int FINGER_RIGHT_LITTLE = 10;
    /**
     * The data format codes start at 80, so they never collide with the smaller codes used by
     * every other group here.
     */
    public static int RAW = 80;
    public static int ISO = 81;
    public static int ANSI = 82;
    public static int WSQ = 83;
    public static int BMP = 84;
    public static int COM_ALGO_UNCOMPRESSED = 0;
    public static int COM_ALGO_BIT_PACKED = 1;
    public static int COM_ALGO_WSQ = 2;
    public static int COM_ALGO_JPEG = 3;
    public static int COM_ALGO_JPEG2000 = 4;
    public static int COM_ALGO_PNG = 5;
    /**
     * LED_OPERATE and LED_COLOR both use only 0 and 1, so a value alone doesn't say which group it
     * belongs to; its meaning comes from the parameter it is passed in.
     */
    public static int LED_OPERATE_OFF = 0;
    public static int LED_OPERATE_ON = 1;
    public static int LED_COLOR_RED = 0;
    public static int LED_COLOR_GREEN = 1;

    protected FingerPrintConstants(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
