/*
 * Gives typed access to the feedback-detail layout, whose root is a NestedScrollView. inflate
 * builds the layout and passes it to bind, which resolves four children by id. question_view is
 * not stored as a view but wrapped in its own nested binding, so its inner views are reached
 * through questionView. An absent id stops binding with a NullPointerException naming it.
 */
package com.ralbetor.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetor.mycar.R;

public final class FragmentFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View bgReply;

  /**
   * Holds a nested binding built from the question_view subtree, not the view itself.
   */
  @NonNull
  public final ItemFeedbackInfoBinding questionView;

  @NonNull
  public final TextView replyContentTv;

  @NonNull
  public final TextView replyStatusTv;

  private FragmentFeedbackDetailBinding(@NonNull NestedScrollView rootView, @NonNull View bgReply,
      @NonNull ItemFeedbackInfoBinding questionView, @NonNull TextView replyContentTv,
      @NonNull TextView replyStatusTv) {
    this.rootView = rootView;
    this.bgReply = bgReply;
    this.questionView = questionView;
    this.replyContentTv = replyContentTv;
    this.replyStatusTv = replyStatusTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following lines, so inflate returns the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_reply;
      View bgReply = ViewBindings.findChildViewById(rootView, id);
      if (bgReply == null) {
        break missingId;
      }

      id = R.id.question_view;
      View questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }
      // Built before the remaining lookups; any exception from this nested bind propagates
      // straight out, bypassing the missing-id report at the end.
      ItemFeedbackInfoBinding binding_questionView = ItemFeedbackInfoBinding.bind(questionView);

      id = R.id.reply_content_tv;
      TextView replyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (replyContentTv == null) {
        break missingId;
      }

      id = R.id.reply_status_tv;
      TextView replyStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (replyStatusTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a NestedScrollView; a root of any other class fails
      // here with ClassCastException.
      return new FragmentFeedbackDetailBinding((NestedScrollView) rootView, bgReply,
          binding_questionView, replyContentTv, replyStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
