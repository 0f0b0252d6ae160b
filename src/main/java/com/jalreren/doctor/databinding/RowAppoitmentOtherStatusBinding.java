/*
 * Gives typed access to the appointment row layout for other booking statuses, exposing its
 * referenced views as final fields that the constructor fills once. The AppointmentVd to display
 * is held in mDto and supplied through setDto, which the subclass implements to schedule a refresh
 * of the views. inflate builds the row from row_appoitment_other_status, either under a parent or
 * standalone, and bind wraps an existing view. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.doctor.R;
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowAppoitmentOtherStatusBinding extends ViewDataBinding {
  @NonNull
  public final BilingualTextView bilingualTextView17;

  @NonNull
  public final BilingualTextView bilingualTextView3;

  @NonNull
  public final BilingualTextView bookingStatus;

  @NonNull
  public final CircleImageView circleImageView3;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * Unlike the other text fields, this is a plain TextView.
   */
  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final BilingualTextView textView3;

  /**
   * The subclass writes the appointment date here, while textView3 receives the patient name.
   */
  @NonNull
  public final BilingualTextView textView4;

  /**
   * getDto reads this field, and only setDto writes it, so that each write also marks the binding
   * dirty.
   */
  @Bindable
  protected AppointmentVd mDto;

  /**
   * The parameter order fixes which view lands in which field; the subclass casts its slots in
   * exactly this order.
   */
  protected RowAppoitmentOtherStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BilingualTextView bilingualTextView17, BilingualTextView bilingualTextView3,
      BilingualTextView bookingStatus, CircleImageView circleImageView3, ImageView imageView2,
      ImageView imageView3, TextView reasonTv, BilingualTextView textView3, BilingualTextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bilingualTextView17 = bilingualTextView17;
    this.bilingualTextView3 = bilingualTextView3;
    this.bookingStatus = bookingStatus;
    this.circleImageView3 = circleImageView3;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.reasonTv = reasonTv;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * Implementations store the value and request a rebind; null is accepted.
   */
  public abstract void setDto(@Nullable AppointmentVd Dto);

  @Nullable
  public AppointmentVd getDto() {
    return mDto;
  }

  @NonNull
  public static RowAppoitmentOtherStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAppoitmentOtherStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the row is not added to it.
    return ViewDataBinding.<RowAppoitmentOtherStatusBinding>inflateInternal(inflater, R.layout.row_appoitment_other_status, root, attachToRoot, component);
  }

  @NonNull
  public static RowAppoitmentOtherStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAppoitmentOtherStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no container layout parameters until it is placed.
    return ViewDataBinding.<RowAppoitmentOtherStatusBinding>inflateInternal(inflater, R.layout.row_appoitment_other_status, null, false, component);
  }

  public static RowAppoitmentOtherStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAppoitmentOtherStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from row_appoitment_other_status.
    return (RowAppoitmentOtherStatusBinding)bind(component, view, R.layout.row_appoitment_other_status);
  }
}
