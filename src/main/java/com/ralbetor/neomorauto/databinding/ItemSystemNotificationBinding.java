/*
 * Binds the item_system_notification layout, whose ConstraintLayout root must hold two TextViews,
 * msg_content_tv and msg_time_tv. inflate builds the tree and calls bind. bind either returns a
 * binding with both views set or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.ralbetor.neomorauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.neomorauto.R;

public final class ItemSystemNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView msgContentTv;

    @NonNull
    public final TextView msgTimeTv;

    /**
     * Private, and bind is its only caller, which passes both views only after null checks.
     */
    private ItemSystemNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView msgContentTv, @NonNull TextView msgTimeTv) {
        this.rootView = rootView;
        this.msgContentTv = msgContentTv;
        this.msgTimeTv = msgTimeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so inflate returns the item root rather than the parent. Attaching is done
        // with addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_system_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemNotificationBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // msg_content_tv is checked first, so if both views are missing the message names
        // msg_content_tv. A view of the wrong class under either ID throws ClassCastException
        // instead.
        missingId: {
            id = R.id.msg_content_tv;
            TextView msgContentTv = ViewBindings.findChildViewById(rootView, id);
            if (msgContentTv == null) {
                break missingId;
            }

            id = R.id.msg_time_tv;
            TextView msgTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (msgTimeTv == null) {
                break missingId;
            }

            return new ItemSystemNotificationBinding((ConstraintLayout) rootView, msgContentTv,
                    msgTimeTv);
        }
        // The integer ID is turned into its resource name so the exception shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
