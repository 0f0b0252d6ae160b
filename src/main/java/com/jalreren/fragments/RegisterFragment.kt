/*
 * Builds the registration form with a name, a gender radio group, an agreement switch and a
 * profile picture, and fills the phone field from the host's phoneNoLiveData. The three inputs
 * each call checkValidation, which enables the action button only when all its conditions hold.
 * Pressing the button passes the name, gender and current image Uri to the BaseAuthActivity's
 * onRegisterClick. Tapping the picture asks the host to pick an image, and any Uri posted to
 * imageUriLiveData is shown in it.
 */
package com.jalreren.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.Switch
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputEditText
import com.jalreren.R
import com.jalreren.base.BaseAuthActivity
import com.jalreren.base.BaseFragment
import com.jalreren.segregated_interface.ITextWatcher
import de.hdodenhof.circleimageview.CircleImageView

class RegisterFragment : BaseFragment() {

    var authActivity: BaseAuthActivity? = null
    /**
     * Set by the radio group listener, and null when no recognised button is checked.
     */
    var gender: String? = null
    /**
     * Holds the chosen profile picture, and its current value, possibly null, is what registration
     * sends.
     */
    val imageUriLiveData = MutableLiveData<Uri>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host makes attaching throw, so authActivity is set once the fragment is
        // attached.
        if (context !is BaseAuthActivity) {
            throw Exception("please attach from Base Auth Activity")
        }
        this.authActivity = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ties updates to this view, so they stop when the view
        // is destroyed.
        authActivity?.phoneNoLiveData?.observe(viewLifecycleOwner) { phoneNo ->
            requireView().findViewById<TextInputEditText>(R.id.phone_number_edt).apply {
                setText(phoneNo)
            }
        }
        imageUriLiveData.observe(viewLifecycleOwner) { uri ->
            requireView().findViewById<CircleImageView>(R.id.profile_image).apply {
                setImageURI(uri)
            }
        }

        requireView().findViewById<CircleImageView>(R.id.profile_image).apply {
            setOnClickListener {
                authActivity?.onProfileImageSelect()
            }
        }

        requireView().findViewById<Button>(R.id.actionBtn).apply {
            setOnClickListener {
                val name = requireView().findViewById<TextInputEditText>(R.id.name_edt).text
                // The "male" fallback is used whenever gender is still null at click time.
                authActivity?.onRegisterClick(name.toString(), gender ?: "male", imageUriLiveData.value)
            }
        }
        validateListener()
    }

    private fun validateListener() {
        requireView().findViewById<RadioGroup>(R.id.radio_gp).setOnCheckedChangeListener { _, checkedId ->
            gender = when (checkedId) {
                R.id.male -> "male"
                R.id.female -> "female"
                else -> null
            }
            checkValidation()
        }

        requireView().findViewById<TextInputEditText>(R.id.name_edt)
            .addTextChangedListener(object : ITextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    checkValidation()
                }

            })

        // Toggling in either direction re-runs the check, because the switch state is read inside
        // it.
        requireView().findViewById<Switch>(R.id.agree_switch)
            .setOnCheckedChangeListener { _, _ ->
                checkValidation()
            }

    }

    private fun checkValidation() {
        val name_length =
            requireView().findViewById<TextInputEditText>(R.id.name_edt).text?.length ?: 0
        val isGenderSelected = !gender.isNullOrBlank()
        val isAgreeChecked = requireView().findViewById<Switch>(R.id.agree_switch).isChecked
        requireView().findViewById<Button>(R.id.actionBtn).apply {
            // The name needs at least 4 characters, so "Anna" passes and "Ann" does not, and a
            // gender must be chosen with the switch on.
            isEnabled = (name_length > 3 && isGenderSelected && isAgreeChecked)
        }
    }


}
