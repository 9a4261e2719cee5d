/*
 * Wraps the activity_locked layout, whose root is a CoordinatorLayout holding a Material
 * FloatingActionButton and three TextViews. The inflate overloads inflate and then delegate to
 * bind, which resolves the four children in order and builds the binding only when every one is
 * found. Otherwise it throws, naming the first missing ID. Unlike most layouts here, getRoot
 * returns a CoordinatorLayout, so callers needing its type-specific API can use it directly.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fert.goi.dbt.R;

public final class ActivityLockedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabWhatsapp;

  @NonNull
  public final TextView tvLockIcon;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle;

  private ActivityLockedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabWhatsapp, @NonNull TextView tvLockIcon,
      @NonNull TextView tvReason, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fabWhatsapp = fabWhatsapp;
    this.tvLockIcon = tvLockIcon;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attaching happens below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block so control reaches the throw, with id holding the
    // ID just searched for.
    missingId: {
      id = R.id.fab_whatsapp;
      // The view under fab_whatsapp must actually be a FloatingActionButton; another type makes
      // this assignment throw ClassCastException.
      FloatingActionButton fabWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (fabWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvLockIcon;
      TextView tvLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvLockIcon == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // bind requires a CoordinatorLayout root; any other root type throws ClassCastException at
      // this cast.
      return new ActivityLockedBinding((CoordinatorLayout) rootView, fabWhatsapp, tvLockIcon,
          tvReason, tvTitle);
    }
    // The message ends with a name such as package:id/tvTitle, identifying the first required view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
