/*
 * Keeps card states in memory in two synchronized maps, so nothing outlives the process, and the
 * getters return null for keys never saved.
 */
package app.cardstate

import java.util.Collections

internal class CardStateStore : CardStateRepository {

    /**
     * Keyed by the card id and state key pair, so equal state keys under different cards do not
     * collide, and saving the same pair again overwrites the value.
     */
    private val states: MutableMap<Pair<String, String>, String> = Collections.synchronizedMap(mutableMapOf())
    private val rootStates: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf())

    override fun getState(cardId: String, stateKey: String): String? {
        return states[cardId to stateKey]
    }

    override fun saveState(cardId: String, stateKey: String, state: String) {
        states[cardId to stateKey] = state
    }

    override fun setRootState(cardId: String, state: String) {
        rootStates[cardId] = state
    }

    override fun getRootState(cardId: String): String? {
        return rootStates[cardId]
    }

}
