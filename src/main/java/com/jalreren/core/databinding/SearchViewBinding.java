/*
 * Binds the search view layout, whose root ConstraintLayout also serves as the search bar. It
 * holds two text views, a nested bar, an image and a card button. The inflate overloads create a
 * new root and attach it only on request. bind finds each child id in order, uses the root for
 * searchBar without a lookup, and throws on the first child it cannot find.
 */
package com.jalreren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalreren.core.R;
import com.jalreren.core.ui.components.textview.BilingualTextView;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BilingualTextView bilingualTextView;

  @NonNull
  public final ConstraintLayout exploreSearchBar;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final MaterialCardView searchBtn;

  @NonNull
  public final BilingualTextView textView;

  private SearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BilingualTextView bilingualTextView, @NonNull ConstraintLayout exploreSearchBar,
      @NonNull AppCompatImageView imageView3, @NonNull ConstraintLayout searchBar,
      @NonNull MaterialCardView searchBtn, @NonNull BilingualTextView textView) {
    this.rootView = rootView;
    this.bilingualTextView = bilingualTextView;
    this.exploreSearchBar = exploreSearchBar;
    this.imageView3 = imageView3;
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so breaking out leaves the id of the missing view
    // for the error message. The checks run in the order bilingualTextView, exploreSearchBar,
    // imageView3, searchBtn, textView.
    int id;
    missingId: {
      id = R.id.bilingualTextView;
      BilingualTextView bilingualTextView = rootView.findViewById(id);
      if (bilingualTextView == null) {
        break missingId;
      }

      id = R.id.exploreSearchBar;
      ConstraintLayout exploreSearchBar = rootView.findViewById(id);
      if (exploreSearchBar == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      // The root view itself is the search bar.
      ConstraintLayout searchBar2 = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before a missing searchBtn or textView can be
      // reported.
      id = R.id.searchBtn;
      MaterialCardView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      BilingualTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through searchBar2, as the searchBar field, so
      // both fields refer to the same view.
      return new SearchViewBinding((ConstraintLayout) rootView, bilingualTextView, exploreSearchBar,
          imageView3, searchBar2, searchBtn, textView);
    }
    // Example: if imageView3 is absent, the exception names R.id.imageView3, and searchBtn and
    // textView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
