/*
 * Holds typed references to the four views of the toolbar_chat layout so callers can reach them
 * without repeated lookups. inflate adds the layout's views directly into a caller-supplied parent
 * and then binds against that parent, so the parent itself becomes the binding's root. bind can
 * also be called on any view that already contains the four ids.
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

public final class ToolbarChatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnValidDate;

  @NonNull
  public final BilingualTextView toolbarText;

  @NonNull
  public final View view;

  private ToolbarChatBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnValidDate, @NonNull BilingualTextView toolbarText, @NonNull View view) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnValidDate = btnValidDate;
    this.toolbarText = toolbarText;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached straight into it, and it is
    // then used as the root for every lookup.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.toolbar_chat, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarChatBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out of the labelled block leaves
    // id naming the first view that was not found. For example, if btnValidDate is absent, id
    // still equals R.id.btnValidDate.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnValidDate;
      ImageView btnValidDate = rootView.findViewById(id);
      if (btnValidDate == null) {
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

      return new ToolbarChatBinding(rootView, btnBack, btnValidDate, toolbarText, view);
    }
    // The resource name makes the message readable, for instance the package, type and entry name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
