/*
 * Gives typed access to the views of the activity_update_gst_in layout: a LinearLayout root and
 * fourteen child views, namely two AppCompatButtons, four EditTexts, a nested LinearLayout, six
 * TextViews and one CustomTextView. Callers obtain an instance from one of the inflate methods,
 * which end in bind, or by calling bind on an already inflated root. bind checks the fourteen ids
 * one after another and throws a NullPointerException naming the first one absent, so every field
 * of a built instance is set.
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

public final class ActivityUpdateGstInBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGetOtpForGstIn;

  @NonNull
  public final AppCompatButton btnUpdateGstIn;

  @NonNull
  public final EditText edtTextConfirmGstin;

  @NonNull
  public final EditText edtTextEnterOtp77;

  @NonNull
  public final EditText edtTextNewGstin;

  @NonNull
  public final EditText edtTextOldGstin;

  /**
   * Found among the root's descendants by id, so it is a separate view from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llUpdateGstIn;

  @NonNull
  public final TextView txtConfirmGstin;

  @NonNull
  public final TextView txtEnterOtp77;

  @NonNull
  public final TextView txtNewGstin;

  @NonNull
  public final TextView txtOldGstin;

  @NonNull
  public final TextView txtRefNumm77;

  @NonNull
  public final TextView txtRefrnceNmbr;

  /**
   * The one field whose type is the app's own CustomTextView; the view with this id in the layout
   * must be of that class or a subclass.
   */
  @NonNull
  public final CustomTextView txtUpdtGstin;

  /**
   * Private; bind calls it only after every lookup has succeeded, and it stores the views as
   * given.
   */
  private ActivityUpdateGstInBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGetOtpForGstIn, @NonNull AppCompatButton btnUpdateGstIn,
      @NonNull EditText edtTextConfirmGstin, @NonNull EditText edtTextEnterOtp77,
      @NonNull EditText edtTextNewGstin, @NonNull EditText edtTextOldGstin,
      @NonNull LinearLayout llUpdateGstIn, @NonNull TextView txtConfirmGstin,
      @NonNull TextView txtEnterOtp77, @NonNull TextView txtNewGstin,
      @NonNull TextView txtOldGstin, @NonNull TextView txtRefNumm77,
      @NonNull TextView txtRefrnceNmbr, @NonNull CustomTextView txtUpdtGstin) {
    this.rootView = rootView;
    this.btnGetOtpForGstIn = btnGetOtpForGstIn;
    this.btnUpdateGstIn = btnUpdateGstIn;
    this.edtTextConfirmGstin = edtTextConfirmGstin;
    this.edtTextEnterOtp77 = edtTextEnterOtp77;
    this.edtTextNewGstin = edtTextNewGstin;
    this.edtTextOldGstin = edtTextOldGstin;
    this.llUpdateGstIn = llUpdateGstIn;
    this.txtConfirmGstin = txtConfirmGstin;
    this.txtEnterOtp77 = txtEnterOtp77;
    this.txtNewGstin = txtNewGstin;
    this.txtOldGstin = txtOldGstin;
    this.txtRefNumm77 = txtRefNumm77;
    this.txtRefrnceNmbr = txtRefrnceNmbr;
    this.txtUpdtGstin = txtUpdtGstin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateGstInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateGstInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is the layout root that bind expects; a
    // true value would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.activity_update_gst_in, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateGstInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if edtText_new_gstin is absent, the two buttons and the first two EditTexts are
    // found, id holds R.id.edtText_new_gstin at the break, and the exception names that id; the
    // ten later ids are not searched.
    missingId: {
      id = R.id.btn_getOtp_for_GstIn;
      // findChildViewById's result is cast to the declared variable type, so a view with this id
      // of an unrelated class would throw ClassCastException rather than lead to the break.
      AppCompatButton btnGetOtpForGstIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOtpForGstIn == null) {
        break missingId;
      }

      id = R.id.btn_update_GstIn;
      AppCompatButton btnUpdateGstIn = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateGstIn == null) {
        break missingId;
      }

      id = R.id.edtText_confirm_gstin;
      EditText edtTextConfirmGstin = ViewBindings.findChildViewById(rootView, id);
      if (edtTextConfirmGstin == null) {
        break missingId;
      }

      id = R.id.edtText_enter_otp77;
      EditText edtTextEnterOtp77 = ViewBindings.findChildViewById(rootView, id);
      if (edtTextEnterOtp77 == null) {
        break missingId;
      }

      id = R.id.edtText_new_gstin;
      EditText edtTextNewGstin = ViewBindings.findChildViewById(rootView, id);
      if (edtTextNewGstin == null) {
        break missingId;
      }

      id = R.id.edtText_old_gstin;
      EditText edtTextOldGstin = ViewBindings.findChildViewById(rootView, id);
      if (edtTextOldGstin == null) {
        break missingId;
      }

      id = R.id.ll_update_gst_in;
      LinearLayout llUpdateGstIn = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateGstIn == null) {
        break missingId;
      }

      id = R.id.txt_confirm_gstin;
      TextView txtConfirmGstin = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmGstin == null) {
        break missingId;
      }

      id = R.id.txt_enter_otp77;
      TextView txtEnterOtp77 = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterOtp77 == null) {
        break missingId;
      }

      id = R.id.txt_new_gstin;
      TextView txtNewGstin = ViewBindings.findChildViewById(rootView, id);
      if (txtNewGstin == null) {
        break missingId;
      }

      id = R.id.txt_old_gstin;
      TextView txtOldGstin = ViewBindings.findChildViewById(rootView, id);
      if (txtOldGstin == null) {
        break missingId;
      }

      id = R.id.txt_ref_numm77;
      TextView txtRefNumm77 = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNumm77 == null) {
        break missingId;
      }

      id = R.id.txt_refrnce_nmbr;
      TextView txtRefrnceNmbr = ViewBindings.findChildViewById(rootView, id);
      if (txtRefrnceNmbr == null) {
        break missingId;
      }

      id = R.id.txt_updt_gstin;
      // Last lookup; if a view with this id exists but is not a CustomTextView, the assignment
      // fails with ClassCastException instead of the missing-view exception.
      CustomTextView txtUpdtGstin = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdtGstin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, after all fourteen
      // lookups have succeeded.
      return new ActivityUpdateGstInBinding((LinearLayout) rootView, btnGetOtpForGstIn,
          btnUpdateGstIn, edtTextConfirmGstin, edtTextEnterOtp77, edtTextNewGstin, edtTextOldGstin,
          llUpdateGstIn, txtConfirmGstin, txtEnterOtp77, txtNewGstin, txtOldGstin, txtRefNumm77,
          txtRefrnceNmbr, txtUpdtGstin);
    }
    // getResourceName resolves the numeric id into its full resource name for the message; an id
    // unknown to these resources makes it throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
