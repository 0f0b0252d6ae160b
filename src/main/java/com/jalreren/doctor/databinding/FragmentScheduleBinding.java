/*
 * Exposes the date timeline, toolbar, empty text and slot list of fragment_schedule, plus one
 * bindable adapter variable. A caller gets an instance from an inflate or bind overload, each
 * ending in a base-class helper given R.layout.fragment_schedule. The caller then passes the slot
 * adapter to setSlotadapter, which a concrete subclass implements. getSlotadapter returns the
 * mSlotadapter field directly, so it is null until that setter has stored a value.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalreren.core.ui.components.toolbar.ElevatedToolbar;
import com.jalreren.doctor.R;
import com.vivekkaushik.datepicker.DatePickerTimeline;

/**
 * Views of the fragment_schedule layout: the toolbar, the date timeline, the slot list (bound to
 * the slotadapter variable) and the empty text.
 */
public abstract class FragmentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final DatePickerTimeline datePickerTimeline;

  @NonNull
  public final ElevatedToolbar elevatedToolbar3;

  /**
   * A plain TextView, unlike the BilingualTextView used in other layouts of this package.
   */
  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView slotListRc;

  /**
   * Declared with the raw Adapter type, so an adapter of any view holder type is accepted with no
   * type argument.
   */
  @Bindable
  protected RecyclerView.Adapter mSlotadapter;

  /**
   * The four views are stored as given, in this parameter order.
   */
  protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePickerTimeline datePickerTimeline,
      ElevatedToolbar elevatedToolbar3,
      TextView emptyTv,
      RecyclerView slotListRc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePickerTimeline = datePickerTimeline;
    this.elevatedToolbar3 = elevatedToolbar3;
    this.emptyTv = emptyTv;
    this.slotListRc = slotListRc;
  }

  /**
   * A null adapter is allowed by the annotation. The concrete binding decides what happens on a
   * change.
   */
  public abstract void setSlotadapter(@Nullable RecyclerView.Adapter slotadapter);

  @Nullable
  public RecyclerView.Adapter getSlotadapter() {
    // Returns the stored adapter itself, or null before any setSlotadapter.
    return mSlotadapter;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree stays detached.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are not resolved against any parent.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_schedule layout.
   */
  public static FragmentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_schedule.
    return (FragmentScheduleBinding)bind(component, view, R.layout.fragment_schedule);
  }
}
