/*
 * Binds one uploaded-image row. setPath and setVariable store the path in mPath, set a dirty bit
 * under the object lock and request a rebind; executeBindings later reads and clears those bits
 * and pushes the path into the image view. mDirtyFlags is the only state the setters share with
 * the binding pass: bit 0x1 marks a changed path and bit 0x2 asks for a full pass. The constructor
 * ends with invalidateAll, so the first pass runs even if no path has been set yet.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

/**
 * Loads the path variable into imageView through ImageBindingAdapter.bindAllImageView.
 */
public class RowUploadSuccessDoctorBindingImpl extends RowUploadSuccessDoctorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // floatingActionButton is the only view looked up by id, and it goes into slot 2 of the
        // array that mapBindings fills.
        sViewsWithIds.put(R.id.floatingActionButton, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RowUploadSuccessDoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of slots mapBindings fills: the root frame in slot 0 and the two
        // image views in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowUploadSuccessDoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped, but 0x2 alone
                // still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is the path, and any other id returns false. A value that is not a
        // String or null fails the cast with a ClassCastException.
        if (10 == variableId) {
            setPath((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPath(@Nullable java.lang.String Path) {
        this.mPath = Path;
        synchronized(this) {
            // OR-ing adds the path bit without clearing a pending 0x2 full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setPath that runs during the
            // pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String path = mPath;

        // After setPath only, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the image is
        // reloaded. With flags 0 the view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalreren.binding_adapter.ImageBindingAdapter.bindAllImageView(this.imageView, path);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): path
        flag 1 (0x2L): null
    flag mapping end*/
}
