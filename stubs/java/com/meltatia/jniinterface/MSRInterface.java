package com.meltatia.jniinterface;

/**
 * Stand-in for the POS terminal SDK's JNI wrapper of the magnetic stripe reader: the number of
 * tracks it reads (tracks 1 to 3).
 */
public class MSRInterface {
    public static final int TRACK_COUNT = 3;
}
