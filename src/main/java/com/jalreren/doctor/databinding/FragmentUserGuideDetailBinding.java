/*
 * Declares the view references and the bindable data variable for the fragment_user_guide_detail
 * layout, plus the static methods that inflate the layout or bind an existing view. setData is
 * left to a subclass, and getData returns mData as last stored, which is null until then. The
 * inflate and bind overloads go through ViewDataBinding.inflateInternal and ViewDataBinding.bind
 * with this layout id. They fill in DataBindingUtil's default component when none is given.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.core.ui.components.toolbar.ElevatedToolbar;
import com.jalreren.doctor.R;
import com.jalreren.doctor.domain.models.userguide.UserGuideDomainModel;

public abstract class FragmentUserGuideDetailBinding extends ViewDataBinding {
  @NonNull
  public final BilingualTextView bilingualTextView8;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ElevatedToolbar toolbar;

  @Bindable
  protected UserGuideDomainModel mData;

  protected FragmentUserGuideDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BilingualTextView bilingualTextView8, ImageView coverImage,
      ElevatedToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bilingualTextView8 = bilingualTextView8;
    this.coverImage = coverImage;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and pushed to the views.
   */
  public abstract void setData(@Nullable UserGuideDomainModel data);

  @Nullable
  public UserGuideDomainModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentUserGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserGuideDetailBinding>inflateInternal(inflater, R.layout.fragment_user_guide_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attachToRoot, so the caller places the returned root view.
    return ViewDataBinding.<FragmentUserGuideDetailBinding>inflateInternal(inflater, R.layout.fragment_user_guide_detail, null, false, component);
  }

  public static FragmentUserGuideDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserGuideDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUserGuideDetailBinding)bind(component, view, R.layout.fragment_user_guide_detail);
  }
}
