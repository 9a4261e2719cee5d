/*
 * Wraps the layout activity_buyer_details_if_adhar_no in an object that holds a typed reference to
 * each of its named child views, so callers read them as fields instead of searching by id. Both
 * inflate methods build the view tree and pass it to bind, and bind is the only caller of the
 * private constructor. bind looks up the 30 child views one at a time in a fixed order and stops
 * at the first one that is absent, turning that id into a resource name for the exception message.
 * A successful bind therefore yields an object whose fields are all non-null and, being final,
 * never change afterwards.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

/**
 * Implementing ViewBinding lets code that handles any binding reach the view tree through getRoot
 * without knowing this class.
 */
public final class ActivityBuyerDetailsIfAdharNoBinding implements ViewBinding {
  /**
   * Top element of the inflated tree; bind casts the view it receives to LinearLayout, so the
   * layout's outermost element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNextByuerDetails;

  @NonNull
  public final CardView cardViewBuyerDetailss;

  @NonNull
  public final EditText edtTxtFatherName;

  @NonNull
  public final EditText edtTxtMobileNumber;

  @NonNull
  public final EditText edtTxtbyuerFirstName;

  @NonNull
  public final EditText edttxtBuyerLastName;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbOtherr;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final Spinner spnrDistrict;

  @NonNull
  public final Spinner spnrStatee;

  @NonNull
  public final Spinner spnrSubDistrict;

  @NonNull
  public final Spinner spnrVillage;

  @NonNull
  public final TextView textBuyerDetails;

  @NonNull
  public final TextView textByerFrstNm;

  @NonNull
  public final TextView textDistrict;

  @NonNull
  public final TextView textFatherNam;

  @NonNull
  public final TextView textPrsnlInfo;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textSubDistrict;

  @NonNull
  public final TextView textVillage;

  @NonNull
  public final TextView txtBuyerLastName;

  @NonNull
  public final TextView txtByerAdrs;

  @NonNull
  public final TextView txtGndr;

  @NonNull
  public final TextView txtMobNumber;

  @NonNull
  public final TextView txtViewDistrict;

  @NonNull
  public final TextView txtViewStatee;

  @NonNull
  public final TextView txtViewSubDistrict;

  @NonNull
  public final TextView txtViewVillage;

  /**
   * Private so that instances only come from bind, which has already checked each argument for
   * null; every argument is stored in the field of the same name, with no further checks here.
   */
  private ActivityBuyerDetailsIfAdharNoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNextByuerDetails, @NonNull CardView cardViewBuyerDetailss,
      @NonNull EditText edtTxtFatherName, @NonNull EditText edtTxtMobileNumber,
      @NonNull EditText edtTxtbyuerFirstName, @NonNull EditText edttxtBuyerLastName,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioButton rbOtherr,
      @NonNull RadioGroup rgGender, @NonNull Spinner spnrDistrict, @NonNull Spinner spnrStatee,
      @NonNull Spinner spnrSubDistrict, @NonNull Spinner spnrVillage,
      @NonNull TextView textBuyerDetails, @NonNull TextView textByerFrstNm,
      @NonNull TextView textDistrict, @NonNull TextView textFatherNam,
      @NonNull TextView textPrsnlInfo, @NonNull TextView textState,
      @NonNull TextView textSubDistrict, @NonNull TextView textVillage,
      @NonNull TextView txtBuyerLastName, @NonNull TextView txtByerAdrs, @NonNull TextView txtGndr,
      @NonNull TextView txtMobNumber, @NonNull TextView txtViewDistrict,
      @NonNull TextView txtViewStatee, @NonNull TextView txtViewSubDistrict,
      @NonNull TextView txtViewVillage) {
    this.rootView = rootView;
    this.btnNextByuerDetails = btnNextByuerDetails;
    this.cardViewBuyerDetailss = cardViewBuyerDetailss;
    this.edtTxtFatherName = edtTxtFatherName;
    this.edtTxtMobileNumber = edtTxtMobileNumber;
    this.edtTxtbyuerFirstName = edtTxtbyuerFirstName;
    this.edttxtBuyerLastName = edttxtBuyerLastName;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbOtherr = rbOtherr;
    this.rgGender = rgGender;
    this.spnrDistrict = spnrDistrict;
    this.spnrStatee = spnrStatee;
    this.spnrSubDistrict = spnrSubDistrict;
    this.spnrVillage = spnrVillage;
    this.textBuyerDetails = textBuyerDetails;
    this.textByerFrstNm = textByerFrstNm;
    this.textDistrict = textDistrict;
    this.textFatherNam = textFatherNam;
    this.textPrsnlInfo = textPrsnlInfo;
    this.textState = textState;
    this.textSubDistrict = textSubDistrict;
    this.textVillage = textVillage;
    this.txtBuyerLastName = txtBuyerLastName;
    this.txtByerAdrs = txtByerAdrs;
    this.txtGndr = txtGndr;
    this.txtMobNumber = txtMobNumber;
    this.txtViewDistrict = txtViewDistrict;
    this.txtViewStatee = txtViewStatee;
    this.txtViewSubDistrict = txtViewSubDistrict;
    this.txtViewVillage = txtViewVillage;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, narrowed from the View type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is left unattached,
   * so the caller must place it.
   */
  @NonNull
  public static ActivityBuyerDetailsIfAdharNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds a fresh tree from the layout resource every call, so each call gives a new binding with
   * its own views.
   */
  @NonNull
  public static ActivityBuyerDetailsIfAdharNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to
    // parent's type without adding the view yet, so the add happens at most once, just below.
    View root = inflater.inflate(R.layout.activity_buyer_details_if_adhar_no, parent, false);
    // With attachToParent true the parent is used directly, so it must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind checks every required child of the new tree, so a layout lacking one
    // fails here rather than when a field is later used.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its top element is a LinearLayout and
   * views with every id below exist inside it.
   */
  @NonNull
  public static ActivityBuyerDetailsIfAdharNoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // The labeled block is a single exit for every failed lookup: each break skips the return at
    // its end and lands on the error path after the block.
    missingId: {
      // The order of lookups decides which id is reported. If both the card and the village
      // spinner are absent, the button lookup passes, the card lookup returns null, and the
      // message names cardView_buyerDetailss while the spinner goes unmentioned.
      id = R.id.btn_next_byuerDetails;
      // findChildViewById infers its return type from this variable, so a view of an incompatible
      // class under this id surfaces as a ClassCastException at the assignment, not as a missing
      // view.
      AppCompatButton btnNextByuerDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnNextByuerDetails == null) {
        break missingId;
      }

      id = R.id.cardView_buyerDetailss;
      CardView cardViewBuyerDetailss = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBuyerDetailss == null) {
        break missingId;
      }

      id = R.id.edtTxtFatherName;
      EditText edtTxtFatherName = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtFatherName == null) {
        break missingId;
      }

      id = R.id.edtTxtMobileNumber;
      EditText edtTxtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtMobileNumber == null) {
        break missingId;
      }

      id = R.id.edtTxtbyuerFirstName;
      EditText edtTxtbyuerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtbyuerFirstName == null) {
        break missingId;
      }

      id = R.id.edttxtBuyerLastName;
      EditText edttxtBuyerLastName = ViewBindings.findChildViewById(rootView, id);
      if (edttxtBuyerLastName == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rbOtherr;
      RadioButton rbOtherr = ViewBindings.findChildViewById(rootView, id);
      if (rbOtherr == null) {
        break missingId;
      }

      // The group and the three radio buttons are looked up separately, so all four ids must be
      // present even though they belong to one gender choice.
      id = R.id.rgGender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.spnrDistrict;
      Spinner spnrDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spnrDistrict == null) {
        break missingId;
      }

      id = R.id.spnrStatee;
      Spinner spnrStatee = ViewBindings.findChildViewById(rootView, id);
      if (spnrStatee == null) {
        break missingId;
      }

      id = R.id.spnrSubDistrict;
      Spinner spnrSubDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spnrSubDistrict == null) {
        break missingId;
      }

      id = R.id.spnrVillage;
      Spinner spnrVillage = ViewBindings.findChildViewById(rootView, id);
      if (spnrVillage == null) {
        break missingId;
      }

      id = R.id.text_buyer_details;
      TextView textBuyerDetails = ViewBindings.findChildViewById(rootView, id);
      if (textBuyerDetails == null) {
        break missingId;
      }

      id = R.id.text_byer_frst_nm;
      TextView textByerFrstNm = ViewBindings.findChildViewById(rootView, id);
      if (textByerFrstNm == null) {
        break missingId;
      }

      id = R.id.text_district;
      TextView textDistrict = ViewBindings.findChildViewById(rootView, id);
      if (textDistrict == null) {
        break missingId;
      }

      id = R.id.text_FatherNam;
      TextView textFatherNam = ViewBindings.findChildViewById(rootView, id);
      if (textFatherNam == null) {
        break missingId;
      }

      id = R.id.text_prsnl_info;
      TextView textPrsnlInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPrsnlInfo == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_sub_district;
      TextView textSubDistrict = ViewBindings.findChildViewById(rootView, id);
      if (textSubDistrict == null) {
        break missingId;
      }

      id = R.id.text_village;
      TextView textVillage = ViewBindings.findChildViewById(rootView, id);
      if (textVillage == null) {
        break missingId;
      }

      id = R.id.txtBuyerLastName;
      TextView txtBuyerLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerLastName == null) {
        break missingId;
      }

      id = R.id.txt_byer_adrs;
      TextView txtByerAdrs = ViewBindings.findChildViewById(rootView, id);
      if (txtByerAdrs == null) {
        break missingId;
      }

      id = R.id.txt_gndr;
      TextView txtGndr = ViewBindings.findChildViewById(rootView, id);
      if (txtGndr == null) {
        break missingId;
      }

      id = R.id.txt_mob_number;
      TextView txtMobNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMobNumber == null) {
        break missingId;
      }

      id = R.id.txtViewDistrict;
      TextView txtViewDistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDistrict == null) {
        break missingId;
      }

      id = R.id.txtViewStatee;
      TextView txtViewStatee = ViewBindings.findChildViewById(rootView, id);
      if (txtViewStatee == null) {
        break missingId;
      }

      id = R.id.txtViewSubDistrict;
      TextView txtViewSubDistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtViewSubDistrict == null) {
        break missingId;
      }

      id = R.id.txtViewVillage;
      TextView txtViewVillage = ViewBindings.findChildViewById(rootView, id);
      if (txtViewVillage == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null; the cast makes rootView itself a
      // required LinearLayout and throws ClassCastException for any other type.
      return new ActivityBuyerDetailsIfAdharNoBinding((LinearLayout) rootView, btnNextByuerDetails,
          cardViewBuyerDetailss, edtTxtFatherName, edtTxtMobileNumber, edtTxtbyuerFirstName,
          edttxtBuyerLastName, rbFemale, rbMale, rbOtherr, rgGender, spnrDistrict, spnrStatee,
          spnrSubDistrict, spnrVillage, textBuyerDetails, textByerFrstNm, textDistrict,
          textFatherNam, textPrsnlInfo, textState, textSubDistrict, textVillage, txtBuyerLastName,
          txtByerAdrs, txtGndr, txtMobNumber, txtViewDistrict, txtViewStatee, txtViewSubDistrict,
          txtViewVillage);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns that number into the package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the fixed prefix plus
    // that name. For instance, with only txtViewVillage absent, all 29 earlier lookups pass and
    // its name is appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
