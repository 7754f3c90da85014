package com.obroto.bestvpn.bestvpn

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.room.MultiInstanceInvalidationService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric binds no service by itself: it hands every connection a null name and binder. The
 * app's database (multi-instance invalidation) binds Room's own service, so give it the binder of
 * a real instance, as the device would.
 */
fun bindRoomInvalidationService(app: Application) {
    val intent = Intent(app, MultiInstanceInvalidationService::class.java)
    val service = Robolectric.buildService(MultiInstanceInvalidationService::class.java, intent).create().get()
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        intent, ComponentName(app, MultiInstanceInvalidationService::class.java), service.onBind(intent)
    )
}

/** The stand-in back end, one per test run; starting it points the app's back-end settings at it. */
val standInBackend: backend.BackendStandIn by lazy { backend.BackendStandIn().start() }
