// Stand-in for the shadowsocks core (not served): told of each change in a store.
package z4

import androidx.preference.PreferenceDataStore

interface b_2 {
    fun onPreferenceDataStoreChanged(store: PreferenceDataStore, key: String)
}
