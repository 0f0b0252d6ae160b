/*
 * Declares the tip variable of an EMR tips row and the static entry points that build its binding.
 * The inflate overloads end in inflateInternal with viewholder_emr_tips, and bind ends in the base
 * bind with the same layout id. The versions without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setTip, which stores
 * mTip and schedules a rebind, and getTip returns the stored value.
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

/**
 * Binding for viewholder_emr_tips: a banner that shows the tip variable. It has no view with an
 * id.
 */
public abstract class ViewholderEmrTipsBinding extends ViewDataBinding {
  @Bindable
  protected String mTip;

  protected ViewholderEmrTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTip(@Nullable String tip);

  @Nullable
  public String getTip() {
    return mTip;
  }

  @NonNull
  public static ViewholderEmrTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderEmrTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderEmrTipsBinding>inflateInternal(inflater, R.layout.viewholder_emr_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderEmrTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderEmrTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means the root gets no container layout params and is left
    // unattached for the caller to add.
    return ViewDataBinding.<ViewholderEmrTipsBinding>inflateInternal(inflater, R.layout.viewholder_emr_tips, null, false, component);
  }

  /**
   * The view must be the root of an inflated viewholder_emr_tips layout.
   */
  public static ViewholderEmrTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderEmrTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderEmrTipsBinding)bind(component, view, R.layout.viewholder_emr_tips);
  }
}
