/*
 * Fills the appointment row for other statuses from an AppointmentVd. setDto records the model and
 * a dirty bit, and executeBindings reads six values and writes them to seven views, including the
 * status, the avatar, the type icon and the date. The constructor turns the ten slots from
 * mapBindings into typed fields and then clears tags on the bound views. mDirtyFlags, synchronized
 * on this, is the only state shared between the setter, invalidateAll, hasPendingBindings and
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

public class RowAppoitmentOtherStatusBindingImpl extends RowAppoitmentOtherStatusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only imageView3 and bilingualTextView3 are mapped by id here, into slots 8 and 9; slots 1 to
    // 7 hold the views that executeBindings writes.
    sViewsWithIds.put(R.id.imageView3, 8);
    sViewsWithIds.put(R.id.bilingualTextView3, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RowAppoitmentOtherStatusBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots cover indexes 0 through 9: the root, seven bound views and the two id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private RowAppoitmentOtherStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are cast in the parent's parameter order, so bilingualTextView17 comes from slot 6
    // and bookingStatus from slot 1.
    super(bindingComponent, root, 0
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[6]
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[9]
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[1]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[3]
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[4]
        );
    // Tags are cleared on the seven bound views and the root; imageView3 and bilingualTextView3
    // keep theirs.
    this.bilingualTextView17.setTag(null);
    this.bookingStatus.setTag(null);
    this.circleImageView3.setTag(null);
    this.imageView2.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.reasonTv.setTag(null);
    this.textView3.setTag(null);
    this.textView4.setTag(null);
    setRootTag(root);
    // Sets flag 0x2, so the first executeBindings pass writes every bound view even without a
    // model.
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
    // Only variable id 5 is accepted; other ids return false, and a non-AppointmentVd value fails
    // the cast.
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
      // ORs in 0x1, which keeps any pending 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no field change can reach this method.
    return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
    // The flags are copied and zeroed in one locked step, so an update during this pass is not
    // dropped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // localize variables for thread safety
        java.lang.String dtoAppointmentType = null;
        java.lang.String dtoPatientName = null;
        java.lang.String dtoReason = null;
        java.lang.String dtoStartTime = null;
        // With a null dto, the status stays 0 and every string stays null, and these defaults
        // reach the adapters.
        int dtoBookingStatus = 0;
        java.lang.String dtoPatientImage = null;
        com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd dto = mDto;

        // Either bit in mask 0x3 triggers reading; for example, flags 0x3 after both invalidateAll
        // and setDto give a nonzero result.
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
            // The appointment type feeds both this text and the icon on imageView2.
            com.jalreren.binding_adapter.BindingAdapters.bindAppointmentTypeText(this.bilingualTextView17, dtoAppointmentType);
            // The booking status integer selects the background of bookingStatus.
            com.jalreren.binding_adapter.BindingAdapters.bindBackgroundColor(this.bookingStatus, dtoBookingStatus);
            com.jalreren.twilio_conversation.ui.binding.BindingAdaptersKt.bindImageView(this.circleImageView3, dtoPatientImage, false);
            com.jalreren.binding_adapter.BindingAdapters.bindAppointmentTypeImage(this.imageView2, dtoAppointmentType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonTv, dtoReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, dtoPatientName);
            com.jalreren.binding_adapter.BindingAdapters.bindAppointmentDate(this.textView4, dtoStartTime);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dto
      flag 1 (0x2L): null
    flag mapping end*/
}
