/*
 * Sealed error side effect whose only case carries a message string.
 */
package com.jalreren.enums

sealed class ErrorSideEffect() {
    data class OnError(val message: String) : ErrorSideEffect()
}
