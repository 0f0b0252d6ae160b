/*
 * Fragment counterpart of the MVI activity base. Observation starts in onViewCreated and is tied
 * to viewLifecycleOwner rather than the fragment, so render and handleSideEffect stop getting
 * updates when the view is destroyed.
 */
package com.jalreren.base.mvi

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.jalreren.base.viewbinding.ViewBindingFragment
import org.orbitmvi.orbit.viewmodel.observe

abstract class ViewBindingMVIFragment<V : ViewDataBinding, VM : MVIViewModel<VS, SE>, VS, SE> :
    ViewBindingFragment<V>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observe(viewLifecycleOwner, ::render, ::handleSideEffect)
    }

    abstract fun render(state: VS)

    abstract fun handleSideEffect(sideEffect: SE)

    abstract val viewModel: VM
}
