/*
 * Copies four text values from a MiscForm model into the four edit fields of the EMR form layout.
 * The public constructor maps the view tree into an 18-slot array and hands the slots to the
 * parent's view fields. It then calls invalidateAll. setEmr sets dirty bit 0x1 and invalidateAll
 * sets bit 0x2, and each asks the base class for a rebind. executeBindings later takes and clears
 * the bits under this object's lock and, if either bit was set, writes the model's strings into
 * the fields.
 */
package com.jalreren.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalreren.doctor.R;

public class LayoutEmrFormBindingImpl extends LayoutEmrFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 17 are found through these view ids. Slots 0 to 4, the root and the four edit
        // fields, have no entry here and are filled by mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title_consultation2, 5);
        sViewsWithIds.put(R.id.textInputLayout, 6);
        sViewsWithIds.put(R.id.txt_title_consultation3, 7);
        sViewsWithIds.put(R.id.textInputLayout1, 8);
        sViewsWithIds.put(R.id.txt_title_consultation4, 9);
        sViewsWithIds.put(R.id.textInputLayout11, 10);
        sViewsWithIds.put(R.id.txt_title_consultation5, 11);
        sViewsWithIds.put(R.id.attachmentRV, 12);
        sViewsWithIds.put(R.id.chooseImageBtn, 13);
        sViewsWithIds.put(R.id.txt_title_consultation6, 14);
        sViewsWithIds.put(R.id.linearLayout8, 15);
        sViewsWithIds.put(R.id.view10, 16);
        sViewsWithIds.put(R.id.textInputLayout10, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutEmrFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 18 must exceed the largest slot index used, which is 17. Every cast in
        // the private constructor indexes into this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutEmrFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.jalreren.core.ui.components.buttons.BilingualMaterialButton) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[5]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[7]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[9]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[11]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[14]
            , (android.view.View) bindings[16]
            );
        // Tags are cleared only on the views in slots 1 to 4 and on the root, the ones that have
        // no id entry above.
        this.clinicalEd.setTag(null);
        this.diagnosisEd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.samaEd.setTag(null);
        this.treatmentEd.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first pass is requested. Flags
        // become 0x2, so the fields are written even if setEmr is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit. Nothing is lost, because 0x2 alone
                // makes executeBindings rewrite every field.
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
        // Only id 6 is accepted; any other id changes nothing and returns false. A value of the
        // wrong type makes the cast throw ClassCastException.
        if (6 == variableId) {
            setEmr((com.jalreren.doctor.domain.models.emr.MiscForm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmr(@Nullable com.jalreren.doctor.domain.models.emr.MiscForm Emr) {
        // A null model is accepted; the next pass then writes null text into all four fields.
        this.mEmr = Emr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is watched and there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. A setEmr that arrives while the views are
        // being written sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String EmrSAMA = null;
        java.lang.String EmrTreatment = null;
        // The model is read once into a local, so one pass takes all four values from the same
        // object.
        com.jalreren.doctor.domain.models.emr.MiscForm Emr = mEmr;
        java.lang.String EmrClinicalFindings = null;
        java.lang.String EmrDiagnosis = null;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 is 0x2,
        // so the fields are written. After setEmr alone the flags are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Emr != null) {
                    // read Emr.SAMA
                    EmrSAMA = Emr.getSAMA();
                    // read Emr.treatment
                    EmrTreatment = Emr.getTreatment();
                    // read Emr.clinicalFindings
                    EmrClinicalFindings = Emr.getClinicalFindings();
                    // read Emr.diagnosis
                    EmrDiagnosis = Emr.getDiagnosis();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clinicalEd, EmrClinicalFindings);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diagnosisEd, EmrDiagnosis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.samaEd, EmrSAMA);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.treatmentEd, EmrTreatment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Emr
        flag 1 (0x2L): null
    flag mapping end*/
}
