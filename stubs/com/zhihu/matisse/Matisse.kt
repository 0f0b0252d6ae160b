// Stand-in for Matisse (not served): entry point of the image picker and reader of the picker's result Intent.
package com.zhihu.matisse

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zhihu.matisse.internal.entity.Item
import java.io.File

class Matisse private constructor(private val fragment: Fragment) {

    fun choose(mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean): SelectionCreator =
        SelectionCreator(fragment, mimeTypes, mediaTypeExclusive)

    companion object {
        /** String ArrayList extra of chosen file paths; read before the Intent's data and clipData. */
        const val EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path"

        /** The options of the last forResult call, used when its result is read. */
        internal var activeSelection: SelectionCreator? = null

        @JvmStatic
        fun from(fragment: Fragment): Matisse = Matisse(fragment)

        /**
         * The chosen file paths. They come from EXTRA_RESULT_SELECTION_PATH, or else from the Intent's
         * clipData and data: file URIs give their path, other URIs are copied into the cache dir.
         * With the last forResult's options: files of a type outside the chosen types are dropped,
         * each filter runs on each file (a rejected file is dropped and its message toasted), at most
         * maxSelectable paths are kept, and the selected listener is told the result.
         */
        @JvmStatic
        fun obtainPathResult(data: Intent): List<String> {
            val selection = activeSelection
            val context = selection?.fragmentRef?.get()?.context ?: selection?.appContext
            val paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH)?.toList()
                ?: urisOf(data).mapNotNull { pathOf(it, context) }
            if (selection == null) return paths

            val accepted = mutableListOf<String>()
            for (path in paths) {
                if (accepted.size >= selection.maxSelectable) break
                val type = MimeType.forPath(path)
                if (type != null && type !in selection.mimeTypes) continue
                if (context != null) {
                    val file = File(path)
                    val item = Item(Uri.fromFile(file), type?.mimeTypeName ?: "", file.length())
                    val cause = selection.filters.firstNotNullOfOrNull { it.filter(context, item) }
                    if (cause != null) {
                        Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show()
                        continue
                    }
                }
                accepted += path
            }
            selection.onSelectedListener?.onSelected(accepted.map { Uri.fromFile(File(it)) }, accepted)
            return accepted
        }

        private fun urisOf(data: Intent): List<Uri> {
            val clip = data.clipData
            if (clip != null && clip.itemCount > 0) {
                return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
            }
            return listOfNotNull(data.data)
        }

        private fun pathOf(uri: Uri, context: Context?): String? {
            if (uri.scheme == null || uri.scheme == "file") return uri.path
            context ?: return null
            return try {
                val dir = File(context.cacheDir, "matisse").apply { mkdirs() }
                val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "picked"
                val target = File(dir, "${System.nanoTime()}_$name")
                val input = context.contentResolver.openInputStream(uri) ?: return null
                input.use { source -> target.outputStream().use { source.copyTo(it) } }
                target.path
            } catch (e: Exception) {
                null
            }
        }
    }
}
