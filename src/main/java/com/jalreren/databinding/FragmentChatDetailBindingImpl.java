/*
 * Holds the chat detail screen's views: a root ConstraintLayout with a ChatToolbar, two
 * ViewFlippers, the messages RecyclerView, a message EditText with attachment and send buttons,
 * and several layouts and images. It keeps no variables, so its dirty bit only marks a requested
 * rebind. The constructor sets it through invalidateAll, and executeBindings clears it without
 * touching a view.
 */
package com.jalreren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreren.R;

public class FragmentChatDetailBindingImpl extends FragmentChatDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout; every view with an id has its own slot, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarForChat, 1);
        sViewsWithIds.put(R.id.chatFlipper, 2);
        sViewsWithIds.put(R.id.messagesRV, 3);
        sViewsWithIds.put(R.id.invalidTV12, 4);
        sViewsWithIds.put(R.id.invalidMsg1, 5);
        sViewsWithIds.put(R.id.actionView119, 6);
        sViewsWithIds.put(R.id.linearLayout2, 7);
        sViewsWithIds.put(R.id.edtMsg, 8);
        sViewsWithIds.put(R.id.constraintLayout199, 9);
        sViewsWithIds.put(R.id.btnAttachment, 10);
        sViewsWithIds.put(R.id.btnSendMessage, 11);
        sViewsWithIds.put(R.id.disableView, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChatDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 and the twelve ids at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentChatDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order (slot 6 first, slot 1 last), and each cast must
        // match the view type at its slot or construction throws ClassCastException. Slots 2 and 9
        // are both ViewFlippers, so swapping them would fail no cast but would bind each field to
        // the other view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ViewFlipper) bindings[2]
            , (android.widget.ViewFlipper) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.jalreren.core.ui.components.toolbar.ChatToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's layout tag now that the views are mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers everything, since nothing is bound by expression.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the scheduled executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are watched, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
