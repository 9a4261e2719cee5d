/*
 * Binds the date_time_view layout: a LinearLayout root with one required TextView, dateTimeText.
 * inflate produces the view tree and always routes it through bind, which finds the text view
 * below the root or throws NullPointerException naming the missing resource.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class DateTimeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTimeText;

  /**
   * Only bind constructs instances, so dateTimeText is non-null whenever a binding exists.
   */
  private DateTimeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTimeText) {
    this.rootView = rootView;
    this.dateTimeText = dateTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does so when attachToParent is true, which then requires
   * a non-null parent.
   */
  @NonNull
  public static DateTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimeViewBinding bind(@NonNull View rootView) {
    // Searched among the root's descendants; if the ID is absent, the exception text carries its
    // full resource name.
    TextView dateTimeText = ViewBindings.findChildViewById(rootView, R.id.dateTimeText);
    if (dateTimeText == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.dateTimeText)));
    }

    // The cast fails with ClassCastException if the layout root is not a LinearLayout.
    return new DateTimeViewBinding((LinearLayout) rootView, dateTimeText);
  }
}
