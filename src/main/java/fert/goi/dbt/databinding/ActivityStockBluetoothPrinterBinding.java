/*
 * Inflates or wraps the activity_stock_bluetooth_printer layout and binds its three Buttons by id
 * into public final fields. inflate delegates to bind, bind checks Scan, dis and mPrint in that
 * order, and only a full set reaches the private constructor. The root of the layout must be a
 * LinearLayout.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class ActivityStockBluetoothPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Scan;

  @NonNull
  public final Button dis;

  @NonNull
  public final Button mPrint;

  private ActivityStockBluetoothPrinterBinding(@NonNull LinearLayout rootView,
      @NonNull Button Scan, @NonNull Button dis, @NonNull Button mPrint) {
    this.rootView = rootView;
    this.Scan = Scan;
    this.dis = dis;
    this.mPrint = mPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockBluetoothPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockBluetoothPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind casts;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stock_bluetooth_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockBluetoothPrinterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // On the first null lookup the break leaves id naming that button: if dis is absent, the
    // message names dis and mPrint is never checked.
    missingId: {
      id = R.id.Scan;
      Button Scan = ViewBindings.findChildViewById(rootView, id);
      if (Scan == null) {
        break missingId;
      }

      id = R.id.dis;
      Button dis = ViewBindings.findChildViewById(rootView, id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.mPrint;
      Button mPrint = ViewBindings.findChildViewById(rootView, id);
      if (mPrint == null) {
        break missingId;
      }

      return new ActivityStockBluetoothPrinterBinding((LinearLayout) rootView, Scan, dis, mPrint);
    }
    // Runs only after a break, and turns the failed id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
