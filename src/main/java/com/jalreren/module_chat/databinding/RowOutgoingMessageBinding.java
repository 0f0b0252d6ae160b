/*
 * Abstract data-binding holder for the row_outgoing_message layout: it exposes the retry button,
 * guideline, status icon and two BilingualTextView fields (message and time) as final fields, and
 * keeps the bound MessageViewData and ImClickActionListener. The static inflate overloads inflate
 * row_outgoing_message through ViewDataBinding.inflateInternal, and bind wraps an already inflated
 * view; overloads without a component use DataBindingUtil's default. RowOutgoingMessageBindingImpl
 * supplies the setters, writes the values into the views and forwards retry clicks.
 */
package com.jalreren.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.module_chat.R;
import com.jalreren.module_chat.model.MessageViewData;
import com.jalreren.module_chat.view.ImConversationAdapter;

public abstract class RowOutgoingMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRetry;

  @NonNull
  public final Guideline guideline;

  /**
   * Despite its name this field holds a BilingualTextView, and the subclass writes the message
   * text into it.
   */
  @NonNull
  public final BilingualTextView ivPhotoMessage;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final BilingualTextView tvTime;

  /**
   * Null until setData is called; retry clicks pass whatever value it holds at click time.
   */
  @Bindable
  protected MessageViewData mData;

  /**
   * May be null, in which case retry clicks do nothing.
   */
  @Bindable
  protected ImConversationAdapter.ImClickActionListener mListener;

  /**
   * The views come in already found in the layout tree; the final fields fix them for the life of
   * the binding.
   */
  protected RowOutgoingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnRetry, Guideline guideline, BilingualTextView ivPhotoMessage,
      ImageView ivStatus, BilingualTextView tvTime) {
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
   * Stores the listener for later clicks; it does not change any view.
   */
  public abstract void setListener(@Nullable ImConversationAdapter.ImClickActionListener listener);

  @Nullable
  public ImConversationAdapter.ImClickActionListener getListener() {
    return mListener;
  }

  @NonNull
  public static RowOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<RowOutgoingMessageBinding>inflateInternal(inflater, R.layout.row_outgoing_message, root, attachToRoot, component);
  }

  @NonNull
  public static RowOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach; the caller must add the returned root view to its
    // container.
    return ViewDataBinding.<RowOutgoingMessageBinding>inflateInternal(inflater, R.layout.row_outgoing_message, null, false, component);
  }

  public static RowOutgoingMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOutgoingMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from row_outgoing_message.
    return (RowOutgoingMessageBinding)bind(component, view, R.layout.row_outgoing_message);
  }
}
