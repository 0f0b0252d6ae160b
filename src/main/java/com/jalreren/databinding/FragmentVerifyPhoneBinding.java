/*
 * Every static inflate or bind overload reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_verify_phone. The data binding mapper returns a
 * FragmentVerifyPhoneBindingImpl, which sets the five public view fields through the constructor.
 * The overloads without a component parameter pass DataBindingUtil.getDefaultComponent().
 */
package com.jalreren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.jalreren.R;

/**
 * Views of fragment_verify_phone: the code field, its timer, the resend link and Confirm.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentVerifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView optNotGetTv;

  @NonNull
  public final TextView phoneNoTv;

  @NonNull
  public final PinView pinView;

  /**
   * Views arrive in name order (chronometer first, pinView last), and
   * FragmentVerifyPhoneBindingImpl passes slots 4, 5, 3, 1, 2 to match. optNotGetTv and phoneNoTv
   * are both TextViews, so swapping them would still compile and would bind the wrong view.
   */
  protected FragmentVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chronometer chronometer, Button confirmBtn, TextView optNotGetTv, TextView phoneNoTv,
      PinView pinView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chronometer = chronometer;
    this.confirmBtn = confirmBtn;
    this.optNotGetTv = optNotGetTv;
    this.phoneNoTv = phoneNoTv;
    this.pinView = pinView;
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root lets the inflated view take its layout params; attachToRoot decides whether
    // the view is also added to root.
    return ViewDataBinding.<FragmentVerifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_verify_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is neither attached nor given a parent's layout params.
    return ViewDataBinding.<FragmentVerifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_verify_phone, null, false, component);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against fragment_verify_phone.
    return (FragmentVerifyPhoneBinding)bind(component, view, R.layout.fragment_verify_phone);
  }
}
