/*
 * Binds the layout_shop_item layout, whose ConstraintLayout root must contain fifteen required
 * children. They are a Space, a TextView under shop_title, an ImageFilterView, and four numbered
 * groups each made of a TextView, an ImageView and a plain View. inflate builds the tree and calls
 * bind, which looks each child up by ID in a fixed order and hands all of them to the private
 * constructor. The first lookup that returns null stops bind with a NullPointerException naming
 * that ID, so a returned binding never has an unset field.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;

public final class LayoutShopItemBinding implements ViewBinding {
    /**
     * Same object passed to bind, cast to ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space bottomSp;

    /**
     * fun1 through fun4 each have a count TextView, an ImageView and a viewShopFunN View, with
     * matching numbers across the three. bind checks them in alphabetical ID order, though, not
     * group by group.
     */
    @NonNull
    public final TextView fun1Count;

    @NonNull
    public final ImageView fun1Iv;

    @NonNull
    public final TextView fun2Count;

    @NonNull
    public final ImageView fun2Iv;

    @NonNull
    public final TextView fun3Count;

    @NonNull
    public final ImageView fun3Iv;

    @NonNull
    public final TextView fun4Count;

    @NonNull
    public final ImageView fun4Iv;

    @NonNull
    public final TextView shopTitle;

    /**
     * ImageFilterView from ConstraintLayout's utils package. bind assigns the view found under
     * view_all_shop to this type, so another class there throws ClassCastException.
     */
    @NonNull
    public final ImageFilterView viewAllShop;

    /**
     * Plain View fields, so any view class found under these IDs is accepted.
     */
    @NonNull
    public final View viewShopFun1;

    @NonNull
    public final View viewShopFun2;

    @NonNull
    public final View viewShopFun3;

    @NonNull
    public final View viewShopFun4;

    /**
     * Takes sixteen arguments, the root plus fifteen views, in the same order bind finds them.
     * Swapping parameters of the same type, such as the four View ones, would silently swap
     * fields, since nothing checks which view goes where.
     */
    private LayoutShopItemBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSp,
            @NonNull TextView fun1Count, @NonNull ImageView fun1Iv, @NonNull TextView fun2Count,
            @NonNull ImageView fun2Iv, @NonNull TextView fun3Count, @NonNull ImageView fun3Iv,
            @NonNull TextView fun4Count, @NonNull ImageView fun4Iv, @NonNull TextView shopTitle,
            @NonNull ImageFilterView viewAllShop, @NonNull View viewShopFun1,
            @NonNull View viewShopFun2, @NonNull View viewShopFun3, @NonNull View viewShopFun4) {
        this.rootView = rootView;
        this.bottomSp = bottomSp;
        this.fun1Count = fun1Count;
        this.fun1Iv = fun1Iv;
        this.fun2Count = fun2Count;
        this.fun2Iv = fun2Iv;
        this.fun3Count = fun3Count;
        this.fun3Iv = fun3Iv;
        this.fun4Count = fun4Count;
        this.fun4Iv = fun4Iv;
        this.shopTitle = shopTitle;
        this.viewAllShop = viewAllShop;
        this.viewShopFun1 = viewShopFun1;
        this.viewShopFun2 = viewShopFun2;
        this.viewShopFun3 = viewShopFun3;
        this.viewShopFun4 = viewShopFun4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShopItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and no parent layout parameters apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShopItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so inflate returns this item's root. With true it would return the parent,
        // and bind would then search the parent's children instead. addView attaches afterwards
        // and throws NullPointerException if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.layout_shop_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShopItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Fifteen lookups, with id reassigned before each, so after a break it holds the first
        // failed ID. For example, if fun2_iv and view_shop_fun4 are both absent, lookups stop at
        // the fifth one and the message names fun2_iv.
        missingId: {
            id = R.id.bottom_sp;
            Space bottomSp = ViewBindings.findChildViewById(rootView, id);
            if (bottomSp == null) {
                break missingId;
            }

            id = R.id.fun1_count;
            TextView fun1Count = ViewBindings.findChildViewById(rootView, id);
            if (fun1Count == null) {
                break missingId;
            }

            id = R.id.fun1_iv;
            ImageView fun1Iv = ViewBindings.findChildViewById(rootView, id);
            if (fun1Iv == null) {
                break missingId;
            }

            id = R.id.fun2_count;
            TextView fun2Count = ViewBindings.findChildViewById(rootView, id);
            if (fun2Count == null) {
                break missingId;
            }

            id = R.id.fun2_iv;
            ImageView fun2Iv = ViewBindings.findChildViewById(rootView, id);
            if (fun2Iv == null) {
                break missingId;
            }

            id = R.id.fun3_count;
            TextView fun3Count = ViewBindings.findChildViewById(rootView, id);
            if (fun3Count == null) {
                break missingId;
            }

            id = R.id.fun3_iv;
            ImageView fun3Iv = ViewBindings.findChildViewById(rootView, id);
            if (fun3Iv == null) {
                break missingId;
            }

            id = R.id.fun4_count;
            TextView fun4Count = ViewBindings.findChildViewById(rootView, id);
            if (fun4Count == null) {
                break missingId;
            }

            id = R.id.fun4_iv;
            ImageView fun4Iv = ViewBindings.findChildViewById(rootView, id);
            if (fun4Iv == null) {
                break missingId;
            }

            id = R.id.shop_title;
            TextView shopTitle = ViewBindings.findChildViewById(rootView, id);
            if (shopTitle == null) {
                break missingId;
            }

            id = R.id.view_all_shop;
            ImageFilterView viewAllShop = ViewBindings.findChildViewById(rootView, id);
            if (viewAllShop == null) {
                break missingId;
            }

            id = R.id.view_shop_fun1;
            View viewShopFun1 = ViewBindings.findChildViewById(rootView, id);
            if (viewShopFun1 == null) {
                break missingId;
            }

            id = R.id.view_shop_fun2;
            View viewShopFun2 = ViewBindings.findChildViewById(rootView, id);
            if (viewShopFun2 == null) {
                break missingId;
            }

            id = R.id.view_shop_fun3;
            View viewShopFun3 = ViewBindings.findChildViewById(rootView, id);
            if (viewShopFun3 == null) {
                break missingId;
            }

            id = R.id.view_shop_fun4;
            View viewShopFun4 = ViewBindings.findChildViewById(rootView, id);
            if (viewShopFun4 == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded and the root is a ConstraintLayout.
            return new LayoutShopItemBinding((ConstraintLayout) rootView, bottomSp, fun1Count,
                    fun1Iv, fun2Count, fun2Iv, fun3Count, fun3Iv, fun4Count, fun4Iv, shopTitle,
                    viewAllShop, viewShopFun1, viewShopFun2, viewShopFun3, viewShopFun4);
        }
        // Resolves the failing ID to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
