/*
 * Wraps the activity_forgot_pin layout, exposing its LinearLayout root and sixteen required child
 * views: two buttons, five text inputs, an image, two nested LinearLayouts and six TextViews. The
 * two inflate overloads inflate the layout and delegate to bind. bind looks up each view in a
 * fixed order and either returns a fully populated binding or throws on the first view it cannot
 * find. Every field is final and is set once by the private constructor, which only bind calls, so
 * a binding never changes after creation.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class ActivityForgotPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRequestOtp;

  @NonNull
  public final AppCompatButton btnSubmitOtp;

  /**
   * The four digit inputs are declared, passed and looked up in alphabetical name order (first,
   * fourth, second, third), not digit order, so match them by name and not by position.
   */
  @NonNull
  public final EditText edtFirstDigit;

  @NonNull
  public final EditText edtFourthDigit;

  @NonNull
  public final EditText edtSecondDigit;

  @NonNull
  public final EditText edtThirdDigit;

  @NonNull
  public final EditText edtTxtForgetPin;

  @NonNull
  public final ImageView ivStopwatch;

  @NonNull
  public final LinearLayout llForgotPin;

  @NonNull
  public final LinearLayout llVerifyOTP;

  @NonNull
  public final TextView tvTimerOtp;

  @NonNull
  public final TextView txtEntrOTP;

  @NonNull
  public final TextView txtForgetPin;

  @NonNull
  public final TextView txtRefNumber;

  @NonNull
  public final TextView txtRetailerId;

  @NonNull
  public final TextView txtVerification;

  /**
   * Parameters follow the same alphabetical order as the fields; since several share a type,
   * swapping two EditText arguments such as edtFourthDigit and edtSecondDigit would still compile
   * but wire the wrong input to each field.
   */
  private ActivityForgotPinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRequestOtp, @NonNull AppCompatButton btnSubmitOtp,
      @NonNull EditText edtFirstDigit, @NonNull EditText edtFourthDigit,
      @NonNull EditText edtSecondDigit, @NonNull EditText edtThirdDigit,
      @NonNull EditText edtTxtForgetPin, @NonNull ImageView ivStopwatch,
      @NonNull LinearLayout llForgotPin, @NonNull LinearLayout llVerifyOTP,
      @NonNull TextView tvTimerOtp, @NonNull TextView txtEntrOTP, @NonNull TextView txtForgetPin,
      @NonNull TextView txtRefNumber, @NonNull TextView txtRetailerId,
      @NonNull TextView txtVerification) {
    this.rootView = rootView;
    this.btnRequestOtp = btnRequestOtp;
    this.btnSubmitOtp = btnSubmitOtp;
    this.edtFirstDigit = edtFirstDigit;
    this.edtFourthDigit = edtFourthDigit;
    this.edtSecondDigit = edtSecondDigit;
    this.edtThirdDigit = edtThirdDigit;
    this.edtTxtForgetPin = edtTxtForgetPin;
    this.ivStopwatch = ivStopwatch;
    this.llForgotPin = llForgotPin;
    this.llVerifyOTP = llVerifyOTP;
    this.tvTimerOtp = tvTimerOtp;
    this.txtEntrOTP = txtEntrOTP;
    this.txtForgetPin = txtForgetPin;
    this.txtRefNumber = txtRefNumber;
    this.txtRetailerId = txtRetailerId;
    this.txtVerification = txtVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; adding to the parent
    // happens separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_forgot_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id is reassigned
    // before each lookup, so at that point it holds exactly the ID that was just missing.
    missingId: {
      id = R.id.btn_request_otp;
      AppCompatButton btnRequestOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestOtp == null) {
        break missingId;
      }

      id = R.id.btn_submit_otp;
      AppCompatButton btnSubmitOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOtp == null) {
        break missingId;
      }

      id = R.id.edt_first_digit;
      EditText edtFirstDigit = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstDigit == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so if both edt_fourth_digit and edt_second_digit are
      // absent the exception names edt_fourth_digit, and views later in the order are never
      // searched.
      id = R.id.edt_fourth_digit;
      EditText edtFourthDigit = ViewBindings.findChildViewById(rootView, id);
      if (edtFourthDigit == null) {
        break missingId;
      }

      id = R.id.edt_second_digit;
      EditText edtSecondDigit = ViewBindings.findChildViewById(rootView, id);
      if (edtSecondDigit == null) {
        break missingId;
      }

      id = R.id.edt_third_digit;
      EditText edtThirdDigit = ViewBindings.findChildViewById(rootView, id);
      if (edtThirdDigit == null) {
        break missingId;
      }

      // Each R.id constant here must exist in the resources; renaming an ID in the layout without
      // updating this line makes the constant disappear and the class no longer compiles.
      id = R.id.edtTxt_forgetPin;
      EditText edtTxtForgetPin = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtForgetPin == null) {
        break missingId;
      }

      id = R.id.iv_stopwatch;
      ImageView ivStopwatch = ViewBindings.findChildViewById(rootView, id);
      if (ivStopwatch == null) {
        break missingId;
      }

      id = R.id.ll_forgotPin;
      LinearLayout llForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (llForgotPin == null) {
        break missingId;
      }

      id = R.id.ll_VerifyOTP;
      LinearLayout llVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyOTP == null) {
        break missingId;
      }

      id = R.id.tv_timer_otp;
      TextView tvTimerOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerOtp == null) {
        break missingId;
      }

      id = R.id.txt_entrOTP;
      TextView txtEntrOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtEntrOTP == null) {
        break missingId;
      }

      id = R.id.txt_forget_pin;
      TextView txtForgetPin = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetPin == null) {
        break missingId;
      }

      id = R.id.txt_refNumber;
      TextView txtRefNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNumber == null) {
        break missingId;
      }

      id = R.id.txt_retailerId;
      TextView txtRetailerId = ViewBindings.findChildViewById(rootView, id);
      if (txtRetailerId == null) {
        break missingId;
      }

      id = R.id.txt_verification;
      TextView txtVerification = ViewBindings.findChildViewById(rootView, id);
      if (txtVerification == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a LinearLayout,
      // even if all sixteen children were found.
      return new ActivityForgotPinBinding((LinearLayout) rootView, btnRequestOtp, btnSubmitOtp,
          edtFirstDigit, edtFourthDigit, edtSecondDigit, edtThirdDigit, edtTxtForgetPin,
          ivStopwatch, llForgotPin, llVerifyOTP, tvTimerOtp, txtEntrOTP, txtForgetPin, txtRefNumber,
          txtRetailerId, txtVerification);
    }
    // getResourceName converts the numeric ID to a name such as package:id/txt_verification, so
    // the message points at the layout entry rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
