/*
 * Concrete binding for the incoming text-message row. It reads the Message body, update date and
 * simplified date, and writes the trimmed body, the bubble time and the date into three views.
 * setMessage sets dirty bit 0x1 and invalidateAll sets 0x2, and both request a rebind.
 * executeBindings clears the mask under the lock and updates all three views when either bit is
 * set. A null message or null body leaves the values null, and those nulls still reach the views.
 */
package com.jalreren.twilio_conversation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreren.twilio_conversation.BR;

public class ViewholderIncomingChatBindingImpl extends ViewholderIncomingChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root LinearLayout is kept only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewholderIncomingChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus three views. Slot 1 is dateTV, slot 2 is textView2 and slot
        // 3 is bilingualTextView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderIncomingChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[3]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.bilingualTextView.setTag(null);
        this.dateTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        // Tags are cleared after mapping, and setRootTag stores this binding on the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment can drop a pending 0x1 bit, yet 0x2 alone still satisfies the
                // 0x3 check.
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
        // Only the message variable is handled; other ids return false.
        if (BR.message == variableId) {
            setMessage((com.jalreren.twilio_conversation.models.message.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable com.jalreren.twilio_conversation.models.message.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // OR keeps any invalidateAll bit set before this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so nothing here requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-and-clear under the lock means a setMessage call during binding
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageBody = null;
        java.lang.String messageBodyTrim = null;
        java.lang.String messageSimplifiedDate = null;
        com.jalreren.twilio_conversation.models.message.Message message = mMessage;
        java.util.Date messageDateUpdated = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (message != null) {
                    // read message.body
                    messageBody = message.getBody();
                    // read message.dateUpdated
                    messageDateUpdated = message.getDateUpdated();
                    // read message.simplifiedDate
                    messageSimplifiedDate = message.getSimplifiedDate();
                }


                // Trims only a non-null body, so a missing body becomes null text instead of
                // throwing. For example, a body of "  hi " becomes "hi".
                if (messageBody != null) {
                    // read message.body.trim()
                    messageBodyTrim = messageBody.trim();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The bubble time comes from dateUpdated; a null message passes a null date to the
            // adapter.
            com.jalreren.twilio_conversation.ui.binding.BindingAdaptersKt.bindChatBubbleTime(this.bilingualTextView, messageDateUpdated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTV, messageSimplifiedDate);
            // The body view shows the trimmed text, so leading and trailing whitespace never
            // appears in the bubble.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, messageBodyTrim);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    */

}
