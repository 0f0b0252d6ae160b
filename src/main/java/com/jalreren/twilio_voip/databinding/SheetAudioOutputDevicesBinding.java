/*
 * Binds the sheet_audio_output_devices layout, whose root is a LinearLayout, to its single
 * RecyclerView child. inflate builds the tree and passes it to bind, which throws a
 * NullPointerException naming recycler_devices_list when that child is absent.
 */
package com.jalreren.twilio_voip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalreren.twilio_voip.R;

public final class SheetAudioOutputDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerDevicesList;

  private SheetAudioOutputDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerDevicesList) {
    this.rootView = rootView;
    this.recyclerDevicesList = recyclerDevicesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetAudioOutputDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetAudioOutputDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_audio_output_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAudioOutputDevicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, id can only be R.id.recycler_devices_list when the block is left by a
    // break.
    missingId: {
      id = R.id.recycler_devices_list;
      RecyclerView recyclerDevicesList = rootView.findViewById(id);
      if (recyclerDevicesList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SheetAudioOutputDevicesBinding((LinearLayout) rootView, recyclerDevicesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
