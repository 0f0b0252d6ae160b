// Stand-in for FragNav's FragNavTransactionOptions (not served): the animations applied to a FragNavController transaction.
package com.ncapdevi.fragnav

import androidx.annotation.AnimRes

/**
 * Only enter and exit animations here; FragNav's options also hold pop animations and transitions.
 */
class FragNavTransactionOptions private constructor(
    @AnimRes val enterAnimation: Int,
    @AnimRes val exitAnimation: Int
) {
    class Builder internal constructor() {
        private var enterAnimation = 0
        private var exitAnimation = 0

        fun customAnimations(@AnimRes enterAnimation: Int, @AnimRes exitAnimation: Int): Builder = apply {
            this.enterAnimation = enterAnimation
            this.exitAnimation = exitAnimation
        }

        fun build(): FragNavTransactionOptions = FragNavTransactionOptions(enterAnimation, exitAnimation)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
