package app.activity

import android.content.Context
import android.content.Intent

import java.io.Serializable

public abstract class ActivityContract<in I, out O> {
    /**
     * Builds the intent to launch for the given input.
     */
    public abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts a result code and the returned intent to [O].
     */
    public abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns null by default; subclasses may supply a [SyncResult] without launching anything.
     */
    public open fun getSynchronousResult(context: Context, input: I): SyncResult<O>? {
        return null
    }

    public class SyncResult<out T>(value: Serializable) {
        /**
         * The cast is unchecked, so a value that is not a T is not caught here; it fails only
         * where it is used as T.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val value: T = value as T
    }
}
