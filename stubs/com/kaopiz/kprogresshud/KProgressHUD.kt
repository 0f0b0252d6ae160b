// Stand-in for KProgressHUD (not served): a Dialog holding an indeterminate ProgressBar on a rounded, coloured box.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Builder-style setters keep their values and are applied when show() builds the dialog.
 * The animation speed is kept but the platform ProgressBar spins at its own rate.
 */
class KProgressHUD private constructor(private val context: Context) {

    /**
     * Only the indeterminate spinner exists in this stub; KProgressHUD also offers pie, annular
     * and bar styles for determinate progress.
     */
    enum class Style { SPIN_INDETERMINATE }

    private var style = Style.SPIN_INDETERMINATE
    private var backgroundColor = Color.parseColor("#B0000000")
    private var cancellable = true
    private var animationSpeed = 1
    private var dimAmount = 0f
    private var dialog: Dialog? = null

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    /**
     * The style is stored, but buildDialog never reads it.
     */
    fun setStyle(style: Style): KProgressHUD = apply { this.style = style }

    fun setBackgroundColor(color: Int): KProgressHUD = apply { backgroundColor = color }

    fun setCancellable(isCancellable: Boolean): KProgressHUD = apply { cancellable = isCancellable }

    fun setAnimationSpeed(scale: Int): KProgressHUD = apply { animationSpeed = scale }

    fun setDimAmount(dimAmount: Float): KProgressHUD = apply { this.dimAmount = dimAmount }

    /**
     * This stub shows no text, unlike KProgressHUD, whose setLabel and setDetailsLabel put text
     * under the spinner.
     */
    fun show(): KProgressHUD {
        if (!isShowing) {
            val d = dialog ?: buildDialog().also { dialog = it }
            d.setCancelable(cancellable)
            d.window?.setDimAmount(dimAmount)
            d.show()
        }
        return this
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    private fun buildDialog(): Dialog {
        val density = context.resources.displayMetrics.density
        val box = FrameLayout(context).apply {
            val pad = (24 * density).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(backgroundColor)
                cornerRadius = 10 * density
            }
            addView(
                ProgressBar(context).apply { isIndeterminate = true },
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
        return Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(box)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setGravity(Gravity.CENTER)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): KProgressHUD = KProgressHUD(context)
    }
}
