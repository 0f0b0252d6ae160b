/*
 * Keeps the missed-call row's background in step with whether the bound notification has been
 * read. The constructor maps the layout's two views, keeps the root ConstraintLayout, and calls
 * invalidateAll so a first pass always runs. setState or setVariable marks bit 0x1 and requests a
 * rebind. executeBindings takes and clears the bits under the lock, reads isRead, and passes it
 * with the root view to BindingAdapters.bindNotificationBackground.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

public class RowMissedcallNotificationBindingImpl extends RowMissedcallNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the image view in slot 1 of the mapped array; the private constructor passes
        // bindings[1] up as circleImageView2.
        sViewsWithIds.put(R.id.circleImageView2, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowMissedcallNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 holds the root layout and 1 holds the image view from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowMissedcallNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough to force the first pass, because executeBindings tests the
                // flags against 0x3.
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
        // Any id other than this one is ignored and reported with false.
        if (14 == variableId) {
            setState((com.jalreren.doctor.domain.models.notifictation.NotificationDomainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable com.jalreren.doctor.domain.models.notifictation.NotificationDomainModel State) {
        this.mState = State;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to copy and clear the flags, so a
            // change made during a pass is picked up by the next pass instead of vanishing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalreren.doctor.domain.models.notifictation.NotificationDomainModel state = mState;
        // Defaults to false, so a null state is bound as an unread notification.
        boolean stateIsRead = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (state != null) {
                    // read state.isRead
                    stateIsRead = state.isRead();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever bit 0x1 or 0x2 is set; for example, a setState after a pass gives 0x1
            // & 0x3 = 1, so the background is applied again even if isRead did not change.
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
