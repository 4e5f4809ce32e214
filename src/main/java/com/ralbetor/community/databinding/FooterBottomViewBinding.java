/*
 * Binds the footer layout that shows popular topics and a brand item into typed fields, including
 * a nested binding for the included brand item. inflate produces the layout without attaching it
 * unless asked, and bind resolves the brand item, two titles and the popular topic RecyclerView by
 * id, stopping at the first one missing.
 */
package com.ralbetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.community.R;

public final class FooterBottomViewBinding implements ViewBinding {
    /**
     * A binding rather than a view, because the brand item is an included layout whose own
     * children are resolved by ItemCommunityBrandBinding.
     */
    public final ItemCommunityBrandBinding layoutBrandItem;
    public final TextView popularBrandTitle;
    public final TextView popularTopicTitle;
    private final ConstraintLayout rootView;
    public final RecyclerView rvPopularTopic;

    private FooterBottomViewBinding(ConstraintLayout constraintLayout, ItemCommunityBrandBinding layoutBrandItem, TextView popularBrandTitle, TextView popularTopicTitle, RecyclerView rvPopularTopic) {
        this.rootView = constraintLayout;
        this.layoutBrandItem = layoutBrandItem;
        this.popularBrandTitle = popularBrandTitle;
        this.popularTopicTitle = popularTopicTitle;
        this.rvPopularTopic = rvPopularTopic;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FooterBottomViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true needs a non-null viewGroup, and the returned binding's root is the
     * inflated footer, not the parent.
     */
    public static FooterBottomViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.footer_bottom_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FooterBottomViewBinding bind(View view) {
        int id = R.id.layout_brand_item;
        View layoutBrandItemView = ViewBindings.findChildViewById(view, id);
        if (layoutBrandItemView != null) {
            // The nested bind runs as soon as the brand item view is found, before the remaining
            // footer views are checked, so it is called even if a later footer view turns out to
            // be missing.
            ItemCommunityBrandBinding layoutBrandItem = ItemCommunityBrandBinding.bind(layoutBrandItemView);
            id = R.id.popular_brand_title;
            TextView popularBrandTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (popularBrandTitle != null) {
                id = R.id.popular_topic_title;
                TextView popularTopicTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (popularTopicTitle != null) {
                    id = R.id.rv_popular_topic;
                    RecyclerView rvPopularTopic = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (rvPopularTopic != null) {
                        return new FooterBottomViewBinding((ConstraintLayout) view, layoutBrandItem, popularBrandTitle, popularTopicTitle, rvPopularTopic);
                    }
                }
            }
        }
        // Reached when any lookup returns null; id still holds that lookup's id, and
        // getResourceName turns it into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
