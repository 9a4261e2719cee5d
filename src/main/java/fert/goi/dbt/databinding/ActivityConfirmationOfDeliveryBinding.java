/*
 * Wraps the views of the activity_confirmation_of_delivery layout in one object whose public
 * fields point straight at them. Control flows from either inflate overload into bind, which looks
 * each view up by id under the root and passes them all to the private constructor. When any
 * lookup returns null, bind skips the constructor and throws an exception that names the first
 * absent id. Instances hold no state beyond the final references set at construction, and getRoot
 * returns the root that bind was given.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.CustomFontStyle.CustomTextView;
import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;

/**
 * Derived from the activity_confirmation_of_delivery layout.
 */
public final class ActivityConfirmationOfDeliveryBinding implements ViewBinding {
  /**
   * Same object that bind received, narrowed to LinearLayout; getRoot returns exactly this
   * reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned only in the private constructor. bind calls that
   * constructor only after every lookup returned a non-null view, so no field here is null once an
   * instance exists.
   */
  @NonNull
  public final CustomTextView TvTextDelivery19;

  @NonNull
  public final AppCompatButton btnDeliverySubmit19;

  @NonNull
  public final AppCompatButton btnFetchh;

  @NonNull
  public final EditText edtTxtOrder;

  @NonNull
  public final ExpandableHeightListView listViewDeliveryDetails19;

  @NonNull
  public final LinearLayout llDeliveryDetails19;

  @NonNull
  public final LinearLayout llOrderReceiving19;

  @NonNull
  public final TextView txtFarmer;

  @NonNull
  public final TextView txtFarmerName;

  @NonNull
  public final TextView txtOrderDateTime;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtPlant19;

  @NonNull
  public final TextView txtProduct19;

  @NonNull
  public final TextView txtQuntityUnit19;

  @NonNull
  public final TextView txtVFarmerName;

  @NonNull
  public final TextView txtVOrderDateTiime;

  @NonNull
  public final TextView txtVOrderNum;

  @NonNull
  public final TextView txtvwEnterOrder;

  @NonNull
  public final TextView txtvwOrder;

  /**
   * Private, so bind is the only way to build an instance. Arguments must line up one for one with
   * the call in bind; many neighbours share type TextView, so a swapped pair would still compile
   * and bind a field to the wrong view.
   */
  private ActivityConfirmationOfDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView TvTextDelivery19, @NonNull AppCompatButton btnDeliverySubmit19,
      @NonNull AppCompatButton btnFetchh, @NonNull EditText edtTxtOrder,
      @NonNull ExpandableHeightListView listViewDeliveryDetails19,
      @NonNull LinearLayout llDeliveryDetails19, @NonNull LinearLayout llOrderReceiving19,
      @NonNull TextView txtFarmer, @NonNull TextView txtFarmerName,
      @NonNull TextView txtOrderDateTime, @NonNull TextView txtOrderId, @NonNull TextView txtPlant19,
      @NonNull TextView txtProduct19, @NonNull TextView txtQuntityUnit19,
      @NonNull TextView txtVFarmerName, @NonNull TextView txtVOrderDateTiime,
      @NonNull TextView txtVOrderNum, @NonNull TextView txtvwEnterOrder,
      @NonNull TextView txtvwOrder) {
    this.rootView = rootView;
    this.TvTextDelivery19 = TvTextDelivery19;
    this.btnDeliverySubmit19 = btnDeliverySubmit19;
    this.btnFetchh = btnFetchh;
    this.edtTxtOrder = edtTxtOrder;
    this.listViewDeliveryDetails19 = listViewDeliveryDetails19;
    this.llDeliveryDetails19 = llDeliveryDetails19;
    this.llOrderReceiving19 = llOrderReceiving19;
    this.txtFarmer = txtFarmer;
    this.txtFarmerName = txtFarmerName;
    this.txtOrderDateTime = txtOrderDateTime;
    this.txtOrderId = txtOrderId;
    this.txtPlant19 = txtPlant19;
    this.txtProduct19 = txtProduct19;
    this.txtQuntityUnit19 = txtQuntityUnit19;
    this.txtVFarmerName = txtVFarmerName;
    this.txtVOrderDateTiime = txtVOrderDateTiime;
    this.txtVOrderNum = txtVOrderNum;
    this.txtvwEnterOrder = txtvwEnterOrder;
    this.txtvwOrder = txtvwOrder;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout and returns the view passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root's layout_* attributes from XML get no parent
   * to build layout params against.
   */
  @NonNull
  public static ActivityConfirmationOfDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationOfDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to it, while false keeps the
    // root unattached. With true the inflater would return parent rather than the new root, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_confirmation_of_delivery, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first miss ends them. For example, if
   * R.id.txtOrderDateTime is the first absent id, the nine lookups before it succeed, the later
   * ones never run, and the exception names that id.
   */
  @NonNull
  public static ActivityConfirmationOfDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: break missingId jumps past the return with id still holding the failed
    // lookup's value.
    missingId: {
      id = R.id.Tv_text_delivery19;
      // Returns null when no view under rootView carries the id. The generic result is cast to the
      // declared type, so a view of another class with this id raises ClassCastException instead.
      CustomTextView TvTextDelivery19 = ViewBindings.findChildViewById(rootView, id);
      if (TvTextDelivery19 == null) {
        break missingId;
      }

      id = R.id.btn_delivery_Submit19;
      AppCompatButton btnDeliverySubmit19 = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliverySubmit19 == null) {
        break missingId;
      }

      id = R.id.btn_fetchh;
      AppCompatButton btnFetchh = ViewBindings.findChildViewById(rootView, id);
      if (btnFetchh == null) {
        break missingId;
      }

      id = R.id.edtTxt_order;
      EditText edtTxtOrder = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtOrder == null) {
        break missingId;
      }

      id = R.id.listView_DeliveryDetails19;
      ExpandableHeightListView listViewDeliveryDetails19 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDeliveryDetails19 == null) {
        break missingId;
      }

      id = R.id.ll_delivery_Details19;
      LinearLayout llDeliveryDetails19 = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDetails19 == null) {
        break missingId;
      }

      id = R.id.ll_order_receiving19;
      LinearLayout llOrderReceiving19 = ViewBindings.findChildViewById(rootView, id);
      if (llOrderReceiving19 == null) {
        break missingId;
      }

      id = R.id.txt_farmer;
      TextView txtFarmer = ViewBindings.findChildViewById(rootView, id);
      if (txtFarmer == null) {
        break missingId;
      }

      id = R.id.txtFarmerName;
      TextView txtFarmerName = ViewBindings.findChildViewById(rootView, id);
      if (txtFarmerName == null) {
        break missingId;
      }

      id = R.id.txtOrderDateTime;
      TextView txtOrderDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDateTime == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txt_plant19;
      TextView txtPlant19 = ViewBindings.findChildViewById(rootView, id);
      if (txtPlant19 == null) {
        break missingId;
      }

      id = R.id.txt_product19;
      TextView txtProduct19 = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct19 == null) {
        break missingId;
      }

      id = R.id.txt_quntityUnit19;
      TextView txtQuntityUnit19 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuntityUnit19 == null) {
        break missingId;
      }

      id = R.id.txtV_farmerName;
      TextView txtVFarmerName = ViewBindings.findChildViewById(rootView, id);
      if (txtVFarmerName == null) {
        break missingId;
      }

      id = R.id.txtV_orderDateTiime;
      TextView txtVOrderDateTiime = ViewBindings.findChildViewById(rootView, id);
      if (txtVOrderDateTiime == null) {
        break missingId;
      }

      id = R.id.txtV_orderNum;
      TextView txtVOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (txtVOrderNum == null) {
        break missingId;
      }

      id = R.id.txtvw_enter_order;
      TextView txtvwEnterOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtvwEnterOrder == null) {
        break missingId;
      }

      id = R.id.txtvw_order;
      TextView txtvwOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtvwOrder == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type fails here
      // even when every child was found.
      return new ActivityConfirmationOfDeliveryBinding((LinearLayout) rootView, TvTextDelivery19,
          btnDeliverySubmit19, btnFetchh, edtTxtOrder, listViewDeliveryDetails19,
          llDeliveryDetails19, llOrderReceiving19, txtFarmer, txtFarmerName, txtOrderDateTime,
          txtOrderId, txtPlant19, txtProduct19, txtQuntityUnit19, txtVFarmerName,
          txtVOrderDateTiime, txtVOrderNum, txtvwEnterOrder, txtvwOrder);
    }
    // Reached only through a break, so id is set; getResourceName turns the number into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
