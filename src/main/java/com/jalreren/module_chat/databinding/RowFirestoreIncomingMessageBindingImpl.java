/*
 * Shows an FSMessageViewData's text in the text view and its opponent photo in the circle image.
 * setData records the value, sets the data bit in mDirtyFlags and requests a rebind. When the data
 * bit or the full-rebind bit is set, executeBindings takes and clears the bits under the lock and
 * pushes both values into the views. This row has no listener and no click callback.
 */
package com.jalreren.module_chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreren.module_chat.BR;
import com.jalreren.module_chat.R;

public class RowFirestoreIncomingMessageBindingImpl extends RowFirestoreIncomingMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is found by id; the circle image and text view are located by tag at
        // slots 1 and 2, which is why their tags are cleared below.
        sViewsWithIds.put(R.id.guideline, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowFirestoreIncomingMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 4 slots: root, circle image, text view and guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowFirestoreIncomingMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[2]
            );
        this.circleImageView.setTag(null);
        this.ivPhotoMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit. It replaces the field's starting value of all
                // ones, so the first bind shows whatever data is set, or nulls if none is.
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
        if (BR.data == variableId) {
            setData((com.jalreren.module_chat.model.ds.FSMessageViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.jalreren.module_chat.model.ds.FSMessageViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
        com.jalreren.module_chat.model.ds.FSMessageViewData data = mData;
        java.lang.String dataText = null;
        java.lang.String dataOpponentPhoto = null;

        // 0x3 covers the data bit 0x1 and the full-rebind bit 0x2, so either one rebinds both
        // views. With null data both values stay null, and null is passed to
        // bindImProfileImageView and setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.text
                    dataText = data.getText();
                    // read data.opponentPhoto
                    dataOpponentPhoto = data.getOpponentPhoto();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.jalreren.module_chat.CustomBindingFunction.bindImProfileImageView(this.circleImageView, dataOpponentPhoto);
            // Both views are always updated together, so a change of text alone also rebinds the
            // photo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivPhotoMessage, dataText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
