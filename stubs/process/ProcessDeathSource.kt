// Stand-in for a piece of the shadowsocks core's start (not served), inlined in MyApplication: it moves the core's
// settings database from the app's storage into device storage. The stand-in core keeps its settings in memory
// (z4.KeyValueStore) and its files in the app's own storage, so there is nothing to move.
package process

import android.app.Application
import android.content.Context

object ProcessDeathSource {
    fun attach(storage: Context, app: Application) {}
}
