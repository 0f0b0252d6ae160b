/*
 * Shows a sub respective EMR's date in the row's bilingual text view. setSub stores the model,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears those bits under the lock, reads the date only if either bit is set, and writes it. The
 * image view is mapped and exposed to callers but never written by this class.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

public class RowSubRespectiveEmrBindingImpl extends RowSubRespectiveEmrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageView5 has no binding expression, so it is located by id into slot 2.
        sViewsWithIds.put(R.id.imageView5, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0x1: sub changed; bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public RowSubRespectiveEmrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the bilingual text view, 2 the image
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowSubRespectiveEmrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Tags are cleared on the views that were found through binding tags; imageView5 was
        // matched by id and is left as is.
        this.bilingualTextView14.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees that the first pass sets the text, which is null if no sub is ever set.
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
        // Only variable id 15 is accepted; any other id returns false and changes nothing.
        if (15 == variableId) {
            setSub((com.jalreren.doctor.domain.models.emr.respective.SubRespectiveEMR) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSub(@Nullable com.jalreren.doctor.domain.models.emr.respective.SubRespectiveEMR Sub) {
        // Written outside the lock and before the bit; the pending rebind reads mSub when it runs,
        // so the latest assignment is what appears.
        this.mSub = Sub;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together keeps a setSub that runs during this pass from
            // being dropped; its bit triggers a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String subDate = null;
        com.jalreren.doctor.domain.models.emr.respective.SubRespectiveEMR sub = mSub;

        // Example: after setSub, the flags are 0x1 and 0x1 & 0x3 is non-zero, so the date is read;
        // with a null sub, subDate stays null and the text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (sub != null) {
                    // read sub.date
                    subDate = sub.getDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bilingualTextView14, subDate);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
