/*
 * Abstract data-binding holder for the row_outgoing_image layout: it exposes the retry button,
 * guideline, photo, status icon and time views as final fields, and keeps two bindable values, the
 * MessageViewData shown and the ImClickActionListener that receives clicks. The static inflate
 * overloads inflate row_outgoing_image through ViewDataBinding.inflateInternal, and bind wraps an
 * already inflated view; overloads without a component use DataBindingUtil's default.
 * RowOutgoingImageBindingImpl implements both setters and pushes the values into the views.
 */
package com.jalreren.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.module_chat.R;
import com.jalreren.module_chat.model.MessageViewData;
import com.jalreren.module_chat.view.ImConversationAdapter;

public abstract class RowOutgoingImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRetry;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivPhotoMessage;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Read when the row is bound and again when a click is handled, so the value at click time is
   * the one passed to the listener.
   */
  @Bindable
  protected MessageViewData mData;

  /**
   * May be null; in that case clicks on the row's buttons do nothing.
   */
  @Bindable
  protected ImConversationAdapter.ImClickActionListener mListener;

  /**
   * The views arrive already found in the layout tree; the fields are final, so they cannot be
   * swapped after construction.
   */
  protected RowOutgoingImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnRetry, Guideline guideline, ImageView ivPhotoMessage, ImageView ivStatus,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.guideline = guideline;
    this.ivPhotoMessage = ivPhotoMessage;
    this.ivStatus = ivStatus;
    this.tvTime = tvTime;
  }

  public abstract void setData(@Nullable MessageViewData data);

  @Nullable
  public MessageViewData getData() {
    return mData;
  }

  /**
   * Only stores the listener and flags a rebind; clicks read it at the moment they happen.
   */
  public abstract void setListener(@Nullable ImConversationAdapter.ImClickActionListener listener);

  @Nullable
  public ImConversationAdapter.ImClickActionListener getListener() {
    return mListener;
  }

  @NonNull
  public static RowOutgoingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOutgoingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return ViewDataBinding.<RowOutgoingImageBinding>inflateInternal(inflater, R.layout.row_outgoing_image, root, attachToRoot, component);
  }

  @NonNull
  public static RowOutgoingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOutgoingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach; the caller must place the returned root view.
    return ViewDataBinding.<RowOutgoingImageBinding>inflateInternal(inflater, R.layout.row_outgoing_image, null, false, component);
  }

  public static RowOutgoingImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOutgoingImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from row_outgoing_image.
    return (RowOutgoingImageBinding)bind(component, view, R.layout.row_outgoing_image);
  }
}
