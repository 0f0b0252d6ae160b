/*
 * Concrete binding for the conversation row. It maps six views, records changes in a two-bit dirty
 * mask, and in executeBindings reads the Conversation and its opponent participant to fill the
 * avatar URL, last-message date, last-message text, unread count and participant name.
 * setConversation sets bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings takes and clears the mask under the lock, then updates every view when either
 * bit is set. A null conversation or null opponent leaves the values at null or 0, and these are
 * still pushed to the views, which clears them.
 */
package com.jalreren.twilio_conversation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreren.twilio_conversation.BR;

public class ViewholderConversationBindingImpl extends ViewholderConversationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root ConstraintLayout is kept only so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root plus the five bound views. Binding slots 1 to 5 go to the fields
        // in the order passed below: 1 is the avatar, 2 the username, 3 the message, 4 the date
        // and 5 the unread count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[4]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[3]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[5]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[2]
            );
        // Clearing the tags used during mapping leaves the views untagged. setRootTag then records
        // this binding on the root so a later lookup from the view can find it.
        this.circleImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvMessage.setTag(null);
        this.tvUnreadCount.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views even before a
        // conversation is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, but 0x2 alone still passes the 0x3
                // test, so no update is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the conversation variable is recognised; any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.conversation == variableId) {
            setConversation((com.jalreren.twilio_conversation.models.conversation.Conversation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConversation(@Nullable com.jalreren.twilio_conversation.models.conversation.Conversation Conversation) {
        this.mConversation = Conversation;
        synchronized(this) {
            // OR keeps an invalidateAll bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the @Bindable change. The rebind request then schedules
        // executeBindings rather than updating the views right away.
        notifyPropertyChanged(BR.conversation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so a setter called while binding runs sets
        // fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String conversationOpponentParticipantImageUrl = null;
        java.lang.String conversationOpponentParticipantName = null;
        com.jalreren.twilio_conversation.models.conversation.Participant conversationOpponent = null;
        java.util.Date conversationLastMessageDate = null;
        long conversationUnreadMessageCount = 0;
        java.lang.String conversationLastMessage = null;
        com.jalreren.twilio_conversation.models.conversation.Conversation conversation = mConversation;

        // 0x3 covers both bits. For example, after only setConversation the mask is 0x1, and 0x1 &
        // 0x3 is nonzero, so the reads run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (conversation != null) {
                    // read conversation.opponent
                    conversationOpponent = conversation.getOpponent();
                    // read conversation.lastMessageDate
                    conversationLastMessageDate = conversation.getLastMessageDate();
                    // read conversation.lastMessage
                    conversationLastMessage = conversation.getLastMessage();
                    // read conversation.unreadMessageCount
                    conversationUnreadMessageCount = conversation.getUnreadMessageCount();
                }


                // If the opponent is null, the image URL and name stay null and the avatar and
                // username are cleared below.
                if (conversationOpponent != null) {
                    // read conversation.opponent.participantImageUrl
                    conversationOpponentParticipantImageUrl = conversationOpponent.getParticipantImageUrl();
                    // read conversation.opponent.participantName
                    conversationOpponentParticipantName = conversationOpponent.getParticipantName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The third argument of the image adapter is passed as null.
            com.jalreren.twilio_conversation.ui.binding.BindingAdaptersKt.bindImageView(this.circleImageView, conversationOpponentParticipantImageUrl, (java.lang.Boolean) null);
            com.jalreren.twilio_conversation.ui.binding.BindingAdaptersKt.bindConversationDate(this.tvDateTime, conversationLastMessageDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, conversationLastMessage);
            // The unread count is 0 when no conversation is set.
            com.jalreren.twilio_conversation.ui.binding.BindingAdaptersKt.bindUnreadMessageCount(this.tvUnreadCount, conversationUnreadMessageCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, conversationOpponentParticipantName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conversation
        flag 1 (0x2L): null
    */

}
