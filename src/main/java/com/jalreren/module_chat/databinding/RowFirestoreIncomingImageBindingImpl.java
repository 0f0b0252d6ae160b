/*
 * Binds an FSMessageViewData's image into the photo view and forwards taps on that view to the
 * listener variable. Setting either variable stores it, raises a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views that depend on them. Taps go through an OnClickListener callback with id 1 into
 * _internalCallbackOnClick, which reads the current listener and data at that moment.
 */
package com.jalreren.module_chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreren.module_chat.BR;
import com.jalreren.module_chat.R;

public class RowFirestoreIncomingImageBindingImpl extends RowFirestoreIncomingImageBinding implements com.jalreren.module_chat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are found by id and placed at slots 2 and 3 of the bindings array; slot
        // 0 is the root and slot 1 is the photo view.
        sViewsWithIds.put(R.id.circleImageView, 2);
        sViewsWithIds.put(R.id.guideline, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and attached to the photo view only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public RowFirestoreIncomingImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 4 slots: root, photo view, circle image and guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowFirestoreIncomingImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags used to locate views during mapping. setRootTag then attaches this
        // binding to the root so it can be found from the view later.
        this.ivPhotoMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.jalreren.module_chat.generated.callback.OnClickListener(this, 1);
        // Requests the first bind with everything marked dirty, so the click handler is attached
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind. It replaces the field's starting value of all ones,
                // and it needs no other bits because it alone triggers every update in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        if (BR.listener == variableId) {
            setListener((com.jalreren.module_chat.view.firestore.FSConversationAdapter.ImClickActionListener) variable);
        }
        else if (BR.data == variableId) {
            setData((com.jalreren.module_chat.model.ds.FSMessageViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.jalreren.module_chat.view.firestore.FSConversationAdapter.ImClickActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new listener alone updates no view;
            // taps still see it because the callback reads mListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.jalreren.module_chat.model.ds.FSMessageViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        com.jalreren.module_chat.view.firestore.FSConversationAdapter.ImClickActionListener listener = mListener;
        com.jalreren.module_chat.model.ds.FSMessageViewData data = mData;
        java.lang.String dataImage = null;

        // 0x6 combines the data bit 0x2 and the full-rebind bit 0x4. For example, setData on an
        // already bound row leaves 0x2: 0x2 & 0x6 is non-zero, so the image is reloaded, while 0x2
        // & 0x4 is zero, so the click handler is left as is. Null data passes a null image to
        // bindImImageView.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.image
                    dataImage = data.getImage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.jalreren.module_chat.CustomBindingFunction.bindImImageView(this.ivPhotoMessage, dataImage);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivPhotoMessage.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.jalreren.module_chat.view.firestore.FSConversationAdapter.ImClickActionListener listener = mListener;
        // data
        com.jalreren.module_chat.model.ds.FSMessageViewData data = mData;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;



        // Only the listener is null-checked; data may still be null when passed to clickImage.
        listenerJavaLangObjectNull = (listener) != (null);
        listenerJavaLangObjectNull1 = listenerJavaLangObjectNull;
        if (listenerJavaLangObjectNull1) {


            listener.clickImage(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
