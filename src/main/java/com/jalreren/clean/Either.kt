/*
 * Holds either a failure value of type A or a success value of type B.
 */
package com.jalreren.clean

sealed class Either<A, B> {
    class FAILED<A, B>(val ERROR: A) : Either<A, B>()
    class SUCCESS<A, B>(val DATA: B) : Either<A, B>()
}
