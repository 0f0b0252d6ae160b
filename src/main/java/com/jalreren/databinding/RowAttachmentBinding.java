/*
 * Binds the row_attachment layout to code and hands out its one ImageView. Each overload without a
 * component argument fills in DataBindingUtil's default component and forwards to its
 * component-taking twin. The inflate twins call ViewDataBinding.inflateInternal with
 * R.layout.row_attachment, and the bind twin calls ViewDataBinding.bind. RowAttachmentBindingImpl
 * below finds the view and passes it up through the protected constructor.
 */
package com.jalreren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.R;

/**
 * One attachment thumbnail (row_attachment).
 */
@SuppressWarnings("deprecation")
public abstract class RowAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * The ImageView arrives already looked up by the subclass, and _localFieldCount is the number of
   * observable fields the subclass tracks, which is 0 for this layout.
   */
  protected RowAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static RowAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RowAttachmentBinding>inflateInternal(inflater, R.layout.row_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static RowAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no layout parameters until it is added to a container.
    return ViewDataBinding.<RowAttachmentBinding>inflateInternal(inflater, R.layout.row_attachment, null, false, component);
  }

  @NonNull
  public static RowAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against row_attachment.
    return (RowAttachmentBinding)bind(component, view, R.layout.row_attachment);
  }
}
