/*
 * Binds the article head layout's views into typed fields for a layout that is inflated straight
 * into a parent, so the parent itself serves as the root. inflate adds the layout's views to the
 * given parent and then hands that parent to bind, which looks up each required child by id and
 * builds the binding only if all six are found.
 */
package com.ralbetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.community.R;
import com.ralbetor.view.legacy.nineimgview.view.NineGridView;

public final class ArticleHeadBinding implements ViewBinding {
    public final ImageFilterView ivPhoto;
    /**
     * Holds the parent passed to inflate or the view passed to bind, not a view created by this
     * class.
     */
    private final View rootView;
    public final NineGridView layoutNine;
    public final TextView tagTitle;
    public final TextView tvContent;
    public final TextView tvFollow;
    public final TextView tvName;

    private ArticleHeadBinding(View view, ImageFilterView ivPhoto, NineGridView layoutNine, TextView tagTitle, TextView tvContent, TextView tvFollow, TextView tvName) {
        this.rootView = view;
        this.ivPhoto = ivPhoto;
        this.layoutNine = layoutNine;
        this.tagTitle = tagTitle;
        this.tvContent = tvContent;
        this.tvFollow = tvFollow;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no overload without a parent, since the inflated views need a parent to live in; a
     * null parent throws a NullPointerException naming "parent" before anything is inflated.
     */
    public static ArticleHeadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the new views to viewGroup, which is why the next
            // line binds viewGroup rather than the result of inflate.
            layoutInflater.inflate(R.layout.article_head, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    /**
     * id is set before each lookup, so when one returns null the nested checks fall through with
     * id still naming that view; for example, if tv_follow is missing the message names tv_follow
     * and tv_name is never searched.
     */
    public static ArticleHeadBinding bind(View view) {
        int id = R.id.iv_photo;
        ImageFilterView ivPhoto = (ImageFilterView) ViewBindings.findChildViewById(view, id);
        if (ivPhoto != null) {
            id = R.id.layout_nine;
            NineGridView layoutNine = (NineGridView) ViewBindings.findChildViewById(view, id);
            if (layoutNine != null) {
                id = R.id.tag_title;
                TextView tagTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (tagTitle != null) {
                    id = R.id.tv_content;
                    TextView tvContent = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvContent != null) {
                        id = R.id.tv_follow;
                        TextView tvFollow = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvFollow != null) {
                            id = R.id.tv_name;
                            TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvName != null) {
                                return new ArticleHeadBinding(view, ivPhoto, layoutNine, tagTitle, tvContent, tvFollow, tvName);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
