/*
 * Maps the row_attachment_with_cross_btn views into the base binding and keeps the root
 * FrameLayout. The constructor fills an array from sViewsWithIds, with the root at index 0. It
 * passes the two ImageViews to the base constructor, clears the root's tag and marks the single
 * dirty flag. The flag is shared, under the object's lock, by invalidateAll, hasPendingBindings
 * and executeBindings.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

/**
 * Binding for row_attachment_with_cross_btn. It has no variables; the caller loads the image
 * and wires the remove button.
 */
public class RowAttachmentWithCrossBtnBindingImpl extends RowAttachmentWithCrossBtnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageView takes slot 1 and floatingActionButton slot 2, so the mapped array holds 3
        // entries with the root in slot 0.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.floatingActionButton, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RowAttachmentWithCrossBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowAttachmentWithCrossBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both arguments are ImageViews, so only their order tells them apart: slot 2 goes first
        // and slot 1 second. Swapping them would still compile.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The root is kept here because the base class has no field for it, and its mapping tag is
        // then cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the one real bit and asks the base class
                // to rebind later.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Becomes true after invalidateAll and false after executeBindings.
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
            // Zeroing under the lock pairs with invalidateAll, so the flag reads as clear once a
            // rebind has run.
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
