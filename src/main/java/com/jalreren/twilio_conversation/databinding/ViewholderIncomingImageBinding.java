/*
 * Abstract binding for the incoming image-message row, viewholder_incoming_image. It holds two
 * BilingualTextViews, a plain underlay View and the bound Message. The inflate and bind overloads
 * without a component argument supply DataBindingUtil's default component and call
 * ViewDataBinding's inflateInternal or bind with this layout id. A concrete subclass implements
 * setMessage.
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
import com.jalreren.twilio_conversation.models.message.Message;

public abstract class ViewholderIncomingImageBinding extends ViewDataBinding {
  @NonNull
  public final BilingualTextView bilingualTextView;

  @NonNull
  public final BilingualTextView dateTV;

  /**
   * A plain View with no text; only its reference is exposed.
   */
  @NonNull
  public final View underlayView;

  /**
   * Set only by the subclass's setMessage; it is null until a message is bound.
   */
  @Bindable
  protected Message mMessage;

  /**
   * The subclass locates the three views and passes them in this order.
   */
  protected ViewholderIncomingImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BilingualTextView bilingualTextView, BilingualTextView dateTV,
      View underlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bilingualTextView = bilingualTextView;
    this.dateTV = dateTV;
    this.underlayView = underlayView;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ViewholderIncomingImageBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ViewholderIncomingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderIncomingImageBinding>inflateInternal(inflater, R.layout.viewholder_incoming_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderIncomingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewholderIncomingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewholderIncomingImageBinding>inflateInternal(inflater, R.layout.viewholder_incoming_image, null, false, component);
  }

  public static ViewholderIncomingImageBinding bind(@NonNull View view) {
    // Fills in the default component before binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewholderIncomingImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from viewholder_incoming_image for the cast to this type to hold.
    return (ViewholderIncomingImageBinding)bind(component, view, R.layout.viewholder_incoming_image);
  }
}
