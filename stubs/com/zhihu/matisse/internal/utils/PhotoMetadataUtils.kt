// Stand-in for Matisse's PhotoMetadataUtils (not served): image bounds from a decoded header, and byte sizes in MB.
package com.zhihu.matisse.internal.utils

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri

object PhotoMetadataUtils {
    /** The image's width and height read from its header, or (0, 0) when it cannot be opened or decoded. */
    @JvmStatic
    fun getBitmapBound(resolver: ContentResolver, uri: Uri): Point {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            return Point(0, 0)
        }
        return Point(maxOf(0, options.outWidth), maxOf(0, options.outHeight))
    }

    /** Bytes in MB (1024 * 1024 bytes). */
    @JvmStatic
    fun getSizeInMB(sizeInBytes: Long): Float = sizeInBytes / 1024f / 1024f

    @JvmStatic
    fun getSizeInMB(sizeInBytes: Int): Float = getSizeInMB(sizeInBytes.toLong())
}
