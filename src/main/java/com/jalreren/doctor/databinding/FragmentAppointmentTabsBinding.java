/*
 * Gives typed access to the fragment_appointment_tabs layout: a ViewPager, a TabLayout and a
 * bilingual title text. The static inflate and bind methods create or look up the concrete
 * subclass through the library. That subclass's constructor hands the three views to this class's
 * protected constructor, which stores them in final fields.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.doctor.R;

public abstract class FragmentAppointmentTabsBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BilingualTextView textView2;

  /**
   * The three views must come from the same inflated tree; nothing here checks that.
   */
  protected FragmentAppointmentTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager pager, TabLayout tabLayout, BilingualTextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.textView2 = textView2;
  }

  @NonNull
  public static FragmentAppointmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_appointment_tabs and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAppointmentTabsBinding>inflateInternal(inflater, R.layout.fragment_appointment_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root gets no layout params from a parent and is not
    // attached.
    return ViewDataBinding.<FragmentAppointmentTabsBinding>inflateInternal(inflater, R.layout.fragment_appointment_tabs, null, false, component);
  }

  @NonNull
  public static FragmentAppointmentTabsBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a root that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentTabsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is to this type because the layout id resolves to it.
    return (FragmentAppointmentTabsBinding)bind(component, view, R.layout.fragment_appointment_tabs);
  }
}
