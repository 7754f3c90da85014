/*
 * Runs one network task by first checking a thread-state gate, the connection policy and the
 * exponential backoff policy. It then loops over hosts, building each host's URL, forcing https
 * and sending a request with headers and an optional POST body. The response is stored on the
 * task's response holder. Each attempt is reported to the backoff policy, and the final attempt's
 * result is reported once the loop ends. State changes and callbacks are gated by calls on
 * NetworkTask, and completion runs under a lock on the task.
 */
package com.yandex.metrica.networktasks.impl

import android.net.Uri
import android.text.TextUtils
import com.yandex.metrica.network.NetworkClient
import com.yandex.metrica.network.Request
import com.yandex.metrica.networktasks.api.NetworkTask
import java.util.concurrent.TimeUnit

class NetworkTaskRunnable(
    val networkTask: NetworkTask,
    val rootThreadStateSource: c_2,
    val threadStateHelper: d_2
) : Runnable {

    override fun run() {
        val policy = networkTask.exponentialBackoffPolicy
        val connectionPolicy = networkTask.connectionExecutionPolicy

        // Stays null when the loop body never runs, so onAllHostsAttemptsFinished is skipped in
        // that case.
        var result: Boolean? = null

        // The conditions short-circuit left to right, so the backoff policy is consulted only
        // after the first two pass.
        val allowToExecute =
            //     run as root thread
            rootThreadStateSource.a() &&
                    //     internet connection is allowed
                    connectionPolicy.canBeExecuted() &&
                    //     backoff policy allows an attempt
                    policy.canBeExecuted(networkTask.underlyingTask.retryPolicyConfig)

        if (allowToExecute) {
            // onCreateTask runs only when a(3) returns true; if either is false the loop is
            // skipped and result stays null.
            var shouldExecute = networkTask.a(3) && networkTask.underlyingTask.onCreateTask()

            // These conditions are rechecked before every attempt, so losing the root thread state
            // or a backoff refusal stops further hosts from being tried.
            while (
                //     run as root thread
                rootThreadStateSource.a()
                //     task was created or the next host can be tried
                && shouldExecute
                //     we need to perform request
                && policy.canBeExecuted(networkTask.underlyingTask.retryPolicyConfig)
            ) {
                var isSuccessful = false
                if (networkTask.a(4)) {
                    val underlyingTask = networkTask.underlyingTask
                    // move to the next host and form its full url
                    underlyingTask.fullUrlFormer.b++
                    val fullUrlFormer = underlyingTask.fullUrlFormer
                    // The index is incremented before it is read, so b must sit one position
                    // before the host to try; for example, b at -1 selects a[0].
                    val uriBuilder = Uri.parse(fullUrlFormer.a[fullUrlFormer.b]).buildUpon()
                    val config = fullUrlFormer.e.config
                    // Query parameters from config are appended before the URL is built; the
                    // resulting c is read back below as the request URL.
                    fullUrlFormer.d.appendParams(uriBuilder, config)
                    fullUrlFormer.c = uriBuilder.build().toString()
                    underlyingTask.onPerformRequest()

                    val url = HttpsUrl(networkTask.underlyingTask.fullUrlFormer.c).url

                    var connectException: Throwable? = null

                    // A null, empty or whitespace-only URL sends no request and falls through to
                    // the error branch with an IllegalArgumentException.
                    if (!url.isNullOrEmpty() && !TextUtils.isEmpty(url.trim())) {

                        val builder = Request.Builder(url)

                        builder.a("Accept", "application/json")
                        builder.a("User-Agent", networkTask.g)

                        val dataHolder = networkTask.underlyingTask.requestDataHolder
                        for ((key, values) in dataHolder.headers) {
                            // Multiple values for a header are sent as one comma-joined value, so
                            // ["a","b"] becomes "a,b".
                            builder.a(key, values.joinToString(","))
                        }
                        // The body, method and Send-* headers are set only for POST with a
                        // non-null, non-empty body; otherwise the builder keeps its default
                        // method.
                        if (NetworkTask.Method.POST == dataHolder.a) {
                            dataHolder.c?.let {
                                if (it.isNotEmpty()) {
                                    builder.c = it
                                    builder.b = "POST"

                                    // Milliseconds are truncated to whole seconds, so 1500 becomes
                                    // "1".
                                    dataHolder.d?.let { timestampMillis ->
                                        builder.a(
                                            "Send-Timestamp",
                                            TimeUnit.MILLISECONDS.toSeconds(timestampMillis).toString()
                                        )
                                    }

                                    dataHolder.e?.let { timezoneSeconds ->
                                        builder.a(
                                            "Send-Timezone",
                                            timezoneSeconds.toString()
                                        )
                                    }
                                }
                            }
                        }

                        val clientBuilder = NetworkClient.Builder()
                        val timeout = a_2.a
                        clientBuilder.a = timeout
                        clientBuilder.b = timeout
                        clientBuilder.c = networkTask.underlyingTask.sslSocketFactory

                        val response = clientBuilder.a()
                            .a(builder.b())
                            .b()

                        val statusCode = response.b
                        networkTask.underlyingTask.responseDataHolder.let { responseHolder ->
                            responseHolder.a = statusCode
                            responseHolder.c = response.e
                            // The status code and e are always stored, but the body is stored only
                            // when the validator accepts the code.
                            if (responseHolder.d.isResponseValid(statusCode)) {
                                responseHolder.b = response.c
                            }
                        }

                        if (response.a) {
                            var isComplete = false
                            var stateChanged = false
                            // Locking on networkTask makes the b(5, 6) check, onRequestComplete
                            // and the write of a one step; onPostRequestComplete then runs outside
                            // the lock, and only if that write happened.
                            synchronized(networkTask) {
                                if (networkTask.b(5, 6)) {
                                    isComplete = networkTask.underlyingTask.onRequestComplete()

                                    if (isComplete) {
                                        networkTask.a = 5
                                    } else {
                                        networkTask.a = 6
                                    }
                                    stateChanged = true
                                }
                            }
                            if (stateChanged) {
                                networkTask.underlyingTask.onPostRequestComplete(isComplete)
                            }
                            // A response that arrived but that onRequestComplete rejects still
                            // counts as a failed host attempt.
                            isSuccessful = isComplete
                        } else {
                            connectException = response.f
                            if (networkTask.a(6)) {
                                networkTask.underlyingTask.onRequestError(connectException)
                            }
                        }
                    } else {
                        // The message carries the task description, the rejected URL and the full
                        // host list.
                        connectException = IllegalArgumentException(
                            StringBuilder("Task ")
                                .append(networkTask.underlyingTask.description())
                                .append(" url is `")
                                .append(url)
                                .append("`. All hosts = ")
                                .append(networkTask.underlyingTask.fullUrlFormer.a?.toString())
                                .toString()
                        )
                        if (networkTask.a(6)) {
                            networkTask.underlyingTask.onRequestError(connectException)
                        }
                    }
                } else {
                    // No request is made here, so the error callback receives null instead of an
                    // exception.
                    if (networkTask.a(6)) {
                        networkTask.underlyingTask.onRequestError(null)
                    }
                }

                result = isSuccessful

                // Another host is tried only after a failure and when e() returns true; a success
                // ends the loop.
                shouldExecute = !isSuccessful && networkTask.e()
                policy.onHostAttemptFinished(isSuccessful)
            }

            // Only the final attempt's result is reported, not an aggregate of all hosts.
            result?.let { policy.onAllHostsAttemptsFinished(it) }
        } else {
            if (networkTask.a(7)) {
                networkTask.underlyingTask.onShouldNotExecute()
            }
        }
    }
}
