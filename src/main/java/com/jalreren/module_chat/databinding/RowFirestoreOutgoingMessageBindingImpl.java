/*
 * Drives the outgoing text row: setData marks bit 0x2 and requests a rebind, and executeBindings
 * copies text, status and update time from the data into the three bound views. No click callbacks
 * are created here, and setListener only records the listener. The 0x4 bit set by invalidateAll
 * forces a full refresh even before any data arrives.
 */
package com.jalreren.module_chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreren.module_chat.BR;
import com.jalreren.module_chat.R;

public class RowFirestoreOutgoingMessageBindingImpl extends RowFirestoreOutgoingMessageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_retry, 4);
    // The retry button and guideline are located by id at slots 4 and 5.
    sViewsWithIds.put(R.id.guideline, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RowFirestoreOutgoingMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: root at 0, text, status and time at 1 to 3, retry button and guideline at 4 and
    // 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RowFirestoreOutgoingMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[3]
        );
    // Clears the tags used to locate the bound views.
    this.ivPhotoMessage.setTag(null);
    this.ivStatus.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial mask with 0x4, so the first pass refreshes the three views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Because 0x4 & 0x6 is nonzero, a full invalidation refreshes text, status and time even
        // without setData.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown variable ids return false and change nothing.
    if (BR.listener == variableId) {
      setListener((com.jalreren.module_chat.view.firestore.FSConversationAdapter.ImClickActionListener) variable);
    }
    else if (BR.data == variableId) {
      setData((com.jalreren.module_chat.model.ds.FSMessageViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable com.jalreren.module_chat.view.firestore.FSConversationAdapter.ImClickActionListener Listener) {
    // Only stores the value; no dirty bit, property-change notice or rebind follows.
    this.mListener = Listener;
  }
  public void setData(@Nullable com.jalreren.module_chat.model.ds.FSMessageViewData Data) {
    this.mData = Data;
    synchronized(this) {
      // Example: a mask of 0 becomes 0x2. executeBindings then sees 0x2 & 0x6 = 0x2 and refreshes
      // all three views.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so bits set afterwards lead to another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataText = null;
    com.jalreren.module_chat.model.ds.FSMessageViewData data = mData;
    java.lang.String dataStatus = null;
    java.util.Date dataUpdated = null;

    if ((dirtyFlags & 0x6L) != 0) {



      // With null data, null text, status and date are still passed to the views below.
      if (data != null) {
        // read data.text
        dataText = data.getText();
        // read data.status
        dataStatus = data.getStatus();
        // read data.updated
        dataUpdated = data.getUpdated();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The message text goes into the BilingualTextView held in ivPhotoMessage.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivPhotoMessage, dataText);
      com.jalreren.module_chat.CustomBindingFunction.bindFSMessageStatus(this.ivStatus, dataStatus);
      com.jalreren.module_chat.CustomBindingFunction.bindChatDate(this.tvTime, dataUpdated);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): data
      flag 2 (0x4L): null
    flag mapping end*/
}
