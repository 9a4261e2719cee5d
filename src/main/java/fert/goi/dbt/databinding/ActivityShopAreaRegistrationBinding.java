/*
 * Wraps the nine views of the activity_shop_area_registration layout (two buttons, a nested
 * LinearLayout and six text views) behind typed final fields. Both inflate methods build the tree
 * from that layout and pass its root to bind, which looks up each id and either returns a binding
 * built through the private constructor or throws, naming the first missing id.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

/**
 * Exposes the root through getRoot for code that only knows the ViewBinding interface; no field
 * changes after construction.
 */
public final class ActivityShopAreaRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonFetchLocation111;

  @NonNull
  public final AppCompatButton buttonSaveLocation111;

  @NonNull
  public final LinearLayout llSaveLocation12;

  @NonNull
  public final TextView tvLabelLat;

  @NonNull
  public final TextView tvLabelLon;

  @NonNull
  public final TextView tvPleaseGoTo;

  @NonNull
  public final TextView tvShopAreaRegis12;

  @NonNull
  public final TextView txtViewLatitude12;

  @NonNull
  public final TextView txtViewLongitude12;

  /**
   * Private, so every instance comes from bind after all nine lookups succeed; neighbouring
   * parameters of the same type, such as the six TextViews, must keep the order used in bind,
   * since swapping them still compiles.
   */
  private ActivityShopAreaRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonFetchLocation111,
      @NonNull AppCompatButton buttonSaveLocation111, @NonNull LinearLayout llSaveLocation12,
      @NonNull TextView tvLabelLat, @NonNull TextView tvLabelLon, @NonNull TextView tvPleaseGoTo,
      @NonNull TextView tvShopAreaRegis12, @NonNull TextView txtViewLatitude12,
      @NonNull TextView txtViewLongitude12) {
    this.rootView = rootView;
    this.buttonFetchLocation111 = buttonFetchLocation111;
    this.buttonSaveLocation111 = buttonSaveLocation111;
    this.llSaveLocation12 = llSaveLocation12;
    this.tvLabelLat = tvLabelLat;
    this.tvLabelLon = tvLabelLon;
    this.tvPleaseGoTo = tvPleaseGoTo;
    this.tvShopAreaRegis12 = tvShopAreaRegis12;
    this.txtViewLatitude12 = txtViewLatitude12;
    this.txtViewLongitude12 = txtViewLongitude12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopAreaRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopAreaRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; the parent only lends layout parameters, and addView below
    // attaches only when asked, which needs a non-null parent or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_shop_area_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopAreaRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order, and the first id that findChildViewById returns null for
    // ends the block with id still set to it; for instance, if tv_label_lon and
    // txt_view_latitude12 were both missing, the error would name only tv_label_lon.
    missingId: {
      id = R.id.button_fetch_location111;
      AppCompatButton buttonFetchLocation111 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFetchLocation111 == null) {
        break missingId;
      }

      id = R.id.button_save_location111;
      AppCompatButton buttonSaveLocation111 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveLocation111 == null) {
        break missingId;
      }

      id = R.id.ll_save_location12;
      LinearLayout llSaveLocation12 = ViewBindings.findChildViewById(rootView, id);
      if (llSaveLocation12 == null) {
        break missingId;
      }

      id = R.id.tv_label_Lat;
      TextView tvLabelLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLat == null) {
        break missingId;
      }

      id = R.id.tv_label_lon;
      TextView tvLabelLon = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLon == null) {
        break missingId;
      }

      id = R.id.tv_PleaseGoTo;
      TextView tvPleaseGoTo = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseGoTo == null) {
        break missingId;
      }

      id = R.id.tv_shopAreaRegis12;
      TextView tvShopAreaRegis12 = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAreaRegis12 == null) {
        break missingId;
      }

      id = R.id.txt_view_latitude12;
      TextView txtViewLatitude12 = ViewBindings.findChildViewById(rootView, id);
      if (txtViewLatitude12 == null) {
        break missingId;
      }

      id = R.id.txt_view_longitude12;
      TextView txtViewLongitude12 = ViewBindings.findChildViewById(rootView, id);
      if (txtViewLongitude12 == null) {
        break missingId;
      }

      // Reached only when all nine views exist; rootView is cast to LinearLayout, which throws a
      // ClassCastException if the layout root has another type.
      return new ActivityShopAreaRegistrationBinding((LinearLayout) rootView,
          buttonFetchLocation111, buttonSaveLocation111, llSaveLocation12, tvLabelLat, tvLabelLon,
          tvPleaseGoTo, tvShopAreaRegis12, txtViewLatitude12, txtViewLongitude12);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
