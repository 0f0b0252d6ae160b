package com.jalreren.base.viewbinding

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.jalreren.base.ToolbarActivity

abstract class ViewBindingActivity<VB : ViewDataBinding> : ToolbarActivity() {

    lateinit var viewBinding: VB

    @get:LayoutRes
    abstract val layoutRes: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates layoutRes into the toolbar layout's content_view, so viewBinding can only be used after
        // super.onCreate has run.
        viewBinding = putContentView(layoutRes)
    }
}
