/*
 * Declares the view references for the fragment_respective_emr layout and the static methods that
 * create a binding for it or attach one. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument fill in DataBindingUtil's
 * default component. The five view fields are final and set once in the constructor, which
 * FragmentRespectiveEmrBindingImpl calls with views it has already looked up.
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

public abstract class FragmentRespectiveEmrBinding extends ViewDataBinding {
  @NonNull
  public final ElevatedToolbar elevatedToolbar8;

  @NonNull
  public final RecyclerView emrRV;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
   */
  protected FragmentRespectiveEmrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElevatedToolbar elevatedToolbar8, RecyclerView emrRV, ViewFlipper flipper,
      SwipeRefreshLayout refresher, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elevatedToolbar8 = elevatedToolbar8;
    this.emrRV = emrRV;
    this.flipper = flipper;
    this.refresher = refresher;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static FragmentRespectiveEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRespectiveEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRespectiveEmrBinding>inflateInternal(inflater, R.layout.fragment_respective_emr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRespectiveEmrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRespectiveEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentRespectiveEmrBinding>inflateInternal(inflater, R.layout.fragment_respective_emr, null, false, component);
  }

  public static FragmentRespectiveEmrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRespectiveEmrBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this type.
    return (FragmentRespectiveEmrBinding)bind(component, view, R.layout.fragment_respective_emr);
  }
}
