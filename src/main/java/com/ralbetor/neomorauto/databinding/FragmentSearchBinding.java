/*
 * Gives typed access to the views of the search layout: a back ImageButton, the filedSearch
 * TextInputLayout, a search bar View, a search Button, a RecyclerView and a BGARefreshLayout. The
 * two inflate overloads build the tree from R.layout.fragment_search and hand its root to bind.
 * bind looks up all six children in a fixed order and constructs the instance only after every
 * lookup succeeds. Because the constructor is private, bind is the only way in, so no field is
 * null on a returned binding.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralbetor.neomorauto.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextInputLayout filedSearch;

  @NonNull
  public final RecyclerView newsRv;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final View searchBar;

  @NonNull
  public final Button searchBtn;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull TextInputLayout filedSearch, @NonNull RecyclerView newsRv,
      @NonNull BGARefreshLayout refreshLayout, @NonNull View searchBar, @NonNull Button searchBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.filedSearch = filedSearch;
    this.newsRv = newsRv;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers with no parent: the root gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, whatever attachToParent says; a given parent only shapes layout
    // parameters, and attaching happens in the next step. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below, with id still holding the ID that was not found.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.filed_search;
      // findChildViewById is generic, so the result is cast to TextInputLayout on assignment; a
      // view of another type under this ID raises ClassCastException rather than giving null.
      TextInputLayout filedSearch = ViewBindings.findChildViewById(rootView, id);
      if (filedSearch == null) {
        break missingId;
      }

      id = R.id.news_rv;
      RecyclerView newsRv = ViewBindings.findChildViewById(rootView, id);
      if (newsRv == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the others here, so R.id.refreshLayout must match the
      // layout's android:id spelling exactly.
      id = R.id.refreshLayout;
      BGARefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      return new FragmentSearchBinding((ConstraintLayout) rootView, backBtn, filedSearch, newsRv,
          refreshLayout, searchBar, searchBtn);
    }
    // getResourceName turns the numeric ID into its full resource name, so if only the search
    // button is absent the message ends with id/search_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
