/*
 * Inflates layout_eligibility_row and binds its two text views, tvFertilizerName and
 * tvFertilizerQty, under a LinearLayout root. Both inflate overloads end in bind. Bind finds the
 * views by id in that order and either returns a filled binding or throws, naming the first one
 * absent.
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

public final class LayoutEligibilityRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFertilizerName;

    @NonNull
    public final TextView tvFertilizerQty;

    /**
     * Private, so only bind constructs it, after both lookups succeeded.
     */
    private LayoutEligibilityRowBinding(@NonNull LinearLayout rootView,
                                        @NonNull TextView tvFertilizerName,
                                        @NonNull TextView tvFertilizerQty) {
        this.rootView = rootView;
        this.tvFertilizerName = tvFertilizerName;
        this.tvFertilizerQty = tvFertilizerQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEligibilityRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEligibilityRowBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated row, which bind needs. attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_eligibility_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEligibilityRowBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tvFertilizerName;
            TextView tvFertilizerName = ViewBindings.findChildViewById(rootView, id);
            if (tvFertilizerName == null) {
                break missingId;
            }

            id = R.id.tvFertilizerQty;
            TextView tvFertilizerQty = ViewBindings.findChildViewById(rootView, id);
            if (tvFertilizerQty == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a missing child is reported
            // ahead of a wrong root type.
            return new LayoutEligibilityRowBinding((LinearLayout) rootView, tvFertilizerName,
                    tvFertilizerQty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked exception carrying the resource name. For example, a layout without
        // tvFertilizerQty yields a message ending in that entry's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
