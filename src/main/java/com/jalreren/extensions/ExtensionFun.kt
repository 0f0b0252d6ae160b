/*
 * Shared top-level extension functions for Android screens and data handling: view visibility,
 * snackbar and toast feedback, keyboard control, RxJava-to-LiveData bridges, Gson round-trip
 * conversion, user-facing error messages, a connectivity check, Joda-Time formatting and multipart
 * upload parts. The functions keep no shared state and do not call each other, except for the
 * visibility helpers and multipart building. Fragment navigation helpers need the hosting activity
 * to implement FragmentNavigation. Most date helpers throw when the input string does not match
 * their pattern.
 */
package com.jalreren.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuthException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.jalreren.BaseApp
import com.jalreren.R
import com.jalreren.base.BaseActivity
import com.jalreren.base.BaseFragment
import com.jalreren.base.ToolbarActivity
import com.jalreren.clean.Failure
import com.jalreren.exception.NoInternetException
import com.jalreren.navigation.FragmentNavigation
import com.jalreren.utils.FragmentLifecycle
import es.dmoral.toasty.Toasty
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import retrofit2.HttpException
import timber.log.Timber

fun FragmentLifecycle.triggerLifeCycleCall() {
    this.onShow()
}


/**
 * Picks between VISIBLE and GONE, so a hidden view also gives up its layout space.
 */
fun View.showWhenElseHide(showWhen: Boolean) {
    if (showWhen) show() else hide()
}

/**
 * Anchoring to another view, such as a bottom bar, makes the snackbar appear above that view
 * instead of covering it.
 */
fun View.showFavoriteSnackbar(snackbarText: String, timeLength: Int, anchor: View) {
    Snackbar.make(this, snackbarText, timeLength).apply {
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.primaryColor))
        setAnchorView(anchor)
    }.show()
}

fun View.showUnFavoriteSnackbar(snackbarText: String, timeLength: Int, anchor: View) {
    Snackbar.make(this, snackbarText, timeLength).apply {
        setAnchorView(anchor)
    }.show()
}

/**
 * Does nothing when no view has focus, because the window token comes from the focused view.
 */
fun Activity.hideSoftKeyboard() {
    currentFocus?.let {
        val inputMethodManager = ContextCompat.getSystemService(
            this,
            InputMethodManager::class.java
        )!!
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * The call is skipped when nothing is focused, since there would be no input target for the
 * keyboard.
 */
fun Activity.showSoftKeyboard() {
    if (currentFocus != null) {
        val mgr = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        mgr?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}

/**
 * The setter only runs when the state actually changes, so repeated calls have no effect.
 */
fun SwipeRefreshLayout.stopRefreshing() {
    if (isRefreshing) {
        isRefreshing = false
    }
}

fun SwipeRefreshLayout.showRefreshing() {
    if (!isRefreshing) {
        isRefreshing = true
    }
}

/**
 * GONE removes the view from layout, while makeInvisible keeps its space and only stops drawing
 * it.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * The toast uses the application context so it is not tied to the activity window; a null message
 * shows nothing.
 */
fun BaseActivity.msg(msg: String?) {
    msg?.let {
        Toasty.info(
            applicationContext,
            msg,
            Toast.LENGTH_SHORT,
            true
        ).show()
    }
}

fun BaseActivity.warnMsg(msg: String?) {
    msg?.let {
        Toasty.warning(
            applicationContext,
            msg,
            Toast.LENGTH_SHORT,
            true
        ).show()
    }
}

fun BaseActivity.errorMsg(msg: String?) {
    msg?.let {
        Toasty.error(
            applicationContext,
            msg,
            Toast.LENGTH_SHORT,
            true
        ).show()
    }
}

fun ToolbarActivity.warnMsg(msg: String?) {
    msg?.let {
        Toasty.warning(
            applicationContext,
            msg,
            Toast.LENGTH_SHORT,
            true
        ).show()
    }
}

fun BaseActivity.makeIntent(destinationClass: Class<out Activity>) {
    startActivity(Intent(applicationContext, destinationClass))
}

/**
 * Null emissions are dropped, so onNotify only sees non-null values; the observer is bound to the
 * activity lifecycle and stops at destroy.
 */
fun <T> BaseActivity.observe(ld: LiveData<T>, onNotify: (T) -> Unit) {
    ld.observe(this) { t ->
        t?.let(onNotify)
    }
}

fun <T> BaseActivity.removeObserver(ld: LiveData<T>) {
    ld.removeObservers(this)
}

/**
 * The message is only shown while the fragment is attached and has a context; a detached fragment
 * or a null message shows nothing.
 */
fun BaseFragment.msg(msg: String?) {
    msg?.takeIf { context != null }?.let {
        context?.let { ctx ->
            Toasty.info(
                ctx,
                msg!!,
                Toast.LENGTH_SHORT,
                true
            ).show()
        }
    }
}

fun BaseFragment.warnMsg(msg: String?) {
    msg?.takeIf { context != null }?.let {
        context?.let { ctx ->
            Toasty.warning(
                ctx,
                msg!!,
                Toast.LENGTH_SHORT,
                true
            ).show()
        }
    }
}

fun BaseApp.msg(msg: String?) {
    msg?.let {
        Toasty.info(
            this,
            msg,
            Toast.LENGTH_SHORT,
            true
        ).show()
    }
}

fun BaseFragment.errorMsg(msg: String?) {
    msg?.takeIf { context != null }?.let {
        context?.let { ctx ->
            Toasty.error(
                ctx,
                msg!!,
                Toast.LENGTH_SHORT,
                true
            ).show()
        }
    }
}


fun BaseFragment.makeIntent(destinationClass: Class<out Activity>) {
    startActivity(Intent(context?.applicationContext, destinationClass))
}


/**
 * The other toLiveData overloads convert their source to a Flowable first and then go through the
 * same publisher bridge.
 */
fun <T> Flowable<T>.toLiveData(): LiveData<T> {
    return LiveDataReactiveStreams.fromPublisher(this)
}

/**
 * The Observable has no backpressure of its own, so the caller must choose how to handle overflow
 * before the stream can become a publisher.
 */
fun <T> Observable<T>.toLiveData(backPressureStrategy: BackpressureStrategy): LiveData<T> {
    return LiveDataReactiveStreams.fromPublisher(this.toFlowable(backPressureStrategy))
}


fun <T> Single<T>.toLiveData(): LiveData<T> {
    return LiveDataReactiveStreams.fromPublisher(this.toFlowable())
}

fun <T> Maybe<T>.toLiveData(): LiveData<T> {
    return LiveDataReactiveStreams.fromPublisher(this.toFlowable())
}

/**
 * A Completable emits no items, so this LiveData never receives a value and only reflects
 * completion.
 */
fun <T> Completable.toLiveData(): LiveData<T> {
    return LiveDataReactiveStreams.fromPublisher(this.toFlowable())
}

/**
 * Serializes the receiver to JSON and parses it back as T, so fields are matched by JSON name.
 * Because T::class.java drops generic arguments, a target like List<Foo> comes back holding maps
 * rather than Foo objects.
 */
inline fun <reified T> Any.transform(): T {
    val gson = GsonBuilder().create()
    return gson.fromJson(gson.toJson(this), T::class.java)
}

fun Throwable.generateErrorMessage(): String {
    return when (this) {
        is HttpException -> "Something went wrong!"
        // SocketTimeoutException is an IOException, so it has to be checked first
        is SocketTimeoutException -> "Request Timeout"
        is IOException -> "Check your internet connection"
        else -> "Unknown Error"
    }
}


/**
 * Returns false when the connectivity service is unavailable, when there is no active network, or
 * when the network uses an unlisted transport.
 */
fun Context.isOnline(): Boolean {
    val connMgr =
        getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
    // Before API 23 the older NetworkInfo type check is used; from 23 on, the active network's
    // transport capabilities are inspected instead.
    if (Build.VERSION.SDK_INT < 23) {
        val networkInfo = connMgr.activeNetworkInfo
        if (networkInfo != null) {
            return (networkInfo.isConnected && (networkInfo.type == ConnectivityManager.TYPE_WIFI
                    || networkInfo.type == ConnectivityManager.TYPE_MOBILE
                    || networkInfo.type == ConnectivityManager.TYPE_ETHERNET))
        }
    } else {
        val network = connMgr.activeNetwork
        if (network != null) {
            val capabilities = connMgr.getNetworkCapabilities(network)
            // VPN counts as online only on this newer path; the older branch accepts just Wi-Fi,
            // mobile and Ethernet.
            return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
        }
    }
    return false
}

fun BottomNavigationView.showBadge(count: Int, itemId: Int) {
    // getOrCreateBadge reuses an existing badge for the item, so repeated calls update one badge
    // instead of stacking new ones.
    val badge = getOrCreateBadge(itemId)
    badge.apply {
        backgroundColor = Color.RED
        badgeTextColor = Color.WHITE
        // With two characters allowed, the badge shows numbers up to 9 and larger counts as "9+";
        // for example, a count of 12 displays "9+".
        maxCharacterCount = 2
        number = count
        isVisible = true
    }
}

fun BottomNavigationView.hideBadge(itemId: Int) {
    // A badge is created even when none existed, and it is then hidden.
    val badge = getOrCreateBadge(itemId)
    badge.apply {
        isVisible = false
    }
}

/**
 * Assumes the first child of the TabLayout holds one ViewGroup per tab, and only restyles direct
 * TextView children. Tabs added after this call keep their previous font.
 */
fun TabLayout.changeFont(typeface: Typeface) {
    val viewGroup = this.getChildAt(0) as ViewGroup
    val tabsCount = viewGroup.childCount
    for (j in 0 until tabsCount) {
        val viewTab = viewGroup.getChildAt(j) as ViewGroup
        val tabChildCount = viewTab.childCount
        for (i in 0 until tabChildCount) {
            val tabViewChild = viewTab.getChildAt(i)
            if (tabViewChild is TextView) {
                tabViewChild.typeface = typeface
            }
        }
    }
}

fun getPatientPendingIntentFromPkgName(): Intent {
    // Builds an explicit intent by component name and sets no flags, unlike the helpers below.
    val intent = Intent()
    intent.component = ComponentName(
        "com.jalreren",
        "com.jalreren.patient.ui.splash.SplashActivity"
    )
    return intent
}

fun getDoctorPendingIntentFromPkgName(): Intent {
    val intent = Intent()
    intent.component = ComponentName(
        "com.myancaredoctor",
        "com.jalreren.doctor.ui.home.HomeActivity"
    )
    // NEW_TASK with CLEAR_TASK discards the existing task, so the target activity becomes the new
    // root and the back stack starts empty.
    intent.flags =
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    return intent
}


fun getPatientHomePendingIntentFromPkgName(): Intent {
    val intent = Intent()
    intent.component = ComponentName(
        "com.jalreren",
        "com.jalreren.patient.ui.splash.SplashActivity"
    )

    intent.flags =
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    return intent
}

fun getPatientPendingIntentForChat(): Intent {
    val intent = Intent()
    intent.component = ComponentName(
        "com.jalreren",
        "com.jalreren.patient.ui.home.HomeActivity"
    )
    intent.flags =
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    return intent
}

/**
 * Returns null when the package has no launcher activity or when any lookup step throws, because
 * every failure is folded into runCatching.
 */
fun Context.intentFromPkgName(pkgName: String): Intent? {
    return runCatching {
        packageManager.getLaunchIntentForPackage(pkgName)?.also {
            it.addCategory(Intent.CATEGORY_LAUNCHER)
        } ?: throw ActivityNotFoundException()
    }.getOrNull()
}

/**
 * Maps a throwable to a user-facing message. Branches are checked in order, so the IOException
 * branch already covers ConnectException and UnknownHostException.
 */
fun extractException(e: Throwable): String {
    Timber.d(e.toString())
    return when (e) {
        is NoInternetException, is IOException, is ConnectException,
        is UnknownHostException, is InterruptedException -> "Check your internet connection!"
        is JsonSyntaxException, is JsonParseException -> "Json wrong format"
        is Failure.Network -> "Check your internet connection!"
        is HttpException -> {
            // Reading the error body consumes it, so later code that reads this response body
            // again gets nothing.
            val errorBodyStr = (e as? HttpException)?.response()?.errorBody()?.string()
            val type = object : TypeToken<SimpleError>() {}.type
            (runCatching {
                // A body that is not valid JSON, is not a SimpleError, or has a null message falls
                // through to the status-code mapping. For example, a 404 with an HTML body yields
                // "Not found", and a 500 yields "Service unavailable".
                Gson().fromJson<Any?>(
                    errorBodyStr,
                    type
                )
            }.getOrNull() as? SimpleError)?.message ?: when ((e as? HttpException)?.code()) {
                401 -> "Access denied"
                404 -> {
                    "Not found"
                }
                400 -> "Bad request!"
                else -> "Service unavailable"
            }
        }
        is FirebaseAuthException -> {
            // Only one Firebase error code has its own message; all other codes share a generic
            // one.
            when (e.errorCode) {
                "ERROR_INVALID_AUTHENTICATION_CODE" -> "Invalid Code"
                else -> "Firebase Exception"
            }
        }
        else -> {
            "Something went wrong"
        }
    }
}

fun AppCompatActivity.addBackButtonIfToolbarExists(toolbar: MaterialToolbar) {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
    // The navigation icon finishes the activity directly instead of going through back-press
    // handling.
    toolbar.setNavigationOnClickListener {
        finish()
    }
}

/**
 * requireActivity throws if the fragment is detached, and the cast throws if the activity does not
 * implement FragmentNavigation; the same holds for every navigation helper below.
 */
fun Fragment.popFragment() {
    (requireActivity() as FragmentNavigation).popFragment()
}

fun Fragment.pushFragment(fragment: Fragment) {
    (requireActivity() as FragmentNavigation).pushFragment(fragment)
}

fun Fragment.pushFragment(
    fragment: Fragment,
    sharedElements: List<Pair<View, String>>
) {
    (requireActivity() as FragmentNavigation).pushFragment(fragment, sharedElements)
}

fun Fragment.clearStack() {
    (requireActivity() as FragmentNavigation).clearStack()
}

fun Fragment.switchToIndex(index: Int) {
    (requireActivity() as FragmentNavigation).switchToIndex(index)
}



fun DateTime.isToday(): Boolean {
    // Compares calendar dates only, so any time on the same day counts, from midnight to 23:59.
    return LocalDate().equals(LocalDate(this))
}

fun DateTime.isTomorrow(): Boolean {
    return (LocalDate().plusDays(1)).equals(LocalDate(this))
}

fun DateTime.isYesterday(): Boolean {
    return LocalDate().minusDays(1).equals(LocalDate(this))
}

fun CoroutineScope.doJobAfterDelay(
    delay: Long,
    block: () -> Unit
) {
    // The job is not returned, so it can only be cancelled through the scope; if the scope is
    // cancelled before the delay ends, block never runs.
    launch {
        delay(delay)
        block()
    }
}

inline fun String?.nullFreeZoneWithFallback(
    block: (String) -> Unit,
    fallback: () -> Unit
) {
    if (this != null) {
        block.invoke(this)
    } else {
        fallback.invoke()
    }
}

inline fun Pair<String?, String?>.nullFreeZoneWithFallback(
    block: (String, String) -> Unit,
    fallback: () -> Unit
) {
    // Both values must be non-null for block to run; if either one is null, fallback runs.
    if (this.first != null && this.second != null) {
        block.invoke(this.first!!, this.second!!)
    } else {
        fallback.invoke()
    }
}

inline fun String?.nullFreeZone(
    block: (String) -> Unit
) {
    if (this != null) {
        block.invoke(this)
    }
}

/**
 * Unlike transform, the TypeToken built from reified O keeps generic arguments, so targets like
 * List<Foo> are parsed into Foo elements.
 */
inline fun <I, reified O> I.convert(): O {
    return run {
        val gson = Gson()
        gson.fromJson<O>(
            gson.toJson(this),
            object : TypeToken<O>() {}.type
        )
    }
}

fun String.toIsoDate(): String {
    // A date-only input gives a midnight time; input that does not match the pattern makes the
    // parse throw.
    val dateTime = DateTimeFormat
        .forPattern("yyyy-MM-dd")
        .parseLocalDateTime(this)
    return DateTimeFormat
        .forPattern("YYYY-MM-dd'T'HH:mm:ss.SSSZ")
        .print(dateTime)
}

fun LocalDateTime.toIsoDateTime(): String {
    return DateTimeFormat
        .forPattern("YYYY-MM-dd'T'HH:mm:ss.SSSZ")
        .print(this)
}

/**
 * Appends a fixed time and offset to the receiver without parsing it, so the result is only
 * well-formed if the receiver is already a yyyy-MM-dd date.
 */
fun String.toFakeIsoDate(): String {
    return "${this}T12:08:56.235-0700"
}


fun String.vvipISODate(): String {
    val dateTime = DateTimeFormat
        .forPattern("yyyy-MM-dd")
        .parseLocalDateTime(this)
    return DateTimeFormat
        .forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        .print(dateTime)
}

fun String.fromIsoDate(format: String): String {
    val dateTime = DateTimeFormat
        .forPattern("YYYY-MM-dd'T'HH:mm:ss.SSSZ")
        .parseLocalDateTime(this)

    return DateTimeFormat
        .forPattern(format)
        .print(dateTime)
}

fun String.toDatePickerDate(): String {
    val dateTime = DateTimeFormat
        .forPattern("YYYY-MM-dd'T'HH:mm:ss.SSSZ")
        .parseLocalDateTime(this)

    return DateTimeFormat
        .forPattern("yyyy-MM-dd")
        .print(dateTime)
}

fun String.toValidAppointmentDateTime(): String {
    // Parses a 12-hour time with an AM/PM marker and moves it three hours later, which can roll
    // into the next day: "11:30 PM" becomes the next day's "02:30 AM".
    val dateTime = DateTimeFormat
        .forPattern("yyyy-MM-dd hh:mm aa")
        .parseLocalDateTime(this)

    return DateTimeFormat
        .forPattern("yyyy-MM-dd hh:mm a")
        .print(dateTime.plusHours(3))
}

/**
 * Returns a random UUID in its 36-character hyphenated text form.
 */
fun randomString() = UUID.randomUUID().toString()

/**
 * Each path becomes one part in order, so an empty list produces an empty list.
 */
fun List<String>.toMultipartImageParts(): List<MultipartBody.Part> {
    val multipartImages = mutableListOf<MultipartBody.Part>()
    this.forEach {
        multipartImages.add(it.toPart())
    }
    return multipartImages
}

fun String.toPart(): MultipartBody.Part {
    val file = File(this)
    // The media type comes from the file extension, so "photo.png" is sent as image/png under the
    // form field "images".
    val requestBody = file.asRequestBody(
        "image/${file.extension}".toMediaType()
    )
    return MultipartBody.Part.createFormData("images", file.name, requestBody)
}

/**
 * Retries block with exponential backoff for IOException only; any other exception is thrown at
 * once. With the defaults, the waits are 100, 200, 400, 800, then 1000 ms on every later retry.
 */
suspend fun <T> retryIO(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 100,
    maxDelay: Long = 1000,
    factor: Double = 2.0,
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    // The loop makes times - 1 guarded attempts; the final attempt runs outside it so its
    // IOException reaches the caller. If times is 1 or less, block runs exactly once.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            // IO failures are retried after a growing delay
        }
        delay(currentDelay)
        // The next wait grows by factor and is capped at maxDelay, so it never exceeds that value.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block() // last attempt
}

/**
 * Round-trips through JSON into a generic map; Gson parses numbers into such a map as Double, so
 * an Int field of 3 comes back as 3.0.
 */
fun <T> T.serializeToMap(): Map<String, Any?> {
    return Gson().fromJson(
        Gson().toJson(this),
        object : TypeToken<Map<String, Any?>>() {}.type
    )
}

/**
 * Reverses serializeToMap by re-serializing the map and parsing it as T, with field names matched
 * against the map keys.
 */
inline fun <reified T> Map<String, Any?>.toDataClass(): T {
    return Gson().fromJson(
        Gson().toJson(this),
        object : TypeToken<T>() {}.type
    )
}


/**
 * A null receiver becomes an empty string; any other value, including blank text, is returned
 * unchanged.
 */
fun String?.nullOrEmpty(): String {
    return if (this == null) {
        ""
    } else {
        this
    }

}
