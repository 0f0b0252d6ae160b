/*
 * Concrete binding for the appointment list. It maps the tree into a five-slot array, keeps the
 * root ConstraintLayout privately and wires the single adapter variable to the RecyclerView.
 * setAdapter, or setVariable with id 1, stores the adapter, sets a dirty bit and schedules a pass.
 * executeBindings snapshots and clears the bits under the lock, then calls the
 * RecyclerAdapter.binRecyclerAdapter helper if either bit is set.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

public class FragmentAppointmentListBindingImpl extends FragmentAppointmentListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 means the adapter changed and bit 0x2 means a full invalidation. The all-ones start is
   * replaced by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView has no entry here; it gets slot 1 from its binding tag, and the root takes
    // slot 0.
    sViewsWithIds.put(R.id.srl_appointments, 2);
    sViewsWithIds.put(R.id.progressLoading, 3);
    sViewsWithIds.put(R.id.tv_failed_reason, 4);
  }

  public FragmentAppointmentListBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentAppointmentListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tags on the two views that carried them, so later lookups see them as
    // plain views.
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidation bit; the adapter bit is set separately when setAdapter runs.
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
    // 1 is the generated id of the "adapter" variable
    if (1 == variableId) {
      // The cast throws ClassCastException if the value is not a RecyclerView.Adapter; null passes
      // through.
      setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Tells property listeners that field 1, the adapter, changed before the rebind runs.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and reset happen inside the lock, so a setAdapter that races with this pass sets a
    // fresh bit and gets its own pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    androidx.recyclerview.widget.RecyclerView.Adapter mAdapter = this.mAdapter;
    // The mask 0x3 covers both bits. For example, flags of 0x2 after construction or 0x1 after
    // setAdapter each lead to one helper call, while flags of 0 skip it.
    if ((dirtyFlags & 0x3L) != 0) {
        // The helper gets the current adapter, which may be null, along with true and no scroll
        // listener.
        com.jalreren.binding_adapter.RecyclerAdapter.binRecyclerAdapter(this.recyclerView, mAdapter, true, (androidx.recyclerview.widget.RecyclerView.OnScrollListener) null);
    }
  }
}
