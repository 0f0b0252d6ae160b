/*
 * Binds one message to an incoming image row. The constructor finds the row's views in the
 * inflated tree. setMessage stores the message and marks it dirty, and a later executeBindings
 * pass copies the update date, the simplified date text and the temporary media URL into the
 * views. All of these methods share one long of dirty bits, guarded by synchronizing on the
 * binding. Setters and invalidateAll raise bits, and executeBindings reads and clears them in one
 * locked step. The constructor ends with invalidateAll, so a full bind is requested before any
 * message is set.
 */
package com.jalreren.twilio_conversation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreren.twilio_conversation.BR;
import com.jalreren.twilio_conversation.R;

public class ViewholderIncomingImageBindingImpl extends ViewholderIncomingImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by a binding
     * tag; underlayView goes to slot 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.underlayView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ViewholderIncomingImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count, indices 0 to 4, and the private constructor reads each slot by
        // index, so both must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderIncomingImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false. Slot 3 becomes bilingualTextView, slot 1 dateTV and slot 4
        // the underlay view.
        super(bindingComponent, root, 0
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[3]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Views found by binding tag have the tag cleared once captured; underlayView was found by
        // its id, so it is skipped.
        this.bilingualTextView.setTag(null);
        this.dateTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every bit with 0x2, which marks a rebind with no variable change. executeBindings
     * tests mask 0x3, so this bit alone refreshes every view even before a message exists.
     */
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
     * Stores the message before raising bit 0x1, so the pass it schedules reads the new value. A
     * null message is accepted.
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
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a setMessage that races this pass raises a
     * fresh bit and gets its own pass. After setMessage the flags are 0x1, and 0x1 & 0x3 = 1, so
     * the views refresh.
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
        // message.mediaTemporaryUrl
        java.lang.String messageMediaTemporaryUrl = null;
        // message.dateUpdated
        java.util.Date messageDateUpdated = null;
        // message.simplifiedDate
        java.lang.String messageSimplifiedDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message all three values stay null and are still passed to the
                // adapters below.
                if (message != null) {
                    // read message.mediaTemporaryUrl
                    messageMediaTemporaryUrl = message.getMediaTemporaryUrl();
                    // read message.dateUpdated
                    messageDateUpdated = message.getDateUpdated();
                    // read message.simplifiedDate
                    messageSimplifiedDate = message.getSimplifiedDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.jalreren.twilio_conversation.ui.binding.BindingAdaptersKt.bindChatBubbleTime(this.bilingualTextView, messageDateUpdated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTV, messageSimplifiedDate);
            // The third argument of the image adapter is always null here.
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
