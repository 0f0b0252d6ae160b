/*
 * Base data binding class for the date picker layout, exposing three RecyclerViews for the day,
 * month and year columns. The inflate overloads without a component pass DataBindingUtil's default
 * component to their deprecated counterparts. Those counterparts inflate
 * R.layout.date_picker_layout through ViewDataBinding. bind goes through the registered mapper,
 * which builds DatePickerLayoutBindingImpl for this layout.
 */
package com.jalreren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalreren.core.R;

public abstract class DatePickerLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields that the subclass tracks; here it is
   * passed straight to ViewDataBinding.
   */
  protected DatePickerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dateRV, RecyclerView monthRV, RecyclerView yearRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateRV = dateRV;
    this.monthRV = monthRV;
    this.yearRV = yearRV;
  }

  public final RecyclerView dateRV;

  public final RecyclerView monthRV;

  public final RecyclerView yearRV;

  public static DatePickerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatePickerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is false but root is given, the inflated view is created without being
    // attached to root.
    return ViewDataBinding.<DatePickerLayoutBinding>inflateInternal(inflater, R.layout.date_picker_layout, root, attachToRoot, component);
  }

  public static DatePickerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatePickerLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // This inflates without any parent, so the caller must attach the returned root view.
    return ViewDataBinding.<DatePickerLayoutBinding>inflateInternal(inflater, R.layout.date_picker_layout, null, false, component);
  }

  public static DatePickerLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatePickerLayoutBinding bind(View view, Object component) {
    // The cast succeeds only if the mapper recognizes the view; a root tag other than
    // layout/date_picker_layout_0 makes the mapper throw IllegalArgumentException first.
    return (DatePickerLayoutBinding)bind(component, view, R.layout.date_picker_layout);
  }
}
