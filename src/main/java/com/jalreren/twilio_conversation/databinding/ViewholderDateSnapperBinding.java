/*
 * Abstract binding for the date-separator row layout, viewholder_date_snapper. It exposes no view
 * fields, only the Message bound to the row. Its inflate and bind overloads fill in
 * DataBindingUtil's default component and then call ViewDataBinding's inflateInternal or bind with
 * that layout id. A concrete subclass implements setMessage and writes the date text.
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
import com.jalreren.twilio_conversation.models.message.Message;

public abstract class ViewholderDateSnapperBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setMessage; getMessage returns null until then.
   */
  @Bindable
  protected Message mMessage;

  /**
   * No view references are passed in, because the only bound views are kept privately by the
   * subclass.
   */
  protected ViewholderDateSnapperBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ViewholderDateSnapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false the row is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewholderDateSnapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderDateSnapperBinding>inflateInternal(inflater, R.layout.viewholder_date_snapper, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderDateSnapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewholderDateSnapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the row gets no parent layout parameters.
    return ViewDataBinding.<ViewholderDateSnapperBinding>inflateInternal(inflater, R.layout.viewholder_date_snapper, null, false, component);
  }

  public static ViewholderDateSnapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewholderDateSnapperBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from viewholder_date_snapper for the cast to this type to hold.
    return (ViewholderDateSnapperBinding)bind(component, view, R.layout.viewholder_date_snapper);
  }
}
