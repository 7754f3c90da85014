/*
 * Holds an activity result behind a no-argument callback; invoking it has no effect.
 */
package com.obroto.bestvpn.bestvpn

import androidx.activity.result.ActivityResult

class InAppUpdateResultAction(
    private val result: ActivityResult
) : Function0<Unit> {
    override fun invoke() {
    }
}
