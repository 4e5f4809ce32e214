/*
 * Binds popup_classic_list, a ConstraintLayout root with a title TextView and a RecyclerView. The
 * caller either inflates the layout or passes an existing tree to bind. bind finds popup_title and
 * then rv_default, and throws a NullPointerException naming the first one that is missing. The
 * RecyclerView is only located here; it is not given an adapter or a layout manager.
 */
package com.ralbetor.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.view.R;

public final class PopupClassicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final RecyclerView rvDefault;

  private PopupClassicListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView popupTitle,
      @NonNull RecyclerView rvDefault) {
    this.rootView = rootView;
    this.popupTitle = popupTitle;
    this.rvDefault = rvDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupClassicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupClassicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; a true attachToParent with
    // a null parent fails at addView below.
    View root = inflater.inflate(R.layout.popup_classic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupClassicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.rv_default;
      // If the view with the rv_default id is not a RecyclerView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      RecyclerView rvDefault = ViewBindings.findChildViewById(rootView, id);
      if (rvDefault == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new PopupClassicListBinding((ConstraintLayout) rootView, popupTitle, rvDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
