/*
 * Routes many unrelated callbacks through one object holding a target and a kind. Each callback
 * casts target to the one type it needs, so whoever builds the handler must pair the target with
 * the callback that will actually fire; a mismatch throws ClassCastException. Only
 * onActivityResult and onFailure read kind to pick a branch, and the other callbacks ignore it.
 * Both fields are fixed at construction, so nothing changes between calls.
 */
package app.handlers

import android.database.sqlite.SQLiteDatabase

import androidx.activity.result.ActivityResultCallback

import campaigns.Campaign

import com.firebase.ui.auth.AuthUI
import com.obroto.bestvpn.bestvpn.services.ads.RewardedAd
import com.yandex.pay.core.TelnoTiaResult

import credentials.CredentialViewModel

import data.Outcome

import datasets.DataSet
import datasets.DataSetSource

import deferred.DeferredValue
import deferred.ValueProvider

import events.LoginFailed
import events.LoginSucceeded
import events.TokenReceivedEvent

import exceptions.ResolvableAuthException

import holders.ValueHolder

import inapp.LazyConnector
import inapp.MessageStreamManager

import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Predicate

import linking.LinkingViewModel

import login.LoginViewModel

import payloads.PayloadTypes

import persistence.EventStore

import reactive.SubscribeAction

import reactivecompletion.CompletionSource

import reactivedisposable.DisposableState

import reactivemaybe.OptionalSource

import reactiveobservable.StreamSource

import ru.cloudpayments.sdk.ui.PaymentActivity

import signin.SignInViewModel

import sync.SyncGuard

import tasks.FailureListener
import tasks.SuccessListener
import tasks.Task
import tasks.TaskContinuation

import token.AccessToken

import upload.UploadWorker

/**
 * Every cast of target is to a non-null type, so a null target fails in whichever callback is
 * invoked.
 */
class DispatchHandler(@JvmField val target: Any?, @JvmField val kind: Int) : TaskContinuation<Any?, Any?>,
    FailureListener, SyncGuard.Section<Any?>, EventStore.Function<Any?, Any?>, Predicate<Any?>,
    SuccessListener<Any?>, DeferredValue.Handler<Any?>, SubscribeAction, ObservableOnSubscribe<Any?>,
    DataSet.ItemsProvider, DataSetSource.Callback, ActivityResultCallback<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun items(): List<Any?> {
        // Element types are not checked here; a wrong element type surfaces only when an item is
        // later read as something else.
        return target as List<Any?>
    }

    override fun then(task: Task<Any?>): Any? {
        val authUI = target as AuthUI
        // The result is read only for its side effects.
        task.result
        // This call comes only after the task result has been read, and the continuation always
        // yields null.
        authUI.b.f()
        return null
    }

    override fun apply(database: Any?): Any? {
        val eventStore = target as EventStore
        val db = database as SQLiteDatabase
        // Both statements run on the same database in this order: dropped-event rows are cleared
        // first, then the upload time is stamped from the store's clock, so a clock value of 5000
        // gives "SET last_metrics_upload_ms=5000".
        db.compileStatement("DELETE FROM log_event_dropped").execute()
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.time).execute()
        return null
    }

    override fun onActivityResult(result: Any?) {
        // Kind 14 is the login path; every other kind is handed to PaymentActivity.K.
        when (kind) {
            14 -> {
                val viewModel = target as LoginViewModel
                @Suppress("UNCHECKED_CAST")
                val loginResult = result as Result<AccessToken?>
                // A success with a token saves it, a success without one clears storage, and a
                // failure leaves storage untouched; storage is updated before onResult and
                // analytics run.
                if (loginResult.isSuccess) {
                    val token = loginResult.getOrNull()?.value
                    if (token != null) {
                        viewModel.tokenStorage.save(AccessToken(token))
                    } else {
                        viewModel.tokenStorage.clear()
                    }
                }
                viewModel.onResult(loginResult)
                val analytics = viewModel.analytics
                // Success with a token reports TokenReceivedEvent then LoginSucceeded; success
                // without a token reports LoginFailed. A Result is never both success and failure,
                // so at most one LoginFailed is reported per call.
                if (loginResult.isSuccess) {
                    val token = loginResult.getOrNull()?.value
                    if (token != null) {
                        analytics.report(TokenReceivedEvent(token))
                        analytics.report(LoginSucceeded)
                    } else {
                        analytics.report(LoginFailed)
                    }
                }
                if (loginResult.exceptionOrNull() != null) {
                    analytics.report(LoginFailed)
                }
            }
            else -> PaymentActivity.K(target as PaymentActivity, result as TelnoTiaResult?)
        }
    }

    override fun handle(provider: ValueProvider<Any?>) {
        (target as LazyConnector).instance = provider.get()
    }

    override fun subscribe(emitter: CompletionSource.Emitter) {
        // Fails when the holder has no value; otherwise completes.
        (target as ValueHolder).value!!
        // Completion is reached only if the value access above does not throw.
        emitter.onComplete()
    }

    override fun execute(): Any? {
        (target as UploadWorker).store.cleanUp()
        return null
    }

    override fun test(value: Any?): Boolean {
        val manager = target as MessageStreamManager
        val campaign = value as Campaign
        // Test devices accept every campaign; others only between its start and end time.
        if (manager.testDeviceHelper.isTestDevice) {
            return true
        }
        val startMillis: Long
        val endMillis: Long
        // Type tag 1 is checked before 2, and a type matching neither is rejected even inside any
        // time window.
        if (PayloadTypes.matches(campaign.payloadType, 1)) {
            startMillis = campaign.primaryPayload.startTimeMillis
            endMillis = campaign.primaryPayload.endTimeMillis
        } else if (PayloadTypes.matches(campaign.payloadType, 2)) {
            startMillis = campaign.secondaryPayload.startTimeMillis
            endMillis = campaign.secondaryPayload.endTimeMillis
        } else {
            return false
        }
        val now = manager.clock.now()
        // Both bounds are exclusive: with start 1000 and end 2000, now 1000 and 2000 are rejected
        // and 1500 is accepted.
        return now > startMillis && now < endMillis
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            1 -> (target as LinkingViewModel).setResult(Outcome.failure(e))
            2 -> (target as SignInViewModel).setResult(Outcome.failure(e))
            else -> {
                val viewModel = target as CredentialViewModel
                // A resolvable exception hands its response to handleResolution instead of storing
                // a failure outcome.
                if (e is ResolvableAuthException) {
                    viewModel.handleResolution(e.response)
                } else {
                    viewModel.setResult(Outcome.failure(e))
                }
            }
        }
    }

    override fun onSuccess(o: Any?) {
        val emitter = target as OptionalSource.Emitter
        if (emitter.get() !== DisposableState.DISPOSED) {
            // getAndSet swaps in DISPOSED, so among callers that pass the first check only the one
            // that sees a non-DISPOSED previous value delivers; a null value is delivered as an
            // error, and the previous disposable is disposed even if the observer throws.
            val d = emitter.getAndSet(DisposableState.DISPOSED)
            if (d !== DisposableState.DISPOSED) {
                val observer = emitter.downstream
                try {
                    if (o == null) {
                        observer.onError(NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."))
                    } else {
                        observer.onSuccess(o)
                    }
                } finally {
                    d?.dispose()
                }
            }
        }
        // Runs on every call, including when the emitter was already disposed.
        emitter.complete()
    }

    override fun c(emitter: StreamSource.Emitter) {
        RewardedAd.onSubscribe(target as RewardedAd, emitter)
    }
}
