/*
 * Lets code inflate or bind activity_firestore_dialog as a data binding even though the layout
 * exposes no views or variables. Overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones. Those call inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_firestore_dialog. ActivityFirestoreDialogBindingImpl below is the concrete
 * binding.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

/**
 * Binding for activity_firestore_dialog, a plain waiting panel. It has no view with an id and no
 * variable, so it offers only inflate and bind.
 */
public abstract class ActivityFirestoreDialogBinding extends ViewDataBinding {
  /**
   * Only the root and the binding component reach the superclass, and the subclass passes 0
   * observable fields.
   */
  protected ActivityFirestoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFirestoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirestoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the panel is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<ActivityFirestoreDialogBinding>inflateInternal(inflater, R.layout.activity_firestore_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirestoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirestoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no layout parameters until it is added to a container.
    return ViewDataBinding.<ActivityFirestoreDialogBinding>inflateInternal(inflater, R.layout.activity_firestore_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_firestore_dialog layout.
   */
  public static ActivityFirestoreDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirestoreDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFirestoreDialogBinding)bind(component, view, R.layout.activity_firestore_dialog);
  }
}
