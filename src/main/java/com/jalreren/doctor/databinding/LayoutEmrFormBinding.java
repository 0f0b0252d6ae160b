/*
 * Holds typed references to seventeen named views of the emr form layout: four text-input edit
 * fields, four text-input layouts, an attachment list, an image-choose button, five titles and
 * three layout views. It also holds the bindable MiscForm model. Static factories inflate or bind
 * R.layout.layout_emr_form, with the componentless overloads forwarding DataBindingUtil's default
 * component to the deprecated ones, which call ViewDataBinding. Storing the model is left to a
 * subclass through setEmr, and getEmr reads back mEmr.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalreren.core.ui.components.buttons.BilingualMaterialButton;
import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.doctor.R;
import com.jalreren.doctor.domain.models.emr.MiscForm;

public abstract class LayoutEmrFormBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView attachmentRV;

  @NonNull
  public final BilingualMaterialButton chooseImageBtn;

  @NonNull
  public final TextInputEditText clinicalEd;

  @NonNull
  public final TextInputEditText diagnosisEd;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextInputEditText samaEd;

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
  public final BilingualTextView txtTitleConsultation4;

  @NonNull
  public final BilingualTextView txtTitleConsultation5;

  @NonNull
  public final BilingualTextView txtTitleConsultation6;

  @NonNull
  public final View view10;

  /**
   * Assigned only by a subclass's setEmr; it stays null until that is called, and getEmr simply
   * returns it.
   */
  @Bindable
  protected MiscForm mEmr;

  /**
   * A subclass supplies every view already cast, in this exact parameter order; a mismatch in
   * order would store a view in the wrong field without any error when the types match.
   */
  protected LayoutEmrFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView attachmentRV, BilingualMaterialButton chooseImageBtn,
      TextInputEditText clinicalEd, TextInputEditText diagnosisEd, LinearLayout linearLayout8,
      TextInputEditText samaEd, TextInputLayout textInputLayout, TextInputLayout textInputLayout1,
      TextInputLayout textInputLayout10, TextInputLayout textInputLayout11,
      TextInputEditText treatmentEd, BilingualTextView txtTitleConsultation2,
      BilingualTextView txtTitleConsultation3, BilingualTextView txtTitleConsultation4,
      BilingualTextView txtTitleConsultation5, BilingualTextView txtTitleConsultation6,
      View view10) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentRV = attachmentRV;
    this.chooseImageBtn = chooseImageBtn;
    this.clinicalEd = clinicalEd;
    this.diagnosisEd = diagnosisEd;
    this.linearLayout8 = linearLayout8;
    this.samaEd = samaEd;
    this.textInputLayout = textInputLayout;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout10 = textInputLayout10;
    this.textInputLayout11 = textInputLayout11;
    this.treatmentEd = treatmentEd;
    this.txtTitleConsultation2 = txtTitleConsultation2;
    this.txtTitleConsultation3 = txtTitleConsultation3;
    this.txtTitleConsultation4 = txtTitleConsultation4;
    this.txtTitleConsultation5 = txtTitleConsultation5;
    this.txtTitleConsultation6 = txtTitleConsultation6;
    this.view10 = view10;
  }

  /**
   * Callers set the form model here; how and when the views pick it up depends on the subclass.
   */
  public abstract void setEmr(@Nullable MiscForm emr);

  @Nullable
  public MiscForm getEmr() {
    // Returns the last model stored, which may differ from what the views show if a rebind is
    // still pending.
    return mEmr;
  }

  @NonNull
  public static LayoutEmrFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Under LayoutInflater's rules, root supplies the layout parameters, and attachToRoot decides
    // whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if you don't need a custom
   * component.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutEmrFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_emr_form and returns that layout's binding, typed
    // by the generic argument.
    return ViewDataBinding.<LayoutEmrFormBinding>inflateInternal(inflater, R.layout.layout_emr_form, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmrFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for inflating a detached tree with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if you don't need a custom component.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutEmrFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a detached tree that has no parent layout parameters until the
    // caller adds it to a parent.
    return ViewDataBinding.<LayoutEmrFormBinding>inflateInternal(inflater, R.layout.layout_emr_form, null, false, component);
  }

  public static LayoutEmrFormBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link
   * #bind(View)} if you don't need a custom component.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutEmrFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind chooses the binding class from
    // R.layout.layout_emr_form.
    return (LayoutEmrFormBinding)bind(component, view, R.layout.layout_emr_form);
  }
}
