/*
 * Every static inflate or bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_phone. The data binding mapper returns a FragmentPhoneBindingImpl, which fills
 * the three view fields through the constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalreren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.jalreren.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

/**
 * Views of fragment_phone: the country code, the number field and the Next button.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker countryCodeView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextInputEditText phoneNoEdt;

  /**
   * Parameters come in name order; FragmentPhoneBindingImpl passes slots 1, 3 and 2, so each
   * matches its view's type.
   */
  protected FragmentPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker countryCodeView, Button nextBtn, TextInputEditText phoneNoEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeView = countryCodeView;
    this.nextBtn = nextBtn;
    this.phoneNoEdt = phoneNoEdt;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; the binding is returned
    // either way.
    return ViewDataBinding.<FragmentPhoneBinding>inflateInternal(inflater, R.layout.fragment_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the view unattached.
    return ViewDataBinding.<FragmentPhoneBinding>inflateInternal(inflater, R.layout.fragment_phone, null, false, component);
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View view) {
    // Delegates with the default component, as the other overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against fragment_phone.
    return (FragmentPhoneBinding)bind(component, view, R.layout.fragment_phone);
  }
}
