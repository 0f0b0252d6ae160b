/*
 * Maps the four views of a user-guide row and keeps them in step with the data variable. setData
 * or setVariable stores the guide, ORs dirty bit 0x1 and requests a rebind. executeBindings then
 * reads the guide's image url, title and subtitle and writes them into the image view and the two
 * text views. mDirtyFlags, guarded by the object lock, carries pending work between these calls,
 * and invalidateAll sets bit 0x2 to force a full pass. No view is looked up by id, so both static
 * tables stay null.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Writes the guide's image, title and subtitle; a null guide clears the two texts.
 */
public class RowUserguideBindingImpl extends RowUserguideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.jalreren.core.ui.components.textview.BilingualTextView mboundView2;
    @NonNull
    private final com.jalreren.core.ui.components.textview.BilingualTextView mboundView3;

    public RowUserguideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the card root at 0, the image at 1, the title at 2 and the
        // subtitle at 3. They match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowUserguideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the row observes no observable fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks the whole row dirty, so the first pass runs even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so an earlier 0x1 bit is dropped, but 0x2 alone
                // still passes the 0x3 test in executeBindings.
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
        // Only id 4 is data, and other ids return false. The value must be a UserGuideDomainModel
        // or null, or the cast throws.
        if (4 == variableId) {
            setData((com.jalreren.doctor.domain.models.userguide.UserGuideDomainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.jalreren.doctor.domain.models.userguide.UserGuideDomainModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit while marking the data as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Copying and clearing under the lock means a setData that arrives mid-pass sets a new
            // bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalreren.doctor.domain.models.userguide.UserGuideDomainModel data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String dataImageUrl = null;
            java.lang.String dataTitle = null;
            java.lang.String dataSubtitle = null;
            // With a null guide, all three values stay null: both texts are set to null and
            // bindAllImageView receives a null url.
            if (data != null) {
                dataImageUrl = data.getImageUrl();
                dataTitle = data.getTitle();
                dataSubtitle = data.getSubtitle();
            }
            com.jalreren.binding_adapter.ImageBindingAdapter.bindAllImageView(this.mboundView1, dataImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
