/*
 * Activity base for Orbit MVI screens: after the binding setup in super.onCreate, it observes
 * viewModel with this activity as lifecycle owner and sends each state to render and each side
 * effect to handleSideEffect.
 */
package com.jalreren.base.mvi

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.jalreren.base.viewbinding.ViewBindingActivity
import org.orbitmvi.orbit.viewmodel.observe

abstract class ViewBindingMVIActivity<V : ViewDataBinding, VM : MVIViewModel<VS, SE>, VS, SE> :
    ViewBindingActivity<V>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.observe(this, ::render, ::handleSideEffect)
    }

    abstract fun render(state: VS)

    abstract fun handleSideEffect(sideEffect: SE)

    abstract val viewModel: VM
}
