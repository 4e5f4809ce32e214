/*
 * Gives typed access to the fragment_notifications layout: its ConstraintLayout root, the back
 * button, the notification list and the tab layout. Both inflate overloads end in bind, which
 * finds the three views under the root in a fixed order and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import com.ralbetor.neomorauto.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Together with notificationRv and tabLayout it is required, so none of these fields is null
   * once a binding exists.
   */
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RecyclerView notificationRv;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn,
      @NonNull RecyclerView notificationRv,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.notificationRv = notificationRv;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root rather than the parent, which the cast in bind
    // needs; addView then attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // The order is back_btn, notification_rv, tabLayout: with back_btn and tabLayout both absent,
    // the message names back_btn only.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.notification_rv;
      RecyclerView notificationRv = ViewBindings.findChildViewById(rootView, id);
      if (notificationRv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((ConstraintLayout) rootView, backBtn, notificationRv, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
