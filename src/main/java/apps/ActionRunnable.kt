/*
 * Runs one of three deferred calls chosen by id, casting the two untyped inputs to whatever that
 * branch needs, so a mismatched input throws a cast exception when run.
 */
package apps

import com.obroto.bestvpn.bestvpn.ui.apps.AppsFragment
import com.yandex.mobile.ads.exo.drm.f

import events.Event
import events.EventHandler

import kotlin.jvm.internal.Ref

class ActionRunnable(val id: Int, val _input: Any?, val _input2: Any?): Runnable {
    override fun run() {
        when(id) {
            0 -> ((_input as Map.Entry<*, *>).key as EventHandler).handle(_input2 as Event?)
            1 -> AppsFragment.addAppToList(_input as AppsFragment?, _input2 as Ref.ObjectRef<*>?)
            else -> f.a_2.a(_input as f.a_2?, _input2 as f?)
        }
    }
}
