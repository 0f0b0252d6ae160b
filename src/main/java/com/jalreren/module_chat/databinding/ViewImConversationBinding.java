/*
 * Gives typed access to the views of the view_im_conversation layout and declares setters for its
 * two bindable values, leaving the rebinding work to a subclass. Each static inflate and bind
 * factory ends in ViewDataBinding, which inflates or attaches the layout and builds the concrete
 * binding. The overloads without a component pass DataBindingUtil's default component.
 */
package com.jalreren.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalreren.module_chat.R;

/**
 * Binds view_im_conversation: a list, a loading bar and an empty-state image, plus two bindable
 * variables, adapter and scrollListener.
 */
public abstract class ViewImConversationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvNoRecord;

  @NonNull
  public final ProgressBar prgbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Returned by getAdapter; null until a value is stored.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected RecyclerView.OnScrollListener mScrollListener;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The three views are
   * passed in by the subclass, which maps them out of the inflated root.
   */
  protected ViewImConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvNoRecord, ProgressBar prgbLoading, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvNoRecord = imgvNoRecord;
    this.prgbLoading = prgbLoading;
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass stores the value, marks it dirty and asks for a rebind.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setScrollListener(@Nullable RecyclerView.OnScrollListener scrollListener);

  @Nullable
  public RecyclerView.OnScrollListener getScrollListener() {
    return mScrollListener;
  }

  @NonNull
  public static ViewImConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.view_im_conversation into an optional parent. The component supplies any
   * custom binding adapters the layout needs.
   */
  @Deprecated
  @NonNull
  public static ViewImConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewImConversationBinding>inflateInternal(inflater, R.layout.view_im_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ViewImConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @Deprecated
  @NonNull
  public static ViewImConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewImConversationBinding>inflateInternal(inflater, R.layout.view_im_conversation, null, false, component);
  }

  @NonNull
  public static ViewImConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewImConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_im_conversation.
    return (ViewImConversationBinding)bind(component, view, R.layout.view_im_conversation);
  }
}
