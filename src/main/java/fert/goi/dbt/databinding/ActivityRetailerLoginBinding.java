/*
 * Gives typed access to the four required views of the activity_retailer_login layout under a
 * ScrollView root: a Button, an EditText, a ProgressBar and a TextView. Instances come only
 * through bind, reached directly or from inflate. inflate inflates the layout unattached, adds it
 * to the parent if asked and then binds the root. bind resolves the ids in field order and throws
 * naming the first one missing. It casts the root to ScrollView only after all four are found.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class ActivityRetailerLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etRetailerId;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDeviceId;

  /**
   * Private, so every instance has passed bind's checks and none of the four fields is null.
   */
  private ActivityRetailerLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull EditText etRetailerId, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDeviceId) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etRetailerId = etRetailerId;
    this.progressBar = progressBar;
    this.tvDeviceId = tvDeviceId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetailerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so the result is this layout's ScrollView rather than parent; a non-null
    // parent still supplies its layout parameters, and attachToParent true requires one.
    View root = inflater.inflate(R.layout.activity_retailer_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetailerLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    // For instance, with btnContinue and etRetailerId present but progressBar absent, id equals
    // R.id.progressBar at the break, so the message names progressBar and tvDeviceId is never
    // looked up.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etRetailerId;
      EditText etRetailerId = ViewBindings.findChildViewById(rootView, id);
      if (etRetailerId == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      return new ActivityRetailerLoginBinding((ScrollView) rootView, btnContinue, etRetailerId,
          progressBar, tvDeviceId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
