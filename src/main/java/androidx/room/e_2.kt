package androidx.room

import android.os.CancellationSignal
import kotlinx.coroutines.g1_2
import kotlinx.coroutines.y1_2

/**
 * Cancels the signal and the job when invoked.
 */
class e_2(
    private val cancellationSignal: CancellationSignal,
    job: y1_2,
) : (Throwable?) -> Unit {
    private val job: g1_2 = job

    /**
     * The cause is ignored, so completion, failure and cancellation act alike.
     */
    override fun invoke(cause: Throwable?) {
        cancellationSignal.cancel()
        job.b(null)
    }
}
