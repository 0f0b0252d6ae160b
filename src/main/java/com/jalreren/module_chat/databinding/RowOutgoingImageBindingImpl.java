/*
 * Concrete binding for the outgoing image row: it tracks pending work in a three-bit dirty mask,
 * copies time, message and status from MessageViewData into the views, and sends clicks to the
 * current ImClickActionListener. The constructor finds the six views, clears their tags, creates
 * three click callbacks with source ids and calls invalidateAll. On the first pass, bit 0x4
 * attaches the callbacks once; later setData calls set 0x2, which only refreshes the data views. A
 * click comes back through _internalCallbackOnClick, which picks the listener method from the
 * source id and reads mListener and mData at that moment.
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

public class RowOutgoingImageBindingImpl extends RowOutgoingImageBinding implements com.jalreren.module_chat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 5 holds the guideline, which has no expression; slots 0 to 4 are the root and the
        // four tagged views, giving the count of 6 passed to mapBindings.
        sViewsWithIds.put(R.id.guideline, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public RowOutgoingImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowOutgoingImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.btnRetry.setTag(null);
        this.ivPhotoMessage.setTag(null);
        this.ivStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.jalreren.module_chat.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.jalreren.module_chat.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.jalreren.module_chat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only one that attaches click listeners, and it lies inside the
                // 0x6 mask, so an invalidation also rewrites the photo, status and time.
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
        // BR.listener is checked before BR.data; any other id returns false and changes nothing.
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
            // No branch in executeBindings tests 0x1, so changing the listener only schedules an
            // empty pass; clicks still reach the new listener because they read mListener when
            // they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable MessageViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 matches the 0x6 mask and refreshes the data views, but not the 0x4 listener
            // block.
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
        // Reading and zeroing under the lock lets a setter that runs later set a new bit and start
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalreren.module_chat.view.ImConversationAdapter.ImClickActionListener listener = mListener;
        long dataSentTime = 0;
        java.lang.String dataMessage = null;
        com.jalreren.module_chat.model.MessageViewData data = mData;
        int dataMessageStatus = 0;

        // True after setData (0x2) or invalidateAll (0x4); for example, flags 0x2 give 0x2 & 0x6 =
        // 0x2, so the data is read.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data the adapters get sentTime 0, a null message and status 0, which
                // overwrite what the row showed before.
                if (data != null) {
                    // read data.sentTime
                    dataSentTime = data.getSentTime();
                    // read data.message
                    dataMessage = data.getMessage();
                    // read data.messageStatus
                    dataMessageStatus = data.getMessageStatus();
                }
        }
        // Only an invalidation attaches the callbacks; a plain setData with flags 0x2 gives 0x2 &
        // 0x4 = 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnRetry.setOnClickListener(mCallback2);
            this.ivPhotoMessage.setOnClickListener(mCallback3);
            this.ivStatus.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // In this row the message string is handed to the image adapter for the photo view
            // instead of being shown as text.
            com.jalreren.module_chat.CustomBindingFunction.bindImImageView(this.ivPhotoMessage, dataMessage);
            com.jalreren.module_chat.CustomBindingFunction.bindChatMessageStatus(this.ivStatus, dataMessageStatus);
            com.jalreren.module_chat.CustomBindingFunction.bindChatSentTime(this.tvTime, dataSentTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mListener and mData into locals first, so the null check and the call
        // use the same reference even if a setter runs in between.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // listener
                com.jalreren.module_chat.view.ImConversationAdapter.ImClickActionListener listener = mListener;
                // data
                com.jalreren.module_chat.model.MessageViewData data = mData;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {





                    // data may be null if no message has been bound; the listener receives it as
                    // is.
                    listener.clickImage(data);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.jalreren.module_chat.view.ImConversationAdapter.ImClickActionListener listener = mListener;
                // data
                com.jalreren.module_chat.model.MessageViewData data = mData;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {





                    // A click on the status icon calls clickImage with the same data as a click on
                    // the photo.
                    listener.clickImage(data);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                com.jalreren.module_chat.view.ImConversationAdapter.ImClickActionListener listener = mListener;
                // data
                com.jalreren.module_chat.model.MessageViewData data = mData;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {





                    // Only the retry button reports clickRetry.
                    listener.clickRetry(data);
                }
                break;
            }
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
