/*
 * Exposes the four views of the activity_delete_user layout, found by id under a LinearLayout
 * root, as final public fields. inflate creates the tree and calls bind. bind either builds the
 * object from all four lookups or throws with the resource name of the first id it could not find.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Derived from the activity_delete_user layout.
 */
public final class ActivityDeleteUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDeleteUser;

  @NonNull
  public final Spinner spnrSelectUser45;

  @NonNull
  public final CustomTextView txtDeleteUser;

  @NonNull
  public final TextView txtvwSelect;

  /**
   * Private and called only from bind, after all four lookups succeeded, so no field is null;
   * argument order must match that call.
   */
  private ActivityDeleteUserBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDeleteUser, @NonNull Spinner spnrSelectUser45,
      @NonNull CustomTextView txtDeleteUser, @NonNull TextView txtvwSelect) {
    this.rootView = rootView;
    this.btnDeleteUser = btnDeleteUser;
    this.spnrSelectUser45 = spnrSelectUser45;
    this.txtDeleteUser = txtDeleteUser;
    this.txtvwSelect = txtvwSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below so that bind receives the new
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_delete_user, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set. A layout without
    // R.id.spnr_select_user45, for example, passes the first lookup and reports that id.
    missingId: {
      id = R.id.btn_delete_user;
      AppCompatButton btnDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteUser == null) {
        break missingId;
      }

      id = R.id.spnr_select_user45;
      Spinner spnrSelectUser45 = ViewBindings.findChildViewById(rootView, id);
      if (spnrSelectUser45 == null) {
        break missingId;
      }

      id = R.id.txt_delete_user;
      CustomTextView txtDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteUser == null) {
        break missingId;
      }

      id = R.id.txtvw_select;
      TextView txtvwSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtvwSelect == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws here.
      return new ActivityDeleteUserBinding((LinearLayout) rootView, btnDeleteUser,
          spnrSelectUser45, txtDeleteUser, txtvwSelect);
    }
    // getResourceName turns the stored id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
