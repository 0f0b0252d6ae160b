/*
 * Base screen that inflates a toolbar layout, sets its MaterialToolbar as the support action bar,
 * and lets subclasses put their own views or data-bound layouts into its content_view frame.
 * Subclasses must call super.onCreate before touching content_view or the offline banner, because
 * both exist only after bindContentView has run. Menu taps open the customer support bottom sheet
 * or go back, and two helpers show or hide the tv_online_offline banner.
 */
package com.jalreren.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.appbar.MaterialToolbar
import com.jalreren.R
import com.jalreren.clean.core.CleanActivity
import com.jalreren.databinding.ActivityBaseToolbarBinding
import com.jalreren.dialog.CustomerSupportBottomSheetFragment

abstract class ToolbarActivity : CleanActivity() {

    lateinit var toolbar: MaterialToolbar
    lateinit var toolbarBinding: ActivityBaseToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarBinding = bindContentView(R.layout.activity_base_toolbar)
        setSupportActionBar(toolbarBinding.toolbar)

        toolbar = toolbarBinding.toolbar
    }

    /**
     * Inflates the layout id straight into content_view (attachToParent is true) and returns its
     * binding, so the caller chooses V to match that layout.
     */
    protected fun <V : ViewDataBinding> putContentView(view: Int): V {
        return DataBindingUtil.inflate<V>(
            layoutInflater,
            view,
            findViewById<FrameLayout>(R.id.content_view) as ViewGroup,
            true
        )
    }


    protected fun addContentView(view: View) {
        findViewById<FrameLayout>(R.id.content_view).addView(view)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.customerServiceMenu -> {
                CustomerSupportBottomSheetFragment().show(
                    supportFragmentManager,
                    "customer-service-bst"
                )
            }
            android.R.id.home -> onBackPressed()
        }
        // Every item still reaches the superclass, including the two handled above, and its result
        // is returned.
        return super.onOptionsItemSelected(item)
    }

    protected fun showOffline() {
        this.findViewById<TextView>(R.id.tv_online_offline).visibility = View.VISIBLE
    }

    protected fun hideOffline() {
        this.findViewById<TextView>(R.id.tv_online_offline).visibility = View.GONE
    }

}
