/*
 * Holds the back button and title text of the Myanmar-text toolbar. inflate attaches the layout to
 * a required parent and binds that parent, so getRoot returns the caller's container. bind finds
 * btnBack and then toolbarText, and throws with the name of the first one that is absent.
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

public final class MyanmarTextToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BilingualTextView toolbarText;

  private MyanmarTextToolbarBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull BilingualTextView toolbarText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyanmarTextToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected because the layout's views are placed into it and then searched
    // there.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.myanmar_text_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static MyanmarTextToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id records the current target before each lookup. A null result breaks out with that id
    // still set, so the error names the exact view.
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

      return new MyanmarTextToolbarBinding(rootView, btnBack, toolbarText);
    }
    // Example: if btnBack is found but toolbarText is not, id equals R.id.toolbarText and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
