/*
 * Base type for the row_upload_loading_doctor binding, exposing nothing but what ViewDataBinding
 * provides. The static overloads either inflate the layout or attach to an already inflated root.
 * All of them end in a base-class helper given R.layout.row_upload_loading_doctor, which creates
 * the concrete subclass. The overloads without a component argument pass DataBindingUtil's default
 * component.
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
 * Binding for row_upload_loading_doctor, an attachment tile with a progress spinner. It has no
 * view with an id and no variable.
 */
public abstract class RowUploadLoadingDoctorBinding extends ViewDataBinding {
  /**
   * With no views to store, the constructor only forwards the component, root and watched-field
   * count.
   */
  protected RowUploadLoadingDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowUploadLoadingDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUploadLoadingDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only provides layout
    // params.
    return ViewDataBinding.<RowUploadLoadingDoctorBinding>inflateInternal(inflater, R.layout.row_upload_loading_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static RowUploadLoadingDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUploadLoadingDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against one.
    return ViewDataBinding.<RowUploadLoadingDoctorBinding>inflateInternal(inflater, R.layout.row_upload_loading_doctor, null, false, component);
  }

  /**
   * The view must be the root of an inflated row_upload_loading_doctor layout.
   */
  public static RowUploadLoadingDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUploadLoadingDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from row_upload_loading_doctor.
    return (RowUploadLoadingDoctorBinding)bind(component, view, R.layout.row_upload_loading_doctor);
  }
}
