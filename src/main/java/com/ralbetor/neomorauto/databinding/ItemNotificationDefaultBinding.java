/*
 * Binds one notification row: content and time TextViews, an ImageFilterView avatar and a name
 * TextView under a ConstraintLayout root. Both inflate overloads end in bind, which looks up the
 * four children of R.layout.item_notification_default in order. The private constructor runs only
 * when every lookup succeeds, so all fields of a returned binding are non-null.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;

public final class ItemNotificationDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msgContentTv;

  @NonNull
  public final TextView msgTimeTv;

  @NonNull
  public final ImageFilterView userAvatar;

  @NonNull
  public final TextView userNameTv;

  private ItemNotificationDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView msgContentTv, @NonNull TextView msgTimeTv,
      @NonNull ImageFilterView userAvatar, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.msgContentTv = msgContentTv;
    this.msgTimeTv = msgTimeTv;
    this.userAvatar = userAvatar;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent only shapes layout parameters; the optional addView
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationDefaultBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set, so the message names the first
    // missing child.
    missingId: {
      id = R.id.msg_content_tv;
      TextView msgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (msgContentTv == null) {
        break missingId;
      }

      id = R.id.msg_time_tv;
      TextView msgTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTimeTv == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      // The generic lookup casts to ImageFilterView on assignment; another view type here raises
      // ClassCastException rather than null.
      ImageFilterView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Three arguments are TextViews, so their order must match the constructor's parameters or
      // the fields are swapped without any error.
      return new ItemNotificationDefaultBinding((ConstraintLayout) rootView, msgContentTv,
          msgTimeTv, userAvatar, userNameTv);
    }
    // Runs only after a break; for example, a missing time view gives a message ending in
    // id/msg_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
