package com.meltatia;

/**
 * Stand-in for the POS terminal SDK's DeviceSpec API interface (no member is used here).
 */
public interface DeviceSpec {
}
