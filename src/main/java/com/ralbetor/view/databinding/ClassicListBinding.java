/*
 * Wraps an inflated classic_list layout in typed references to its root ConstraintLayout, an
 * ImageView, a BGARefreshLayout and a RecyclerView. Both inflate overloads build the view tree and
 * then call bind, and bind can also be used on its own for a view inflated elsewhere. bind looks
 * up each child by id and only then calls the private constructor, so a returned instance has no
 * null field.
 */
package com.ralbetor.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralbetor.view.R;

public final class ClassicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyDataIv;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDefault;

  private ClassicListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyDataIv,
      @NonNull BGARefreshLayout refreshLayout, @NonNull RecyclerView rvDefault) {
    this.rootView = rootView;
    this.emptyDataIv = emptyDataIv;
    this.refreshLayout = refreshLayout;
    this.rvDefault = rvDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs. The parent still supplies layout params. Attaching happens here only on request,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.classic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that was not found,
    // and the code after the block reports that id.
    missingId: {
      id = R.id.empty_data_iv;
      ImageView emptyDataIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataIv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      BGARefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_default;
      RecyclerView rvDefault = ViewBindings.findChildViewById(rootView, id);
      if (rvDefault == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ClassicListBinding((ConstraintLayout) rootView, emptyDataIv, refreshLayout,
          rvDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
