/*
 * Adapts one untyped target to Play services task continuations and listeners, an SQL cursor
 * function, an Rx observable source and a list-items source. Only onFailure reads kind, choosing
 * which of four auth handler types receives the failure. Every other method casts the target to
 * one fixed type, so the caller must supply a target of the type the invoked interface expects.
 */
package app.callbacks

import android.database.Cursor
import authhandlers.CredentialAuthHandler
import authhandlers.EmailLinkAuthHandler
import authresource.AuthResource
import authui.IdpAuthHandler
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.config.RemoteConfigManager
import com.obroto.bestvpn.bestvpn.services.AdsService
import droppedevents.DroppedEvent
import eventstore.SqlEventStore
import io.reactivex.ObservableEmitter
import listsource.ListController

// Merged lambda class: `kind` selects which lambda body runs for methods that several lambdas share.
class MultiTargetCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : OnFailureListener,
    SqlEventStore.CursorFunction,
    Continuation<Any?, Any?>,
    OnSuccessListener<Any?>,
    io.reactivex.ObservableOnSubscribe<Boolean>,
    ListController.ItemsSource {
    override fun getItems(): MutableList<String> {
        // The target list itself is returned, not a copy, so the caller and whoever built this
        // callback share one list.
        return target as MutableList<String>;
    }
    /**
     * Copies a finished task's outcome onto the completion source: the result goes to d on
     * success, and the exception goes to c on failure. A task that neither succeeded nor carries
     * an exception, such as a cancelled one, leaves the source untouched.
     */
    override fun then(p0: Task<Any?>): Any? {
        val target = target as TaskCompletionSource<Any?>;

        if (p0.isSuccessful) {
            target.d(p0.result);
        } else if (p0.exception != null) {
            target.c(p0.exception!!);
        }

        return null;
    }

    override fun apply(p0: Any?): Any? {
        val target = target as SqlEventStore;
        val c = p0 as Cursor;

        // Each remaining row supplies an int from column 0 and a string from column 1. These are
        // recorded as dropped events with reason MAX_RETRIES_REACHED, so a cursor with three rows
        // records three calls. An empty cursor records nothing, and the result is always null.
        while (c.moveToNext()) {
            val j: Int = c.getInt(0);
            val string = c.getString(1);

            target.recordDroppedEvents(j, DroppedEvent.Reason.MAX_RETRIES_REACHED, string);
        }

        return null;
    }

    override fun onFailure(p0: Exception) {
        // Kinds 0, 1 and 2 select provider, email-link and credential handlers. Any other kind
        // selects the IdP handler. In each case the exception is wrapped as a failure result.
        when (kind) {
            0 -> (target as ProviderAuthHandler).setResult(AuthResource.failure(p0))
            1 -> (target as EmailLinkAuthHandler).setResult(AuthResource.failure(p0))
            2 -> (target as CredentialAuthHandler).setResult(AuthResource.failure(p0))
            else -> (target as IdpAuthHandler).setResult(AuthResource.failure(p0))
        }
    }

    override fun subscribe(p0: ObservableEmitter<Boolean>) {
        AdsService.subscribeToAds(target as AdsService, p0)
    }

    override fun onSuccess(p0: Any?) {
        // The success value must be a Boolean, and it is passed together with the manager to
        // RemoteConfigManager.a.
        RemoteConfigManager.a(target as RemoteConfigManager, p0 as Boolean)
    }

}
