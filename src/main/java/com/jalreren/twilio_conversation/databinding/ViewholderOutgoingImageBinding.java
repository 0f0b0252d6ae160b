/*
 * Declares the typed view references and the message slot for the outgoing image row: two
 * BilingualTextView fields, imageView2 and underlayView. Inflate overloads all reach
 * inflateInternal with the viewholder_outgoing_image layout. bind wraps an already inflated view
 * of that layout. The concrete subclass implements setMessage and decides which message values
 * each view receives.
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

public abstract class ViewholderOutgoingImageBinding extends ViewDataBinding {

    @NonNull
    public final com.jalreren.core.ui.components.textview.BilingualTextView bilingualTextView;
    @NonNull
    public final com.jalreren.core.ui.components.textview.BilingualTextView dateTV;
    @NonNull
    public final android.widget.ImageView imageView2;
    /**
     * Typed as a plain View; the subclass finds it by id and never binds data to it.
     */
    @NonNull
    public final android.view.View underlayView;
    @Bindable
    protected com.jalreren.twilio_conversation.models.message.Message mMessage;

    /**
     * The subclass must pass views in this order; the first two share a type, so swapping them
     * would still compile.
     */
    protected ViewholderOutgoingImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalreren.core.ui.components.textview.BilingualTextView bilingualTextView, com.jalreren.core.ui.components.textview.BilingualTextView dateTV, android.widget.ImageView imageView2, android.view.View underlayView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bilingualTextView = bilingualTextView;
        this.dateTV = dateTV;
        this.imageView2 = imageView2;
        this.underlayView = underlayView;
    }
    /**
     * Implementations raise a dirty bit and request a rebind after storing the value.
     */
    public abstract void setMessage(@Nullable com.jalreren.twilio_conversation.models.message.Message Message);
    @Nullable
    public com.jalreren.twilio_conversation.models.message.Message getMessage() {
        return mMessage;
    }
    @NonNull
    public static ViewholderOutgoingImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderOutgoingImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderOutgoingImageBinding>inflateInternal(inflater, R.layout.viewholder_outgoing_image, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderOutgoingImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderOutgoingImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewholderOutgoingImageBinding>inflateInternal(inflater, R.layout.viewholder_outgoing_image, null, false, component);
    }
    /**
     * Wraps an existing view of this layout using the default component.
     */
    public static ViewholderOutgoingImageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderOutgoingImageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewholderOutgoingImageBinding)bind(component, view, R.layout.viewholder_outgoing_image);
    }
}
