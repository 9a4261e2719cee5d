/*
 * Gives typed access to the eleven views of the activity_bookings layout: a Button, two EditTexts,
 * an ExpandableHeightListView, a Spinner and six TextViews. Either inflate overload creates the
 * tree and calls bind. bind resolves each child in a fixed order, throws as soon as one is
 * missing, and otherwise stores the views in final fields that are set once. getRoot returns the
 * root LinearLayout.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;

/**
 * Instances come only from bind or inflate, because the constructor is private.
 */
public final class ActivityBookingsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout without a check, so a layout with a different top element
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitDates55;

  @NonNull
  public final EditText edtTxtFromDate55;

  @NonNull
  public final EditText edtTxtToDate55;

  @NonNull
  public final ExpandableHeightListView lstVwBookings21;

  @NonNull
  public final Spinner spnrSelectStatus55;

  @NonNull
  public final TextView textAppIdDate33;

  @NonNull
  public final TextView textBookingDetails33;

  @NonNull
  public final TextView textBookingID33;

  @NonNull
  public final TextView textStatus33;

  @NonNull
  public final TextView txtFromDates55;

  @NonNull
  public final TextView txtTooDat55;

  /**
   * Stores references only; bind guarantees each one is non-null before calling.
   */
  private ActivityBookingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitDates55, @NonNull EditText edtTxtFromDate55,
      @NonNull EditText edtTxtToDate55, @NonNull ExpandableHeightListView lstVwBookings21,
      @NonNull Spinner spnrSelectStatus55, @NonNull TextView textAppIdDate33,
      @NonNull TextView textBookingDetails33, @NonNull TextView textBookingID33,
      @NonNull TextView textStatus33, @NonNull TextView txtFromDates55, @NonNull TextView txtTooDat55) {
    this.rootView = rootView;
    this.btnSubmitDates55 = btnSubmitDates55;
    this.edtTxtFromDate55 = edtTxtFromDate55;
    this.edtTxtToDate55 = edtTxtToDate55;
    this.lstVwBookings21 = lstVwBookings21;
    this.spnrSelectStatus55 = spnrSelectStatus55;
    this.textAppIdDate33 = textAppIdDate33;
    this.textBookingDetails33 = textBookingDetails33;
    this.textBookingID33 = textBookingID33;
    this.textStatus33 = textStatus33;
    this.txtFromDates55 = txtFromDates55;
    this.txtTooDat55 = txtTooDat55;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back unattached and its layout_ attributes are not
   * applied until it is added to a container.
   */
  @NonNull
  public static ActivityBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivityBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root for bind, while parent still
    // supplies layout params. Attaching, if requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any lookup that returns null breaks out of this block, so the return is reached only once
    // all eleven views are found.
    missingId: {
      // Lookups run in this order and id keeps the last one tried, so the error names the first
      // absent view. For example, if edtTxt_to_date55 and txt_too_dat55 are both missing, it
      // reports edtTxt_to_date55.
      id = R.id.btn_submit_dates55;
      Button btnSubmitDates55 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDates55 == null) {
        break missingId;
      }

      id = R.id.edtTxt_from_date55;
      EditText edtTxtFromDate55 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtFromDate55 == null) {
        break missingId;
      }

      id = R.id.edtTxt_to_date55;
      EditText edtTxtToDate55 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtToDate55 == null) {
        break missingId;
      }

      id = R.id.lstVw_bookings21;
      // The generic result is cast to ExpandableHeightListView here. A plain view carrying this id
      // would throw ClassCastException at this point instead of producing the missing-view
      // message.
      ExpandableHeightListView lstVwBookings21 = ViewBindings.findChildViewById(rootView, id);
      if (lstVwBookings21 == null) {
        break missingId;
      }

      id = R.id.spnr_select_status55;
      Spinner spnrSelectStatus55 = ViewBindings.findChildViewById(rootView, id);
      if (spnrSelectStatus55 == null) {
        break missingId;
      }

      id = R.id.text_AppIdDate33;
      TextView textAppIdDate33 = ViewBindings.findChildViewById(rootView, id);
      if (textAppIdDate33 == null) {
        break missingId;
      }

      id = R.id.text_bookingDetails33;
      TextView textBookingDetails33 = ViewBindings.findChildViewById(rootView, id);
      if (textBookingDetails33 == null) {
        break missingId;
      }

      id = R.id.text_bookingID33;
      TextView textBookingID33 = ViewBindings.findChildViewById(rootView, id);
      if (textBookingID33 == null) {
        break missingId;
      }

      id = R.id.text_Status33;
      TextView textStatus33 = ViewBindings.findChildViewById(rootView, id);
      if (textStatus33 == null) {
        break missingId;
      }

      id = R.id.txt_from_dates55;
      TextView txtFromDates55 = ViewBindings.findChildViewById(rootView, id);
      if (txtFromDates55 == null) {
        break missingId;
      }

      id = R.id.txt_too_dat55;
      TextView txtTooDat55 = ViewBindings.findChildViewById(rootView, id);
      if (txtTooDat55 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two TextViews or the two date
      // EditTexts would compile but leave each field pointing at the wrong widget.
      return new ActivityBookingsBinding((LinearLayout) rootView, btnSubmitDates55,
          edtTxtFromDate55, edtTxtToDate55, lstVwBookings21, spnrSelectStatus55, textAppIdDate33,
          textBookingDetails33, textBookingID33, textStatus33, txtFromDates55, txtTooDat55);
    }
    // Turns the numeric id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a required id fails on its first bind rather
    // than returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
