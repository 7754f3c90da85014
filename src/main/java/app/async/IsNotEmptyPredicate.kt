/*
 * Predicate that returns true only for strings with at least one character.
 */
package app.async

internal object IsNotEmptyPredicate : (String) -> Boolean {

    override operator fun invoke(p0: String): Boolean {
        return p0.isNotEmpty()
    }
}
