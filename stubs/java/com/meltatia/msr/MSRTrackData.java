package com.meltatia.msr;

/**
 * Stand-in for the POS terminal SDK's magnetic track data interface.
 */
public interface MSRTrackData {
    byte[] getTrackData(int index);

    int getTrackError(int index);
}
