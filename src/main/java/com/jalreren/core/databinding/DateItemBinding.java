/*
 * Base data binding class for the date item layout, exposing its numText view. Each inflate
 * overload without a component fills in DataBindingUtil's default component and calls the
 * deprecated overload that takes one. Those overloads inflate R.layout.date_item through
 * ViewDataBinding, and bind resolves an existing view through the registered mapper.
 */
package com.jalreren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.core.R;
import com.jalreren.core.ui.components.textview.BilingualTextView;

public abstract class DateItemBinding extends ViewDataBinding {
  protected DateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BilingualTextView numText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numText = numText;
  }

  public final BilingualTextView numText;

  public static DateItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout and produces its binding; when attachToRoot is true,
    // the new view is added to root.
    return ViewDataBinding.<DateItemBinding>inflateInternal(inflater, R.layout.date_item, root, attachToRoot, component);
  }

  public static DateItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateItemBinding inflate(LayoutInflater inflater, Object component) {
    // A null root and false mean the view is created without a parent and is not attached.
    return ViewDataBinding.<DateItemBinding>inflateInternal(inflater, R.layout.date_item, null, false, component);
  }

  public static DateItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateItemBinding bind(View view, Object component) {
    // The cast depends on the mapper returning a DateItemBindingImpl for R.layout.date_item, which
    // it does only when the root's tag is layout/date_item_0.
    return (DateItemBinding)bind(component, view, R.layout.date_item);
  }
}
