/*
 * Wraps the activity_gst_in layout, exposing its LinearLayout root, two buttons, one text input
 * and two TextViews. Both inflate overloads inflate and then call bind, which checks each child in
 * turn and returns a fully populated, immutable binding or throws on the first missing one.
 * Because the constructor is private, bind is the only way to get an instance, so a holder can
 * rely on every field being non-null.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class ActivityGstInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSkipGstIn;

  @NonNull
  public final AppCompatButton btnSubmitGstIn;

  @NonNull
  public final EditText edtTxtGstIn;

  @NonNull
  public final TextView txtGst;

  @NonNull
  public final TextView txtGstIn;

  private ActivityGstInBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSkipGstIn, @NonNull AppCompatButton btnSubmitGstIn,
      @NonNull EditText edtTxtGstIn, @NonNull TextView txtGst, @NonNull TextView txtGstIn) {
    this.rootView = rootView;
    this.btnSkipGstIn = btnSkipGstIn;
    this.btnSubmitGstIn = btnSubmitGstIn;
    this.edtTxtGstIn = edtTxtGstIn;
    this.txtGst = txtGst;
    this.txtGstIn = txtGstIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGstInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGstInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root proper layout params without
    // adding it yet; attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_gst_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGstInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any failed lookup, breaking out of this block reaches the throw below with id set to the
    // missing view's ID.
    missingId: {
      id = R.id.btn_skip_gstIn;
      AppCompatButton btnSkipGstIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipGstIn == null) {
        break missingId;
      }

      id = R.id.btn_submit_gstIn;
      AppCompatButton btnSubmitGstIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitGstIn == null) {
        break missingId;
      }

      // The lookup is typed by the assigned variable; if the view under edtTxt_GstIn is not an
      // EditText, the assignment throws ClassCastException rather than returning null.
      id = R.id.edtTxt_GstIn;
      EditText edtTxtGstIn = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtGstIn == null) {
        break missingId;
      }

      id = R.id.txt_gst;
      TextView txtGst = ViewBindings.findChildViewById(rootView, id);
      if (txtGst == null) {
        break missingId;
      }

      id = R.id.txt_gstIn;
      TextView txtGstIn = ViewBindings.findChildViewById(rootView, id);
      if (txtGstIn == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a LinearLayout fails here after all child
      // lookups succeed.
      return new ActivityGstInBinding((LinearLayout) rootView, btnSkipGstIn, btnSubmitGstIn,
          edtTxtGstIn, txtGst, txtGstIn);
    }
    // The resource name, of the form package:id/txt_gstIn for example, makes the exception
    // identify which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
