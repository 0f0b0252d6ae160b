/*
 * Builds the activity_wallet binding and re-applies the adapter variable to transactionRV whenever
 * the adapter or the whole binding is marked dirty. mapBindings fills a four-slot array: the
 * LinearLayout root goes in slot 0, the RecyclerView in slot 1 (found by its binding tag), and the
 * toolbar and balance text in slots 2 and 3 from sViewsWithIds. executeBindings only exposes the
 * toolbar and balance text and never writes to them.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

/**
 * Binds the adapter variable to transactionRV as a vertical list.
 */
public class ActivityWalletBindingImpl extends ActivityWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is missing from this map because transactionRV carries a binding expression, so
        // it is found by its tag instead.
        sViewsWithIds.put(R.id.elevatedToolbar2, 2);
        sViewsWithIds.put(R.id.tvWalletBalance, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalreren.core.ui.components.toolbar.ElevatedToolbar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags on the root and on the bound RecyclerView once their slots are
        // filled.
        this.mboundView0.setTag(null);
        this.transactionRV.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1, the same id setVariable accepts for the adapter, then
        // schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are taken and cleared under the lock, a setAdapter that lands after
        // this point sets 0x1 again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;

        // True when the adapter bit 0x1 or the invalidate bit 0x2 is set. For example, with
        // dirtyFlags 0x1 the test gives 0x1 & 0x3 = 0x1, so the adapter is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalreren.binding_adapter.RecyclerAdapter.binRecyclerAdapter(this.transactionRV, adapter, (boolean) true, (androidx.recyclerview.widget.RecyclerView.OnScrollListener) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
