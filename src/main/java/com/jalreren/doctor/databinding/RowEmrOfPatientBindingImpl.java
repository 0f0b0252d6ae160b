/*
 * Fills the EMR row's two text views with the patient's name and age and keeps them in step with
 * the bound EMROfPatient. The constructor maps the layout's six views into an array, caches the
 * ones it needs, and calls invalidateAll so that a first pass always runs. setEmr or setVariable
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the instance lock and copies the model's values into the views. mDirtyFlags is the only state
 * the setters and the binding pass share.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

public class RowEmrOfPatientBindingImpl extends RowEmrOfPatientBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but no expression; each number is the view's slot in the array
        // that mapBindings returns, read back in the private constructor as bindings[3] to
        // bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileImg, 3);
        sViewsWithIds.put(R.id.linearLayout9, 4);
        sViewsWithIds.put(R.id.bilingualMaterialButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.jalreren.core.ui.components.textview.BilingualTextView mboundView1;
    @NonNull
    private final com.jalreren.core.ui.components.textview.BilingualTextView mboundView2;

    public RowEmrOfPatientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 2 hold the root and the two text views with expressions, and 3 to 5 hold
        // the views from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowEmrOfPatientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalreren.core.ui.components.buttons.BilingualMaterialButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only served to locate these views while mapping, so they are cleared once the
        // views are cached.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Comes last so that the first pass sees every field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone passes the 0x3 mask in executeBindings, so
                // every bound view is rewritten even when no emr has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is handled; any other id leaves the binding unchanged and returns
        // false, so the caller knows the variable was not accepted.
        if (6 == variableId) {
            setEmr((com.jalreren.doctor.domain.models.emr.EMROfPatient) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmr(@Nullable com.jalreren.doctor.domain.models.emr.EMROfPatient Emr) {
        this.mEmr = Emr;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to copy and clear the
            // flags, so a value set during a pass is not lost and is picked up by the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding learn that emr
        // changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means each dirty bit is handled by exactly one
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emrAge = null;
        com.jalreren.doctor.domain.models.emr.EMROfPatient emr = mEmr;
        java.lang.String emrName = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2 is non-zero, so
        // both texts are written with null values before any emr arrives.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null emr both strings stay null, so both views end up empty instead of
                // keeping an earlier row's text.
                if (emr != null) {
                    // read emr.age
                    emrAge = emr.getAge();
                    // read emr.name
                    emrName = emr.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, emrName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, emrAge);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emr
        flag 1 (0x2L): null
    flag mapping end*/
}
