/*
 * Holds typed references to the six named views of the guide-list layout and offers static
 * factories that inflate or bind that layout. Each factory without a component argument forwards
 * to the deprecated overload, using DataBindingUtil's default component. Those overloads call into
 * ViewDataBinding, which builds the concrete subclass and hands the found views to the protected
 * constructor. The layout declares no variables, so the class carries no bindable state.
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
import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.core.ui.components.toolbar.ElevatedToolbar;
import com.jalreren.doctor.R;

public abstract class FragmentUserGuideListBinding extends ViewDataBinding {
  @NonNull
  public final BilingualTextView bilingualTextView5;

  @NonNull
  public final ElevatedToolbar elevatedToolbar4;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final RecyclerView guideRV;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The subclass passes each view already cast from its mapped array. The fields are final, so
   * they refer to the same views for the life of the binding.
   */
  protected FragmentUserGuideListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BilingualTextView bilingualTextView5, ElevatedToolbar elevatedToolbar4, ViewFlipper flipper,
      RecyclerView guideRV, SwipeRefreshLayout refresher, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bilingualTextView5 = bilingualTextView5;
    this.elevatedToolbar4 = elevatedToolbar4;
    this.flipper = flipper;
    this.guideRV = guideRV;
    this.refresher = refresher;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static FragmentUserGuideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Under LayoutInflater's rules, root supplies the layout parameters and attachToRoot decides
    // whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if you don't need a custom
   * component.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentUserGuideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_user_guide_list and returns that layout's
    // binding; the generic argument fixes the return type.
    return ViewDataBinding.<FragmentUserGuideListBinding>inflateInternal(inflater, R.layout.fragment_user_guide_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserGuideListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if you don't need a custom component.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentUserGuideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with false means the returned tree has no parent and no parent-supplied
    // layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentUserGuideListBinding>inflateInternal(inflater, R.layout.fragment_user_guide_list, null, false, component);
  }

  public static FragmentUserGuideListBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link
   * #bind(View)} if you don't need a custom component.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentUserGuideListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind chooses the binding class from the layout id, so passing
    // R.layout.fragment_user_guide_list is what makes this cast hold.
    return (FragmentUserGuideListBinding)bind(component, view, R.layout.fragment_user_guide_list);
  }
}
