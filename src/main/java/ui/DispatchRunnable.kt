/*
 * Runs one of eleven deferred actions on a single untyped target, chosen by id, so callers can
 * post the work as a plain Runnable. Each branch casts the target to the type it needs, so id and
 * target type must match or the run throws. Branches range from finishing an activity and
 * requesting focus to persisting a queued list, recording a startup subtrace, starting ad loaders
 * and clearing a layout's children.
 */
package ui

import android.view.View

import androidx.datastore.preferences.protobuf.a1_2

import app.di.ReleasableLayout

import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.services.ads.BaseAdsLoader
import com.obroto.bestvpn.bestvpn.services.ads.NativeAdsLoaderYandex
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingActivity

import control.RefreshController

import metrics.TraceMetric

import payment.CardPaymentBase

import storage.PreferenceQueue

import views.ViewGroupChildren

/**
 * Runs one of several deferred actions on [target], selected by [id].
 */
class DispatchRunnable(val target: Any, val id: Int):
    Runnable {
    override fun run() {
        when(id) {
            0 -> (target as FinishableActivity).finish()
            1 -> (target as View).requestFocus()
            2 -> {
                val payment = target as CardPaymentBase
                // Can only clear active once stopped is set; it never turns active on.
                payment.active = payment.active && !payment.stopped
            }
            3 -> (target as RefreshController).refresh(false)
            4 -> {
                val queue = target as PreferenceQueue
                // Holds the item collection's lock for the whole write, so code locking the same
                // collection cannot change it mid-iteration; commit writes synchronously.
                synchronized(queue.items) {
                    val editor = queue.preferences.edit()
                    val key = queue.key
                    val builder = StringBuilder()
                    // Each item is followed by the separator, so items a and b with a comma
                    // separator are stored as "a,b," with a trailing separator.
                    for (item in queue.items) {
                        builder.append(item)
                        builder.append(queue.separator)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            5 -> {
                val trace = target as AppStartTrace
                // Acts only on the first run; later runs find the timer already set and do
                // nothing.
                if (trace.q == null) {
                    trace.q = Timer()
                    val metricBuilder = TraceMetric.newBuilder()
                    metricBuilder.setName("_experiment_preDrawFoQ")
                    metricBuilder.setStartTime(trace.j().b)
                    val startTime = trace.j()
                    val preDrawTime = trace.q
                    metricBuilder.setDuration(preDrawTime.c - startTime.c)
                    val metric = metricBuilder.build()
                    val experimentTrace = trace.f_3
                    experimentTrace.addSubtrace(metric)
                    trace.l(experimentTrace)
                }
            }
            6 -> AppExecutors.runTask(target as Runnable)
            7 -> BaseAdsLoader.initLoader(target as BaseAdsLoader)
            8 -> NativeAdsLoaderYandex.startLoad(target as NativeAdsLoaderYandex)
            9 -> LoadingActivity.stopLoadingOnAdLoaded(target as LoadingActivity)
            else -> {
                val layout = target as ReleasableLayout
                // Children are visited before removeAllViews, while they are still attached to the
                // layout.
                val iterator = ViewGroupChildren.of(layout).iterator()
                while (iterator.hasNext()) {
                    val view = iterator.next()
                    a1_2.p0(layout.`getReleaseViewVisitor$div_release`(), view)
                }
                layout.removeAllViews()
            }
        }
    }
}
