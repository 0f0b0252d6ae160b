/*
 * Chat screen header that inflates chat_toolbar into itself and seeds the title from the
 * participantName XML attribute. Callers can then change the title, the status line and the back
 * action. setActiveStatus and setLastActiveTime both write statusText, so whichever runs last
 * decides what is shown.
 */
package com.jalreren.core.ui.components.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalreren.core.R

class ChatToolbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val view: View = inflate(context, R.layout.chat_toolbar, this)

    init {
        // A missing participantName gives null, which leaves the title empty; the TypedArray is
        // recycled once the read is done.
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.ChatToolbar)
        view.findViewById<TextView>(R.id.toolbarText)
                .text = attrArray.getString(R.styleable.ChatToolbar_participantName)
        attrArray.recycle()
    }

    fun setToolbarText(text: String) {
        view.findViewById<TextView>(R.id.toolbarText).text = text
    }

    fun setActiveStatus(online: Boolean) {
        view.findViewById<TextView>(R.id.statusText).apply {
            text = if (online) "Online" else "Offline"
        }
    }

    fun setLastActiveTime(time: String) {
        view.findViewById<TextView>(R.id.statusText).apply {
            text = time
        }
    }

    fun setOnNavigationUpListener(onUp: () -> Unit) {
        // Each call replaces the previous click listener, so only the latest onUp runs.
        view.findViewById<AppCompatImageView>(R.id.btnBack).setOnClickListener {
            onUp.invoke()
        }
    }
}
