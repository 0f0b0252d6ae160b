/*
 * Binds a message to the failed outgoing message row. Only the simplified date text and the body
 * are bound: dateTV and textView2 receive them, while imageView2 and both buttons are located but
 * left untouched. Message changes and invalidateAll raise bits in a shared dirty long under the
 * binding's lock and request a rebind. executeBindings then takes the bits, clears them and writes
 * the two strings.
 */
package com.jalreren.twilio_conversation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreren.twilio_conversation.BR;
import com.jalreren.twilio_conversation.R;

public class ViewholderOutgoingFailedChatBindingImpl extends ViewholderOutgoingFailedChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * imageView2, deleteBtn and tryAgainBtn are found by id into slots 3, 4 and 5, so they carry
     * no binding tag and are not cleared below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.deleteBtn, 4);
        sViewsWithIds.put(R.id.tryAgainBtn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewholderOutgoingFailedChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, because tryAgainBtn sits in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderOutgoingFailedChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is dateTV, 4 deleteBtn, 3 imageView2, 2 textView2 and 5 tryAgainBtn, matching the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[1]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[5]
            );
        this.dateTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // Requests the first bind with bit 0x2 set, so both text views are filled even before any
        // message exists.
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
        // Returns false for any id other than the message variable, leaving the binding unchanged.
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((com.jalreren.twilio_conversation.models.message.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.jalreren.twilio_conversation.models.message.Message Message) {
        // The field is written before the dirty bit is raised, so the scheduled pass sees this
        // message.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags inside the same lock ensures a setMessage arriving during this pass
        // schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // message
        com.jalreren.twilio_conversation.models.message.Message message = mMessage;
        // message.body
        java.lang.String messageBody = null;
        // message.simplifiedDate
        java.lang.String messageSimplifiedDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves body and date null, and setText then receives null for
                // both views.
                if (message != null) {
                    // read message.body
                    messageBody = message.getBody();
                    // read message.simplifiedDate
                    messageSimplifiedDate = message.getSimplifiedDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both conditions use mask 0x3, so either a new message (0x1) or a full invalidate
            // (0x2) rewrites both strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTV, messageSimplifiedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, messageBody);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
