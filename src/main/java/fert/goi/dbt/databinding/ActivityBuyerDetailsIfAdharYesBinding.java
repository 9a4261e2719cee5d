/*
 * Wraps the layout activity_buyer_details_if_adhar_yes in an object exposing its seven named child
 * views as final fields. The inflate methods build the tree and pass it to bind, which looks each
 * id up in turn and either returns a fully populated instance or throws naming the first absent
 * view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once
 * an object exists.
 */
public final class ActivityBuyerDetailsIfAdharYesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton butttnNext;

  @NonNull
  public final CardView crdVwBuyerDetailss;

  @NonNull
  public final EditText edtTextMobilleNumm;

  /**
   * A nested LinearLayout with its own id, separate from the root LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llBuyyerDetailss;

  @NonNull
  public final TextView tvMobilleNum;

  @NonNull
  public final TextView txtBuyerDtls;

  @NonNull
  public final TextView txtEntrBdetails;

  private ActivityBuyerDetailsIfAdharYesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton butttnNext, @NonNull CardView crdVwBuyerDetailss,
      @NonNull EditText edtTextMobilleNumm, @NonNull LinearLayout llBuyyerDetailss,
      @NonNull TextView tvMobilleNum, @NonNull TextView txtBuyerDtls,
      @NonNull TextView txtEntrBdetails) {
    this.rootView = rootView;
    this.butttnNext = butttnNext;
    this.crdVwBuyerDetailss = crdVwBuyerDetailss;
    this.edtTextMobilleNumm = edtTextMobilleNumm;
    this.llBuyyerDetailss = llBuyyerDetailss;
    this.tvMobilleNum = tvMobilleNum;
    this.txtBuyerDtls = txtBuyerDtls;
    this.txtEntrBdetails = txtEntrBdetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyerDetailsIfAdharYesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyerDetailsIfAdharYesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params from parent; the explicit
    // addView then runs only when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_buyer_details_if_adhar_yes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyerDetailsIfAdharYesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order, so with several views missing only the first is named, e.g.
    // crd_vw_buyerDetailss when it and txtEntr_Bdetails are both absent.
    missingId: {
      id = R.id.butttn_next;
      AppCompatButton butttnNext = ViewBindings.findChildViewById(rootView, id);
      if (butttnNext == null) {
        break missingId;
      }

      id = R.id.crd_vw_buyerDetailss;
      CardView crdVwBuyerDetailss = ViewBindings.findChildViewById(rootView, id);
      if (crdVwBuyerDetailss == null) {
        break missingId;
      }

      id = R.id.edtText_mobille_Numm;
      EditText edtTextMobilleNumm = ViewBindings.findChildViewById(rootView, id);
      if (edtTextMobilleNumm == null) {
        break missingId;
      }

      id = R.id.ll_buyyerDetailss;
      LinearLayout llBuyyerDetailss = ViewBindings.findChildViewById(rootView, id);
      if (llBuyyerDetailss == null) {
        break missingId;
      }

      id = R.id.tv_mobilleNum;
      TextView tvMobilleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilleNum == null) {
        break missingId;
      }

      id = R.id.txt_buyer_dtls;
      TextView txtBuyerDtls = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerDtls == null) {
        break missingId;
      }

      id = R.id.txtEntr_Bdetails;
      TextView txtEntrBdetails = ViewBindings.findChildViewById(rootView, id);
      if (txtEntrBdetails == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView must itself be a LinearLayout or the
      // cast throws.
      return new ActivityBuyerDetailsIfAdharYesBinding((LinearLayout) rootView, butttnNext,
          crdVwBuyerDetailss, edtTextMobilleNumm, llBuyyerDetailss, tvMobilleNum, txtBuyerDtls,
          txtEntrBdetails);
    }
    // id still holds the failed lookup, and its resource name is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
