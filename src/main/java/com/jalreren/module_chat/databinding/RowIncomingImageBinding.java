/*
 * Declares the typed view holder for an incoming image row. It keeps final references to a
 * CircleImageView, a guideline and the photo view, plus a bindable MessageViewData and an
 * ImConversationAdapter click listener. Static inflate and bind helpers tie instances to
 * row_incoming_image, and the subclass implements the setters that drive refreshes.
 */
package com.jalreren.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.module_chat.R;
import com.jalreren.module_chat.model.MessageViewData;
import com.jalreren.module_chat.view.ImConversationAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowIncomingImageBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivPhotoMessage;

  /**
   * Written by the subclass's setData; getData returns it as is.
   */
  @Bindable
  protected MessageViewData mData;

  /**
   * Read by click handling at the moment of the click.
   */
  @Bindable
  protected ImConversationAdapter.ImClickActionListener mListener;

  /**
   * The subclass passes views already located in the inflated layout; the final fields keep them
   * fixed.
   */
  protected RowIncomingImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, Guideline guideline, ImageView ivPhotoMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.guideline = guideline;
    this.ivPhotoMessage = ivPhotoMessage;
  }

  public abstract void setData(@Nullable MessageViewData data);

  @Nullable
  public MessageViewData getData() {
    return mData;
  }

  public abstract void setListener(@Nullable ImConversationAdapter.ImClickActionListener listener);

  @Nullable
  public ImConversationAdapter.ImClickActionListener getListener() {
    return mListener;
  }

  @NonNull
  public static RowIncomingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the caller must add the view to the
    // parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowIncomingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowIncomingImageBinding>inflateInternal(inflater, R.layout.row_incoming_image, root, attachToRoot, component);
  }

  @NonNull
  public static RowIncomingImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowIncomingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowIncomingImageBinding>inflateInternal(inflater, R.layout.row_incoming_image, null, false, component);
  }

  public static RowIncomingImageBinding bind(@NonNull View view) {
    // The view must be the root of a row_incoming_image layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowIncomingImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this binding's layout.
    return (RowIncomingImageBinding)bind(component, view, R.layout.row_incoming_image);
  }
}
