/*
 * Binds the community top bar layout, a ConstraintLayout holding a search bar background, create
 * and notification buttons, search text and a TabLayout, into typed fields. inflate creates the
 * layout detached, attaches it only on request, and passes it to bind, which resolves the five
 * children by id and either returns a complete binding or throws.
 */
package com.ralbetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.community.R;
import com.google.android.material.tabs.TabLayout;

public final class CommunityTopBarBinding implements ViewBinding {
    public final View bgSearchBar;
    public final ImageView btnCreate;
    public final ImageView btnNotification;
    private final ConstraintLayout rootView;
    public final TextView searchText;
    /**
     * Filled from the view with id top_Bar, which must be a TabLayout or the cast in bind fails.
     */
    public final TabLayout topBar;

    private CommunityTopBarBinding(ConstraintLayout constraintLayout, View bgSearchBar, ImageView btnCreate, ImageView btnNotification, TextView searchText, TabLayout topBar) {
        this.rootView = constraintLayout;
        this.bgSearchBar = bgSearchBar;
        this.btnCreate = btnCreate;
        this.btnNotification = btnNotification;
        this.searchText = searchText;
        this.topBar = topBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CommunityTopBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false; otherwise addView is called on
     * null.
     */
    public static CommunityTopBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.community_top_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The checks run in the order bg_search_bar, btn_create, btn_notification, search_text,
     * top_Bar, and id holds the one being checked, so if search_text is absent the exception
     * reports search_text and top_Bar is never looked up.
     */
    public static CommunityTopBarBinding bind(View view) {
        int id = R.id.bg_search_bar;
        View bgSearchBar = ViewBindings.findChildViewById(view, id);
        if (bgSearchBar != null) {
            id = R.id.btn_create;
            ImageView btnCreate = (ImageView) ViewBindings.findChildViewById(view, id);
            if (btnCreate != null) {
                id = R.id.btn_notification;
                ImageView btnNotification = (ImageView) ViewBindings.findChildViewById(view, id);
                if (btnNotification != null) {
                    id = R.id.search_text;
                    TextView searchText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (searchText != null) {
                        id = R.id.top_Bar;
                        TabLayout topBar = (TabLayout) ViewBindings.findChildViewById(view, id);
                        if (topBar != null) {
                            // Reached only when all five lookups succeeded; the root itself is
                            // cast to ConstraintLayout.
                            return new CommunityTopBarBinding((ConstraintLayout) view, bgSearchBar, btnCreate, btnNotification, searchText, topBar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
