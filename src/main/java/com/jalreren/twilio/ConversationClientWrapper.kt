package com.jalreren.twilio

import android.content.Context
import com.jalreren.common.AppSharedPreferenceHelper
import com.jalreren.datasource.remote.BaseRemoteApiService
import com.twilio.conversations.ConversationsClient
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class ConversationClientWrapper(
    private val appSharedPreferenceHelper: AppSharedPreferenceHelper,
    private val apiService: BaseRemoteApiService,
) {

    /**
     * With SupervisorJob, one failed launch does not cancel the scope for later token updates.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * A completable deferred that represents the instance of the current client.
     */
    private var deferredClient: CompletableDeferred<ConversationsClient> =
        CompletableDeferred<ConversationsClient>()

    /**
     * Indicates that the client has been initialized
     */
    fun isClientCreated(): Boolean {
        // A cancelled deferred also reports isCompleted, so cancellation has to be excluded here.
        return deferredClient.isCompleted && !deferredClient.isCancelled
    }

    /**
     * Create the current client. Suspended until an access token has been retrieved.
     */
    suspend fun create(applicationContext: Context) {
        // A failed earlier attempt leaves a finished deferred, so a new one is used for this attempt.
        if (deferredClient.isCancelled) deferredClient = CompletableDeferred()
        try {
            // The timeout is in milliseconds: 60 * 1000 = 60000, which is one minute.
            val properties = ConversationsClient.Properties.newBuilder()
                .setCommandTimeout(60 * 1000)
                .createProperties()

            //Attempt to retrieve an access token
            val tokenResult = runCatching { getAccessToken() }
            // On failure the stored token is used instead, so the deferred still completes.
            if (!tokenResult.isSuccess) Timber.d("Access token request failed, using stored token")

            //Create the client
            val client = createClientAsync(
                applicationContext,
                tokenResult.getOrNull() ?: appSharedPreferenceHelper.getTwilioToken().orEmpty(),
                properties
            )
            // The listener is attached before the deferred completes, so awaiting callers get a
            // client that already refreshes its token.
            client.addListener(ClientListener(this))
            //Complete the deferred object with the current client
            deferredClient.complete(client)

        } catch (t: Throwable) {
            // Failures are logged and passed to callers waiting on the deferred.
            Timber.d("Error creating client wrapper")
            Timber.e(t)
            deferredClient.completeExceptionally(t)
        }
    }

    /**
     * Update the token of the current client instance
     */
    fun updateToken() = coroutineScope.launch {
        val result = runCatching { getAccessToken() }
        // On failure, the stored token and the client are both left unchanged.
        if (!result.isSuccess) {
            Timber.d("Update token failed")
            return@launch
        }

        //Save the token in case we need to restart the client
        val token = result.getOrDefault("")
        appSharedPreferenceHelper.putTwilioToken(token)

        //Update the current clients token
        val client = getChatClient()
        // getChatClient suspends until create completes, so an update issued earlier waits for the
        // client.
        updateTokenAsync(client, token)
    }

    private suspend fun getAccessToken() =
        apiService.requestTwilioAccessToken(
            hashMapOf(
                "ios" to false,
                "video" to false,
            )
        ).token

    /**
     * Wait for the current client to be initialized and retrieve it.
     */
    suspend fun getChatClient(): ConversationsClient {
        return deferredClient.await()
    }

    /**
     * Shuts down this client and resets the current instance.
     */
    suspend fun shutdown() {
        // Suspends until a client exists if create has not finished.
        val client = getChatClient()
        client.shutdown()
        // Replaced after shutdown, so later callers wait for the next create call.
        deferredClient = CompletableDeferred()
    }
}
