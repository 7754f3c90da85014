package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The Gson that reads the app's remote-config values (config, subscriptions, feature toggles):
 * fields by their declared names, as the back end writes them.
 */
class GsonFactory {
    fun create(): Gson = GsonBuilder().create()
}
