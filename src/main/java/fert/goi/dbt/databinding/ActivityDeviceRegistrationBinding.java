/*
 * Holds typed references to the root LinearLayout and the 40 child views of the
 * activity_device_registration layout. Either inflate overload builds the tree from that layout
 * and passes the root to bind. bind looks up each child by ID in a fixed order and calls the
 * private constructor only if all are found; a missing child ends the search with a
 * NullPointerException naming that ID. All fields are final and set once, so a binding always
 * points at the same views, which callers reach through the public fields and getRoot.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.CustomFontStyle.CustomTextView;
import fert.goi.dbt.R;

public final class ActivityDeviceRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNextReg1;

  @NonNull
  public final AppCompatButton btnnConsentNo;

  @NonNull
  public final AppCompatButton btnnConsentYes;

  /**
   * First of four EditText fields; because they share one type, only the argument order in bind's
   * constructor call keeps each tied to its own ID, and a swap there would still compile.
   */
  @NonNull
  public final EditText edtTextPin;

  @NonNull
  public final EditText edtTextRetailerId;

  @NonNull
  public final EditText edtTxtEnterAdhaar;

  @NonNull
  public final EditText edtTxtEntrVirtualId;

  /**
   * First of four ImageView fields bound to the imageview_ IDs; like the EditText fields, they are
   * told apart only by position in the constructor call.
   */
  @NonNull
  public final ImageView imageviewAdharHide;

  @NonNull
  public final ImageView imageviewAdharShow;

  @NonNull
  public final ImageView imageviewPasswordHide2;

  @NonNull
  public final ImageView imageviewPasswordShow2;

  /**
   * First of six LinearLayout children found by ID; they are separate from rootView, which is also
   * a LinearLayout but comes from the bind argument.
   */
  @NonNull
  public final LinearLayout llAfterConsent;

  @NonNull
  public final LinearLayout llAuthenticate;

  @NonNull
  public final LinearLayout llConsent;

  @NonNull
  public final LinearLayout llFirstHalf;

  @NonNull
  public final LinearLayout llHubORrbk;

  @NonNull
  public final LinearLayout llSecondHalf;

  /**
   * The four RadioButton fields and the two RadioGroup fields are each looked up on their own, so
   * all six IDs must exist in the layout.
   */
  @NonNull
  public final RadioButton rBAadhar;

  @NonNull
  public final RadioButton rBVirtualID;

  /**
   * Held as RadioGroup, so callers can query the group's checked button as well as use the
   * separate RadioButton fields.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroupHubOrRBK;

  @NonNull
  public final RadioButton rbHUB;

  @NonNull
  public final RadioButton rbRBK;

  /**
   * First of sixteen TextView-typed fields, the largest group sharing one type and so the one
   * where a mis-ordered constructor argument is easiest to miss.
   */
  @NonNull
  public final TextView tvAuthenticate;

  @NonNull
  public final TextView tvFirsthalf;

  @NonNull
  public final TextView tvForgotPin;

  @NonNull
  public final TextView tvMobileNum;

  @NonNull
  public final TextView tvMobileNum2;

  @NonNull
  public final TextView tvRetailerId;

  @NonNull
  public final TextView tvRetailerName;

  @NonNull
  public final TextView tvRetailerName2;

  @NonNull
  public final TextView tvRetailerPin;

  @NonNull
  public final TextView tvSecondhalf;

  @NonNull
  public final TextView tvShowConsent;

  @NonNull
  public final TextView txtVWRegDetailsToBeEntered;

  @NonNull
  public final TextView txtVwAgencyName;

  @NonNull
  public final TextView txtVwAgencyName2;

  /**
   * The one field of the project's own CustomTextView type; the element with ID txtvw_dvice_reg
   * must be that class for bind's assignment to succeed.
   */
  @NonNull
  public final CustomTextView txtvwDviceReg;

  @NonNull
  public final TextView txtvwEnterAadharVirtalId;

  @NonNull
  public final TextView txtvwSelectAnyOne;

  /**
   * Private, so bind is the only way to get an instance; it stores each reference as given and
   * checks nothing, relying on bind having already rejected nulls.
   */
  private ActivityDeviceRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNextReg1, @NonNull AppCompatButton btnnConsentNo,
      @NonNull AppCompatButton btnnConsentYes, @NonNull EditText edtTextPin,
      @NonNull EditText edtTextRetailerId, @NonNull EditText edtTxtEnterAdhaar,
      @NonNull EditText edtTxtEntrVirtualId, @NonNull ImageView imageviewAdharHide,
      @NonNull ImageView imageviewAdharShow, @NonNull ImageView imageviewPasswordHide2,
      @NonNull ImageView imageviewPasswordShow2, @NonNull LinearLayout llAfterConsent,
      @NonNull LinearLayout llAuthenticate, @NonNull LinearLayout llConsent,
      @NonNull LinearLayout llFirstHalf, @NonNull LinearLayout llHubORrbk,
      @NonNull LinearLayout llSecondHalf, @NonNull RadioButton rBAadhar,
      @NonNull RadioButton rBVirtualID, @NonNull RadioGroup radioGroup1,
      @NonNull RadioGroup radioGroupHubOrRBK, @NonNull RadioButton rbHUB,
      @NonNull RadioButton rbRBK, @NonNull TextView tvAuthenticate, @NonNull TextView tvFirsthalf,
      @NonNull TextView tvForgotPin, @NonNull TextView tvMobileNum, @NonNull TextView tvMobileNum2,
      @NonNull TextView tvRetailerId, @NonNull TextView tvRetailerName,
      @NonNull TextView tvRetailerName2, @NonNull TextView tvRetailerPin,
      @NonNull TextView tvSecondhalf, @NonNull TextView tvShowConsent,
      @NonNull TextView txtVWRegDetailsToBeEntered, @NonNull TextView txtVwAgencyName,
      @NonNull TextView txtVwAgencyName2, @NonNull CustomTextView txtvwDviceReg,
      @NonNull TextView txtvwEnterAadharVirtalId, @NonNull TextView txtvwSelectAnyOne) {
    this.rootView = rootView;
    this.btnNextReg1 = btnNextReg1;
    this.btnnConsentNo = btnnConsentNo;
    this.btnnConsentYes = btnnConsentYes;
    this.edtTextPin = edtTextPin;
    this.edtTextRetailerId = edtTextRetailerId;
    this.edtTxtEnterAdhaar = edtTxtEnterAdhaar;
    this.edtTxtEntrVirtualId = edtTxtEntrVirtualId;
    this.imageviewAdharHide = imageviewAdharHide;
    this.imageviewAdharShow = imageviewAdharShow;
    this.imageviewPasswordHide2 = imageviewPasswordHide2;
    this.imageviewPasswordShow2 = imageviewPasswordShow2;
    this.llAfterConsent = llAfterConsent;
    this.llAuthenticate = llAuthenticate;
    this.llConsent = llConsent;
    this.llFirstHalf = llFirstHalf;
    this.llHubORrbk = llHubORrbk;
    this.llSecondHalf = llSecondHalf;
    this.rBAadhar = rBAadhar;
    this.rBVirtualID = rBVirtualID;
    this.radioGroup1 = radioGroup1;
    this.radioGroupHubOrRBK = radioGroupHubOrRBK;
    this.rbHUB = rbHUB;
    this.rbRBK = rbRBK;
    this.tvAuthenticate = tvAuthenticate;
    this.tvFirsthalf = tvFirsthalf;
    this.tvForgotPin = tvForgotPin;
    this.tvMobileNum = tvMobileNum;
    this.tvMobileNum2 = tvMobileNum2;
    this.tvRetailerId = tvRetailerId;
    this.tvRetailerName = tvRetailerName;
    this.tvRetailerName2 = tvRetailerName2;
    this.tvRetailerPin = tvRetailerPin;
    this.tvSecondhalf = tvSecondhalf;
    this.tvShowConsent = tvShowConsent;
    this.txtVWRegDetailsToBeEntered = txtVWRegDetailsToBeEntered;
    this.txtVwAgencyName = txtVwAgencyName;
    this.txtVwAgencyName2 = txtVwAgencyName2;
    this.txtvwDviceReg = txtvwDviceReg;
    this.txtvwEnterAadharVirtalId = txtvwEnterAadharVirtalId;
    this.txtvwSelectAnyOne = txtvwSelectAnyOne;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and comes back
    // detached; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // left to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceRegistrationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.btn_next_reg1;
      // findChildViewById searches under rootView and returns null when the ID is absent; the
      // generic result is cast on assignment, so a wrong class throws ClassCastException here
      // instead of breaking out.
      AppCompatButton btnNextReg1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNextReg1 == null) {
        break missingId;
      }

      id = R.id.btnn_consent_No;
      AppCompatButton btnnConsentNo = ViewBindings.findChildViewById(rootView, id);
      if (btnnConsentNo == null) {
        break missingId;
      }

      id = R.id.btnn_consent_yes;
      AppCompatButton btnnConsentYes = ViewBindings.findChildViewById(rootView, id);
      if (btnnConsentYes == null) {
        break missingId;
      }

      // The four EditText IDs mix naming styles, edtText_ and edt_txt_; bind uses each exact
      // spelling.
      id = R.id.edtText_pin;
      EditText edtTextPin = ViewBindings.findChildViewById(rootView, id);
      if (edtTextPin == null) {
        break missingId;
      }

      id = R.id.edtText_RetailerId;
      EditText edtTextRetailerId = ViewBindings.findChildViewById(rootView, id);
      if (edtTextRetailerId == null) {
        break missingId;
      }

      id = R.id.edt_txt_enterAdhaar;
      EditText edtTxtEnterAdhaar = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEnterAdhaar == null) {
        break missingId;
      }

      id = R.id.edt_txt_entr_virtualId;
      EditText edtTxtEntrVirtualId = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEntrVirtualId == null) {
        break missingId;
      }

      // The four ImageView lookups sit between the EditText and LinearLayout ones; the order has
      // no effect on a successful bind, only on which ID is reported first.
      id = R.id.imageview_adhar_hide;
      ImageView imageviewAdharHide = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdharHide == null) {
        break missingId;
      }

      id = R.id.imageview_adhar_show;
      ImageView imageviewAdharShow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdharShow == null) {
        break missingId;
      }

      id = R.id.imageview_password_hide2;
      ImageView imageviewPasswordHide2 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPasswordHide2 == null) {
        break missingId;
      }

      id = R.id.imageview_password_show2;
      ImageView imageviewPasswordShow2 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPasswordShow2 == null) {
        break missingId;
      }

      // A child nested inside another of these LinearLayouts is still found, because the search
      // covers each child's whole subtree, not just direct children of the root.
      id = R.id.ll_afterConsent;
      LinearLayout llAfterConsent = ViewBindings.findChildViewById(rootView, id);
      if (llAfterConsent == null) {
        break missingId;
      }

      id = R.id.ll_Authenticate;
      LinearLayout llAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (llAuthenticate == null) {
        break missingId;
      }

      id = R.id.ll_consent;
      LinearLayout llConsent = ViewBindings.findChildViewById(rootView, id);
      if (llConsent == null) {
        break missingId;
      }

      id = R.id.ll_firstHalf;
      LinearLayout llFirstHalf = ViewBindings.findChildViewById(rootView, id);
      if (llFirstHalf == null) {
        break missingId;
      }

      id = R.id.ll_hubORrbk;
      LinearLayout llHubORrbk = ViewBindings.findChildViewById(rootView, id);
      if (llHubORrbk == null) {
        break missingId;
      }

      id = R.id.ll_secondHalf;
      LinearLayout llSecondHalf = ViewBindings.findChildViewById(rootView, id);
      if (llSecondHalf == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if both rBAadhar and rb_HUB were absent, only rBAadhar
      // would be named in the exception.
      id = R.id.rBAadhar;
      RadioButton rBAadhar = ViewBindings.findChildViewById(rootView, id);
      if (rBAadhar == null) {
        break missingId;
      }

      id = R.id.rBVirtualID;
      RadioButton rBVirtualID = ViewBindings.findChildViewById(rootView, id);
      if (rBVirtualID == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radioGroupHubOrRBK;
      RadioGroup radioGroupHubOrRBK = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupHubOrRBK == null) {
        break missingId;
      }

      id = R.id.rb_HUB;
      RadioButton rbHUB = ViewBindings.findChildViewById(rootView, id);
      if (rbHUB == null) {
        break missingId;
      }

      id = R.id.rb_RBK;
      RadioButton rbRBK = ViewBindings.findChildViewById(rootView, id);
      if (rbRBK == null) {
        break missingId;
      }

      // tv_Authenticate and tv_firsthalf differ in case style from their neighbours; each must
      // match the layout's ID exactly, as resource IDs are case-sensitive.
      id = R.id.tv_Authenticate;
      TextView tvAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticate == null) {
        break missingId;
      }

      id = R.id.tv_firsthalf;
      TextView tvFirsthalf = ViewBindings.findChildViewById(rootView, id);
      if (tvFirsthalf == null) {
        break missingId;
      }

      id = R.id.tv_forgot_pin;
      TextView tvForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPin == null) {
        break missingId;
      }

      id = R.id.tv_mobile_num;
      TextView tvMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNum == null) {
        break missingId;
      }

      id = R.id.tv_mobile_num2;
      TextView tvMobileNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNum2 == null) {
        break missingId;
      }

      id = R.id.tv_retailer_id;
      TextView tvRetailerId = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerId == null) {
        break missingId;
      }

      id = R.id.tv_retailer_Name;
      TextView tvRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerName == null) {
        break missingId;
      }

      id = R.id.tv_retailer_Name2;
      TextView tvRetailerName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerName2 == null) {
        break missingId;
      }

      id = R.id.tv_retailer_pin;
      TextView tvRetailerPin = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerPin == null) {
        break missingId;
      }

      id = R.id.tv_secondhalf;
      TextView tvSecondhalf = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondhalf == null) {
        break missingId;
      }

      id = R.id.tv_show_consent;
      TextView tvShowConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowConsent == null) {
        break missingId;
      }

      id = R.id.txtVW_reg_details_to_be_entered;
      TextView txtVWRegDetailsToBeEntered = ViewBindings.findChildViewById(rootView, id);
      if (txtVWRegDetailsToBeEntered == null) {
        break missingId;
      }

      id = R.id.txtVw_agency_name;
      TextView txtVwAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAgencyName == null) {
        break missingId;
      }

      id = R.id.txtVw_agency_name2;
      TextView txtVwAgencyName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAgencyName2 == null) {
        break missingId;
      }

      id = R.id.txtvw_dvice_reg;
      // Same lookup as the others, but the assignment casts to CustomTextView, so a plain TextView
      // with this ID fails here.
      CustomTextView txtvwDviceReg = ViewBindings.findChildViewById(rootView, id);
      if (txtvwDviceReg == null) {
        break missingId;
      }

      id = R.id.txtvw_enter_Aadhar_VirtalId;
      TextView txtvwEnterAadharVirtalId = ViewBindings.findChildViewById(rootView, id);
      if (txtvwEnterAadharVirtalId == null) {
        break missingId;
      }

      id = R.id.txtvw_selectAnyOne;
      TextView txtvwSelectAnyOne = ViewBindings.findChildViewById(rootView, id);
      if (txtvwSelectAnyOne == null) {
        break missingId;
      }

      // Reached only when all 40 lookups succeeded; the cast of rootView to LinearLayout comes
      // last, so a wrong root type throws ClassCastException only after every child was found.
      return new ActivityDeviceRegistrationBinding((LinearLayout) rootView, btnNextReg1,
          btnnConsentNo, btnnConsentYes, edtTextPin, edtTextRetailerId, edtTxtEnterAdhaar,
          edtTxtEntrVirtualId, imageviewAdharHide, imageviewAdharShow, imageviewPasswordHide2,
          imageviewPasswordShow2, llAfterConsent, llAuthenticate, llConsent, llFirstHalf,
          llHubORrbk, llSecondHalf, rBAadhar, rBVirtualID, radioGroup1, radioGroupHubOrRBK, rbHUB,
          rbRBK, tvAuthenticate, tvFirsthalf, tvForgotPin, tvMobileNum, tvMobileNum2, tvRetailerId,
          tvRetailerName, tvRetailerName2, tvRetailerPin, tvSecondhalf, tvShowConsent,
          txtVWRegDetailsToBeEntered, txtVwAgencyName, txtVwAgencyName2, txtvwDviceReg,
          txtvwEnterAadharVirtalId, txtvwSelectAnyOne);
    }
    // getResourceName returns the package-qualified name, so a missing tv_forgot_pin is reported
    // as fert.goi.dbt:id/tv_forgot_pin.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout that lacks a required view fails at bind time
    // rather than when a field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
