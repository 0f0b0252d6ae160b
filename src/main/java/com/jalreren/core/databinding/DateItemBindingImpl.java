/*
 * Concrete binding for the date item layout, which has no variables and no bound expressions.
 * Construction maps the root's views, takes the single mapped view as numText and registers the
 * binding on the root. The constructor then marks the binding dirty. mDirtyFlags carries the only
 * state: it is nonzero while a rebind is pending, and executeBindings clears it.
 */
package com.jalreren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalreren.core.ui.components.textview.BilingualTextView;

public class DateItemBindingImpl extends DateItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    public DateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-element array; no included layouts and no extra id-only views
        // are declared because both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BilingualTextView) bindings[0]
            );
        // Clearing the tag after mapping leaves numText without the layout tag that mapBindings
        // reads.
        this.numText.setTag(null);
        setRootTag(root);
        // invalidateAll sets the dirty flag and requests a rebind, so the first frame runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only flag in use; executeBindings resets the value to
                // 0.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a change notification
        // never leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted without storing anything, because the layout declares no
        // variables to hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, executing the bindings only clears the pending state,
            // so hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }

}
