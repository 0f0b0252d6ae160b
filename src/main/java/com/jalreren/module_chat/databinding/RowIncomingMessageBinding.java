/*
 * Abstract data-binding holder for the row_incoming_message layout: it exposes the avatar image
 * view, the guideline and the message text view as final fields, and keeps the MessageViewData
 * shown in them. The static inflate overloads build an instance by inflating that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Overloads
 * without a component argument pass DataBindingUtil's default component.
 * RowIncomingMessageBindingImpl implements setData and writes the values into the views.
 */
package com.jalreren.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.module_chat.R;
import com.jalreren.module_chat.model.MessageViewData;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowIncomingMessageBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView ivPhotoMessage;

  /**
   * Assigned only through the subclass's setData; getData returns it unchanged, so it is null
   * until data has been set.
   */
  @Bindable
  protected MessageViewData mData;

  /**
   * Receives views the subclass has already found in the layout tree; the view fields are final,
   * so they stay fixed for the life of the binding.
   */
  protected RowIncomingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, Guideline guideline, TextView ivPhotoMessage) {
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

  @NonNull
  public static RowIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; with false, root only supplies
    // layout parameters and the caller adds the view itself.
    return ViewDataBinding.<RowIncomingMessageBinding>inflateInternal(inflater, R.layout.row_incoming_message, root, attachToRoot, component);
  }

  @NonNull
  public static RowIncomingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root view, for
    // example as a list row.
    return ViewDataBinding.<RowIncomingMessageBinding>inflateInternal(inflater, R.layout.row_incoming_message, null, false, component);
  }

  public static RowIncomingMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowIncomingMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds if the view was inflated from row_incoming_message.
    return (RowIncomingMessageBinding)bind(component, view, R.layout.row_incoming_message);
  }
}
