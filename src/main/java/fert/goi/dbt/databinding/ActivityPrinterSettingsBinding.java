/*
 * Wraps the activity_printer_settings layout, rooted in a ScrollView, in a holder whose public
 * final fields give typed access to twenty child views: three buttons, two image views, a linear
 * layout, two radio buttons, a radio group, a switch and ten text views. Both inflate overloads
 * end in bind, which looks every child up by id in a fixed order and builds the holder only when
 * all twenty are found. The first missing view stops the lookup and becomes a NullPointerException
 * naming that view's resource.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class ActivityPrinterSettingsBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot returns the concrete root without a cast by the caller.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button psBtnOpenBtSettings;

  @NonNull
  public final ImageView psBtnOverflow;

  @NonNull
  public final Button psBtnRefresh;

  @NonNull
  public final Button psBtnTestPrint;

  @NonNull
  public final ImageView psIvStatusIcon;

  @NonNull
  public final LinearLayout psLlDevices;

  @NonNull
  public final RadioButton psRb58;

  @NonNull
  public final RadioButton psRb80;

  @NonNull
  public final RadioGroup psRgPaper;

  @NonNull
  public final Switch psSwShowAll;

  @NonNull
  public final TextView psTvBtEnabled;

  @NonNull
  public final TextView psTvBtSupport;

  @NonNull
  public final TextView psTvDeviceInfo;

  @NonNull
  public final TextView psTvNoDevices;

  @NonNull
  public final TextView psTvPerms;

  @NonNull
  public final TextView psTvPosFlag;

  @NonNull
  public final TextView psTvStatusBig;

  @NonNull
  public final TextView psTvStatusError;

  @NonNull
  public final TextView psTvStatusMac;

  @NonNull
  public final TextView psTvStatusName;

  /**
   * Private, so instances come only from bind, which has already found every view; it just stores
   * the twenty references and the root.
   */
  private ActivityPrinterSettingsBinding(@NonNull ScrollView rootView,
      @NonNull Button psBtnOpenBtSettings, @NonNull ImageView psBtnOverflow,
      @NonNull Button psBtnRefresh, @NonNull Button psBtnTestPrint,
      @NonNull ImageView psIvStatusIcon, @NonNull LinearLayout psLlDevices,
      @NonNull RadioButton psRb58, @NonNull RadioButton psRb80, @NonNull RadioGroup psRgPaper,
      @NonNull Switch psSwShowAll, @NonNull TextView psTvBtEnabled, @NonNull TextView psTvBtSupport,
      @NonNull TextView psTvDeviceInfo, @NonNull TextView psTvNoDevices,
      @NonNull TextView psTvPerms, @NonNull TextView psTvPosFlag, @NonNull TextView psTvStatusBig,
      @NonNull TextView psTvStatusError, @NonNull TextView psTvStatusMac,
      @NonNull TextView psTvStatusName) {
    this.rootView = rootView;
    this.psBtnOpenBtSettings = psBtnOpenBtSettings;
    this.psBtnOverflow = psBtnOverflow;
    this.psBtnRefresh = psBtnRefresh;
    this.psBtnTestPrint = psBtnTestPrint;
    this.psIvStatusIcon = psIvStatusIcon;
    this.psLlDevices = psLlDevices;
    this.psRb58 = psRb58;
    this.psRb80 = psRb80;
    this.psRgPaper = psRgPaper;
    this.psSwShowAll = psSwShowAll;
    this.psTvBtEnabled = psTvBtEnabled;
    this.psTvBtSupport = psTvBtSupport;
    this.psTvDeviceInfo = psTvDeviceInfo;
    this.psTvNoDevices = psTvNoDevices;
    this.psTvPerms = psTvPerms;
    this.psTvPosFlag = psTvPosFlag;
    this.psTvStatusBig = psTvStatusBig;
    this.psTvStatusError = psTvStatusError;
    this.psTvStatusMac = psTvStatusMac;
    this.psTvStatusName = psTvStatusName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params; when the flag is true parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_printer_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // after it; the block can only be left by break or by the return at its end.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest,
      // ps_btn_open_bt_settings before ps_tv_status_name.
      id = R.id.ps_btn_open_bt_settings;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id; a view of another class throws ClassCastException at this assignment.
      Button psBtnOpenBtSettings = ViewBindings.findChildViewById(rootView, id);
      if (psBtnOpenBtSettings == null) {
        break missingId;
      }

      id = R.id.ps_btn_overflow;
      ImageView psBtnOverflow = ViewBindings.findChildViewById(rootView, id);
      if (psBtnOverflow == null) {
        break missingId;
      }

      id = R.id.ps_btn_refresh;
      Button psBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (psBtnRefresh == null) {
        break missingId;
      }

      id = R.id.ps_btn_test_print;
      Button psBtnTestPrint = ViewBindings.findChildViewById(rootView, id);
      if (psBtnTestPrint == null) {
        break missingId;
      }

      id = R.id.ps_iv_status_icon;
      ImageView psIvStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (psIvStatusIcon == null) {
        break missingId;
      }

      id = R.id.ps_ll_devices;
      LinearLayout psLlDevices = ViewBindings.findChildViewById(rootView, id);
      if (psLlDevices == null) {
        break missingId;
      }

      id = R.id.ps_rb_58;
      // Each radio button is fetched by its own id, independent of whether it sits inside
      // ps_rg_paper.
      RadioButton psRb58 = ViewBindings.findChildViewById(rootView, id);
      if (psRb58 == null) {
        break missingId;
      }

      id = R.id.ps_rb_80;
      RadioButton psRb80 = ViewBindings.findChildViewById(rootView, id);
      if (psRb80 == null) {
        break missingId;
      }

      id = R.id.ps_rg_paper;
      RadioGroup psRgPaper = ViewBindings.findChildViewById(rootView, id);
      if (psRgPaper == null) {
        break missingId;
      }

      id = R.id.ps_sw_show_all;
      // Switch here is android.widget.Switch, so the view at this id must be that class or a
      // subclass.
      Switch psSwShowAll = ViewBindings.findChildViewById(rootView, id);
      if (psSwShowAll == null) {
        break missingId;
      }

      id = R.id.ps_tv_bt_enabled;
      TextView psTvBtEnabled = ViewBindings.findChildViewById(rootView, id);
      if (psTvBtEnabled == null) {
        break missingId;
      }

      id = R.id.ps_tv_bt_support;
      TextView psTvBtSupport = ViewBindings.findChildViewById(rootView, id);
      if (psTvBtSupport == null) {
        break missingId;
      }

      id = R.id.ps_tv_device_info;
      TextView psTvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (psTvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.ps_tv_no_devices;
      TextView psTvNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (psTvNoDevices == null) {
        break missingId;
      }

      id = R.id.ps_tv_perms;
      TextView psTvPerms = ViewBindings.findChildViewById(rootView, id);
      if (psTvPerms == null) {
        break missingId;
      }

      id = R.id.ps_tv_pos_flag;
      TextView psTvPosFlag = ViewBindings.findChildViewById(rootView, id);
      if (psTvPosFlag == null) {
        break missingId;
      }

      id = R.id.ps_tv_status_big;
      TextView psTvStatusBig = ViewBindings.findChildViewById(rootView, id);
      if (psTvStatusBig == null) {
        break missingId;
      }

      id = R.id.ps_tv_status_error;
      TextView psTvStatusError = ViewBindings.findChildViewById(rootView, id);
      if (psTvStatusError == null) {
        break missingId;
      }

      id = R.id.ps_tv_status_mac;
      TextView psTvStatusMac = ViewBindings.findChildViewById(rootView, id);
      if (psTvStatusMac == null) {
        break missingId;
      }

      id = R.id.ps_tv_status_name;
      TextView psTvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (psTvStatusName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast throws ClassCastException unless
      // the layout root is a ScrollView.
      return new ActivityPrinterSettingsBinding((ScrollView) rootView, psBtnOpenBtSettings,
          psBtnOverflow, psBtnRefresh, psBtnTestPrint, psIvStatusIcon, psLlDevices, psRb58, psRb80,
          psRgPaper, psSwShowAll, psTvBtEnabled, psTvBtSupport, psTvDeviceInfo, psTvNoDevices,
          psTvPerms, psTvPosFlag, psTvStatusBig, psTvStatusError, psTvStatusMac, psTvStatusName);
    }
    // id still holds the value set just before the failed lookup, so getResourceName returns that
    // view's full name, in the form package:id/ps_tv_perms if ps_tv_perms were the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout missing any required view fails at bind time rather than
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
