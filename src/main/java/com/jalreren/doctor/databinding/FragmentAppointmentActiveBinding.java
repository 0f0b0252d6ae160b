/*
 * Exposes the views of the fragment_appointment_active layout as typed fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in the library's inflateInternal or bind, which builds the concrete subclass; that subclass
 * resolves the views and passes them into the protected constructor. The layout holds two
 * sections, upcoming and ongoing, and each has a title, a progress bar, a failure-reason text and
 * a list, all under one swipe-to-refresh container. The fields are final and set once at
 * construction, so a binding never switches to other views.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.doctor.R;

public abstract class FragmentAppointmentActiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ongoingRecycler;

  @NonNull
  public final ProgressBar progressOngoing;

  @NonNull
  public final ProgressBar progressUpcoming;

  @NonNull
  public final SwipeRefreshLayout srlActive;

  @NonNull
  public final BilingualTextView tvOngoing;

  @NonNull
  public final TextView tvOngoingFailedReason;

  @NonNull
  public final BilingualTextView tvUpcoming;

  @NonNull
  public final TextView tvUpcomingFailedReason;

  @NonNull
  public final RecyclerView upcomingRecycler;

  /**
   * Called only from subclasses. _localFieldCount tells the base class how many observable fields
   * it tracks, and the view arguments must already be resolved from the inflated tree.
   */
  protected FragmentAppointmentActiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ongoingRecycler, ProgressBar progressOngoing,
      ProgressBar progressUpcoming, SwipeRefreshLayout srlActive, BilingualTextView tvOngoing,
      TextView tvOngoingFailedReason, BilingualTextView tvUpcoming, TextView tvUpcomingFailedReason,
      RecyclerView upcomingRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ongoingRecycler = ongoingRecycler;
    this.progressOngoing = progressOngoing;
    this.progressUpcoming = progressUpcoming;
    this.srlActive = srlActive;
    this.tvOngoing = tvOngoing;
    this.tvOngoingFailedReason = tvOngoingFailedReason;
    this.tvUpcoming = tvUpcoming;
    this.tvUpcomingFailedReason = tvUpcomingFailedReason;
    this.upcomingRecycler = upcomingRecycler;
  }

  @NonNull
  public static FragmentAppointmentActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentAppointmentActiveBinding>inflateInternal(inflater, R.layout.fragment_appointment_active, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointmentActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no
    // parent-derived layout parameters.
    return ViewDataBinding.<FragmentAppointmentActiveBinding>inflateInternal(inflater, R.layout.fragment_appointment_active, null, false, component);
  }

  @NonNull
  public static FragmentAppointmentActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentActiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_appointment_active; the cast
    // holds because that layout id resolves to this binding type.
    return (FragmentAppointmentActiveBinding)bind(component, view, R.layout.fragment_appointment_active);
  }
}
