/*
 * Gives typed access to the custom toolbar's back button, title text and extra view. The inflate
 * method attaches the layout to a caller-supplied parent and binds the parent itself, so that
 * parent becomes the root. bind resolves the three ids in order and throws on the first one it
 * cannot find.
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

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BilingualTextView toolbarText;

  @NonNull
  public final View view;

  private CustomToolbarBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull BilingualTextView toolbarText, @NonNull View view) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.toolbarText = toolbarText;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Because the children are attached to parent and bind then searches parent, a null parent is
    // refused up front.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before searching, so leaving the block through break carries the id of
    // the view that was not found. Views after that one are not looked up.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      BilingualTextView toolbarText = rootView.findViewById(id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new CustomToolbarBinding(rootView, btnBack, toolbarText, view);
    }
    // The message names the missing resource, for example the full name of R.id.toolbarText when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
