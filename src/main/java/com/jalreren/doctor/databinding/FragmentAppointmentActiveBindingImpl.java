/*
 * Concrete binding for the active-appointments layout. It walks the inflated tree once, fills a
 * nine-slot array with the views it finds and hands them to the parent constructor. The layout has
 * no variables or expressions, so the dirty-flag bookkeeping only records that a rebind was
 * requested, and executeBindings just clears it.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

public class FragmentAppointmentActiveBindingImpl extends FragmentAppointmentActiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks a full invalidation, and any non-zero value means a rebind is pending. The
   * all-ones start is replaced when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root SwipeRefreshLayout,
    // which has no entry here because mapBindings finds it by its layout tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_upcoming, 1);
    sViewsWithIds.put(R.id.progress_upcoming, 2);
    sViewsWithIds.put(R.id.tv_upcoming_failed_reason, 3);
    sViewsWithIds.put(R.id.upcomingRecycler, 4);
    sViewsWithIds.put(R.id.tv_ongoing, 5);
    sViewsWithIds.put(R.id.progress_ongoing, 6);
    sViewsWithIds.put(R.id.ongoingRecycler, 7);
    sViewsWithIds.put(R.id.tv_ongoing_failed_reason, 8);
  }

  public FragmentAppointmentActiveBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentAppointmentActiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on the
    // root view so bind can find it again.
    this.srlActive.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules a pass, which here only resets the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for a later frame rather than running it now.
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
        // No view depends on data, so a pass only marks the binding clean, and hasPendingBindings
        // then returns false.
        mDirtyFlags = 0;
    }
  }
}
