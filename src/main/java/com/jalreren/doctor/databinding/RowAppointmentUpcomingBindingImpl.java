/*
 * Fills the upcoming-appointment row from an AppointmentVd. setDto stores the model and sets a
 * dirty bit, and executeBindings reads six values from it and writes them to seven views through
 * text setters and custom adapters. mapBindings first collects the root and eleven child views
 * into a twelve-slot array, and the constructor casts those slots into the parent's fields. A
 * single mDirtyFlags value, locked on this, links setDto, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

public class RowAppointmentUpcomingBindingImpl extends RowAppointmentUpcomingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with an id but no bound value take slots 8 to 11; slots 1 to 7 hold the views written
    // in executeBindings, and slot 0 is the root.
    sViewsWithIds.put(R.id.divider_1, 8);
    sViewsWithIds.put(R.id.bilingualTextView3, 9);
    sViewsWithIds.put(R.id.btn_reject, 10);
    sViewsWithIds.put(R.id.btn_accept, 11);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RowAppointmentUpcomingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 12 covers slot indexes 0 through 11 used in the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private RowAppointmentUpcomingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent constructor's parameter order, not slot order; for example,
    // bilingualTextView3 comes from slot 9 and btnAccept from slot 11.
    super(bindingComponent, root, 0
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[9]
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[4]
        , (com.jalreren.core.ui.components.buttons.BilingualMaterialButton) bindings[11]
        , (com.jalreren.core.ui.components.buttons.BilingualMaterialButton) bindings[10]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[5]
        , (android.view.View) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[2]
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[7]
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[6]
        );
    // Tags are cleared on the seven bound views and on the root, while the four id-only views in
    // slots 8 to 11 keep theirs.
    this.bilingualTextView9.setTag(null);
    this.circleImageViewCiv.setTag(null);
    this.dateTv.setTag(null);
    this.imageView2.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameTv.setTag(null);
    this.reasonTitleTv.setTag(null);
    this.statusBtn.setTag(null);
    setRootTag(root);
    // Marks the binding fully dirty, so the first pass fills every bound view even if setDto is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 5 is accepted, and other ids return false; a value that is not an
    // AppointmentVd fails the cast.
    if (5 == variableId) {
      setDto((com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDto(@Nullable com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd Dto) {
    this.mDto = Dto;
    synchronized(this) {
      // ORs in 0x1 so that an outstanding 0x2 from invalidateAll survives until executeBindings
      // runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so this never asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
    // Snapshot and reset happen under one lock, so a setDto that races with this pass sets the
    // flag again and triggers another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // localize variables for thread safety
        java.lang.String dtoPatientImage = null;
        java.lang.String dtoPatientName = null;
        java.lang.String dtoAppointmentType = null;
        // When dto is null, the adapters receive these defaults: null for every string and 0 for
        // the booking status.
        int dtoBookingStatus = 0;
        java.lang.String dtoStartTime = null;
        com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd dto = mDto;
        java.lang.String dtoReason = null;

        // Mask 0x3 matches either bit. After invalidateAll alone, the flags are 0x2 and 0x2 & 0x3
        // = 2, so every getter is read.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (dto != null) {
                        // read dto.startTime
                        dtoStartTime = dto.getStartTime();
                        // read dto.patientName
                        dtoPatientName = dto.getPatientName();
                        // read dto.appointmentType
                        dtoAppointmentType = dto.getAppointmentType();
                        // read dto.reason
                        dtoReason = dto.getReason();
                        // read dto.bookingStatus
                        dtoBookingStatus = dto.getBookingStatus();
                        // read dto.patientImage
                        dtoPatientImage = dto.getPatientImage();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // dtoAppointmentType drives both the type text here and the type icon on imageView2,
            // so the two always change together.
            com.jalreren.binding_adapter.BindingAdapters.bindAppointmentTypeText(this.bilingualTextView9, dtoAppointmentType);
            com.jalreren.twilio_conversation.ui.binding.BindingAdaptersKt.bindImageView(this.circleImageViewCiv, dtoPatientImage, false);
            com.jalreren.binding_adapter.BindingAdapters.bindAppointmentDate(this.dateTv, dtoStartTime);
            com.jalreren.binding_adapter.BindingAdapters.bindAppointmentTypeImage(this.imageView2, dtoAppointmentType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, dtoPatientName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonTitleTv, dtoReason);
            // The integer booking status, not a string, is what selects statusBtn's background
            // through bindBackgroundColor.
            com.jalreren.binding_adapter.BindingAdapters.bindBackgroundColor(this.statusBtn, dtoBookingStatus);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dto
      flag 1 (0x2L): null
    flag mapping end*/
}
