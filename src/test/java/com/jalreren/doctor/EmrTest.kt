package com.jalreren.doctor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.jalreren.common.ImageViewerActivity
import com.jalreren.doctor.ui.add_emr.AddEmrFragment
import com.jalreren.doctor.ui.all_emr.AllEmrFragment
import com.jalreren.doctor.ui.auth.firebase_email.MailLoginActivity
import com.jalreren.doctor.ui.home.HomeActivity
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

    private fun signIn(): HomeActivity {
        val mail = AppDriver.launch(MailLoginActivity::class.java)
        mail.findViewById<EditText>(R.id.emailEdt).setText("doctor@jalreren.test")
        mail.findViewById<EditText>(R.id.passwordEdt).setText("doctor123")
        AppDriver.tap(mail.findViewById(R.id.emailLoginBtn))
        var last: Activity? = null
        assertTrue(AppDriver.waitUntil(15_000) {
            AppDriver.followStarted()?.let { last = it }
            last is HomeActivity
        })
        return last as HomeActivity
    }

    /** The fragment of type [F] on top, once it is shown. */
    private inline fun <reified F : Fragment> HomeActivity.top(): F {
        var found: F? = null
        assertTrue("no ${F::class.simpleName}", AppDriver.waitUntil {
            found = supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull { it.isResumed && it.isVisible }
            found != null
        })
        return found!!
    }

    private fun Fragment.texts() = AppDriver.visibleTexts(requireView())

    private fun Fragment.waitForText(text: String) =
        assertTrue("no \"$text\" in ${texts()}", AppDriver.waitUntil { texts().any { it.contains(text) } })

    private fun rows(rv: RecyclerView): List<View> = (0 until rv.childCount).map { rv.getChildAt(it) }

    /** The record's detail, scrolled down to the doctor's part. */
    private fun HomeActivity.recordDetail(): PatientInfoFragment {
        val detail = top<PatientInfoFragment>()
        val rv = detail.requireView().findViewById<RecyclerView>(R.id.patientInfoRV)
        assertTrue(AppDriver.waitUntil { rv.adapter!!.itemCount == 2 })
        rv.scrollToPosition(1)
        AppDriver.idle()
        return detail
    }

    private fun HomeActivity.openAllEmrs(): AllEmrFragment {
        AppDriver.tap(top<Fragment>().requireView().findViewById(R.id.emrGroup))
        return top()
    }

    private fun AllEmrFragment.openPatient(name: String): RespectiveEMRFragment {
        waitForText(name)
        val row = rows(requireView().findViewById(R.id.emrRV)).first { name in AppDriver.visibleTexts(it) }
        AppDriver.tap(row.findViewById(R.id.bilingualMaterialButton))
        return (requireActivity() as HomeActivity).top()
    }

    /** A record written by the doctor from elsewhere, through the backend's API. */
    private fun writeRecordElsewhere(appointmentId: String, diagnosis: String) {
        val body = """{"clinical_findings":"x","diagnosis":"$diagnosis","treatments":"rest","doctor_sama":"S-1","images":[]}"""
        val request = Request.Builder().url("http://localhost:8080/appointments/$appointmentId/emr")
            .header("Authorization", "Bearer doctor-1").post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertEquals(201, it.code) }
    }

    /** Drops the seeded records from the backend. */
    private fun noRecordsOnServer() {
        val state = AppDriver.server.javaClass.getDeclaredField("state").apply { isAccessible = true }.get(AppDriver.server)
        (state.javaClass.getDeclaredField("emrs").apply { isAccessible = true }.get(state) as MutableList<*>).clear()
    }

    private fun imageFile(name: String, create: Boolean = true): String {
        val file = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, name)
        if (create) file.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.path
    }

    private fun HomeActivity.addEmr(fragment: AddEmrFragment): AddEmrFragment {
        pushFragment(fragment)
        val add = top<AddEmrFragment>()
        assertTrue(AppDriver.waitUntil { add.requireView().findViewById<View>(R.id.layoutBtn).isShown })
        return add
    }

    private fun AddEmrFragment.type(id: Int, text: String) {
        requireView().findViewById<EditText>(id).setText(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        AppDriver.idle()
    }

    /** Taps "choose image" and answers the picker with [paths]. */
    private fun AddEmrFragment.pick(vararg paths: String) {
        AppDriver.tap(requireView().findViewById(R.id.chooseImageBtn))
        val home = shadowOf(requireActivity())
        val asked = home.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        val answer = Intent().putStringArrayListExtra("extra_result_selection_path", ArrayList(paths.toList()))
        home.receiveResult(asked.intent, Activity.RESULT_OK, answer)
        AppDriver.idle()
    }

    private fun AddEmrFragment.imageRows(): List<View> = rows(requireView().findViewById(R.id.imagesRV))

    private fun AddEmrFragment.uploadedRows() = imageRows().filter { it.findViewById<View>(R.id.floatingActionButton) != null }

    private fun AddEmrFragment.saveAndConfirm() {
        AppDriver.tap(requireView().findViewById(R.id.saveBtn))
        var ok: View? = null
        assertTrue("no success dialog", AppDriver.waitUntil {
            ok = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById<View>(R.id.okBtn) }
            ok != null
        })
        AppDriver.tap(ok!!)
    }

    private fun record(appointmentId: String): String {
        val request = Request.Builder().url("http://localhost:8080/appointments/$appointmentId/emr")
            .header("Authorization", "Bearer doctor-1").build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    // ---- jobs ----

    @Test
    fun `the home shortcut lists the patients with records`() {
        val all = signIn().openAllEmrs()
        all.waitForText("Su Su")
        assertTrue(all.texts().contains("View EMR"))
    }

    @Test
    fun `an empty list says so, and pulling it down fetches new records`() {
        noRecordsOnServer()
        val all = signIn().openAllEmrs()
        all.waitForText("There is no medical record yet.")
        writeRecordElsewhere("a7", "Bronchitis")
        val refresher = all.requireView().findViewById<SwipeRefreshLayout>(R.id.refresher)
        refresher.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        all.waitForText("Hnin Hnin")
        assertFalse(all.texts().contains("There is no medical record yet."))
        assertTrue(AppDriver.waitUntil { !refresher.isRefreshing })
    }


    @Test
    fun `patient info of an appointment shows the patient and the reason`() {
        val home = signIn()
        home.pushFragment(PatientInfoFragment.newInstance("a7", false))
        val info = home.top<PatientInfoFragment>()
        info.waitForText("Cough for a week")
        assertTrue(info.texts().contains("Hnin Hnin"))
    }



    // ---- branches ----

    @Test
    fun `a failed upload retries on tap, and an uploaded image can be removed`() {
        val home = signIn()
        val add = home.addEmr(AddEmrFragment.create("a7", false) {})
        val later = imageFile("later.png", create = false)
        add.pick(later)
        assertTrue(AppDriver.waitUntil { add.imageRows().any { "Tap to retry" in AppDriver.visibleTexts(it) } })
        assertTrue(add.uploadedRows().isEmpty())

        imageFile("later.png")
        AppDriver.tap(add.imageRows().single())
        assertTrue(AppDriver.waitUntil { add.uploadedRows().size == 1 && add.imageRows().size == 1 })

        AppDriver.tap(add.uploadedRows().single().findViewById(R.id.floatingActionButton))
        assertTrue(AppDriver.waitUntil { add.imageRows().isEmpty() })
        add.type(R.id.treatmentEd, "Rest")
        add.saveAndConfirm()
        assertTrue(record("a7").contains("\"doctor_attachments\":[]"))
    }

    @Test
    fun `no more than nine images can be attached`() {
        val home = signIn()
        val add = home.addEmr(AddEmrFragment.create("a7", false) {})
        add.pick(*Array(3) { imageFile("a$it.png") })
        assertTrue(AppDriver.waitUntil { add.uploadedRows().size == 3 })
        add.pick(*Array(8) { imageFile("b$it.png") })
        assertTrue(AppDriver.waitUntil { add.uploadedRows().size == 9 })
        assertFalse(add.requireView().findViewById<View>(R.id.chooseImageBtn).isEnabled)
    }
}
