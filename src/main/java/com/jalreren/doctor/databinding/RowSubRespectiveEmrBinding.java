/*
 * Abstract binding for row_sub_respective_emr that exposes its bilingual text view and image view
 * as public final fields and holds the bindable SubRespectiveEMR. The default-component overloads
 * of the static inflate and bind factories route into deprecated overloads that inflate or bind
 * that layout. The concrete subclass supplies setSub and the view refresh.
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
import com.jalreren.doctor.R;
import com.jalreren.doctor.domain.models.emr.respective.SubRespectiveEMR;

public abstract class RowSubRespectiveEmrBinding extends ViewDataBinding {
  @NonNull
  public final BilingualTextView bilingualTextView14;

  @NonNull
  public final ImageView imageView5;

  @Bindable
  protected SubRespectiveEMR mSub;

  protected RowSubRespectiveEmrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull BilingualTextView bilingualTextView14, @NonNull ImageView imageView5) {
    // The subclass passes 0 local fields, so no observable fields are registered for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bilingualTextView14 = bilingualTextView14;
    this.imageView5 = imageView5;
  }

  public abstract void setSub(@Nullable SubRespectiveEMR sub);

  @Nullable
  public SubRespectiveEMR getSub() {
    return mSub;
  }

  @NonNull
  public static RowSubRespectiveEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSubRespectiveEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_sub_respective_emr and returns its binding; attachToRoot decides whether the
    // row is added to root.
    return ViewDataBinding.<RowSubRespectiveEmrBinding>inflateInternal(inflater, R.layout.row_sub_respective_emr, root, attachToRoot, component);
  }

  @NonNull
  public static RowSubRespectiveEmrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSubRespectiveEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the row is created detached and without parent layout
    // params.
    return ViewDataBinding.<RowSubRespectiveEmrBinding>inflateInternal(inflater, R.layout.row_sub_respective_emr, null, false, component);
  }

  @NonNull
  public static RowSubRespectiveEmrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSubRespectiveEmrBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from row_sub_respective_emr instead of inflating a new one.
    return (RowSubRespectiveEmrBinding)bind(component, view, R.layout.row_sub_respective_emr);
  }
}
