/*
 * Abstract binding for row_transaction_history that exposes the transaction icon, a linear layout
 * and three bilingual text views as public final fields. It holds two bindables, a TransactionDto
 * for the displayed values and a ClickCallbackListener. The static inflate and bind factories
 * route the default-component overloads into deprecated ones that inflate or bind this layout. The
 * concrete subclass implements both setters and decides which of them refreshes the views.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalreren.base.ClickCallbackListener;
import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.doctor.R;
import com.jalreren.doctor.ds.dto.transaction.TransactionDto;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowTransactionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgTransaction;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final BilingualTextView txtAmount;

  @NonNull
  public final BilingualTextView txtDate;

  @NonNull
  public final BilingualTextView txtTransactionTitle;

  @Bindable
  protected ClickCallbackListener mCallback;

  @Bindable
  protected TransactionDto mDto;

  protected RowTransactionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CircleImageView imgTransaction, @NonNull LinearLayout linearLayout4,
      @NonNull BilingualTextView txtAmount, @NonNull BilingualTextView txtDate,
      @NonNull BilingualTextView txtTransactionTitle) {
    // The subclass passes 0 local fields, so nothing here is observed for field-level changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTransaction = imgTransaction;
    this.linearLayout4 = linearLayout4;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtTransactionTitle = txtTransactionTitle;
  }

  /**
   * Implemented by the subclass; the value passed is what getCallback returns.
   */
  public abstract void setCallback(@Nullable ClickCallbackListener callback);

  @Nullable
  public ClickCallbackListener getCallback() {
    return mCallback;
  }

  /**
   * Implemented by the subclass, where a new dto schedules a rebind of all four bound views.
   */
  public abstract void setDto(@Nullable TransactionDto dto);

  @Nullable
  public TransactionDto getDto() {
    return mDto;
  }

  @NonNull
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_transaction_history and returns its binding; attachToRoot decides whether the
    // row joins root.
    return ViewDataBinding.<RowTransactionHistoryBinding>inflateInternal(inflater, R.layout.row_transaction_history, root, attachToRoot, component);
  }

  @NonNull
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the row is detached and gets no parent layout params.
    return ViewDataBinding.<RowTransactionHistoryBinding>inflateInternal(inflater, R.layout.row_transaction_history, null, false, component);
  }

  @NonNull
  public static RowTransactionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTransactionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from row_transaction_history for this cast to hold.
    return (RowTransactionHistoryBinding)bind(component, view, R.layout.row_transaction_history);
  }
}
