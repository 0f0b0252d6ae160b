// Stand-in for Matisse's OnCheckedListener (not served): the "original size" check box listener; this picker has no such box.
package com.zhihu.matisse.listener

fun interface OnCheckedListener {
    fun onCheck(isChecked: Boolean)
}
