/*
 * Concrete binding for the incoming message row that records pending work in a dirty-flag bitmask
 * and copies the message text and sender image from MessageViewData into the views on each rebind.
 * The constructor takes the four views out of the layout tree, clears their tags and calls
 * invalidateAll, so a first binding pass always happens. setData, or setVariable with BR.data,
 * stores the value, sets a bit and requests a rebind. executeBindings then takes and clears the
 * flags under the object lock and pushes the values to the adapters.
 */
package com.jalreren.module_chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreren.module_chat.BR;
import com.jalreren.module_chat.R;
import com.jalreren.module_chat.model.MessageViewData;

public class RowIncomingMessageBindingImpl extends RowIncomingMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline has no binding expression, so it is found by id and put in slot 3; slots 0
        // to 2 hold the root, avatar and text views, which is why mapBindings gets a count of 4.
        sViewsWithIds.put(R.id.guideline, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowIncomingMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowIncomingMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, so they hold no binding
        // markers after setup.
        this.circleImageView.setTag(null);
        this.ivPhotoMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass runs even if setData is never called; it then binds null
        // text and a null image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than OR; 0x2 falls inside the 0x3 mask, so the next
                // pass rewrites every bound view whatever was pending.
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
        // Any id other than BR.data returns false and changes nothing, so callers of the generic
        // API can detect a variable this layout does not declare.
        if (BR.data == variableId) {
            setData((com.jalreren.module_chat.model.MessageViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable MessageViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 invalidation; bit 0x1 alone is enough to pass the 0x3 check
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setData that runs after this
            // point sets a new bit and schedules another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMessage = null;
        com.jalreren.module_chat.model.MessageViewData data = mData;
        java.lang.String dataSenderImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both strings stay null and are still passed to the adapters
                // below, so the views are cleared rather than keeping the previous row's content.
                if (data != null) {
                    // read data.message
                    dataMessage = data.getMessage();
                    // read data.senderImage
                    dataSenderImage = data.getSenderImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.jalreren.module_chat.CustomBindingFunction.bindImProfileImageView(this.circleImageView, dataSenderImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivPhotoMessage, dataMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
