// Stand-in for Orbit MVI 4.x viewmodel module (not served): a ViewModel's container, observed from a LifecycleOwner.
package org.orbitmvi.orbit.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.RealContainer
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * A container whose intents run in viewModelScope (main thread, immediate) and stop when the
 * ViewModel is cleared. onCreate runs once, as the first intent, when the container is first used.
 */
fun <S, SE> ViewModel.container(
    initialState: S,
    settings: Container.Settings = Container.Settings(),
    onCreate: (suspend SimpleSyntax<S, SE>.() -> Unit)? = null
): Container<S, SE> = RealContainer(initialState, viewModelScope, settings, onCreate)

/**
 * Collects state and side effects on the main thread while the owner is at least STARTED,
 * stopping on ON_STOP and starting again on the next ON_START. Call on the main thread.
 */
fun <S, SE> ContainerHost<S, SE>.observe(
    lifecycleOwner: LifecycleOwner,
    state: (S) -> Unit,
    sideEffect: (SE) -> Unit
) {
    val scope = lifecycleOwner.lifecycleScope
    lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
        private var job: Job? = null

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> job = scope.launch {
                    launch { container.stateFlow.collect { state(it) } }
                    launch { container.sideEffectFlow.collect { sideEffect(it) } }
                }
                Lifecycle.Event.ON_STOP -> {
                    job?.cancel()
                    job = null
                }
                Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
                else -> Unit
            }
        }
    })
}
