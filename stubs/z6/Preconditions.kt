// Stand-in for the Preconditions of Google Play services (common.internal.Preconditions), under the names
// RewardedAd (z6.Preconditions.checkNotNull) and AppOpenManager (z6.j_2.i) use: not in a served artifact
// under these names.
package z6

object Preconditions {
    fun <T> checkNotNull(reference: T?, message: Any): T = reference ?: throw NullPointerException(message.toString())
}

object j_2 {
    fun <T> i(reference: T?, message: Any): T = Preconditions.checkNotNull(reference, message)
}
