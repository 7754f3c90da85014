/*
 * Acts on a CardID lookup result. For a non-null id, it starts a profile sync request and reports
 * null to the shared callback. On failure, it sends the default failure action and passes the
 * error to that callback.
 */
package payment

import client.PaymentApi
import client.SyncErrorHandler
import client.SyncSuccessHandler
import com.yandex.pay.core.data.CardID
import common.DefaultActions
import kotlin.jvm.internal.Ref
import app.payment.api.EventTracker
import service.ProfileResponseMapper
import app.payment.api.SyncUserCardRequest
import store.ActionSink

/**
 * Синхронизирует профиль пользователя по полученному [CardID]; об ошибке сообщает обработчику
 */
internal class SyncUserProfileAction(
    private val result: Result<CardID?>,
    private val sink: ActionSink,
    private val api: PaymentApi,
    private val callbackRef: Ref.ObjectRef<((Throwable?) -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        result.onSuccess { cardId ->
            val id = cardId?.b
            // A success whose CardID or its b is null sends nothing and leaves the callback
            // uncalled.
            if (id != null) {
                sink.accept(ItemFound)
                // CardSelectHandler gets ErrorToStateHandler as its onError, so a failed card
                // turns into an ErrorState action instead of reaching the callback.
                val handler = CardSelectHandler(sink, ErrorToStateHandler(sink))
                val request = SyncUserCardRequest(id)
                val service = api.profileService
                val event = EventTracker.create("sync_user_profile")
                // The response is mapped through ProfileResponseMapper and tracked under the
                // sync_user_profile event. The success and error handlers both receive the same
                // CardSelectHandler.
                val call = service.remote.syncUserProfile(request).map(ProfileResponseMapper(service))
                event.track(call)
                val chain = call.doOnSuccess(SyncSuccessHandler(api, handler))
                chain.subscribe(onError = SyncErrorHandler(api, handler))
                // SyncRequested and the null callback are issued right after subscribe returns.
                sink.accept(SyncRequested)
                callbackRef.element?.invoke(null)
            }
        }
        result.onFailure {
            sink.accept(DefaultActions.FAILURE)
            callbackRef.element?.invoke(it)
        }
    }
}
