/*
 * Binds the chat toolbar's back button, two text views and one plain view to typed fields. inflate
 * inflates the layout into the supplied parent, then binds that parent, so getRoot returns the
 * caller's ViewGroup rather than a new view. bind checks btnBack, statusText, toolbarText and view
 * in that order, and the first missing one ends the search with an exception naming it.
 */
package com.jalreren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalreren.core.R;
import com.jalreren.core.ui.components.textview.BilingualTextView;

import java.util.Objects;

public final class ChatToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BilingualTextView statusText;

  @NonNull
  public final BilingualTextView toolbarText;

  @NonNull
  public final View view;

  private ChatToolbarBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull BilingualTextView statusText, @NonNull BilingualTextView toolbarText,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.statusText = statusText;
    this.toolbarText = toolbarText;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated straight into parent and parent is then searched, so a null parent is
    // rejected here rather than failing inside the inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.chat_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each findViewById call. When a lookup returns null, the labeled
    // break exits with id still holding that lookup's target, and later views are never searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.statusText;
      BilingualTextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      BilingualTextView toolbarText = rootView.findViewById(id);
      if (toolbarText == null) {
        break missingId;
      }

      // This lookup only requires a View at this id, so any widget type there satisfies the check.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ChatToolbarBinding(rootView, btnBack, statusText, toolbarText, view);
    }
    // Example: if statusText is missing, id is R.id.statusText here and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
