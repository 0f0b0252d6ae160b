/*
 * Collects a phone number beside a country-code picker and passes the combined international
 * number to the host BaseAuthActivity through onClickNext. Every edit of the number field re-runs
 * isValid and enables or disables the Next button. Pressing Next prefixes the picker's code, with
 * its plus sign, to the typed number.
 */
package com.jalreren.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.jalreren.R
import com.jalreren.base.BaseAuthActivity
import com.jalreren.databinding.FragmentPhoneBinding
import com.jalreren.segregated_interface.ITextWatcher
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import java.util.regex.Pattern

class PhoneFragment : Fragment() {
    var authActivity: BaseAuthActivity? = null
    private val pattern by lazy {
        // The whole input must match: an optional plus, then 7 to 15 digits, each allowed one
        // non-digit on either side. So "012 345 678", with 9 digits, passes and "123456", with 6,
        // fails.
        Pattern.compile("^([+])?([^\\d]?\\d[^\\d]?){7,15}")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host makes attaching throw, so authActivity is set once the fragment is
        // attached.
        if (context !is BaseAuthActivity) {
            throw Exception("please attach form Base Auth Activity !")
        }
        this.authActivity = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentPhoneBinding>(
            layoutInflater,
            R.layout.fragment_phone,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<Button>(R.id.next_btn).setOnClickListener {
            requireView().findViewById<TextInputEditText>(R.id.phone_no_edt).text?.let { phoneNo ->
                val selectedCountryCode = requireView().findViewById<CountryCodePicker>(R.id.country_code_view).selectedCountryCodeWithPlus
                // A leading zero is dropped before the country code is prepended
                authActivity?.onClickNext(selectedCountryCode + phoneNo.toString().run {
                    if (startsWith("0")) {
                        // Only one zero is removed: with "+91" and "09876543210" the result is
                        // "+919876543210", while input starting "00" keeps one zero.
                        drop(1)
                    } else {
                        this
                    }
                }
                )
            }
        }

        requireView().findViewById<TextInputEditText>(R.id.phone_no_edt).addTextChangedListener(
            object : ITextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The button state is recomputed after every edit, so it follows the current
                    // text.
                    requireView().findViewById<Button>(R.id.next_btn).isEnabled = isValid(s)
                }
            }
        )
    }

    private fun isValid(s: CharSequence?): Boolean {
        s?.let {
            return (it.isNotBlank() && pattern.matcher(s).matches())
        }
        // A null input is never valid.
        return false
    }


}
