// Stand-in for FragNav's FragNavController (not served): one fragment stack per bottom tab, kept in a FragmentManager container.
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy

/**
 * Each tab has a stack whose bottom is the tab's root fragment (from rootFragments, else from
 * rootFragmentListener). All fragments stay added to containerId: the current tab's top is shown,
 * every other one hidden (fragmentHideStrategy HIDE). A tab's root is created when the tab is first
 * shown, or at initialize when createEager is set. pushFragment/popFragment work on the current tab;
 * popFragment on a root goes back through navigationStrategy's tab history, if set.
 * Transactions are committed and executed at once, unless the FragmentManager is already executing,
 * in which case they run when it finishes; the stacks here are updated at once either way.
 */
class FragNavController(
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int
) {
    interface RootFragmentListener {
        val numberOfRootFragments: Int

        fun getRootFragment(index: Int): Fragment
    }

    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)

        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    enum class TransactionType { PUSH, POP }

    var rootFragments: List<Fragment>? = null
    var rootFragmentListener: RootFragmentListener? = null
    var transactionListener: TransactionListener? = null
    var createEager = false
    var defaultTransactionOptions: FragNavTransactionOptions? = null
    var fragmentHideStrategy = HIDE
    var navigationStrategy: UniqueTabHistoryStrategy? = null

    private val stacks = ArrayList<ArrayList<Fragment>>()
    private var tagCount = 0

    var currentStackIndex = NO_TAB
        private set

    /** The top of the current tab's stack. */
    val currentFrag: Fragment?
        get() = stacks.getOrNull(currentStackIndex)?.lastOrNull()

    /** True when the current tab shows its root (or nothing). */
    val isRootFragment: Boolean
        get() = (stacks.getOrNull(currentStackIndex)?.size ?: 0) <= 1

    private val tabCount: Int
        get() = rootFragments?.size ?: rootFragmentListener?.numberOfRootFragments
            ?: throw IllegalStateException("Set rootFragments or rootFragmentListener before initialize")

    /**
     * Shows tab index, or restores the tabs from a Bundle written by onSaveInstanceState when the
     * FragmentManager still holds their fragments.
     */
    fun initialize(index: Int = 0, savedInstanceState: Bundle? = null) {
        stacks.clear()
        repeat(tabCount) { stacks.add(ArrayList()) }
        currentStackIndex = NO_TAB
        if (savedInstanceState != null && restore(savedInstanceState)) return
        checkIndex(index)
        val transaction = newTransaction(null)
        if (createEager) {
            for (tab in 0 until tabCount) {
                val root = addRoot(transaction, tab)
                if (tab != index) transaction.hide(root)
            }
        } else {
            addRoot(transaction, index)
        }
        commit(transaction)
        currentStackIndex = index
        navigationStrategy?.onTabShown(index)
        transactionListener?.onTabTransaction(currentFrag, index)
    }

    /** Hides the current tab and shows tab index (creating its root on first use). No-op for the current tab. */
    @JvmOverloads
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        checkIndex(index)
        if (index == currentStackIndex) return
        val transaction = newTransaction(transactionOptions)
        currentFrag?.let { transaction.hide(it) }
        val target = stacks[index].lastOrNull()
        if (target == null) addRoot(transaction, index) else transaction.show(target)
        commit(transaction)
        currentStackIndex = index
        navigationStrategy?.onTabShown(index)
        transactionListener?.onTabTransaction(currentFrag, index)
    }

    /** Puts fragment on top of the current tab, hiding the fragment below it. */
    @JvmOverloads
    fun pushFragment(fragment: Fragment?, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        if (fragment == null) return
        val stack = currentStack()
        val transaction = newTransaction(transactionOptions)
        stack.lastOrNull()?.let { transaction.hide(it) }
        transaction.add(containerId, fragment, nextTag(fragment))
        stack.add(fragment)
        commit(transaction)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.PUSH)
    }

    /**
     * Removes the current tab's top fragment and shows the one below. On a root, goes back to the
     * previous tab through navigationStrategy. False when nothing changed.
     */
    @JvmOverloads
    fun popFragment(transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions): Boolean {
        val stack = stacks.getOrNull(currentStackIndex) ?: return false
        if (stack.size <= 1) return navigationStrategy?.popTab() ?: false
        val transaction = newTransaction(transactionOptions)
        transaction.remove(stack.removeAt(stack.size - 1))
        transaction.show(stack.last())
        commit(transaction)
        transactionListener?.onFragmentTransaction(stack.last(), TransactionType.POP)
        return true
    }

    /** Removes every fragment above the current tab's root and shows the root. */
    @JvmOverloads
    fun clearStack(transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        val stack = stacks.getOrNull(currentStackIndex) ?: return
        if (stack.size <= 1) return
        val transaction = newTransaction(transactionOptions)
        while (stack.size > 1) transaction.remove(stack.removeAt(stack.size - 1))
        transaction.show(stack.first())
        commit(transaction)
        transactionListener?.onFragmentTransaction(stack.first(), TransactionType.POP)
    }

    /** Saves the current tab, each tab's fragment tags and the tab history. */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_CURRENT_TAB, currentStackIndex)
        outState.putInt(KEY_TAG_COUNT, tagCount)
        outState.putInt(KEY_TAB_COUNT, stacks.size)
        stacks.forEachIndexed { tab, stack ->
            outState.putStringArrayList(KEY_STACK + tab, ArrayList(stack.mapNotNull { it.tag }))
        }
        navigationStrategy?.let { outState.putIntegerArrayList(KEY_HISTORY, it.history()) }
    }

    private fun restore(savedInstanceState: Bundle): Boolean {
        val current = savedInstanceState.getInt(KEY_CURRENT_TAB, NO_TAB)
        if (savedInstanceState.getInt(KEY_TAB_COUNT, -1) != stacks.size || current !in stacks.indices) return false
        val restored = stacks.indices.map { tab ->
            val tags = savedInstanceState.getStringArrayList(KEY_STACK + tab) ?: return false
            tags.map { fragmentManager.findFragmentByTag(it) ?: return false }
        }
        if (restored[current].isEmpty()) return false
        restored.forEachIndexed { tab, fragments -> stacks[tab].addAll(fragments) }
        tagCount = savedInstanceState.getInt(KEY_TAG_COUNT, tagCount)
        savedInstanceState.getIntegerArrayList(KEY_HISTORY)?.let { navigationStrategy?.restoreHistory(it) }
        currentStackIndex = current
        return true
    }

    private fun addRoot(transaction: FragmentTransaction, tab: Int): Fragment {
        val root = rootFragments?.get(tab)
            ?: rootFragmentListener?.getRootFragment(tab)
            ?: throw IllegalStateException("No root fragment for tab $tab")
        transaction.add(containerId, root, nextTag(root))
        stacks[tab].add(root)
        return root
    }

    private fun currentStack(): ArrayList<Fragment> =
        stacks.getOrNull(currentStackIndex) ?: throw IllegalStateException("Call initialize before navigating")

    private fun checkIndex(index: Int) {
        if (stacks.isEmpty()) throw IllegalStateException("Call initialize before navigating")
        if (index !in stacks.indices) throw IndexOutOfBoundsException("Tab index $index is outside 0 until ${stacks.size}")
    }

    private fun nextTag(fragment: Fragment): String = fragment.javaClass.name + (++tagCount)

    private fun newTransaction(options: FragNavTransactionOptions?): FragmentTransaction =
        fragmentManager.beginTransaction().apply {
            if (options != null) setCustomAnimations(options.enterAnimation, options.exitAnimation)
        }

    private fun commit(transaction: FragmentTransaction) {
        if (fragmentManager.isStateSaved) transaction.commitAllowingStateLoss() else transaction.commit()
        try {
            fragmentManager.executePendingTransactions()
        } catch (e: IllegalStateException) {
            // The manager is already executing transactions; this one runs right after them.
        }
    }

    companion object {
        /** Keep other tabs' fragments added and hidden. */
        const val HIDE = 1

        private const val NO_TAB = -1
        private const val KEY_CURRENT_TAB = "fragnav_current_tab"
        private const val KEY_TAG_COUNT = "fragnav_tag_count"
        private const val KEY_TAB_COUNT = "fragnav_tab_count"
        private const val KEY_STACK = "fragnav_stack_"
        private const val KEY_HISTORY = "fragnav_history"
    }
}
