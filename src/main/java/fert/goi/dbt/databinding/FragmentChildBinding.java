/*
 * Binds the fragment_child layout to typed fields for five child views under a ConstraintLayout
 * root, including a clear button, a RecyclerView and a ScrollView. The inflate overloads create
 * the view tree and pass its root to bind. bind searches for the five ids in a fixed order and
 * stops at the first absent one, throwing a NullPointerException that names that id's resource;
 * otherwise it builds a binding whose fields are all non-null.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class FragmentChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout contentLl;

  @NonNull
  public final RecyclerView optionRv;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private FragmentChildBinding(@NonNull ConstraintLayout rootView, @NonNull Button clearBtn,
      @NonNull LinearLayout content, @NonNull RelativeLayout contentLl,
      @NonNull RecyclerView optionRv, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.content = content;
    this.contentLl = contentLl;
    this.optionRv = optionRv;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below attaches only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // For example, if clear_btn and content are found but content_ll is absent, id holds
    // R.id.content_ll at the break and the message reports that name; option_rv and scrollView are
    // not looked up.
    missingId: {
      id = R.id.clear_btn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_ll;
      RelativeLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.option_rv;
      RecyclerView optionRv = ViewBindings.findChildViewById(rootView, id);
      if (optionRv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentChildBinding((ConstraintLayout) rootView, clearBtn, content, contentLl,
          optionRv, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
