/*
 * Fills the appointment history row by locating its views once and then copying fields of the
 * current appointment into them whenever a change bit is set. setDto and invalidateAll set bits in
 * mDirtyFlags under this object's lock and request a rebind. executeBindings later takes the mask
 * and clears it under the same lock, reads each appointment field once and pushes the values
 * through binding adapters. No observable fields are tracked, so the views refresh only after a
 * setDto or invalidateAll call.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

public class RowAppointmentHistoryBindingImpl extends RowAppointmentHistoryBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 9 to 22 of the bindings array passed to the constructor;
        // slots 0 to 8 hold views found through their binding tags, which are the views whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnMore, 9);
        sViewsWithIds.put(R.id.imageView3, 10);
        sViewsWithIds.put(R.id.imageView4, 11);
        sViewsWithIds.put(R.id.bilingualTextView3, 12);
        sViewsWithIds.put(R.id.view9, 13);
        sViewsWithIds.put(R.id.divider5, 14);
        sViewsWithIds.put(R.id.guide_tv, 15);
        sViewsWithIds.put(R.id.completeDivider1, 16);
        sViewsWithIds.put(R.id.linearLayout12, 17);
        sViewsWithIds.put(R.id.addEmrBtn, 18);
        sViewsWithIds.put(R.id.editShareGroup, 19);
        sViewsWithIds.put(R.id.editEmrBtn, 20);
        sViewsWithIds.put(R.id.shareEmrBtn, 21);
        sViewsWithIds.put(R.id.viewEmrBtn, 22);
    }
    /**
     * Root ConstraintLayout taken from slot 0; it is kept privately because the abstract class has
     * no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * View in slot 7 whose visibility follows dto.isOnline(); it has no public field.
     */
    @NonNull
    private final android.view.View mboundView7;

    public RowAppointmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 23 slots (0 to 22), one for each located view, and passes the array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RowAppointmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the parent's parameter order, for example slot 18 becomes
        // addEmrBtn and slot 1 becomes bookingStatus. Zero local fields means nothing is
        // registered for field-change callbacks.
        super(bindingComponent, root, 0
            , (com.jalreren.core.ui.components.buttons.BilingualMaterialButton) bindings[18]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[6]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[12]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (com.jalreren.core.ui.components.view.Divider) bindings[16]
            , (com.jalreren.core.ui.components.view.Divider) bindings[14]
            , (com.jalreren.core.ui.components.buttons.BilingualMaterialButton) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (com.jalreren.core.ui.components.buttons.BilingualMaterialButton) bindings[21]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[3]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[5]
            , (android.view.View) bindings[13]
            , (com.jalreren.core.ui.components.buttons.BilingualMaterialButton) bindings[22]
            );
        // Clears the binding tags on the slot 0 to 8 views now that they are located.
        this.bilingualTextView17.setTag(null);
        this.bookingStatus.setTag(null);
        this.circleImageView3.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.reasonTv.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        // Tags the root with this binding so a later bind() on the same view returns this
        // instance.
        setRootTag(root);
        // Narrows the all-ones starting mask to 0x2 and requests the first pass, so the views get
        // their null-dto values even if setDto is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in. Bit 0x2 falls inside the 0x3 test in
                // executeBindings, so the next pass rebinds every view even when mDto has not
                // changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is read under the lock, so a bit set at the same moment by setDto is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the dto, is accepted; any other id returns false so the caller
        // learns that this layout does not declare it. A value of another type fails the cast with
        // ClassCastException.
        if (5 == variableId) {
            setDto((com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDto(@Nullable com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd Dto) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also reads the
        // new value; repeated calls just OR in the same bit.
        this.mDto = Dto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 5, then requests a rebind so executeBindings pushes the
        // new appointment into the views.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can arrive here, so false is
        // always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and resets it to zero inside the lock; a setDto arriving during the pass
        // sets a fresh bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dtoStartTime = null;
        // mDto is read once into a local, so every view in this pass shows the same appointment.
        com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd dto = mDto;
        java.lang.String dtoAppointmentType = null;
        java.lang.String dtoReason = null;
        int dtoBookingStatus = 0;
        java.lang.String dtoPatientImage = null;
        int dtoOnlineViewVISIBLEViewGONE = 0;
        java.lang.String dtoPatientName = null;
        boolean dtoOnline = false;

        // Bit 0x1 (setDto) or 0x2 (invalidateAll) triggers the reads; with neither set, every view
        // keeps its previous value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dto the locals keep their defaults: null strings, status 0 and
                // online false.
                if (dto != null) {
                    // read dto.startTime
                    dtoStartTime = dto.getStartTime();
                    // read dto.patientName
                    dtoPatientName = dto.getPatientName();
                    // read dto.reason
                    dtoReason = dto.getReason();
                    // read dto.bookingStatus
                    dtoBookingStatus = dto.getBookingStatus();
                    // read dto.patientImage
                    dtoPatientImage = dto.getPatientImage();
                    // read dto.appointmentType
                    dtoAppointmentType = dto.getAppointmentType();
                    // read dto.isOnline()
                    dtoOnline = dto.isOnline();
                }
            // Records in the local mask which way the online test went, 0x8 for online and 0x4
            // otherwise; the view updates below test only the 0x3 bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(dtoOnline) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read dto.isOnline() ? View.VISIBLE : View.GONE
                dtoOnlineViewVISIBLEViewGONE = ((dtoOnline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each call writes a different view, so their order does not matter. For example, an
        // online appointment makes mboundView7 VISIBLE, while an offline one or a null dto makes
        // it GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The appointment type drives two views, the text of bilingualTextView17 and the image
            // of imageView2.
            com.jalreren.binding_adapter.BindingAdapters.bindAppointmentTypeText(this.bilingualTextView17, dtoAppointmentType);
            com.jalreren.binding_adapter.BindingAdapters.bindBackgroundColor(this.bookingStatus, dtoBookingStatus);
            com.jalreren.twilio_conversation.ui.binding.BindingAdaptersKt.bindImageView(this.circleImageView3, dtoPatientImage, false);
            com.jalreren.binding_adapter.BindingAdapters.bindAppointmentTypeImage(this.imageView2, dtoAppointmentType);
            this.mboundView7.setVisibility(dtoOnlineViewVISIBLEViewGONE);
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
        flag 2 (0x4L): dto.online ? View.VISIBLE : View.GONE
        flag 3 (0x8L): dto.online ? View.VISIBLE : View.GONE
    flag mapping end*/
}
