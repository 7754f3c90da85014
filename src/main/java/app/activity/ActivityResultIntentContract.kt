package app.activity

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult

/**
 * Launches the given intent as it is and wraps the result code and returned intent
 * in an [ActivityResult].
 */
public class ActivityResultIntentContract : ActivityContract<Intent, ActivityResult>() {
    /**
     * The input is returned unchanged, so the caller must supply the complete intent. The context
     * is not used.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        ActivityResult(resultCode, intent)
}
