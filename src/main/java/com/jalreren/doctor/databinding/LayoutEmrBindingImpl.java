/*
 * Binds a Misc model to the emr layout. setMisc stores the model, sets dirty bit 0x1, notifies
 * property id 9 and requests a rebind. executeBindings later writes the model's clinical findings,
 * diagnosis and treatment into three text views. The constructor maps nine view slots, clears the
 * tags on the four tagged ones and calls invalidateAll, so the first pass runs before any model is
 * set. Both paths share mDirtyFlags, guarded by the instance lock.
 */
package com.jalreren.doctor.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreren.doctor.R;

public class LayoutEmrBindingImpl extends LayoutEmrBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 8 are found by view id. Slots 0 to 3 come from binding tags, which the
        // constructor clears afterwards.
        sViewsWithIds.put(R.id.txt_title_consultation2, 4);
        sViewsWithIds.put(R.id.txt_title_consultation3, 5);
        sViewsWithIds.put(R.id.txt_title_consultation4, 6);
        sViewsWithIds.put(R.id.attachment, 7);
        sViewsWithIds.put(R.id.attachmentRV, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9, the same id setMisc notifies, is accepted. Any other id returns false so the
        // caller knows this layout lacks that variable.
        if (9 == variableId) {
            setMisc((com.jalreren.doctor.domain.models.emr.Misc) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMisc(@Nullable com.jalreren.doctor.domain.models.emr.Misc Misc) {
        this.mMisc = Misc;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so the flags may be 0x3; either bit
            // passes the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public LayoutEmrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots, indices 0 to 8, matching the numbers in sViewsWithIds and the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private LayoutEmrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: slot 7, the attachment label, comes
        // first, and slots 1 to 3 are the three value views.
        super(bindingComponent, root, 0
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[1]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[2]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[3]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[4]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[5]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[6]
            );
        this.bilingualTextView11.setTag(null);
        this.bilingualTextView12.setTag(null);
        this.bilingualTextView13.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for the whole layout. Assigning it replaces the all-ones start value,
                // so the first pass runs on that bit alone, with mMisc still null.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a setMisc that arrives mid-pass leaves its bit
            // set for the next pass rather than losing it.
            mDirtyFlags = 0;
        }
        com.jalreren.doctor.domain.models.emr.Misc misc = mMisc;
        java.lang.String clinicalFindings = null;
        java.lang.String treatment = null;
        java.lang.String diagnosis = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null. For example, right after
                // construction the flags are 0x2, 0x2 & 0x3 = 2, and the views receive nulls.
                if (misc != null) {
                    // read misc.clinicalFindings
                    clinicalFindings = misc.getClinicalFindings();
                    // read misc.treatment
                    treatment = misc.getTreatment();
                    // read misc.diagnosis
                    diagnosis = misc.getDiagnosis();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The mapping does not follow the order of the reads: clinical findings go to view 11,
            // diagnosis to view 12 and treatment to view 13.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bilingualTextView11, clinicalFindings);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bilingualTextView12, diagnosis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bilingualTextView13, treatment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): misc
        flag 1 (0x2L): null
    flag mapping end*/
}
