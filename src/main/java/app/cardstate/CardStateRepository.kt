/*
 * Contract for storing string state per card, keyed by state name, plus one root state per card.
 */
package app.cardstate

interface CardStateRepository {

    fun getState(cardId: String, stateKey: String): String?

    fun saveState(cardId: String, stateKey: String, state: String)

    fun setRootState(cardId: String, state: String)

    fun getRootState(cardId: String): String?
}
