/*
 * Binds the schedule screen and hands a RecyclerView adapter, set through setSlotadapter or
 * variable id 13, to the slot list through RecyclerAdapter.binRecyclerAdapter. setSlotadapter
 * marks bit 0 and invalidateAll marks bit 1 in mDirtyFlags. executeBindings takes and clears both
 * bits under a lock and reapplies the adapter if either was set. The constructor resolves five
 * view slots, clears the tags on the root and list, and invalidates so the first pass runs.
 */
package com.jalreren.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreren.doctor.R;

@SuppressWarnings("unchecked")
public class FragmentScheduleBindingImpl extends FragmentScheduleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are found by id; 0 is the root and 1 the slot list, so mapBindings gets a
        // size of 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.elevatedToolbar3, 2);
        sViewsWithIds.put(R.id.datePickerTimeline, 3);
        sViewsWithIds.put(R.id.empty_tv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.vivekkaushik.datepicker.DatePickerTimeline) bindings[3]
            , (com.jalreren.core.ui.components.toolbar.ElevatedToolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.slotListRc.setTag(null);
        setRootTag(root);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the adapter as it was; a value for id 13 that is
        // not an adapter fails the cast.
        if (13 == variableId) {
            setSlotadapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSlotadapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Slotadapter) {
        this.mSlotadapter = Slotadapter;
        synchronized(this) {
            // Set under the lock and before requestRebind, so the pass it schedules sees the new
            // adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // A null adapter is still passed on when the flags are dirty.
        androidx.recyclerview.widget.RecyclerView.Adapter slotadapter = mSlotadapter;

        // Example: invalidateAll gives 0x2, and setSlotadapter then adds 0x1 for 0x3; a single
        // pass handles both and calls the adapter hook once.
        if ((dirtyFlags & 0x3L) != 0) {
            // The third and fourth arguments are fixed: true, and no scroll listener.
            com.jalreren.binding_adapter.RecyclerAdapter.binRecyclerAdapter(this.slotListRc, slotadapter, (boolean) true, (androidx.recyclerview.widget.RecyclerView.OnScrollListener) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Slotadapter
        flag 1 (0x2L): null
    flag mapping end*/
}
