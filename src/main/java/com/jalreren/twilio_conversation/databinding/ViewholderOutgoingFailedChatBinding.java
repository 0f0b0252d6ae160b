/*
 * Holds typed references to the failed outgoing message row, including deleteBtn and tryAgainBtn,
 * plus the message slot. It offers inflate and bind entry points for the
 * viewholder_outgoing_failed_chat layout. Each inflate overload delegates to inflateInternal with
 * that layout, and the concrete subclass decides which views receive message data.
 */
package com.jalreren.twilio_conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.twilio_conversation.R;

public abstract class ViewholderOutgoingFailedChatBinding extends ViewDataBinding {

    @NonNull
    public final com.jalreren.core.ui.components.textview.BilingualTextView dateTV;
    /**
     * deleteBtn and tryAgainBtn are public but get no message data in the subclass's bind pass;
     * callers wire them up.
     */
    @NonNull
    public final com.jalreren.core.ui.components.textview.BilingualTextView deleteBtn;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final com.jalreren.core.ui.components.textview.BilingualTextView tryAgainBtn;
    /**
     * The last message passed to setMessage, or null before the first call.
     */
    @Bindable
    protected com.jalreren.twilio_conversation.models.message.Message mMessage;

    /**
     * Parameters follow the declared order dateTV, deleteBtn, imageView2, textView2, tryAgainBtn.
     * Three of them share the BilingualTextView type, so a misordered call still compiles but
     * wires the wrong view.
     */
    protected ViewholderOutgoingFailedChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalreren.core.ui.components.textview.BilingualTextView dateTV, com.jalreren.core.ui.components.textview.BilingualTextView deleteBtn, android.widget.ImageView imageView2, android.widget.TextView textView2
        , com.jalreren.core.ui.components.textview.BilingualTextView tryAgainBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTV = dateTV;
        this.deleteBtn = deleteBtn;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
        this.tryAgainBtn = tryAgainBtn;
    }
    /**
     * The subclass stores the value and schedules a rebind.
     */
    public abstract void setMessage(@Nullable com.jalreren.twilio_conversation.models.message.Message Message);
    @Nullable
    public com.jalreren.twilio_conversation.models.message.Message getMessage() {
        return mMessage;
    }
    @NonNull
    public static ViewholderOutgoingFailedChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderOutgoingFailedChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderOutgoingFailedChatBinding>inflateInternal(inflater, R.layout.viewholder_outgoing_failed_chat, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderOutgoingFailedChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderOutgoingFailedChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewholderOutgoingFailedChatBinding>inflateInternal(inflater, R.layout.viewholder_outgoing_failed_chat, null, false, component);
    }
    /**
     * Wraps an existing row of this layout with the default component.
     */
    public static ViewholderOutgoingFailedChatBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderOutgoingFailedChatBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewholderOutgoingFailedChatBinding)bind(component, view, R.layout.viewholder_outgoing_failed_chat);
    }
}
