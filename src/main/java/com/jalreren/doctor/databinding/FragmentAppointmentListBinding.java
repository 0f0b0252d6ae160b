/*
 * Gives typed access to the appointment-list layout: a progress bar, a failure text and a
 * RecyclerView inside a swipe-to-refresh container, plus one bindable variable holding the list
 * adapter. Callers set the adapter through the abstract setAdapter, which the concrete subclass
 * implements to store it and schedule a rebind that pushes it into the RecyclerView. The static
 * factories inflate fragment_appointment_list or wrap an existing view, and return that subclass.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalreren.doctor.R;

public abstract class FragmentAppointmentListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srlAppointments;

  @NonNull
  public final TextView tvFailedReason;

  /**
   * Read by getAdapter and by the binding pass, and written through setAdapter so that a rebind is
   * scheduled. It may be null.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  protected FragmentAppointmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressLoading, RecyclerView recyclerView,
      SwipeRefreshLayout srlAppointments, TextView tvFailedReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLoading = progressLoading;
    this.recyclerView = recyclerView;
    this.srlAppointments = srlAppointments;
    this.tvFailedReason = tvFailedReason;
  }

  /**
   * Implementations store the adapter in mAdapter and request a rebind; null is accepted.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    // Returns the last adapter given to setAdapter, or null if none has been set.
    return mAdapter;
  }

  @NonNull
  public static FragmentAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_appointment_list and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAppointmentListBinding>inflateInternal(inflater, R.layout.fragment_appointment_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and not attached, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<FragmentAppointmentListBinding>inflateInternal(inflater, R.layout.fragment_appointment_list, null, false, component);
  }

  @NonNull
  public static FragmentAppointmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id maps to this binding type; the view must be that
    // layout's root.
    return (FragmentAppointmentListBinding)bind(component, view, R.layout.fragment_appointment_list);
  }
}
