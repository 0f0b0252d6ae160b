/*
 * Declares typed handles for the five identified views of the EMR list layout
 * (R.layout.fragment_all_emr), with no binding variables. Static factories inflate or bind that
 * layout through ViewDataBinding, and FragmentAllEmrBindingImpl supplies the views to the
 * constructor. The non-deprecated overloads add DataBindingUtil's default component and delegate
 * to the deprecated ones.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalreren.core.ui.components.toolbar.ElevatedToolbar;
import com.jalreren.doctor.R;

public abstract class FragmentAllEmrBinding extends ViewDataBinding {
  @NonNull
  public final ElevatedToolbar elevatedToolbar7;

  @NonNull
  public final RecyclerView emrRV;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * The binding sets no listener on it, so refresh handling is left to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Parameters arrive in this fixed order; FragmentAllEmrBindingImpl fills them from array slots
   * 3, 6, 5, 4 and 1.
   */
  protected FragmentAllEmrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElevatedToolbar elevatedToolbar7, RecyclerView emrRV, ViewFlipper flipper,
      SwipeRefreshLayout refresher, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elevatedToolbar7 = elevatedToolbar7;
    this.emrRV = emrRV;
    this.flipper = flipper;
    this.refresher = refresher;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static FragmentAllEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters registered through DataBindingUtil apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater's rule of adding the inflated view to root when true.
    return ViewDataBinding.<FragmentAllEmrBinding>inflateInternal(inflater, R.layout.fragment_all_emr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllEmrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllEmrBinding>inflateInternal(inflater, R.layout.fragment_all_emr, null, false, component);
  }

  public static FragmentAllEmrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllEmrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the parent returns the binding for fragment_all_emr, since this layout id
    // is fixed.
    return (FragmentAllEmrBinding)bind(component, view, R.layout.fragment_all_emr);
  }
}
