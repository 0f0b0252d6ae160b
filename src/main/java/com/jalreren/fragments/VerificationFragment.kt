/*
 * Runs the phone-verification screen inside a BaseAuthActivity, where the user enters a six-digit
 * code, confirms it, or asks for a new one. The fragment watches the host's LiveData for an
 * auto-filled SMS code, the phone number and a code-timeout flag. It sends user actions back
 * through onClickCodeConfirm and requestFirebaseAuth. A chronometer counts while a code is
 * pending. A true timeout flag stops it and turns on the retry label, while false greys the label
 * out and restarts the count.
 */
package com.jalreren.fragments

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Chronometer
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.chaos.view.PinView
import com.jalreren.R
import com.jalreren.base.BaseAuthActivity
import com.jalreren.databinding.FragmentVerifyPhoneBinding
import com.jalreren.segregated_interface.ITextWatcher

class VerificationFragment : Fragment() {
    // The getter is renamed so it does not clash with Fragment.getActivity()
    @get:JvmName("getActivity_2")
    var activity: BaseAuthActivity? = null
    /**
     * Passed unchanged to onClickCodeConfirm and never assigned here, so whoever creates the
     * fragment must set it or null is sent.
     */
    var verificationId: String? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host throws here, so later activity?. calls see null only before attachment.
        activity = if (context is BaseAuthActivity) {
            context
        } else {
            throw Exception("verification fragment need to attach only form BaseAuthActivity")
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached to the container because the fragment manager adds it itself.
        val binding: FragmentVerifyPhoneBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_verify_phone,
                container,
                false
        )
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Chronometer>(R.id.chronometer).start()
        // initObserver calls requireView, so it can only run once onCreateView has returned a
        // view, as it has here.
        initObserver()
        val imm: InputMethodManager? = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Asks the keyboard to open for the PIN field right away.
        imm?.showSoftInput(view.findViewById<View>(R.id.pin_view), 0)

        view.findViewById<Button>(R.id.confirm_btn).setOnClickListener {
            // Sends the PIN text as typed. The button is enabled only while the text is exactly
            // six characters long (see the listener in initObserver).
            activity?.onClickCodeConfirm(
                    view.findViewById<PinView>(R.id.pin_view).text.toString(),
                    verificationId
            )
        }
        view.findViewById<TextView>(R.id.opt_not_get_tv).setOnClickListener {
            showCodeRetryDialog()
        }
    }
    private fun initObserver() {
        activity?.smsCodeLiveData?.observe(viewLifecycleOwner) {
            requireView().findViewById<PinView>(R.id.pin_view).setText(it)
        }
        activity?.phoneNoLiveData?.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.phone_no_tv).text = it
        }
        // True means the pending code timed out: the count resets and stops, and the retry label
        // becomes clickable and highlighted. False means a new code is pending: the label is
        // greyed and disabled and the count restarts from zero.
        activity?.codeSentTimeOutLiveData?.observe(viewLifecycleOwner) {
            if (it) {
                requireView().findViewById<Chronometer>(R.id.chronometer).base =
                    SystemClock.elapsedRealtime()
                requireView().findViewById<TextView>(R.id.opt_not_get_tv).isEnabled = true
                activity?.apply {
                    applicationContext?.let { context ->
                        requireView().findViewById<TextView>(R.id.opt_not_get_tv)
                            .setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent))
                        requireView().findViewById<TextView>(R.id.opt_not_get_tv)
                            .setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                }
                requireView().findViewById<Chronometer>(R.id.chronometer).stop()
            } else {
                activity?.apply {
                    applicationContext?.let { context ->
                        requireView().findViewById<TextView>(R.id.opt_not_get_tv)
                            .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                        requireView().findViewById<TextView>(R.id.opt_not_get_tv)
                            .setTextColor(ContextCompat.getColor(context, R.color.selector_gray))
                    }
                }
                requireView().findViewById<TextView>(R.id.opt_not_get_tv).isEnabled = false
                requireView().findViewById<Chronometer>(R.id.chronometer).base =
                    SystemClock.elapsedRealtime()
                requireView().findViewById<Chronometer>(R.id.chronometer).start()
            }

        }

        // Tied to the current view rather than to viewLifecycleOwner, so it is added again each
        // time the view is recreated.
        requireView().findViewById<PinView>(R.id.pin_view).addTextChangedListener(object : ITextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // For example, five or seven characters leave the button disabled, while six
                // enable it.
                requireView().findViewById<Button>(R.id.confirm_btn).isEnabled = p0 != null && p0.length == 6
            }
        })
    }
    /**
     * Reads the phone number back from the shown label and trims it. On Yes, the host is asked to
     * request a fresh code for that number. No only closes the dialog.
     */
    private fun showCodeRetryDialog() {
        context?.let {
            AlertDialog.Builder(it).setTitle("Confirm Code !").setMessage(
                    "Code for ${
                        requireView().findViewById<TextView>(R.id.phone_no_tv).text.toString().trim()
                    } has been time out. Do you want to request again ?"
            ).setPositiveButton("Yes") { _, _ ->
                activity?.requestFirebaseAuth(
                        requireView().findViewById<TextView>(R.id.phone_no_tv).text.toString().trim()
                )
            }.setNegativeButton("No") { _, _ ->
            }.create().show()
        }
    }
    override fun onDestroyView() {
        // Removes this view's observers from LiveData held by the host activity, which outlives
        // the fragment's view.
        activity?.smsCodeLiveData?.removeObservers(viewLifecycleOwner)
        activity?.phoneNoLiveData?.removeObservers(viewLifecycleOwner)
        activity?.codeSentTimeOutLiveData?.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }
}
