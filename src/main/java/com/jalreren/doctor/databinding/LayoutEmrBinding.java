/*
 * Holds typed references to the eight named views of the emr layout together with the bindable
 * Misc model. It also offers static factories that inflate or bind that layout. Factories without
 * a component forward to the deprecated overloads with DataBindingUtil's default component, and
 * those call ViewDataBinding, which creates the concrete subclass. The subclass implements
 * setMisc, and getMisc returns whatever was last stored in mMisc.
 */
package com.jalreren.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalreren.core.ui.components.textview.BilingualTextView;
import com.jalreren.doctor.R;
import com.jalreren.doctor.domain.models.emr.Misc;

public abstract class LayoutEmrBinding extends ViewDataBinding {
  @NonNull
  public final BilingualTextView attachment;

  @NonNull
  public final RecyclerView attachmentRV;

  @NonNull
  public final BilingualTextView bilingualTextView11;

  @NonNull
  public final BilingualTextView bilingualTextView12;

  @NonNull
  public final BilingualTextView bilingualTextView13;

  @NonNull
  public final BilingualTextView txtTitleConsultation2;

  @NonNull
  public final BilingualTextView txtTitleConsultation3;

  @NonNull
  public final BilingualTextView txtTitleConsultation4;

  /**
   * Written only through setMisc and read during the binding pass. It is null until set, and in
   * LayoutEmrBindingImpl a null model leaves the three bound text views with null text.
   */
  @Bindable
  protected Misc mMisc;

  /**
   * The subclass passes the views already cast from its mapped array in this parameter order.
   * Every field is final, so the references never change after construction.
   */
  protected LayoutEmrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BilingualTextView attachment, RecyclerView attachmentRV, BilingualTextView bilingualTextView11,
      BilingualTextView bilingualTextView12, BilingualTextView bilingualTextView13,
      BilingualTextView txtTitleConsultation2, BilingualTextView txtTitleConsultation3,
      BilingualTextView txtTitleConsultation4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    this.attachmentRV = attachmentRV;
    this.bilingualTextView11 = bilingualTextView11;
    this.bilingualTextView12 = bilingualTextView12;
    this.bilingualTextView13 = bilingualTextView13;
    this.txtTitleConsultation2 = txtTitleConsultation2;
    this.txtTitleConsultation3 = txtTitleConsultation3;
    this.txtTitleConsultation4 = txtTitleConsultation4;
  }

  /**
   * Reached directly or through setVariable with the layout's variable id. In LayoutEmrBindingImpl
   * it stores the value, sets a dirty bit and schedules a rebind rather than updating the views at
   * once.
   */
  public abstract void setMisc(@Nullable Misc misc);

  @Nullable
  public Misc getMisc() {
    // Returns the stored model even when the views have not yet been rebound to it.
    return mMisc;
  }

  @NonNull
  public static LayoutEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Under LayoutInflater's rules, root supplies the layout parameters and attachToRoot decides
    // whether the new tree is added to it.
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
  public static LayoutEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_emr and returns its binding; the generic argument fixes the return
    // type.
    return ViewDataBinding.<LayoutEmrBinding>inflateInternal(inflater, R.layout.layout_emr, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmrBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LayoutEmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned tree is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<LayoutEmrBinding>inflateInternal(inflater, R.layout.layout_emr, null, false, component);
  }

  public static LayoutEmrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link
   * #bind(View)} if you don't need a custom component.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutEmrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind picks the binding class from R.layout.layout_emr.
    return (LayoutEmrBinding)bind(component, view, R.layout.layout_emr);
  }
}
