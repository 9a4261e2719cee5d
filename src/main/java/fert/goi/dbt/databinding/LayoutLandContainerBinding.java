/*
 * Inflates layout_land_container and binds thirteen children under its LinearLayout root: one
 * nested LinearLayout and twelve text views. The inflate overloads lead to bind, which resolves
 * the children in field order and throws on the first missing one, naming it. Only after all
 * thirteen are found does bind cast the root and call the private constructor. Every field is
 * final, so a binding fixes the views found at bind time.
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

public final class LayoutLandContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout child distinct from the root. The view under R.id.layoutCropList must be a
     * LinearLayout, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutCropList;

    @NonNull
    public final TextView tvCropArea23;

    @NonNull
    public final TextView tvCropName23;

    @NonNull
    public final TextView tvDistrict11;

    @NonNull
    public final TextView tvKhasra23;

    @NonNull
    public final TextView tvSubDistrict23;

    @NonNull
    public final TextView tvTotalLandArea23;

    @NonNull
    public final TextView tvVillage23;

    /**
     * The four tvshow_ fields are looked up after the tv_ group and before txt_totalLand23,
     * matching this declaration order.
     */
    @NonNull
    public final TextView tvshowTvDistrict23;

    @NonNull
    public final TextView tvshowTvKhasra23;

    @NonNull
    public final TextView tvshowTvSubDistrict23;

    @NonNull
    public final TextView tvshowTvVillage23;

    @NonNull
    public final TextView txtTotalLand23;

    /**
     * Private. The twelve TextView parameters share one type, so the positional order in bind's
     * constructor call must match this list, or fields would silently hold the wrong views.
     */
    private LayoutLandContainerBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout layoutCropList,
                                       @NonNull TextView tvCropArea23,
                                       @NonNull TextView tvCropName23,
                                       @NonNull TextView tvDistrict11,
                                       @NonNull TextView tvKhasra23,
                                       @NonNull TextView tvSubDistrict23,
                                       @NonNull TextView tvTotalLandArea23,
                                       @NonNull TextView tvVillage23,
                                       @NonNull TextView tvshowTvDistrict23,
                                       @NonNull TextView tvshowTvKhasra23,
                                       @NonNull TextView tvshowTvSubDistrict23,
                                       @NonNull TextView tvshowTvVillage23,
                                       @NonNull TextView txtTotalLand23) {
        this.rootView = rootView;
        this.layoutCropList = layoutCropList;
        this.tvCropArea23 = tvCropArea23;
        this.tvCropName23 = tvCropName23;
        this.tvDistrict11 = tvDistrict11;
        this.tvKhasra23 = tvKhasra23;
        this.tvSubDistrict23 = tvSubDistrict23;
        this.tvTotalLandArea23 = tvTotalLandArea23;
        this.tvVillage23 = tvVillage23;
        this.tvshowTvDistrict23 = tvshowTvDistrict23;
        this.tvshowTvKhasra23 = tvshowTvKhasra23;
        this.tvshowTvSubDistrict23 = tvshowTvSubDistrict23;
        this.tvshowTvVillage23 = tvshowTvVillage23;
        this.txtTotalLand23 = txtTotalLand23;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLandContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's XML layout params are not applied against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLandContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // false here keeps inflate's return value the new root, since passing true would return
        // parent instead. attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_land_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLandContainerBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // The nested LinearLayout is checked first, so a layout missing it and other children
            // reports layoutCropList.
            id = R.id.layoutCropList;
            LinearLayout layoutCropList = ViewBindings.findChildViewById(rootView, id);
            if (layoutCropList == null) {
                break missingId;
            }

            id = R.id.tvCropArea23;
            TextView tvCropArea23 = ViewBindings.findChildViewById(rootView, id);
            if (tvCropArea23 == null) {
                break missingId;
            }

            id = R.id.tvCropName23;
            TextView tvCropName23 = ViewBindings.findChildViewById(rootView, id);
            if (tvCropName23 == null) {
                break missingId;
            }

            // Checks follow the field declarations. A null at this step means layoutCropList and
            // both crop text views were already found.
            id = R.id.tv_district11;
            TextView tvDistrict11 = ViewBindings.findChildViewById(rootView, id);
            if (tvDistrict11 == null) {
                break missingId;
            }

            id = R.id.tv_Khasra23;
            TextView tvKhasra23 = ViewBindings.findChildViewById(rootView, id);
            if (tvKhasra23 == null) {
                break missingId;
            }

            id = R.id.tv_SubDistrict23;
            TextView tvSubDistrict23 = ViewBindings.findChildViewById(rootView, id);
            if (tvSubDistrict23 == null) {
                break missingId;
            }

            id = R.id.tv_totalLandArea23;
            TextView tvTotalLandArea23 = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalLandArea23 == null) {
                break missingId;
            }

            id = R.id.tv_Village23;
            TextView tvVillage23 = ViewBindings.findChildViewById(rootView, id);
            if (tvVillage23 == null) {
                break missingId;
            }

            // From here the tvshow_ ids are checked, and eight children have been found when this
            // step is reached.
            id = R.id.tvshow_tvDistrict23;
            TextView tvshowTvDistrict23 = ViewBindings.findChildViewById(rootView, id);
            if (tvshowTvDistrict23 == null) {
                break missingId;
            }

            id = R.id.tvshow_tvKhasra23;
            TextView tvshowTvKhasra23 = ViewBindings.findChildViewById(rootView, id);
            if (tvshowTvKhasra23 == null) {
                break missingId;
            }

            id = R.id.tvshow_tvSubDistrict23;
            TextView tvshowTvSubDistrict23 = ViewBindings.findChildViewById(rootView, id);
            if (tvshowTvSubDistrict23 == null) {
                break missingId;
            }

            id = R.id.tvshow_tvVillage23;
            TextView tvshowTvVillage23 = ViewBindings.findChildViewById(rootView, id);
            if (tvshowTvVillage23 == null) {
                break missingId;
            }

            // Final lookup: twelve children are found by now, yet a null still ends in the
            // exception below and the instance is never built.
            id = R.id.txt_totalLand23;
            TextView txtTotalLand23 = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalLand23 == null) {
                break missingId;
            }

            // The cast happens only here, so a root that is not a LinearLayout is detected, as a
            // ClassCastException, only when every child exists.
            return new LayoutLandContainerBinding((LinearLayout) rootView, layoutCropList,
                    tvCropArea23, tvCropName23, tvDistrict11, tvKhasra23, tvSubDistrict23,
                    tvTotalLandArea23, tvVillage23, tvshowTvDistrict23, tvshowTvKhasra23,
                    tvshowTvSubDistrict23, tvshowTvVillage23, txtTotalLand23);
        }
        // For example, if tv_Village23 is absent, id holds R.id.tv_Village23 at exit and the
        // message ends with that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked and not caught here, so it reaches whatever called inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
