/*
 * Gives bottom sheet dialogs a helper that inflates a data-binding layout without attaching it to
 * the container, leaving the caller to return its root view.
 */
package com.jalreren.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheet :BottomSheetDialogFragment(){
    protected fun<T: ViewDataBinding> binding(inflater: LayoutInflater, resId: Int, container: ViewGroup?): T{
        return DataBindingUtil.inflate(inflater,resId,container,false)
    }
}
