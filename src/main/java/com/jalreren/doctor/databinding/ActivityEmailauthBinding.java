/*
 * Holds the four id-bearing views of activity_emailauth as final fields set once by the protected
 * constructor. The three-argument and one-argument inflate overloads add DataBindingUtil's default
 * component and forward to the deprecated overloads, which call inflateInternal with
 * R.layout.activity_emailauth. bind forwards the same way to ViewDataBinding.bind.
 * ActivityEmailauthBindingImpl below supplies the looked-up views.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.jalreren.core.ui.components.buttons.BilingualMaterialButton;
import com.jalreren.core.ui.components.toolbar.DescriptiveElevatedToolbar;
import com.jalreren.doctor.R;

/**
 * Views of the activity_emailauth layout: the toolbar, the email and password fields and the
 * login button. It declares no variable.
 */
public abstract class ActivityEmailauthBinding extends ViewDataBinding {
  @NonNull
  public final DescriptiveElevatedToolbar descriptiveElevatedToolbar;

  @NonNull
  public final TextInputEditText emailEdt;

  @NonNull
  public final BilingualMaterialButton emailLoginBtn;

  @NonNull
  public final TextInputEditText passwordEdt;

  /**
   * Parameters are in field-name order. The two TextInputEditText arguments share a type, so
   * swapping emailEdt and passwordEdt would compile and bind each field to the other view.
   */
  protected ActivityEmailauthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DescriptiveElevatedToolbar descriptiveElevatedToolbar,
      TextInputEditText emailEdt,
      BilingualMaterialButton emailLoginBtn,
      TextInputEditText passwordEdt) {
    // _localFieldCount is 0 from the subclass, as no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptiveElevatedToolbar = descriptiveElevatedToolbar;
    this.emailEdt = emailEdt;
    this.emailLoginBtn = emailLoginBtn;
    this.passwordEdt = passwordEdt;
  }

  @NonNull
  public static ActivityEmailauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivityEmailauthBinding>inflateInternal(inflater, R.layout.activity_emailauth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmailauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityEmailauthBinding>inflateInternal(inflater, R.layout.activity_emailauth, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_emailauth layout.
   */
  public static ActivityEmailauthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailauthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEmailauthBinding)bind(component, view, R.layout.activity_emailauth);
  }
}
