/*
 * Adapts one target object to several callback interfaces. Each method casts target to the type it
 * needs, so a target of the wrong type fails with ClassCastException only when that method runs.
 * Only a0 and invoke consult type; the other methods ignore it.
 */
package app.services

import ad.s_2
import android.os.Bundle
import android.util.Log
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.obroto.bestvpn.bestvpn.MainActivity
import com.yandex.mobile.ads.impl.cv0
import io.reactivex.functions.Predicate
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function1
import o8.Task
import oc.i_2
import og.j_2

// Each callback method works on target; type picks the behaviour where several share one method
class MultiCallback(val target: Any?, val type: Int) :
        o8.a_2,
        Predicate,
        ca.b_2,
        og.c_2.g_2,
        j_2.b_2,
        cv0.b_2,
        li.g_2 {

    override fun a(cv: cv0, i: Int) {
        com.yandex.mobile.ads.exo.offline.c_2.b(target as com.yandex.mobile.ads.exo.offline.c_2, cv, i)
    }

    override fun a0(task: Task<*>): Any? {
        return when (type) {
            // Type 0 takes a nullable AuthCredential target; when task.q() is false the task
            // itself is returned instead of a result.
            0 -> {
                val credential = target as AuthCredential?
                if (task.q()) {
                    (task.m() as AuthResult).Y().M(credential)
                } else {
                    task
                }
            }
            else -> {
                // Other types turn the task's Bundle into a string or an IOException; a null
                // Bundle means SERVICE_NOT_AVAILABLE.
                val bundle = task.n(IOException::class.java) as Bundle?
                if (bundle == null) throw IOException("SERVICE_NOT_AVAILABLE")
                // registration_id wins over unregistered, and error is read only when both are
                // absent, so a Bundle holding just error "RST" throws INSTANCE_ID_RESET.
                bundle.getString("registration_id")
                    ?: bundle.getString("unregistered")
                    ?: run {
                        val s = bundle.getString("error")
                        when {
                            "RST" == s -> throw IOException("INSTANCE_ID_RESET")
                            s != null -> throw IOException(s)
                            else -> {
                                // The Throwable is created only to put a stack trace in the log
                                // line.
                                Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                                throw IOException("SERVICE_NOT_AVAILABLE")
                            }
                        }
                    }
            }
        }
    }

    // Passes while the response has not expired or, without an expiry, while the cache file is under a day old
    override fun g(value: Any?): Boolean {
        val client = target as i_2
        val response = value as wd.e_2
        val expiration = response.G()
        val now = client.c.a()
        val cacheFile = File(client.b.applicationContext.filesDir, "fiam_eligible_campaigns_cache_file")
        // A non-zero expiration decides alone; with 0 and a file modified at T, now = T + 23 hours
        // passes, T + 25 hours fails, and a missing file passes.
        return if (expiration != 0L) {
            now < expiration
        } else {
            if (!cacheFile.exists()) true else {
                val lastModified = cacheFile.lastModified()
                (now < TimeUnit.DAYS.toMillis(1L) + lastModified)
            }
        }
    }

    override fun invoke(): Any? {
        return when (type) {
            7 -> ((target as ei.a_2).c.value as ph.a_2).a
            else -> (target as mi.a_2).e
        }
    }

    override fun a(): List<*> = target as List<*>

    override fun onSuccess(it: Any?) { MainActivity.forwardToFunction(target as Function1<Any?, Any?>,it) }
}
