/*
 * Gives typed access to the row_missedcall_notification layout: one image view by id, plus one
 * bindable NotificationDomainModel that the concrete subclass uses to choose the row's background.
 * Instances come from the inflate overloads, which all end in ViewDataBinding.inflateInternal with
 * this layout's resource id, or from bind on a view already inflated from that layout. After
 * creation the caller sets the model with setState. getState returns the last value stored, or
 * null if none was set.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;
import com.jalreren.doctor.domain.models.notifictation.NotificationDomainModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowMissedcallNotificationBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView2;

  /**
   * Written only by the subclass's setState and read during its binding pass.
   */
  @Bindable
  protected NotificationDomainModel mState;

  protected RowMissedcallNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView circleImageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView2 = circleImageView2;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is allowed, and the
   * subclass then binds the row as unread.
   */
  public abstract void setState(@Nullable NotificationDomainModel State);

  @Nullable
  public NotificationDomainModel getState() {
    return mState;
  }

  @NonNull
  public static RowMissedcallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMissedcallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root at once; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<RowMissedcallNotificationBinding>inflateInternal(inflater, R.layout.row_missedcall_notification, root, attachToRoot, component);
  }

  @NonNull
  public static RowMissedcallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMissedcallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is returned detached.
    return ViewDataBinding.<RowMissedcallNotificationBinding>inflateInternal(inflater, R.layout.row_missedcall_notification, null, false, component);
  }

  public static RowMissedcallNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMissedcallNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from row_missedcall_notification.
    return (RowMissedcallNotificationBinding)bind(component, view, R.layout.row_missedcall_notification);
  }
}
