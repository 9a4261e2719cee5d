/*
 * Inflates or attaches the layout_added_lands layout and holds typed references to its five
 * required children under a LinearLayout root: four text views and one ExpandableHeightListView.
 * Both inflate overloads lead into bind. Bind looks up each child by id in a fixed order. It then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. Callers read the public final fields and getRoot after creation, and nothing
 * reassigns them.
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

import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;

public final class LayoutAddedLandsBinding implements ViewBinding {
    /**
     * Root of the inflated layout. Its type is forced by the cast in bind, so a root of any other
     * class fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView Totalarea;

    @NonNull
    public final TextView dtlsLands;

    @NonNull
    public final TextView khasraNum;

    @NonNull
    public final ExpandableHeightListView lVDetailsOfLandEntered;

    @NonNull
    public final TextView sDistrctVillage;

    /**
     * Private, so bind is the only caller, and an instance exists only after every field's view
     * was found.
     */
    private LayoutAddedLandsBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView Totalarea,
                                    @NonNull TextView dtlsLands,
                                    @NonNull TextView khasraNum,
                                    @NonNull ExpandableHeightListView lVDetailsOfLandEntered,
                                    @NonNull TextView sDistrctVillage) {
        this.rootView = rootView;
        this.Totalarea = Totalarea;
        this.dtlsLands = dtlsLands;
        this.khasraNum = khasraNum;
        this.lVDetailsOfLandEntered = lVDetailsOfLandEntered;
        this.sDistrctVillage = sDistrctVillage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddedLandsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root's layout params are not resolved against
        // any container and the caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddedLandsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed false even when attaching, because true would make inflate return
        // the parent instead of the new root. Parent only supplies layout params here, and the
        // explicit addView below does the attaching. attachToParent true with a null parent fails
        // at parent.addView.
        View root = inflater.inflate(R.layout.layout_added_lands, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddedLandsBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.Totalarea;
            TextView Totalarea = ViewBindings.findChildViewById(rootView, id);
            if (Totalarea == null) {
                break missingId;
            }

            id = R.id.dtls_lands;
            TextView dtlsLands = ViewBindings.findChildViewById(rootView, id);
            if (dtlsLands == null) {
                break missingId;
            }

            id = R.id.khasraNum;
            TextView khasraNum = ViewBindings.findChildViewById(rootView, id);
            if (khasraNum == null) {
                break missingId;
            }

            id = R.id.lV_detailsOfLandEntered;
            ExpandableHeightListView lVDetailsOfLandEntered = ViewBindings.findChildViewById(rootView, id);
            if (lVDetailsOfLandEntered == null) {
                break missingId;
            }

            id = R.id.sDistrctVillage;
            TextView sDistrctVillage = ViewBindings.findChildViewById(rootView, id);
            if (sDistrctVillage == null) {
                break missingId;
            }

            return new LayoutAddedLandsBinding((LinearLayout) rootView, Totalarea, dtlsLands,
                    khasraNum, lVDetailsOfLandEntered, sDistrctVillage);
        }
        // getResourceName turns the int id saved at the failed step back into its resource name.
        // For example, if dtlsLands is missing, id is still R.id.dtls_lands and the message ends
        // with that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
