/*
 * Declares typed handles for the views of the add-EMR layout (R.layout.fragment_add_emr) and one
 * bindable AddEmrState variable. Static factories inflate or bind that layout through
 * ViewDataBinding, and the concrete FragmentAddEmrBindingImpl finds the views and passes them to
 * the constructor. The constructor stores each view in a public final field that callers read
 * directly. setState is abstract: the subclass stores the value in mState and schedules a rebind,
 * and getState returns that field. Each non-deprecated factory fills in DataBindingUtil's default
 * component and forwards to the deprecated overload that takes an explicit component.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreren.core.ui.components.buttons.BilingualMaterialButton;
import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.core.ui.components.toolbar.ElevatedToolbar;
import com.jalreren.core.ui.components.view.Divider;
import com.jalreren.doctor.R;
import com.jalreren.doctor.ui.add_emr.AddEmrState;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentAddEmrBinding extends ViewDataBinding {
  @NonNull
  public final BilingualTextView attachment;

  @NonNull
  public final RecyclerView attachmentRV;

  @NonNull
  public final BilingualTextView bilingualTextView10;

  @NonNull
  public final BilingualMaterialButton chooseImageBtn;

  @NonNull
  public final CircleImageView circleImageView4;

  /**
   * Gets the state's clinical findings text whenever bindings run with a dirty flag set; the
   * binding only pushes text into this field.
   */
  @NonNull
  public final TextInputEditText clinicalEd;

  @NonNull
  public final TextInputEditText diagnosisEd;

  @NonNull
  public final Divider divider2;

  @NonNull
  public final Divider divider3;

  @NonNull
  public final Divider divider4;

  @NonNull
  public final ElevatedToolbar elevatedToolbar;

  /**
   * Not touched by any binding expression, so which child it shows is up to the caller.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final RecyclerView imagesRV;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final BilingualTextView reasonTitleTv;

  /**
   * Gets the state's sama text on each bind; the binding never reads it back.
   */
  @NonNull
  public final TextInputEditText samaEd;

  @NonNull
  public final BilingualMaterialButton saveBtn;

  /**
   * Holds a binding tag (slot 1) but gets no bound value, so starting and stopping the shimmer is
   * left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputLayout textInputLayout10;

  @NonNull
  public final TextInputLayout textInputLayout11;

  @NonNull
  public final TextInputEditText treatmentEd;

  @NonNull
  public final BilingualTextView txtTitleConsultation2;

  @NonNull
  public final BilingualTextView txtTitleConsultation3;

  @NonNull
  public final BilingualTextView txtTitleConsultation31;

  @NonNull
  public final BilingualTextView txtTitleConsultation4;

  @NonNull
  public final BilingualTextView txtTitleConsultation5;

  @NonNull
  public final BilingualTextView txtTitleConsultation6;

  @NonNull
  public final View view10;

  /**
   * Last value given to setState; null until a state is set, and
   * FragmentAddEmrBindingImpl.executeBindings reads it once per pass.
   */
  @Bindable
  protected AddEmrState mState;

  /**
   * Views arrive in this fixed parameter order, and many share a type, so swapping two arguments
   * would still compile but wire the wrong view to a field. _localFieldCount is the number of
   * observable fields the parent tracks; the subclass passes 0.
   */
  protected FragmentAddEmrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BilingualTextView attachment, RecyclerView attachmentRV, BilingualTextView bilingualTextView10,
      BilingualMaterialButton chooseImageBtn, CircleImageView circleImageView4,
      TextInputEditText clinicalEd, TextInputEditText diagnosisEd, Divider divider2,
      Divider divider3, Divider divider4, ElevatedToolbar elevatedToolbar, ViewFlipper flipper,
      RecyclerView imagesRV, LinearLayout layoutBtn, LinearLayout linearLayout7,
      LinearLayout linearLayout8, MaterialCardView materialCardView2,
      BilingualTextView reasonTitleTv, TextInputEditText samaEd, BilingualMaterialButton saveBtn,
      ShimmerFrameLayout shimmer, TextInputLayout textInputLayout, TextInputLayout textInputLayout1,
      TextInputLayout textInputLayout10, TextInputLayout textInputLayout11,
      TextInputEditText treatmentEd, BilingualTextView txtTitleConsultation2,
      BilingualTextView txtTitleConsultation3, BilingualTextView txtTitleConsultation31,
      BilingualTextView txtTitleConsultation4, BilingualTextView txtTitleConsultation5,
      BilingualTextView txtTitleConsultation6, View view10) {
    // Java requires the parent to be set up with the component and root before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    this.attachmentRV = attachmentRV;
    this.bilingualTextView10 = bilingualTextView10;
    this.chooseImageBtn = chooseImageBtn;
    this.circleImageView4 = circleImageView4;
    this.clinicalEd = clinicalEd;
    this.diagnosisEd = diagnosisEd;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.elevatedToolbar = elevatedToolbar;
    this.flipper = flipper;
    this.imagesRV = imagesRV;
    this.layoutBtn = layoutBtn;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.materialCardView2 = materialCardView2;
    this.reasonTitleTv = reasonTitleTv;
    this.samaEd = samaEd;
    this.saveBtn = saveBtn;
    this.shimmer = shimmer;
    this.textInputLayout = textInputLayout;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout10 = textInputLayout10;
    this.textInputLayout11 = textInputLayout11;
    this.treatmentEd = treatmentEd;
    this.txtTitleConsultation2 = txtTitleConsultation2;
    this.txtTitleConsultation3 = txtTitleConsultation3;
    this.txtTitleConsultation31 = txtTitleConsultation31;
    this.txtTitleConsultation4 = txtTitleConsultation4;
    this.txtTitleConsultation5 = txtTitleConsultation5;
    this.txtTitleConsultation6 = txtTitleConsultation6;
    this.view10 = view10;
  }

  /**
   * Implementations must store the value and mark bindings dirty; a null state clears every bound
   * text.
   */
  public abstract void setState(@Nullable AddEmrState state);

  @Nullable
  public AddEmrState getState() {
    // Returns null when no state has been set yet.
    return mState;
  }

  @NonNull
  public static FragmentAddEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component from DataBindingUtil.getDefaultComponent(), so custom adapters installed
    // there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_add_emr; when attachToRoot is true the inflated view is added to root, as
    // with LayoutInflater.
    return ViewDataBinding.<FragmentAddEmrBinding>inflateInternal(inflater, R.layout.fragment_add_emr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddEmrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<FragmentAddEmrBinding>inflateInternal(inflater, R.layout.fragment_add_emr, null, false, component);
  }

  public static FragmentAddEmrBinding bind(@NonNull View view) {
    // The view should be the root of an inflated fragment_add_emr layout, since the layout id
    // passed on is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddEmrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the parent returning a binding for this exact layout id.
    return (FragmentAddEmrBinding)bind(component, view, R.layout.fragment_add_emr);
  }
}
