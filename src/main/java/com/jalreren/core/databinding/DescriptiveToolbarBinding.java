/*
 * Binds the descriptive toolbar's back button, its LinearLayout and the title and subtitle texts.
 * inflate places the layout's views inside the supplied parent and binds that parent, so the
 * returned root is the caller's container. bind checks btnBack, linearLayout, subtitleText and
 * toolbarText in that order, and only the first absent view is reported.
 */
package com.jalreren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalreren.core.R;
import com.jalreren.core.ui.components.textview.BilingualTextView;

import java.util.Objects;

public final class DescriptiveToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final BilingualTextView subtitleText;

  @NonNull
  public final BilingualTextView toolbarText;

  private DescriptiveToolbarBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout linearLayout, @NonNull BilingualTextView subtitleText,
      @NonNull BilingualTextView toolbarText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.linearLayout = linearLayout;
    this.subtitleText = subtitleText;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptiveToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The children are attached to parent and parent is then searched, so parent cannot be null.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.descriptive_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static DescriptiveToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes each lookup an early exit. Because id is assigned before every
    // search, it still holds the failing id when control falls out.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // The view at this id must be a LinearLayout; another widget type here would fail the typed
      // assignment rather than return null.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      BilingualTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      BilingualTextView toolbarText = rootView.findViewById(id);
      if (toolbarText == null) {
        break missingId;
      }

      return new DescriptiveToolbarBinding(rootView, btnBack, linearLayout, subtitleText,
          toolbarText);
    }
    // Example: with btnBack present and linearLayout missing, this resolves R.id.linearLayout to
    // its full resource name, and the NullPointerException names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
