/*
 * Renders one transaction row from a TransactionDto. The flow direction picks an outgoing or
 * incoming icon, the amount and flow go to a project binding adapter that sets the amount text,
 * and the date and transaction type fill two text views. setDto stores the dto, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x4. executeBindings takes and clears the bits
 * under the lock and recomputes every value when either bit is set.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

public class RowTransactionHistoryBindingImpl extends RowTransactionHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // linearLayout4 has no binding expression, so it is located by id into slot 5.
        sViewsWithIds.put(R.id.linearLayout4, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0x1: dto changed; bit 0x4: full rebind requested
    private long mDirtyFlags = -1L;

    public RowTransactionHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 icon, 2 title, 3 date, 4 amount, 5 linear layout. The super call
        // below takes them in field order, not slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowTransactionHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[4]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[3]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[2]
            );
        // Tags are cleared on the views found through binding tags; linearLayout4 is absent
        // because it was matched by id.
        this.imgTransaction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAmount.setTag(null);
        this.txtDate.setTag(null);
        this.txtTransactionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-rebind bit is 0x4, and the mask 0x5 in executeBindings pairs it
                // with the dto bit 0x1.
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
        // Two ids are accepted, 5 for the dto and 2 for the callback; any other id returns false.
        if (5 == variableId) {
            setDto((com.jalreren.doctor.ds.dto.transaction.TransactionDto) variable);
        }
        else if (2 == variableId) {
            setCallback((com.jalreren.base.ClickCallbackListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDto(@Nullable com.jalreren.doctor.ds.dto.transaction.TransactionDto Dto) {
        // Stored before the dirty bit; the pending rebind reads mDto when it runs, so the latest
        // dto is rendered.
        this.mDto = Dto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.jalreren.base.ClickCallbackListener Callback) {
        // Unlike setDto, no dirty bit, property notification or rebind follows the assignment.
        this.mCallback = Callback;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock lets a setDto that runs during this pass raise a new bit and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        com.jalreren.doctor.ds.dto.transaction.TransactionDto dto = mDto;
        java.lang.Integer dtoAmount = null;
        int dtoAmount_int = 0;
        java.lang.String dtoDate = null;
        java.lang.String dtoFlow = null;
        java.lang.String dtoTransaction_type = null;
        java.lang.String flowLowerCase = null;
        boolean flowLowerCaseEqualsOut = false;
        android.graphics.drawable.Drawable getDtoFlowLowerCaseEqualsOutImgTransactionAndroidAppCompatResourcesGetDrawableImgTransactionContextIcTransactionOutIcTransactionIn = null;

        // Mask 0x5 fires for a new dto (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null dto leaves amount, date, flow and type null, so every view is reset
                // instead of showing stale data.
                if (dto != null) {
                    // read dto.amount
                    dtoAmount = dto.getAmount();
                    // read dto.date
                    dtoDate = dto.getDate();
                    // read dto.flow
                    dtoFlow = dto.getFlow();
                    // read dto.transaction_type
                    dtoTransaction_type = dto.getTransaction_type();
                }


                // Lowercasing makes "OUT", "Out" and "out" compare alike; a null flow skips this
                // and is treated as incoming.
                if (dtoFlow != null) {
                    // read flow.toLowerCase()
                    flowLowerCase = dtoFlow.toLowerCase();
                }

            // safeUnbox turns a null amount into 0, so the adapter always receives a plain int.
            dtoAmount_int = androidx.databinding.ViewDataBinding.safeUnbox(dtoAmount);


                if (flowLowerCase != null) {
                    // read flow.toLowerCase().equals("out")
                    flowLowerCaseEqualsOut = flowLowerCase.equals("out");
                }
            if((dirtyFlags & 0x5L) != 0) {
                // Records in the local copy of the flags which icon branch is taken. Example: flow
                // "Out" becomes "out", so ic_transaction_out is loaded, while "in" or null loads
                // ic_transaction_in, using the icon view's context.
                if(flowLowerCaseEqualsOut) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read flow.toLowerCase().equals("out") ? @drawable/ic_transaction_out : @drawable/ic_transaction_in
                getDtoFlowLowerCaseEqualsOutImgTransactionAndroidAppCompatResourcesGetDrawableImgTransactionContextIcTransactionOutIcTransactionIn = ((flowLowerCaseEqualsOut) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgTransaction.getContext(), R.drawable.ic_transaction_out)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgTransaction.getContext(), R.drawable.ic_transaction_in)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgTransaction, getDtoFlowLowerCaseEqualsOutImgTransactionAndroidAppCompatResourcesGetDrawableImgTransactionContextIcTransactionOutIcTransactionIn);
            // The adapter receives the unboxed amount and the raw flow, not the lowercased one.
            com.jalreren.binding_adapter.BindingAdapters.bindMMKWithFlowType(this.txtAmount, dtoAmount_int, dtoFlow);
            // Null date or type values clear these text views rather than leaving the previous
            // item's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, dtoDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTransactionTitle, dtoTransaction_type);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
