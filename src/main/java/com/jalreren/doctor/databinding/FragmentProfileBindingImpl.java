/*
 * Fills the profile screen's name, phone and wallet text views from a MeRm value set through
 * setDto or setVariable. The constructor maps twenty view slots, passes nineteen of them to the
 * parent, clears the tags on the root and the three written text views, then invalidates. setDto
 * marks bit 0 and invalidateAll sets bit 1. executeBindings takes and clears both bits under a
 * lock and rewrites all three texts whenever either was set.
 */
package com.jalreren.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreren.doctor.R;

@SuppressWarnings("unchecked")
public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 19 are found by view id; slots 0 to 3 hold the root and three other views, so
        // mapBindings gets a size of 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoPref, 4);
        sViewsWithIds.put(R.id.circleImageView_civ, 5);
        sViewsWithIds.put(R.id.wallet_material_button, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.your_wallet_tv, 8);
        sViewsWithIds.put(R.id.wallet_iv, 9);
        sViewsWithIds.put(R.id.preference_view, 10);
        sViewsWithIds.put(R.id.constraintLayout, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(com.myancaredoctor.R.id.notiSwitch, 13);
        sViewsWithIds.put(R.id.user_guide_tv, 14);
        sViewsWithIds.put(R.id.scheduleTV, 15);
        sViewsWithIds.put(R.id.about_jalreren_tv, 16);
        sViewsWithIds.put(R.id.get_help_tv, 17);
        sViewsWithIds.put(R.id.logout_tv, 18);
        sViewsWithIds.put(R.id.version_tv, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[1]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[18]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[13]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[15]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[12]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[14]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[3]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[8]
            );
        // The three text views whose text executeBindings sets have their tags cleared, as does
        // the root.
        this.drNameTv.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNoTv.setTag(null);
        this.walletValueTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 1 alone, dropping any pending Dto bit; since
                // executeBindings tests both bits with 0x3, the next pass still rewrites every
                // text.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable accepted; a value of another type fails the cast with
        // ClassCastException, and any other id returns false and changes nothing.
        if (5 == variableId) {
            setDto((com.jalreren.features.auth_login.data.MeRm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDto(@Nullable com.jalreren.features.auth_login.data.MeRm Dto) {
        this.mDto = Dto;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, and before requestRebind,
            // so the scheduled pass sees it; setting the same object again still marks it dirty,
            // as no equality check is made.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 5, the same id setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setDto arriving during the pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dtoBalance = null;
        java.lang.String dtoName = null;
        java.lang.String dtoMobile = null;
        // Reads the field once, so the checks and getters below all work on the same object.
        com.jalreren.features.auth_login.data.MeRm dto = mDto;

        // Example: after setDto only, the flags are 0x1, and 0x1 & 0x3 = 1, so the getters run;
        // after invalidateAll alone, 0x2 & 0x3 = 2 and the same path runs.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null dto the three strings stay null, and null is passed to each text
                // view.
                if (dto != null) {
                    // read Dto.balance
                    dtoBalance = dto.getBalance();
                    // read Dto.name
                    dtoName = dto.getName();
                    // read Dto.mobile
                    dtoMobile = dto.getMobile();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drNameTv, dtoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNoTv, dtoMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletValueTv, dtoBalance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Dto
        flag 1 (0x2L): null
    flag mapping end*/
}
