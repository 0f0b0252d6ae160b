/*
 * Fragment version of the activity's event handler. Messages come from extension functions called
 * on the fragment. The loading dialog belongs to the host BaseActivity, so loading events go
 * through baseActivity.
 */
package com.jalreren.clean.core

import com.jalreren.base.BaseActivity
import com.jalreren.base.BaseFragment
import com.jalreren.extensions.errorMsg
import com.jalreren.extensions.msg
import com.jalreren.extensions.warnMsg
import com.jalreren.utils.SingleLiveEvent

abstract class CleanFragment : BaseFragment() {

    private var commonEvent: SingleLiveEvent<CleanCommonEvent>? = null

    val baseActivity: BaseActivity
        get() = context as BaseActivity

    protected fun handleCommonEvent(liveEvent: SingleLiveEvent<CleanCommonEvent>) {
        // The observer is tied to the view lifecycle, so call this only once the view exists, such
        // as from onViewCreated; viewLifecycleOwner throws before then.
        liveEvent.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    private fun handleEvent(event: CleanCommonEvent) {
        when (event) {
            CleanCommonEvent.SHOW_LOADING_DIALOG -> baseActivity.showProgressDialog()
            CleanCommonEvent.HIDE_LOADING_DIALOG -> baseActivity.dismissProgressDialog()
            CleanCommonEvent.MSG_WARNING -> warnMsg(event.msg)
            CleanCommonEvent.ERROR_WARNING -> errorMsg(event.msg)
            CleanCommonEvent.MESSAGE -> msg(event.msg)
            else -> {}
        }

        // As in the activity, every event other than the two loading ones also dismisses the
        // host's dialog.
        if (event != CleanCommonEvent.SHOW_LOADING_DIALOG && event != CleanCommonEvent.HIDE_LOADING_DIALOG) {
            baseActivity.dismissProgressDialog()
        }
    }

    override fun onDestroyView() {
        commonEvent?.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

}
