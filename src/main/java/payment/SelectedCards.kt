package payment

import pay.model.CardItem

/**
 * Список карт (в котором выбрана текущая)
 */
internal class SelectedCards(
    /**
     * Список карт
     */
    val items: List<CardItem>,
    /**
     * Текущий индекс
     */
    val selectedIndex: Int
) : Action2
