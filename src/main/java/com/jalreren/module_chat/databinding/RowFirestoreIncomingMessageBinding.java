/*
 * Declares the typed binding for the row_firestore_incoming_message layout. It exposes the circle
 * image, the guideline and the BilingualTextView field ivPhotoMessage, plus a single bindable data
 * variable. setData is abstract, and RowFirestoreIncomingMessageBindingImpl supplies it together
 * with the binding logic. The inflate and bind helpers all delegate to ViewDataBinding with this
 * layout's id, using DataBindingUtil's default component when none is given.
 */
package com.jalreren.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.module_chat.R;
import com.jalreren.module_chat.model.ds.FSMessageViewData;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowFirestoreIncomingMessageBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final Guideline guideline;

  /**
   * Receives the message text from the bound data.
   */
  @NonNull
  public final BilingualTextView ivPhotoMessage;

  /**
   * Holds the last value passed to setData and is returned by getData; it may be null.
   */
  @Bindable
  protected FSMessageViewData mData;

  protected RowFirestoreIncomingMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView circleImageView, Guideline guideline,
      BilingualTextView ivPhotoMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.guideline = guideline;
    this.ivPhotoMessage = ivPhotoMessage;
  }

  public abstract void setData(@Nullable FSMessageViewData data);

  @Nullable
  public FSMessageViewData getData() {
    return mData;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, and returns a binding already
   * holding its views.
   */
  @NonNull
  public static RowFirestoreIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowFirestoreIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowFirestoreIncomingMessageBinding>inflateInternal(inflater, R.layout.row_firestore_incoming_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, for callers that attach the root view themselves.
   */
  @NonNull
  public static RowFirestoreIncomingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowFirestoreIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowFirestoreIncomingMessageBinding>inflateInternal(inflater, R.layout.row_firestore_incoming_message, null, false, component);
  }

  /**
   * Works only on a view inflated from row_firestore_incoming_message with its layout tag intact;
   * the mapper rejects any other tag.
   */
  @NonNull
  public static RowFirestoreIncomingMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowFirestoreIncomingMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper returns RowFirestoreIncomingMessageBindingImpl for this
    // layout id.
    return (RowFirestoreIncomingMessageBinding)bind(component, view, R.layout.row_firestore_incoming_message);
  }
}
