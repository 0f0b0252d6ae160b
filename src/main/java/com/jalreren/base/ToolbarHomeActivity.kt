/*
 * Home-screen counterpart of the toolbar base, built on a layout whose toolbar holds both a title
 * view and a search_home view. Only one of the two is shown at a time: subclasses call
 * toolbarSearchView or toolbarWithTitle after super.onCreate has bound the layout and set the
 * toolbar. Content goes into content_view the same way as in the plain toolbar base. The menu
 * handling and offline-banner toggling are the same as there too.
 */
package com.jalreren.base

import android.app.Activity
import android.graphics.Typeface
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
import com.jalreren.databinding.ActivityHomeToolbarBinding
import com.jalreren.dialog.CustomerSupportBottomSheetFragment
import com.jalreren.extensions.makeIntent

abstract class ToolbarHomeActivity : CleanActivity() {

    lateinit var toolbar: MaterialToolbar
    lateinit var toolbarBinding: ActivityHomeToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarBinding = bindContentView(R.layout.activity_home_toolbar)
        setSupportActionBar(toolbarBinding.toolbar)
        toolbar = toolbarBinding.toolbar
        // savedInstanceState is null on a first launch, so this receives null then.
        handleArguments(savedInstanceState)
    }

    protected fun handleArguments(args: Bundle?) {}

    /**
     * Hides the title, shows search_home and makes a tap on it call makeIntent with
     * destinationClass. The cast inside the listener assumes the concrete activity is a
     * BaseActivity.
     */
    fun toolbarSearchView(destinationClass: Class<out Activity>) {
        toolbar.findViewById<TextView>(R.id.toolbar_title).visibility = View.GONE
        val searchView = toolbar.findViewById<TextView>(R.id.search_home)
        searchView.visibility = View.VISIBLE
        searchView.setOnClickListener {
            val activity = this as BaseActivity
            activity.makeIntent(destinationClass)

        }
    }

    /**
     * Does the reverse of toolbarSearchView and sets the title in bold; a null title leaves the
     * TextView empty.
     */
    fun toolbarWithTitle(title : String?) {
        toolbar.findViewById<TextView>(R.id.search_home).visibility = View.GONE
        val titleView = toolbar.findViewById<TextView>(R.id.toolbar_title)
        titleView.visibility = View.VISIBLE
        titleView.text = title
        titleView.typeface = Typeface.DEFAULT_BOLD
    }


    /**
     * Inflates into content_view with attachToParent true; the caller picks V to match the layout
     * id.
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

    /**
     * Falls through to the superclass for every item, so the handled cases do not consume the
     * event here.
     */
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
        return super.onOptionsItemSelected(item)
    }

    protected fun showOffline() {
        this.findViewById<TextView>(R.id.tv_online_offline).visibility = View.VISIBLE
    }

    protected fun hideOffline() {
        this.findViewById<TextView>(R.id.tv_online_offline).visibility = View.GONE
    }

}
