/*
 * Declares a contract for stack-based fragment navigation, where a push may carry shared-element
 * view and name pairs.
 */
package com.jalreren.navigation

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.Pair

interface FragmentNavigation {
    fun pushFragment(
        fragment: Fragment,
        sharedElementList: List<Pair<View, String>>? = null
    )

    fun popFragment()
    fun switchToIndex(index: Int)
    fun clearStack()
}
