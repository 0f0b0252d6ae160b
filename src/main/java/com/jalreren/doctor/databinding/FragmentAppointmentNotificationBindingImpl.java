/*
 * Concrete binding for the notification layout. It maps the tree into a four-slot array, with the
 * root SwipeRefreshLayout in slot 0 and three id-addressed views after it. No variables are bound,
 * so each rebind pass only clears the dirty flag that invalidateAll sets.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

public class FragmentAppointmentNotificationBindingImpl extends FragmentAppointmentNotificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Any non-zero value means a pass is pending; after construction 0x1 is the only bit ever set.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reminderRV, 1);
    sViewsWithIds.put(R.id.tv_upcoming_failed_reason, 2);
    // The ids map to slots 1 to 3, so the array size passed below must exceed the highest slot.
    sViewsWithIds.put(R.id.snackBarView, 3);
  }

  public FragmentAppointmentNotificationBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentAppointmentNotificationBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.view.View) bindings[3]
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[2]
        );
    // Clears the root's binding tag, and setRootTag then attaches this binding to the root view.
    this.refresher.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so hasPendingBindings reports true until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to bind, so only the flag is reset.
        mDirtyFlags = 0;
    }
  }
}
