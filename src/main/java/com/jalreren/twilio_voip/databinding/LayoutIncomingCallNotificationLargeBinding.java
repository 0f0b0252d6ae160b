/*
 * Same shape as the binding for layout_incoming_call_notification: the same five view IDs, field
 * names and types, but the tree comes from layout_incoming_call_notification_large. inflate builds
 * that tree, optionally adds it to a parent, and passes it to bind, which either returns the
 * binding or throws a NullPointerException naming the first missing ID.
 */
package com.jalreren.twilio_voip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalreren.twilio_voip.R;

public final class LayoutIncomingCallNotificationLargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAnswer;

  @NonNull
  public final TextView btnDecline;

  @NonNull
  public final ImageView ivCaller;

  @NonNull
  public final TextView tvCaller;

  @NonNull
  public final TextView tvIncoming;

  private LayoutIncomingCallNotificationLargeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAnswer, @NonNull TextView btnDecline, @NonNull ImageView ivCaller,
      @NonNull TextView tvCaller, @NonNull TextView tvIncoming) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.btnDecline = btnDecline;
    this.ivCaller = ivCaller;
    this.tvCaller = tvCaller;
    this.tvIncoming = tvIncoming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncomingCallNotificationLargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncomingCallNotificationLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the optional addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_incoming_call_notification_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncomingCallNotificationLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so a break leaves it on the missing view's ID; if only
    // tv_incoming is absent, id equals R.id.tv_incoming when control leaves the block.
    missingId: {
      id = R.id.btn_answer;
      TextView btnAnswer = rootView.findViewById(id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      TextView btnDecline = rootView.findViewById(id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.iv_caller;
      ImageView ivCaller = rootView.findViewById(id);
      if (ivCaller == null) {
        break missingId;
      }

      id = R.id.tv_caller;
      TextView tvCaller = rootView.findViewById(id);
      if (tvCaller == null) {
        break missingId;
      }

      id = R.id.tv_incoming;
      TextView tvIncoming = rootView.findViewById(id);
      if (tvIncoming == null) {
        break missingId;
      }

      // The cast requires the large layout's root to be a RelativeLayout as well; otherwise
      // ClassCastException is thrown after all lookups pass.
      return new LayoutIncomingCallNotificationLargeBinding((RelativeLayout) rootView, btnAnswer,
          btnDecline, ivCaller, tvCaller, tvIncoming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
