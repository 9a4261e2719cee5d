/*
 * Wraps the activity_device_list layout: inflate builds the view tree and hands the root to bind,
 * which finds the paired_devices ListView and the title_paired_devices TextView beneath it and
 * stores them with the root in final fields. An instance is made only when both children are
 * found; otherwise bind throws first, so callers can use the public fields without null checks.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class ActivityDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView pairedDevices;

  @NonNull
  public final TextView titlePairedDevices;

  private ActivityDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView pairedDevices, @NonNull TextView titlePairedDevices) {
    this.rootView = rootView;
    this.pairedDevices = pairedDevices;
    this.titlePairedDevices = titlePairedDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and comes back detached, so
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it while attaching is
    // done below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.paired_devices;
      ListView pairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (pairedDevices == null) {
        break missingId;
      }

      id = R.id.title_paired_devices;
      TextView titlePairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (titlePairedDevices == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose root is not a LinearLayout throws
      // ClassCastException here, after both children were found.
      return new ActivityDeviceListBinding((LinearLayout) rootView, pairedDevices,
          titlePairedDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
