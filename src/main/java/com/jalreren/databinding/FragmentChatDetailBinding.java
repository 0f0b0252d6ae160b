/*
 * Declares the data-binding view holder for fragment_chat_detail. It holds a ChatToolbar, a
 * RecyclerView, an EditText with send and attachment buttons, two ViewFlippers, a
 * BilingualTextView and several layouts. The protected constructor only stores the twelve views a
 * subclass resolves, in the order of its parameters. The component-free inflate and bind overloads
 * take DataBindingUtil's default component and forward to the deprecated overloads, which hand
 * R.layout.fragment_chat_detail to ViewDataBinding.
 */
package com.jalreren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalreren.R;
import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.core.ui.components.toolbar.ChatToolbar;

@SuppressWarnings("deprecation")
public abstract class FragmentChatDetailBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout actionView119;

  @NonNull
  public final ImageButton btnAttachment;

  @NonNull
  public final ImageView btnSendMessage;

  @NonNull
  public final ViewFlipper chatFlipper;

  /**
   * Despite its name, this field is a ViewFlipper, so any code using it must treat it as a flipper
   * and not as a ConstraintLayout.
   */
  @NonNull
  public final ViewFlipper constraintLayout199;

  @NonNull
  public final ImageView disableView;

  @NonNull
  public final EditText edtMsg;

  @NonNull
  public final BilingualTextView invalidMsg1;

  /**
   * invalidTV12 is a LinearLayout, not a text view; of the invalid-prefixed fields, only
   * invalidMsg1 is a text component.
   */
  @NonNull
  public final LinearLayout invalidTV12;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView messagesRV;

  @NonNull
  public final ChatToolbar toolbarForChat;

  /**
   * The parameters follow the alphabetical order of the field names. Any new view must be placed
   * at the matching position, or neighbouring fields receive the wrong view.
   */
  protected FragmentChatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionView119, ImageButton btnAttachment, ImageView btnSendMessage,
      ViewFlipper chatFlipper, ViewFlipper constraintLayout199, ImageView disableView,
      EditText edtMsg, BilingualTextView invalidMsg1, LinearLayout invalidTV12,
      LinearLayout linearLayout2, RecyclerView messagesRV, ChatToolbar toolbarForChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView119 = actionView119;
    this.btnAttachment = btnAttachment;
    this.btnSendMessage = btnSendMessage;
    this.chatFlipper = chatFlipper;
    this.constraintLayout199 = constraintLayout199;
    this.disableView = disableView;
    this.edtMsg = edtMsg;
    this.invalidMsg1 = invalidMsg1;
    this.invalidTV12 = invalidTV12;
    this.linearLayout2 = linearLayout2;
    this.messagesRV = messagesRV;
    this.toolbarForChat = toolbarForChat;
  }

  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the fragment's container as root with attachToRoot set to false lets the container
    // shape the root's layout parameters without adding the view to it.
    return ViewDataBinding.<FragmentChatDetailBinding>inflateInternal(inflater, R.layout.fragment_chat_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is given, no container's layout parameters are applied to the root view.
    return ViewDataBinding.<FragmentChatDetailBinding>inflateInternal(inflater, R.layout.fragment_chat_detail, null, false, component);
  }

  @NonNull
  public static FragmentChatDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  public static FragmentChatDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated fragment_chat_detail hierarchy; the
    // returned ViewDataBinding is cast to this type.
    return (FragmentChatDetailBinding)bind(component, view, R.layout.fragment_chat_detail);
  }
}
