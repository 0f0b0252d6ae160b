/*
 * Exposes the image and remove button of row_upload_success_doctor and a bindable String path. A
 * subclass implements setPath, and getPath reads the mPath field back. The static overloads
 * inflate or bind the layout through a base-class helper given R.layout.row_upload_success_doctor.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

/**
 * Binding for row_upload_success_doctor: an uploaded image (the path variable, a url) with a
 * remove button.
 */
public abstract class RowUploadSuccessDoctorBinding extends ViewDataBinding {
  /**
   * Typed ImageView despite the name, so only ImageView methods apply.
   */
  @NonNull
  public final ImageView floatingActionButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Null until setPath stores a value. Protected so the subclass setter can write it.
   */
  @Bindable
  protected String mPath;

  /**
   * Both views are ImageViews, so only parameter order decides which field each fills. A subclass
   * that swaps them would still compile.
   */
  protected RowUploadSuccessDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView floatingActionButton,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingActionButton = floatingActionButton;
    this.imageView = imageView;
  }

  /**
   * A null path is allowed by the annotation. The concrete binding decides how the image reacts.
   */
  public abstract void setPath(@Nullable String path);

  @Nullable
  public String getPath() {
    // Returns the stored string as is, or null before any setPath.
    return mPath;
  }

  @NonNull
  public static RowUploadSuccessDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUploadSuccessDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree stays detached.
    return ViewDataBinding.<RowUploadSuccessDoctorBinding>inflateInternal(inflater, R.layout.row_upload_success_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static RowUploadSuccessDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUploadSuccessDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are not resolved against any parent.
    return ViewDataBinding.<RowUploadSuccessDoctorBinding>inflateInternal(inflater, R.layout.row_upload_success_doctor, null, false, component);
  }

  /**
   * The view must be the root of an inflated row_upload_success_doctor layout.
   */
  public static RowUploadSuccessDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUploadSuccessDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_upload_success_doctor.
    return (RowUploadSuccessDoctorBinding)bind(component, view, R.layout.row_upload_success_doctor);
  }
}
