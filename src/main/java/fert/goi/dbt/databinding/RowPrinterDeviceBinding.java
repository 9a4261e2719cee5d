/*
 * Gives typed access to one icon and three text views of the row_printer_device layout. Callers
 * create it through inflate or hand an existing view to bind. bind fetches each child by ID and
 * returns an instance only when all four exist; otherwise it throws NullPointerException naming
 * the first absent one. The root is cast to LinearLayout.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class RowPrinterDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowIvIcon;

  @NonNull
  public final TextView rowTvKind;

  @NonNull
  public final TextView rowTvMac;

  @NonNull
  public final TextView rowTvName;

  private RowPrinterDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView rowIvIcon,
      @NonNull TextView rowTvKind, @NonNull TextView rowTvMac, @NonNull TextView rowTvName) {
    this.rootView = rootView;
    this.rowIvIcon = rowIvIcon;
    this.rowTvKind = rowTvKind;
    this.rowTvMac = rowTvMac;
    this.rowTvName = rowTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPrinterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPrinterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the row's root. A non-null parent only contributes
    // layout params, and attaching is done just below when requested.
    View root = inflater.inflate(R.layout.row_printer_device, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPrinterDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run icon, kind, mac, then name. Each assigns id first, so a break reports exactly
    // the view that was missing.
    missingId: {
      id = R.id.row_iv_icon;
      ImageView rowIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowIvIcon == null) {
        break missingId;
      }

      id = R.id.row_tv_kind;
      TextView rowTvKind = ViewBindings.findChildViewById(rootView, id);
      if (rowTvKind == null) {
        break missingId;
      }

      id = R.id.row_tv_mac;
      TextView rowTvMac = ViewBindings.findChildViewById(rootView, id);
      if (rowTvMac == null) {
        break missingId;
      }

      id = R.id.row_tv_name;
      TextView rowTvName = ViewBindings.findChildViewById(rootView, id);
      if (rowTvName == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new RowPrinterDeviceBinding((LinearLayout) rootView, rowIvIcon, rowTvKind, rowTvMac,
          rowTvName);
    }
    // getResourceName converts the ID held in id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
