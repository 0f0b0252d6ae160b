/*
 * Declares the data-binding view holder for activity_base_toolbar, exposing the toolbar, the
 * online/offline label and the content frame as final fields. The inflate and bind overloads
 * without a component argument fetch DataBindingUtil's default component. They then forward to the
 * deprecated overloads, which pass the layout id to ViewDataBinding's inflateInternal or bind.
 * Subclasses supply the views through the protected constructor.
 */
package com.jalreren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalreren.R;

@SuppressWarnings("deprecation")
public abstract class ActivityBaseToolbarBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvOnlineOffline;

  /**
   * The views arrive already resolved from the inflated hierarchy, and this constructor only
   * stores them, so a subclass must pass them in this exact order.
   */
  protected ActivityBaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentView, MaterialToolbar toolbar, TextView tvOnlineOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.toolbar = toolbar;
    this.tvOnlineOffline = tvOnlineOffline;
  }

  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseToolbarBinding>inflateInternal(inflater, R.layout.activity_base_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload never attaches: the parent is null and attachToRoot is false, so the caller
    // must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityBaseToolbarBinding>inflateInternal(inflater, R.layout.activity_base_toolbar, null, false, component);
  }

  @NonNull
  public static ActivityBaseToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  public static ActivityBaseToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that a binding for activity_base_toolbar is built, and the result
    // is cast to this type.
    return (ActivityBaseToolbarBinding)bind(component, view, R.layout.activity_base_toolbar);
  }
}
