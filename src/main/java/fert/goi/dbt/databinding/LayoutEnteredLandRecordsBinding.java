/*
 * Inflates layout_entered_land_records and keeps references to twelve text views inside a
 * LinearLayout root: six tv_ and six txt_ ids, each ending in 55. Callers get an instance only
 * through inflate or bind. Bind checks the twelve ids one by one in field order, stops at the
 * first missing view and throws naming it, so a returned binding always has every field set. The
 * fields are final, so the instance does not change after bind returns.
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

public final class LayoutEnteredLandRecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The tv_ fields come first in both the field list and the lookup order in bind, and the txt_
     * group follows.
     */
    @NonNull
    public final TextView tvDistrict55;

    @NonNull
    public final TextView tvKhasraNum55;

    @NonNull
    public final TextView tvPlotId55;

    @NonNull
    public final TextView tvSubdistrict55;

    @NonNull
    public final TextView tvTotalArea55;

    @NonNull
    public final TextView tvVillage55;

    /**
     * Start of the txt_ group. These six are checked only after all six tv_ views were found.
     */
    @NonNull
    public final TextView txtDistrict55;

    @NonNull
    public final TextView txtKhasraNum55;

    @NonNull
    public final TextView txtPlotId55;

    @NonNull
    public final TextView txtSubdistrict55;

    @NonNull
    public final TextView txtTotalArea55;

    @NonNull
    public final TextView txtVillage55;

    /**
     * Private, with twelve view parameters passed by position. Every parameter is a TextView, so
     * bind's call must keep this exact order; a swap would still compile.
     */
    private LayoutEnteredLandRecordsBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView tvDistrict55,
                                            @NonNull TextView tvKhasraNum55,
                                            @NonNull TextView tvPlotId55,
                                            @NonNull TextView tvSubdistrict55,
                                            @NonNull TextView tvTotalArea55,
                                            @NonNull TextView tvVillage55,
                                            @NonNull TextView txtDistrict55,
                                            @NonNull TextView txtKhasraNum55,
                                            @NonNull TextView txtPlotId55,
                                            @NonNull TextView txtSubdistrict55,
                                            @NonNull TextView txtTotalArea55,
                                            @NonNull TextView txtVillage55) {
        this.rootView = rootView;
        this.tvDistrict55 = tvDistrict55;
        this.tvKhasraNum55 = tvKhasraNum55;
        this.tvPlotId55 = tvPlotId55;
        this.tvSubdistrict55 = tvSubdistrict55;
        this.tvTotalArea55 = tvTotalArea55;
        this.tvVillage55 = tvVillage55;
        this.txtDistrict55 = txtDistrict55;
        this.txtKhasraNum55 = txtKhasraNum55;
        this.txtPlotId55 = txtPlotId55;
        this.txtSubdistrict55 = txtSubdistrict55;
        this.txtTotalArea55 = txtTotalArea55;
        this.txtVillage55 = txtVillage55;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEnteredLandRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attaching off, so nothing is added to any view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEnteredLandRecordsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root, not the parent. When
        // attachToParent is true the root is added explicitly, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_entered_land_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEnteredLandRecordsBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        // Each step overwrites id before its lookup, so on exit id names the view that was just
        // not found.
        missingId: {
            id = R.id.tv_district55;
            TextView tvDistrict55 = ViewBindings.findChildViewById(rootView, id);
            if (tvDistrict55 == null) {
                break missingId;
            }

            id = R.id.tv_khasraNum55;
            TextView tvKhasraNum55 = ViewBindings.findChildViewById(rootView, id);
            if (tvKhasraNum55 == null) {
                break missingId;
            }

            id = R.id.tv_plotId55;
            TextView tvPlotId55 = ViewBindings.findChildViewById(rootView, id);
            if (tvPlotId55 == null) {
                break missingId;
            }

            id = R.id.tv_subdistrict55;
            TextView tvSubdistrict55 = ViewBindings.findChildViewById(rootView, id);
            if (tvSubdistrict55 == null) {
                break missingId;
            }

            id = R.id.tv_total_area55;
            TextView tvTotalArea55 = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalArea55 == null) {
                break missingId;
            }

            id = R.id.tv_village55;
            TextView tvVillage55 = ViewBindings.findChildViewById(rootView, id);
            if (tvVillage55 == null) {
                break missingId;
            }

            // All six tv_ views exist by this point, so a failure from here on names one of the
            // txt_ ids.
            id = R.id.txt_district55;
            TextView txtDistrict55 = ViewBindings.findChildViewById(rootView, id);
            if (txtDistrict55 == null) {
                break missingId;
            }

            id = R.id.txt_khasraNum55;
            TextView txtKhasraNum55 = ViewBindings.findChildViewById(rootView, id);
            if (txtKhasraNum55 == null) {
                break missingId;
            }

            id = R.id.txt_plotId55;
            TextView txtPlotId55 = ViewBindings.findChildViewById(rootView, id);
            if (txtPlotId55 == null) {
                break missingId;
            }

            id = R.id.txt_subdistrict55;
            TextView txtSubdistrict55 = ViewBindings.findChildViewById(rootView, id);
            if (txtSubdistrict55 == null) {
                break missingId;
            }

            id = R.id.txt_total_area55;
            TextView txtTotalArea55 = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalArea55 == null) {
                break missingId;
            }

            // Last check: reaching it means eleven views were found, yet a null here still
            // discards them all and throws.
            id = R.id.txt_village55;
            TextView txtVillage55 = ViewBindings.findChildViewById(rootView, id);
            if (txtVillage55 == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. Swapping any two
            // TextViews here would bind a field to the wrong view with no error.
            return new LayoutEnteredLandRecordsBinding((LinearLayout) rootView, tvDistrict55,
                    tvKhasraNum55, tvPlotId55, tvSubdistrict55, tvTotalArea55, tvVillage55,
                    txtDistrict55, txtKhasraNum55, txtPlotId55, txtSubdistrict55, txtTotalArea55,
                    txtVillage55);
        }
        // For example, a layout lacking txt_plotId55 reaches here with id equal to
        // R.id.txt_plotId55, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so bind never returns null, matching its @NonNull
        // annotation.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
