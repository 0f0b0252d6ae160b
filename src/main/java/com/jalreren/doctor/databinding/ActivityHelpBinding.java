/*
 * Holds typed references to four views of the activity_help layout and offers static factories
 * that either inflate that layout or attach to a view that is already inflated. Each factory
 * without a component argument fills in DataBindingUtil's default component and passes the call to
 * its deprecated twin. That twin hands the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The concrete subclass supplies the views in its constructor, so the fields
 * are set once and never change.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalreren.core.ui.components.toolbar.ElevatedToolbar;
import com.jalreren.doctor.R;

/**
 * Views of the activity_help layout: the toolbar and the call, Messenger and Viber cards. It
 * declares no variable.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView callCardView;

  @NonNull
  public final ElevatedToolbar elevatedToolbar;

  @NonNull
  public final MaterialCardView facebookCardView;

  @NonNull
  public final MaterialCardView viberCardView;

  /**
   * Takes the views that the subclass has already looked up. The fields are final, so a binding
   * stays tied to the one view tree it was built from.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView callCardView,
      ElevatedToolbar elevatedToolbar,
      MaterialCardView facebookCardView,
      MaterialCardView viberCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callCardView = callCardView;
    this.elevatedToolbar = elevatedToolbar;
    this.facebookCardView = facebookCardView;
    this.viberCardView = viberCardView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and without parent layout parameters.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_help layout.
   */
  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}
