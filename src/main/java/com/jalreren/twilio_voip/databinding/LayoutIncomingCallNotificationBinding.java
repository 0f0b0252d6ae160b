/*
 * Holds typed references to five child views of the layout_incoming_call_notification layout,
 * whose root is a RelativeLayout. inflate builds the tree from that layout, optionally adds it to
 * a parent, and passes it to bind. bind finds each child by ID in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first ID it could not find.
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

public final class LayoutIncomingCallNotificationBinding implements ViewBinding {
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

  private LayoutIncomingCallNotificationBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutIncomingCallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncomingCallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching happens through
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_incoming_call_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncomingCallNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so a break leaves it on the missing view's ID; for example, if
    // btn_answer and btn_decline are found but iv_caller is not, id equals R.id.iv_caller when
    // control leaves the block.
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

      // rootView is cast here, so a root that is not a RelativeLayout throws ClassCastException
      // even when all five children exist.
      return new LayoutIncomingCallNotificationBinding((RelativeLayout) rootView, btnAnswer,
          btnDecline, ivCaller, tvCaller, tvIncoming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
