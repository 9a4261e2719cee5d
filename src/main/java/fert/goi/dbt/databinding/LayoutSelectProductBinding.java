/*
 * Binds R.layout.layout_select_product, whose root is a LinearLayout, to twenty-one typed fields:
 * thirteen text views, three buttons, two edit texts, two spinners and one nested LinearLayout.
 * Both inflate overloads pass the inflated root to bind. bind looks up every child by ID in one
 * fixed order and either returns a complete binding or throws NullPointerException naming the
 * first view it could not find. The class only holds references and does not set text, adapters or
 * listeners on any of them, so that work belongs to the caller.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class LayoutSelectProductBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. bind casts it from View, so a
   * root of any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availQty;

  @NonNull
  public final Button btnnAdd;

  @NonNull
  public final Button buttnBackToEnterSHCnum;

  /**
   * Declared as AppCompatButton, unlike the two plain Button fields, so the matching view in the
   * layout must be an AppCompatButton or a subclass; otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton buttnStockAvailability;

  @NonNull
  public final EditText edtTextEnterPrices;

  @NonNull
  public final EditText edtTextSaleQty;

  /**
   * A container nested inside the root, separate from rootView, with its own ID.
   */
  @NonNull
  public final LinearLayout llDetailsOfPlantProduct;

  @NonNull
  public final TextView plantProdct;

  /**
   * Only the reference is held. This class attaches no adapter or selection listener, so the
   * spinner shows nothing until the caller supplies one.
   */
  @NonNull
  public final Spinner spinnerPlantProduct;

  @NonNull
  public final Spinner spinnerSelectUnit;

  @NonNull
  public final TextView textAmountRs;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSaleQuanty;

  @NonNull
  public final TextView textSbsdy;

  @NonNull
  public final TextView textSlctPlantProdct;

  @NonNull
  public final TextView textStkAvail;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView tvAmountRs;

  @NonNull
  public final TextView tvAvailableQty;

  @NonNull
  public final TextView tvPlantProduct;

  @NonNull
  public final TextView tvSubsidyRs;

  /**
   * Private and reached only through bind, after all twenty-one lookups have returned views. Every
   * field is therefore set and non-null from then on.
   */
  private LayoutSelectProductBinding(@NonNull LinearLayout rootView, @NonNull TextView availQty,
      @NonNull Button btnnAdd, @NonNull Button buttnBackToEnterSHCnum,
      @NonNull AppCompatButton buttnStockAvailability, @NonNull EditText edtTextEnterPrices,
      @NonNull EditText edtTextSaleQty, @NonNull LinearLayout llDetailsOfPlantProduct,
      @NonNull TextView plantProdct, @NonNull Spinner spinnerPlantProduct,
      @NonNull Spinner spinnerSelectUnit, @NonNull TextView textAmountRs,
      @NonNull TextView textPrice, @NonNull TextView textSaleQuanty, @NonNull TextView textSbsdy,
      @NonNull TextView textSlctPlantProdct, @NonNull TextView textStkAvail,
      @NonNull TextView textUnit, @NonNull TextView tvAmountRs, @NonNull TextView tvAvailableQty,
      @NonNull TextView tvPlantProduct, @NonNull TextView tvSubsidyRs) {
    this.rootView = rootView;
    this.availQty = availQty;
    this.btnnAdd = btnnAdd;
    this.buttnBackToEnterSHCnum = buttnBackToEnterSHCnum;
    this.buttnStockAvailability = buttnStockAvailability;
    this.edtTextEnterPrices = edtTextEnterPrices;
    this.edtTextSaleQty = edtTextSaleQty;
    this.llDetailsOfPlantProduct = llDetailsOfPlantProduct;
    this.plantProdct = plantProdct;
    this.spinnerPlantProduct = spinnerPlantProduct;
    this.spinnerSelectUnit = spinnerSelectUnit;
    this.textAmountRs = textAmountRs;
    this.textPrice = textPrice;
    this.textSaleQuanty = textSaleQuanty;
    this.textSbsdy = textSbsdy;
    this.textSlctPlantProdct = textSlctPlantProdct;
    this.textStkAvail = textStkAvail;
    this.textUnit = textUnit;
    this.tvAmountRs = tvAmountRs;
    this.tvAvailableQty = tvAvailableQty;
    this.tvPlantProduct = tvPlantProduct;
    this.tvSubsidyRs = tvSubsidyRs;
  }

  /**
   * Returns the root LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. The root then gets no
   * LayoutParams from a container until someone adds it.
   */
  @NonNull
  public static LayoutSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent serves only to
    // size the LayoutParams, and attaching is left to the explicit addView below. A true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.layout_select_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child makes this method throw with the root already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSelectProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single exit for all twenty-one checks. Each check writes its ID
    // to id first, so when a lookup returns null, the break leaves id holding that view's ID. If
    // both spinners were absent, for instance, the eight earlier lookups would pass, the break
    // would come at spinner_plantProduct, and only that name would be reported. The second
    // spinner's ID would never be read.
    missingId: {
      id = R.id.availQty;
      TextView availQty = ViewBindings.findChildViewById(rootView, id);
      if (availQty == null) {
        break missingId;
      }

      id = R.id.btnn_add;
      Button btnnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnnAdd == null) {
        break missingId;
      }

      id = R.id.buttn_backToEnterSHCnum;
      Button buttnBackToEnterSHCnum = ViewBindings.findChildViewById(rootView, id);
      if (buttnBackToEnterSHCnum == null) {
        break missingId;
      }

      id = R.id.buttn_stockAvailability;
      AppCompatButton buttnStockAvailability = ViewBindings.findChildViewById(rootView, id);
      if (buttnStockAvailability == null) {
        break missingId;
      }

      id = R.id.edtText_enter_prices;
      EditText edtTextEnterPrices = ViewBindings.findChildViewById(rootView, id);
      if (edtTextEnterPrices == null) {
        break missingId;
      }

      id = R.id.edtText_sale_qty;
      EditText edtTextSaleQty = ViewBindings.findChildViewById(rootView, id);
      if (edtTextSaleQty == null) {
        break missingId;
      }

      id = R.id.ll_details_of_plant_Product;
      // The nested layout is looked up by ID like the leaf views, so its children are found under
      // rootView whether or not they sit inside it.
      LinearLayout llDetailsOfPlantProduct = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsOfPlantProduct == null) {
        break missingId;
      }

      id = R.id.plant_prodct;
      TextView plantProdct = ViewBindings.findChildViewById(rootView, id);
      if (plantProdct == null) {
        break missingId;
      }

      id = R.id.spinner_plantProduct;
      Spinner spinnerPlantProduct = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPlantProduct == null) {
        break missingId;
      }

      id = R.id.spinner_select_unit;
      Spinner spinnerSelectUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectUnit == null) {
        break missingId;
      }

      id = R.id.text_amount_rs;
      TextView textAmountRs = ViewBindings.findChildViewById(rootView, id);
      if (textAmountRs == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_sale_quanty;
      TextView textSaleQuanty = ViewBindings.findChildViewById(rootView, id);
      if (textSaleQuanty == null) {
        break missingId;
      }

      id = R.id.text_sbsdy;
      TextView textSbsdy = ViewBindings.findChildViewById(rootView, id);
      if (textSbsdy == null) {
        break missingId;
      }

      id = R.id.text_slct_plantProdct;
      TextView textSlctPlantProdct = ViewBindings.findChildViewById(rootView, id);
      if (textSlctPlantProdct == null) {
        break missingId;
      }

      id = R.id.text_stk_avail;
      TextView textStkAvail = ViewBindings.findChildViewById(rootView, id);
      if (textStkAvail == null) {
        break missingId;
      }

      id = R.id.text_unit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.tv_amountRs;
      TextView tvAmountRs = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountRs == null) {
        break missingId;
      }

      id = R.id.tv_availableQty;
      TextView tvAvailableQty = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableQty == null) {
        break missingId;
      }

      id = R.id.tv_plantProduct;
      TextView tvPlantProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantProduct == null) {
        break missingId;
      }

      id = R.id.tv_subsidyRs;
      TextView tvSubsidyRs = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsidyRs == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Two views of the same
      // type placed in the wrong slots would compile and bind silently to the wrong fields.
      return new LayoutSelectProductBinding((LinearLayout) rootView, availQty, btnnAdd,
          buttnBackToEnterSHCnum, buttnStockAvailability, edtTextEnterPrices, edtTextSaleQty,
          llDetailsOfPlantProduct, plantProdct, spinnerPlantProduct, spinnerSelectUnit,
          textAmountRs, textPrice, textSaleQuanty, textSbsdy, textSlctPlantProdct, textStkAvail,
          textUnit, tvAmountRs, tvAvailableQty, tvPlantProduct, tvSubsidyRs);
    }
    // Reached only through a break. It converts the failing ID to its resource name so the
    // NullPointerException message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
