/*
 * Base fragment that inflates layoutRes through data binding in onCreateView and keeps the binding
 * in viewBinding for subclasses.
 */
package com.jalreren.base.viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.jalreren.clean.core.CleanFragment

abstract class ViewBindingFragment<VB : ViewDataBinding> : CleanFragment() {

    lateinit var viewBinding: VB

    @get:LayoutRes
    abstract val layoutRes: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself; viewBinding stays unset until this runs.
        viewBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        return viewBinding.root
    }
}
