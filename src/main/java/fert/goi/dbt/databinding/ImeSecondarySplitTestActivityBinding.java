/*
 * Binds the ime_secondary_split_test_activity layout, a LinearLayout holding an EditText and a
 * Button, to typed fields. The inflate overloads build the view tree, optionally add it to a
 * parent, and pass its root to bind. bind looks up edit_text_id and then hide_ime_id, throwing a
 * NullPointerException that names the first one absent, so a constructed binding always has both
 * views.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class ImeSecondarySplitTestActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextId;

  @NonNull
  public final Button hideImeId;

  /**
   * Private, so instances exist only after bind has found both child views.
   */
  private ImeSecondarySplitTestActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextId, @NonNull Button hideImeId) {
    this.rootView = rootView;
    this.editTextId = editTextId;
    this.hideImeId = hideImeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImeSecondarySplitTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImeSecondarySplitTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so only addView attaches the root; a true flag with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.ime_secondary_split_test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImeSecondarySplitTestActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If edit_text_id is absent, id still holds it at the break and hide_ime_id is never looked
    // up.
    missingId: {
      id = R.id.edit_text_id;
      EditText editTextId = ViewBindings.findChildViewById(rootView, id);
      if (editTextId == null) {
        break missingId;
      }

      id = R.id.hide_ime_id;
      Button hideImeId = ViewBindings.findChildViewById(rootView, id);
      if (hideImeId == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ImeSecondarySplitTestActivityBinding((LinearLayout) rootView, editTextId,
          hideImeId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
