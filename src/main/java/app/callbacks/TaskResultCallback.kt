/*
 * Bridges Play services task callbacks, Rx functions and a deferred-component handler to targets
 * used in auth, campaign display, config activation, upload scheduling and native crash reporting.
 * Only apply and onSuccess read kind. The longest path is apply's campaign branch, which chains Rx
 * stages over stored impressions. It reuses DelegatingCallback with kind 0 to receive the
 * impression check's Boolean before filtering and mapping.
 */
package app.callbacks

import android.util.Log
import androidx.datastore.preferences.protobuf.z0_2
import authhandlers.EmailLinkAuthHandler
import authresource.AuthResource
import authui.FilterPredicate
import campaigns.CampaignContent
import com.firebase.ui.auth.IdpResponse
import com.firebase.ui.auth.data.model.User
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.b0_2
import com.google.firebase.auth.AuthResult
import compat.EnumOrdinals
import crashlytics.NativeComponent
import crashlytics.NativeComponentProxy
import deferred.ComponentProvider
import deferred.DeferredComponent
import eventstore.ActivationContinuation
import expressions.VariableException
import expressions.VariableProvider
import inappmessaging.CampaignMapper
import inappmessaging.CampaignProcessor
import inappmessaging.ErrorLogger
import io.reactivex.Maybe
import io.reactivex.Single
import mappers.IterableMapper
import mapping.Mapper
import remoteconfig.ConfigController
import rxfunctions.RxFunctions
import rxmaybe.EmptyMaybe
import rxmaybe.FilteredMaybe
import rxmaybe.MappedMaybe
import rxmixed.FlattenedObservable
import rxsingle.ErrorHandlingSingle
import rxsingle.JustSingle
import rxsingle.ResumingSingle
import rxsingle.SuccessPeekSingle
import scheduling.UploadScheduler
import synchronization.SyncGuard
import variablecontrol.VariableController

// Merged lambda class: `kind` selects which lambda body runs for methods that several lambdas share.
class TaskResultCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : OnFailureListener,
    OnSuccessListener<Any?>,
    SyncGuard.CriticalSection,
    Mapper,
    DeferredComponent.Handler<NativeComponent>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Void?, Any?>,
    VariableProvider,
    io.reactivex.functions.Function<Any?, Any?> {
    /**
     * Same shape as MultiTargetCallback.then, except that results go to b and exceptions to a. A
     * task with neither outcome changes nothing, and the return value is always null.
     */
    override fun then(p0: Task<Any?>): Any? {
        val target = target as TaskCompletionSource<Any?>;

        if (p0.isSuccessful) {
            target.b(p0.result);
        } else if (p0.exception != null) {
            target.a(p0.exception!!);
        }

        return null;
    }

    override fun apply(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 reports a stream error to the completion source and then returns
                // EmptyMaybe.INSTANCE directly from apply.
                val target = target as TaskCompletionSource<*>;
                val error = p0 as Throwable
                // A Throwable that is not an Exception, such as an Error, is wrapped in
                // RuntimeException, so the source always receives an Exception.
                if (error is Exception) {
                    target.a(error);
                } else {
                    target.a(RuntimeException(error))
                }
                return EmptyMaybe.INSTANCE;
            }

            else -> {
                // Any other kind receives a campaign. A campaign that skips the impression check
                // goes straight into Maybe.g; all others pass through the impression chain below.
                val target = target as CampaignProcessor;
                val trendingVideo = p0 as CampaignContent;

                val maybe: Maybe<*>
                if (trendingVideo.skipsImpressionCheck()) {
                    maybe = Maybe.g(trendingVideo);
                } else {
                    val impressionStorage = target.impressionStorage
                    // Payload case 1 takes the id from the vanilla payload. Unlike
                    // DelegatingCallback.accept, every other case is treated as experimental
                    // rather than skipped.
                    val campaignId = if (EnumOrdinals.same(trendingVideo.payloadCase(), 1)) {
                        trendingVideo.vanillaPayload().campaignId()
                    } else {
                        trendingVideo.experimentalPayload().campaignId()
                    }
                    // Get IDs for local seen campaigns or experiments
                    val impressions = impressionStorage.loadImpressions()
                    val impressionsMapper = z0_2()
                    val mappedImpressions = MappedMaybe(impressions, impressionsMapper)
                    val flattener = IterableMapper()
                    // Check if current campaign id exists in the seen ids or not
                    val seen: Single<*> = FlattenedObservable(mappedImpressions, flattener).map(b0_2(0)).contains(campaignId)
                    val errorLogger = ErrorLogger(1)
                    // Errors from the lookup are paired with ErrorLogger, and ResumingSingle is
                    // given a constant Single of FALSE as its fallback.
                    val loggedSeen = ErrorHandlingSingle(seen, errorLogger)
                    val fallbackValue: Boolean? = java.lang.Boolean.FALSE
                    if (fallbackValue == null) {
                        throw NullPointerException("item is null")
                    }
                    val fallback = JustSingle(fallbackValue)
                    val fallbackFunction = RxFunctions.ConstantFunction(fallback)
                    val resumed = ResumingSingle(loggedSeen, fallbackFunction)
                    // Placed after the fallback stage, so the Boolean that
                    // DelegatingCallback.accept casts is the result of the seen check for this
                    // campaign.
                    val impressionLogger = DelegatingCallback(trendingVideo, 0)
                    val logged = SuccessPeekSingle(resumed, impressionLogger)
                    val filter = FilterPredicate(6)
                    // Filter any repeated or seen items
                    val filtered = FilteredMaybe(logged, filter)
                    // The mapper holds the same campaign, so what passes the filter is mapped with
                    // reference to this campaign.
                    val campaignMapper = CampaignMapper(trendingVideo, 3)
                    maybe = MappedMaybe(filtered, campaignMapper)
                }
                maybe
            }
        }
    }

    /**
     * Log level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
     * the tag. The component is then stored in the proxy whether or not anything was logged.
     */
    override fun handle(p0: ComponentProvider<NativeComponent>) {
        val target = target as NativeComponentProxy;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val component = p0.get() as NativeComponent
        target.availableComponent.set(component)
    }

    override fun execute(): Any? {
        val target = target as UploadScheduler;

        // Each active context the event store returns is scheduled once with the value 1; an empty
        // list schedules nothing. The result is always null.
        for (context in target.eventStore.loadActiveContexts()) {
            target.workScheduler.schedule(context, 1);
        }

        return null;
    }

    override fun then(p0: Void?) : Task<Any?> {
        val target = target as ConfigController;

        // Both load tasks are created before they are combined. ActivationContinuation receives
        // each task by reference and runs on the controller's executor.
        val plcTask = target.fetchedConfigs.load();
        val premiumTask = target.activeConfigs.load();

        val data: Task<Void?> = Tasks.g(plcTask, premiumTask);
        return data.j(target.executor, ActivationContinuation(target, plcTask, premiumTask, 2))
    }

    override fun get(p0: String): Any {
        // An unknown name throws VariableException here, whereas DelegatingCallback.get returns
        // null.
        return (target as VariableController).findVariable(p0)?.value() ?: throw VariableException("Unknown variable $p0");
    }

    override fun onFailure(p0: Exception) {
        (target as AnonymousAuthHandler).setResult(AuthResource.failure(p0))
    }

    /**
     * Kind 1 builds a user from two values read off the auth result and leaves the other three
     * fields null. Any other kind fixes the provider id to "emailLink" and fills four of the five
     * fields. Both pass the built response and the original auth result to handleSuccess.
     */
    override fun onSuccess(p0: Any?) {
        when (kind) {
            1 -> {
                val target = target as ProviderAuthHandler;
                val authResult = p0 as AuthResult;

                target.handleSuccess(IdpResponse.Builder(User(
                    authResult.N().b,
                    authResult.Y().c.g,
                    null,
                    null,
                    null
                )).build(), authResult)
            }

            else -> {
                val target = target as EmailLinkAuthHandler;
                val authResult = p0 as AuthResult;
                val authResultUser = authResult.Y();

                target.handleSuccess(IdpResponse.Builder(User(
                    "emailLink",
                    authResultUser.c.g,
                    null,
                    authResultUser.c.d,
                    authResultUser.H()
                )).build(), authResult)
            }
        }
    }

}
