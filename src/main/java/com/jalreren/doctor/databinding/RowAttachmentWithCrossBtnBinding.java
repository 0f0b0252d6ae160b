/*
 * Gives typed access to the two image views of the row_attachment_with_cross_btn layout, creating
 * the binding either by inflating that layout or by attaching to a view already inflated from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's resource id,
 * and the overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * subclass that calls the protected constructor supplies both views, and the class holds no
 * bindable variable, so callers work with the two fields directly.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

public abstract class RowAttachmentWithCrossBtnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView floatingActionButton;

  @NonNull
  public final ImageView imageView;

  protected RowAttachmentWithCrossBtnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView floatingActionButton, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingActionButton = floatingActionButton;
    this.imageView = imageView;
  }

  @NonNull
  public static RowAttachmentWithCrossBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAttachmentWithCrossBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<RowAttachmentWithCrossBtnBinding>inflateInternal(inflater, R.layout.row_attachment_with_cross_btn, root, attachToRoot, component);
  }

  @NonNull
  public static RowAttachmentWithCrossBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAttachmentWithCrossBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view comes back detached and
    // without parent layout parameters.
    return ViewDataBinding.<RowAttachmentWithCrossBtnBinding>inflateInternal(inflater, R.layout.row_attachment_with_cross_btn, null, false, component);
  }

  public static RowAttachmentWithCrossBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAttachmentWithCrossBtnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from row_attachment_with_cross_btn.
    return (RowAttachmentWithCrossBtnBinding)bind(component, view, R.layout.row_attachment_with_cross_btn);
  }
}
