/*
 * Applies the Amble-Regular font from assets to each instance built by code or from layout XML.
 * The typeface is loaded once and cached in a static field that all instances share.
 */
package fert.goi.dbt.CustomFontStyle;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView drawn in the app font (assets/Amble-Regular.ttf).
 */
public class CustomTextView extends AppCompatTextView {

    private static Typeface typeface;

    public CustomTextView(Context context) {
        super(context);
        init(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (typeface == null) {
            // The application context's assets are used, so the cached typeface keeps no reference
            // to the activity that first created it.
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "Amble-Regular.ttf");
        }
        setTypeface(typeface);
    }
}
