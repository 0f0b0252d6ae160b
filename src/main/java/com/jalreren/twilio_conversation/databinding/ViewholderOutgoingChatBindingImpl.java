/*
 * Binds a message to the outgoing chat row. The update date goes to bilingualTextView through
 * bindChatBubbleTime, the simplified date text to dateTV, the status to imageView2 through
 * bindDeliveryStatus and the body to textView2. setMessage and invalidateAll only raise bits in a
 * shared dirty long under the binding's lock and request a rebind. executeBindings later takes and
 * clears those bits and pushes the values into the views.
 */
package com.jalreren.twilio_conversation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreren.twilio_conversation.BR;

public class ViewholderOutgoingChatBindingImpl extends ViewholderOutgoingChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id: the root and all four children are found through binding tags,
     * which is why the constructor clears every tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewholderOutgoingChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, matching the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderOutgoingChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is bilingualTextView, 1 is dateTV, 4 is imageView2, 2 is textView2 and 0 is the
        // root LinearLayout.
        super(bindingComponent, root, 0
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[3]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.bilingualTextView.setTag(null);
        this.dateTV.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        // The binding is attached to its root before the first full rebind is requested.
        setRootTag(root);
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

    /**
     * Returns true only for the message variable id. Any other id leaves the binding unchanged and
     * returns false so the caller can tell the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * If no message was ever set, invalidateAll leaves the flags at 0x2, and 0x2 & 0x3 = 2. The
     * block still runs, and each adapter and setText receive null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // message
        com.jalreren.twilio_conversation.models.message.Message message = mMessage;
        // message.dateUpdated
        java.util.Date messageDateUpdated = null;
        // message.simplifiedDate
        java.lang.String messageSimplifiedDate = null;
        // message.status
        java.lang.String messageStatus = null;
        // message.body
        java.lang.String messageBody = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is read once from the local copy, so every view in one pass reflects
                // the same message object.
                if (message != null) {
                    // read message.dateUpdated
                    messageDateUpdated = message.getDateUpdated();
                    // read message.simplifiedDate
                    messageSimplifiedDate = message.getSimplifiedDate();
                    // read message.status
                    messageStatus = message.getStatus();
                    // read message.body
                    messageBody = message.getBody();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.jalreren.twilio_conversation.ui.binding.BindingAdaptersKt.bindChatBubbleTime(this.bilingualTextView, messageDateUpdated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTV, messageSimplifiedDate);
            com.jalreren.twilio_conversation.ui.binding.BindingAdaptersKt.bindDeliveryStatus(this.imageView2, messageStatus);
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
