/*
 * Binds the expandable_list_group layout, a LinearLayout holding an ImageView and a
 * CustomTextView, to typed fields. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and hand the root to bind, which runs the checked lookups and
 * constructs the binding.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.CustomFontStyle.CustomTextView;
import fert.goi.dbt.R;

public final class ExpandableListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSet;

  @NonNull
  public final CustomTextView listTitle;

  private ExpandableListGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageSet,
      @NonNull CustomTextView listTitle) {
    this.rootView = rootView;
    this.imageSet = imageSet;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the layout take parent's layout parameters while addView
    // alone decides attachment; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.expandable_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableListGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id at the value that failed, so the exception after it
    // names the first absent view; image_set is checked before listTitle.
    missingId: {
      id = R.id.image_set;
      ImageView imageSet = ViewBindings.findChildViewById(rootView, id);
      if (imageSet == null) {
        break missingId;
      }

      id = R.id.listTitle;
      CustomTextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      return new ExpandableListGroupBinding((LinearLayout) rootView, imageSet, listTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
