/*
 * Base activity that turns a view model's common events into progress dialog changes and messages.
 * handleCleanCommonEvent subscribes handleEvent to a live event, and handleEvent chooses the
 * action from the event's type.
 */
package com.jalreren.clean.core

import com.jalreren.base.BaseActivity
import com.jalreren.extensions.errorMsg
import com.jalreren.extensions.msg
import com.jalreren.extensions.warnMsg
import com.jalreren.utils.SingleLiveEvent

abstract class CleanActivity : BaseActivity() {

    private var commonEvent: SingleLiveEvent<CleanCommonEvent>? = null

    ///******* LiveData Common Event ********//

    /*
    * @param liveEvent
    *    event from viewModel
    * */
    fun handleCleanCommonEvent(liveEvent: SingleLiveEvent<CleanCommonEvent>) {
        // Passing this activity as the lifecycle owner means updates reach handleEvent only while
        // the activity is active, and the observer is dropped when it is destroyed.
        liveEvent.observe(this) { handleEvent(it) }
    }


    private fun handleEvent(event: CleanCommonEvent) {
        when(event) {
            CleanCommonEvent.SHOW_LOADING_DIALOG -> {
                showProgressDialog()
            }

            CleanCommonEvent.HIDE_LOADING_DIALOG -> {
                dismissProgressDialog()
            }

            CleanCommonEvent.MSG_WARNING -> warnMsg(event.msg)
            CleanCommonEvent.ERROR_WARNING -> errorMsg(event.msg)
            CleanCommonEvent.MESSAGE -> msg(event.msg)
            else -> {}
        }

        // Any event that is not a loading event also closes the dialog, so an ERROR_WARNING shown
        // mid-request does not leave the spinner up.
        if(event != CleanCommonEvent.SHOW_LOADING_DIALOG && event != CleanCommonEvent.HIDE_LOADING_DIALOG) {
            dismissProgressDialog()
        }
    }

    override fun onDestroy() {
        commonEvent?.removeObservers(this)

        super.onDestroy()
    }

    fun showMsg() {
        errorMsg("Err")
    }

}
