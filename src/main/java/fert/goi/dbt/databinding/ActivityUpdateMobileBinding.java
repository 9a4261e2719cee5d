/*
 * Holds typed references to the views of the activity_update_mobile layout so callers reach them
 * without their own ID lookups. An instance comes from inflate, which inflates the layout and
 * passes its root to bind, or from bind directly on a view that is already inflated. bind resolves
 * twelve child views in a fixed order and stops at the first one absent. Because the constructor
 * only stores what bind found, every public field is non-null once an instance exists, and getRoot
 * returns the LinearLayout root for the caller to display or attach.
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
import fert.goi.dbt.R;

public final class ActivityUpdateMobileBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so a layout with
   * a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAuthenticatee29;

  @NonNull
  public final AppCompatButton btnUpdate28;

  @NonNull
  public final EditText edtTextEnterOtp;

  @NonNull
  public final EditText edtTextNewMob;

  @NonNull
  public final EditText edtTextOldMob;

  @NonNull
  public final LinearLayout llVerifyOtp;

  @NonNull
  public final TextView txtEnterOtp11;

  @NonNull
  public final TextView txtNewMob;

  @NonNull
  public final TextView txtOldMob;

  @NonNull
  public final TextView txtRefNum;

  @NonNull
  public final TextView txtRefNumber;

  @NonNull
  public final CustomTextView txtUpdateMobile;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityUpdateMobileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAuthenticatee29, @NonNull AppCompatButton btnUpdate28,
      @NonNull EditText edtTextEnterOtp, @NonNull EditText edtTextNewMob,
      @NonNull EditText edtTextOldMob, @NonNull LinearLayout llVerifyOtp,
      @NonNull TextView txtEnterOtp11, @NonNull TextView txtNewMob, @NonNull TextView txtOldMob,
      @NonNull TextView txtRefNum, @NonNull TextView txtRefNumber,
      @NonNull CustomTextView txtUpdateMobile) {
    this.rootView = rootView;
    this.btnAuthenticatee29 = btnAuthenticatee29;
    this.btnUpdate28 = btnUpdate28;
    this.edtTextEnterOtp = edtTextEnterOtp;
    this.edtTextNewMob = edtTextNewMob;
    this.edtTextOldMob = edtTextOldMob;
    this.llVerifyOtp = llVerifyOtp;
    this.txtEnterOtp11 = txtEnterOtp11;
    this.txtNewMob = txtNewMob;
    this.txtOldMob = txtOldMob;
    this.txtRefNum = txtRefNum;
    this.txtRefNumber = txtRefNumber;
    this.txtUpdateMobile = txtUpdateMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityUpdateMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attaching is left
    // to the explicit addView below, so the view handed to bind is the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_update_mobile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views below rootView, not rootView itself, and throws NullPointerException naming
   * the first ID not found. For example, if btn_authenticatee29 is found but btn_update28 is not,
   * id still holds R.id.btn_update28 when the block is left, and the remaining ten lookups never
   * run.
   */
  @NonNull
  public static ActivityUpdateMobileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.btn_authenticatee29;
      AppCompatButton btnAuthenticatee29 = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthenticatee29 == null) {
        break missingId;
      }

      id = R.id.btn_update28;
      AppCompatButton btnUpdate28 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate28 == null) {
        break missingId;
      }

      id = R.id.edtText_enter_otp;
      EditText edtTextEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtTextEnterOtp == null) {
        break missingId;
      }

      id = R.id.edtText_new_mob;
      EditText edtTextNewMob = ViewBindings.findChildViewById(rootView, id);
      if (edtTextNewMob == null) {
        break missingId;
      }

      id = R.id.edtText_old_mob;
      EditText edtTextOldMob = ViewBindings.findChildViewById(rootView, id);
      if (edtTextOldMob == null) {
        break missingId;
      }

      id = R.id.ll_verify_otp;
      LinearLayout llVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyOtp == null) {
        break missingId;
      }

      id = R.id.txt_enter_otp11;
      TextView txtEnterOtp11 = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterOtp11 == null) {
        break missingId;
      }

      id = R.id.txt_new_mob;
      TextView txtNewMob = ViewBindings.findChildViewById(rootView, id);
      if (txtNewMob == null) {
        break missingId;
      }

      id = R.id.txt_old_mob;
      TextView txtOldMob = ViewBindings.findChildViewById(rootView, id);
      if (txtOldMob == null) {
        break missingId;
      }

      id = R.id.txt_ref_num;
      TextView txtRefNum = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNum == null) {
        break missingId;
      }

      id = R.id.txt_ref_number;
      TextView txtRefNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNumber == null) {
        break missingId;
      }

      id = R.id.txt_update_mobile;
      CustomTextView txtUpdateMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateMobile == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, so every argument matches its @NonNull
      // field.
      return new ActivityUpdateMobileBinding((LinearLayout) rootView, btnAuthenticatee29,
          btnUpdate28, edtTextEnterOtp, edtTextNewMob, edtTextOldMob, llVerifyOtp, txtEnterOtp11,
          txtNewMob, txtOldMob, txtRefNum, txtRefNumber, txtUpdateMobile);
    }
    // id keeps the value set just before the failed lookup, and getResourceName expands it to the
    // full package:id/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
