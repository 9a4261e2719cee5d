/*
 * Wraps the views of the activity_sale_to_mixture_manufacturers layout so callers reach them
 * through typed fields instead of repeated id lookups. Callers start at either inflate method,
 * which builds the view tree from that layout and hands its root to bind; bind may also be called
 * directly on a tree that is already inflated. bind looks up each of the thirty-one ids under that
 * root, and only when all are present does it build the binding through the private constructor.
 * After that the binding holds nothing but final references, so each of the thirty-one view fields
 * is non-null for the life of the object.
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

/**
 * Implements ViewBinding so code that only knows that interface can still reach the top of the
 * tree through getRoot without knowing this concrete layout type.
 */
public final class ActivitySaleToMixtureManufacturersBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the view it receives to LinearLayout, so a root of
   * another type fails there with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and has the type bind asks for when it
   * looks the id up; the Java name is the id with underscores dropped and camel-cased, so
   * R.id.btttn_SubmittOTP22 appears as btttnSubmittOTP22.
   */
  @NonNull
  public final TextView IdType;

  @NonNull
  public final TextView agnyNam;

  @NonNull
  public final AppCompatButton btnnAuthenticate;

  @NonNull
  public final AppCompatButton btttnSubmittOTP22;

  @NonNull
  public final AppCompatButton butnFetchAgencyName;

  @NonNull
  public final EditText edtEnterAdhr;

  @NonNull
  public final EditText edtTextEnterAgency;

  @NonNull
  public final EditText edtTextEntrrOtp22;

  @NonNull
  public final EditText edtTextGstinNumber;

  @NonNull
  public final EditText edtTextStateAuthorityNumm;

  @NonNull
  public final EditText edtTxtEnterVirtualId;

  @NonNull
  public final TextView gstInNumbr;

  @NonNull
  public final ImageView imageviewAdharHide3;

  @NonNull
  public final ImageView imageviewAdharShow3;

  @NonNull
  public final LinearLayout llAskAgencyName;

  @NonNull
  public final LinearLayout llEntrrOTP22;

  @NonNull
  public final LinearLayout llIfAgencyNameisNA;

  @NonNull
  public final LinearLayout llSaleToMixture;

  @NonNull
  public final LinearLayout llaadharORvirtual;

  @NonNull
  public final RadioButton radioAdharNum;

  @NonNull
  public final RadioButton radioBio;

  @NonNull
  public final RadioGroup radioGrpBiometricOrOtp;

  @NonNull
  public final RadioGroup radioGrpSelectIdType;

  @NonNull
  public final RadioButton radioOtp;

  @NonNull
  public final RadioButton radioVirtualId;

  @NonNull
  public final TextView slctIdType;

  @NonNull
  public final TextView statAuthrteNum;

  @NonNull
  public final TextView tvGstinNum;

  @NonNull
  public final TextView tvOtphasBeenSent22;

  /**
   * Unlike its neighbours this field uses the app's CustomTextView type, so the view under
   * tv_sale_to_manufacturers must be of that type.
   */
  @NonNull
  public final CustomTextView tvSaleToManufacturers;

  @NonNull
  public final TextView tvStateAuthorityNum;

  /**
   * Private so that bind is the only way to create a binding, which means every argument has
   * already passed bind's null checks; the argument order must match the call in bind exactly,
   * since many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivitySaleToMixtureManufacturersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView IdType, @NonNull TextView agnyNam, @NonNull AppCompatButton btnnAuthenticate,
      @NonNull AppCompatButton btttnSubmittOTP22, @NonNull AppCompatButton butnFetchAgencyName,
      @NonNull EditText edtEnterAdhr, @NonNull EditText edtTextEnterAgency,
      @NonNull EditText edtTextEntrrOtp22, @NonNull EditText edtTextGstinNumber,
      @NonNull EditText edtTextStateAuthorityNumm, @NonNull EditText edtTxtEnterVirtualId,
      @NonNull TextView gstInNumbr, @NonNull ImageView imageviewAdharHide3,
      @NonNull ImageView imageviewAdharShow3, @NonNull LinearLayout llAskAgencyName,
      @NonNull LinearLayout llEntrrOTP22, @NonNull LinearLayout llIfAgencyNameisNA,
      @NonNull LinearLayout llSaleToMixture, @NonNull LinearLayout llaadharORvirtual,
      @NonNull RadioButton radioAdharNum, @NonNull RadioButton radioBio,
      @NonNull RadioGroup radioGrpBiometricOrOtp, @NonNull RadioGroup radioGrpSelectIdType,
      @NonNull RadioButton radioOtp, @NonNull RadioButton radioVirtualId,
      @NonNull TextView slctIdType, @NonNull TextView statAuthrteNum, @NonNull TextView tvGstinNum,
      @NonNull TextView tvOtphasBeenSent22, @NonNull CustomTextView tvSaleToManufacturers,
      @NonNull TextView tvStateAuthorityNum) {
    this.rootView = rootView;
    this.IdType = IdType;
    this.agnyNam = agnyNam;
    this.btnnAuthenticate = btnnAuthenticate;
    this.btttnSubmittOTP22 = btttnSubmittOTP22;
    this.butnFetchAgencyName = butnFetchAgencyName;
    this.edtEnterAdhr = edtEnterAdhr;
    this.edtTextEnterAgency = edtTextEnterAgency;
    this.edtTextEntrrOtp22 = edtTextEntrrOtp22;
    this.edtTextGstinNumber = edtTextGstinNumber;
    this.edtTextStateAuthorityNumm = edtTextStateAuthorityNumm;
    this.edtTxtEnterVirtualId = edtTxtEnterVirtualId;
    this.gstInNumbr = gstInNumbr;
    this.imageviewAdharHide3 = imageviewAdharHide3;
    this.imageviewAdharShow3 = imageviewAdharShow3;
    this.llAskAgencyName = llAskAgencyName;
    this.llEntrrOTP22 = llEntrrOTP22;
    this.llIfAgencyNameisNA = llIfAgencyNameisNA;
    this.llSaleToMixture = llSaleToMixture;
    this.llaadharORvirtual = llaadharORvirtual;
    this.radioAdharNum = radioAdharNum;
    this.radioBio = radioBio;
    this.radioGrpBiometricOrOtp = radioGrpBiometricOrOtp;
    this.radioGrpSelectIdType = radioGrpSelectIdType;
    this.radioOtp = radioOtp;
    this.radioVirtualId = radioVirtualId;
    this.slctIdType = slctIdType;
    this.statAuthrteNum = statAuthrteNum;
    this.tvGstinNum = tvGstinNum;
    this.tvOtphasBeenSent22 = tvOtphasBeenSent22;
    this.tvSaleToManufacturers = tvSaleToManufacturers;
    this.tvStateAuthorityNum = tvStateAuthorityNum;
  }

  /**
   * Returns the view bind received, so when reached through inflate it is the top of the inflated
   * layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For when no parent is known: the layout is inflated without a parent and left detached, so the
   * caller must place getRoot itself.
   */
  @NonNull
  public static ActivitySaleToMixtureManufacturersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater but attaching is fixed to false, so the parent only
   * supplies layout parameters for the root; attaching is done by hand with addView only when
   * attachToParent is true, and passing true with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivitySaleToMixtureManufacturersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sale_to_mixture_manufacturers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing it throws while the root may already be
    // attached to the parent.
    return bind(root);
  }

  /**
   * Looks up every id under rootView in field order and stops at the first that findChildViewById
   * returns null for, so the error names only one missing view even when several are absent. For
   * example, if both agnyNam and radio_bio were missing, only agnyNam would be reported, because
   * its check comes earlier.
   */
  @NonNull
  public static ActivitySaleToMixtureManufacturersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed check jump past the return straight to the shared error
    // path; the block cannot end any other way because its last statement returns.
    missingId: {
      // Each step stores the id before the lookup so that, on a break, id identifies exactly the
      // view that came back null.
      id = R.id.IdType;
      TextView IdType = ViewBindings.findChildViewById(rootView, id);
      if (IdType == null) {
        break missingId;
      }

      id = R.id.agnyNam;
      TextView agnyNam = ViewBindings.findChildViewById(rootView, id);
      if (agnyNam == null) {
        break missingId;
      }

      id = R.id.btnnAuthenticate;
      AppCompatButton btnnAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (btnnAuthenticate == null) {
        break missingId;
      }

      id = R.id.btttn_SubmittOTP22;
      AppCompatButton btttnSubmittOTP22 = ViewBindings.findChildViewById(rootView, id);
      if (btttnSubmittOTP22 == null) {
        break missingId;
      }

      id = R.id.butn_fetchAgencyName;
      AppCompatButton butnFetchAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (butnFetchAgencyName == null) {
        break missingId;
      }

      id = R.id.edt_enter_Adhr;
      EditText edtEnterAdhr = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterAdhr == null) {
        break missingId;
      }

      id = R.id.edtText_enterAgency;
      EditText edtTextEnterAgency = ViewBindings.findChildViewById(rootView, id);
      if (edtTextEnterAgency == null) {
        break missingId;
      }

      id = R.id.edtText_entrrOtp22;
      EditText edtTextEntrrOtp22 = ViewBindings.findChildViewById(rootView, id);
      if (edtTextEntrrOtp22 == null) {
        break missingId;
      }

      id = R.id.edtText_gstin_Number;
      EditText edtTextGstinNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtTextGstinNumber == null) {
        break missingId;
      }

      id = R.id.edtText_stateAuthority_Numm;
      EditText edtTextStateAuthorityNumm = ViewBindings.findChildViewById(rootView, id);
      if (edtTextStateAuthorityNumm == null) {
        break missingId;
      }

      id = R.id.edtTxt_enter_virtualId;
      EditText edtTxtEnterVirtualId = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEnterVirtualId == null) {
        break missingId;
      }

      id = R.id.gstInNumbr;
      TextView gstInNumbr = ViewBindings.findChildViewById(rootView, id);
      if (gstInNumbr == null) {
        break missingId;
      }

      id = R.id.imageview_adhar_hide3;
      ImageView imageviewAdharHide3 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdharHide3 == null) {
        break missingId;
      }

      id = R.id.imageview_adhar_show3;
      ImageView imageviewAdharShow3 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdharShow3 == null) {
        break missingId;
      }

      id = R.id.ll_AskAgencyName;
      LinearLayout llAskAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (llAskAgencyName == null) {
        break missingId;
      }

      id = R.id.ll_entrrOTP22;
      LinearLayout llEntrrOTP22 = ViewBindings.findChildViewById(rootView, id);
      if (llEntrrOTP22 == null) {
        break missingId;
      }

      id = R.id.ll_ifAgencyNameis_NA;
      LinearLayout llIfAgencyNameisNA = ViewBindings.findChildViewById(rootView, id);
      if (llIfAgencyNameisNA == null) {
        break missingId;
      }

      id = R.id.ll_saleToMixture;
      LinearLayout llSaleToMixture = ViewBindings.findChildViewById(rootView, id);
      if (llSaleToMixture == null) {
        break missingId;
      }

      id = R.id.llaadharORvirtual;
      LinearLayout llaadharORvirtual = ViewBindings.findChildViewById(rootView, id);
      if (llaadharORvirtual == null) {
        break missingId;
      }

      id = R.id.radioAdharNum;
      RadioButton radioAdharNum = ViewBindings.findChildViewById(rootView, id);
      if (radioAdharNum == null) {
        break missingId;
      }

      id = R.id.radio_bio;
      RadioButton radioBio = ViewBindings.findChildViewById(rootView, id);
      if (radioBio == null) {
        break missingId;
      }

      id = R.id.radioGrpBiometricOrOtp;
      RadioGroup radioGrpBiometricOrOtp = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpBiometricOrOtp == null) {
        break missingId;
      }

      id = R.id.radioGrpSelectIdType;
      RadioGroup radioGrpSelectIdType = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpSelectIdType == null) {
        break missingId;
      }

      id = R.id.radio_otp;
      RadioButton radioOtp = ViewBindings.findChildViewById(rootView, id);
      if (radioOtp == null) {
        break missingId;
      }

      id = R.id.radioVirtualId;
      RadioButton radioVirtualId = ViewBindings.findChildViewById(rootView, id);
      if (radioVirtualId == null) {
        break missingId;
      }

      id = R.id.slctIdType;
      TextView slctIdType = ViewBindings.findChildViewById(rootView, id);
      if (slctIdType == null) {
        break missingId;
      }

      id = R.id.statAuthrteNum;
      TextView statAuthrteNum = ViewBindings.findChildViewById(rootView, id);
      if (statAuthrteNum == null) {
        break missingId;
      }

      id = R.id.tv_gstinNum;
      TextView tvGstinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGstinNum == null) {
        break missingId;
      }

      id = R.id.tv_OtphasBeenSent22;
      TextView tvOtphasBeenSent22 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtphasBeenSent22 == null) {
        break missingId;
      }

      // findChildViewById is generic in its return type, so the declared type of the local decides
      // the cast; here it is CustomTextView, and a view of another type under this id throws a
      // ClassCastException on this line.
      id = R.id.tv_sale_to_manufacturers;
      CustomTextView tvSaleToManufacturers = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleToManufacturers == null) {
        break missingId;
      }

      id = R.id.tv_stateAuthorityNum;
      TextView tvStateAuthorityNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStateAuthorityNum == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded; the root itself is not looked up but
      // cast.
      return new ActivitySaleToMixtureManufacturersBinding((LinearLayout) rootView, IdType, agnyNam,
          btnnAuthenticate, btttnSubmittOTP22, butnFetchAgencyName, edtEnterAdhr,
          edtTextEnterAgency, edtTextEntrrOtp22, edtTextGstinNumber, edtTextStateAuthorityNumm,
          edtTxtEnterVirtualId, gstInNumbr, imageviewAdharHide3, imageviewAdharShow3,
          llAskAgencyName, llEntrrOTP22, llIfAgencyNameisNA, llSaleToMixture, llaadharORvirtual,
          radioAdharNum, radioBio, radioGrpBiometricOrOtp, radioGrpSelectIdType, radioOtp,
          radioVirtualId, slctIdType, statAuthrteNum, tvGstinNum, tvOtphasBeenSent22,
          tvSaleToManufacturers, tvStateAuthorityNum);
    }
    // getResourceName turns the numeric id back into its full name of the form package:type/entry
    // so the message is readable; it needs Resources, which it takes from rootView.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that name for the first absent
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
