/*
 * Gives typed access to the views of the activity_subscription_gate layout: a CoordinatorLayout
 * root and ten child views held in public final fields. Both inflate methods end in bind, and bind
 * can also be called on a root inflated elsewhere, so every instance comes from the same lookups.
 * bind searches each required id in a fixed order and throws on the first one it cannot find, so a
 * binding that exists has every field set.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fert.goi.dbt.R;

public final class ActivitySubscriptionGateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to CoordinatorLayout, so the layout's top
   * element must be that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnMonthly;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final Button btnYearly;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FloatingActionButton fabWhatsapp;

  @NonNull
  public final CardView monthlyCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final CardView yearlyCard;

  /**
   * Private so that only bind creates instances, and only after all ten lookups have returned
   * non-null views.
   */
  private ActivitySubscriptionGateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnMonthly, @NonNull Button btnSubscribe, @NonNull Button btnYearly,
      @NonNull LinearLayout contentLayout, @NonNull FloatingActionButton fabWhatsapp,
      @NonNull CardView monthlyCard, @NonNull ProgressBar progressBar, @NonNull TextView tvExpiry,
      @NonNull TextView tvUserInfo, @NonNull CardView yearlyCard) {
    this.rootView = rootView;
    this.btnMonthly = btnMonthly;
    this.btnSubscribe = btnSubscribe;
    this.btnYearly = btnYearly;
    this.contentLayout = contentLayout;
    this.fabWhatsapp = fabWhatsapp;
    this.monthlyCard = monthlyCard;
    this.progressBar = progressBar;
    this.tvExpiry = tvExpiry;
    this.tvUserInfo = tvUserInfo;
    this.yearlyCard = yearlyCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionGateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container is available to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionGateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned view is the layout's own root rather than
    // the parent, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_subscription_gate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionGateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if btnSubscribe is absent, btnMonthly is found, id still holds R.id.btnSubscribe
    // when the block is left, btnYearly and the later ids are never searched, and the exception
    // names btnSubscribe.
    missingId: {
      id = R.id.btnMonthly;
      // findChildViewById returns null instead of throwing when no child matches, which is what
      // sends control to the break.
      Button btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btnYearly;
      Button btnYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fab_whatsapp;
      FloatingActionButton fabWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (fabWhatsapp == null) {
        break missingId;
      }

      id = R.id.monthlyCard;
      CardView monthlyCard = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCard == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvExpiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.yearlyCard;
      CardView yearlyCard = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCard == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new ActivitySubscriptionGateBinding((CoordinatorLayout) rootView, btnMonthly,
          btnSubscribe, btnYearly, contentLayout, fabWhatsapp, monthlyCard, progressBar, tvExpiry,
          tvUserInfo, yearlyCard);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
