package payment

import pay.model.CardItem

/**
 * Список карт
 */
internal class CardsList(val items: List<CardItem>) : Action2
