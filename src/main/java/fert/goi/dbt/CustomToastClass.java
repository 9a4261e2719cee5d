/*
 * Shows a message as a long, vertically centred toast whose view is inflated from custom_toast.
 */
package fert.goi.dbt;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast drawn with the custom_toast layout.
 */
public class CustomToastClass {

    public static void mCustomToastMessage(Context context, String message) {
        // The null parent means the layout's root layout parameters are not applied.
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        TextView text = layout.findViewById(R.id.custom_toast_message);
        text.setText(message);
        // The toast is built on the application context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
