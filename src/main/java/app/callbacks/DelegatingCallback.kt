/*
 * Routes calls arriving through several callback interfaces (Play services task listeners, RxJava
 * consumers, functions and observable sources, an activity result callback, a sync-guard section
 * and a variable provider) to one untyped target, which each method casts to the type it needs.
 * Only accept, apply and subscribe read kind to pick a body; every other method has a single body
 * and ignores it. No state exists beyond the two constructor fields. Whoever builds an instance
 * must pair the target with a kind that matches the interface it will be called through, or the
 * cast throws ClassCastException.
 */
package app.callbacks

import androidx.activity.result.ActivityResultCallback
import androidx.datastore.preferences.protobuf.a1_2
import authresource.AuthResource
import campaigns.CampaignContent
import com.firebase.ui.auth.IdpResponse
import com.firebase.ui.auth.data.model.User
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthResult
import com.obroto.bestvpn.bestvpn.repositories.MessageRepository
import com.obroto.bestvpn.bestvpn.services.AdsService
import com.obroto.bestvpn.bestvpn.services.AdsServiceYandex
import com.obroto.bestvpn.bestvpn.services.ads.RewardedAd
import compat.EnumOrdinals
import eventstore.EventStore
import expressions.VariableProvider
import inappmessaging.CampaignEvent
import inappmessaging.CampaignEventHandler
import inappmessaging.EventClientAction
import inappmessaging.EventErrorHandler
import inappmessaging.MetricsLogger
import installations.InstallationToken
import io.reactivex.ObservableEmitter
import java.net.HttpURLConnection
import ru.cloudpayments.sdk.configuration.CloudpaymentsSDKImpl
import ru.cloudpayments.sdk.models.Transaction
import ru.cloudpayments.sdk.ui.PaymentActivity
import ru.cloudpayments.sdk.viewmodel.PaymentProcessViewModel
import rxcompletable.ActionCompletable
import rxcompletable.HandledCompletable
import rxfunctions.RxFunctions
import synchronization.SyncGuard
import transport.EventPriority
import transport.EventTransport
import transport.TransportEvent
import transportimpl.DefaultEventTransport
import transportimpl.ScheduleCallback
import variablecontrol.VariableController

// Merged lambda class: `kind` selects which lambda body runs for methods that several lambdas share.
class DelegatingCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : OnSuccessListener<Any?>,
    SyncGuard.CriticalSection,
    MetricsLogger.EngagementLogger,
    SuccessContinuation<Any?, Any?>,
    io.reactivex.ObservableOnSubscribe<Boolean>,
    VariableProvider,
    ActivityResultCallback<Any?>,
    io.reactivex.functions.Consumer<Any?>,
    io.reactivex.functions.Function<Any?, Any?> {
    /**
     * Wraps the bytes in a TransportEvent at default priority and schedules it on the target. The
     * second cast means the target must be a DefaultEventTransport, not merely any EventTransport.
     */
    override fun submitBytes(value: ByteArray) {
        val delegate = target as EventTransport;
        val event = TransportEvent(value, EventPriority.DEFAULT)
        val transport = delegate as DefaultEventTransport
        transport.schedule(event, ScheduleCallback(0))
    }

    /**
     * Kind 0 handles the result of an impression check for one campaign; any other kind hands the
     * target, as a function, and the value to MessageRepository.acceptLoopResponse.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            0 -> {
                val target = target as CampaignContent;
                // The value arrives from the Single built in TaskResultCallback.apply, so it must
                // be a Boolean; for example, true yields "Already impressed campaign X ? : true".
                val alreadyImpressed = p0 as Boolean;
                val message = when {
                    // Payload case 1 reads the name from the vanilla payload and case 2 from the
                    // experimental payload. Any other case returns at once, so nothing is
                    // formatted or passed on.
                    EnumOrdinals.same(target.payloadCase(), 1) -> {
                        String.format("Already impressed campaign %s ? : %s", target.vanillaPayload().campaignName(), alreadyImpressed)
                    }

                    EnumOrdinals.same(target.payloadCase(), 2) -> {
                        String.format("Already impressed experiment %s ? : %s", target.experimentalPayload().campaignName(), alreadyImpressed)
                    }

                    else -> return
                };
                // Reached only when one of the two payload cases matched.
                a1_2.a0(message);
            }

            else -> MessageRepository.acceptLoopResponse(target as Function1<Any?, Unit?>, p0)
        }
    }

    /**
     * Kinds 0 and 1 delegate to static helpers that receive the target as a function. Every other
     * kind expects a CampaignEventHandler target and a CampaignEvent value.
     */
    override fun apply(p0: Any?): Any? {
        return when (kind) {
            0 -> PaymentActivity.I(target as Function1<Any, Any>, p0);
            1 -> PaymentProcessViewModel.c(target as Function1<Any, Any>, p0);
            else -> {
                val target = target as CampaignEventHandler;
                val eventResponse = p0 as CampaignEvent;

                // The completable is built around the handler's client and the event, paired with
                // RxFunctions.NO_OP and an EventErrorHandler bound to the same handler and event,
                // and is returned as apply's result.
                val client = target.client
                val clientAction = EventClientAction(client, eventResponse)
                val completable = ActionCompletable(clientAction)
                val errorHandler = EventErrorHandler(1, target, eventResponse)
                val noOp = RxFunctions.NO_OP
                HandledCompletable(completable, noOp, errorHandler)
            }

        };
    }

    override fun then(p0: Any?): Task<Any?> {
        (target as HttpURLConnection).setRequestProperty("X-Goog-Firebase-Installations-Auth", (p0 as InstallationToken).token());
        return Tasks.e(null);
    }

    override fun get(p0: String): Any? {
        // An unknown name yields null here; TaskResultCallback.get throws VariableException
        // instead.
        return (target as VariableController).findVariable(p0)?.value();
    }

    override fun onSuccess(p0: Any?) {
        val target = target as AnonymousAuthHandler;

        val isNewUser = (p0 as AuthResult).Q().d
        // Anonymous sign-in has no profile, so the user carries only the provider id "anonymous".
        // The flag read from the auth result is copied into the builder before build, so the built
        // response includes it.
        val response = IdpResponse.Builder(User("anonymous", null, null, null, null));
        response.e = isNewUser;

        target.setResult(AuthResource.success(response.build()))
    }

    override fun onActivityResult(p0: Any?) {
        // Passes the finished transaction and the target function to CloudpaymentsSDKImpl.b.
        CloudpaymentsSDKImpl.b(target as Function1<Any, Unit>, p0 as Transaction);
    }

    override fun subscribe(p0: ObservableEmitter<Boolean>) {
        when (kind) {
            // Kind 5 treats the target as a rewarded ad. Every other kind treats it as a Yandex
            // ads service.
            5 -> AdsService.subscribeToRewardedAd(target as RewardedAd, p0);
            else -> AdsServiceYandex.subscribeToYandexAds(target as AdsServiceYandex, p0);
        }

    }

    override fun execute(): Any? {
        // The cleanUp result becomes the value of the critical section.
        return (target as EventStore).cleanUp()
    }

}
