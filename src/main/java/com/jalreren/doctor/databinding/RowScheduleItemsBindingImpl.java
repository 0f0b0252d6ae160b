/*
 * Fills the schedule card's two text views from a ScheduleDto, putting the start into the first
 * and the end into the second. setDto stores the dto, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the lock, then
 * reads both strings and writes them only if either bit was set.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowScheduleItemsBindingImpl extends RowScheduleItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every mapped view is either the root or has a bound expression, so no view
        // has to be located by its id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // bit 0x1: dto changed; bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public RowScheduleItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the card root, 1 the start text view, 2 the end text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowScheduleItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes both texts; with no dto set, both become null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 also absorbs a pending 0x1, since the pass treats both bits alike
                // through the mask 0x3.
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
        // Variable id 5 is the only one accepted; other ids return false without touching the
        // binding.
        if (5 == variableId) {
            setDto((com.jalreren.doctor.ds.dto.schedule.ScheduleDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDto(@Nullable com.jalreren.doctor.ds.dto.schedule.ScheduleDto Dto) {
        // Stored before the bit is set; the rebind reads mDto when it runs, so the newest dto is
        // what gets shown.
        this.mDto = Dto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock lets a concurrent setDto set a new bit that triggers a
            // later pass rather than being swallowed.
            mDirtyFlags = 0;
        }
        com.jalreren.doctor.ds.dto.schedule.ScheduleDto dto = mDto;
        java.lang.String dtoStart = null;
        java.lang.String dtoEnd = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null dto leaves both strings null, which clears both texts instead of keeping
                // the previous item's times.
                if (dto != null) {
                    // read dto.start
                    dtoStart = dto.getStart();
                    // read dto.end
                    dtoEnd = dto.getEnd();
                }
        }
        // Example: setDto with start "09:00" and end "10:00" sets bit 0x1, so dirtyFlags & 0x3 is
        // 1 and both views are written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dtoStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dtoEnd);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
