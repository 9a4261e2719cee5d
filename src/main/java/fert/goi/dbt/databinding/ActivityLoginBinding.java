/*
 * Binds the views of the activity_login layout to typed fields, so callers reach them without
 * repeated lookups. The usual path is inflate(LayoutInflater), then the three-argument inflate,
 * which inflates the layout and hands its root to bind. bind can also be called on a view that was
 * inflated elsewhere. bind looks up sixteen required child IDs in a fixed order and builds the
 * binding only when all are found. Otherwise it throws, naming the first ID that is missing; every
 * field is final and set once.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout root, held as a LinearLayout because bind casts the view it receives to that type
   * before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtTextPinLogin;

  @NonNull
  public final EditText edtTextRetailerIdLogin;

  @NonNull
  public final ImageView imageviewPasswordHide;

  @NonNull
  public final ImageView imageviewPasswordShow;

  @NonNull
  public final LinearLayout llFetchActiveUser;

  @NonNull
  public final LinearLayout llLoginnn;

  @NonNull
  public final LinearLayout llSelectUser;

  @NonNull
  public final Spinner spnrSelectUser;

  @NonNull
  public final TextView tvForgotPinLogin;

  @NonNull
  public final TextView tvLoginn;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRetailerIdLogin;

  @NonNull
  public final TextView tvRetailerPinLogin;

  @NonNull
  public final TextView tvSelectUser;

  @NonNull
  public final TextView txtFetchActive;

  @NonNull
  public final TextView txtLoggin;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the parameter order must match the argument order in bind's constructor call.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText edtTextPinLogin,
      @NonNull EditText edtTextRetailerIdLogin, @NonNull ImageView imageviewPasswordHide,
      @NonNull ImageView imageviewPasswordShow, @NonNull LinearLayout llFetchActiveUser,
      @NonNull LinearLayout llLoginnn, @NonNull LinearLayout llSelectUser,
      @NonNull Spinner spnrSelectUser, @NonNull TextView tvForgotPinLogin,
      @NonNull TextView tvLoginn, @NonNull TextView tvReset, @NonNull TextView tvRetailerIdLogin,
      @NonNull TextView tvRetailerPinLogin, @NonNull TextView tvSelectUser,
      @NonNull TextView txtFetchActive, @NonNull TextView txtLoggin) {
    this.rootView = rootView;
    this.edtTextPinLogin = edtTextPinLogin;
    this.edtTextRetailerIdLogin = edtTextRetailerIdLogin;
    this.imageviewPasswordHide = imageviewPasswordHide;
    this.imageviewPasswordShow = imageviewPasswordShow;
    this.llFetchActiveUser = llFetchActiveUser;
    this.llLoginnn = llLoginnn;
    this.llSelectUser = llSelectUser;
    this.spnrSelectUser = spnrSelectUser;
    this.tvForgotPinLogin = tvForgotPinLogin;
    this.tvLoginn = tvLoginn;
    this.tvReset = tvReset;
    this.tvRetailerIdLogin = tvRetailerIdLogin;
    this.tvRetailerPinLogin = tvRetailerPinLogin;
    this.tvSelectUser = tvSelectUser;
    this.txtFetchActive = txtFetchActive;
    this.txtLoggin = txtLoggin;
  }

  /**
   * Returns the same view object that was passed to bind, which is the view to place in a window
   * or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout parameters but makes inflate return the
    // layout's own root rather than the parent, which bind relies on when it casts the view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in the order written, so when several IDs are missing
   * only the first in that order is reported. For example, if both tv_reset and txt_loggin are
   * absent, the lookup for tv_reset fails first, and the exception names tv_reset.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor call and falls
    // through to the error path with id still holding the ID that failed.
    missingId: {
      id = R.id.edtText_pin_login;
      // findChildViewById searches below rootView and yields null when no descendant carries this
      // ID; the declared variable type decides the cast applied to the result.
      EditText edtTextPinLogin = ViewBindings.findChildViewById(rootView, id);
      if (edtTextPinLogin == null) {
        break missingId;
      }

      id = R.id.edtText_RetailerId_login;
      EditText edtTextRetailerIdLogin = ViewBindings.findChildViewById(rootView, id);
      if (edtTextRetailerIdLogin == null) {
        break missingId;
      }

      id = R.id.imageview_password_hide;
      ImageView imageviewPasswordHide = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPasswordHide == null) {
        break missingId;
      }

      id = R.id.imageview_password_show;
      ImageView imageviewPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPasswordShow == null) {
        break missingId;
      }

      id = R.id.ll_fetch_activeUser;
      LinearLayout llFetchActiveUser = ViewBindings.findChildViewById(rootView, id);
      if (llFetchActiveUser == null) {
        break missingId;
      }

      id = R.id.ll_loginnn;
      LinearLayout llLoginnn = ViewBindings.findChildViewById(rootView, id);
      if (llLoginnn == null) {
        break missingId;
      }

      id = R.id.ll_select_user;
      LinearLayout llSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (llSelectUser == null) {
        break missingId;
      }

      id = R.id.spnr_select_user;
      Spinner spnrSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (spnrSelectUser == null) {
        break missingId;
      }

      id = R.id.tv_forgot_pin_login;
      TextView tvForgotPinLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPinLogin == null) {
        break missingId;
      }

      id = R.id.tv_loginn;
      TextView tvLoginn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginn == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_retailer_id_login;
      TextView tvRetailerIdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerIdLogin == null) {
        break missingId;
      }

      id = R.id.tv_retailer_pin_login;
      TextView tvRetailerPinLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerPinLogin == null) {
        break missingId;
      }

      id = R.id.tv_selectUser;
      TextView tvSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectUser == null) {
        break missingId;
      }

      id = R.id.txt_fetch_active;
      TextView txtFetchActive = ViewBindings.findChildViewById(rootView, id);
      if (txtFetchActive == null) {
        break missingId;
      }

      id = R.id.txt_loggin;
      TextView txtLoggin = ViewBindings.findChildViewById(rootView, id);
      if (txtLoggin == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, edtTextPinLogin,
          edtTextRetailerIdLogin, imageviewPasswordHide, imageviewPasswordShow, llFetchActiveUser,
          llLoginnn, llSelectUser, spnrSelectUser, tvForgotPinLogin, tvLoginn, tvReset,
          tvRetailerIdLogin, tvRetailerPinLogin, tvSelectUser, txtFetchActive, txtLoggin);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows
    // the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
