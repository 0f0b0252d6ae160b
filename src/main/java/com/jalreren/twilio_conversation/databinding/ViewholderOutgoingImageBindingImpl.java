/*
 * Binds a message to the outgoing image row. The update date goes to bilingualTextView, the
 * simplified date text to dateTV, the status to imageView2 through bindDeliveryStatus and the
 * temporary media URL to an unnamed ImageView through bindImageView. setMessage and invalidateAll
 * raise bits in a shared dirty long under the binding's lock and request a rebind. executeBindings
 * reads and clears those bits in one step, then pushes all four values, so views only change
 * during that pass.
 */
package com.jalreren.twilio_conversation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreren.twilio_conversation.BR;
import com.jalreren.twilio_conversation.R;

public class ViewholderOutgoingImageBindingImpl extends ViewholderOutgoingImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only underlayView is found by id, in slot 5; every other view is found by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.underlayView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ViewholderOutgoingImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5. The image row has one more slot than the incoming image row
        // because imageView2 occupies slot 4 and pushes underlayView to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderOutgoingImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is bilingualTextView, 1 dateTV, 4 imageView2 and 5 underlayView. Slot 2 is the
        // media ImageView kept privately as mboundView2, and slot 0 is the root.
        super(bindingComponent, root, 0
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[3]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.bilingualTextView.setTag(null);
        this.dateTV.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding on the root view, then requests the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough for executeBindings to refresh all four views, because
                // its test uses mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means a pass is still owed; with no included layouts there are no
        // child bindings to ask.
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
        if (BR.message == variableId) {
            setMessage((com.jalreren.twilio_conversation.models.message.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed; the next pass then hands null to every adapter.
     */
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
        // No observable fields are registered (local field count 0), so no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared atomically, so a concurrent setMessage raises a new bit
            // that survives for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // message
        com.jalreren.twilio_conversation.models.message.Message message = mMessage;
        // message.mediaTemporaryUrl
        java.lang.String messageMediaTemporaryUrl = null;
        // message.dateUpdated
        java.util.Date messageDateUpdated = null;
        // message.simplifiedDate
        java.lang.String messageSimplifiedDate = null;
        // message.status
        java.lang.String messageStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a message just set, the flags hold 0x1, and 0x1 & 0x3 = 1, so all four
                // getters run once on the same local copy.
                if (message != null) {
                    // read message.mediaTemporaryUrl
                    messageMediaTemporaryUrl = message.getMediaTemporaryUrl();
                    // read message.dateUpdated
                    messageDateUpdated = message.getDateUpdated();
                    // read message.simplifiedDate
                    messageSimplifiedDate = message.getSimplifiedDate();
                    // read message.status
                    messageStatus = message.getStatus();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.jalreren.twilio_conversation.ui.binding.BindingAdaptersKt.bindChatBubbleTime(this.bilingualTextView, messageDateUpdated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTV, messageSimplifiedDate);
            // Receives the status string, or null when no message is set.
            com.jalreren.twilio_conversation.ui.binding.BindingAdaptersKt.bindDeliveryStatus(this.imageView2, messageStatus);
            // The third argument is always passed as null here.
            com.jalreren.twilio_conversation.ui.binding.BindingAdaptersKt.bindImageView(this.mboundView2, messageMediaTemporaryUrl, (java.lang.Boolean) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
