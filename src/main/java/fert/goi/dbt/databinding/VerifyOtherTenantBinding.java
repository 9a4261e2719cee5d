/*
 * Binds the verify_other_tenant layout: a LinearLayout root containing two AppCompatButtons, an
 * EditText, three nested LinearLayouts, two RadioButtons, a RadioGroup and a TextView. The inflate
 * overloads build the view tree and pass it to bind, which looks up all ten children in a fixed
 * sequence. The constructor is called only when every lookup succeeds, so each public field is
 * non-null on a returned object. The class holds only these references and adds no behaviour, so
 * listeners and text have to be set through the public fields.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class VerifyOtherTenantBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; it is private, so callers reach it through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btttnSubmittOTP1222;

  @NonNull
  public final AppCompatButton buttonAuth2212;

  @NonNull
  public final EditText edtTextEntrrOtp1222;

  @NonNull
  public final LinearLayout llBIOorOTP2;

  @NonNull
  public final LinearLayout llEntrrOTP1222;

  @NonNull
  public final LinearLayout llRepresentative;

  /**
   * bind looks up rBbio22 and rBotp22 by their own IDs anywhere under the root, so nothing in this
   * class links them to radioGroupBioOtp22.
   */
  @NonNull
  public final RadioButton rBbio22;

  @NonNull
  public final RadioButton rBotp22;

  @NonNull
  public final RadioGroup radioGroupBioOtp22;

  @NonNull
  public final TextView tvOtphasBeenSent1222;

  private VerifyOtherTenantBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btttnSubmittOTP1222, @NonNull AppCompatButton buttonAuth2212,
      @NonNull EditText edtTextEntrrOtp1222, @NonNull LinearLayout llBIOorOTP2,
      @NonNull LinearLayout llEntrrOTP1222, @NonNull LinearLayout llRepresentative,
      @NonNull RadioButton rBbio22, @NonNull RadioButton rBotp22,
      @NonNull RadioGroup radioGroupBioOtp22, @NonNull TextView tvOtphasBeenSent1222) {
    this.rootView = rootView;
    this.btttnSubmittOTP1222 = btttnSubmittOTP1222;
    this.buttonAuth2212 = buttonAuth2212;
    this.edtTextEntrrOtp1222 = edtTextEntrrOtp1222;
    this.llBIOorOTP2 = llBIOorOTP2;
    this.llEntrrOTP1222 = llEntrrOTP1222;
    this.llRepresentative = llRepresentative;
    this.rBbio22 = rBbio22;
    this.rBotp22 = rBotp22;
    this.radioGroupBioOtp22 = radioGroupBioOtp22;
    this.tvOtphasBeenSent1222 = tvOtphasBeenSent1222;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyOtherTenantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached and
    // without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyOtherTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent, which bind
    // needs for its LinearLayout cast. Attaching happens next only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.verify_other_tenant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyOtherTenantBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btttn_SubmittOTP1222;
      AppCompatButton btttnSubmittOTP1222 = ViewBindings.findChildViewById(rootView, id);
      if (btttnSubmittOTP1222 == null) {
        break missingId;
      }

      id = R.id.button_auth2212;
      AppCompatButton buttonAuth2212 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuth2212 == null) {
        break missingId;
      }

      id = R.id.edtText_entrrOtp1222;
      EditText edtTextEntrrOtp1222 = ViewBindings.findChildViewById(rootView, id);
      if (edtTextEntrrOtp1222 == null) {
        break missingId;
      }

      id = R.id.ll_BIOorOTP2;
      LinearLayout llBIOorOTP2 = ViewBindings.findChildViewById(rootView, id);
      if (llBIOorOTP2 == null) {
        break missingId;
      }

      id = R.id.ll_entrrOTP1222;
      LinearLayout llEntrrOTP1222 = ViewBindings.findChildViewById(rootView, id);
      if (llEntrrOTP1222 == null) {
        break missingId;
      }

      id = R.id.ll_representative;
      LinearLayout llRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (llRepresentative == null) {
        break missingId;
      }

      id = R.id.rBbio22;
      RadioButton rBbio22 = ViewBindings.findChildViewById(rootView, id);
      if (rBbio22 == null) {
        break missingId;
      }

      id = R.id.rBotp22;
      RadioButton rBotp22 = ViewBindings.findChildViewById(rootView, id);
      if (rBotp22 == null) {
        break missingId;
      }

      id = R.id.radioGroupBioOtp22;
      RadioGroup radioGroupBioOtp22 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBioOtp22 == null) {
        break missingId;
      }

      id = R.id.tv_OtphasBeenSent1222;
      TextView tvOtphasBeenSent1222 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtphasBeenSent1222 == null) {
        break missingId;
      }

      // This line runs only after all ten lookups succeed; the cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new VerifyOtherTenantBinding((LinearLayout) rootView, btttnSubmittOTP1222,
          buttonAuth2212, edtTextEntrrOtp1222, llBIOorOTP2, llEntrrOTP1222, llRepresentative,
          rBbio22, rBotp22, radioGroupBioOtp22, tvOtphasBeenSent1222);
    }
    // For example, if ll_representative and every view after it were absent, id would hold
    // ll_representative's ID here, because the block breaks at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
