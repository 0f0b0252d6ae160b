/*
 * Typed handle on the fragment_emr_detail views: an ElevatedToolbar and a RecyclerView of columns,
 * each stored once in a final field by a subclass constructor. The inflate overloads pass
 * R.layout.fragment_emr_detail to ViewDataBinding.inflateInternal, and the bind overloads pass it
 * to the base bind. DataBindingUtil.getDefaultComponent() stands in wherever no component argument
 * is given.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalreren.core.ui.components.toolbar.ElevatedToolbar;
import com.jalreren.doctor.R;

/**
 * Views of the fragment_emr_detail layout: the toolbar and the list of EMR sections.
 */
public abstract class FragmentEmrDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView columnRV;

  @NonNull
  public final ElevatedToolbar elevatedToolbar6;

  /**
   * Views arrive in field-name order, columnRV before elevatedToolbar6; the base class gets only
   * the root and the field count.
   */
  protected FragmentEmrDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView columnRV,
      ElevatedToolbar elevatedToolbar6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.columnRV = columnRV;
    this.elevatedToolbar6 = elevatedToolbar6;
  }

  @NonNull
  public static FragmentEmrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmrDetailBinding>inflateInternal(inflater, R.layout.fragment_emr_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout_ attributes go unused until the view is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return the root unattached.
    return ViewDataBinding.<FragmentEmrDetailBinding>inflateInternal(inflater, R.layout.fragment_emr_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_emr_detail layout.
   */
  public static FragmentEmrDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmrDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's result; the layout id passed with it selects which binding is
    // built.
    return (FragmentEmrDetailBinding)bind(component, view, R.layout.fragment_emr_detail);
  }
}
