/*
 * Wraps a layout whose root is itself a ListView with no bound children, so binding only checks
 * and casts the root, and getRoot returns it typed as ListView.
 */
package com.ralbetor.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralbetor.view.R;

public final class ItemPayListBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private ItemPayListBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayListBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard against null. The cast
    // below throws ClassCastException for any root that is not a ListView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPayListBinding((ListView) rootView);
  }
}
