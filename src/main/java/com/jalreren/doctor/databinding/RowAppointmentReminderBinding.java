/*
 * Gives typed access to a notification row layout, its two referenced views and the model that a
 * subclass binds into it. A caller gets an instance from inflate, which builds the row from
 * row_appointment_reminder, or from bind, which wraps a view that was already inflated. The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. After creation, setState stores the model in mState, and the subclass pushes it to the
 * views on the next rebind.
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

import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.doctor.R;
import com.jalreren.doctor.domain.models.notifictation.NotificationDomainModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowAppointmentReminderBinding extends ViewDataBinding {
  @NonNull
  public final BilingualTextView bodyTV;

  @NonNull
  public final CircleImageView circleImageView2;

  /**
   * getState reads this field, and only setState writes it; the subclass overrides setState so
   * that each write also marks the binding dirty.
   */
  @Bindable
  protected NotificationDomainModel mState;

  protected RowAppointmentReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BilingualTextView bodyTV, CircleImageView circleImageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyTV = bodyTV;
    this.circleImageView2 = circleImageView2;
  }

  /**
   * Implementations store the value in mState and schedule a rebind; null is accepted.
   */
  public abstract void setState(@Nullable NotificationDomainModel State);

  @Nullable
  public NotificationDomainModel getState() {
    return mState;
  }

  @NonNull
  public static RowAppointmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAppointmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the new row is not added to root, and root only supplies layout
    // parameters; a null root gives none.
    return ViewDataBinding.<RowAppointmentReminderBinding>inflateInternal(inflater, R.layout.row_appointment_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static RowAppointmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAppointmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<RowAppointmentReminderBinding>inflateInternal(inflater, R.layout.row_appointment_reminder, null, false, component);
  }

  public static RowAppointmentReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAppointmentReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's layout is row_appointment_reminder.
    return (RowAppointmentReminderBinding)bind(component, view, R.layout.row_appointment_reminder);
  }
}
