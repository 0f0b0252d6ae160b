package com.jalreren.base.viewbinding

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.jalreren.base.ToolbarActivity

abstract class ViewBindingActivity<VB : ViewDataBinding> : ToolbarActivity() {

    lateinit var viewBinding: VB

    @LayoutRes
    abstract fun getLayoutRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the content view from getLayoutRes(), so viewBinding can only be used after
        // super.onCreate has run.
        viewBinding = DataBindingUtil.setContentView(this, getLayoutRes()) as VB
    }
}
