/*
 * Typed handle on the fragment_home views: a SwipeRefreshLayout, a ViewFlipper with a shimmer
 * placeholder, an image slider, three MaterialCardViews, a failure-reason text, a RecyclerView and
 * a plain View used as a snackbar anchor. All ten are final fields set once by a subclass
 * constructor. Callers obtain an instance through the inflate overloads, which pass
 * R.layout.fragment_home to ViewDataBinding.inflateInternal, or through the bind overloads, which
 * pass the same id to the base bind. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
import com.google.android.material.card.MaterialCardView;
import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.doctor.R;
import com.smarteist.autoimageslider.SliderView;

/**
 * Views of the fragment_home layout. viewFlipper shows the shimmer (child 0) or the content
 * (child 1): the carousel slider, the EMR and user-guide shortcuts, the no-data card and the
 * pending requests list.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardFailedInfo;

  @NonNull
  public final MaterialCardView emrGroup;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SliderView slider;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View snackBarView;

  @NonNull
  public final BilingualTextView tvFailedReason;

  @NonNull
  public final RecyclerView upcomingRv;

  @NonNull
  public final MaterialCardView userGuideGroup;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * The ten views arrive sorted by field name, from cardFailedInfo to viewFlipper, which differs
   * from their slot order in the layout mapping; a subclass must pass them in exactly this order
   * because several share a type and would not be caught by the compiler if swapped.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardFailedInfo,
      MaterialCardView emrGroup,
      SwipeRefreshLayout refresher,
      ShimmerFrameLayout shimmer,
      SliderView slider,
      View snackBarView,
      BilingualTextView tvFailedReason,
      RecyclerView upcomingRv,
      MaterialCardView userGuideGroup,
      ViewFlipper viewFlipper) {
    // The base class receives only the root and the observed-field count; the views are stored
    // below.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFailedInfo = cardFailedInfo;
    this.emrGroup = emrGroup;
    this.refresher = refresher;
    this.shimmer = shimmer;
    this.slider = slider;
    this.snackBarView = snackBarView;
    this.tvFailedReason = tvFailedReason;
    this.upcomingRv = upcomingRv;
    this.userGuideGroup = userGuideGroup;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form takes the component as a plain Object and hands it to the library
    // unchanged.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are not applied until the
    // caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_home layout.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding in the library; the cast narrows its ViewDataBinding
    // result to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
