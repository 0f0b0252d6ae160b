// Stand-in for Toasty (not served): styled-toast factory methods, here plain Toast.makeText toasts.
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast

/** Each factory returns an unshown Toast; the caller calls show(). withIcon has no effect here. */
object Toasty {
    @JvmStatic
    fun info(context: Context, message: CharSequence, duration: Int, withIcon: Boolean): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic
    fun warning(context: Context, message: CharSequence, duration: Int, withIcon: Boolean): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic
    fun error(context: Context, message: CharSequence, duration: Int, withIcon: Boolean): Toast =
        Toast.makeText(context, message, duration)
}
