/*
 * Declares the view references for the fragment_subappointment layout and the static methods that
 * inflate it or attach a binding to an existing view. inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout id, and bind overloads through
 * ViewDataBinding.bind. The forms without a component use DataBindingUtil's default component. The
 * subclass constructor supplies the four views.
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

public abstract class FragmentSubappointmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appointmentRV;

  @NonNull
  public final View snackbarView;

  @NonNull
  public final SwipeRefreshLayout swiper;

  @NonNull
  public final BilingualTextView tvUpcomingFailedReason;

  /**
   * Stores each view once; the fields are final and marked non-null, so the subclass must pass
   * views it found in the layout.
   */
  protected FragmentSubappointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appointmentRV, View snackbarView, SwipeRefreshLayout swiper,
      BilingualTextView tvUpcomingFailedReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentRV = appointmentRV;
    this.snackbarView = snackbarView;
    this.swiper = swiper;
    this.tvUpcomingFailedReason = tvUpcomingFailedReason;
  }

  @NonNull
  public static FragmentSubappointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubappointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; either way the returned
    // binding wraps it.
    return ViewDataBinding.<FragmentSubappointmentBinding>inflateInternal(inflater, R.layout.fragment_subappointment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubappointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubappointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attachToRoot, so the caller must place the returned root
    // view.
    return ViewDataBinding.<FragmentSubappointmentBinding>inflateInternal(inflater, R.layout.fragment_subappointment, null, false, component);
  }

  public static FragmentSubappointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubappointmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubappointmentBinding)bind(component, view, R.layout.fragment_subappointment);
  }
}
