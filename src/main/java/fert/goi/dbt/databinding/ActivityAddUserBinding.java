/*
 * Gives typed access to the views of the activity_add_user layout. It has the same fourteen fields
 * and lookup order as ActivityAddUser1Binding and differs only in the layout resource it inflates.
 * Either inflate overload creates the view tree and calls bind. bind resolves each required child,
 * aborts with an exception naming the first id it cannot find, and otherwise builds an instance
 * whose final fields are set exactly once. getRoot hands back the LinearLayout that bind was
 * given.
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
 * Only bind creates instances, because the constructor is private; inflate reaches it through
 * bind.
 */
public final class ActivityAddUserBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout unconditionally, so the layout's top element must be a
   * LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAuthenticatee;

  @NonNull
  public final EditText edtTextUserMob;

  @NonNull
  public final EditText edtTextUserNamee;

  @NonNull
  public final EditText edtTxtEnterAdhaar44;

  @NonNull
  public final EditText edtTxtEntrVirtualId44;

  @NonNull
  public final ImageView imageviewAdharHide34;

  @NonNull
  public final ImageView imageviewAdharShow34;

  @NonNull
  public final RadioButton rBAadhar44;

  @NonNull
  public final RadioButton rBVirtualID44;

  @NonNull
  public final RadioGroup radioGroup44;

  @NonNull
  public final CustomTextView txtAddUser;

  @NonNull
  public final CustomTextView txtSelectIdType;

  @NonNull
  public final TextView txtUserMob;

  @NonNull
  public final TextView txtUserNamee;

  /**
   * Trusts its caller: bind has already rejected any null view before calling it, so the
   * constructor only stores the references.
   */
  private ActivityAddUserBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAuthenticatee, @NonNull EditText edtTextUserMob,
      @NonNull EditText edtTextUserNamee, @NonNull EditText edtTxtEnterAdhaar44,
      @NonNull EditText edtTxtEntrVirtualId44, @NonNull ImageView imageviewAdharHide34,
      @NonNull ImageView imageviewAdharShow34, @NonNull RadioButton rBAadhar44,
      @NonNull RadioButton rBVirtualID44, @NonNull RadioGroup radioGroup44,
      @NonNull CustomTextView txtAddUser, @NonNull CustomTextView txtSelectIdType,
      @NonNull TextView txtUserMob, @NonNull TextView txtUserNamee) {
    this.rootView = rootView;
    this.btnAuthenticatee = btnAuthenticatee;
    this.edtTextUserMob = edtTextUserMob;
    this.edtTextUserNamee = edtTextUserNamee;
    this.edtTxtEnterAdhaar44 = edtTxtEnterAdhaar44;
    this.edtTxtEntrVirtualId44 = edtTxtEntrVirtualId44;
    this.imageviewAdharHide34 = imageviewAdharHide34;
    this.imageviewAdharShow34 = imageviewAdharShow34;
    this.rBAadhar44 = rBAadhar44;
    this.rBVirtualID44 = rBVirtualID44;
    this.radioGroup44 = radioGroup44;
    this.txtAddUser = txtAddUser;
    this.txtSelectIdType = txtSelectIdType;
    this.txtUserMob = txtUserMob;
    this.txtUserNamee = txtUserNamee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached and its layout_ attributes are
   * ignored until it is placed in a container.
   */
  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root and not parent,
    // which bind relies on. parent is still used for its layout params, and the optional attach
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree, for example one set as an activity's content view, provided
   * the ids and widget types below are present.
   */
  @NonNull
  public static ActivityAddUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the constructor is reached
    // only after all fourteen views are found.
    missingId: {
      // id is overwritten before each lookup, so at a break it holds the first missing id in this
      // order. For example, if edtText_user_mob and radioGroup44 are both absent, the message
      // names edtText_user_mob.
      id = R.id.btn_authenticatee;
      // The generic return value is cast to the declared widget type on assignment. A view with
      // this id but the wrong class throws ClassCastException here, not the missing-view error.
      AppCompatButton btnAuthenticatee = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthenticatee == null) {
        break missingId;
      }

      id = R.id.edtText_user_mob;
      EditText edtTextUserMob = ViewBindings.findChildViewById(rootView, id);
      if (edtTextUserMob == null) {
        break missingId;
      }

      id = R.id.edtText_user_namee;
      EditText edtTextUserNamee = ViewBindings.findChildViewById(rootView, id);
      if (edtTextUserNamee == null) {
        break missingId;
      }

      id = R.id.edt_txt_enterAdhaar44;
      EditText edtTxtEnterAdhaar44 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEnterAdhaar44 == null) {
        break missingId;
      }

      id = R.id.edt_txt_entr_virtualId44;
      EditText edtTxtEntrVirtualId44 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEntrVirtualId44 == null) {
        break missingId;
      }

      id = R.id.imageview_adhar_hide34;
      ImageView imageviewAdharHide34 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdharHide34 == null) {
        break missingId;
      }

      id = R.id.imageview_adhar_show34;
      ImageView imageviewAdharShow34 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdharShow34 == null) {
        break missingId;
      }

      id = R.id.rBAadhar44;
      RadioButton rBAadhar44 = ViewBindings.findChildViewById(rootView, id);
      if (rBAadhar44 == null) {
        break missingId;
      }

      id = R.id.rBVirtualID44;
      RadioButton rBVirtualID44 = ViewBindings.findChildViewById(rootView, id);
      if (rBVirtualID44 == null) {
        break missingId;
      }

      id = R.id.radioGroup44;
      RadioGroup radioGroup44 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup44 == null) {
        break missingId;
      }

      id = R.id.txt_add_user;
      CustomTextView txtAddUser = ViewBindings.findChildViewById(rootView, id);
      if (txtAddUser == null) {
        break missingId;
      }

      id = R.id.txt_select_idType;
      CustomTextView txtSelectIdType = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectIdType == null) {
        break missingId;
      }

      id = R.id.txt_user_mob;
      TextView txtUserMob = ViewBindings.findChildViewById(rootView, id);
      if (txtUserMob == null) {
        break missingId;
      }

      id = R.id.txt_user_namee;
      TextView txtUserNamee = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNamee == null) {
        break missingId;
      }

      // Parameter order matters. Two arguments of the same type, such as the two RadioButtons,
      // could be swapped without a compile error, and each field would then hold the wrong widget.
      return new ActivityAddUserBinding((LinearLayout) rootView, btnAuthenticatee, edtTextUserMob,
          edtTextUserNamee, edtTxtEnterAdhaar44, edtTxtEntrVirtualId44, imageviewAdharHide34,
          imageviewAdharShow34, rBAadhar44, rBVirtualID44, radioGroup44, txtAddUser,
          txtSelectIdType, txtUserMob, txtUserNamee);
    }
    // Converts the numeric id to its full resource name for a readable message; getResourceName
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view always ends in this unchecked exception, which
    // surfaces at the first bind of a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
