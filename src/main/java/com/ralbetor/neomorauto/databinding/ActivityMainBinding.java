/*
 * View binding for the main activity layout. inflate creates the layout and may attach it. bind
 * finds each required child by id and builds the binding only when all eight are present. The
 * public fields give typed access to the toolbar, its title, the right button and text, bgLoading,
 * loadingBar, emptyDataIv and topBarSp.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;

/**
 * Binding for activity_main. The nav host is a fragment tag and is found by id, not bound here.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind casts the root, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barRightBtn;

  @NonNull
  public final TextView barRightText;

  @NonNull
  public final View bgLoading;

  @NonNull
  public final ImageView emptyDataIv;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View topBarSp;

  /**
   * Private, so a binding only comes from bind after every view was found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barRightBtn,
      @NonNull TextView barRightText, @NonNull View bgLoading, @NonNull ImageView emptyDataIv,
      @NonNull ProgressBar loadingBar, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull View topBarSp) {
    this.rootView = rootView;
    this.barRightBtn = barRightBtn;
    this.barRightText = barRightText;
    this.bgLoading = bgLoading;
    this.emptyDataIv = emptyDataIv;
    this.loadingBar = loadingBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topBarSp = topBarSp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching is
    // done below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the check, so a break leaves id at the first missing view
    // for the message.
    missingId: {
      id = R.id.bar_right_btn;
      ImageView barRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (barRightBtn == null) {
        break missingId;
      }

      id = R.id.bar_right_text;
      TextView barRightText = ViewBindings.findChildViewById(rootView, id);
      if (barRightText == null) {
        break missingId;
      }

      id = R.id.bg_loading;
      View bgLoading = ViewBindings.findChildViewById(rootView, id);
      if (bgLoading == null) {
        break missingId;
      }

      id = R.id.empty_data_iv;
      ImageView emptyDataIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataIv == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top_bar_sp;
      View topBarSp = ViewBindings.findChildViewById(rootView, id);
      if (topBarSp == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root of another type fails the cast with
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, barRightBtn, barRightText,
          bgLoading, emptyDataIv, loadingBar, toolbar, toolbarTitle, topBarSp);
    }
    // getResourceName turns the id into a full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws here instead of yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
