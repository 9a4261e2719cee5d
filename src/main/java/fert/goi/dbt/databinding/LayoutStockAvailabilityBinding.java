/*
 * Binds the layout_stock_availability layout, whose root is a LinearLayout, to seven descendants:
 * a Button, an ExpandableHeightListView and five TextViews. inflate creates the tree and delegates
 * to bind, which finds each ID in a fixed order and either returns a complete instance or throws
 * naming the first missing ID.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;

public final class LayoutStockAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttnClose;

  @NonNull
  public final TextView cmpnnyNm;

  /**
   * The element with this ID must be an ExpandableHeightListView in the layout; the result of
   * findChildViewById is cast on assignment, so a different view class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ExpandableHeightListView lVStockAvail;

  @NonNull
  public final TextView planttName;

  @NonNull
  public final TextView prodctName;

  @NonNull
  public final TextView quanttyMT;

  @NonNull
  public final TextView stckAvail;

  /**
   * Only bind calls this, after every view is found, so no field is ever null.
   */
  private LayoutStockAvailabilityBinding(@NonNull LinearLayout rootView, @NonNull Button buttnClose,
      @NonNull TextView cmpnnyNm, @NonNull ExpandableHeightListView lVStockAvail,
      @NonNull TextView planttName, @NonNull TextView prodctName, @NonNull TextView quanttyMT,
      @NonNull TextView stckAvail) {
    this.rootView = rootView;
    this.buttnClose = buttnClose;
    this.cmpnnyNm = cmpnnyNm;
    this.lVStockAvail = lVStockAvail;
    this.planttName = planttName;
    this.prodctName = prodctName;
    this.quanttyMT = quanttyMT;
    this.stckAvail = stckAvail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the new root rather than parent; attaching happens on the
    // next line when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_stock_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockAvailabilityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A successful pass returns from inside the block; a break leaves id at the failed lookup, so
    // if only planttName is missing, id is R.id.planttName and the first three lookups have
    // already succeeded.
    missingId: {
      id = R.id.buttn_Close;
      Button buttnClose = ViewBindings.findChildViewById(rootView, id);
      if (buttnClose == null) {
        break missingId;
      }

      id = R.id.cmpnny_nm;
      TextView cmpnnyNm = ViewBindings.findChildViewById(rootView, id);
      if (cmpnnyNm == null) {
        break missingId;
      }

      id = R.id.lV_stockAvail;
      ExpandableHeightListView lVStockAvail = ViewBindings.findChildViewById(rootView, id);
      if (lVStockAvail == null) {
        break missingId;
      }

      id = R.id.planttName;
      TextView planttName = ViewBindings.findChildViewById(rootView, id);
      if (planttName == null) {
        break missingId;
      }

      id = R.id.prodct_name;
      TextView prodctName = ViewBindings.findChildViewById(rootView, id);
      if (prodctName == null) {
        break missingId;
      }

      id = R.id.quanttyMT;
      TextView quanttyMT = ViewBindings.findChildViewById(rootView, id);
      if (quanttyMT == null) {
        break missingId;
      }

      id = R.id.stck_avail;
      TextView stckAvail = ViewBindings.findChildViewById(rootView, id);
      if (stckAvail == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; this cast runs only after all seven lookups pass.
      return new LayoutStockAvailabilityBinding((LinearLayout) rootView, buttnClose, cmpnnyNm,
          lVStockAvail, planttName, prodctName, quanttyMT, stckAvail);
    }
    // Resolves the ID to its resource name, so the message reads like package:id/prodct_name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
