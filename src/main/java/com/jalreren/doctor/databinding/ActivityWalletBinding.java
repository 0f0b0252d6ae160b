/*
 * Defines the activity_wallet binding: three fixed views (a toolbar, a RecyclerView and a
 * TextView) plus one bindable adapter variable. The factory methods inflate activity_wallet or
 * attach to an existing root, using DataBindingUtil's default component when none is given. After
 * creation, a caller sets the adapter through the abstract setAdapter, and the concrete class
 * applies it to the RecyclerView when it rebinds.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalreren.core.ui.components.toolbar.ElevatedToolbar;
import com.jalreren.doctor.R;

/**
 * Views of the activity_wallet layout: the toolbar, the balance text and the transaction list,
 * whose adapter is the bound adapter variable.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final ElevatedToolbar elevatedToolbar2;

  @NonNull
  public final RecyclerView transactionRV;

  @NonNull
  public final TextView tvWalletBalance;

  /**
   * Holds the adapter last passed to setAdapter; it is null until then.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * Only the subclass supplies the views, in alphabetical order of field name, and they stay fixed
   * for the binding's lifetime.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElevatedToolbar elevatedToolbar2,
      RecyclerView transactionRV,
      TextView tvWalletBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elevatedToolbar2 = elevatedToolbar2;
    this.transactionRV = transactionRV;
    this.tvWalletBalance = tvWalletBalance;
  }

  /**
   * The adapter may be null. The subclass stores it, marks it dirty and requests a rebind, rather
   * than touching the RecyclerView directly.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_wallet. With attachToRoot true the tree is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_wallet layout.
   */
  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
