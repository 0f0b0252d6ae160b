/*
 * Hosts the doctor app's five bottom-navigation tabs, each with its own fragment back stack
 * managed by FragNavController. Bottom-nav taps go to switchTab, and FragNav's tab and transaction
 * callbacks feed back into the bar's highlight and visibility. On a fresh launch, an "action_type"
 * extra in the intent picks the starting tab. Notification and chat badges come from HomeViewModel
 * LiveData, refreshed on every resume. A process-wide lifecycle observer reports whether the whole
 * app is in the foreground or background to the same view model.
 */
package com.jalreren.doctor.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.Menu
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalreren.base.viewbinding.ViewBindingActivity
import com.jalreren.clean.core.CleanFragment
import com.jalreren.common_features.chat.ChatFragment
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.ActivityHomeBinding
import com.jalreren.doctor.features.appointment.presentation.AppointmentViewModel
import com.jalreren.doctor.features.appointment.presentation.ui.AppointmentTabsFragment
import com.jalreren.doctor.ui.add_emr.AddEmrFragment
import com.jalreren.doctor.ui.all_emr.AllEmrFragment
import com.jalreren.doctor.ui.chat.list.ConversationFragment
import com.jalreren.doctor.ui.emr_detail.EmrDetailFragment
import com.jalreren.doctor.ui.home.fragment.home.HomeFragment
import com.jalreren.doctor.ui.home.fragment.notification.NotificationFragment
import com.jalreren.doctor.ui.home.fragment.profile.ProfileFragment
import com.jalreren.doctor.ui.home.fragment.schedule.ScheduleFragment
import com.jalreren.doctor.ui.patient_info.PatientInfoFragment
import com.jalreren.doctor.ui.respective_emr.RespectiveEMRFragment
import com.jalreren.doctor.ui.userguide.detail.UserGuideDetailFragment
import com.jalreren.doctor.ui.userguide.list.UserGuideListFragment
import com.jalreren.extensions.hide
import com.jalreren.extensions.hideBadge
import com.jalreren.extensions.show
import com.jalreren.extensions.showBadge
import com.jalreren.features.auth_login.domain.UserType
import com.jalreren.features.auth_login.presentation.AuthViewModel
import com.jalreren.navigation.FragmentNavigation
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavSwitchController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Acts as FragNav's root provider and transaction listener, as the FragmentNavigation that child
 * screens call to push, pop and switch tabs, and as an observer of the app process lifecycle.
 */
class HomeActivity(override val layoutRes: Int = R.layout.activity_home) : ViewBindingActivity<ActivityHomeBinding>(), FragNavController.RootFragmentListener,
    FragNavController.TransactionListener, FragmentNavigation, LifecycleEventObserver {

    val viewModel by viewModel<HomeViewModel>()
    val appointmentViewModel by inject<AppointmentViewModel>()
    private val authViewModel by inject<AuthViewModel>()
    private val voipPermission = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.MODIFY_AUDIO_SETTINGS
    )

    /**
     * Must equal the size of fragments and cover the companion indices 0 to 4.
     */
    override val numberOfRootFragments = 5
    private val fragNavController = FragNavController(supportFragmentManager, R.id.fragment_container)
    /**
     * The error callback raises the view model's count and the success callback lowers it and
     * requests again; that count drives the notification badge observed in onCreate.
     */
    private val notiFragment = NotificationFragment(
        errorAction = {
            viewModel.increaseCountForError()
        },
        successAction = {
            viewModel.decreaseCountAndRequest()
        }
    )
    /**
     * Setting selectedItemId fires the bottom-nav listener, which then switches FragNav to
     * APPOINTMENT_INDEX.
     */
    private val appointmentTabsFragment = AppointmentTabsFragment({
        viewBinding.bottomNav.selectedItemId = R.id.navAppointment
    })

    /**
     * Switching tabs through FragNav triggers onTabTransaction, which also highlights
     * navAppointment in the bar.
     */
    private val homeFragment = HomeFragment({
        Timber.tag("")
        switchToIndex(APPOINTMENT_INDEX)
    })

    /**
     * Order matters: position i is the root of tab i, so HOME_INDEX 0 is homeFragment and
     * ACCOUNT_INDEX 4 is ProfileFragment.
     */
    private val fragments: List<CleanFragment> = listOf(
        homeFragment,
        appointmentTabsFragment,
        ConversationFragment(),
        notiFragment,
        ProfileFragment()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the process owner, so onStateChanged sees ON_START and ON_STOP for the
        // whole app, not just for this activity's visibility.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        fragNavController.apply {
            rootFragments = fragments
            transactionListener = this@HomeActivity
            createEager = false // lazy initialize, only when tabbar item is selected
            defaultTransactionOptions =
                FragNavTransactionOptions.newBuilder().customAnimations(R.anim.fade_in, R.anim.fade_out).build()
            // Inactive tabs are hidden rather than removed, so their views and state survive tab
            // switches.
            fragmentHideStrategy = FragNavController.HIDE
            // With this history strategy, back from a tab root returns to the previously visited
            // tab, and each tab appears only once in that history; the controller routes those
            // switches back into switchTab.
            navigationStrategy = UniqueTabHistoryStrategy(object : FragNavSwitchController {
                override fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?) {
                    this@apply.switchTab(index)
                }
            })
            // Passing savedInstanceState lets FragNav restore every tab stack after recreation,
            // and HOME_INDEX is the tab on a fresh start.
            initialize(HOME_INDEX, savedInstanceState)
        }
        // The bottom nav is set up before routing, so the tab chosen below stays highlighted.
        createBottomNavWithProperNavigation(savedInstanceState)
        // Routing runs only on a fresh launch, because restored stacks must not be overridden. An
        // action_type with no matching branch leaves the initial home tab in place.
        if (savedInstanceState == null) when (intent?.extras?.getString("action_type")) {
            "new_message" -> {
                switchToIndex(CHAT_INDEX)
                // The chat screen is pushed on top of the chat tab's conversation list, so back
                // returns to that list.
                pushFragment(ChatFragment.createWithSid(intent.extras!!.getString("conversationSid")!!))
            }
            "reminder" -> switchToIndex(APPOINTMENT_INDEX)
            "appointment" -> switchToIndex(HOME_INDEX)
            // Null covers an intent with no extras as well as extras without action_type.
            null -> switchToIndex(HOME_INDEX)
        }
        toolbar.navigationIcon = null
        // This runs on every onCreate, so a recreated activity asks again for any permission still
        // missing.
        checkVoipPermission()
        // A null value leaves the badge untouched, while zero or a negative count hides it.
        viewModel.count.observe(this) { data ->
            data?.let {
                if (it > 0) {
                    viewBinding.bottomNav.showBadge(it, R.id.actionNotification)
                } else {
                    viewBinding.bottomNav.hideBadge(R.id.actionNotification)
                }
            }
        }
        // The unread count is converted with toInt before it is shown as a badge.
        viewModel.unreadMessageCountLiveData.observe(this) {   //to get chat count
            it?.let {
                if (it > 0) {
                    viewBinding.bottomNav.showBadge(it.toInt(), R.id.navChat)
                } else {
                    viewBinding.bottomNav.hideBadge(R.id.navChat)
                }
            }
        }
        showAllowNotiDialog()
    }

    /**
     * FragNav writes its tab stacks into the same bundle after the superclass state. Any throwable
     * is logged and swallowed so that saving never crashes, but the stacks may then be missing at
     * restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            Timber.tag(DEBUG_TRACK).d("On Save Instance state has called")
            fragNavController.onSaveInstanceState(outState)
        } catch (e: Throwable) {
            Timber.d("FragNavController error on Save Instance State")
        }
    }

    override fun onDestroy() {
        // The process-wide observer leaves with this activity, so a finished one starts no ticker.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }

    /**
     * Forwards the result to every fragment in the activity's manager, including hidden tabs,
     * since HIDE keeps them attached.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * The current doctor profile is refreshed before the base resume. The three view model calls
     * refill the LiveData that onCreate observes, so badges stay current after returning from
     * elsewhere.
     */
    override fun onResume() {
        authViewModel.updateMe(UserType.DOCTOR)
        super.onResume()
        super.commonEvent(viewModel.commonEvent)
        viewModel.apply {
            fetchConversationsIfLoggedIn()
            getNotificationCount()
            getChatBadgeCount() //to get chat count.
        }
    }

    /**
     * On a fresh start navHome is selected before the listener is attached, so that call triggers
     * no tab switch. After recreation the bar keeps its own saved selection. Returning true
     * accepts the highlight, and false for an unknown id leaves it unchanged.
     */
    private fun createBottomNavWithProperNavigation(savedInstanceState: Bundle?) {
        savedInstanceState ?: viewBinding.bottomNav.setSelectedItemId(R.id.navHome)
        viewBinding.bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navHome -> {
                    fragNavController.switchTab(HOME_INDEX)
                    true
                }
                R.id.navAppointment -> {
                    fragNavController.switchTab(APPOINTMENT_INDEX)
                    true
                }
                R.id.navChat -> {
                    fragNavController.switchTab(CHAT_INDEX)
                    true
                }
                R.id.actionNotification -> {
                    fragNavController.switchTab(NOTIFICATION_INDEX)
                    true
                }
                R.id.navAccount -> {
                    fragNavController.switchTab(ACCOUNT_INDEX)
                    true
                }
                else -> false
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        return true
    }

    /**
     * Pops within the current tab; at a tab root the UniqueTabHistoryStrategy moves to the
     * previously visited tab.
     */
    override fun onBackPressed() {
        fragNavController.popFragment()
    }

    /**
     * Only permissions not yet granted are requested, under request code 700. Then, on API 23 and
     * above, if the app is not exempt from battery optimizations, the system exemption prompt
     * opens; this repeats on each onCreate until the exemption is granted.
     */
    private fun checkVoipPermission() {
        val permissionNeeded = mutableListOf<String>()
        voipPermission.forEach {
            if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
                permissionNeeded.add(it)
            }
        }
        // ask for permissions
        if (permissionNeeded.isNotEmpty()) ActivityCompat.requestPermissions(this, permissionNeeded.toTypedArray(), 700)

        val i = Intent()
        val packageName = packageName
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        if (Build.VERSION.SDK_INT >= 23 && !powerManager.isIgnoringBatteryOptimizations(packageName)) {
            i.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            i.data = Uri.parse("package:$packageName")
            startActivity(i)
        }
    }

    /**
     * Home and notification return the shared instances from the fields, while the other indices
     * build new fragments. Any index outside 0 to 4 throws.
     */
    override fun getRootFragment(index: Int): Fragment {
        Timber.d(index.toString())
        return when (index) {
            HOME_INDEX -> {
                homeFragment
            }
            APPOINTMENT_INDEX -> {
                AppointmentTabsFragment({
                    viewBinding.bottomNav.selectedItemId = R.id.navAppointment
                })
            }
            CHAT_INDEX -> {
                ConversationFragment()
            }
            NOTIFICATION_INDEX -> {
                notiFragment
            }
            ACCOUNT_INDEX -> {
                ProfileFragment()
            }
            else -> throw IllegalStateException("Need to send an index that we know")
        }
    }

    /**
     * The bar is hidden for the listed detail screens; any other fragment, including null, shows
     * it again.
     */
    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
        when (fragment) {
            is ScheduleFragment -> viewBinding.bottomNav.hide()
            is UserGuideDetailFragment -> viewBinding.bottomNav.hide()
            is AddEmrFragment -> viewBinding.bottomNav.hide()
            is AllEmrFragment -> viewBinding.bottomNav.hide()
            is RespectiveEMRFragment -> viewBinding.bottomNav.hide()
            is EmrDetailFragment -> viewBinding.bottomNav.hide()
            is PatientInfoFragment -> viewBinding.bottomNav.hide()
            is UserGuideListFragment ->  viewBinding.bottomNav.hide()
            is ChatFragment ->  viewBinding.bottomNav.hide()
            else -> viewBinding.bottomNav.show()
        }

    }

    /**
     * Keeps the highlight in step with switches made in code. For example,
     * switchToIndex(CHAT_INDEX) arrives here with index 2 and selects navChat.
     */
    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        val id = when (index) {
            HOME_INDEX -> R.id.navHome
            APPOINTMENT_INDEX -> R.id.navAppointment
            CHAT_INDEX -> R.id.navChat
            NOTIFICATION_INDEX -> R.id.actionNotification
            ACCOUNT_INDEX -> R.id.navAccount
            else -> R.id.home
        }
        viewBinding.bottomNav.selectedItemId = id
    }

    /**
     * Pushes onto the stack of the currently selected tab.
     */
    override fun pushFragment(fragment: Fragment, sharedElementList: List<Pair<View, String>>?) {
        fragNavController.pushFragment(fragment)
    }

    override fun popFragment() {
        fragNavController.popFragment()
    }

    override fun clearStack() {
        // Pops the current tab's stack back to its root fragment.
        fragNavController.clearStack()
    }

    /**
     * Goes straight to FragNav; the bar follows through onTabTransaction.
     */
    override fun switchToIndex(index: Int) {
        fragNavController.switchTab(index)
    }

    /**
     * Shown only while notifications are disabled for the app.
     */
    private fun showAllowNotiDialog() {
        val notificationManagerCompat = NotificationManagerCompat.from(this)

        if (!notificationManagerCompat.areNotificationsEnabled()) {
            MaterialAlertDialogBuilder(this)
                    .setTitle("\"MediLink for Doctor\" Would Like to Send You Notifications")
                    .setMessage("To enable Notifications go to Settings and enable Notifications for the app")
                    .setPositiveButton("Settings") { dialog, _ ->

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val settings = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            settings.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            startActivity(settings)
                        } else {
                            // open app settings
                            val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            settings.data = Uri.parse("package:$packageName")
                            startActivity(settings)
                        }

                        dialog.dismiss()
                    }
                    .setNegativeButton("Cancel") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                    .show()
        }
    }


    /**
     * These indices must match the order of fragments and the root mapping in getRootFragment.
     */
    companion object {
        const val HOME_INDEX = 0
        const val APPOINTMENT_INDEX = 1
        const val CHAT_INDEX = 2
        const val NOTIFICATION_INDEX = 3
        const val ACCOUNT_INDEX = 4
        /**
         * Log tag used when saving instance state.
         */
        private const val DEBUG_TRACK = "TabDebugTrack"
    }

    /**
     * Coming to the foreground passes false and going to the background passes true to
     * changeLifeCycleStatus. The online timeout notice is sent only on API 26 and above.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> { // app process came to foreground
                viewModel.changeLifeCycleStatus(false)
                Timber.tag("DoctorOnlineStatus").d("On Start!")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) viewModel.notifyOnLineWithTimeOut()
            }
            Lifecycle.Event.ON_STOP -> { // app process went to background
                viewModel.changeLifeCycleStatus(true)
                Timber.tag("DoctorOnlineStatus").d("On Stop!")
            }
            else -> {}
        }
    }


}
