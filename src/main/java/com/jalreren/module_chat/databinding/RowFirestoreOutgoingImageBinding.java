/*
 * Declares the typed view holder for an outgoing image row. It keeps final references to the retry
 * button, guideline, photo, status icon and time views, plus two bindable variables: the message
 * data and the click listener. Static inflate and bind helpers return an instance tied to
 * row_firestore_outgoing_image. The concrete subclass implements setData and setListener, which
 * store the value and decide which views refresh.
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
import com.jalreren.module_chat.model.ds.FSMessageViewData;
import com.jalreren.module_chat.view.firestore.FSConversationAdapter;

public abstract class RowFirestoreOutgoingImageBinding extends ViewDataBinding {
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
   * Written by the subclass's setData and returned unchanged by getData; the row's views and click
   * handling read it from here.
   */
  @Bindable
  protected FSMessageViewData mData;

  /**
   * Stored by the subclass's setListener; click handling reads this field at the moment of the
   * click, not when the listener is set.
   */
  @Bindable
  protected FSConversationAdapter.ImClickActionListener mListener;

  /**
   * Receives views the subclass has already located in the inflated layout; the fields are final,
   * so these view references stay fixed for the life of the binding.
   */
  protected RowFirestoreOutgoingImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnRetry, Guideline guideline, ImageView ivPhotoMessage, ImageView ivStatus,
      TextView tvTime) {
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
  public static RowFirestoreOutgoingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot false, the parent only
    // supplies layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFirestoreOutgoingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowFirestoreOutgoingImageBinding>inflateInternal(inflater, R.layout.row_firestore_outgoing_image, root, attachToRoot, component);
  }

  @NonNull
  public static RowFirestoreOutgoingImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the row has no parent layout parameters until
    // it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFirestoreOutgoingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowFirestoreOutgoingImageBinding>inflateInternal(inflater, R.layout.row_firestore_outgoing_image, null, false, component);
  }

  public static RowFirestoreOutgoingImageBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of a row_firestore_outgoing_image
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFirestoreOutgoingImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the layout id matches this binding's layout.
    return (RowFirestoreOutgoingImageBinding)bind(component, view, R.layout.row_firestore_outgoing_image);
  }
}
