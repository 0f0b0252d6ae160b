/*
 * Matisse picker filter that rejects GIF items whose pixel bounds fall below a minimum width or
 * height, or whose byte size exceeds a maximum. A rejection is returned as a dialog-style
 * IncapableCause, and other items pass with null.
 */
package com.jalreren.utils

import android.content.Context
import com.jalreren.R
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils

class GifSizeFilter(
    private val mMinWidth: Int,
    private val mMinHeight: Int,
    private val mMaxSize: Int
) : Filter() {
    override fun constraintTypes(): HashSet<MimeType> {
        return object : HashSet<MimeType>() {
            init {
                add(MimeType.GIF)
            }
        }
    }

    override fun filter(context: Context, item: Item): IncapableCause? {
        // needFiltering checks the item's MIME type against constraintTypes, so only GIFs reach
        // the bitmap bound decode below.
        if (!needFiltering(context, item)) {
            return null
        }
        val size = PhotoMetadataUtils.getBitmapBound(context.contentResolver, item.contentUri)
        // item.size and mMaxSize are both byte counts. For example, with mMaxSize 5 * 1024 * 1024
        // a 6 MB GIF is rejected even when its dimensions pass.
        return if (size.x < mMinWidth || size.y < mMinHeight || item.size > mMaxSize) {
            IncapableCause(
                IncapableCause.DIALOG, context.getString(
                    R.string.error_file_type,
                    mMinWidth, PhotoMetadataUtils.getSizeInMB(mMaxSize).toString()
                )
            )
        } else null
    }
}
