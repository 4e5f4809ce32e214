/*
 * Binds the fragment_c_news layout: a ConstraintLayout root with an image view, a BGARefreshLayout
 * found as a child, and a RecyclerView. inflate creates the tree and passes it to bind. bind looks
 * up the three views under the root in order and either returns the binding or throws naming the
 * first one missing. The refresh layout here is a separate child, not the root, so getRoot and
 * refreshLayout return different views.
 */
package com.ralbetor.community.databinding;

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

import com.ralbetor.community.R;

public final class FragmentCNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the rest: bind fails if the layout lacks this image view, whether or not it is
   * shown.
   */
  @NonNull
  public final ImageView emptyDataIv;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNews;

  private FragmentCNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyDataIv, @NonNull BGARefreshLayout refreshLayout,
      @NonNull RecyclerView rvNews) {
    this.rootView = rootView;
    this.emptyDataIv = emptyDataIv;
    this.refreshLayout = refreshLayout;
    this.rvNews = rvNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_c_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported after the break.
    int id;
    missingId: {
      id = R.id.empty_data_iv;
      ImageView emptyDataIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataIv == null) {
        break missingId;
      }

      // The resource id is used exactly as named, refreshLayout. Renaming it in the layout file
      // changes the generated constant referenced here.
      id = R.id.refreshLayout;
      BGARefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, checked only after the three lookups succeed.
      return new FragmentCNewsBinding((ConstraintLayout) rootView, emptyDataIv, refreshLayout,
          rvNews);
    }
    // The message carries the resource name of whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
