/*
 * Abstract binding for the schedule row layout that holds the bindable ScheduleDto and offers
 * static inflate and bind factories, all of which resolve to row_schedule_items. The
 * non-deprecated overloads pass the default binding component to the deprecated ones, which do the
 * work. setDto is left to the concrete subclass, which also triggers the view refresh.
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
import com.jalreren.doctor.ds.dto.schedule.ScheduleDto;

public abstract class RowScheduleItemsBinding extends ViewDataBinding {
  @Bindable
  protected ScheduleDto mDto;

  protected RowScheduleItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDto(@Nullable ScheduleDto dto);

  @Nullable
  public ScheduleDto getDto() {
    return mDto;
  }

  @NonNull
  public static RowScheduleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the inflated row is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowScheduleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowScheduleItemsBinding>inflateInternal(inflater, R.layout.row_schedule_items, root, attachToRoot, component);
  }

  @NonNull
  public static RowScheduleItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowScheduleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params are applied to the row's root view.
    return ViewDataBinding.<RowScheduleItemsBinding>inflateInternal(inflater, R.layout.row_schedule_items, null, false, component);
  }

  @NonNull
  public static RowScheduleItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowScheduleItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from row_schedule_items for this cast to hold.
    return (RowScheduleItemsBinding)bind(component, view, R.layout.row_schedule_items);
  }
}
