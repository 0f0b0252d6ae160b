/*
 * Typed handle on the fragment_missed_calls_notification views: the missed-call RecyclerView, the
 * SwipeRefreshLayout around it, a BilingualTextView for a failure reason and a plain View used as
 * a snackbar anchor. A subclass constructor sets each final field once. The inflate overloads
 * resolve to ViewDataBinding.inflateInternal with R.layout.fragment_missed_calls_notification, and
 * the bind overloads resolve to the base bind with that id. DataBindingUtil.getDefaultComponent()
 * fills in any missing component argument.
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

/**
 * Views of the fragment_missed_calls_notification layout: a pull-to-refresh list of missed calls,
 * its empty text and the snackbar anchor. It declares no variable.
 */
public abstract class FragmentMissedCallsNotificationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView missedCallRV;

  @NonNull
  public final SwipeRefreshLayout refresher;

  /**
   * Plain View type, so only View methods are available without a cast.
   */
  @NonNull
  public final View snackBarView;

  @NonNull
  public final BilingualTextView tvFailedReason;

  /**
   * Parameters are in field-name order: missedCallRV, refresher, snackBarView, then
   * tvFailedReason. A subclass must match that order, since the fields are set from position
   * alone.
   */
  protected FragmentMissedCallsNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView missedCallRV,
      SwipeRefreshLayout refresher,
      View snackBarView,
      BilingualTextView tvFailedReason) {
    // Only the root and the observed-field count go to the base class; the four views are kept
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.missedCallRV = missedCallRV;
    this.refresher = refresher;
    this.snackBarView = snackBarView;
    this.tvFailedReason = tvFailedReason;
  }

  @NonNull
  public static FragmentMissedCallsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissedCallsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form passes the component as an untyped Object to the library.
    return ViewDataBinding.<FragmentMissedCallsNotificationBinding>inflateInternal(inflater, R.layout.fragment_missed_calls_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMissedCallsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until the caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissedCallsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false flag return the root unattached.
    return ViewDataBinding.<FragmentMissedCallsNotificationBinding>inflateInternal(inflater, R.layout.fragment_missed_calls_notification, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_missed_calls_notification layout.
   */
  public static FragmentMissedCallsNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMissedCallsNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding in the library; the cast narrows its ViewDataBinding
    // result to this type.
    return (FragmentMissedCallsNotificationBinding)bind(component, view, R.layout.fragment_missed_calls_notification);
  }
}
