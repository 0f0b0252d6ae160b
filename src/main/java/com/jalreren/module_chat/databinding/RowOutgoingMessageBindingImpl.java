/*
 * Concrete binding for the outgoing text-message row: it tracks pending work in a three-bit dirty
 * mask, writes the message text, status and time from MessageViewData into the views, and sends
 * retry clicks to the current ImClickActionListener. The constructor finds the six views, clears
 * their tags, creates one click callback and calls invalidateAll. The 0x4 bit from an invalidation
 * attaches that callback, and the 0x2 bit from setData refreshes the data views. A click calls
 * _internalCallbackOnClick, which reads the listener and data at that moment.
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
import com.jalreren.module_chat.view.ImConversationAdapter;

public class RowOutgoingMessageBindingImpl extends RowOutgoingMessageBinding implements com.jalreren.module_chat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 5 holds the guideline, which has no expression; slots 0 to 4 are the root and
        // tagged views, giving the count of 6 for mapBindings.
        sViewsWithIds.put(R.id.guideline, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RowOutgoingMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowOutgoingMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[4]
            );
        this.btnRetry.setTag(null);
        this.ivPhotoMessage.setTag(null);
        this.ivStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalreren.module_chat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4; since 0x4 is inside the 0x6 mask, the next
                // pass attaches the retry listener and rewrites the text, status and time.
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
        // Dispatch order is BR.listener, then BR.data; an unknown id returns false and leaves
        // state unchanged.
        if (BR.listener == variableId) {
            setListener((com.jalreren.module_chat.view.ImConversationAdapter.ImClickActionListener) variable);
        }
        else if (BR.data == variableId) {
            setData((com.jalreren.module_chat.model.MessageViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ImConversationAdapter.ImClickActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings never tests 0x1, so the pass this triggers changes no view; the new
            // listener still takes effect because clicks read mListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable MessageViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 passes the 0x6 check for the data views but not the 0x4 check, so the retry
            // listener is not re-attached.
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
            // Zeroing under the lock means a setter called after this sets a new bit and gets its
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalreren.module_chat.view.ImConversationAdapter.ImClickActionListener listener = mListener;
        java.lang.String dataMessage = null;
        long dataSentTime = 0;
        int dataMessageStatus = 0;
        com.jalreren.module_chat.model.MessageViewData data = mData;

        // Example: after setData only, flags are 0x2, and 0x2 & 0x6 is non-zero, so the values are
        // read; after construction, flags 0x4 also pass.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data the views get a null message, status 0 and time 0, clearing what
                // an earlier row showed.
                if (data != null) {
                    // read data.message
                    dataMessage = data.getMessage();
                    // read data.messageStatus
                    dataMessageStatus = data.getMessageStatus();
                    // read data.sentTime
                    dataSentTime = data.getSentTime();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnRetry.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The message text goes into the field named ivPhotoMessage, which in this layout is a
            // BilingualTextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivPhotoMessage, dataMessage);
            com.jalreren.module_chat.CustomBindingFunction.bindChatMessageStatus(this.ivStatus, dataMessageStatus);
            com.jalreren.module_chat.CustomBindingFunction.bindChatSentTime(this.tvTime, dataSentTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.jalreren.module_chat.view.ImConversationAdapter.ImClickActionListener listener = mListener;
        // data
        com.jalreren.module_chat.model.MessageViewData data = mData;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // mListener and mData were copied into locals first, so the check and the call see the
        // same listener even if setListener runs in between.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {





            // data may be null if nothing has been bound yet; it is passed through as is.
            listener.clickRetry(data);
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
