/*
 * Wraps the activity_qr_scanner layout, rooted in a LinearLayout, in a holder whose public final
 * fields reach seven required child views: a DecoratedBarcodeView, two buttons, an EditText, a
 * plain View and two text views. Inflation by either overload ends in bind, which looks the views
 * up by id in a fixed order and throws a NullPointerException naming the first one that is absent.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import fert.goi.dbt.R;

public final class ActivityQrScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final Button btnDontHaveQR1;

  @NonNull
  public final Button btnSubmit11;

  @NonNull
  public final EditText edtTextBookingId11;

  /**
   * Held as a plain View, so any widget type at scan_line satisfies the binding, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View scanLine;

  @NonNull
  public final TextView txtAboveFrame;

  @NonNull
  public final TextView txtOr;

  private ActivityQrScannerBinding(@NonNull LinearLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull Button btnDontHaveQR1,
      @NonNull Button btnSubmit11, @NonNull EditText edtTextBookingId11, @NonNull View scanLine,
      @NonNull TextView txtAboveFrame, @NonNull TextView txtOr) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.btnDontHaveQR1 = btnDontHaveQR1;
    this.btnSubmit11 = btnSubmit11;
    this.edtTextBookingId11 = edtTextBookingId11;
    this.scanLine = scanLine;
    this.txtAboveFrame = txtAboveFrame;
    this.txtOr = txtOr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here; the explicit addView below depends on
    // attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      // The scanner comes first, so if it is absent the error names barcode_scanner whatever else
      // is missing.
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      // Ids match the layout exactly, mixed case included, as with btn_dontHaveQR1 here and txt_Or
      // below.
      id = R.id.btn_dontHaveQR1;
      Button btnDontHaveQR1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDontHaveQR1 == null) {
        break missingId;
      }

      id = R.id.btn_submit11;
      Button btnSubmit11 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit11 == null) {
        break missingId;
      }

      id = R.id.edtText_booking_id11;
      EditText edtTextBookingId11 = ViewBindings.findChildViewById(rootView, id);
      if (edtTextBookingId11 == null) {
        break missingId;
      }

      id = R.id.scan_line;
      View scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.txt_above_frame;
      TextView txtAboveFrame = ViewBindings.findChildViewById(rootView, id);
      if (txtAboveFrame == null) {
        break missingId;
      }

      id = R.id.txt_Or;
      TextView txtOr = ViewBindings.findChildViewById(rootView, id);
      if (txtOr == null) {
        break missingId;
      }

      // Reached only after all seven views are found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityQrScannerBinding((LinearLayout) rootView, barcodeScanner, btnDontHaveQR1,
          btnSubmit11, edtTextBookingId11, scanLine, txtAboveFrame, txtOr);
    }
    // id holds the last id tried, which is the failed one, so the message carries that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
