/*
 * Wraps the activity_gpstracker2 layout, exposing its LinearLayout root, three buttons and four
 * TextViews. Both inflate overloads end in bind, which can also wrap a view inflated elsewhere.
 * bind looks up every child in a fixed order, builds the binding through the private constructor
 * only when all seven are present, and otherwise throws with the name of the first missing ID. All
 * fields are final and non-null once a binding exists.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class ActivityGpstracker2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDistance;

  @NonNull
  public final Button btnLatLong1;

  @NonNull
  public final Button btnLatLong2;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessage2;

  @NonNull
  public final TextView txtVwDistance;

  private ActivityGpstracker2Binding(@NonNull LinearLayout rootView, @NonNull Button btnDistance,
      @NonNull Button btnLatLong1, @NonNull Button btnLatLong2, @NonNull TextView txtDateTime,
      @NonNull TextView txtMessage, @NonNull TextView txtMessage2, @NonNull TextView txtVwDistance) {
    this.rootView = rootView;
    this.btnDistance = btnDistance;
    this.btnLatLong1 = btnLatLong1;
    this.btnLatLong2 = btnLatLong2;
    this.txtDateTime = txtDateTime;
    this.txtMessage = txtMessage;
    this.txtMessage2 = txtMessage2;
    this.txtVwDistance = txtVwDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpstracker2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpstracker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is done by hand below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_gpstracker2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpstracker2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any missing view jump past the return to the error path, with id left
    // holding the ID that failed.
    missingId: {
      id = R.id.btn_distance;
      Button btnDistance = ViewBindings.findChildViewById(rootView, id);
      if (btnDistance == null) {
        break missingId;
      }

      // Lookups run btn_distance, btn_lat_long1, btn_lat_long2 and then the text views, so when
      // several are absent the earliest one in this order is the one reported.
      id = R.id.btn_lat_long1;
      Button btnLatLong1 = ViewBindings.findChildViewById(rootView, id);
      if (btnLatLong1 == null) {
        break missingId;
      }

      id = R.id.btn_lat_long2;
      Button btnLatLong2 = ViewBindings.findChildViewById(rootView, id);
      if (btnLatLong2 == null) {
        break missingId;
      }

      // The IDs mix camelCase and underscore styles; each constant must match the layout's ID
      // exactly, or the R.id reference stops compiling.
      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtMessage2;
      TextView txtMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage2 == null) {
        break missingId;
      }

      id = R.id.txt_vw_distance;
      TextView txtVwDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDistance == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityGpstracker2Binding((LinearLayout) rootView, btnDistance, btnLatLong1,
          btnLatLong2, txtDateTime, txtMessage, txtMessage2, txtVwDistance);
    }
    // getResourceName turns the ID into a package:id/name string, e.g. ending in
    // id/txt_vw_distance, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
