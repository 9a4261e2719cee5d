/*
 * Holds direct references to the views of the activity_sale_to_farmer layout, so callers read them
 * as fields instead of looking each one up. The inflate overloads turn the layout into a view tree
 * and hand its root to bind. bind looks up every listed id beneath that root, stops at the first
 * id it cannot find, and otherwise passes all the views to the private constructor. The finished
 * object only holds these references: it registers no listeners, changes no visibility and reads
 * no input, so that behaviour belongs to whoever holds the binding. Because construction goes only
 * through bind, every field of a returned instance is non-null.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.CustomFontStyle.CustomTextView;
import fert.goi.dbt.R;

/**
 * Final and implementing ViewBinding, so it can be handed to code that only needs getRoot. The
 * public final fields let callers use each view directly but never point a field at another view
 * after binding.
 */
public final class ActivitySaleToFarmerBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so the layout's top
   * element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.RBno. The binding keeps each RadioButton and each RadioGroup as separate
   * fields and records no link between them, so group membership comes only from the layout.
   */
  @NonNull
  public final RadioButton RBno;

  @NonNull
  public final RadioButton RByes;

  /**
   * Typed as AppCompatButton, so the view with id btttn_Authennticate_yes must be an
   * AppCompatButton or a subclass. Any other class there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton btttnAuthennticateYes;

  @NonNull
  public final AppCompatButton btttnSubmittOTP;

  @NonNull
  public final AppCompatButton butnSbmitEpicKcc;

  /**
   * The three CardView fields are separate views with distinct ids. The binding itself never shows
   * or hides them.
   */
  @NonNull
  public final CardView crdVwHasAdhar;

  @NonNull
  public final CardView crdVwRetailerSaleOnNO;

  @NonNull
  public final CardView crdVwRetailerSaleOnYes;

  /**
   * The prefix differs from its neighbours: id edtText_entrrOtp becomes edtTextEntrrOtp, while the
   * other inputs start with edtTxt. Search the layout by the id shown in bind, not by the prefix.
   */
  @NonNull
  public final EditText edtTextEntrrOtp;

  @NonNull
  public final EditText edtTxtEnterAdhaar12;

  @NonNull
  public final EditText edtTxtEnterAdhaarOther;

  @NonNull
  public final EditText edtTxtEnterEpic;

  @NonNull
  public final EditText edtTxtEntrKcc;

  @NonNull
  public final EditText edtTxtEntrVirtualId12;

  /**
   * First of three inputs bound from edt_txt_firstPart, edt_txt_secondPart and edt_txt_thirdPart.
   * The binding only holds them, so any joining or checking of their text happens in the caller.
   */
  @NonNull
  public final EditText edtTxtFirstPart;

  @NonNull
  public final EditText edtTxtSecondPart;

  @NonNull
  public final EditText edtTxtThirdPart;

  /**
   * The four ImageView fields differ only by Hide or Show and the suffix 12 or 127. Each has its
   * own id, so imageviewAdharHide12 and imageviewAdharHide127 are different views, and mixing them
   * up targets the wrong one without any error.
   */
  @NonNull
  public final ImageView imageviewAdharHide12;

  @NonNull
  public final ImageView imageviewAdharHide127;

  @NonNull
  public final ImageView imageviewAdharShow12;

  @NonNull
  public final ImageView imageviewAdharShow127;

  @NonNull
  public final LinearLayout llEntrrOTP;

  @NonNull
  public final LinearLayout llPurchasingFor;

  @NonNull
  public final RadioButton rBAdhaaar;

  @NonNull
  public final RadioButton rBOthers;

  /**
   * rBSELF and rBself are different fields backed by different ids, R.id.rBSELF and R.id.rBself,
   * which differ only in letter case. Both ids must exist in the layout, and a rename that merges
   * them breaks one of the two lookups in bind.
   */
  @NonNull
  public final RadioButton rBSELF;

  @NonNull
  public final RadioButton rBVirtuall;

  @NonNull
  public final RadioButton rBbio;

  @NonNull
  public final RadioButton rBotp;

  @NonNull
  public final RadioButton rBphotoIdYes;

  @NonNull
  public final RadioButton rBself;

  /**
   * Seven RadioGroup fields are bound. A caller that compares a group's getCheckedRadioButtonId
   * with a button's R.id value depends on that button sitting inside that group in the layout,
   * which this class does not check.
   */
  @NonNull
  public final RadioGroup radioGroupAdharVrtul;

  @NonNull
  public final RadioGroup radioGroupBioOtp;

  @NonNull
  public final RadioGroup radioGroupEpicOrKcc;

  @NonNull
  public final RadioGroup radioGroupSelfOrTenant;

  @NonNull
  public final RadioGroup radioGroupYesNo;

  @NonNull
  public final RadioGroup radioGroupphotoIdMatch;

  @NonNull
  public final RadioGroup radioGroupselfOthers;

  /**
   * rbEpic, rbKcc, rbPhotoIdNo and rbTENANT use the rb prefix, while other buttons use rB. Ids are
   * matched exactly, so R.id.rbEpic and a hypothetical R.id.rBEpic would be unrelated.
   */
  @NonNull
  public final RadioButton rbEpic;

  @NonNull
  public final RadioButton rbKcc;

  @NonNull
  public final RadioButton rbPhotoIdNo;

  @NonNull
  public final RadioButton rbTENANT;

  @NonNull
  public final RelativeLayout rloutAdharothers;

  /**
   * Not the same view as txtRtllrSale. This one comes from id text_rttlr_sale and is a plain
   * TextView; the other comes from txt_rttlr_sale and is a CustomTextView.
   */
  @NonNull
  public final TextView textRttlrSale;

  @NonNull
  public final TextView tvOtphasBeenSent;

  @NonNull
  public final TextView txtDoesAdhr;

  @NonNull
  public final TextView txtPhotoIdMatch;

  @NonNull
  public final TextView txtPurchasingFor;

  /**
   * The only CustomTextView field. The layout view with id txt_rttlr_sale must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomTextView txtRtllrSale;

  @NonNull
  public final TextView txtvwAadharEnrolId;

  @NonNull
  public final TextView txtvwAadharEnrolIdExample;

  @NonNull
  public final TextView txtvwAreYou;

  @NonNull
  public final TextView txtvwEnterOrderIdType;

  /**
   * Private, so instances come only from bind, which supplies a view for each parameter only after
   * checking it is non-null. Many parameters share a type, so a reordering here or in the call in
   * bind still compiles but binds the wrong view to a field.
   */
  private ActivitySaleToFarmerBinding(@NonNull LinearLayout rootView, @NonNull RadioButton RBno,
      @NonNull RadioButton RByes, @NonNull AppCompatButton btttnAuthennticateYes,
      @NonNull AppCompatButton btttnSubmittOTP, @NonNull AppCompatButton butnSbmitEpicKcc,
      @NonNull CardView crdVwHasAdhar, @NonNull CardView crdVwRetailerSaleOnNO,
      @NonNull CardView crdVwRetailerSaleOnYes, @NonNull EditText edtTextEntrrOtp,
      @NonNull EditText edtTxtEnterAdhaar12, @NonNull EditText edtTxtEnterAdhaarOther,
      @NonNull EditText edtTxtEnterEpic, @NonNull EditText edtTxtEntrKcc,
      @NonNull EditText edtTxtEntrVirtualId12, @NonNull EditText edtTxtFirstPart,
      @NonNull EditText edtTxtSecondPart, @NonNull EditText edtTxtThirdPart,
      @NonNull ImageView imageviewAdharHide12, @NonNull ImageView imageviewAdharHide127,
      @NonNull ImageView imageviewAdharShow12, @NonNull ImageView imageviewAdharShow127,
      @NonNull LinearLayout llEntrrOTP, @NonNull LinearLayout llPurchasingFor,
      @NonNull RadioButton rBAdhaaar, @NonNull RadioButton rBOthers, @NonNull RadioButton rBSELF,
      @NonNull RadioButton rBVirtuall, @NonNull RadioButton rBbio, @NonNull RadioButton rBotp,
      @NonNull RadioButton rBphotoIdYes, @NonNull RadioButton rBself,
      @NonNull RadioGroup radioGroupAdharVrtul, @NonNull RadioGroup radioGroupBioOtp,
      @NonNull RadioGroup radioGroupEpicOrKcc, @NonNull RadioGroup radioGroupSelfOrTenant,
      @NonNull RadioGroup radioGroupYesNo, @NonNull RadioGroup radioGroupphotoIdMatch,
      @NonNull RadioGroup radioGroupselfOthers, @NonNull RadioButton rbEpic,
      @NonNull RadioButton rbKcc, @NonNull RadioButton rbPhotoIdNo, @NonNull RadioButton rbTENANT,
      @NonNull RelativeLayout rloutAdharothers, @NonNull TextView textRttlrSale,
      @NonNull TextView tvOtphasBeenSent, @NonNull TextView txtDoesAdhr,
      @NonNull TextView txtPhotoIdMatch, @NonNull TextView txtPurchasingFor,
      @NonNull CustomTextView txtRtllrSale, @NonNull TextView txtvwAadharEnrolId,
      @NonNull TextView txtvwAadharEnrolIdExample, @NonNull TextView txtvwAreYou,
      @NonNull TextView txtvwEnterOrderIdType) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.RBno = RBno;
    this.RByes = RByes;
    this.btttnAuthennticateYes = btttnAuthennticateYes;
    this.btttnSubmittOTP = btttnSubmittOTP;
    this.butnSbmitEpicKcc = butnSbmitEpicKcc;
    this.crdVwHasAdhar = crdVwHasAdhar;
    this.crdVwRetailerSaleOnNO = crdVwRetailerSaleOnNO;
    this.crdVwRetailerSaleOnYes = crdVwRetailerSaleOnYes;
    this.edtTextEntrrOtp = edtTextEntrrOtp;
    this.edtTxtEnterAdhaar12 = edtTxtEnterAdhaar12;
    this.edtTxtEnterAdhaarOther = edtTxtEnterAdhaarOther;
    this.edtTxtEnterEpic = edtTxtEnterEpic;
    this.edtTxtEntrKcc = edtTxtEntrKcc;
    this.edtTxtEntrVirtualId12 = edtTxtEntrVirtualId12;
    this.edtTxtFirstPart = edtTxtFirstPart;
    this.edtTxtSecondPart = edtTxtSecondPart;
    this.edtTxtThirdPart = edtTxtThirdPart;
    this.imageviewAdharHide12 = imageviewAdharHide12;
    this.imageviewAdharHide127 = imageviewAdharHide127;
    this.imageviewAdharShow12 = imageviewAdharShow12;
    this.imageviewAdharShow127 = imageviewAdharShow127;
    this.llEntrrOTP = llEntrrOTP;
    this.llPurchasingFor = llPurchasingFor;
    this.rBAdhaaar = rBAdhaaar;
    this.rBOthers = rBOthers;
    this.rBSELF = rBSELF;
    this.rBVirtuall = rBVirtuall;
    this.rBbio = rBbio;
    this.rBotp = rBotp;
    this.rBphotoIdYes = rBphotoIdYes;
    this.rBself = rBself;
    this.radioGroupAdharVrtul = radioGroupAdharVrtul;
    this.radioGroupBioOtp = radioGroupBioOtp;
    this.radioGroupEpicOrKcc = radioGroupEpicOrKcc;
    this.radioGroupSelfOrTenant = radioGroupSelfOrTenant;
    this.radioGroupYesNo = radioGroupYesNo;
    this.radioGroupphotoIdMatch = radioGroupphotoIdMatch;
    this.radioGroupselfOthers = radioGroupselfOthers;
    this.rbEpic = rbEpic;
    this.rbKcc = rbKcc;
    this.rbPhotoIdNo = rbPhotoIdNo;
    this.rbTENANT = rbTENANT;
    this.rloutAdharothers = rloutAdharothers;
    this.textRttlrSale = textRttlrSale;
    this.tvOtphasBeenSent = tvOtphasBeenSent;
    this.txtDoesAdhr = txtDoesAdhr;
    this.txtPhotoIdMatch = txtPhotoIdMatch;
    this.txtPurchasingFor = txtPurchasingFor;
    this.txtRtllrSale = txtRtllrSale;
    this.txtvwAadharEnrolId = txtvwAadharEnrolId;
    this.txtvwAadharEnrolIdExample = txtvwAadharEnrolIdExample;
    this.txtvwAreYou = txtvwAreYou;
    this.txtvwEnterOrderIdType = txtvwEnterOrderIdType;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete container
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that was passed to bind, not a copy or a wrapper.
    return rootView;
  }

  /**
   * Convenience form for a root with no parent.
   */
  @NonNull
  public static ActivitySaleToFarmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false, so it never
    // touches a parent. The caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ActivitySaleToFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, so parent, when given, only supplies LayoutParams.
    // Attaching is done explicitly below, which keeps this value the layout root; asking
    // LayoutInflater to attach would make it return parent instead.
    View root = inflater.inflate(R.layout.activity_sale_to_farmer, parent, false);
    if (attachToParent) {
      // Appends the root after parent's existing children. This runs before bind, so if bind then
      // throws for a missing view, the root stays attached to parent.
      parent.addView(root);
    }
    // bind receives the new root, never parent, so lookups search only this layout's own subtree.
    return bind(root);
  }

  /**
   * Also usable on a root the caller inflated some other way, as long as every listed id exists
   * beneath it. ViewBindings.findChildViewById searches the root's children and their descendants
   * but not the root itself, so an id placed on the root element would be reported missing.
   */
  @NonNull
  public static ActivitySaleToFarmerBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one leaves the block with its id set.
    int id;
    // A labelled block, not a loop: break missingId jumps to the code after the block and skips
    // the constructor call. A complete pass returns from inside the block and never reaches the
    // throw.
    missingId: {
      // id is set before each lookup so that, at any break, it names the view that failed.
      // Example: if R.id.RBno is found but R.id.RByes is not, the break at the second check leaves
      // id equal to R.id.RByes.
      id = R.id.RBno;
      RadioButton RBno = ViewBindings.findChildViewById(rootView, id);
      if (RBno == null) {
        break missingId;
      }

      id = R.id.RByes;
      RadioButton RByes = ViewBindings.findChildViewById(rootView, id);
      if (RByes == null) {
        break missingId;
      }

      id = R.id.btttn_Authennticate_yes;
      // The lookup's generic result is cast to the declared type at this assignment. A view with
      // this id that is not an AppCompatButton throws ClassCastException here instead of being
      // reported as missing.
      AppCompatButton btttnAuthennticateYes = ViewBindings.findChildViewById(rootView, id);
      if (btttnAuthennticateYes == null) {
        break missingId;
      }

      id = R.id.btttn_SubmittOTP;
      AppCompatButton btttnSubmittOTP = ViewBindings.findChildViewById(rootView, id);
      if (btttnSubmittOTP == null) {
        break missingId;
      }

      id = R.id.butn_sbmitEpicKcc;
      AppCompatButton butnSbmitEpicKcc = ViewBindings.findChildViewById(rootView, id);
      if (butnSbmitEpicKcc == null) {
        break missingId;
      }

      id = R.id.crd_vw_hasAdhar;
      CardView crdVwHasAdhar = ViewBindings.findChildViewById(rootView, id);
      if (crdVwHasAdhar == null) {
        break missingId;
      }

      id = R.id.crd_vw_RetailerSaleOnNO;
      CardView crdVwRetailerSaleOnNO = ViewBindings.findChildViewById(rootView, id);
      if (crdVwRetailerSaleOnNO == null) {
        break missingId;
      }

      id = R.id.crd_vw_RetailerSaleOnYes;
      CardView crdVwRetailerSaleOnYes = ViewBindings.findChildViewById(rootView, id);
      if (crdVwRetailerSaleOnYes == null) {
        break missingId;
      }

      id = R.id.edtText_entrrOtp;
      EditText edtTextEntrrOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtTextEntrrOtp == null) {
        break missingId;
      }

      // Lookups run in the order written, and that order decides which id is reported when several
      // are absent. For example, if both edt_txt_enterAdhaar12 and edt_txt_entr_Kcc are missing,
      // only edt_txt_enterAdhaar12 appears in the message.
      id = R.id.edt_txt_enterAdhaar12;
      EditText edtTxtEnterAdhaar12 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEnterAdhaar12 == null) {
        break missingId;
      }

      id = R.id.edt_txt_enterAdhaarOther;
      EditText edtTxtEnterAdhaarOther = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEnterAdhaarOther == null) {
        break missingId;
      }

      id = R.id.edt_txt_enter_Epic;
      EditText edtTxtEnterEpic = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEnterEpic == null) {
        break missingId;
      }

      id = R.id.edt_txt_entr_Kcc;
      EditText edtTxtEntrKcc = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEntrKcc == null) {
        break missingId;
      }

      id = R.id.edt_txt_entr_virtualId12;
      EditText edtTxtEntrVirtualId12 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEntrVirtualId12 == null) {
        break missingId;
      }

      id = R.id.edt_txt_firstPart;
      EditText edtTxtFirstPart = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtFirstPart == null) {
        break missingId;
      }

      id = R.id.edt_txt_secondPart;
      EditText edtTxtSecondPart = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtSecondPart == null) {
        break missingId;
      }

      id = R.id.edt_txt_thirdPart;
      EditText edtTxtThirdPart = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtThirdPart == null) {
        break missingId;
      }

      id = R.id.imageview_adhar_hide12;
      ImageView imageviewAdharHide12 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdharHide12 == null) {
        break missingId;
      }

      id = R.id.imageview_adhar_hide127;
      ImageView imageviewAdharHide127 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdharHide127 == null) {
        break missingId;
      }

      id = R.id.imageview_adhar_show12;
      ImageView imageviewAdharShow12 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdharShow12 == null) {
        break missingId;
      }

      id = R.id.imageview_adhar_show127;
      ImageView imageviewAdharShow127 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdharShow127 == null) {
        break missingId;
      }

      id = R.id.ll_entrrOTP;
      LinearLayout llEntrrOTP = ViewBindings.findChildViewById(rootView, id);
      if (llEntrrOTP == null) {
        break missingId;
      }

      id = R.id.ll_purchasing_for;
      LinearLayout llPurchasingFor = ViewBindings.findChildViewById(rootView, id);
      if (llPurchasingFor == null) {
        break missingId;
      }

      id = R.id.rBAdhaaar;
      RadioButton rBAdhaaar = ViewBindings.findChildViewById(rootView, id);
      if (rBAdhaaar == null) {
        break missingId;
      }

      id = R.id.rBOthers;
      RadioButton rBOthers = ViewBindings.findChildViewById(rootView, id);
      if (rBOthers == null) {
        break missingId;
      }

      id = R.id.rBSELF;
      RadioButton rBSELF = ViewBindings.findChildViewById(rootView, id);
      if (rBSELF == null) {
        break missingId;
      }

      id = R.id.rBVirtuall;
      RadioButton rBVirtuall = ViewBindings.findChildViewById(rootView, id);
      if (rBVirtuall == null) {
        break missingId;
      }

      id = R.id.rBbio;
      RadioButton rBbio = ViewBindings.findChildViewById(rootView, id);
      if (rBbio == null) {
        break missingId;
      }

      id = R.id.rBotp;
      RadioButton rBotp = ViewBindings.findChildViewById(rootView, id);
      if (rBotp == null) {
        break missingId;
      }

      id = R.id.rBphotoIdYes;
      RadioButton rBphotoIdYes = ViewBindings.findChildViewById(rootView, id);
      if (rBphotoIdYes == null) {
        break missingId;
      }

      id = R.id.rBself;
      RadioButton rBself = ViewBindings.findChildViewById(rootView, id);
      if (rBself == null) {
        break missingId;
      }

      // Groups are found by their own ids. The buttons bound above are found anywhere in the tree,
      // whichever group holds them.
      id = R.id.radioGroupAdharVrtul;
      RadioGroup radioGroupAdharVrtul = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAdharVrtul == null) {
        break missingId;
      }

      id = R.id.radioGroupBioOtp;
      RadioGroup radioGroupBioOtp = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBioOtp == null) {
        break missingId;
      }

      id = R.id.radioGroupEpicOrKcc;
      RadioGroup radioGroupEpicOrKcc = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupEpicOrKcc == null) {
        break missingId;
      }

      id = R.id.radioGroupSelfOrTenant;
      RadioGroup radioGroupSelfOrTenant = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSelfOrTenant == null) {
        break missingId;
      }

      id = R.id.radioGroupYesNo;
      RadioGroup radioGroupYesNo = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupYesNo == null) {
        break missingId;
      }

      id = R.id.radioGroupphotoIdMatch;
      RadioGroup radioGroupphotoIdMatch = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupphotoIdMatch == null) {
        break missingId;
      }

      id = R.id.radioGroupselfOthers;
      RadioGroup radioGroupselfOthers = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupselfOthers == null) {
        break missingId;
      }

      id = R.id.rbEpic;
      RadioButton rbEpic = ViewBindings.findChildViewById(rootView, id);
      if (rbEpic == null) {
        break missingId;
      }

      id = R.id.rbKcc;
      RadioButton rbKcc = ViewBindings.findChildViewById(rootView, id);
      if (rbKcc == null) {
        break missingId;
      }

      id = R.id.rbPhotoIdNo;
      RadioButton rbPhotoIdNo = ViewBindings.findChildViewById(rootView, id);
      if (rbPhotoIdNo == null) {
        break missingId;
      }

      id = R.id.rbTENANT;
      RadioButton rbTENANT = ViewBindings.findChildViewById(rootView, id);
      if (rbTENANT == null) {
        break missingId;
      }

      // Typed as RelativeLayout, so changing this layout element to another container class makes
      // the assignment throw ClassCastException.
      id = R.id.rlout_adharothers;
      RelativeLayout rloutAdharothers = ViewBindings.findChildViewById(rootView, id);
      if (rloutAdharothers == null) {
        break missingId;
      }

      id = R.id.text_rttlr_sale;
      TextView textRttlrSale = ViewBindings.findChildViewById(rootView, id);
      if (textRttlrSale == null) {
        break missingId;
      }

      id = R.id.tv_OtphasBeenSent;
      TextView tvOtphasBeenSent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtphasBeenSent == null) {
        break missingId;
      }

      id = R.id.txt_does_adhr;
      TextView txtDoesAdhr = ViewBindings.findChildViewById(rootView, id);
      if (txtDoesAdhr == null) {
        break missingId;
      }

      id = R.id.txt_photoIdMatch;
      TextView txtPhotoIdMatch = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoIdMatch == null) {
        break missingId;
      }

      id = R.id.txt_purchasing_for;
      TextView txtPurchasingFor = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchasingFor == null) {
        break missingId;
      }

      id = R.id.txt_rtllr_sale;
      // The same cast rule applies here with the project's CustomTextView class.
      CustomTextView txtRtllrSale = ViewBindings.findChildViewById(rootView, id);
      if (txtRtllrSale == null) {
        break missingId;
      }

      id = R.id.txtvw_Aadhar_enrol_id;
      TextView txtvwAadharEnrolId = ViewBindings.findChildViewById(rootView, id);
      if (txtvwAadharEnrolId == null) {
        break missingId;
      }

      id = R.id.txtvw_Aadhar_enrol_idExample;
      TextView txtvwAadharEnrolIdExample = ViewBindings.findChildViewById(rootView, id);
      if (txtvwAadharEnrolIdExample == null) {
        break missingId;
      }

      id = R.id.txtvw_are_you;
      TextView txtvwAreYou = ViewBindings.findChildViewById(rootView, id);
      if (txtvwAreYou == null) {
        break missingId;
      }

      id = R.id.txtvw_enter_OrderIdType;
      TextView txtvwEnterOrderIdType = ViewBindings.findChildViewById(rootView, id);
      if (txtvwEnterOrderIdType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to LinearLayout happens
      // only here, so a wrong root type surfaces as ClassCastException after all children were
      // found, not as a missing-view error.
      return new ActivitySaleToFarmerBinding((LinearLayout) rootView, RBno, RByes,
          btttnAuthennticateYes, btttnSubmittOTP, butnSbmitEpicKcc, crdVwHasAdhar,
          crdVwRetailerSaleOnNO, crdVwRetailerSaleOnYes, edtTextEntrrOtp, edtTxtEnterAdhaar12,
          edtTxtEnterAdhaarOther, edtTxtEnterEpic, edtTxtEntrKcc, edtTxtEntrVirtualId12,
          edtTxtFirstPart, edtTxtSecondPart, edtTxtThirdPart, imageviewAdharHide12,
          imageviewAdharHide127, imageviewAdharShow12, imageviewAdharShow127, llEntrrOTP,
          llPurchasingFor, rBAdhaaar, rBOthers, rBSELF, rBVirtuall, rBbio, rBotp, rBphotoIdYes,
          rBself, radioGroupAdharVrtul, radioGroupBioOtp, radioGroupEpicOrKcc,
          radioGroupSelfOrTenant, radioGroupYesNo, radioGroupphotoIdMatch, radioGroupselfOthers,
          rbEpic, rbKcc, rbPhotoIdNo, rbTENANT, rloutAdharothers, textRttlrSale, tvOtphasBeenSent,
          txtDoesAdhr, txtPhotoIdMatch, txtPurchasingFor, txtRtllrSale, txtvwAadharEnrolId,
          txtvwAadharEnrolIdExample, txtvwAreYou, txtvwEnterOrderIdType);
    }
    // Runs only after a break, while id still holds the R.id value that failed. getResourceName
    // turns that value into a name of the form package:type/entry, so the message points to the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a partly
    // filled binding. Nothing here catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
