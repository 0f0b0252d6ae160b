// Stand-in for FragNav's UniqueTabHistoryStrategy (not served): back on a tab's root returns to the previously visited tab, each tab listed once.
package com.ncapdevi.fragnav.tabhistory

import com.ncapdevi.fragnav.FragNavSwitchController

/**
 * FragNavController reports each tab it shows (onTabShown) and asks popTab when back is pressed on a
 * tab's root. The history holds each tab at most once, the most recent last.
 */
class UniqueTabHistoryStrategy(private val fragNavSwitchController: FragNavSwitchController) {

    private val history = ArrayList<Int>()

    fun onTabShown(index: Int) {
        history.remove(index)
        history.add(index)
    }

    /** Drops the current tab and switches to the one before it; false when there is none. */
    fun popTab(): Boolean {
        if (history.size < 2) return false
        history.removeAt(history.size - 1)
        fragNavSwitchController.switchTab(history.last(), null)
        return true
    }

    fun history(): ArrayList<Int> = ArrayList(history)

    fun restoreHistory(saved: List<Int>) {
        history.clear()
        history.addAll(saved)
    }
}
