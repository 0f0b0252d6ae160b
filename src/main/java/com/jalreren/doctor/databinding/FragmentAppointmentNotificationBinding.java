/*
 * Exposes the views of the fragment_appointment_notification layout as typed fields: a
 * swipe-to-refresh container, a RecyclerView, a plain View and a bilingual failure text. It also
 * offers the usual static factories. Inflation goes through the library's inflateInternal and
 * wrapping goes through bind, and both return the concrete subclass; that subclass resolves the
 * four views and passes them here.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.doctor.R;

public abstract class FragmentAppointmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final RecyclerView reminderRV;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View snackBarView;

  @NonNull
  public final BilingualTextView tvUpcomingFailedReason;

  /**
   * The view arguments are stored as given; subclasses supply them from the mapped tree.
   */
  protected FragmentAppointmentNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout refresher, RecyclerView reminderRV, View snackBarView,
      BilingualTextView tvUpcomingFailedReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresher = refresher;
    this.reminderRV = reminderRV;
    this.snackBarView = snackBarView;
    this.tvUpcomingFailedReason = tvUpcomingFailedReason;
  }

  @NonNull
  public static FragmentAppointmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller must add the returned root to root itself.
    return ViewDataBinding.<FragmentAppointmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_appointment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentAppointmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_appointment_notification, null, false, component);
  }

  @NonNull
  public static FragmentAppointmentNotificationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_appointment_notification.
    return (FragmentAppointmentNotificationBinding)bind(component, view, R.layout.fragment_appointment_notification);
  }
}
