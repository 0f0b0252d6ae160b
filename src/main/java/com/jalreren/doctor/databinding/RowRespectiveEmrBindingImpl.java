/*
 * Binds one respective EMR row by writing the model's date into the bilingual title view. The
 * constructor maps the inflated views, clears their tags and marks everything dirty. setRespective
 * stores a new model, sets the change bit and asks for a rebind. executeBindings takes a snapshot
 * of the dirty bits, clears them under the lock, reads the date only when a bit is set and writes
 * it out. mDirtyFlags is the state that the setter and the binding pass share, and the nested list
 * view is only exposed to callers, never written here.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

public class RowRespectiveEmrBindingImpl extends RowRespectiveEmrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // subRV carries no binding expression, so it is located by its id and placed in slot 2 of
        // the array that mapBindings fills.
        sViewsWithIds.put(R.id.subRV, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0x1: respective changed; bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public RowRespectiveEmrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 3-slot array: slot 0 is the root ConstraintLayout, slot 1 the
        // bilingual title view, slot 2 the list view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowRespectiveEmrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitleConsultation2.setTag(null);
        setRootTag(root);
        // The first binding pass therefore writes the title even if setRespective is never called;
        // with no model the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending 0x1, which loses nothing because
                // executeBindings tests 0x1 and 0x2 together through the mask 0x3.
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
        // Only variable id 11 is accepted; any other id leaves the binding untouched and returns
        // false so the caller knows the variable does not belong here.
        if (11 == variableId) {
            setRespective((com.jalreren.doctor.domain.models.emr.respective.RespectiveEMR) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRespective(@Nullable com.jalreren.doctor.domain.models.emr.respective.RespectiveEMR Respective) {
        // The field is written before the dirty bit and outside the lock; the rebind reads
        // mRespective when it runs, so the last value set wins.
        this.mRespective = Respective;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass sets a fresh bit
            // and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String respectiveDate = null;
        com.jalreren.doctor.domain.models.emr.respective.RespectiveEMR respective = mRespective;

        // Mask 0x3 fires for a changed model or a full rebind; a null model leaves respectiveDate
        // null, which clears the title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (respective != null) {
                    // read respective.date
                    respectiveDate = respective.getDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitleConsultation2, respectiveDate);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
