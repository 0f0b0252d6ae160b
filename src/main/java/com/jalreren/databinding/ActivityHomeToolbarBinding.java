/*
 * Declares the data-binding view holder for activity_home_toolbar: the toolbar, its title, a
 * search label, the online/offline label and the content frame. The component-free inflate and
 * bind overloads add DataBindingUtil's default component and forward to the deprecated overloads,
 * which hand the layout id to ViewDataBinding. No view is looked up in this class; a subclass
 * passes every view into the protected constructor.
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
public abstract class ActivityHomeToolbarBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView searchHome;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvOnlineOffline;

  /**
   * Views are stored in the order given, with searchHome between contentView and toolbar. A
   * subclass must pass them in exactly this sequence, or the wrong view lands in each field.
   */
  protected ActivityHomeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentView, TextView searchHome, MaterialToolbar toolbar, TextView toolbarTitle,
      TextView tvOnlineOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.searchHome = searchHome;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvOnlineOffline = tvOnlineOffline;
  }

  @NonNull
  public static ActivityHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the root supplies layout parameters, and attachToRoot decides whether
    // the new hierarchy is added to it during inflation.
    return ViewDataBinding.<ActivityHomeToolbarBinding>inflateInternal(inflater, R.layout.activity_home_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the returned root is free-standing, and the
    // caller must place it in the view hierarchy.
    return ViewDataBinding.<ActivityHomeToolbarBinding>inflateInternal(inflater, R.layout.activity_home_toolbar, null, false, component);
  }

  @NonNull
  public static ActivityHomeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  public static ActivityHomeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeToolbarBinding)bind(component, view, R.layout.activity_home_toolbar);
  }
}
