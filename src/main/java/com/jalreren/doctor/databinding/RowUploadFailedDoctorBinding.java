/*
 * Binding for row_upload_failed_doctor with no bindable variables and no view fields; it only
 * supplies static factories that inflate the layout or bind an existing view to it. The
 * non-deprecated overloads delegate to the deprecated ones with the default binding component.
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

public abstract class RowUploadFailedDoctorBinding extends ViewDataBinding {
  protected RowUploadFailedDoctorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is passed through unchanged for the base class's field-change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowUploadFailedDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root or root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUploadFailedDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUploadFailedDoctorBinding>inflateInternal(inflater, R.layout.row_upload_failed_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static RowUploadFailedDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUploadFailedDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached row without parent layout params.
    return ViewDataBinding.<RowUploadFailedDoctorBinding>inflateInternal(inflater, R.layout.row_upload_failed_doctor, null, false, component);
  }

  @NonNull
  public static RowUploadFailedDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUploadFailedDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from row_upload_failed_doctor; the cast depends on that layout
    // match.
    return (RowUploadFailedDoctorBinding)bind(component, view, R.layout.row_upload_failed_doctor);
  }
}
