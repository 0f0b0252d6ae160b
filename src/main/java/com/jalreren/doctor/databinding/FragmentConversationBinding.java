/*
 * Typed handle on the fragment_conversation views: a RecyclerView for the conversation list and a
 * ViewFlipper that switches between screen states. A subclass constructor sets both fields once.
 * The inflate overloads feed R.layout.fragment_conversation to ViewDataBinding.inflateInternal,
 * and the bind overloads feed the same id to the base bind. DataBindingUtil.getDefaultComponent()
 * is filled in wherever no component is given.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalreren.doctor.R;

/**
 * Views of the fragment_conversation layout. doctorConversationFlipper shows the loading view
 * (child 0), the conversation list (child 1) or the empty text (child 2).
 */
public abstract class FragmentConversationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView conversationRV;

  @NonNull
  public final ViewFlipper doctorConversationFlipper;

  /**
   * Parameters come in field-name order, conversationRV before doctorConversationFlipper, whatever
   * the views' positions in the layout.
   */
  protected FragmentConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView conversationRV,
      ViewFlipper doctorConversationFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationRV = conversationRV;
    this.doctorConversationFlipper = doctorConversationFlipper;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout's root are not applied until the
    // caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back detached.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_conversation layout.
   */
  public static FragmentConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding in the library; the cast narrows the result to this type.
    return (FragmentConversationBinding)bind(component, view, R.layout.fragment_conversation);
  }
}
