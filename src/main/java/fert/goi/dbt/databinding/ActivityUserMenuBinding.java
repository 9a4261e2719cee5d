/*
 * Holds typed references to the views of the activity_user_menu layout, whose root is a
 * CoordinatorLayout holding an ExpandableListView, two floating action buttons and a
 * CustomTextView. inflate builds the tree and passes the root to bind. bind looks the four
 * children up in order and throws for the first absent ID. Every field is set once by the private
 * constructor and is non-null afterwards.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fert.goi.dbt.CustomFontStyle.CustomTextView;
import fert.goi.dbt.R;

public final class ActivityUserMenuBinding implements ViewBinding {
  /**
   * bind casts the received view to CoordinatorLayout, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final FloatingActionButton fabPrinter;

  @NonNull
  public final FloatingActionButton fabWhatsapp;

  @NonNull
  public final CustomTextView tvUserMenu;

  private ActivityUserMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExpandableListView expandableListView,
      @NonNull FloatingActionButton fabPrinter, @NonNull FloatingActionButton fabWhatsapp,
      @NonNull CustomTextView tvUserMenu) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
    this.fabPrinter = fabPrinter;
    this.fabWhatsapp = fabWhatsapp;
    this.tvUserMenu = tvUserMenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root to parent afterwards only when asked;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityUserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order expandableListView, fab_printer, fab_whatsapp, tv_User_menu. If only
   * fab_whatsapp is missing, the first two succeed, id is left at R.id.fab_whatsapp and
   * tv_User_menu is never looked up.
   */
  @NonNull
  public static ActivityUserMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.fab_printer;
      FloatingActionButton fabPrinter = ViewBindings.findChildViewById(rootView, id);
      if (fabPrinter == null) {
        break missingId;
      }

      id = R.id.fab_whatsapp;
      FloatingActionButton fabWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (fabWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_User_menu;
      CustomTextView tvUserMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMenu == null) {
        break missingId;
      }

      return new ActivityUserMenuBinding((CoordinatorLayout) rootView, expandableListView,
          fabPrinter, fabWhatsapp, tvUserMenu);
    }
    // id holds the ID of the failed lookup, which getResourceName turns into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
