/*
 * Holds final references to ten views of the mocks layout: four images, two text views and four
 * cards. It also offers the inflate and bind entry points for that layout. It declares no data
 * variable, so a binding of this type only exposes views. The overloads without a component
 * delegate to those given DataBindingUtil's default component, which call ViewDataBinding with
 * R.layout.mocks.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.doctor.R;

public abstract class MocksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final BilingualTextView bilingualTextView4;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MaterialCardView privacyPolicy;

  @NonNull
  public final MaterialCardView termOfUse;

  @NonNull
  public final BilingualTextView toolbarText;

  @NonNull
  public final MaterialCardView topLayout;

  @NonNull
  public final MaterialCardView websiteJalreRen;

  /**
   * Arguments are assigned by position. Several parameters share the ImageView or MaterialCardView
   * type, so a swapped order compiles but puts views in the wrong fields.
   */
  protected MocksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, BilingualTextView bilingualTextView4, ImageView btnBack,
      ImageView imageView, ImageView imageView3, MaterialCardView privacyPolicy,
      MaterialCardView termOfUse, BilingualTextView toolbarText, MaterialCardView topLayout,
      MaterialCardView websiteJalreRen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bilingualTextView4 = bilingualTextView4;
    this.btnBack = btnBack;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.privacyPolicy = privacyPolicy;
    this.termOfUse = termOfUse;
    this.toolbarText = toolbarText;
    this.topLayout = topLayout;
    this.websiteJalreRen = websiteJalreRen;
  }

  @NonNull
  public static MocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MocksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree that the caller attaches itself.
    return ViewDataBinding.<MocksBinding>inflateInternal(inflater, R.layout.mocks, null, false, component);
  }

  @NonNull
  public static MocksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent lets the parent's layout params apply to the inflated root, unlike the
    // one-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MocksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MocksBinding>inflateInternal(inflater, R.layout.mocks, root, attachToRoot, component);
  }

  @NonNull
  public static MocksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MocksBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here, R.layout.mocks, decides what the base bind produces for this
    // view.
    return (MocksBinding)bind(component, view, R.layout.mocks);
  }
}
