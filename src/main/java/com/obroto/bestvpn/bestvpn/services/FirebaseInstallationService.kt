/*
 * Exposes a string through token, backed by a BehaviorSubject so late subscribers still get the
 * latest value. The callback registered in init pushes either the value read from the result or
 * "no_token".
 */
package com.obroto.bestvpn.bestvpn.services

import android.util.Log
import io.reactivex.Observable as d_2
import io.reactivex.subjects.BehaviorSubject
import uc.f
import uc.j_2

class FirebaseInstallationService {
    private val tokenSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val token : d_2<String>
        get() {
            return tokenSubject
        }

    init {
        (wa.f.d().b(f::class.java) as uc.e_2)
            .b(true)
            .d { task ->
                val id: String
                if (task.q()) {
                    Log.d("Installations", "Installation auth token received")
                    // On this branch a null result returns without emitting, so subscribers
                    // receive nothing.
                    if (task.m() == null) {return@d}
                    id = (task.m() as j_2?)!!.a()
                } else {
                    Log.e("Installations", "Unable to get Installation auth token")
                    id = "no_token"
                }
                tokenSubject.onNext(id)
            }
    }
}
