/*
 * Defines the closed set of analytics events the payment flow can send, each with a fixed name, a
 * string-valued parameter map and a Russian description. Most cases are parameterless objects
 * built through the secondary constructor, while the classes turn their constructor arguments into
 * string parameters. Senders such as MetricaEventSender read name, params and description and pass
 * them on to the reporter.
 */
package app.analytics

import androidx.datastore.preferences.protobuf.z0_2
import app.ui.ViewModelCreationHelper

/**
 * params holds only strings, so subclasses convert numeric and boolean inputs before storing them.
 */
internal sealed class AnalyticsEvent(
    val name: String,
    val params: Map<String, String>,
    val description: String
) {

    /**
     * Gives parameterless events an empty map, so every event has non-null params.
     */
    constructor(
        name: String,
        description: String
    ) : this(name = name, params = emptyMap(), description = description)

    object SessionStartEvent : AnalyticsEvent(
        name = "start_session",
        description = "Платежная сессия запустена"
    )

    object SessionCloseEvent : AnalyticsEvent(
        name = "close_session",
        description = "Платежная сессия завершена"
    )

    object PaySuccessEvent : AnalyticsEvent(
        name = "pay_success",
        description = "Платеж прошел успешно"
    )

    object PayCancelEvent : AnalyticsEvent(
        name = "pay_cancel",
        description = "Платеж отменен"
    )

    /**
     * The error message is passed through unchanged under the error_message key.
     */
    class PayFailureEvent(
        errorMessage: String
    ) : AnalyticsEvent(
        name = "pay_failure",
        params = mapOf("error_message" to errorMessage),
        description = "Платеж завершен с ошибкой"
    )

    /**
     * theme and size arrive as integers, and the two helper calls turn them into strings before
     * they are stored.
     */
    class PayButtonShownEvent(
        theme: Int,
        size: Int
    ) : AnalyticsEvent(
        name = "pay_button_shown",
        params = mapOf("theme" to z0_2.c(theme), "size" to ViewModelCreationHelper.sizeName(size)),
        description = "Кнопка показана пользователю"
    )

    object PayClassicButtonClickEvent : AnalyticsEvent(
        name = "pay_classic_button_click",
        description = "Клик по кнопке 'Yandex Pay Classic'"
    )

    /**
     * A null error means the update succeeded and yields result=success. Otherwise the value is
     * prefixed with "error:", and an error without a message gives "error: null" through string
     * interpolation.
     */
    class PayButtonUserCardsUpdatedEvent(
        error: Throwable?
    ) : AnalyticsEvent(
        name = "pay_button_user_cards_updated",
        params = mapOf("result" to if (error != null) "error: ${error.message}" else "success"),
        description = "Платежные карты пользователя обновлены"
    )

    /**
     * Named arguments let params follow description here; has_avatar becomes the string true or
     * false.
     */
    class PayButtonUserAvatarUpdatedEvent(
        hasAvatar: Boolean
    ) : AnalyticsEvent(
        name = "pay_button_user_avatar_updated",
        description = "Аватар пользователя обновлен",
        params = mapOf("has_avatar" to hasAvatar.toString())
    )

    /* paysheet */

    object PayButtonTappedEvent : AnalyticsEvent(
        name = "pay_button_tapped",
        description = "Клик по кнопке 'Pay' на экране оплаты"
    )

    object CardSelectionTappedEvent : AnalyticsEvent(
        name = "card_selection_tapped",
        description = "Клик по кнопке выбора карты"
    )

    /**
     * new_card carries isNew as true or false, while the event name is the same for new and
     * existing cards.
     */
    class CardSelectedEvent(isNew: Boolean) : AnalyticsEvent(
        name = "card_selected",
        params = mapOf("new_card" to isNew.toString()),
        description = "Выбрана новая платежная карта"
    )

    object CardSelectionCancelledEvent : AnalyticsEvent(
        name = "card_selection_cancelled",
        description = "Отмена выбора новой карты"
    )

    object LicenseAgreementTappedEvent : AnalyticsEvent(
        name = "license_agreement_tapped",
        description = "Клик на 'License Agreement'"
    )

    /* auth */

    object AuthorizationRequestedEvent : AnalyticsEvent(
        name = "authorization_requested",
        description = "Запрос авторизации"
    )

    object UserChangeAttemptEvent : AnalyticsEvent(
        name = "user_change_attempt",
        description = "Переход на экран авторизации после тапа на аватар"
    )

    /**
     * The names of the two authorization outcomes share the authorization_happened_ prefix and
     * differ only in their suffix.
     */
    object AuthorizationGrantedEvent : AnalyticsEvent(
        name = "authorization_happened_granted",
        description = "Авторизация прошла успешно"
    )

    object AuthorizationCancelledEvent : AnalyticsEvent(
        name = "authorization_happened_cancelled",
        description = "Авториазция отменена"
    )

    /* fetch card */

    class CardBindingStartedEvent(fromCardsList: Boolean) : AnalyticsEvent(
        name = "card_binding_started",
        params = mapOf("from_cards_list" to fromCardsList.toString()),
        description = "Пользователь нажал 'Добавить карту'"
    )

    /**
     * Marks the start of a card sync request, and FetchCardFinishedEvent below marks its end, so
     * the two are separate events rather than one event with a result parameter.
     */
    object FetchCardEvent : AnalyticsEvent(
        name = "fetch_card",
        description = "Синхронизация платежной карты. Запрос 'syncUserCard'"
    )

    object FetchCardFinishedEvent : AnalyticsEvent(
        name = "fetch_card_finished",
        description = "Завершение синхронизации платежной карты"
    )

    object CardBindingCancelledEvent : AnalyticsEvent(
        name = "card_binding_cancelled",
        description = "Отмена привязки новой карты"
    )

    object CardBindingSuccessEvent : AnalyticsEvent(
        name = "card_binding_success",
        description = "Успешная привязка новой карты"
    )

    object CardBindingFailedEvent : AnalyticsEvent(
        name = "card_binding_failed",
        description = "Ошибка привязки новой карты"
    )

    /**
     * Sent when binding a new card requires 3DS authorization, alongside the success, cancel and
     * failure binding events above.
     */
    object CardBinding3dsRequiredEvent : AnalyticsEvent(
        name = "card_binding_3ds_required",
        description = "Запрос на 3DS авторизацию при привязке новой карты"
    )
}
