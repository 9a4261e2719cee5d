/*
 * Binds the layout_add_product layout, a LinearLayout holding twelve child views (text labels, two
 * buttons, an ExpandableHeightListView inside a LinearLayout, and a RadioGroup with two
 * RadioButtons), to typed fields. The inflate overloads create the view tree, optionally add it to
 * a parent, and pass its root to bind. bind looks up the twelve ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. A returned binding therefore has every
 * public field set, and callers read and update the screen only through these fields and getRoot.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;

public final class LayoutAddProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountRss;

  @NonNull
  public final Button buttnBackOfSaleEnetered;

  @NonNull
  public final Button buttnSubmitSaleInEpicCase;

  @NonNull
  public final TextView dtlsSale;

  @NonNull
  public final ExpandableHeightListView lVDetailsOfSaleEntered;

  @NonNull
  public final LinearLayout llDetailsOfSaleEntered;

  @NonNull
  public final TextView planttProdct;

  @NonNull
  public final RadioGroup radioGroupCashCashLess;

  @NonNull
  public final RadioButton rbCash;

  @NonNull
  public final RadioButton rbCashless;

  @NonNull
  public final TextView saleQuntty;

  @NonNull
  public final TextView slctPymntOptn;

  /**
   * Private, so every instance comes from bind after all twelve child views have been found; the
   * arguments follow the lookup order in bind.
   */
  private LayoutAddProductBinding(@NonNull LinearLayout rootView, @NonNull TextView amountRss,
      @NonNull Button buttnBackOfSaleEnetered, @NonNull Button buttnSubmitSaleInEpicCase,
      @NonNull TextView dtlsSale, @NonNull ExpandableHeightListView lVDetailsOfSaleEntered,
      @NonNull LinearLayout llDetailsOfSaleEntered, @NonNull TextView planttProdct,
      @NonNull RadioGroup radioGroupCashCashLess, @NonNull RadioButton rbCash,
      @NonNull RadioButton rbCashless, @NonNull TextView saleQuntty,
      @NonNull TextView slctPymntOptn) {
    this.rootView = rootView;
    this.amountRss = amountRss;
    this.buttnBackOfSaleEnetered = buttnBackOfSaleEnetered;
    this.buttnSubmitSaleInEpicCase = buttnSubmitSaleInEpicCase;
    this.dtlsSale = dtlsSale;
    this.lVDetailsOfSaleEntered = lVDetailsOfSaleEntered;
    this.llDetailsOfSaleEntered = llDetailsOfSaleEntered;
    this.planttProdct = planttProdct;
    this.radioGroupCashCashLess = radioGroupCashCashLess;
    this.rbCash = rbCash;
    this.rbCashless = rbCashless;
    this.saleQuntty = saleQuntty;
    this.slctPymntOptn = slctPymntOptn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only lends layout parameters, and addView attaches the
    // root when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first absent id. For example, if amountRss
    // and both buttons are found but dtls_sale is absent, id is R.id.dtls_sale at the break, the
    // message names it, and the remaining eight ids are never searched.
    missingId: {
      id = R.id.amountRss;
      TextView amountRss = ViewBindings.findChildViewById(rootView, id);
      if (amountRss == null) {
        break missingId;
      }

      id = R.id.buttn_back_of_SaleEnetered;
      Button buttnBackOfSaleEnetered = ViewBindings.findChildViewById(rootView, id);
      if (buttnBackOfSaleEnetered == null) {
        break missingId;
      }

      id = R.id.buttn_SubmitSaleInEpicCase;
      Button buttnSubmitSaleInEpicCase = ViewBindings.findChildViewById(rootView, id);
      if (buttnSubmitSaleInEpicCase == null) {
        break missingId;
      }

      id = R.id.dtls_sale;
      TextView dtlsSale = ViewBindings.findChildViewById(rootView, id);
      if (dtlsSale == null) {
        break missingId;
      }

      id = R.id.lV_detailsOfSaleEntered;
      // The lookup's return type is inferred from this assignment, so a view with this id that is
      // not an ExpandableHeightListView throws ClassCastException here rather than returning null.
      ExpandableHeightListView lVDetailsOfSaleEntered = ViewBindings.findChildViewById(rootView, id);
      if (lVDetailsOfSaleEntered == null) {
        break missingId;
      }

      id = R.id.ll_details_of_sale_entered;
      LinearLayout llDetailsOfSaleEntered = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsOfSaleEntered == null) {
        break missingId;
      }

      id = R.id.planttProdct;
      TextView planttProdct = ViewBindings.findChildViewById(rootView, id);
      if (planttProdct == null) {
        break missingId;
      }

      id = R.id.radioGroupCashCashLess;
      RadioGroup radioGroupCashCashLess = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCashCashLess == null) {
        break missingId;
      }

      // The two radio buttons are looked up from rootView like every other view; bind does not
      // check that they sit inside radioGroupCashCashLess.
      id = R.id.rbCash;
      RadioButton rbCash = ViewBindings.findChildViewById(rootView, id);
      if (rbCash == null) {
        break missingId;
      }

      id = R.id.rbCashless;
      RadioButton rbCashless = ViewBindings.findChildViewById(rootView, id);
      if (rbCashless == null) {
        break missingId;
      }

      id = R.id.saleQuntty;
      TextView saleQuntty = ViewBindings.findChildViewById(rootView, id);
      if (saleQuntty == null) {
        break missingId;
      }

      id = R.id.slct_pymnt_optn;
      TextView slctPymntOptn = ViewBindings.findChildViewById(rootView, id);
      if (slctPymntOptn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new LayoutAddProductBinding((LinearLayout) rootView, amountRss,
          buttnBackOfSaleEnetered, buttnSubmitSaleInEpicCase, dtlsSale, lVDetailsOfSaleEntered,
          llDetailsOfSaleEntered, planttProdct, radioGroupCashCashLess, rbCash, rbCashless,
          saleQuntty, slctPymntOptn);
    }
    // Uses the id left by the failed lookup to build a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
