/*
 * Gives typed access to the row_respective_emr layout: a nested RecyclerView, a title text view
 * and one bindable RespectiveEMR. Instances come from the inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with this layout's resource id, or from bind on a view already
 * inflated from it. A concrete subclass must implement setRespective. getRespective returns the
 * last value stored in mRespective, or null.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.doctor.R;
import com.jalreren.doctor.domain.models.emr.respective.RespectiveEMR;

public abstract class RowRespectiveEmrBinding extends ViewDataBinding {
  /**
   * A RecyclerView shows nothing until it is given an adapter, and this class sets none, so the
   * caller must supply one.
   */
  @NonNull
  public final RecyclerView subRV;

  @NonNull
  public final BilingualTextView txtTitleConsultation2;

  /**
   * Holds the value given to setRespective; in this class only getRespective reads it.
   */
  @Bindable
  protected RespectiveEMR mRespective;

  protected RowRespectiveEmrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView subRV, BilingualTextView txtTitleConsultation2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subRV = subRV;
    this.txtTitleConsultation2 = txtTitleConsultation2;
  }

  /**
   * Implementations decide how the value reaches the views; this class only declares the setter.
   */
  public abstract void setRespective(@Nullable RespectiveEMR Respective);

  @Nullable
  public RespectiveEMR getRespective() {
    return mRespective;
  }

  @NonNull
  public static RowRespectiveEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRespectiveEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller adds the returned root view to a parent itself.
    return ViewDataBinding.<RowRespectiveEmrBinding>inflateInternal(inflater, R.layout.row_respective_emr, root, attachToRoot, component);
  }

  @NonNull
  public static RowRespectiveEmrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRespectiveEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the view.
    return ViewDataBinding.<RowRespectiveEmrBinding>inflateInternal(inflater, R.layout.row_respective_emr, null, false, component);
  }

  public static RowRespectiveEmrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRespectiveEmrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from row_respective_emr.
    return (RowRespectiveEmrBinding)bind(component, view, R.layout.row_respective_emr);
  }
}
