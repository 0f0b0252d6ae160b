/*
 * Zips three flows by pairing the first two, then zipping that with the third; output stops at the
 * shortest flow.
 */
package com.jalreren.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip

fun <T1, T2, T3, R> zip(
    first: Flow<T1>,
    second: Flow<T2>,
    third: Flow<T3>,
    transform: suspend (T1, T2, T3) -> R,
): Flow<R> =
    first.zip(second) { a, b ->
        Pair(a, b)
    }.zip(third) { (a, b), c ->
        transform(a, b, c)
    }
