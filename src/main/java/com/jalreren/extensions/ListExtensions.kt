/*
 * True when index equals size minus one; empty lists match only -1.
 */
package com.jalreren.extensions

fun <T> List<T>.isLastIndex(index: Int): Boolean {
    return this.size - 1 == index
}
