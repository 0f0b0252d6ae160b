// Stand-in for Matisse's MimeType (not served): the image types a picker can offer, with their file extensions.
package com.zhihu.matisse

import java.util.EnumSet
import java.util.Locale

enum class MimeType(val mimeTypeName: String, private val extensions: Set<String>) {
    JPEG("image/jpeg", setOf("jpg", "jpeg")),
    PNG("image/png", setOf("png")),
    GIF("image/gif", setOf("gif")),
    BMP("image/x-ms-bmp", setOf("bmp")),
    WEBP("image/webp", setOf("webp"));

    override fun toString(): String = mimeTypeName

    companion object {
        @JvmStatic
        fun ofImage(): Set<MimeType> = EnumSet.of(JPEG, PNG, GIF, BMP, WEBP)

        /** The type whose extensions include the path's extension, or null. */
        internal fun forPath(path: String): MimeType? {
            val extension = path.substringAfterLast('.', "").lowercase(Locale.US)
            return values().firstOrNull { extension in it.extensions }
        }
    }
}
