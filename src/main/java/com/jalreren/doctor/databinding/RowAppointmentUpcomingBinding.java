/*
 * Gives typed access to the upcoming-appointment row, exposing each referenced view as a final
 * field that the constructor fills once. An AppointmentVd is held in mDto and supplied through
 * setDto, which the subclass implements so that the views refresh on the next rebind. inflate
 * builds the row from row_appointment_upcoming, either under a parent or standalone, and bind
 * wraps an existing view. The overloads without a component forward DataBindingUtil's default
 * component.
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

import com.jalreren.core.ui.components.buttons.BilingualMaterialButton;
import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.doctor.R;
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowAppointmentUpcomingBinding extends ViewDataBinding {
  @NonNull
  public final BilingualTextView bilingualTextView3;

  @NonNull
  public final BilingualTextView bilingualTextView9;

  /**
   * The subclass never writes a bound value to this button, so any click handling has to be
   * attached by the code that holds this binding.
   */
  @NonNull
  public final BilingualMaterialButton btnAccept;

  /**
   * Like btnAccept, this button gets nothing from executeBindings; behaviour comes from outside
   * the binding.
   */
  @NonNull
  public final BilingualMaterialButton btnReject;

  @NonNull
  public final CircleImageView circleImageViewCiv;

  @NonNull
  public final BilingualTextView dateTv;

  /**
   * Typed as a plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final BilingualTextView nameTv;

  @NonNull
  public final BilingualTextView reasonTitleTv;

  @NonNull
  public final BilingualTextView statusBtn;

  /**
   * getDto reads this field, and only setDto writes it, so that each write also marks the binding
   * dirty.
   */
  @Bindable
  protected AppointmentVd mDto;

  /**
   * Views arrive in this parameter order, which differs from the subclass's slot order, so any
   * reordering here must be matched by the casts in the subclass constructor.
   */
  protected RowAppointmentUpcomingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BilingualTextView bilingualTextView3, BilingualTextView bilingualTextView9,
      BilingualMaterialButton btnAccept, BilingualMaterialButton btnReject,
      CircleImageView circleImageViewCiv, BilingualTextView dateTv, View divider1, ImageView imageView2,
      BilingualTextView nameTv, BilingualTextView reasonTitleTv, BilingualTextView statusBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bilingualTextView3 = bilingualTextView3;
    this.bilingualTextView9 = bilingualTextView9;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.circleImageViewCiv = circleImageViewCiv;
    this.dateTv = dateTv;
    this.divider1 = divider1;
    this.imageView2 = imageView2;
    this.nameTv = nameTv;
    this.reasonTitleTv = reasonTitleTv;
    this.statusBtn = statusBtn;
  }

  /**
   * Implementations store the value in mDto and request a rebind; null is accepted and leaves the
   * bound views with empty values.
   */
  public abstract void setDto(@Nullable AppointmentVd Dto);

  @Nullable
  public AppointmentVd getDto() {
    return mDto;
  }

  @NonNull
  public static RowAppointmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches according to attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAppointmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the new row is not added
    // to it.
    return ViewDataBinding.<RowAppointmentUpcomingBinding>inflateInternal(inflater, R.layout.row_appointment_upcoming, root, attachToRoot, component);
  }

  @NonNull
  public static RowAppointmentUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAppointmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no container layout parameters until it is added.
    return ViewDataBinding.<RowAppointmentUpcomingBinding>inflateInternal(inflater, R.layout.row_appointment_upcoming, null, false, component);
  }

  public static RowAppointmentUpcomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAppointmentUpcomingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is row_appointment_upcoming.
    return (RowAppointmentUpcomingBinding)bind(component, view, R.layout.row_appointment_upcoming);
  }
}
