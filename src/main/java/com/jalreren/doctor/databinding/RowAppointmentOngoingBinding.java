/*
 * Typed view holder for the ongoing appointment row layout, exposing its views as final fields
 * together with the bound appointment. The static inflate and bind factories pass
 * R.layout.row_appointment_ongoing to the data binding base class, which creates the concrete
 * subclass, and that subclass sets the fields through the protected constructor. After
 * construction, setDto supplies the appointment whose values the subclass writes into these views.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public abstract class RowAppointmentOngoingBinding extends ViewDataBinding {
  @NonNull
  public final BilingualTextView bilingualTextView15;

  @NonNull
  public final BilingualTextView bilingualTextView3;

  @NonNull
  public final BilingualMaterialButton btnCall;

  @NonNull
  public final BilingualMaterialButton btnChatView;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final BilingualMaterialButton btnView;

  @NonNull
  public final BilingualMaterialButton chatButton;

  @NonNull
  public final CircleImageView circleImageViewCiv;

  @NonNull
  public final BilingualTextView dateTv;

  @NonNull
  public final View divider1;

  @NonNull
  public final BilingualTextView guideTv;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearViewCall;

  @NonNull
  public final BilingualTextView nameTv;

  @NonNull
  public final BilingualTextView reasonTitleTv;

  @NonNull
  public final BilingualTextView statusBtn;

  @NonNull
  public final LinearLayout viewChatGroup;

  /**
   * Appointment bound to the row, or null; the subclass's setDto stores it and getDto hands it
   * back unchanged.
   */
  @Bindable
  protected AppointmentVd mDto;

  /**
   * Stores the views that the subclass found; _localFieldCount is the number of observable fields
   * the base class should watch, and the subclass gives zero.
   */
  protected RowAppointmentOngoingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BilingualTextView bilingualTextView15, BilingualTextView bilingualTextView3,
      BilingualMaterialButton btnCall, BilingualMaterialButton btnChatView, ImageButton btnMore,
      BilingualMaterialButton btnView, BilingualMaterialButton chatButton,
      CircleImageView circleImageViewCiv, BilingualTextView dateTv, View divider1,
      BilingualTextView guideTv, ImageView imageView2, ImageView imageView3,
      LinearLayout linearLayout5, LinearLayout linearViewCall, BilingualTextView nameTv,
      BilingualTextView reasonTitleTv, BilingualTextView statusBtn, LinearLayout viewChatGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bilingualTextView15 = bilingualTextView15;
    this.bilingualTextView3 = bilingualTextView3;
    this.btnCall = btnCall;
    this.btnChatView = btnChatView;
    this.btnMore = btnMore;
    this.btnView = btnView;
    this.chatButton = chatButton;
    this.circleImageViewCiv = circleImageViewCiv;
    this.dateTv = dateTv;
    this.divider1 = divider1;
    this.guideTv = guideTv;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout5 = linearLayout5;
    this.linearViewCall = linearViewCall;
    this.nameTv = nameTv;
    this.reasonTitleTv = reasonTitleTv;
    this.statusBtn = statusBtn;
    this.viewChatGroup = viewChatGroup;
  }

  /**
   * Stores the appointment and schedules a rebind in the subclass; passing null makes the next
   * pass show empty values.
   */
  public abstract void setDto(@Nullable AppointmentVd dto);

  @Nullable
  public AppointmentVd getDto() {
    return mDto;
  }

  /**
   * Inflates with the default component; when attachToRoot is false, root is used only for layout
   * params and the caller attaches the view later.
   */
  @NonNull
  public static RowAppointmentOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; both three-argument paths finish in
   * inflateInternal with this row's layout id.
   */
  @NonNull
  @Deprecated
  public static RowAppointmentOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAppointmentOngoingBinding>inflateInternal(inflater, R.layout.row_appointment_ongoing, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the component overload inflates with a null root and attachToRoot
   * false.
   */
  @NonNull
  public static RowAppointmentOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAppointmentOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowAppointmentOngoingBinding>inflateInternal(inflater, R.layout.row_appointment_ongoing, null, false, component);
  }

  /**
   * Binds an existing view, which must have been inflated from row_appointment_ongoing for the
   * layout-id lookup to match.
   */
  @NonNull
  public static RowAppointmentOngoingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAppointmentOngoingBinding bind(@NonNull View view, @Nullable Object component) {
    // The inner bind is ViewDataBinding's inherited static method taking (component, view,
    // layoutId), not this overload calling itself, and its result is cast here.
    return (RowAppointmentOngoingBinding)bind(component, view, R.layout.row_appointment_ongoing);
  }
}
