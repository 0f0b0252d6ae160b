/*
 * Holds typed references to the four views of a chat row layout under a FrameLayout root: a
 * received image, a sent image, a received text and a sent text. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each view by id and builds the binding only
 * if all four are found; otherwise it throws, naming the first id that was missing.
 */
package com.jalreren.module_solmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalreren.module_solmetia.R;

public final class RowImConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageReceived;

  @NonNull
  public final ImageView imageSent;

  @NonNull
  public final TextView txtReceived;

  @NonNull
  public final TextView txtSent;

  private RowImConversationBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageReceived,
      @NonNull ImageView imageSent, @NonNull TextView txtReceived, @NonNull TextView txtSent) {
    this.rootView = rootView;
    this.imageReceived = imageReceived;
    this.imageSent = imageSent;
    this.txtReceived = txtReceived;
    this.txtSent = txtSent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so bind always gets
    // the row's own root rather than the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_im_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImConversationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, with id still holding
    // the id that was not found. The return inside the block runs only when all four lookups
    // succeed.
    missingId: {
      id = R.id.image_received;
      ImageView imageReceived = (ImageView) rootView.findViewById(id);
      if (imageReceived == null) {
        break missingId;
      }

      id = R.id.image_sent;
      ImageView imageSent = (ImageView) rootView.findViewById(id);
      if (imageSent == null) {
        break missingId;
      }

      id = R.id.txt_received;
      TextView txtReceived = (TextView) rootView.findViewById(id);
      if (txtReceived == null) {
        break missingId;
      }

      id = R.id.txt_sent;
      TextView txtSent = (TextView) rootView.findViewById(id);
      if (txtSent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new RowImConversationBinding((FrameLayout) rootView, imageReceived, imageSent,
          txtReceived, txtSent);
    }
    // For example, if txt_received is absent, id still holds that id, and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
