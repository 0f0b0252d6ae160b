/*
 * Abstract binding for the incoming text-message row, viewholder_incoming_chat. It keeps
 * references to two BilingualTextViews and a plain TextView, plus the bound Message. The inflate
 * and bind overloads without a component argument add DataBindingUtil's default component and
 * delegate to ViewDataBinding's inflateInternal or bind with this layout id. A concrete subclass
 * implements setMessage and fills the views from the message.
 */
package com.jalreren.twilio_conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.twilio_conversation.R;
import com.jalreren.twilio_conversation.models.message.Message;

public abstract class ViewholderIncomingChatBinding extends ViewDataBinding {
  /**
   * In the subclass this view receives the bubble time taken from the message's update date.
   */
  @NonNull
  public final BilingualTextView bilingualTextView;

  /**
   * In the subclass this view receives the simplified date text.
   */
  @NonNull
  public final BilingualTextView dateTV;

  /**
   * In the subclass this view receives the trimmed message body.
   */
  @NonNull
  public final TextView textView2;

  /**
   * Set only through the subclass's setMessage; it is null until a message is bound.
   */
  @Bindable
  protected Message mMessage;

  /**
   * The views are located by the subclass and passed in here in a fixed order.
   */
  protected ViewholderIncomingChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BilingualTextView bilingualTextView, BilingualTextView dateTV, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bilingualTextView = bilingualTextView;
    this.dateTV = dateTV;
    this.textView2 = textView2;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ViewholderIncomingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false the root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewholderIncomingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderIncomingChatBinding>inflateInternal(inflater, R.layout.viewholder_incoming_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderIncomingChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewholderIncomingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewholderIncomingChatBinding>inflateInternal(inflater, R.layout.viewholder_incoming_chat, null, false, component);
  }

  public static ViewholderIncomingChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewholderIncomingChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from viewholder_incoming_chat for the cast to hold.
    return (ViewholderIncomingChatBinding)bind(component, view, R.layout.viewholder_incoming_chat);
  }
}
