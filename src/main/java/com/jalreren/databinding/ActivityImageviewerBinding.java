/*
 * Declares the data-binding view holder for activity_imageviewer, which pairs a ViewPager with a
 * PageIndicatorView and a back button. Callers reach the fields after inflating or binding through
 * the static overloads. Those without a component use DataBindingUtil's default one and forward to
 * the deprecated forms, which pass R.layout.activity_imageviewer to ViewDataBinding.
 */
package com.jalreren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalreren.R;
import com.rd.PageIndicatorView;

@SuppressWarnings("deprecation")
public abstract class ActivityImageviewerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final PageIndicatorView indicatorView;

  @NonNull
  public final ViewPager pager;

  protected ActivityImageviewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, PageIndicatorView indicatorView, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.indicatorView = indicatorView;
    this.pager = pager;
  }

  @NonNull
  public static ActivityImageviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot set to true, the inflated hierarchy is added to root
    // during inflation. With false, root only informs the layout parameters.
    return ViewDataBinding.<ActivityImageviewerBinding>inflateInternal(inflater, R.layout.activity_imageviewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's own layout parameters come from the layout alone, and the
    // caller decides where to add it.
    return ViewDataBinding.<ActivityImageviewerBinding>inflateInternal(inflater, R.layout.activity_imageviewer, null, false, component);
  }

  @NonNull
  public static ActivityImageviewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  public static ActivityImageviewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_imageviewer hierarchy. bind is
    // given that layout id so that the matching binding is created.
    return (ActivityImageviewerBinding)bind(component, view, R.layout.activity_imageviewer);
  }
}
