/*
 * Gives typed access to the views of the activity_universal_print layout: a ScrollView root and
 * twelve child views, namely six buttons, two radio buttons, a radio group and three text views.
 * The one-argument inflate delegates to the three-argument inflate, which delegates to bind, so
 * every route to an instance runs the same checks. bind either returns a binding whose fields are
 * all non-null or throws, naming the first id it could not find.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class ActivityUniversalPrintBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type means the layout's top element must be a ScrollView, since bind
   * casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button upBtnDisconnect;

  @NonNull
  public final Button upBtnForget;

  @NonNull
  public final Button upBtnPrint;

  @NonNull
  public final Button upBtnReconnect;

  @NonNull
  public final Button upBtnScan;

  @NonNull
  public final Button upBtnTest;

  @NonNull
  public final RadioButton upRb58;

  @NonNull
  public final RadioButton upRb80;

  @NonNull
  public final RadioGroup upRgPaper;

  @NonNull
  public final TextView upTvDevice;

  @NonNull
  public final TextView upTvHeader;

  @NonNull
  public final TextView upTvStatus;

  /**
   * Only bind calls this, once all twelve views have been found, so no field is ever left null.
   */
  private ActivityUniversalPrintBinding(@NonNull ScrollView rootView,
      @NonNull Button upBtnDisconnect, @NonNull Button upBtnForget, @NonNull Button upBtnPrint,
      @NonNull Button upBtnReconnect, @NonNull Button upBtnScan, @NonNull Button upBtnTest,
      @NonNull RadioButton upRb58, @NonNull RadioButton upRb80, @NonNull RadioGroup upRgPaper,
      @NonNull TextView upTvDevice, @NonNull TextView upTvHeader, @NonNull TextView upTvStatus) {
    this.rootView = rootView;
    this.upBtnDisconnect = upBtnDisconnect;
    this.upBtnForget = upBtnForget;
    this.upBtnPrint = upBtnPrint;
    this.upBtnReconnect = upBtnReconnect;
    this.upBtnScan = upBtnScan;
    this.upBtnTest = upBtnTest;
    this.upRb58 = upRb58;
    this.upRb80 = upRb80;
    this.upRgPaper = upRgPaper;
    this.upTvDevice = upTvDevice;
    this.upTvHeader = upTvHeader;
    this.upTvStatus = upTvStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversalPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must attach the root
    // itself, for example as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversalPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built; attach is kept false so that the
    // result is the layout root, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_universal_print, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true fails on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversalPrintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if up_rb_80 is missing, the six buttons and up_rb_58 are found, id holds
    // R.id.up_rb_80 when the block is left, and up_rg_paper and the three text views are never
    // looked up.
    missingId: {
      id = R.id.up_btn_disconnect;
      // The order of these lookups decides which id is reported when more than one view is
      // missing.
      Button upBtnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (upBtnDisconnect == null) {
        break missingId;
      }

      id = R.id.up_btn_forget;
      Button upBtnForget = ViewBindings.findChildViewById(rootView, id);
      if (upBtnForget == null) {
        break missingId;
      }

      id = R.id.up_btn_print;
      Button upBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (upBtnPrint == null) {
        break missingId;
      }

      id = R.id.up_btn_reconnect;
      Button upBtnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (upBtnReconnect == null) {
        break missingId;
      }

      id = R.id.up_btn_scan;
      Button upBtnScan = ViewBindings.findChildViewById(rootView, id);
      if (upBtnScan == null) {
        break missingId;
      }

      id = R.id.up_btn_test;
      Button upBtnTest = ViewBindings.findChildViewById(rootView, id);
      if (upBtnTest == null) {
        break missingId;
      }

      id = R.id.up_rb_58;
      RadioButton upRb58 = ViewBindings.findChildViewById(rootView, id);
      if (upRb58 == null) {
        break missingId;
      }

      id = R.id.up_rb_80;
      RadioButton upRb80 = ViewBindings.findChildViewById(rootView, id);
      if (upRb80 == null) {
        break missingId;
      }

      id = R.id.up_rg_paper;
      RadioGroup upRgPaper = ViewBindings.findChildViewById(rootView, id);
      if (upRgPaper == null) {
        break missingId;
      }

      id = R.id.up_tv_device;
      TextView upTvDevice = ViewBindings.findChildViewById(rootView, id);
      if (upTvDevice == null) {
        break missingId;
      }

      id = R.id.up_tv_header;
      TextView upTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (upTvHeader == null) {
        break missingId;
      }

      id = R.id.up_tv_status;
      TextView upTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (upTvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ScrollView, even
      // though all twelve children were found.
      return new ActivityUniversalPrintBinding((ScrollView) rootView, upBtnDisconnect, upBtnForget,
          upBtnPrint, upBtnReconnect, upBtnScan, upBtnTest, upRb58, upRb80, upRgPaper, upTvDevice,
          upTvHeader, upTvStatus);
    }
    // getResourceName gives the full package:type/entry name of the id, which makes the message
    // point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
