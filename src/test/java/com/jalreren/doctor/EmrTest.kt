/*
 * Exercises the doctor app's medical-record screens end to end: the list of patients with records,
 * a patient's records and a record's detail, and the form that adds or edits a record for a
 * completed appointment. The navigation helpers chain: openAllEmrs leads to openPatient,
 * recordDetail scrolls a detail down to the doctor's part, and completedRow finds an appointment
 * on the Completed tab that addEmr then opens. Form helpers type into fields, answer the image
 * picker with files in the app's cache directory and save through the success dialog. Some tests
 * call the backend's HTTP API directly, or clear AppDriver.server's records by reflection, to set
 * up or check records from outside the app.
 */
package com.jalreren.doctor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jalreren.common.ImageViewerActivity
import com.jalreren.doctor.features.appointment.presentation.ui.AppointmentTabsFragment
import com.jalreren.doctor.ui.add_emr.AddEmrFragment
import com.jalreren.doctor.ui.all_emr.AllEmrFragment
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.doctor.ui.home.fragment.home.HomeFragment
import com.jalreren.doctor.ui.patient_info.PatientInfoFragment
import com.jalreren.doctor.ui.respective_emr.RespectiveEMRFragment
import com.rd.PageIndicatorView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EmrTest : AppTest() {

    /** The fragment of type [F] on top, once it is shown. */
    private inline fun <reified F : Fragment> HomeActivity.top(): F {
        // Assigned inside the polling lambda so the last match found is kept; lastOrNull takes the
        // most recently added resumed, visible fragment of type F in the manager's list.
        var found: F? = null
        assertTrue("no ${F::class.simpleName}", AppDriver.waitUntil {
            found = supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull { it.isResumed && it.isVisible }
            found != null
        })
        return found!!
    }

    private fun Fragment.texts() = AppDriver.visibleTexts(requireView())

    /**
     * Matches a substring of any visible text, not a whole text.
     */
    private fun Fragment.waitForText(text: String) =
        assertTrue("no \"$text\" in ${texts()}", AppDriver.waitUntil { texts().any { it.contains(text) } })

    /**
     * Only laid-out children are returned, so rows scrolled out of view are missing until the list
     * is scrolled to them.
     */
    private fun rows(rv: RecyclerView): List<View> = (0 until rv.childCount).map { rv.getChildAt(it) }

    /** The record's detail, scrolled down to the doctor's part. */
    private fun HomeActivity.recordDetail(): PatientInfoFragment {
        val detail = top<PatientInfoFragment>()
        val rv = detail.requireView().findViewById<RecyclerView>(R.id.patientInfoRV)
        // The detail holds two items, and the doctor's part is the second; it must be scrolled
        // into view before its row exists as a child.
        assertTrue(AppDriver.waitUntil { rv.adapter!!.itemCount == 2 })
        rv.scrollToPosition(1)
        // A row holding bilingualTextView11 is taken as the doctor's part; doctorPart relies on
        // the same marker.
        assertTrue(AppDriver.waitUntil { rows(rv).any { it.findViewById<View>(R.id.bilingualTextView11) != null } })
        return detail
    }

    /** The doctor's part of a record's detail. */
    private fun PatientInfoFragment.doctorPart(): View =
        rows(requireView().findViewById(R.id.patientInfoRV)).first { it.findViewById<View>(R.id.bilingualTextView11) != null }

    private fun HomeActivity.openAllEmrs(): AllEmrFragment {
        AppDriver.tap(findViewById(R.id.navHome))
        AppDriver.tap(top<HomeFragment>().requireView().findViewById(R.id.emrGroup))
        return top()
    }

    private fun AllEmrFragment.openPatient(name: String): RespectiveEMRFragment {
        waitForText(name)
        // The row is found by the patient's name, and its button, not the row itself, opens the
        // records.
        val row = rows(requireView().findViewById(R.id.emrRV)).first { name in AppDriver.visibleTexts(it) }
        AppDriver.tap(row.findViewById(R.id.bilingualMaterialButton))
        val records = (requireActivity() as HomeActivity).top<RespectiveEMRFragment>()
        // The records load asynchronously; at least one laid-out row means the list is ready.
        assertTrue(AppDriver.waitUntil { records.requireView().findViewById<RecyclerView>(R.id.emrRV).childCount > 0 })
        return records
    }

    /** A record written by the doctor from elsewhere, through the backend's API. */
    private fun writeRecordElsewhere(appointmentId: String, diagnosis: String) {
        // Every field except the diagnosis is fixed, and no images are sent.
        val body = """{"clinical_findings":"x","diagnosis":"$diagnosis","treatments":"rest","doctor_sama":"S-1","images":[]}"""
        val request = Request.Builder().url("http://localhost:8080/appointments/$appointmentId/emr")
            .header("Authorization", "Bearer doctor-1").post(body.toRequestBody("application/json".toMediaType())).build()
        // The call is synchronous; anything other than 201 fails the test, and use closes the
        // response.
        OkHttpClient().newCall(request).execute().use { assertEquals(201, it.code) }
    }

    /** Drops the seeded records from the backend. */
    private fun noRecordsOnServer() {
        // Reads the server's private field named state and then its emrs list; renaming either
        // field breaks this helper.
        val state = AppDriver.server.javaClass.getDeclaredField("state").apply { isAccessible = true }.get(AppDriver.server)
        (state.javaClass.getDeclaredField("emrs").apply { isAccessible = true }.get(state) as MutableList<*>).clear()
    }

    /**
     * With create false only the path is returned and no file is written, so an upload of it fails
     * until the file is created later.
     */
    private fun imageFile(name: String, create: Boolean = true): String {
        val file = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, name)
        if (create) file.outputStream().use {
            // Writes an 8 by 8 PNG, so the file is a decodable image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.path
    }

    /** The row of [name]'s appointment in the appointments tab's Completed page, once it [shows] so. */
    private fun HomeActivity.completedRow(name: String, shows: (View) -> Boolean): View {
        AppDriver.tap(findViewById(R.id.navAppointment))
        val tabs = top<AppointmentTabsFragment>()
        // Tab index 1 and pager item 1 are both the Completed page.
        AppDriver.tap(tabs.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view)
        val page = (tabs.requireView().findViewById<ViewPager>(R.id.pager).adapter as FragmentPagerAdapter).getItem(1)
        val list = page.requireView().findViewById<RecyclerView>(R.id.appointmentRV)
        var row: View? = null
        assertTrue("no row of $name", AppDriver.waitUntil {
            // Each position is scrolled to and the looper idled so its row is laid out; the whole
            // list is scanned again on every poll until a row shows the name and passes shows.
            row = (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { i ->
                list.scrollToPosition(i)
                AppDriver.idle()
                rows(list).firstOrNull { name in AppDriver.visibleTexts(it) && shows(it) }
            }
            row != null
        })
        return row!!
    }

    /** Opens the EMR form with [button] (add or edit) of [name]'s completed appointment. */
    private fun HomeActivity.addEmr(name: String, button: Int = R.id.addEmrBtn): AddEmrFragment {
        // The row is chosen only once the wanted button is shown on it; the add button is the
        // default and the edit button opens the form on a saved record.
        AppDriver.tap(completedRow(name) { it.findViewById<View>(button).isShown }.findViewById(button))
        val add = top<AddEmrFragment>()
        // The form is treated as ready once its button bar is shown.
        assertTrue(AppDriver.waitUntil { add.requireView().findViewById<View>(R.id.layoutBtn).isShown })
        return add
    }

    private fun AddEmrFragment.type(id: Int, text: String) {
        requireView().findViewById<EditText>(id).setText(text)
        // Advances the main looper by 600 ms so that work posted with a delay of up to that long
        // after the text change runs before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        AppDriver.idle()
    }

    /** Taps "choose image" and answers the picker with [paths]. */
    private fun AddEmrFragment.pick(vararg paths: String) {
        AppDriver.tap(requireView().findViewById(R.id.chooseImageBtn))
        val home = shadowOf(requireActivity())
        val asked = home.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        // The paths are returned in the order given, under the selection-path extra.
        val answer = Intent().putStringArrayListExtra("extra_result_selection_path", ArrayList(paths.toList()))
        home.receiveResult(asked.intent, Activity.RESULT_OK, answer)
        AppDriver.idle()
    }

    private fun AddEmrFragment.imageRows(): List<View> = rows(requireView().findViewById(R.id.imagesRV))

    /**
     * Only uploaded image rows carry the remove button, so failed rows, which offer retry, are
     * left out.
     */
    private fun AddEmrFragment.uploadedRows() = imageRows().filter { it.findViewById<View>(R.id.floatingActionButton) != null }

    private fun AddEmrFragment.saveAndConfirm() {
        AppDriver.tap(requireView().findViewById(R.id.saveBtn))
        var ok: View? = null
        assertTrue("no success dialog", AppDriver.waitUntil {
            // Every showing dialog is searched for an OK button, because the success dialog is not
            // reached through the fragment's view.
            ok = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById<View>(R.id.okBtn) }
            ok != null
        })
        AppDriver.tap(ok!!)
    }

    private fun record(appointmentId: String): String {
        val request = Request.Builder().url("http://localhost:8080/appointments/$appointmentId/emr")
            .header("Authorization", "Bearer doctor-1").build()
        // Returns the raw JSON body; callers check it by substring.
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    // ---- jobs ----

    @Test
    fun `the home shortcut lists the patients with records`() {
        val all = AppDriver.signIn().openAllEmrs()
        all.waitForText("Su Su")
        assertTrue(all.texts().contains("View EMR"))
    }

    @Test
    fun `an empty list says so, and pulling it down fetches new records`() {
        // The records are dropped before sign-in, so the list starts out empty.
        noRecordsOnServer()
        val all = AppDriver.signIn().openAllEmrs()
        all.waitForText("There is no medical record yet.")
        writeRecordElsewhere("a7", "Bronchitis")
        val refresher = all.requireView().findViewById<SwipeRefreshLayout>(R.id.refresher)
        // The spinner is set and the private mListener is read and called directly, standing in
        // for a pull gesture.
        refresher.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        all.waitForText("Hnin Hnin")
        assertFalse(all.texts().contains("There is no medical record yet."))
        // The fragment is expected to stop the spinner once the new records arrive.
        assertTrue(AppDriver.waitUntil { !refresher.isRefreshing })
    }

    @Test
    fun `patient info of an appointment shows the patient and the reason`() {
        val home = AppDriver.signIn()
        home.pushFragment(PatientInfoFragment.newInstance("a7", false))
        val info = home.top<PatientInfoFragment>()
        info.waitForText("Cough for a week")
        assertTrue(info.texts().contains("Hnin Hnin"))
    }

    @Test
    fun `a patient's records open a record's detail, whose attachment opens in the image viewer`() {
        val home = AppDriver.signIn()
        val records = home.openAllEmrs().openPatient("Su Su")
        val day = rows(records.requireView().findViewById(R.id.emrRV)).single()
        // The first two visible texts of a day row are its date and then a time that must start
        // with that date.
        val (date, time) = AppDriver.visibleTexts(day)
        assertTrue("$time under $date", time.startsWith(date.trim()))
        // The day holds exactly one record, and tapping it opens the detail.
        AppDriver.tap(rows(day.findViewById(R.id.subRV)).single())
        val detail = home.recordDetail()
        detail.waitForText("Gastritis")
        assertTrue(detail.texts().contains("Omeprazole 20 mg daily for 14 days"))
        AppDriver.tap(rows(detail.doctorPart().findViewById(R.id.attachmentRV)).single().findViewById(R.id.imageView))
        // The attachment must open an ImageViewerActivity; the cast fails otherwise.
        val viewer = AppDriver.followStarted() as ImageViewerActivity
        assertEquals(1, viewer.findViewById<ViewPager>(R.id.pager).adapter!!.count)
        // A nonzero width shows the page indicator was laid out.
        assertTrue(viewer.findViewById<PageIndicatorView>(R.id.indicatorView).width > 0)
    }

    @Test
    fun `an EMR written for a completed appointment shows in the patient's records`() {
        val home = AppDriver.signIn()
        val add = home.addEmr("Hnin Hnin")
        assertTrue(add.texts().contains("Cough for a week"))
        add.type(R.id.clinicalEd, "Wheeze on both sides")
        add.type(R.id.diagnosisEd, "Bronchitis")
        add.type(R.id.treatmentEd, "Salbutamol inhaler")
        add.type(R.id.samaEd, "SAMA-777")
        add.pick(imageFile("x-ray.png"))
        assertTrue(AppDriver.waitUntil { add.uploadedRows().size == 1 })
        add.saveAndConfirm()
        // After saving, the same appointment row must show the edit button instead of the add
        // button.
        home.completedRow("Hnin Hnin") { it.findViewById<View>(R.id.editEmrBtn).isShown }

        val records = home.openAllEmrs().openPatient("Hnin Hnin")
        AppDriver.tap(rows(rows(records.requireView().findViewById(R.id.emrRV)).single().findViewById(R.id.subRV)).single())
        val detail = home.recordDetail()
        detail.waitForText("Bronchitis")
        assertTrue(detail.texts().containsAll(listOf("Wheeze on both sides", "Salbutamol inhaler")))
        assertEquals(1, rows(detail.doctorPart().findViewById(R.id.attachmentRV)).size)
    }

    @Test
    fun `editing an EMR starts from the saved record and sends PATCH`() {
        val home = AppDriver.signIn()
        val edit = home.addEmr("Su Su", R.id.editEmrBtn)
        // The form starts from the saved record, so the diagnosis appears only after it loads,
        // along with its one uploaded image.
        assertTrue(AppDriver.waitUntil { edit.requireView().findViewById<EditText>(R.id.diagnosisEd).text.toString() == "Gastritis" })
        assertEquals(1, edit.uploadedRows().size)
        edit.type(R.id.diagnosisEd, "Peptic ulcer")
        edit.saveAndConfirm()
        val saved = record("a5")
        // The saved record must hold the new diagnosis while the untouched treatment and the
        // existing attachment are kept.
        assertTrue(saved, listOf("\"diagnosis\":\"Peptic ulcer\"", "Omeprazole", "emr-r1-1.png").all { it in saved })
    }

    // ---- branches ----

    @Test
    fun `a failed upload retries on tap, and an uploaded image can be removed`() {
        val home = AppDriver.signIn()
        val add = home.addEmr("Hnin Hnin")
        // The file does not exist yet, so its upload fails and the row offers retry.
        val later = imageFile("later.png", create = false)
        add.pick(later)
        assertTrue(AppDriver.waitUntil { add.imageRows().any { "Tap to retry" in AppDriver.visibleTexts(it) } })
        assertTrue(add.uploadedRows().isEmpty())

        // Creating the file before the tap lets the retried upload succeed, and the row is
        // replaced, not duplicated.
        imageFile("later.png")
        AppDriver.tap(add.imageRows().single())
        assertTrue(AppDriver.waitUntil { add.uploadedRows().size == 1 && add.imageRows().size == 1 })

        // Removing the only uploaded image empties the list, so the saved record has no doctor
        // attachments.
        AppDriver.tap(add.uploadedRows().single().findViewById(R.id.floatingActionButton))
        assertTrue(AppDriver.waitUntil { add.imageRows().isEmpty() })
        add.type(R.id.treatmentEd, "Rest")
        add.saveAndConfirm()
        assertTrue(record("a7").contains("\"doctor_attachments\":[]"))
    }

    @Test
    fun `no more than nine images can be attached`() {
        val home = AppDriver.signIn()
        val add = home.addEmr("Hnin Hnin")
        // Three images are uploaded, then eight more are offered: 3 + 8 = 11, but only 9 may be
        // attached, so six of the eight are taken.
        add.pick(*Array(3) { imageFile("a$it.png") })
        assertTrue(AppDriver.waitUntil { add.uploadedRows().size == 3 })
        add.pick(*Array(8) { imageFile("b$it.png") })
        assertTrue(AppDriver.waitUntil { add.uploadedRows().size == 9 })
        // At nine images the choose button is disabled.
        assertFalse(add.requireView().findViewById<View>(R.id.chooseImageBtn).isEnabled)
    }
}
