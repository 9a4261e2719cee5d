/*
 * Holds typed references to the root LinearLayout of R.layout.layout_seasonal_monthly_sale and to
 * its thirteen child views: one button, one image and eleven text views. Both inflate overloads
 * end in bind, which looks each view up by ID in a fixed order and builds the object only when
 * every lookup returns a view. Callers can therefore read any public field without a null check.
 * The instance keeps no other state, and its fields cannot change once the constructor returns.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class LayoutSeasonalMonthlySaleBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a layout
   * whose root is another type throws ClassCastException there instead.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonOkPassAlert333;

  @NonNull
  public final ImageView imageViewAlert333;

  @NonNull
  public final TextView tvCurrentMonth33;

  @NonNull
  public final TextView tvPAndKCurrentMonth;

  @NonNull
  public final TextView tvPAndKSinceMonth;

  @NonNull
  public final TextView tvPandK;

  @NonNull
  public final TextView tvSinceMonth;

  @NonNull
  public final TextView tvTotalCurrentMonth;

  @NonNull
  public final TextView tvTotalSinceMonth;

  @NonNull
  public final TextView tvUreaCurrentMonth;

  @NonNull
  public final TextView tvUreaSinceMonth;

  @NonNull
  public final TextView txtViewAlertMessage333;

  @NonNull
  public final TextView txtVwAlert333;

  private LayoutSeasonalMonthlySaleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonOkPassAlert333, @NonNull ImageView imageViewAlert333,
      @NonNull TextView tvCurrentMonth33, @NonNull TextView tvPAndKCurrentMonth,
      @NonNull TextView tvPAndKSinceMonth, @NonNull TextView tvPandK,
      @NonNull TextView tvSinceMonth, @NonNull TextView tvTotalCurrentMonth,
      @NonNull TextView tvTotalSinceMonth, @NonNull TextView tvUreaCurrentMonth,
      @NonNull TextView tvUreaSinceMonth, @NonNull TextView txtViewAlertMessage333,
      @NonNull TextView txtVwAlert333) {
    this.rootView = rootView;
    this.buttonOkPassAlert333 = buttonOkPassAlert333;
    this.imageViewAlert333 = imageViewAlert333;
    this.tvCurrentMonth33 = tvCurrentMonth33;
    this.tvPAndKCurrentMonth = tvPAndKCurrentMonth;
    this.tvPAndKSinceMonth = tvPAndKSinceMonth;
    this.tvPandK = tvPandK;
    this.tvSinceMonth = tvSinceMonth;
    this.tvTotalCurrentMonth = tvTotalCurrentMonth;
    this.tvTotalSinceMonth = tvTotalSinceMonth;
    this.tvUreaCurrentMonth = tvUreaCurrentMonth;
    this.tvUreaSinceMonth = tvUreaSinceMonth;
    this.txtViewAlertMessage333 = txtViewAlertMessage333;
    this.txtVwAlert333 = txtVwAlert333;
  }

  /**
   * Returns the same view that was passed to bind, the one a caller puts into the view hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no LayoutParams from any
   * container.
   */
  @NonNull
  public static LayoutSeasonalMonthlySaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeasonalMonthlySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that suit its type, but
    // attachToRoot is false, so the view is attached only below and only on request. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_seasonal_monthly_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout with a missing view throws after its root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSeasonalMonthlySaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id naming the first
    // absent view in this order. For example, if only tv_since_month is absent, the first six
    // lookups pass, id holds R.id.tv_since_month, and the exception names that view. If a found
    // view is not of the declared type, the assignment throws ClassCastException.
    missingId: {
      id = R.id.button_ok_Pass_alert333;
      AppCompatButton buttonOkPassAlert333 = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkPassAlert333 == null) {
        break missingId;
      }

      id = R.id.imageView_alert333;
      ImageView imageViewAlert333 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlert333 == null) {
        break missingId;
      }

      id = R.id.tv_currentMonth33;
      TextView tvCurrentMonth33 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth33 == null) {
        break missingId;
      }

      id = R.id.tv_p_and_k_current_month;
      TextView tvPAndKCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPAndKCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_p_and_k_since_month;
      TextView tvPAndKSinceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPAndKSinceMonth == null) {
        break missingId;
      }

      id = R.id.tv_PandK;
      TextView tvPandK = ViewBindings.findChildViewById(rootView, id);
      if (tvPandK == null) {
        break missingId;
      }

      id = R.id.tv_since_month;
      TextView tvSinceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSinceMonth == null) {
        break missingId;
      }

      id = R.id.tv_total_current_month;
      TextView tvTotalCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_total_since_month;
      TextView tvTotalSinceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSinceMonth == null) {
        break missingId;
      }

      id = R.id.tv_urea_current_month;
      TextView tvUreaCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvUreaCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_urea_since_month;
      TextView tvUreaSinceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvUreaSinceMonth == null) {
        break missingId;
      }

      id = R.id.txt_view_alert_message333;
      TextView txtViewAlertMessage333 = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAlertMessage333 == null) {
        break missingId;
      }

      id = R.id.txt_vw_alert333;
      TextView txtVwAlert333 = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAlert333 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views.
      return new LayoutSeasonalMonthlySaleBinding((LinearLayout) rootView, buttonOkPassAlert333,
          imageViewAlert333, tvCurrentMonth33, tvPAndKCurrentMonth, tvPAndKSinceMonth, tvPandK,
          tvSinceMonth, tvTotalCurrentMonth, tvTotalSinceMonth, tvUreaCurrentMonth, tvUreaSinceMonth,
          txtViewAlertMessage333, txtVwAlert333);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
