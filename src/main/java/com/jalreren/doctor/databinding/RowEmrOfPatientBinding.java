/*
 * Declares the typed handle for the row_emr_of_patient layout: three views reached by id, plus one
 * bindable EMROfPatient whose name and age the concrete subclass writes into the row. Callers
 * create it with an inflate overload or with bind on an existing view, then call setEmr. getEmr
 * returns whatever was last stored in mEmr, which may be null. Every creation path goes through
 * ViewDataBinding.inflateInternal or bind with this layout's resource id, and the component
 * defaults to DataBindingUtil.getDefaultComponent().
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.core.ui.components.buttons.BilingualMaterialButton;
import com.jalreren.doctor.R;
import com.jalreren.doctor.domain.models.emr.EMROfPatient;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowEmrOfPatientBinding extends ViewDataBinding {
  @NonNull
  public final BilingualMaterialButton bilingualMaterialButton;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final CircleImageView profileImg;

  /**
   * Written only by the subclass's setEmr and read by its binding pass to fill the name and age
   * texts, so assigning it any other way shows nothing until a rebind runs.
   */
  @Bindable
  protected EMROfPatient mEmr;

  protected RowEmrOfPatientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BilingualMaterialButton bilingualMaterialButton, LinearLayout linearLayout9,
      CircleImageView profileImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bilingualMaterialButton = bilingualMaterialButton;
    this.linearLayout9 = linearLayout9;
    this.profileImg = profileImg;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; null is allowed and
   * empties both texts on the next pass.
   */
  public abstract void setEmr(@Nullable EMROfPatient Emr);

  @Nullable
  public EMROfPatient getEmr() {
    return mEmr;
  }

  @NonNull
  public static RowEmrOfPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEmrOfPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root view is not in root yet; root only provides layout
    // parameters.
    return ViewDataBinding.<RowEmrOfPatientBinding>inflateInternal(inflater, R.layout.row_emr_of_patient, root, attachToRoot, component);
  }

  @NonNull
  public static RowEmrOfPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEmrOfPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The overloads taking a component are marked deprecated; the component-free ones pass the
    // default component for the caller.
    return ViewDataBinding.<RowEmrOfPatientBinding>inflateInternal(inflater, R.layout.row_emr_of_patient, null, false, component);
  }

  public static RowEmrOfPatientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEmrOfPatientBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from row_emr_of_patient.
    return (RowEmrOfPatientBinding)bind(component, view, R.layout.row_emr_of_patient);
  }
}
