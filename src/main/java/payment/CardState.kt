package payment

import pay.model.CardItem

/**
 * Текущее состояние карты
 */
internal class CardState(val card: CardItem) : Action2
