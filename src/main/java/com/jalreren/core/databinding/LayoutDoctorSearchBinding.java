/*
 * Binds the doctor search layout, whose root LinearLayout contains one EditText. Both inflate
 * overloads build a new root. It is attached to the parent only on request, and then bind casts
 * the root and finds search_edt.
 */
package com.jalreren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalreren.core.R;

public final class LayoutDoctorSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdt;

  private LayoutDoctorSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdt) {
    this.rootView = rootView;
    this.searchEdt = searchEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoctorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoctorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params
    // without adding the view. The view is added separately below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_doctor_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoctorSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout defines only one required view, so a missing search_edt is the only failure
      // that bind reports.
      id = R.id.search_edt;
      EditText searchEdt = rootView.findViewById(id);
      if (searchEdt == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout; passing any other view type throws
      // ClassCastException here.
      return new LayoutDoctorSearchBinding((LinearLayout) rootView, searchEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
