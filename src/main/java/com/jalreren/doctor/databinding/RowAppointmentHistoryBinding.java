/*
 * Defines the typed view holder for the appointment history row: the layout's views are exposed as
 * final fields, next to the appointment shown in the row. The static inflate and bind factories
 * hand the row_appointment_history layout id to the data binding base class, which builds the
 * concrete subclass and fills these fields through the protected constructor. A caller then passes
 * an appointment to setDto, and the subclass copies its values into the views on its next binding
 * pass.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.core.ui.components.buttons.BilingualMaterialButton;
import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.core.ui.components.view.Divider;
import com.jalreren.doctor.R;
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowAppointmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final BilingualMaterialButton addEmrBtn;

  @NonNull
  public final BilingualTextView bilingualTextView17;

  @NonNull
  public final BilingualTextView bilingualTextView3;

  @NonNull
  public final BilingualTextView bookingStatus;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final CircleImageView circleImageView3;

  @NonNull
  public final Divider completeDivider1;

  @NonNull
  public final Divider divider5;

  @NonNull
  public final BilingualMaterialButton editEmrBtn;

  @NonNull
  public final LinearLayout editShareGroup;

  @NonNull
  public final BilingualTextView guideTv;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final BilingualMaterialButton shareEmrBtn;

  @NonNull
  public final BilingualTextView textView3;

  @NonNull
  public final BilingualTextView textView4;

  @NonNull
  public final View view9;

  @NonNull
  public final BilingualMaterialButton viewEmrBtn;

  /**
   * Appointment currently shown by the row, stored by the subclass's setDto and returned by
   * getDto; it may be null, and the subclass then binds null text, status 0 and a hidden online
   * marker.
   */
  @Bindable
  protected AppointmentVd mDto;

  /**
   * Receives views that the subclass has already located and only stores them. _localFieldCount
   * tells the base class how many observable fields to track, and the subclass passes zero.
   */
  protected RowAppointmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BilingualMaterialButton addEmrBtn, BilingualTextView bilingualTextView17,
      BilingualTextView bilingualTextView3, BilingualTextView bookingStatus, ImageButton btnMore,
      CircleImageView circleImageView3, Divider completeDivider1, Divider divider5,
      BilingualMaterialButton editEmrBtn, LinearLayout editShareGroup, BilingualTextView guideTv,
      ImageView imageView2, ImageView imageView3, ImageView imageView4,
      LinearLayout linearLayout12, TextView reasonTv, BilingualMaterialButton shareEmrBtn,
      BilingualTextView textView3, BilingualTextView textView4, View view9,
      BilingualMaterialButton viewEmrBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEmrBtn = addEmrBtn;
    this.bilingualTextView17 = bilingualTextView17;
    this.bilingualTextView3 = bilingualTextView3;
    this.bookingStatus = bookingStatus;
    this.btnMore = btnMore;
    this.circleImageView3 = circleImageView3;
    this.completeDivider1 = completeDivider1;
    this.divider5 = divider5;
    this.editEmrBtn = editEmrBtn;
    this.editShareGroup = editShareGroup;
    this.guideTv = guideTv;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout12 = linearLayout12;
    this.reasonTv = reasonTv;
    this.shareEmrBtn = shareEmrBtn;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.view9 = view9;
    this.viewEmrBtn = viewEmrBtn;
  }

  /**
   * The subclass stores the value, marks the row dirty and requests a rebind; null is accepted and
   * clears the displayed data.
   */
  public abstract void setDto(@Nullable AppointmentVd dto);

  @Nullable
  public AppointmentVd getDto() {
    return mDto;
  }

  /**
   * Uses the default binding component. With attachToRoot false the parent only supplies layout
   * params, which is the usual choice for list rows whose parent adds the view itself.
   */
  @NonNull
  public static RowAppointmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the three-argument inflate ends up here and
   * inflates R.layout.row_appointment_history.
   */
  @NonNull
  @Deprecated
  public static RowAppointmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAppointmentHistoryBinding>inflateInternal(inflater, R.layout.row_appointment_history, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: it goes through the component overload, which calls inflateInternal
   * with a null root and attachToRoot false, so the returned root carries no parent layout params.
   */
  @NonNull
  public static RowAppointmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAppointmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root together with attachToRoot false means the view is created detached, and the
    // caller must add binding.getRoot() to a parent.
    return ViewDataBinding.<RowAppointmentHistoryBinding>inflateInternal(inflater, R.layout.row_appointment_history, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from row_appointment_history,
   * because the lookup is keyed by that layout id.
   */
  @NonNull
  public static RowAppointmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAppointmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) here is the static lookup inherited from ViewDataBinding,
    // not a recursive call to this overload; its result is cast to this type.
    return (RowAppointmentHistoryBinding)bind(component, view, R.layout.row_appointment_history);
  }
}
