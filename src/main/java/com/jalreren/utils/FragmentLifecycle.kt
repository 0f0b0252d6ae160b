/*
 * Contract with two no-argument callbacks that an implementer provides for being shown and hidden.
 */
package com.jalreren.utils

interface FragmentLifecycle {
    fun onShow()
    fun onHide()
}
