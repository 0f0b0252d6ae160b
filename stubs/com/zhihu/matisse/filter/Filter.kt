// Stand-in for Matisse's Filter (not served): a check run on each chosen item whose type is one the filter constrains.
package com.zhihu.matisse.filter

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

abstract class Filter {
    /** The types this filter checks; items of other types pass. */
    protected abstract fun constraintTypes(): Set<MimeType>

    /** null accepts the item; a cause rejects it. */
    abstract fun filter(context: Context, item: Item): IncapableCause?

    protected fun needFiltering(context: Context, item: Item): Boolean =
        constraintTypes().any { it.mimeTypeName.equals(item.mimeType, ignoreCase = true) }

    companion object {
        const val K = 1024
    }
}
