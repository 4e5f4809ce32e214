/*
 * Binds the fragment_c_community layout, whose root is itself a BGARefreshLayout holding a
 * RecyclerView. inflate creates the tree and hands it to bind. bind casts the root and looks up
 * the one child. The refreshLayout field and getRoot return the same object.
 */
package com.ralbetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralbetor.community.R;

public final class FragmentCCommunityBinding implements ViewBinding {
  @NonNull
  private final cn.bingoogolapple.refreshlayout.BGARefreshLayout rootView;

  /**
   * The same instance as rootView, offered under a descriptive field name.
   */
  @NonNull
  public final cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTopic;

  private FragmentCCommunityBinding(
      @NonNull cn.bingoogolapple.refreshlayout.BGARefreshLayout rootView,
      @NonNull cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout,
      @NonNull RecyclerView rvTopic) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvTopic = rvTopic;
  }

  @Override
  @NonNull
  public cn.bingoogolapple.refreshlayout.BGARefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_c_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCCommunityBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // before rv_topic is searched for.
    cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) rootView;

    int id;
    missingId: {
      // rv_topic is the only view looked up, so it is the only id this method can report as
      // missing.
      id = R.id.rv_topic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      return new FragmentCCommunityBinding((cn.bingoogolapple.refreshlayout.BGARefreshLayout) rootView,
          refreshLayout, rvTopic);
    }
    // Reached only when rv_topic is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
