/*
 * Wires the fragment_missed_calls_notification views into the base binding's fields and tracks a
 * single dirty flag. The constructor has mapBindings fill an array whose indexes come from
 * sViewsWithIds, with the root at index 0. It casts each entry into the base constructor, then
 * marks the binding dirty. With no variable to bind, executeBindings only clears the flag that
 * invalidateAll set.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

/**
 * Binding for fragment_missed_calls_notification. The root is the refresher itself, found by
 * its layout tag.
 */
public class FragmentMissedCallsNotificationBindingImpl extends FragmentMissedCallsNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is kept for the
        // root, so the three ids take slots 1 to 3 and the array size passed below is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.missedCallRV, 1);
        sViewsWithIds.put(R.id.tv_failed_reason, 2);
        sViewsWithIds.put(R.id.snackBarView, 3);
    }
    // views

    public FragmentMissedCallsNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMissedCallsNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the base constructor's parameters in order, so the slots arrive as
        // 1, 0, 3, 2 rather than in slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[2]
            );
        // Clears the tag that mapBindings read on this view, leaving the tag free for other use.
        this.refresher.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, since no variable exists. Setting it replaces the all-ones
                // start value and keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting to zero under the same lock that invalidateAll uses makes
            // hasPendingBindings return false once a rebind has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
