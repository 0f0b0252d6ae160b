/*
 * Exposes the views of fragment_profile and a bindable MeRm variable that a subclass implements
 * through setDto. A caller inflates or binds through the static overloads, which end in a
 * base-class helper given R.layout.fragment_profile, and then hands a MeRm to setDto. getDto reads
 * the mDto field back, so it stays null until a value is set. The view fields are final and fixed
 * at construction, and only mDto can change afterwards.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.doctor.R;
import com.jalreren.features.auth_login.data.MeRm;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the fragment_profile layout: the doctor's name, phone and balance (bound from the dto
 * variable, a MeRm), the wallet card, the notification switch and the menu rows.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final BilingualTextView aboutJalrerenTv;

  @NonNull
  public final CircleImageView circleImageViewCiv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final BilingualTextView drNameTv;

  @NonNull
  public final BilingualTextView getHelpTv;

  @NonNull
  public final LinearLayout infoPref;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final BilingualTextView logoutTv;

  /**
   * A SwitchMaterial, so its checked state can be read or listened to from code.
   */
  @NonNull
  public final SwitchMaterial notiSwitch;

  @NonNull
  public final BilingualTextView phoneNoTv;

  @NonNull
  public final LinearLayout preferenceView;

  @NonNull
  public final BilingualTextView scheduleTV;

  @NonNull
  public final BilingualTextView textView;

  @NonNull
  public final BilingualTextView userGuideTv;

  @NonNull
  public final BilingualTextView versionTv;

  @NonNull
  public final ImageView walletIv;

  /**
   * Typed MaterialCardView despite the name, so it has card methods, not button ones.
   */
  @NonNull
  public final MaterialCardView walletMaterialButton;

  @NonNull
  public final BilingualTextView walletValueTv;

  @NonNull
  public final BilingualTextView yourWalletTv;

  @Bindable
  protected MeRm mDto;

  /**
   * Nineteen views are passed in this parameter order. Many share the type BilingualTextView, so
   * swapping two of them in a subclass would still compile but fill the wrong fields.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BilingualTextView aboutJalrerenTv,
      CircleImageView circleImageViewCiv,
      ConstraintLayout constraintLayout,
      BilingualTextView drNameTv,
      BilingualTextView getHelpTv,
      LinearLayout infoPref,
      LinearLayout linearLayout,
      BilingualTextView logoutTv,
      SwitchMaterial notiSwitch,
      BilingualTextView phoneNoTv,
      LinearLayout preferenceView,
      BilingualTextView scheduleTV,
      BilingualTextView textView,
      BilingualTextView userGuideTv,
      BilingualTextView versionTv,
      ImageView walletIv,
      MaterialCardView walletMaterialButton,
      BilingualTextView walletValueTv,
      BilingualTextView yourWalletTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutJalrerenTv = aboutJalrerenTv;
    this.circleImageViewCiv = circleImageViewCiv;
    this.constraintLayout = constraintLayout;
    this.drNameTv = drNameTv;
    this.getHelpTv = getHelpTv;
    this.infoPref = infoPref;
    this.linearLayout = linearLayout;
    this.logoutTv = logoutTv;
    this.notiSwitch = notiSwitch;
    this.phoneNoTv = phoneNoTv;
    this.preferenceView = preferenceView;
    this.scheduleTV = scheduleTV;
    this.textView = textView;
    this.userGuideTv = userGuideTv;
    this.versionTv = versionTv;
    this.walletIv = walletIv;
    this.walletMaterialButton = walletMaterialButton;
    this.walletValueTv = walletValueTv;
    this.yourWalletTv = yourWalletTv;
  }

  /**
   * The concrete binding implements this. A null dto is allowed by the annotation.
   */
  public abstract void setDto(@Nullable MeRm dto);

  @Nullable
  public MeRm getDto() {
    // Returns whatever was last stored, with no copy, or null before any setDto.
    return mDto;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only provides layout
    // params.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against one.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_profile layout.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_profile.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
