/*
 * Binds the order list screen layout: a back button, an empty-state image, the order RecyclerView
 * and a material TabLayout under a ConstraintLayout root. inflate inflates the layout and passes
 * the root to bind. bind checks the four ids in order and throws with the resource name of the
 * first missing one; otherwise it builds the binding.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentProfileOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  /**
   * Bound as a required view like the others, so bind fails if the layout lacks it.
   */
  @NonNull
  public final ImageView emptyDataIv;

  @NonNull
  public final RecyclerView orderRv;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentProfileOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ImageView emptyDataIv, @NonNull RecyclerView orderRv,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptyDataIv = emptyDataIv;
    this.orderRv = orderRv;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false. The root is added to the parent below only when asked, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run back_btn, empty_data_iv, order_rv, tabLayout. If both empty_data_iv and tabLayout
    // are absent, the error names empty_data_iv. The root is cast to ConstraintLayout only after
    // all four are found.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.empty_data_iv;
      ImageView emptyDataIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataIv == null) {
        break missingId;
      }

      id = R.id.order_rv;
      RecyclerView orderRv = ViewBindings.findChildViewById(rootView, id);
      if (orderRv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentProfileOrderBinding((ConstraintLayout) rootView, backBtn, emptyDataIv,
          orderRv, tabLayout);
    }
    // Reached only through a break; converts the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
