/*
 * Abstract data-binding class for a dialog-list row. The row holds an avatar, a photo thumbnail,
 * date/time, message, unread-count and username text, and a LinearLayout container. A subclass
 * supplies the concrete bindings. The static inflate and bind methods only route to
 * ViewDataBinding with the row_im_dialog layout id, and the data-binding library picks the
 * implementation class. Overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.jalreren.module_solmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.module_solmetia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowImDialogBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ImageView ivPhotoMessage;

  @NonNull
  public final BilingualTextView tvDateTime;

  @NonNull
  public final BilingualTextView tvMessage;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final BilingualTextView tvUsername;

  @NonNull
  public final LinearLayout viewId;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to track observable
   * fields. The subclass supplies the views already looked up.
   */
  protected RowImDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, ImageView ivPhotoMessage, BilingualTextView tvDateTime,
      BilingualTextView tvMessage, TextView tvUnreadCount, BilingualTextView tvUsername,
      LinearLayout viewId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.ivPhotoMessage = ivPhotoMessage;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvUnreadCount = tvUnreadCount;
    this.tvUsername = tvUsername;
    this.viewId = viewId;
  }

  @NonNull
  public static RowImDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.row_im_dialog and returns the binding the data-binding
    // mapper creates for it.
    return ViewDataBinding.<RowImDialogBinding>inflateInternal(inflater, R.layout.row_im_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RowImDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with no parent and no attaching, so no parent's
    // layout params are applied.
    return ViewDataBinding.<RowImDialogBinding>inflateInternal(inflater, R.layout.row_im_dialog, null, false, component);
  }

  @NonNull
  public static RowImDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the data-binding mapper for this layout's binding. The cast relies on the mapper
    // returning a RowImDialogBinding subclass for row_im_dialog.
    return (RowImDialogBinding)bind(component, view, R.layout.row_im_dialog);
  }
}
