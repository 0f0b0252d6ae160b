/*
 * Binds the row_audio_device layout, whose root is a LinearLayout, to its two children: an
 * ImageButton and a TextView found by ID. inflate builds the tree and passes it to bind, which
 * returns the binding only if both children are present and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.jalreren.twilio_voip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalreren.twilio_voip.R;

public final class RowAudioDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivAudioIcon;

  @NonNull
  public final TextView tvAudioName;

  private RowAudioDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivAudioIcon,
      @NonNull TextView tvAudioName) {
    this.rootView = rootView;
    this.ivAudioIcon = ivAudioIcon;
    this.tvAudioName = tvAudioName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAudioDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAudioDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching uses addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_audio_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAudioDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_audio_icon is checked first, so if both children are missing, the message names
    // iv_audio_icon.
    missingId: {
      id = R.id.iv_audio_icon;
      ImageButton ivAudioIcon = rootView.findViewById(id);
      if (ivAudioIcon == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = rootView.findViewById(id);
      if (tvAudioName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new RowAudioDeviceBinding((LinearLayout) rootView, ivAudioIcon, tvAudioName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
