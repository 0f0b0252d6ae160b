/*
 * Drives the outgoing image row with a three-bit dirty mask: 0x1 for the listener, 0x2 for the
 * data and 0x4 for a full invalidation. setListener and setData store a value, set their bit and
 * request a rebind. executeBindings later reads the mask once and updates only the views those
 * bits affect. Image, status and time come from the data through CustomBindingFunction, and two
 * views share one click path that forwards to the listener's clickImage. Setters and
 * executeBindings touch the mask inside synchronized(this) blocks.
 */
package com.jalreren.module_chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreren.module_chat.BR;
import com.jalreren.module_chat.R;
import com.jalreren.module_chat.generated.callback.OnClickListener;

public class RowFirestoreOutgoingImageBindingImpl extends RowFirestoreOutgoingImageBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The retry button and guideline are found by id and placed at slots 4 and 5. Slots 1 to 3
    // hold the expression-bound views and slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_retry, 4);
    sViewsWithIds.put(R.id.guideline, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback7;
  /**
   * Both callbacks are created once in the constructor, with source ids 1 and 2;
   * _internalCallbackOnClick switches on those ids.
   */
  private final android.view.View.OnClickListener mCallback8;

  public RowFirestoreOutgoingImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: root at 0, photo, status and time at 1 to 3, retry button and guideline at 4 and
    // 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RowFirestoreOutgoingImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tags mapBindings used to find the bound views, leaving them free for other use.
    this.ivPhotoMessage.setTag(null);
    this.ivStatus.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTime.setTag(null);
    // Links the root view to this binding, so a later bind on the same view can find it.
    setRootTag(root);
    // listeners
    mCallback7 = new OnClickListener(this, 1);
    mCallback8 = new OnClickListener(this, 2);
    // Runs after the field initializer, so the all-ones starting mask is replaced by 0x4. The
    // first pass therefore refreshes the data views and installs the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR. Because 0x4 & 0x6 = 0x4 is nonzero, a full invalidation also
        // refreshes photo, status and time.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit means a rebind is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The BR ids match the layout's variable names. Any other id leaves everything untouched and
    // returns false, so the caller can tell nothing was set.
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
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x1 alone matches neither the 0x6 check nor the 0x4 check in executeBindings, so a new
      // listener by itself changes no view. Clicks still reach it because the callback reads
      // mListener when it fires.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  public void setData(@Nullable com.jalreren.module_chat.model.ds.FSMessageViewData Data) {
    this.mData = Data;
    synchronized(this) {
      // Example: after construction the mask is 0x4. setData makes it 0x6, and the next
      // executeBindings refreshes photo, status and time and also installs the click listeners.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so there is no field change to react
    // to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock. A setter running after this point sets fresh bits and
      // schedules another pass rather than being absorbed into this one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataImage = null;
    java.util.Date dataUpdated = null;
    com.jalreren.module_chat.view.firestore.FSConversationAdapter.ImClickActionListener listener = mListener;
    java.lang.String dataStatus = null;
    com.jalreren.module_chat.model.ds.FSMessageViewData data = mData;

    if ((dirtyFlags & 0x6L) != 0) {



      // With null data, image, status and time stay null and are still passed to the binding
      // functions below.
      if (data != null) {
        // read data.image
        dataImage = data.getImage();
        // read data.updated
        dataUpdated = data.getUpdated();
        // read data.status
        dataStatus = data.getStatus();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      com.jalreren.module_chat.CustomBindingFunction.bindImImageView(this.ivPhotoMessage, dataImage);
      com.jalreren.module_chat.CustomBindingFunction.bindFSMessageStatus(this.ivStatus, dataStatus);
      com.jalreren.module_chat.CustomBindingFunction.bindChatDate(this.tvTime, dataUpdated);
    }
    // Only the invalidation bit reaches this block, so click listeners are attached on a full
    // invalidation, not on each data change.
    if ((dirtyFlags & 0x4L) != 0) {

      this.ivPhotoMessage.setOnClickListener(mCallback7);
      this.ivStatus.setOnClickListener(mCallback8);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Source 1 is the photo and source 2 is the status icon; both call clickImage with the data
    // current at click time, which may be null.
    switch(sourceId) {
      case 1: {
        // listener
        com.jalreren.module_chat.view.firestore.FSConversationAdapter.ImClickActionListener listener = mListener;
        // data
        com.jalreren.module_chat.model.ds.FSMessageViewData data = mData;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener set, the click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



          listener.clickImage(data);
        }
        break;
      }
      case 2: {
        // listener
        com.jalreren.module_chat.view.firestore.FSConversationAdapter.ImClickActionListener listener = mListener;
        // data
        com.jalreren.module_chat.model.ds.FSMessageViewData data = mData;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The same check as for the photo: a status-icon click passes the current data to
        // clickImage only when a listener is set.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



          listener.clickImage(data);
        }
        break;
      }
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
