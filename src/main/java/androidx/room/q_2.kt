/*
 * One Runnable whose kind picks the cast of target and the action. The actions are showing a view,
 * starting an ad load, cancelling a login activity, calling a function or sending a summary event.
 * Kind 3 and any kind above 6 take the last branch.
 */
package androidx.room

import android.app.Activity
import android.view.View
import com.obroto.bestvpn.bestvpn.services.ads.NativeAdsLoader
import com.yandex.authsdk.internal.BrowserLoginActivity
import java.util.Collections
import payment.SummaryClosed
import app.payment.ui.TelnoTiaViewModel

class q_2(private val target : Any,private val kind:Int): Runnable {
    override fun run() {
        when(kind){
            0->{
                (target as t_2).javaClass
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            1->{
                (target as v_2).javaClass
                throw NullPointerException()
            }
            // Makes the nested view visible.
            2->(target as com.firebase.ui.auth.ui.email.c_2).e.i.setVisibility(View.VISIBLE)
            4->NativeAdsLoader.startLoad(target as NativeAdsLoader)
            5->{
                val activity: Activity = target as BrowserLoginActivity
                // The result is set before finish so the caller sees RESULT_CANCELED.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            6->{
                // The function's return value is discarded.
                val h=target as Function0<*>
                h.invoke()
            }
            else->{
                (target as TelnoTiaViewModel).host.events.send(SummaryClosed)
            }
        }
    }
}
