/*
 * Gives typed access to the ten id-bearing views of activity_about: four MaterialCardViews, four
 * ImageViews and two BilingualTextViews, all final and set once in the constructor. Instances come
 * from the inflate overloads or from bind for an already-inflated root. The inflate overloads
 * default the component and call inflateInternal with R.layout.activity_about.
 * ActivityAboutBindingImpl below maps the views and calls the protected constructor.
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

/**
 * Views of the activity_about layout (the same screen as mocks): the back button and the three
 * link cards. It declares no variable.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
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
   * Arguments come in field-name order, not in the layout's slot order, and several share a type.
   * A swapped argument therefore compiles and binds the wrong view: in the subclass, backBtn is
   * slot 5 and btnBack is slot 2.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn,
      BilingualTextView bilingualTextView4,
      ImageView btnBack,
      ImageView imageView,
      ImageView imageView3,
      MaterialCardView privacyPolicy,
      MaterialCardView termOfUse,
      BilingualTextView toolbarText,
      MaterialCardView topLayout,
      MaterialCardView websiteJalreRen) {
    // _localFieldCount is 0 here, since the subclass tracks no observable fields.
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
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no layout parameters until it is added somewhere.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_about layout.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
