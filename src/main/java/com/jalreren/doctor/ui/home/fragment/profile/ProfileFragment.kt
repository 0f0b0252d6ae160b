/*
 * Shows the doctor's profile screen and sends each tap to an activity, a pushed fragment, a logout
 * dialog or the system notification settings. Profile data comes from the host HomeActivity's
 * shared HomeViewModel, so onAttach must take that instance before onViewCreated observes
 * meLiveData. AuthViewModel refreshes the doctor whenever the fragment is shown again, and its
 * logout event leads either to the login screen or to a failure message. The notification switch
 * only mirrors the system setting: onResume reads it again each time, so a change made in settings
 * shows up on return.
 */
package com.jalreren.doctor.ui.home.fragment.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat

import com.google.android.material.switchmaterial.SwitchMaterial
import com.jalreren.clean.core.CleanFragment
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentProfileBinding
import com.jalreren.doctor.ui.about.AboutActivity
import com.jalreren.doctor.ui.auth.login.LoginActivity
import com.jalreren.doctor.ui.help.HelpActivity
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.doctor.ui.home.HomeViewModel
import com.jalreren.doctor.ui.home.fragment.schedule.ScheduleFragment
import com.jalreren.doctor.ui.userguide.list.UserGuideListFragment
import com.jalreren.doctor.ui.wallet.WalletActivity
import com.jalreren.extensions.msg
import com.jalreren.extensions.pushFragment
import com.jalreren.features.auth_login.domain.UserType
import com.jalreren.features.auth_login.presentation.AuthViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : CleanFragment() {

    private lateinit var viewBinding: FragmentProfileBinding
    /**
     * Not created here but taken from HomeActivity in onAttach, so this fragment shares the
     * activity's instance; reading it before onAttach throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: HomeViewModel

    /**
     * Koin resolves this lazily on first access, scoped to this fragment rather than the activity.
     */
    private val authViewModel: AuthViewModel by viewModel()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        viewBinding = FragmentProfileBinding.inflate(inflater, container, false)

        viewBinding.walletMaterialButton.setOnClickListener {
            makeIntent(WalletActivity::class.java)
        }

        viewBinding.userGuideTv.setOnClickListener {
            pushFragment(UserGuideListFragment())
        }

        viewBinding.aboutJalrerenTv.setOnClickListener {
            makeIntent(AboutActivity::class.java)
        }

        viewBinding.getHelpTv.setOnClickListener {
            makeIntent(HelpActivity::class.java)
        }

        viewBinding.scheduleTV.setOnClickListener {
            pushFragment(ScheduleFragment())
        }

        return viewBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stops at once on any other host, since viewModel would otherwise stay uninitialised and
        // onViewCreated would crash later.
        if (context !is HomeActivity) {
            throw Exception("HomeFragment Need to attach form home activity")
        }
        viewModel = context.viewModel
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only on show or hide transactions, not on the first display, so the profile is
        // refetched each time the fragment comes back into view.
        if (!hidden) authViewModel.updateMe(UserType.DOCTOR)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleCommonEvent(authViewModel.cleanCommonEvent)

        // Bound to viewLifecycleOwner so updates stop once the view is destroyed and never reach a
        // stale binding.
        viewModel.meLiveData.observe(viewLifecycleOwner) { rm ->
            viewBinding.dto = rm
        }

        authViewModel.logoutEvent.observe(viewLifecycleOwner) {
            when (it) {
                AuthViewModel.LogoutEvent.LOGOUT_SUCCESS -> {
                    // Clearing the task before starting LoginActivity means Back from login cannot
                    // return to the signed-in screens.
                    activity?.finishAffinity()
                    makeIntent(LoginActivity::class.java)
                }
                AuthViewModel.LogoutEvent.LOGOUT_FAILED -> msg("logout-failed")
                else -> {}
            }
        }

        viewBinding.versionTv.text = "version 5.4.1"

        viewBinding.logoutTv.setOnClickListener {
            // If the fragment is already detached, context is null and the tap does nothing.
            context?.let { context ->
                AlertDialog.Builder(context)
                    .setTitle("Log Out")
                    .setMessage("Are you sure to Logout ?")
                    .setPositiveButton("Logout") { _, _ ->
                        authViewModel.userLogout()
                    }
                    .setNegativeButton("No") { dl, _ ->
                        dl.dismiss()
                    }
                    .create()
                    .show()
            }
        }
        // The switch is only enabled while notifications are off; it opens the system settings for this app
        viewBinding.notiSwitch.setOnClickListener {
            // onResume leaves the switch enabled only while notifications are off, so a tap while
            // they are on does nothing.
            if ((this@ProfileFragment.view?.findViewById<SwitchMaterial>(R.id.notiSwitch) as SwitchMaterial).isEnabled) {
                // API 26 and later open the app's own notification page by package extra; older
                // versions open the app details page from a "package:" plus package-name URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent: Intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
                    }
                    startActivity(intent)
                } else {

                    val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.parse("package:${context?.packageName}")
                    }
                    startActivity(intent)
                }
            }
        }
    }


    /**
     * Builds an explicit intent with no extras or flags and starts it from this fragment.
     */
    private fun makeIntent(
        destinationClass: Class<out Activity>,
    ) {
        val msgIntent = Intent(context, destinationClass)
        startActivity(msgIntent)
    }

    override fun onResume() {
        super.onResume()
        // With notifications on, the switch ends up checked and disabled; with them off, it ends
        // up unchecked and tappable, which leads to settings.
        viewBinding.notiSwitch.isEnabled =
            !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        viewBinding.notiSwitch.isChecked =
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }
}
