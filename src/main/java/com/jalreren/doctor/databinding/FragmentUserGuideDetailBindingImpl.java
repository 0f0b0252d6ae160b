/*
 * Binds a user-guide model to the detail screen. setData stores the model, marks it dirty and asks
 * for a rebind. executeBindings later copies the model's subtitle, description and image URL into
 * two text views and the cover image. The constructor maps the view tree into a five-slot array,
 * clears binding tags and calls invalidateAll, so the first pass runs even before any model is
 * set. One dirty-flag word, read and written under the instance lock, links the setter and the
 * binding pass.
 */
package com.jalreren.doctor.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreren.doctor.R;

public class FragmentUserGuideDetailBindingImpl extends FragmentUserGuideDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is found by its id, at slot 4. Slots 0 to 3 are found by their binding
        // tags, which is why the constructor clears the tags on those four views and not on the
        // toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.jalreren.core.ui.components.textview.BilingualTextView mboundView3;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 4 returns false, so the caller can tell the variable is not part of
        // this layout. Id 4 with a value of another type fails the cast with a ClassCastException.
        if (4 == variableId) {
            setData((com.jalreren.doctor.domain.models.userguide.UserGuideDomainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.jalreren.doctor.domain.models.userguide.UserGuideDomainModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so the flags can be 0x3 here; the 0x3
            // mask in executeBindings accepts either bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // The rebind is scheduled rather than run at once, and executeBindings reads mData when it
        // runs, so several setData calls before the next pass bind only the last model.
        super.requestRebind();
    }

    public FragmentUserGuideDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private FragmentUserGuideDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.jalreren.core.ui.components.toolbar.ElevatedToolbar) bindings[4]
            );
        this.bilingualTextView8.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the whole layout stale on its own, separate from the data bit.
                // Assigning it replaces the all-ones start value, and because 0x3 covers it, the
                // next pass rebinds all three views even when mData is null.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked block means a setData that runs during the pass
            // sets a fresh bit for the next pass instead of having it wiped out here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = null;
        com.jalreren.doctor.domain.models.userguide.UserGuideDomainModel data = mData;
        java.lang.String description = null;
        java.lang.String imageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model set, the three locals stay null and the views are still set, with
                // null values. For example, after the constructor the flags are 0x2, 0x2 & 0x3 = 2
                // is nonzero, data is null, and nulls are passed on.
                if (data != null) {
                    // read data.subtitle
                    subtitle = data.getSubtitle();
                    // read data.description
                    description = data.getDescription();
                    // read data.imageUrl
                    imageUrl = data.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bilingualTextView8, subtitle);
            com.jalreren.binding_adapter.ImageBindingAdapter.bindAllImageView(this.coverImage, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, description);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
