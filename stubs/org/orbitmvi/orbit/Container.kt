// Stand-in for Orbit MVI 4.x (syntax.simple and viewmodel not served): holds a screen's state and its one-off side effects.
package org.orbitmvi.orbit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.EmptyCoroutineContext

interface Container<S, SE> {
    /** The current state, then every reduced one. */
    val stateFlow: StateFlow<S>

    /** Each posted side effect goes to one collector; effects posted while none collects wait. */
    val sideEffectFlow: Flow<SE>

    /** Launches the block in the container's scope. */
    fun orbit(orbitIntent: suspend SimpleSyntax<S, SE>.() -> Unit)

    /** With an exceptionHandler, a failing intent goes to it; without, the failure is uncaught. */
    class Settings(val exceptionHandler: CoroutineExceptionHandler? = null)
}

/** onCreate runs once, as the first intent, when the container is first used. */
internal class RealContainer<S, SE>(
    initialState: S,
    private val scope: CoroutineScope,
    private val settings: Container.Settings,
    onCreate: (suspend SimpleSyntax<S, SE>.() -> Unit)?
) : Container<S, SE> {
    private val state = MutableStateFlow(initialState)
    private val sideEffects = Channel<SE>(Channel.UNLIMITED)
    private val pendingOnCreate = AtomicReference(onCreate)

    override val stateFlow: StateFlow<S>
        get() {
            runOnCreate()
            return state
        }

    override val sideEffectFlow: Flow<SE>
        get() {
            runOnCreate()
            return sideEffects.receiveAsFlow()
        }

    override fun orbit(orbitIntent: suspend SimpleSyntax<S, SE>.() -> Unit) {
        runOnCreate()
        launch(orbitIntent)
    }

    private fun runOnCreate() {
        pendingOnCreate.getAndSet(null)?.let { launch(it) }
    }

    private fun launch(block: suspend SimpleSyntax<S, SE>.() -> Unit) {
        scope.launch(settings.exceptionHandler ?: EmptyCoroutineContext) {
            SimpleSyntax(state, sideEffects).block()
        }
    }
}
