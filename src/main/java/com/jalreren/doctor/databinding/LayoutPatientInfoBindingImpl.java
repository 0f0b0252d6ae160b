/*
 * Shows one PatientDetail in the patient info layout: six text fields plus a thumbnail image. The
 * constructor maps the tree into a 15-slot array, hands the slots to the parent's fields and keeps
 * four text views privately. It then calls invalidateAll. setData sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and, if either
 * was set, reads all seven model values and writes them to their views.
 */
package com.jalreren.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreren.doctor.R;

public class LayoutPatientInfoBindingImpl extends LayoutPatientInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 8 to 14 come from view ids. Slots 0 to 7 are the root and the seven views
        // that receive model data.
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.linearLayout7, 9);
        sViewsWithIds.put(R.id.divider3, 10);
        sViewsWithIds.put(R.id.txt_title_consultation2, 11);
        sViewsWithIds.put(R.id.divider4, 12);
        sViewsWithIds.put(R.id.attachment, 13);
        sViewsWithIds.put(R.id.attachmentRV, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.jalreren.core.ui.components.textview.BilingualTextView mboundView3;
    @NonNull
    private final com.jalreren.core.ui.components.textview.BilingualTextView mboundView4;
    @NonNull
    private final com.jalreren.core.ui.components.textview.BilingualTextView mboundView5;
    @NonNull
    private final com.jalreren.core.ui.components.textview.BilingualTextView mboundView6;

    public LayoutPatientInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: index 0 is the root, 1 to 7 are the data views and 8 to 14 come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutPatientInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes bilingualTextView10 and shows the date. Slot 2 becomes circleImageView4
        // and gets the image. Slot 7 becomes reasonTitleTv. Slots 3 to 6 have no parent field and
        // are kept below.
        super(bindingComponent, root, 0
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (com.jalreren.core.ui.components.view.Divider) bindings[8]
            , (com.jalreren.core.ui.components.view.Divider) bindings[10]
            , (com.jalreren.core.ui.components.view.Divider) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[7]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[11]
            );
        this.bilingualTextView10.setTag(null);
        this.circleImageView4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 3 to 6 receive name, age, gender and address in that order, as executeBindings
        // shows.
        this.mboundView3 = (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.reasonTitleTv.setTag(null);
        setRootTag(root);
        // Comes after every field is set. The flags become 0x2, so the views are written on the
        // first pass even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit. This is harmless, since 0x2 alone
                // triggers a full rewrite.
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
        // Only id 4 is accepted; other ids change nothing and return false. A non-PatientDetail
        // value makes the cast throw.
        if (4 == variableId) {
            setData((com.jalreren.doctor.domain.models.emr.PatientDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.jalreren.doctor.domain.models.emr.PatientDetail Data) {
        // The field is assigned before the bit is set. Any pass that sees bit 0x1 then reads this
        // value or a newer one.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 are told first; the views themselves change only when the
        // scheduled pass runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is ever watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setData during the writes below
        // leaves a new bit set and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String DataImage = null;
        // Read once, so every value in one pass comes from the same model object.
        com.jalreren.doctor.domain.models.emr.PatientDetail Data = mData;
        java.lang.String DataGender = null;
        java.lang.String DataDate = null;
        java.lang.String DataAge = null;
        java.lang.String DataName = null;
        java.lang.String DataReasonForVisit = null;
        java.lang.String DataAddress = null;

        // Mask 0x3 covers both bits. For example, flags 0x1 after setData, or 0x2 after
        // invalidateAll, both give a nonzero result and a full rewrite.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals stay null. The six text views then get null, and
                // the thumbnail adapter gets a null image string.
                if (Data != null) {
                    // read Data.image
                    DataImage = Data.getImage();
                    // read Data.gender
                    DataGender = Data.getGender();
                    // read Data.date
                    DataDate = Data.getDate();
                    // read Data.age
                    DataAge = Data.getAge();
                    // read Data.name
                    DataName = Data.getName();
                    // read Data.reasonForVisit
                    DataReasonForVisit = Data.getReasonForVisit();
                    // read Data.address
                    DataAddress = Data.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bilingualTextView10, DataDate);
            // The image string goes to ImageBindingAdapter.bindPatientThumbnail, not to a text
            // setter. What it does with null is decided there.
            com.jalreren.binding_adapter.ImageBindingAdapter.bindPatientThumbnail(this.circleImageView4, DataImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, DataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, DataAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, DataGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, DataAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonTitleTv, DataReasonForVisit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): null
    flag mapping end*/
}
