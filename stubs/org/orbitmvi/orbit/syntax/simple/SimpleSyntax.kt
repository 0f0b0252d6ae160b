// Stand-in for Orbit MVI 4.x simple syntax (not served): intent blocks that read state, reduce it and post side effects.
package org.orbitmvi.orbit.syntax.simple

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.orbitmvi.orbit.ContainerHost

/** Receiver of an intent block. */
class SimpleSyntax<S, SE> internal constructor(
    private val stateFlow: MutableStateFlow<S>,
    private val sideEffects: SendChannel<SE>
) {
    /** The container's state at the moment of reading. */
    val state: S get() = stateFlow.value

    internal fun reduceState(reducer: SimpleContext<S>.() -> S) {
        stateFlow.update { SimpleContext(it).reducer() }
    }

    internal suspend fun sendSideEffect(sideEffect: SE) {
        sideEffects.send(sideEffect)
    }
}

/** Receiver of a reducer: the state being replaced. */
class SimpleContext<S> internal constructor(val state: S)

/** Starts the block in the container's scope (the ViewModel's viewModelScope for a ViewModel container). */
fun <S, SE> ContainerHost<S, SE>.intent(transformer: suspend SimpleSyntax<S, SE>.() -> Unit) {
    container.orbit(transformer)
}

/** Replaces the state atomically with what the reducer returns for the current one. */
suspend fun <S, SE> SimpleSyntax<S, SE>.reduce(reducer: SimpleContext<S>.() -> S) {
    reduceState(reducer)
}

suspend fun <S, SE> SimpleSyntax<S, SE>.postSideEffect(sideEffect: SE) {
    sendSideEffect(sideEffect)
}
