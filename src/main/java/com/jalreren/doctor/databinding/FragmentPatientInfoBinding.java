/*
 * Exposes the toolbar, view switcher, patient info list, shimmer and snackbar anchor of
 * fragment_patient_info, plus static factories for that layout. Every inflate and bind overload
 * ends in a base-class helper given R.layout.fragment_patient_info, which builds the concrete
 * binding. The overloads without a component argument use DataBindingUtil's default component. The
 * fields are final and set once in the constructor, so they always point at the views of the tree
 * this binding was made from.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalreren.core.ui.components.toolbar.ElevatedToolbar;
import com.jalreren.doctor.R;

/**
 * Views of the fragment_patient_info layout. flipper shows the shimmer (child 0) or the patient
 * info list (child 1). It declares no variable.
 */
public abstract class FragmentPatientInfoBinding extends ViewDataBinding {
  @NonNull
  public final ElevatedToolbar elevatedToolbar5;

  @NonNull
  public final ViewSwitcher flipper;

  @NonNull
  public final RecyclerView patientInfoRV;

  /**
   * The shimmer placeholder that flipper shows as child 0 while the list is not ready.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View snackBarView;

  /**
   * Each view is stored exactly as given. A subclass must pass them in this parameter order, since
   * the types alone do not catch a swap between two plain Views.
   */
  protected FragmentPatientInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElevatedToolbar elevatedToolbar5,
      ViewSwitcher flipper,
      RecyclerView patientInfoRV,
      ShimmerFrameLayout shimmer,
      View snackBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elevatedToolbar5 = elevatedToolbar5;
    this.flipper = flipper;
    this.patientInfoRV = patientInfoRV;
    this.shimmer = shimmer;
    this.snackBarView = snackBarView;
  }

  @NonNull
  public static FragmentPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned tree is not added
    // to it.
    return ViewDataBinding.<FragmentPatientInfoBinding>inflateInternal(inflater, R.layout.fragment_patient_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are not resolved against any parent.
    return ViewDataBinding.<FragmentPatientInfoBinding>inflateInternal(inflater, R.layout.fragment_patient_info, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_patient_info layout.
   */
  public static FragmentPatientInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPatientInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_patient_info.
    return (FragmentPatientInfoBinding)bind(component, view, R.layout.fragment_patient_info);
  }
}
