/*
 * Declares the typed binding for the row_firestore_incoming_image layout. Public final fields give
 * direct access to its circle image, guideline and photo views, and two bindable variables hold
 * the click listener and the message data. The setters are abstract;
 * RowFirestoreIncomingImageBindingImpl implements them and does the binding work. Every static
 * inflate and bind method ends in a ViewDataBinding call fixed to this layout, and the forms
 * without a component fill in DataBindingUtil's default one.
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
import com.jalreren.module_chat.model.ds.FSMessageViewData;
import com.jalreren.module_chat.view.firestore.FSConversationAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowFirestoreIncomingImageBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivPhotoMessage;

  /**
   * Read when the photo is tapped rather than when views are bound, so a new listener takes effect
   * on the next tap without any view being rebound.
   */
  @Bindable
  protected FSConversationAdapter.ImClickActionListener mListener;

  @Bindable
  protected FSMessageViewData mData;

  protected RowFirestoreIncomingImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView circleImageView, Guideline guideline,
      ImageView ivPhotoMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.guideline = guideline;
    this.ivPhotoMessage = ivPhotoMessage;
  }

  /**
   * Implementations store the value and request a rebind; null is accepted.
   */
  public abstract void setListener(@Nullable FSConversationAdapter.ImClickActionListener listener);

  @Nullable
  public FSConversationAdapter.ImClickActionListener getListener() {
    return mListener;
  }

  public abstract void setData(@Nullable FSMessageViewData data);

  @Nullable
  public FSMessageViewData getData() {
    return mData;
  }

  /**
   * Inflates a fresh row view and returns its binding; the view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static RowFirestoreIncomingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowFirestoreIncomingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowFirestoreIncomingImageBinding>inflateInternal(inflater, R.layout.row_firestore_incoming_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller is responsible for attaching the returned root view.
   */
  @NonNull
  public static RowFirestoreIncomingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowFirestoreIncomingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowFirestoreIncomingImageBinding>inflateInternal(inflater, R.layout.row_firestore_incoming_image, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must come from row_firestore_incoming_image with its
   * layout tag intact, or the mapper's tag check throws.
   */
  @NonNull
  public static RowFirestoreIncomingImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowFirestoreIncomingImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper returns RowFirestoreIncomingImageBindingImpl for this
    // layout id.
    return (RowFirestoreIncomingImageBinding)bind(component, view, R.layout.row_firestore_incoming_image);
  }
}
