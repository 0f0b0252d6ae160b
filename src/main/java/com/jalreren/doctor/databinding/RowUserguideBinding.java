/*
 * Declares the data variable of a user-guide row and the static ways to build its binding. Each
 * inflate overload ends in inflateInternal with row_userguide, and each bind ends in the base bind
 * with the same layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so callers normally need not supply one. A subclass
 * stores the variable by implementing setData, and getData only reads mData back.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;
import com.jalreren.doctor.domain.models.userguide.UserGuideDomainModel;

/**
 * Binding for row_userguide: one user guide (the data variable) with its image, title and
 * subtitle. It has no view with an id.
 */
public abstract class RowUserguideBinding extends ViewDataBinding {
  @Bindable
  protected UserGuideDomainModel mData;

  protected RowUserguideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable UserGuideDomainModel data);

  @Nullable
  public UserGuideDomainModel getData() {
    return mData;
  }

  @NonNull
  public static RowUserguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies the layout params, but the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUserguideBinding>inflateInternal(inflater, R.layout.row_userguide, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserguideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root gets no container layout params and the caller must attach
    // it itself.
    return ViewDataBinding.<RowUserguideBinding>inflateInternal(inflater, R.layout.row_userguide, null, false, component);
  }

  /**
   * The view must be the root of an inflated row_userguide layout.
   */
  public static RowUserguideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUserguideBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowUserguideBinding)bind(component, view, R.layout.row_userguide);
  }
}
