/*
 * Makes the add-EMR binding concrete: it finds the layout's views once, hands them to
 * FragmentAddEmrBinding and copies values from an AddEmrState into them. setState stores the
 * state, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. When
 * executeBindings runs, it takes and clears the dirty bits under the lock. If either bit was set,
 * it reads the state and its patientInfo and writes text and the thumbnail to the views.
 * mDirtyFlags is the shared mutable state, read and written under synchronized(this) by every
 * method after construction.
 */
package com.jalreren.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.R;

public class FragmentAddEmrBindingImpl extends FragmentAddEmrBinding {

    /**
     * No included layouts, so mapBindings resolves no nested bindings here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; it covers slots 13 to 37, the views
     * with ids but no bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 12 are not listed; they are the tagged views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        // A new view with an id needs a fresh slot here, and the array size passed to mapBindings
        // must grow with it.
        sViewsWithIds.put(R.id.elevatedToolbar, 13);
        sViewsWithIds.put(R.id.flipper, 14);
        sViewsWithIds.put(R.id.divider2, 15);
        sViewsWithIds.put(R.id.linearLayout7, 16);
        sViewsWithIds.put(R.id.divider3, 17);
        sViewsWithIds.put(R.id.txt_title_consultation2, 18);
        sViewsWithIds.put(R.id.divider4, 19);
        sViewsWithIds.put(R.id.attachment, 20);
        sViewsWithIds.put(R.id.attachmentRV, 21);
        sViewsWithIds.put(R.id.txt_title_consultation31, 22);
        sViewsWithIds.put(R.id.textInputLayout, 23);
        sViewsWithIds.put(R.id.txt_title_consultation3, 24);
        sViewsWithIds.put(R.id.textInputLayout1, 25);
        sViewsWithIds.put(R.id.txt_title_consultation4, 26);
        sViewsWithIds.put(R.id.textInputLayout11, 27);
        sViewsWithIds.put(R.id.txt_title_consultation5, 28);
        sViewsWithIds.put(R.id.imagesRV, 29);
        sViewsWithIds.put(R.id.chooseImageBtn, 30);
        sViewsWithIds.put(R.id.txt_title_consultation6, 31);
        sViewsWithIds.put(R.id.linearLayout8, 32);
        sViewsWithIds.put(R.id.view10, 33);
        sViewsWithIds.put(R.id.textInputLayout10, 34);
        sViewsWithIds.put(R.id.materialCardView2, 35);
        sViewsWithIds.put(R.id.layoutBtn, 36);
        sViewsWithIds.put(R.id.saveBtn, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 4 to 7 take the patient's name, age, gender and address; they have no id, so they only
     * appear here.
     */
    @NonNull
    private final com.jalreren.core.ui.components.textview.BilingualTextView mboundView4;
    @NonNull
    private final com.jalreren.core.ui.components.textview.BilingualTextView mboundView5;
    @NonNull
    private final com.jalreren.core.ui.components.textview.BilingualTextView mboundView6;
    @NonNull
    private final com.jalreren.core.ui.components.textview.BilingualTextView mboundView7;

    public FragmentAddEmrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the array length, covering slots 0 through 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentAddEmrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[2]
            , (com.jalreren.core.ui.components.buttons.BilingualMaterialButton) bindings[30]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.jalreren.core.ui.components.view.Divider) bindings[15]
            , (com.jalreren.core.ui.components.view.Divider) bindings[17]
            , (com.jalreren.core.ui.components.view.Divider) bindings[19]
            , (com.jalreren.core.ui.components.toolbar.ElevatedToolbar) bindings[13]
            , (android.widget.ViewFlipper) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[32]
            , (com.google.android.material.card.MaterialCardView) bindings[35]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.jalreren.core.ui.components.buttons.BilingualMaterialButton) bindings[37]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[18]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[24]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[22]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[26]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[28]
            , (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[31]
            , (android.view.View) bindings[33]
            );
        // After mapping, the tags on slots 0 to 12 are no longer needed and are cleared so they do
        // not linger on the views.
        this.bilingualTextView10.setTag(null);
        this.circleImageView4.setTag(null);
        this.clinicalEd.setTag(null);
        this.diagnosisEd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.jalreren.core.ui.components.textview.BilingualTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.reasonTitleTv.setTag(null);
        this.samaEd.setTag(null);
        this.shimmer.setTag(null);
        this.treatmentEd.setTag(null);
        // Marks the root with this binding so it can be found again from the root view.
        setRootTag(root);
        // Ensures a first bind is scheduled even if setState is never called.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, so a pending 0x1 is dropped. Either bit alone still
     * passes the 0x3 mask in executeBindings, so a full update still happens.
     */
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
        if (14 == variableId) {
            setState((com.jalreren.doctor.ui.add_emr.AddEmrState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.jalreren.doctor.ui.add_emr.AddEmrState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String treatmentState = null;
        // Read once into a local so a concurrent setState cannot switch states midway through the
        // pass.
        com.jalreren.doctor.ui.add_emr.AddEmrState State = mState;
        java.lang.String clinicalFindingsState = null;
        com.jalreren.doctor.domain.models.emr.PatientDetail patientInfoState = null;
        java.lang.String samaState = null;
        java.lang.String diagnosisState = null;
        java.lang.String ageState = null;
        java.lang.String dateState = null;
        java.lang.String addressState = null;
        java.lang.String reasonForVisitState = null;
        java.lang.String nameState = null;
        java.lang.String imageState = null;
        java.lang.String genderState = null;

        // 0x3 covers both bits. For example, construction leaves 0x2 and setState ORs in 0x1 to
        // make 0x3; 0x3 & 0x3 is nonzero, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null state every local stays null, so each bound view gets null text and
                // the thumbnail adapter gets a null image.
                if (State != null) {
                    // read state.treatment
                    treatmentState = State.getTreatment();
                    // read state.clinicalFindings
                    clinicalFindingsState = State.getClinicalFindings();
                    // read state.patientInfo
                    patientInfoState = State.getPatientInfo();
                    // read state.sama
                    samaState = State.getSama();
                    // read state.diagnosis
                    diagnosisState = State.getDiagnosis();
                }
                // A missing patientInfo blanks only the patient fields, while treatment, findings,
                // sama and diagnosis still come from the state.
                if (patientInfoState != null) {
                    // read state.patientInfo.age
                    ageState = patientInfoState.getAge();
                    // read state.patientInfo.date
                    dateState = patientInfoState.getDate();
                    // read state.patientInfo.address
                    addressState = patientInfoState.getAddress();
                    // read state.patientInfo.reasonForVisit
                    reasonForVisitState = patientInfoState.getReasonForVisit();
                    // read state.patientInfo.name
                    nameState = patientInfoState.getName();
                    // read state.patientInfo.image
                    imageState = patientInfoState.getImage();
                    // read state.patientInfo.gender
                    genderState = patientInfoState.getGender();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The same mask gates the writes, so views are touched only when the state changed or
            // a full invalidate was requested.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bilingualTextView10, dateState);
            // The patient image goes through ImageBindingAdapter.bindPatientThumbnail rather than
            // a text setter.
            com.jalreren.binding_adapter.ImageBindingAdapter.bindPatientThumbnail(this.circleImageView4, imageState);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // avoids resetting the cursor of a field being edited on repeat binds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clinicalEd, clinicalFindingsState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diagnosisEd, diagnosisState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, nameState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ageState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, genderState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, addressState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonTitleTv, reasonForVisitState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.samaEd, samaState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.treatmentEd, treatmentState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
