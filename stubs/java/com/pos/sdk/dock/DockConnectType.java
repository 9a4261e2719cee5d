package com.pos.sdk.dock;

/**
 * Stand-in for the POS terminal SDK's dock connection type (no constant is used here).
 */
public enum DockConnectType {
}
