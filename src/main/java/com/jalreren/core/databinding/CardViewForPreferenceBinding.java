/*
 * Holds typed references to the content text and image of the preference card layout. inflate adds
 * the layout's children directly into the given parent and then binds that parent, so the parent
 * becomes the binding's root. bind looks up each required id in turn and fails on the first one
 * that is missing.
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

public final class CardViewForPreferenceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BilingualTextView content;

  @NonNull
  public final ImageView imageView;

  private CardViewForPreferenceBinding(@NonNull View rootView,
      @NonNull BilingualTextView content, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.content = content;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewForPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached to it and then searched; without one,
    // there would be no root to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.card_view_for_preference, parent);
    return bind(parent);
  }

  @NonNull
  public static CardViewForPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the first
    // missing view. For example, if content exists but imageView does not, id is R.id.imageView
    // when control reaches the resource-name lookup.
    missingId: {
      id = R.id.content;
      BilingualTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new CardViewForPreferenceBinding(rootView, content, imageView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
