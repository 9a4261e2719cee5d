/*
 * Calls a device rooted when the build tags contain "test-keys" or a file named "su" exists in any
 * of the listed directories. The two checks are joined with a short-circuit or, so the file probes
 * run only when the tags do not match.
 */
package com.renratra.device_abstraction_layer.rootbeer;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Root detection: a build signed with test keys, or an "su" binary on one of the usual paths.
 */
public class RootBeer {

    private static final String[] SU_PATHS = {
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
            "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/",
            "/system/usr/we-need-root/", "/system/xbin/", "/cache/", "/data/", "/dev/"
    };

    private final Context mContext;

    public RootBeer(Context context) {
        mContext = context;
    }

    public boolean isRootedWithoutBusyBoxCheck() {
        return detectTestKeys() || checkForSuBinary();
    }

    private boolean detectTestKeys() {
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

    private boolean checkForSuBinary() {
        for (String path : SU_PATHS) {
            // new File(path, "su") joins the directory and the name, so "/system/xbin/" is probed
            // as "/system/xbin/su".
            if (new File(path, "su").exists()) return true;
        }
        return false;
    }
}
