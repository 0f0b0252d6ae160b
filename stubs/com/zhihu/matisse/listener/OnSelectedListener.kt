// Stand-in for Matisse's OnSelectedListener (not served): told the final selection when the result is read.
package com.zhihu.matisse.listener

import android.net.Uri

fun interface OnSelectedListener {
    fun onSelected(uriList: List<Uri>, pathList: List<String>)
}
