/*
 * Inflates layout_crop_row, a LinearLayout row with two text views, and exposes those views
 * through final fields. Creation always goes through bind, which looks up both ids and throws with
 * the missing id's name if either is absent.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class LayoutCropRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCropLandRow;

    @NonNull
    public final TextView tvCropNameRow;

    /**
     * Private, so an instance implies bind found both text views.
     */
    private LayoutCropRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCropLandRow,
                                 @NonNull TextView tvCropNameRow) {
        this.rootView = rootView;
        this.tvCropLandRow = tvCropLandRow;
        this.tvCropNameRow = tvCropNameRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCropRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCropRowBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflate returning the row itself rather than the parent.
        // Attaching is then done with addView when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_crop_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCropRowBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tvCropLandRow;
            TextView tvCropLandRow = ViewBindings.findChildViewById(rootView, id);
            if (tvCropLandRow == null) {
                break missingId;
            }

            // Reached only when tvCropLandRow was found. If this one is missing, id now names
            // tvCropNameRow for the message.
            id = R.id.tvCropNameRow;
            TextView tvCropNameRow = ViewBindings.findChildViewById(rootView, id);
            if (tvCropNameRow == null) {
                break missingId;
            }

            return new LayoutCropRowBinding((LinearLayout) rootView, tvCropLandRow, tvCropNameRow);
        }
        // The id left from the failed step is converted to its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
