/*
 * Declares the view fields, the data holder and the inflate/bind entry points for the patient info
 * layout; a subclass supplies setData and the binding logic. The overloads that take no component
 * delegate to the ones given DataBindingUtil's default component. Those pass
 * R.layout.layout_patient_info to ViewDataBinding's own inflate or bind. Every view field is final
 * and set once, in the order of the constructor's parameters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.core.ui.components.view.Divider;
import com.jalreren.doctor.R;
import com.jalreren.doctor.domain.models.emr.PatientDetail;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutPatientInfoBinding extends ViewDataBinding {
  @NonNull
  public final BilingualTextView attachment;

  @NonNull
  public final RecyclerView attachmentRV;

  @NonNull
  public final BilingualTextView bilingualTextView10;

  @NonNull
  public final CircleImageView circleImageView4;

  @NonNull
  public final Divider divider2;

  @NonNull
  public final Divider divider3;

  @NonNull
  public final Divider divider4;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final BilingualTextView reasonTitleTv;

  @NonNull
  public final BilingualTextView txtTitleConsultation2;

  /**
   * Holds the last value given to setData and is null until then. getData returns it as stored.
   */
  @Bindable
  protected PatientDetail mData;

  /**
   * Arguments are matched to fields by position. The several BilingualTextView and Divider
   * parameters must come in exactly this order, or views land in the wrong fields without any type
   * error.
   */
  protected LayoutPatientInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BilingualTextView attachment, RecyclerView attachmentRV, BilingualTextView bilingualTextView10,
      CircleImageView circleImageView4, Divider divider2, Divider divider3, Divider divider4,
      LinearLayout linearLayout7, BilingualTextView reasonTitleTv,
      BilingualTextView txtTitleConsultation2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    this.attachmentRV = attachmentRV;
    this.bilingualTextView10 = bilingualTextView10;
    this.circleImageView4 = circleImageView4;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.linearLayout7 = linearLayout7;
    this.reasonTitleTv = reasonTitleTv;
    this.txtTitleConsultation2 = txtTitleConsultation2;
  }

  /**
   * Implementations store the value in mData and schedule a rebind; null is allowed.
   */
  public abstract void setData(@Nullable PatientDetail data);

  @Nullable
  public PatientDetail getData() {
    return mData;
  }

  @NonNull
  public static LayoutPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view tree that the caller must add
    // to a parent.
    return ViewDataBinding.<LayoutPatientInfoBinding>inflateInternal(inflater, R.layout.layout_patient_info, null, false, component);
  }

  @NonNull
  public static LayoutPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the one-argument form, a parent can be given here, so the parent's layout params
    // apply to the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPatientInfoBinding>inflateInternal(inflater, R.layout.layout_patient_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPatientInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPatientInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, tells the base bind which layout to bind against.
    return (LayoutPatientInfoBinding)bind(component, view, R.layout.layout_patient_info);
  }
}
