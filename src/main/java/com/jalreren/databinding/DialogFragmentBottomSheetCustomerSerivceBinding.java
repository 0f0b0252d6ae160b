/*
 * Binds the customer service bottom sheet layout, a LinearLayout root holding one call button, to
 * a typed field. inflate creates the hierarchy without attaching, optionally adds it to parent,
 * and passes the root to bind. bind looks up call_btn and throws a NullPointerException naming
 * that id when it is absent.
 */
package com.jalreren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalreren.R;

public final class DialogFragmentBottomSheetCustomerSerivceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton callBtn;

  private DialogFragmentBottomSheetCustomerSerivceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton callBtn) {
    this.rootView = rootView;
    this.callBtn = callBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBottomSheetCustomerSerivceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBottomSheetCustomerSerivceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_bottom_sheet_customer_serivce, parent, false);
    if (attachToParent) {
      // Calling with attachToParent set to true and a null parent throws here, because parent is
      // dereferenced only when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBottomSheetCustomerSerivceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call_btn;
      MaterialButton callBtn = rootView.findViewById(id);
      if (callBtn == null) {
        break missingId;
      }

      // The root is cast directly, so a layout whose top view is not a LinearLayout fails with a
      // ClassCastException.
      return new DialogFragmentBottomSheetCustomerSerivceBinding((LinearLayout) rootView, callBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
