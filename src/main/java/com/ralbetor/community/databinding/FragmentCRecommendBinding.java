/*
 * Binds the fragment_c_recommend layout, whose root is a BGARefreshLayout containing a scroll
 * view, a banner, topic and news lists, two titles and an included brand item. inflate creates the
 * tree and calls bind. bind looks up each child in order and wraps the included item in its own
 * ItemCommunityBrandBinding. The refreshLayout field is the root itself, so it and getRoot return
 * one object.
 */
package com.ralbetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralbetor.community.R;
import com.ralbetor.view.view.HorizontalRecyclerview;
import com.youth.banner.Banner;

public final class FragmentCRecommendBinding implements ViewBinding {
  @NonNull
  private final BGARefreshLayout rootView;

  /**
   * A nested binding rather than a view, so the included item's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final ItemCommunityBrandBinding layoutBrandItem;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final TextView popularBrandTitle;

  @NonNull
  public final TextView popularTopicTitle;

  /**
   * The same instance as rootView, set from a cast of the root in bind.
   */
  @NonNull
  public final BGARefreshLayout refreshLayout;

  /**
   * HorizontalRecyclerview is a project view type, and the lookup's generic return is assigned to
   * it directly, so a view of another class under this id fails with ClassCastException.
   */
  @NonNull
  public final HorizontalRecyclerview rvPopularTopic;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Banner topBanner;

  private FragmentCRecommendBinding(@NonNull BGARefreshLayout rootView,
      @NonNull ItemCommunityBrandBinding layoutBrandItem, @NonNull RecyclerView newsList,
      @NonNull TextView popularBrandTitle, @NonNull TextView popularTopicTitle,
      @NonNull BGARefreshLayout refreshLayout, @NonNull HorizontalRecyclerview rvPopularTopic,
      @NonNull NestedScrollView scrollView, @NonNull Banner topBanner) {
    this.rootView = rootView;
    this.layoutBrandItem = layoutBrandItem;
    this.newsList = newsList;
    this.popularBrandTitle = popularBrandTitle;
    this.popularTopicTitle = popularTopicTitle;
    this.refreshLayout = refreshLayout;
    this.rvPopularTopic = rvPopularTopic;
    this.scrollView = scrollView;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public BGARefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_c_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported after the break.
    int id;
    missingId: {
      id = R.id.layout_brand_item;
      // Found as a plain View first, since it is handed on to the nested binding rather than
      // stored as is.
      View layoutBrandItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrandItem == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before any later lookup, so
      // problems inside the included item surface before this method checks news_list.
      ItemCommunityBrandBinding binding_layoutBrandItem = ItemCommunityBrandBinding.bind(layoutBrandItem);

      id = R.id.news_list;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.popular_brand_title;
      TextView popularBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularBrandTitle == null) {
        break missingId;
      }

      id = R.id.popular_topic_title;
      TextView popularTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularTopicTitle == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence, so a root that is not a BGARefreshLayout
      // throws only if the first four lookups all succeeded.
      BGARefreshLayout refreshLayout = (BGARefreshLayout) rootView;

      id = R.id.rv_popular_topic;
      HorizontalRecyclerview rvPopularTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularTopic == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_banner;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // Casts the root a second time, so the stored rootView and refreshLayout always end up as
      // the same object.
      return new FragmentCRecommendBinding((BGARefreshLayout) rootView, binding_layoutBrandItem,
          newsList, popularBrandTitle, popularTopicTitle, refreshLayout, rvPopularTopic, scrollView,
          topBanner);
    }
    // id still holds the last lookup that was attempted, since the root cast and the nested bind
    // do not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
