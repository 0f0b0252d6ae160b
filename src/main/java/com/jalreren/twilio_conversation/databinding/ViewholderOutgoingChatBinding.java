/*
 * Declares the typed view references and the message slot for the outgoing chat row, and creates
 * or wraps such rows. Every inflate overload ends in inflateInternal with the
 * viewholder_outgoing_chat layout, and bind wraps an already inflated view of that layout. The
 * concrete subclass supplies setMessage and the dirty-bit rebinding that fills these views.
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

public abstract class ViewholderOutgoingChatBinding extends ViewDataBinding {

    @NonNull
    public final com.jalreren.core.ui.components.textview.BilingualTextView bilingualTextView;
    @NonNull
    public final com.jalreren.core.ui.components.textview.BilingualTextView dateTV;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.TextView textView2;
    /**
     * Holds the last value given to setMessage. It is null until a message is set, and getMessage
     * returns it as stored.
     */
    @Bindable
    protected com.jalreren.twilio_conversation.models.message.Message mMessage;

    /**
     * Receives views the subclass has already found and keeps them in final fields, so each
     * reference is fixed for the binding's life. Arguments must arrive in the declared order,
     * because the two BilingualTextView parameters could be swapped without a compile error.
     */
    protected ViewholderOutgoingChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalreren.core.ui.components.textview.BilingualTextView bilingualTextView, com.jalreren.core.ui.components.textview.BilingualTextView dateTV, android.widget.ImageView imageView2, android.widget.TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bilingualTextView = bilingualTextView;
        this.dateTV = dateTV;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
    }
    /**
     * The implementation must store the value, mark the binding dirty and request a rebind, or the
     * views stay stale.
     */
    public abstract void setMessage(@Nullable com.jalreren.twilio_conversation.models.message.Message Message);
    @Nullable
    public com.jalreren.twilio_conversation.models.message.Message getMessage() {
        return mMessage;
    }
    @NonNull
    public static ViewholderOutgoingChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderOutgoingChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderOutgoingChatBinding>inflateInternal(inflater, R.layout.viewholder_outgoing_chat, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderOutgoingChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderOutgoingChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewholderOutgoingChatBinding>inflateInternal(inflater, R.layout.viewholder_outgoing_chat, null, false, component);
    }
    /**
     * Wraps a view already inflated from viewholder_outgoing_chat, using the default component.
     */
    public static ViewholderOutgoingChatBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderOutgoingChatBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewholderOutgoingChatBinding)bind(component, view, R.layout.viewholder_outgoing_chat);
    }
}
