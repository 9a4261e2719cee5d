package com.bellevan.library.smartpos.bean;

import java.io.Serializable;

/**
 * Stand-in for the POS SDK's CDiscoverBean, a Discover kernel entry. The SDK files here only keep it in a map that
 * they serialize, so it is serializable and holds nothing they read.
 */
public class CDiscoverBean implements Serializable {
}
