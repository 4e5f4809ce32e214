/*
 * Binds one row of a follow list: a ToggleButton, an ImageFilterView avatar and a name TextView
 * under a ConstraintLayout root. The inflate overloads build the row from
 * R.layout.item_follow_default and pass it to bind, which looks up the three children by ID in
 * order. bind calls the private constructor only when all three exist, so a returned binding
 * always has every field set.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;

public final class ItemFollowDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a reference is stored; the checked state lives in the ToggleButton itself, not in this
   * binding.
   */
  @NonNull
  public final ToggleButton followBtn;

  @NonNull
  public final ImageFilterView userAvatar;

  @NonNull
  public final TextView userNameTv;

  private ItemFollowDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton followBtn, @NonNull ImageFilterView userAvatar,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.userAvatar = userAvatar;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so a given parent only supplies layout parameters; it is added
    // to the parent in the next step only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_follow_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out here with id set to that ID, so the error names the
    // first missing view.
    missingId: {
      id = R.id.follow_btn;
      ToggleButton followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageFilterView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a ConstraintLayout, otherwise
      // ClassCastException is raised.
      return new ItemFollowDefaultBinding((ConstraintLayout) rootView, followBtn, userAvatar,
          userNameTv);
    }
    // Runs only after a break, naming the failed ID through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
