/*
 * Holds typed references to the views of the profile screen layout, so callers can reach them
 * without doing their own id lookups. A binding comes from inflate, which inflates the layout and
 * hands its root to bind, or from bind called directly on a view already inflated from this
 * layout. bind looks up each required id under the root in a fixed order and wraps the
 * layout_shopping child in its own nested binding. It then either builds the instance from all the
 * results or throws, naming the first id it could not find. Every field is final, so one instance
 * describes one view tree for its whole life.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot. bind fills it by casting
   * the view it is given to NestedScrollView, so the layout's top element must be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView articleCountTv;

  @NonNull
  public final ImageView bgMyCar;

  @NonNull
  public final TextView bindCarTv;

  @NonNull
  public final TextView focusCountTv;

  @NonNull
  public final TextView followCountTv;

  @NonNull
  public final ImageFilterView funGroupView;

  /**
   * This is a nested binding for the included shop item layout, not a raw view. Its children are
   * reached through that object's own fields.
   */
  @NonNull
  public final LayoutShopItemBinding layoutShopping;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final TextView myCarTv;

  @NonNull
  public final ImageButton notificationBtn;

  @NonNull
  public final ImageButton settingBtn;

  @NonNull
  public final Space topInfoSp;

  /**
   * Typed as a plain View, as are the view* fields below it. Only View methods such as click
   * listeners or visibility are available on them without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final ImageFilterView userAvatar;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userScoreTv;

  @NonNull
  public final View viewAboutUs;

  /**
   * Every field is required, including these plain View ones: bind throws if any of them is absent
   * from the layout.
   */
  @NonNull
  public final View viewArticleCount;

  @NonNull
  public final View viewFocusCount;

  @NonNull
  public final View viewFollowCount;

  @NonNull
  public final View viewLikeCount;

  @NonNull
  public final View viewToBindCar;

  @NonNull
  public final View viewToFeedback;

  @NonNull
  public final View viewToOrder;

  @NonNull
  public final View viewToService;

  @NonNull
  public final View viewToShopAddress;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor stores the arguments as given and checks nothing itself.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView articleCountTv, @NonNull ImageView bgMyCar, @NonNull TextView bindCarTv,
      @NonNull TextView focusCountTv, @NonNull TextView followCountTv,
      @NonNull ImageFilterView funGroupView, @NonNull LayoutShopItemBinding layoutShopping,
      @NonNull TextView likeCountTv, @NonNull TextView myCarTv, @NonNull ImageButton notificationBtn,
      @NonNull ImageButton settingBtn, @NonNull Space topInfoSp, @NonNull View topView,
      @NonNull ImageFilterView userAvatar, @NonNull TextView userNameTv,
      @NonNull TextView userScoreTv, @NonNull View viewAboutUs, @NonNull View viewArticleCount,
      @NonNull View viewFocusCount, @NonNull View viewFollowCount, @NonNull View viewLikeCount,
      @NonNull View viewToBindCar, @NonNull View viewToFeedback, @NonNull View viewToOrder,
      @NonNull View viewToService, @NonNull View viewToShopAddress) {
    this.rootView = rootView;
    this.articleCountTv = articleCountTv;
    this.bgMyCar = bgMyCar;
    this.bindCarTv = bindCarTv;
    this.focusCountTv = focusCountTv;
    this.followCountTv = followCountTv;
    this.funGroupView = funGroupView;
    this.layoutShopping = layoutShopping;
    this.likeCountTv = likeCountTv;
    this.myCarTv = myCarTv;
    this.notificationBtn = notificationBtn;
    this.settingBtn = settingBtn;
    this.topInfoSp = topInfoSp;
    this.topView = topView;
    this.userAvatar = userAvatar;
    this.userNameTv = userNameTv;
    this.userScoreTv = userScoreTv;
    this.viewAboutUs = viewAboutUs;
    this.viewArticleCount = viewArticleCount;
    this.viewFocusCount = viewFocusCount;
    this.viewFollowCount = viewFollowCount;
    this.viewLikeCount = viewLikeCount;
    this.viewToBindCar = viewToBindCar;
    this.viewToFeedback = viewToFeedback;
    this.viewToOrder = viewToOrder;
    this.viewToService = viewToService;
    this.viewToShopAddress = viewToShopAddress;
  }

  /**
   * Returns the same root view on every call; this is the object to hand to whatever hosts this
   * layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent. Use
   * the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so the parent is used only to build the root's
   * layout params; the root is then added by hand when asked. Passing true with a null parent
   * therefore fails with a NullPointerException at addView. The root is attached before bind runs,
   * so if bind then throws, the root stays in the parent.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the inflated root of this layout, not one of its children,
   * because lookups search beneath it and it is cast to NestedScrollView at the end. A root of
   * another type raises ClassCastException only after every id has been found.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id being checked when the block is left, so the code after the block can
    // name the failure. Lookups run in field order and stop at the first null. For example, if
    // both bg_my_car and my_car_tv are absent, the checks stop at bg_my_car, second in order, and
    // the message names it.
    missingId: {
      id = R.id.article_count_tv;
      TextView articleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (articleCountTv == null) {
        break missingId;
      }

      id = R.id.bg_my_car;
      ImageView bgMyCar = ViewBindings.findChildViewById(rootView, id);
      if (bgMyCar == null) {
        break missingId;
      }

      id = R.id.bind_car_tv;
      TextView bindCarTv = ViewBindings.findChildViewById(rootView, id);
      if (bindCarTv == null) {
        break missingId;
      }

      id = R.id.focus_count_tv;
      TextView focusCountTv = ViewBindings.findChildViewById(rootView, id);
      if (focusCountTv == null) {
        break missingId;
      }

      id = R.id.follow_count_tv;
      TextView followCountTv = ViewBindings.findChildViewById(rootView, id);
      if (followCountTv == null) {
        break missingId;
      }

      id = R.id.fun_group_view;
      ImageFilterView funGroupView = ViewBindings.findChildViewById(rootView, id);
      if (funGroupView == null) {
        break missingId;
      }

      id = R.id.layout_shopping;
      View layoutShopping = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopping == null) {
        break missingId;
      }
      // The included layout is found as a plain View and wrapped here, before the remaining ids
      // are checked. Any exception from this nested bind therefore surfaces ahead of a missing
      // later id.
      LayoutShopItemBinding binding_layoutShopping = LayoutShopItemBinding.bind(layoutShopping);

      id = R.id.like_count_tv;
      TextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.my_car_tv;
      TextView myCarTv = ViewBindings.findChildViewById(rootView, id);
      if (myCarTv == null) {
        break missingId;
      }

      id = R.id.notification_btn;
      ImageButton notificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtn == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageButton settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.top_info_sp;
      Space topInfoSp = ViewBindings.findChildViewById(rootView, id);
      if (topInfoSp == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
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

      id = R.id.user_score_tv;
      TextView userScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (userScoreTv == null) {
        break missingId;
      }

      id = R.id.view_about_us;
      View viewAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutUs == null) {
        break missingId;
      }

      id = R.id.view_article_count;
      View viewArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (viewArticleCount == null) {
        break missingId;
      }

      id = R.id.view_focus_count;
      View viewFocusCount = ViewBindings.findChildViewById(rootView, id);
      if (viewFocusCount == null) {
        break missingId;
      }

      id = R.id.view_follow_count;
      View viewFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowCount == null) {
        break missingId;
      }

      id = R.id.view_like_count;
      View viewLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeCount == null) {
        break missingId;
      }

      id = R.id.view_to_bind_car;
      View viewToBindCar = ViewBindings.findChildViewById(rootView, id);
      if (viewToBindCar == null) {
        break missingId;
      }

      id = R.id.view_to_feedback;
      View viewToFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewToFeedback == null) {
        break missingId;
      }

      id = R.id.view_to_order;
      View viewToOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewToOrder == null) {
        break missingId;
      }

      id = R.id.view_to_service;
      View viewToService = ViewBindings.findChildViewById(rootView, id);
      if (viewToService == null) {
        break missingId;
      }

      id = R.id.view_to_shop_address;
      View viewToShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewToShopAddress == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each argument meets the constructor's
      // NonNull contract.
      return new FragmentProfileBinding((NestedScrollView) rootView, articleCountTv, bgMyCar,
          bindCarTv, focusCountTv, followCountTv, funGroupView, binding_layoutShopping, likeCountTv,
          myCarTv, notificationBtn, settingBtn, topInfoSp, topView, userAvatar, userNameTv,
          userScoreTv, viewAboutUs, viewArticleCount, viewFocusCount, viewFollowCount, viewLikeCount,
          viewToBindCar, viewToFeedback, viewToOrder, viewToService, viewToShopAddress);
    }
    // Reached only through a break, never by falling out of the block, because the block ends in a
    // return. Resolves the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException that carries the resource
    // name. It surfaces at inflate or bind time rather than later, at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
