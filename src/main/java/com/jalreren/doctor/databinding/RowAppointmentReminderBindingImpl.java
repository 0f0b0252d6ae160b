/*
 * Fills the reminder row from a NotificationDomainModel. setState records the model and sets a
 * dirty bit; executeBindings later reads the model's read flag and passes it, with the root
 * ConstraintLayout, to bindNotificationBackground. mapBindings collects the root, image and text
 * views into a three-slot array, and the constructor casts those slots back to view types.
 * mDirtyFlags, guarded by synchronizing on this, is the state shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

public class RowAppointmentReminderBindingImpl extends RowAppointmentReminderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // Slots 1 and 2 of the bindings array receive the image view and the text view by id, and slot
    // 0 holds the root, which together make three slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.circleImageView2, 1);
    sViewsWithIds.put(R.id.bodyTV, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RowAppointmentReminderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RowAppointmentReminderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[2]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Flag 0x2 replaces the initial all-ones value, and the first executeBindings pass still runs
    // even before any state is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only variable id 14 is accepted. Any other id returns false, so the caller can tell the
    // variable is not part of this layout; a value of the wrong type fails the cast.
    if (14 == variableId) {
      setState((com.jalreren.doctor.domain.models.notifictation.NotificationDomainModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable com.jalreren.doctor.domain.models.notifictation.NotificationDomainModel State) {
    this.mState = State;
    synchronized(this) {
      // ORs in 0x1 and keeps any pending 0x2 from invalidateAll, so neither request is lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable field is registered, and there is
    // never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
    // The flags are copied and reset inside the lock, so a setState that arrives during this pass
    // marks the binding dirty again for a later pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // localize variables for thread safety
        boolean stateIsRead = false;
        com.jalreren.doctor.domain.models.notifictation.NotificationDomainModel state = mState;

        // Mask 0x3 covers the state bit and the invalidate bit. After setState alone, the flags
        // are 0x1, and 0x1 & 0x3 = 1, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null model, stateIsRead stays false and false is passed to the
                    // adapter.
                    if (state != null) {
                        // read state.isRead
                        stateIsRead = state.isRead();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalreren.binding_adapter.BindingAdapters.bindNotificationBackground(this.mboundView0, stateIsRead);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): null
    flag mapping end*/
}
