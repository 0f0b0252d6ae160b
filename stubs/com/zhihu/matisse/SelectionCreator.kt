// Stand-in for Matisse's SelectionCreator (not served): the picker options builder; forResult launches a system picker.
package com.zhihu.matisse

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.listener.OnCheckedListener
import com.zhihu.matisse.listener.OnSelectedListener
import java.lang.ref.WeakReference

/**
 * Options are kept as set. The ones about the grid and preview screens (countable, capture, grid size,
 * orientation, thumbnail scale, engine, original size, toolbar) are kept only: the stand-in picker is the
 * system's ACTION_GET_CONTENT screen. mimeTypes, maxSelectable, filters and the selected listener take
 * effect when Matisse.obtainPathResult reads the result.
 */
class SelectionCreator internal constructor(
    fragment: Fragment,
    internal val mimeTypes: Set<MimeType>,
    internal val mediaTypeExclusive: Boolean
) {
    internal var countable = false
    internal var capture = false
    internal var captureStrategy: CaptureStrategy? = null
    internal var maxSelectable = 1
    internal val filters = mutableListOf<Filter>()
    internal var gridExpectedSize = 0
    internal var orientation = 0
    internal var thumbnailScale = 0.5f
    internal var imageEngine: GlideEngine? = null
    internal var onSelectedListener: OnSelectedListener? = null
    internal var showSingleMediaType = false
    internal var originalEnable = false
    internal var maxOriginalSize = Int.MAX_VALUE
    internal var autoHideToolbar = false
    internal var onCheckedListener: OnCheckedListener? = null
    // Weak, since the last options outlive the fragment in Matisse.activeSelection.
    internal val fragmentRef = WeakReference(fragment)
    internal var appContext = fragment.context?.applicationContext

    fun countable(countable: Boolean): SelectionCreator = apply { this.countable = countable }

    fun capture(enable: Boolean): SelectionCreator = apply { capture = enable }

    fun captureStrategy(captureStrategy: CaptureStrategy): SelectionCreator = apply { this.captureStrategy = captureStrategy }

    fun maxSelectable(maxSelectable: Int): SelectionCreator = apply {
        require(maxSelectable >= 1) { "maxSelectable must be greater than or equal to one" }
        this.maxSelectable = maxSelectable
    }

    fun addFilter(filter: Filter): SelectionCreator = apply { filters += filter }

    fun gridExpectedSize(size: Int): SelectionCreator = apply { gridExpectedSize = size }

    fun restrictOrientation(orientation: Int): SelectionCreator = apply { this.orientation = orientation }

    fun thumbnailScale(scale: Float): SelectionCreator = apply {
        require(scale > 0f && scale <= 1f) { "Thumbnail scale must be between (0.0, 1.0]" }
        thumbnailScale = scale
    }

    fun imageEngine(imageEngine: GlideEngine): SelectionCreator = apply { this.imageEngine = imageEngine }

    fun setOnSelectedListener(listener: OnSelectedListener?): SelectionCreator = apply { onSelectedListener = listener }

    fun showSingleMediaType(showSingleMediaType: Boolean): SelectionCreator = apply { this.showSingleMediaType = showSingleMediaType }

    fun originalEnable(enable: Boolean): SelectionCreator = apply { originalEnable = enable }

    /** In MB. */
    fun maxOriginalSize(size: Int): SelectionCreator = apply { maxOriginalSize = size }

    fun autoHideToolbarOnSingleTap(enable: Boolean): SelectionCreator = apply { autoHideToolbar = enable }

    fun setOnCheckedListener(listener: OnCheckedListener?): SelectionCreator = apply { onCheckedListener = listener }

    /**
     * Launches ACTION_GET_CONTENT for the chosen types (EXTRA_ALLOW_MULTIPLE when more than one may be
     * chosen) and remembers these options for Matisse.obtainPathResult.
     */
    fun forResult(launcher: ActivityResultLauncher<Intent>) {
        appContext = fragmentRef.get()?.context?.applicationContext ?: appContext
        Matisse.activeSelection = this
        launcher.launch(buildIntent())
    }

    internal fun buildIntent(): Intent {
        val names = mimeTypes.map { it.mimeTypeName }
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = if (names.isNotEmpty() && names.all { it.startsWith("image/") }) "image/*" else "*/*"
            if (names.isNotEmpty()) putExtra(Intent.EXTRA_MIME_TYPES, names.toTypedArray())
            if (maxSelectable > 1) putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
    }
}
