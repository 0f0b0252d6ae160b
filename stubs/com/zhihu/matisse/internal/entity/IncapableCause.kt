// Stand-in for Matisse's IncapableCause (not served): why a filter rejected an item, and how to tell the user.
package com.zhihu.matisse.internal.entity

class IncapableCause(val form: Int, val message: String) {
    companion object {
        const val DIALOG = 1
    }
}
