/*
 * Wraps the item_order_buy_car layout. The inflate methods build the view tree, and bind looks up
 * nine required child views by ID. It hands them, with the ConstraintLayout root, to the private
 * constructor. Instances come only from bind, either directly or through inflate, so every public
 * field is non-null once a binding exists. Callers read the fields directly and use getRoot() as
 * the item's view.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;

/**
 * ItemOrderBuyCarBinding（购车订单）
 */
public final class ItemOrderBuyCarBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts it to ConstraintLayout, so a layout whose root is another
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelOrderBtn;

    @NonNull
    public final TextView carManufacturerTv;

    @NonNull
    public final TextView carPriceTv;

    @NonNull
    public final View centerLine;

    @NonNull
    public final ImageView imgCar;

    @NonNull
    public final TextView orderNameTv;

    @NonNull
    public final TextView orderNumTv;

    @NonNull
    public final TextView orderStatusTv;

    @NonNull
    public final TextView orderTimeTv;

    /**
     * Private, so instances come only from bind, which passes each view only after checking it is
     * non-null. The fields are final and never reassigned.
     */
    private ItemOrderBuyCarBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelOrderBtn, @NonNull TextView carManufacturerTv,
            @NonNull TextView carPriceTv, @NonNull View centerLine, @NonNull ImageView imgCar,
            @NonNull TextView orderNameTv, @NonNull TextView orderNumTv,
            @NonNull TextView orderStatusTv, @NonNull TextView orderTimeTv) {
        this.rootView = rootView;
        this.cancelOrderBtn = cancelOrderBtn;
        this.carManufacturerTv = carManufacturerTv;
        this.carPriceTv = carPriceTv;
        this.centerLine = centerLine;
        this.imgCar = imgCar;
        this.orderNameTv = orderNameTv;
        this.orderNumTv = orderNumTv;
        this.orderStatusTv = orderStatusTv;
        this.orderTimeTv = orderTimeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderBuyCarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is inflated without parent layout parameters
        // and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBuyCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here whatever attachToParent says. With true, LayoutInflater would
        // return the parent instead of the item root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.item_order_buy_car, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, because addView is called
            // on it directly and a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBuyCarBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Each failed lookup breaks out with id still holding the ID it was looking for, and the
        // only normal exit is the return inside. For example, if car_price_tv is absent, the first
        // two lookups succeed and id is left as R.id.car_price_tv. The message then names that
        // view even if later views are missing too.
        missingId: {
            id = R.id.cancel_order_btn;
            // findChildViewById returns null when no view with this ID is found. The result is
            // cast to TextView by type inference, so a view of another class under this ID throws
            // ClassCastException rather than breaking out.
            TextView cancelOrderBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelOrderBtn == null) {
                break missingId;
            }

            id = R.id.car_manufacturer_tv;
            TextView carManufacturerTv = ViewBindings.findChildViewById(rootView, id);
            if (carManufacturerTv == null) {
                break missingId;
            }

            id = R.id.car_price_tv;
            TextView carPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (carPriceTv == null) {
                break missingId;
            }

            id = R.id.center_line;
            View centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            id = R.id.img_car;
            ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
            if (imgCar == null) {
                break missingId;
            }

            id = R.id.order_name_tv;
            TextView orderNameTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNameTv == null) {
                break missingId;
            }

            id = R.id.order_num_tv;
            TextView orderNumTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNumTv == null) {
                break missingId;
            }

            id = R.id.order_status_tv;
            TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (orderStatusTv == null) {
                break missingId;
            }

            id = R.id.order_time_tv;
            TextView orderTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (orderTimeTv == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views.
            return new ItemOrderBuyCarBinding((ConstraintLayout) rootView, cancelOrderBtn,
                    carManufacturerTv, carPriceTv, centerLine, imgCar, orderNameTv, orderNumTv,
                    orderStatusTv, orderTimeTv);
        }
        // getResourceName gives the full name in package:type/entry form, such as
        // com.ralbetor.neomorauto:id/car_price_tv, which is easier to read in the message than the
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
