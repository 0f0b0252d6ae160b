/*
 * Abstract binding for the conversation-list row layout. It holds direct references to the avatar
 * image and the four text views of that layout, plus the Conversation currently shown. The static
 * inflate methods build the view tree from R.layout.viewholder_conversation, and the bind methods
 * wrap a view that already exists. Each overload without a component argument passes
 * DataBindingUtil's default component to the deprecated overload, which calls ViewDataBinding's
 * inflateInternal or bind. A concrete subclass implements setConversation and copies values into
 * the views.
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

import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.twilio_conversation.R;
import com.jalreren.twilio_conversation.models.conversation.Conversation;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewholderConversationBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final BilingualTextView tvDateTime;

  @NonNull
  public final BilingualTextView tvMessage;

  @NonNull
  public final BilingualTextView tvUnreadCount;

  @NonNull
  public final BilingualTextView tvUsername;

  /**
   * Written only by the subclass's setConversation. It stays null until a conversation is set, so
   * getConversation can return null.
   */
  @Bindable
  protected Conversation mConversation;

  /**
   * The subclass finds the views first and passes them in. _localFieldCount is the number of
   * observable local fields the base class tracks.
   */
  protected ViewholderConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, BilingualTextView tvDateTime, BilingualTextView tvMessage,
      BilingualTextView tvUnreadCount, BilingualTextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvUnreadCount = tvUnreadCount;
    this.tvUsername = tvUsername;
  }

  public abstract void setConversation(@Nullable Conversation conversation);

  @Nullable
  public Conversation getConversation() {
    return mConversation;
  }

  @NonNull
  public static ViewholderConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; the layout id is fixed inside the
    // next overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewholderConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, when attachToRoot is false the root only supplies layout
    // parameters and the row is not added to it, which is what a RecyclerView row needs.
    return ViewDataBinding.<ViewholderConversationBinding>inflateInternal(inflater, R.layout.viewholder_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewholderConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated row has no parent and gets no parent layout
    // parameters.
    return ViewDataBinding.<ViewholderConversationBinding>inflateInternal(inflater, R.layout.viewholder_conversation, null, false, component);
  }

  public static ViewholderConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewholderConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from viewholder_conversation; the result is cast to this binding type.
    return (ViewholderConversationBinding)bind(component, view, R.layout.viewholder_conversation);
  }
}
