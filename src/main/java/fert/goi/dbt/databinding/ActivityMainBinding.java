/*
 * Binds the views of the activity_main layout, whose root is a CoordinatorLayout, to typed fields.
 * inflate inflates the layout and passes its root to bind. bind resolves ten required children in
 * a fixed order and constructs the binding only when every one is present. If any is missing, it
 * throws, naming the first absent ID.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fert.goi.dbt.CustomFontStyle.CustomTextView;
import fert.goi.dbt.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root, stored as a CoordinatorLayout because bind casts the view it receives to that
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bacDimLayout;

  @NonNull
  public final FloatingActionButton fabWhatsapp;

  @NonNull
  public final LinearLayout llProceed;

  @NonNull
  public final Spinner spnrSelectLanguage;

  @NonNull
  public final TextView tvChangeLang;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final CustomTextView tvSelectLanguage1;

  @NonNull
  public final CustomTextView tvWelcome1;

  @NonNull
  public final TextView txtDbtINfert;

  @NonNull
  public final TextView txtVwDepartmentOfConsumerAffairs;

  /**
   * Only bind calls this constructor, after all ten lookups have returned non-null views; each
   * argument is stored unchanged in the field of the same name.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bacDimLayout, @NonNull FloatingActionButton fabWhatsapp,
      @NonNull LinearLayout llProceed, @NonNull Spinner spnrSelectLanguage,
      @NonNull TextView tvChangeLang, @NonNull TextView tvProceed,
      @NonNull CustomTextView tvSelectLanguage1, @NonNull CustomTextView tvWelcome1,
      @NonNull TextView txtDbtINfert, @NonNull TextView txtVwDepartmentOfConsumerAffairs) {
    this.rootView = rootView;
    this.bacDimLayout = bacDimLayout;
    this.fabWhatsapp = fabWhatsapp;
    this.llProceed = llProceed;
    this.spnrSelectLanguage = spnrSelectLanguage;
    this.tvChangeLang = tvChangeLang;
    this.tvProceed = tvProceed;
    this.tvSelectLanguage1 = tvSelectLanguage1;
    this.tvWelcome1 = tvWelcome1;
    this.txtDbtINfert = txtDbtINfert;
    this.txtVwDepartmentOfConsumerAffairs = txtVwDepartmentOfConsumerAffairs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, not the parent, so bind can cast it.
    // Attachment, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first that returns null ends the search. For example,
   * if ll_proceed is absent, bac_dim_layout and fab_whatsapp are found first, and the exception
   * then names ll_proceed.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id set to the ID
    // that failed.
    missingId: {
      id = R.id.bac_dim_layout;
      RelativeLayout bacDimLayout = ViewBindings.findChildViewById(rootView, id);
      if (bacDimLayout == null) {
        break missingId;
      }

      id = R.id.fab_whatsapp;
      FloatingActionButton fabWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (fabWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_proceed;
      LinearLayout llProceed = ViewBindings.findChildViewById(rootView, id);
      if (llProceed == null) {
        break missingId;
      }

      id = R.id.spnr_select_language;
      Spinner spnrSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spnrSelectLanguage == null) {
        break missingId;
      }

      id = R.id.tv_change_lang;
      TextView tvChangeLang = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLang == null) {
        break missingId;
      }

      id = R.id.tv_proceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tv_select_language1;
      // The result is cast to CustomTextView by the variable's type, so a view with this ID of
      // another class throws ClassCastException here rather than returning null.
      CustomTextView tvSelectLanguage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguage1 == null) {
        break missingId;
      }

      id = R.id.tv_welcome1;
      CustomTextView tvWelcome1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome1 == null) {
        break missingId;
      }

      id = R.id.txt_dbtINfert;
      TextView txtDbtINfert = ViewBindings.findChildViewById(rootView, id);
      if (txtDbtINfert == null) {
        break missingId;
      }

      id = R.id.txtVw_department_of_consumer_affairs;
      TextView txtVwDepartmentOfConsumerAffairs = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDepartmentOfConsumerAffairs == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast fails if the layout root is not a
      // CoordinatorLayout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, bacDimLayout, fabWhatsapp,
          llProceed, spnrSelectLanguage, tvChangeLang, tvProceed, tvSelectLanguage1, tvWelcome1,
          txtDbtINfert, txtVwDepartmentOfConsumerAffairs);
    }
    // Converts the failing numeric ID to its resource name so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
