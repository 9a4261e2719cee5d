/*
 * Gives typed access to the three views of the row_container_crops layout: an ImageButton, an
 * EditText and an AutoCompleteTextView. inflate builds the layout and bind resolves those views,
 * failing fast with NullPointerException on the first one absent. A LinearLayout root is required,
 * because bind casts to it. Each inflate call yields a fresh, independent set of views.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class RowContainerCropsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttnDeleteRow22;

  @NonNull
  public final EditText edtLandInAcres22;

  @NonNull
  public final AutoCompleteTextView spinnerCrops2;

  private RowContainerCropsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttnDeleteRow22, @NonNull EditText edtLandInAcres22,
      @NonNull AutoCompleteTextView spinnerCrops2) {
    this.rootView = rootView;
    this.buttnDeleteRow22 = buttnDeleteRow22;
    this.edtLandInAcres22 = edtLandInAcres22;
    this.spinnerCrops2 = spinnerCrops2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContainerCropsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContainerCropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned root is the row itself and not the parent.
    // Attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.row_container_crops, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContainerCropsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The delete button is checked first, then the acre field, then the crop field. id keeps
    // whichever was being checked when a break exits the block.
    missingId: {
      id = R.id.buttn_delete_row22;
      ImageButton buttnDeleteRow22 = ViewBindings.findChildViewById(rootView, id);
      if (buttnDeleteRow22 == null) {
        break missingId;
      }

      id = R.id.edt_LandInAcres22;
      EditText edtLandInAcres22 = ViewBindings.findChildViewById(rootView, id);
      if (edtLandInAcres22 == null) {
        break missingId;
      }

      id = R.id.spinner_crops2;
      AutoCompleteTextView spinnerCrops2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCrops2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row layout's root is not a LinearLayout.
      return new RowContainerCropsBinding((LinearLayout) rootView, buttnDeleteRow22,
          edtLandInAcres22, spinnerCrops2);
    }
    // Only a failed lookup gets here. The thrown message carries the resource name of the missing
    // view, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
