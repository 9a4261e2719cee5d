package fert.goi.dbt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

/**
 * Shows a dialog only while the activity that owns it is still alive, and dismisses it without
 * failing when its window is already gone, so a reply arriving after the screen was closed does
 * not crash the app.
 */
public class SafeUi {

    private static boolean ownerGone(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isFinishing() || activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }

    public static void show(Dialog dialog) {
        if (dialog == null || ownerGone(dialog)) {
            return;
        }
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException ignored) {
        }
    }
}
