/*
 * Typed handle on the bottomsheet_appointment_menu views, exposing the two BilingualTextView rows
 * as final fields that a subclass fills in its constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in the base
 * class's bind with the same id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Callers can read the fields once one of these factories
 * returns.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.doctor.R;

/**
 * Views of the bottomsheet_appointment_menu layout: the "complete appointment" and "chat with
 * patient" rows of an appointment's menu. It declares no variable.
 */
public abstract class BottomsheetAppointmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final BilingualTextView menuChat;

  @NonNull
  public final BilingualTextView menuComplete;

  /**
   * The base class receives only the root and the count of observed fields; the two views are
   * looked up by the subclass and just stored here.
   */
  protected BottomsheetAppointmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BilingualTextView menuChat,
      BilingualTextView menuComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuChat = menuChat;
    this.menuComplete = menuComplete;
  }

  @NonNull
  public static BottomsheetAppointmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetAppointmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetAppointmentMenuBinding>inflateInternal(inflater, R.layout.bottomsheet_appointment_menu, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetAppointmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the layout's root are not turned into
    // layout parameters; the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetAppointmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached.
    return ViewDataBinding.<BottomsheetAppointmentMenuBinding>inflateInternal(inflater, R.layout.bottomsheet_appointment_menu, null, false, component);
  }

  /**
   * The view must be the root of an inflated bottomsheet_appointment_menu layout.
   */
  public static BottomsheetAppointmentMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetAppointmentMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for this layout; the cast only narrows the
    // return type from ViewDataBinding.
    return (BottomsheetAppointmentMenuBinding)bind(component, view, R.layout.bottomsheet_appointment_menu);
  }
}
