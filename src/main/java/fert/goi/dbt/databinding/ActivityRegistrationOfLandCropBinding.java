/*
 * Gives typed, non-null access to the 34 required child views of the
 * activity_registration_of_land_crop layout, whose root is a LinearLayout. Instances come only
 * from bind. Callers reach bind directly with an existing view tree, or through the inflate
 * overloads, which inflate the layout, optionally add it to a parent and then bind its root. bind
 * looks up the ids in a fixed order. It either builds the binding holding every view or throws
 * naming the first id it could not find. Callers therefore read views through the public fields
 * and never see a partly filled binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.CustomFontStyle.CustomTextView;
import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;

public final class ActivityRegistrationOfLandCropBinding implements ViewBinding {
  /**
   * Root of the tree the fields were found under, returned by getRoot; it is typed LinearLayout
   * because bind casts the view it was given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor; the constructor is
   * private and bind calls it only after every lookup returned non-null, so no field of a built
   * binding is ever null.
   */
  @NonNull
  public final AppCompatButton btttnAddRecord41;

  @NonNull
  public final AppCompatButton btttnAuthennticateYes41;

  @NonNull
  public final AppCompatButton btttnSubmittOTP41;

  @NonNull
  public final CardView crdVwRetailerSaleOnYes41;

  @NonNull
  public final EditText edtTextEntrrOtp41;

  @NonNull
  public final EditText edtTxtEnterAdhaar41;

  @NonNull
  public final EditText edtTxtEntrVirtualId41;

  @NonNull
  public final ImageView imageviewAdharHide41;

  @NonNull
  public final ImageView imageviewAdharShow41;

  /**
   * Typed as ExpandableHeightListView, so the view carrying id lV_show_entered_Land41 must be of
   * that class or bind fails with a ClassCastException at its lookup.
   */
  @NonNull
  public final ExpandableHeightListView lVShowEnteredLand41;

  @NonNull
  public final LinearLayout llAuth41;

  @NonNull
  public final LinearLayout llBuyerInformation41;

  @NonNull
  public final LinearLayout llEntrrOTP41;

  @NonNull
  public final LinearLayout llLandcropDeclaration;

  @NonNull
  public final LinearLayout llLandcropDeclaration2;

  @NonNull
  public final LinearLayout llPurchasingFor41;

  @NonNull
  public final LinearLayout llView1Registration;

  @NonNull
  public final RadioButton rBAdhaaar41;

  @NonNull
  public final RadioButton rBVirtuall41;

  @NonNull
  public final RadioButton rBbio41;

  @NonNull
  public final RadioButton rBotp41;

  /**
   * The radio buttons and the radio groups are located independently by id; bind does not check
   * which group, if any, holds which button.
   */
  @NonNull
  public final RadioGroup radioGroupAdharVrtul41;

  @NonNull
  public final RadioGroup radioGroupBioOtp41;

  @NonNull
  public final TextView tvBuyerAddress41;

  @NonNull
  public final TextView tvBuyerInfo41;

  @NonNull
  public final TextView tvBuyerName41;

  @NonNull
  public final TextView tvLandAndCropdec41;

  @NonNull
  public final TextView tvLandAndCropdec41b;

  @NonNull
  public final TextView tvLinkViewDeclaredLands;

  @NonNull
  public final TextView tvNoRecordExist;

  @NonNull
  public final TextView tvOtphasBeenSent41;

  @NonNull
  public final TextView txtBuyerAddress41;

  @NonNull
  public final TextView txtBuyerName41;

  @NonNull
  public final CustomTextView txtRtllrSale41;

  /**
   * Private so that bind is the only way to build an instance; it takes the views in the same
   * order bind resolves them and stores each one unchanged.
   */
  private ActivityRegistrationOfLandCropBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btttnAddRecord41, @NonNull AppCompatButton btttnAuthennticateYes41,
      @NonNull AppCompatButton btttnSubmittOTP41, @NonNull CardView crdVwRetailerSaleOnYes41,
      @NonNull EditText edtTextEntrrOtp41, @NonNull EditText edtTxtEnterAdhaar41,
      @NonNull EditText edtTxtEntrVirtualId41, @NonNull ImageView imageviewAdharHide41,
      @NonNull ImageView imageviewAdharShow41,
      @NonNull ExpandableHeightListView lVShowEnteredLand41, @NonNull LinearLayout llAuth41,
      @NonNull LinearLayout llBuyerInformation41, @NonNull LinearLayout llEntrrOTP41,
      @NonNull LinearLayout llLandcropDeclaration,
      @NonNull LinearLayout llLandcropDeclaration2,
      @NonNull LinearLayout llPurchasingFor41,
      @NonNull LinearLayout llView1Registration, @NonNull RadioButton rBAdhaaar41,
      @NonNull RadioButton rBVirtuall41, @NonNull RadioButton rBbio41,
      @NonNull RadioButton rBotp41, @NonNull RadioGroup radioGroupAdharVrtul41,
      @NonNull RadioGroup radioGroupBioOtp41, @NonNull TextView tvBuyerAddress41,
      @NonNull TextView tvBuyerInfo41, @NonNull TextView tvBuyerName41,
      @NonNull TextView tvLandAndCropdec41, @NonNull TextView tvLandAndCropdec41b,
      @NonNull TextView tvLinkViewDeclaredLands, @NonNull TextView tvNoRecordExist,
      @NonNull TextView tvOtphasBeenSent41, @NonNull TextView txtBuyerAddress41,
      @NonNull TextView txtBuyerName41, @NonNull CustomTextView txtRtllrSale41) {
    this.rootView = rootView;
    this.btttnAddRecord41 = btttnAddRecord41;
    this.btttnAuthennticateYes41 = btttnAuthennticateYes41;
    this.btttnSubmittOTP41 = btttnSubmittOTP41;
    this.crdVwRetailerSaleOnYes41 = crdVwRetailerSaleOnYes41;
    this.edtTextEntrrOtp41 = edtTextEntrrOtp41;
    this.edtTxtEnterAdhaar41 = edtTxtEnterAdhaar41;
    this.edtTxtEntrVirtualId41 = edtTxtEntrVirtualId41;
    this.imageviewAdharHide41 = imageviewAdharHide41;
    this.imageviewAdharShow41 = imageviewAdharShow41;
    this.lVShowEnteredLand41 = lVShowEnteredLand41;
    this.llAuth41 = llAuth41;
    this.llBuyerInformation41 = llBuyerInformation41;
    this.llEntrrOTP41 = llEntrrOTP41;
    this.llLandcropDeclaration = llLandcropDeclaration;
    this.llLandcropDeclaration2 = llLandcropDeclaration2;
    this.llPurchasingFor41 = llPurchasingFor41;
    this.llView1Registration = llView1Registration;
    this.rBAdhaaar41 = rBAdhaaar41;
    this.rBVirtuall41 = rBVirtuall41;
    this.rBbio41 = rBbio41;
    this.rBotp41 = rBotp41;
    this.radioGroupAdharVrtul41 = radioGroupAdharVrtul41;
    this.radioGroupBioOtp41 = radioGroupBioOtp41;
    this.tvBuyerAddress41 = tvBuyerAddress41;
    this.tvBuyerInfo41 = tvBuyerInfo41;
    this.tvBuyerName41 = tvBuyerName41;
    this.tvLandAndCropdec41 = tvLandAndCropdec41;
    this.tvLandAndCropdec41b = tvLandAndCropdec41b;
    this.tvLinkViewDeclaredLands = tvLinkViewDeclaredLands;
    this.tvNoRecordExist = tvNoRecordExist;
    this.tvOtphasBeenSent41 = tvOtphasBeenSent41;
    this.txtBuyerAddress41 = txtBuyerAddress41;
    this.txtBuyerName41 = txtBuyerName41;
    this.txtRtllrSale41 = txtRtllrSale41;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationOfLandCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; when attachToParent is true the parent must be
   * non-null because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityRegistrationOfLandCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false so that inflate returns this layout's own root instead
    // of parent, which is the view bind must cast and search; a non-null parent still supplies
    // layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_registration_of_land_crop, parent, false);
    if (attachToParent) {
      // Adding the root by hand after inflation places it in parent as an attached inflation
      // would, while keeping the root itself in hand for bind.
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Returns a binding holding every required child of rootView, or throws NullPointerException
   * naming the first id with no matching view, so it never returns null; rootView must be a
   * LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityRegistrationOfLandCropBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    // Every step assigns id before searching, so at any break id holds exactly the id that failed;
    // for example, if ll_auth41 is absent the ten lookups before it succeed, id equals
    // R.id.ll_auth41 when the break fires, and control jumps past the return to the
    // getResourceName call.
    missingId: {
      id = R.id.btttn_Add_Record41;
      // findChildViewById returns its result typed as the receiving variable, so a view with this
      // id but of another class fails here with ClassCastException rather than yielding null.
      AppCompatButton btttnAddRecord41 = ViewBindings.findChildViewById(rootView, id);
      if (btttnAddRecord41 == null) {
        break missingId;
      }

      // The lookup order only decides which id is reported when several are missing; views found
      // before a break are dropped, since no binding is built on that path.
      id = R.id.btttn_Authennticate_yes41;
      AppCompatButton btttnAuthennticateYes41 = ViewBindings.findChildViewById(rootView, id);
      if (btttnAuthennticateYes41 == null) {
        break missingId;
      }

      id = R.id.btttn_SubmittOTP41;
      AppCompatButton btttnSubmittOTP41 = ViewBindings.findChildViewById(rootView, id);
      if (btttnSubmittOTP41 == null) {
        break missingId;
      }

      id = R.id.crd_vw_RetailerSaleOnYes41;
      CardView crdVwRetailerSaleOnYes41 = ViewBindings.findChildViewById(rootView, id);
      if (crdVwRetailerSaleOnYes41 == null) {
        break missingId;
      }

      id = R.id.edtText_entrrOtp41;
      EditText edtTextEntrrOtp41 = ViewBindings.findChildViewById(rootView, id);
      if (edtTextEntrrOtp41 == null) {
        break missingId;
      }

      id = R.id.edt_txt_enterAdhaar41;
      EditText edtTxtEnterAdhaar41 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEnterAdhaar41 == null) {
        break missingId;
      }

      id = R.id.edt_txt_entr_virtualId41;
      EditText edtTxtEntrVirtualId41 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEntrVirtualId41 == null) {
        break missingId;
      }

      id = R.id.imageview_adhar_hide41;
      ImageView imageviewAdharHide41 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdharHide41 == null) {
        break missingId;
      }

      id = R.id.imageview_adhar_show41;
      ImageView imageviewAdharShow41 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdharShow41 == null) {
        break missingId;
      }

      id = R.id.lV_show_entered_Land41;
      ExpandableHeightListView lVShowEnteredLand41 = ViewBindings.findChildViewById(rootView, id);
      if (lVShowEnteredLand41 == null) {
        break missingId;
      }

      id = R.id.ll_auth41;
      LinearLayout llAuth41 = ViewBindings.findChildViewById(rootView, id);
      if (llAuth41 == null) {
        break missingId;
      }

      id = R.id.ll_buyer_information41;
      LinearLayout llBuyerInformation41 = ViewBindings.findChildViewById(rootView, id);
      if (llBuyerInformation41 == null) {
        break missingId;
      }

      id = R.id.ll_entrrOTP41;
      LinearLayout llEntrrOTP41 = ViewBindings.findChildViewById(rootView, id);
      if (llEntrrOTP41 == null) {
        break missingId;
      }

      id = R.id.ll_landcrop_declaration;
      LinearLayout llLandcropDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llLandcropDeclaration == null) {
        break missingId;
      }

      id = R.id.ll_landcrop_declaration2;
      LinearLayout llLandcropDeclaration2 = ViewBindings.findChildViewById(rootView, id);
      if (llLandcropDeclaration2 == null) {
        break missingId;
      }

      id = R.id.ll_purchasing_for41;
      LinearLayout llPurchasingFor41 = ViewBindings.findChildViewById(rootView, id);
      if (llPurchasingFor41 == null) {
        break missingId;
      }

      id = R.id.ll_view1Registration;
      LinearLayout llView1Registration = ViewBindings.findChildViewById(rootView, id);
      if (llView1Registration == null) {
        break missingId;
      }

      // The four radio buttons are looked up before the two groups, so a missing button is
      // reported ahead of a missing group.
      id = R.id.rBAdhaaar41;
      RadioButton rBAdhaaar41 = ViewBindings.findChildViewById(rootView, id);
      if (rBAdhaaar41 == null) {
        break missingId;
      }

      id = R.id.rBVirtuall41;
      RadioButton rBVirtuall41 = ViewBindings.findChildViewById(rootView, id);
      if (rBVirtuall41 == null) {
        break missingId;
      }

      id = R.id.rBbio41;
      RadioButton rBbio41 = ViewBindings.findChildViewById(rootView, id);
      if (rBbio41 == null) {
        break missingId;
      }

      id = R.id.rBotp41;
      RadioButton rBotp41 = ViewBindings.findChildViewById(rootView, id);
      if (rBotp41 == null) {
        break missingId;
      }

      id = R.id.radioGroupAdharVrtul41;
      RadioGroup radioGroupAdharVrtul41 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAdharVrtul41 == null) {
        break missingId;
      }

      id = R.id.radioGroupBioOtp41;
      RadioGroup radioGroupBioOtp41 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBioOtp41 == null) {
        break missingId;
      }

      id = R.id.tv_buyerAddress41;
      TextView tvBuyerAddress41 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerAddress41 == null) {
        break missingId;
      }

      id = R.id.tv_buyerInfo41;
      TextView tvBuyerInfo41 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerInfo41 == null) {
        break missingId;
      }

      id = R.id.tv_buyerName41;
      TextView tvBuyerName41 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName41 == null) {
        break missingId;
      }

      id = R.id.tv_landAndCropdec41;
      TextView tvLandAndCropdec41 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandAndCropdec41 == null) {
        break missingId;
      }

      id = R.id.tv_landAndCropdec41b;
      TextView tvLandAndCropdec41b = ViewBindings.findChildViewById(rootView, id);
      if (tvLandAndCropdec41b == null) {
        break missingId;
      }

      id = R.id.tv_link_view_declared_lands;
      TextView tvLinkViewDeclaredLands = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkViewDeclaredLands == null) {
        break missingId;
      }

      id = R.id.tv_noRecordExist;
      TextView tvNoRecordExist = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordExist == null) {
        break missingId;
      }

      id = R.id.tv_OtphasBeenSent41;
      TextView tvOtphasBeenSent41 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtphasBeenSent41 == null) {
        break missingId;
      }

      id = R.id.txt_buyerAddress41;
      TextView txtBuyerAddress41 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerAddress41 == null) {
        break missingId;
      }

      id = R.id.txt_buyerName41;
      TextView txtBuyerName41 = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerName41 == null) {
        break missingId;
      }

      // Last of the 34 lookups; once it succeeds every required view exists, and the return below
      // is reached.
      id = R.id.txt_rtllr_sale41;
      CustomTextView txtRtllrSale41 = ViewBindings.findChildViewById(rootView, id);
      if (txtRtllrSale41 == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a layout missing a view
      // reports that id even when its root is not a LinearLayout.
      return new ActivityRegistrationOfLandCropBinding((LinearLayout) rootView, btttnAddRecord41,
          btttnAuthennticateYes41, btttnSubmittOTP41, crdVwRetailerSaleOnYes41, edtTextEntrrOtp41,
          edtTxtEnterAdhaar41, edtTxtEntrVirtualId41, imageviewAdharHide41, imageviewAdharShow41,
          lVShowEnteredLand41, llAuth41, llBuyerInformation41, llEntrrOTP41, llLandcropDeclaration,
          llLandcropDeclaration2, llPurchasingFor41, llView1Registration, rBAdhaaar41, rBVirtuall41,
          rBbio41, rBotp41, radioGroupAdharVrtul41, radioGroupBioOtp41, tvBuyerAddress41,
          tvBuyerInfo41, tvBuyerName41, tvLandAndCropdec41, tvLandAndCropdec41b,
          tvLinkViewDeclaredLands, tvNoRecordExist, tvOtphasBeenSent41, txtBuyerAddress41,
          txtBuyerName41, txtRtllrSale41);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending for example in
    // id/ll_auth41, so the message names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This path builds no binding, so a missing view shows up as this exception at bind time
    // rather than as a null field at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
