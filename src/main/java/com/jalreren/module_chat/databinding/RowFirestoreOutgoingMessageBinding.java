/*
 * Declares the typed view holder for an outgoing text row. It keeps final references to the retry
 * button and guideline, a BilingualTextView held in the field ivPhotoMessage, the status icon, and
 * a BilingualTextView for the time. It also holds the bindable message data and click listener.
 * Static inflate and bind helpers tie instances to row_firestore_outgoing_message, and the
 * subclass decides how each setter refreshes the row.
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
import com.jalreren.module_chat.model.ds.FSMessageViewData;
import com.jalreren.module_chat.view.firestore.FSConversationAdapter;

public abstract class RowFirestoreOutgoingMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRetry;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final BilingualTextView ivPhotoMessage;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final BilingualTextView tvTime;

  /**
   * Written by the subclass's setData; getData returns it unchanged.
   */
  @Bindable
  protected FSMessageViewData mData;

  /**
   * Kept for getListener; the subclass's setter writes it here.
   */
  @Bindable
  protected FSConversationAdapter.ImClickActionListener mListener;

  /**
   * Two of the views are typed as BilingualTextView, so the subclass must cast its mapped views to
   * that type before passing them in.
   */
  protected RowFirestoreOutgoingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnRetry, Guideline guideline, BilingualTextView ivPhotoMessage,
      ImageView ivStatus, BilingualTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.guideline = guideline;
    this.ivPhotoMessage = ivPhotoMessage;
    this.ivStatus = ivStatus;
    this.tvTime = tvTime;
  }

  public abstract void setData(@Nullable FSMessageViewData data);

  @Nullable
  public FSMessageViewData getData() {
    return mData;
  }

  public abstract void setListener(@Nullable FSConversationAdapter.ImClickActionListener listener);

  @Nullable
  public FSConversationAdapter.ImClickActionListener getListener() {
    return mListener;
  }

  @NonNull
  public static RowFirestoreOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the parent only supplies layout
    // parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFirestoreOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Accepts a null component and passes it straight on; the layout id fixes which view tree is
    // inflated.
    return ViewDataBinding.<RowFirestoreOutgoingMessageBinding>inflateInternal(inflater, R.layout.row_firestore_outgoing_message, root, attachToRoot, component);
  }

  @NonNull
  public static RowFirestoreOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the row gets no parent layout parameters until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFirestoreOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowFirestoreOutgoingMessageBinding>inflateInternal(inflater, R.layout.row_firestore_outgoing_message, null, false, component);
  }

  public static RowFirestoreOutgoingMessageBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of a row_firestore_outgoing_message
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFirestoreOutgoingMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this binding's layout.
    return (RowFirestoreOutgoingMessageBinding)bind(component, view, R.layout.row_firestore_outgoing_message);
  }
}
