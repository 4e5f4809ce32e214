/*
 * Wraps the default community item layout, whose root is a ConstraintLayout, in a binding that
 * exposes its three icons, five text views and like view as typed fields. Both inflate overloads
 * create the layout without attaching it, optionally add it to the parent afterwards, and then
 * call bind, which resolves each child by id in a fixed order and fails on the first one missing.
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

public final class CommunityItemDefaultBinding implements ViewBinding {
    public final ImageView ivComment;
    public final ImageView ivLike;
    public final ImageView ivRead;
    private final ConstraintLayout rootView;
    public final TextView tvComment;
    public final TextView tvDelete;
    public final TextView tvLike;
    public final TextView tvRead;
    public final TextView tvTime;
    /**
     * Bound as a plain View, so no cast is applied and any view type with the view_like id is
     * accepted.
     */
    public final View viewLike;

    private CommunityItemDefaultBinding(ConstraintLayout constraintLayout, ImageView ivComment, ImageView ivLike, ImageView ivRead, TextView tvComment, TextView tvDelete, TextView tvLike, TextView tvRead, TextView tvTime, View viewLike) {
        this.rootView = constraintLayout;
        this.ivComment = ivComment;
        this.ivLike = ivLike;
        this.ivRead = ivRead;
        this.tvComment = tvComment;
        this.tvDelete = tvDelete;
        this.tvLike = tvLike;
        this.tvRead = tvRead;
        this.tvTime = tvTime;
        this.viewLike = viewLike;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot to a container
     * itself.
     */
    public static CommunityItemDefaultBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CommunityItemDefaultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here and adding the view by hand below lets the parent's layout parameters
        // apply during inflation while leaving the attach decision to attachToParent; when
        // attachToParent is true, viewGroup must not be null, since addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.community_item_default, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The inflated view, not viewGroup, goes to bind, so the binding's root is the item itself
        // whether or not it was attached.
        return bind(inflate);
    }

    /**
     * id is updated before every lookup so the exception thrown at the end names the first view
     * that was not found; views after it are not looked up.
     */
    public static CommunityItemDefaultBinding bind(View view) {
        int id = R.id.iv_comment;
        ImageView ivComment = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivComment != null) {
            id = R.id.iv_like;
            ImageView ivLike = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivLike != null) {
                id = R.id.iv_read;
                ImageView ivRead = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivRead != null) {
                    id = R.id.tv_comment;
                    TextView tvComment = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvComment != null) {
                        id = R.id.tv_delete;
                        TextView tvDelete = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvDelete != null) {
                            id = R.id.tv_like;
                            TextView tvLike = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvLike != null) {
                                id = R.id.tv_read;
                                TextView tvRead = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvRead != null) {
                                    id = R.id.tv_time;
                                    TextView tvTime = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvTime != null) {
                                        id = R.id.view_like;
                                        View viewLike = ViewBindings.findChildViewById(view, id);
                                        if (viewLike != null) {
                                            // The cast assumes the given view is a
                                            // ConstraintLayout; any other root type fails here
                                            // with a ClassCastException even when all children
                                            // were found.
                                            return new CommunityItemDefaultBinding((ConstraintLayout) view, ivComment, ivLike, ivRead, tvComment, tvDelete, tvLike, tvRead, tvTime, viewLike);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
