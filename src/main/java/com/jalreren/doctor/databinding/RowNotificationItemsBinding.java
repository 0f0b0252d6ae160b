/*
 * Gives typed access to the row_notification_items layout: title and body text views, an image
 * view, and one bindable NotificationDto whose title and body the concrete subclass writes into
 * the texts. Creation goes through the inflate overloads, which end in
 * ViewDataBinding.inflateInternal with this layout's resource id, or through bind on a view
 * inflated from it. The caller then sets the data with setDto, and getDto returns the value last
 * stored.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;
import com.jalreren.doctor.ds.dto.notification.NotificationDto;

public abstract class RowNotificationItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView notiBodyTv;

  @NonNull
  public final ImageView notiImageIv;

  @NonNull
  public final TextView notiTitleTv;

  /**
   * Written only by the subclass's setDto and read by its binding pass; getDto just hands it back.
   */
  @Bindable
  protected NotificationDto mDto;

  protected RowNotificationItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView notiBodyTv, ImageView notiImageIv, TextView notiTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notiBodyTv = notiBodyTv;
    this.notiImageIv = notiImageIv;
    this.notiTitleTv = notiTitleTv;
  }

  /**
   * Implementations must store the value and schedule a rebind; null empties both texts on the
   * next pass.
   */
  public abstract void setDto(@Nullable NotificationDto Dto);

  @Nullable
  public NotificationDto getDto() {
    return mDto;
  }

  @NonNull
  public static RowNotificationItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNotificationItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<RowNotificationItemsBinding>inflateInternal(inflater, R.layout.row_notification_items, root, attachToRoot, component);
  }

  @NonNull
  public static RowNotificationItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNotificationItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and never attaches the view.
    return ViewDataBinding.<RowNotificationItemsBinding>inflateInternal(inflater, R.layout.row_notification_items, null, false, component);
  }

  public static RowNotificationItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNotificationItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view inflated from row_notification_items.
    return (RowNotificationItemsBinding)bind(component, view, R.layout.row_notification_items);
  }
}
