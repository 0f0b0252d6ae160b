// Stand-in for Firebase Auth (not served): in-memory accounts, one preloaded doctor; the phone one-time code is always "123456".
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Process-wide sign-in state. Accounts live in memory; the preloaded one is
 * uid "doctor-1", e-mail "doctor@jalreren.test", password "doctor123", phone "+959123456789".
 * Tests add more with [addAccount]. Tasks come back already completed, so listeners run on the
 * main looper and Tasks.await returns at once.
 */
class FirebaseAuth private constructor() {

    private class Account(val uid: String, val email: String?, val password: String?, val phone: String?)

    private val accounts = LinkedHashMap<String, Account>()
    private val verifications = HashMap<String, String>()
    private var verificationCount = 0

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    init {
        addAccount("doctor-1", "doctor@jalreren.test", "doctor123", "+959123456789")
    }

    /** Adds or replaces the account with this uid. */
    @Synchronized
    fun addAccount(uid: String, email: String?, password: String?, phoneNumber: String?) {
        accounts[uid] = Account(uid, email?.trim(), password, phoneNumber?.let(::normalizePhone))
    }

    fun signOut() {
        currentUser = null
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        require(email.isNotEmpty() && password.isNotEmpty()) { "Given String is empty or null" }
        val account = synchronized(this) {
            accounts.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }
        } ?: return Tasks.forException(
            FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
        )
        if (account.password != password) {
            return Tasks.forException(
                FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid.")
            )
        }
        return signIn(account)
    }

    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> {
        val phone = synchronized(this) { verifications[credential.verificationId] }
            ?: return Tasks.forException(
                FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID", "The verification ID is invalid.")
            )
        if (credential.smsCode != PhoneAuthProvider.SMS_CODE) {
            return Tasks.forException(
                FirebaseAuthInvalidCredentialsException("ERROR_INVALID_AUTHENTICATION_CODE", "The SMS verification code is invalid.")
            )
        }
        val account = synchronized(this) {
            verifications.remove(credential.verificationId)
            accounts.values.firstOrNull { it.phone == phone }
        } ?: return Tasks.forException(
            FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
        )
        return signIn(account)
    }

    /** Opens a verification for a known number and returns its id, or null for an unknown number. */
    @Synchronized
    internal fun startPhoneVerification(phoneNumber: String): String? {
        val phone = normalizePhone(phoneNumber)
        if (accounts.values.none { it.phone == phone }) return null
        val verificationId = "verification-${++verificationCount}"
        verifications[verificationId] = phone
        return verificationId
    }

    private fun signIn(account: Account): Task<AuthResult> {
        val user = FirebaseUser(account.uid, account.email, account.phone)
        currentUser = user
        return Tasks.forResult(SignInResult(user))
    }

    private fun normalizePhone(phone: String): String = phone.filter { it.isDigit() || it == '+' }

    private class SignInResult(override val user: FirebaseUser) : AuthResult

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

interface AuthResult {
    val user: FirebaseUser?
}

class FirebaseUser internal constructor(val uid: String, val email: String?, val phoneNumber: String?) {
    /** The ID token is the uid itself; the REST stand-in reads the bearer token as the Firebase uid. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(uid))
}

class GetTokenResult internal constructor(val token: String?)
