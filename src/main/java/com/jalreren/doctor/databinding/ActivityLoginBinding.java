/*
 * Exposes the five named views of activity_login (two bilingual buttons, a logo image, an info
 * text and a bilingual welcome text) and the factories that create or attach the binding. Both
 * inflation and binding go through overloads that take a component. When the caller gives none,
 * DataBindingUtil's default is used, and R.layout.activity_login is always named as the layout.
 * The views are fixed at construction.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.core.ui.components.buttons.BilingualMaterialButton;
import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.doctor.R;

/**
 * Views of the activity_login layout. The two login buttons call onClickPhone and onClickEmail
 * through android:onClick; txtLoginInfo carries the customer-support link.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final BilingualMaterialButton btnEmailLogin;

  @NonNull
  public final BilingualMaterialButton btnPhoneLogin;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtLoginInfo;

  @NonNull
  public final BilingualTextView txtWelcome;

  /**
   * Parameters arrive in alphabetical order of field name, and the subclass must match that order
   * when it casts its binding slots. Swapping the two buttons would still compile, since both have
   * the same type, but would bind the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BilingualMaterialButton btnEmailLogin,
      BilingualMaterialButton btnPhoneLogin,
      ImageView imgLogo,
      TextView txtLoginInfo,
      BilingualTextView txtWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmailLogin = btnEmailLogin;
    this.btnPhoneLogin = btnPhoneLogin;
    this.imgLogo = imgLogo;
    this.txtLoginInfo = txtLoginInfo;
    this.txtWelcome = txtWelcome;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the tree is returned without parent layout
    // parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_login layout.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Uses whatever component DataBindingUtil currently holds as its default, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
