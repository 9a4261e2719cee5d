/*
 * Wraps the view tree of layout activity_add_r_b_k_user1 in an object whose final fields hold 22
 * of its child views, so callers reach them without repeated id lookups. Callers either go through
 * inflate, which builds the tree and passes it to bind, or call bind directly on a tree they
 * already hold. bind looks up every id in a fixed order and calls the private constructor only
 * after all lookups succeed, so an instance never holds a null view. A missing view ends the call
 * with a NullPointerException that names the first absent id.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.CustomFontStyle.CustomTextView;
import fert.goi.dbt.R;

/**
 * Final, with a private constructor, so bind is the only way to obtain an instance, and every
 * instance has passed the full set of lookups.
 */
@SuppressWarnings("ALL")
public final class ActivityAddRBKUser1Binding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and never reassigned, so a held
   * reference stays tied to the same view for the life of the binding; the declared type must
   * match the view's class in the layout, or bind throws ClassCastException where it stores the
   * lookup result.
   */
  @NonNull
  public final AppCompatButton btnAuthenticatee74;

  @NonNull
  public final EditText edtTextRbkUserMob;

  @NonNull
  public final EditText edtTextRbkUserNamee;

  @NonNull
  public final EditText edtTxtEnterAdhaar74;

  @NonNull
  public final EditText edtTxtEntrVirtualId74;

  @NonNull
  public final ImageView imageviewAdharHide74;

  @NonNull
  public final ImageView imageviewAdharShow74;

  @NonNull
  public final RadioButton rBAadhar74;

  @NonNull
  public final RadioButton rBVirtualID74;

  @NonNull
  public final RadioGroup radioGroup74;

  @NonNull
  public final Spinner spinnerRbkSubDistrict;

  @NonNull
  public final Spinner spinnerRbkVillage;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvRbkDistrict;

  @NonNull
  public final TextView tvRbkState;

  /**
   * Typed as the app's CustomTextView, so the layout must declare tv_select_id_type with that
   * class or a subclass, not a plain TextView.
   */
  @NonNull
  public final CustomTextView tvSelectIdType;

  @NonNull
  public final TextView tvSelectSubDistrict;

  @NonNull
  public final TextView tvSelectVill;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final CustomTextView txtAddRbkUser;

  @NonNull
  public final TextView txtRbkUserMob;

  @NonNull
  public final TextView txtRbkUserNamee;

  /**
   * Only stores references; bind has already rejected every null before calling this, which is
   * what makes the NonNull markings on all parameters hold.
   */
  private ActivityAddRBKUser1Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAuthenticatee74, @NonNull EditText edtTextRbkUserMob,
      @NonNull EditText edtTextRbkUserNamee, @NonNull EditText edtTxtEnterAdhaar74,
      @NonNull EditText edtTxtEntrVirtualId74, @NonNull ImageView imageviewAdharHide74,
      @NonNull ImageView imageviewAdharShow74, @NonNull RadioButton rBAadhar74,
      @NonNull RadioButton rBVirtualID74, @NonNull RadioGroup radioGroup74,
      @NonNull Spinner spinnerRbkSubDistrict, @NonNull Spinner spinnerRbkVillage,
      @NonNull TextView tvDistrict, @NonNull TextView tvRbkDistrict, @NonNull TextView tvRbkState,
      @NonNull CustomTextView tvSelectIdType, @NonNull TextView tvSelectSubDistrict,
      @NonNull TextView tvSelectVill, @NonNull TextView tvState,
      @NonNull CustomTextView txtAddRbkUser, @NonNull TextView txtRbkUserMob,
      @NonNull TextView txtRbkUserNamee) {
    this.rootView = rootView;
    this.btnAuthenticatee74 = btnAuthenticatee74;
    this.edtTextRbkUserMob = edtTextRbkUserMob;
    this.edtTextRbkUserNamee = edtTextRbkUserNamee;
    this.edtTxtEnterAdhaar74 = edtTxtEnterAdhaar74;
    this.edtTxtEntrVirtualId74 = edtTxtEntrVirtualId74;
    this.imageviewAdharHide74 = imageviewAdharHide74;
    this.imageviewAdharShow74 = imageviewAdharShow74;
    this.rBAadhar74 = rBAadhar74;
    this.rBVirtualID74 = rBVirtualID74;
    this.radioGroup74 = radioGroup74;
    this.spinnerRbkSubDistrict = spinnerRbkSubDistrict;
    this.spinnerRbkVillage = spinnerRbkVillage;
    this.tvDistrict = tvDistrict;
    this.tvRbkDistrict = tvRbkDistrict;
    this.tvRbkState = tvRbkState;
    this.tvSelectIdType = tvSelectIdType;
    this.tvSelectSubDistrict = tvSelectSubDistrict;
    this.tvSelectVill = tvSelectVill;
    this.tvState = tvState;
    this.txtAddRbkUser = txtAddRbkUser;
    this.txtRbkUserMob = txtRbkUserMob;
    this.txtRbkUserNamee = txtRbkUserNamee;
  }

  /**
   * Narrows the View return of ViewBinding.getRoot to LinearLayout, so callers can use the root's
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root gets no layout params from
   * any parent and is left unattached.
   */
  @NonNull
  public static ActivityAddRBKUser1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether the root is added to parent; inflation itself never
   * attaches.
   */
  @NonNull
  public static ActivityAddRBKUser1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params for the root from that
    // parent, while leaving the adding to the step below.
    View root = inflater.inflate(R.layout.activity_add_r_b_k_user1, parent, false);
    // A true flag needs a non-null parent: with null, addView is called on null and throws
    // NullPointerException. Adding happens before bind, so if bind then throws, the root stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout itself, not a child or an ancestor,
   * since it is cast directly and every lookup searches under it.
   */
  @NonNull
  public static ActivityAddRBKUser1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every failed check breaks to the code after this block with id still holding the failed
    // lookup, so one throw site serves all 22 views; the block ends in a return, so the throw is
    // reached only through a break.
    missingId: {
      // Lookup order only affects which id gets reported: if tv_district and tv_state were both
      // absent, tv_district is checked first and is the one named.
      id = R.id.btn_authenticatee74;
      AppCompatButton btnAuthenticatee74 = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthenticatee74 == null) {
        break missingId;
      }

      id = R.id.edtText_rbk_user_mob;
      EditText edtTextRbkUserMob = ViewBindings.findChildViewById(rootView, id);
      if (edtTextRbkUserMob == null) {
        break missingId;
      }

      id = R.id.edtText_rbk_user_namee;
      EditText edtTextRbkUserNamee = ViewBindings.findChildViewById(rootView, id);
      if (edtTextRbkUserNamee == null) {
        break missingId;
      }

      id = R.id.edt_txt_enterAdhaar74;
      EditText edtTxtEnterAdhaar74 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEnterAdhaar74 == null) {
        break missingId;
      }

      id = R.id.edt_txt_entr_virtualId74;
      EditText edtTxtEntrVirtualId74 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEntrVirtualId74 == null) {
        break missingId;
      }

      id = R.id.imageview_adhar_hide74;
      ImageView imageviewAdharHide74 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdharHide74 == null) {
        break missingId;
      }

      id = R.id.imageview_adhar_show74;
      ImageView imageviewAdharShow74 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdharShow74 == null) {
        break missingId;
      }

      id = R.id.rBAadhar74;
      RadioButton rBAadhar74 = ViewBindings.findChildViewById(rootView, id);
      if (rBAadhar74 == null) {
        break missingId;
      }

      id = R.id.rBVirtualID74;
      RadioButton rBVirtualID74 = ViewBindings.findChildViewById(rootView, id);
      if (rBVirtualID74 == null) {
        break missingId;
      }

      id = R.id.radioGroup74;
      RadioGroup radioGroup74 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup74 == null) {
        break missingId;
      }

      id = R.id.spinner_rbk_sub_district;
      Spinner spinnerRbkSubDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRbkSubDistrict == null) {
        break missingId;
      }

      id = R.id.spinner_rbk_village;
      Spinner spinnerRbkVillage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRbkVillage == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_rbk_district;
      TextView tvRbkDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvRbkDistrict == null) {
        break missingId;
      }

      id = R.id.tv_rbk_state;
      TextView tvRbkState = ViewBindings.findChildViewById(rootView, id);
      if (tvRbkState == null) {
        break missingId;
      }

      id = R.id.tv_select_id_type;
      CustomTextView tvSelectIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIdType == null) {
        break missingId;
      }

      id = R.id.tv_select_sub_district;
      TextView tvSelectSubDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubDistrict == null) {
        break missingId;
      }

      id = R.id.tv_select_vill;
      TextView tvSelectVill = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVill == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.txt_add_rbk_user;
      CustomTextView txtAddRbkUser = ViewBindings.findChildViewById(rootView, id);
      if (txtAddRbkUser == null) {
        break missingId;
      }

      id = R.id.txt_rbk_user_mob;
      TextView txtRbkUserMob = ViewBindings.findChildViewById(rootView, id);
      if (txtRbkUserMob == null) {
        break missingId;
      }

      id = R.id.txt_rbk_user_namee;
      TextView txtRbkUserNamee = ViewBindings.findChildViewById(rootView, id);
      if (txtRbkUserNamee == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null views.
      return new ActivityAddRBKUser1Binding((LinearLayout) rootView, btnAuthenticatee74,
          edtTextRbkUserMob, edtTextRbkUserNamee, edtTxtEnterAdhaar74, edtTxtEntrVirtualId74,
          imageviewAdharHide74, imageviewAdharShow74, rBAadhar74, rBVirtualID74, radioGroup74,
          spinnerRbkSubDistrict, spinnerRbkVillage, tvDistrict, tvRbkDistrict, tvRbkState,
          tvSelectIdType, tvSelectSubDistrict, tvSelectVill, tvState, txtAddRbkUser, txtRbkUserMob,
          txtRbkUserNamee);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_state is reported
    // with a name ending in id/tv_state rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull return true, so callers of bind and
    // inflate never need a null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
