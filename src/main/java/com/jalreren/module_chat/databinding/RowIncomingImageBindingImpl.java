/*
 * Drives the incoming image row with a three-bit dirty mask: 0x1 for the listener, 0x2 for the
 * data and 0x4 for a full invalidation. executeBindings loads the photo from the data's message
 * string. On a full invalidation it also attaches one click callback that forwards to clickImage.
 * There is only one clickable view, so the callback does not branch on its source id.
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

public class RowIncomingImageBindingImpl extends RowIncomingImageBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.circleImageView, 2);
    // The CircleImageView and guideline are found by id at slots 2 and 3; the photo sits at 1 and
    // the root at 0.
    sViewsWithIds.put(R.id.guideline, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback5;

  public RowIncomingImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, indexed as the super call below expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RowIncomingImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    // Clears the tags used to locate the bound views.
    this.ivPhotoMessage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new OnClickListener(this, 1);
    // Replaces the all-ones initial mask with 0x4, so the first pass loads the photo and installs
    // the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Because 0x4 & 0x6 is nonzero, a full invalidation also reloads the photo.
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
    // Unknown ids return false and set nothing.
    if (BR.listener == variableId) {
      setListener((com.jalreren.module_chat.view.ImConversationAdapter.ImClickActionListener) variable);
    }
    else if (BR.data == variableId) {
      setData((com.jalreren.module_chat.model.MessageViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable com.jalreren.module_chat.view.ImConversationAdapter.ImClickActionListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x1 alone matches neither check in executeBindings, so no view changes. Clicks still
      // see the new listener, because it is read at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  public void setData(@Nullable com.jalreren.module_chat.model.MessageViewData Data) {
    this.mData = Data;
    synchronized(this) {
      // Example: a mask of 0 becomes 0x2, and the next pass sees 0x2 & 0x6 = 0x2 and reloads the
      // photo without reattaching the listener.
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
      // Snapshot and clear under the lock, so bits set later schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataMessage = null;
    com.jalreren.module_chat.view.ImConversationAdapter.ImClickActionListener listener = mListener;
    com.jalreren.module_chat.model.MessageViewData data = mData;

    if ((dirtyFlags & 0x6L) != 0) {



      // With null data, null is still passed to bindImImageView.
      if (data != null) {
        // read data.message
        dataMessage = data.getMessage();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The data's message string is what bindImImageView receives for the photo.
      com.jalreren.module_chat.CustomBindingFunction.bindImImageView(this.ivPhotoMessage, dataMessage);
    }
    // Reached only on a full invalidation, so the listener is attached then and not on each data
    // change.
    if ((dirtyFlags & 0x4L) != 0) {

      this.ivPhotoMessage.setOnClickListener(mCallback5);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // listener
    com.jalreren.module_chat.view.ImConversationAdapter.ImClickActionListener listener = mListener;
    // data
    com.jalreren.module_chat.model.MessageViewData data = mData;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    // With no listener the click does nothing; otherwise clickImage receives the current data,
    // which may be null.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {



      listener.clickImage(data);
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
