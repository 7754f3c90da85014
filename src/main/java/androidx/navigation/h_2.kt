/*
 * Turns an Intent, a billing client or two custom event adapters with a mediation listener into
 * one object. The kind value picks the layout of the untyped fields b, c and d. Only kind 0 gets a
 * readable toString, which prints the deep link parts that are set. removeListener expects the
 * kind 2 layout, where b is the listener set and d is the handler that gets the posted task.
 */
package androidx.navigation

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import billing.NoListenersTask
import com.google.ads.mediation.customevent.CustomEventAdapter
import java.util.LinkedHashSet
import listeners.ListenerHost

/**
 * Holds three values whose meaning depends on [kind]: a deep link request (0),
 * a custom event adapter pair (1) or a billing client with its listeners (2).
 */
class h_2 : ListenerHost {
    /**
     * Mutable and set by every constructor; callers read it to know how to cast b, c and d.
     */
    @JvmField
    var kind: Int
    @JvmField
    val b: Any?
    @JvmField
    val c: Any?
    @JvmField
    val d: Any?

    /**
     * Stores [uri], [action] and [mimeType] for the given [kind].
     */
    constructor (uri:Any?, action:Any?, mimeType:Any?,
                 kind:Int) {
        this.kind = kind
        // Stored in argument order, so for kind 0 b is the Uri, c the action and d the MIME type.
        this.b = uri
        this.c = action
        this.d = mimeType
    }

    /**
     * Any of data, action or type may be null; toString then leaves that part out.
     */
    constructor(intent: Intent) : this(intent.data, intent.action, intent.type, 0)

    /**
     * Using the main looper means tasks posted by removeListener run on the main thread.
     */
    constructor(client: com.android.billingclient.api.c_2) : this(client, Handler(Looper.getMainLooper()))

    constructor(client: com.android.billingclient.api.c_2, mainHandler: Handler) {
        this.kind = 2
        this.c = client
        this.d = mainHandler
        // The set starts empty and keeps insertion order.
        this.b = LinkedHashSet<Any>()
    }

    constructor(adapter: CustomEventAdapter, eventAdapter: CustomEventAdapter,
                mediationListener: com.google.ads.mediation.d_2) {
        this.kind = 1
        // Here the first adapter goes into d and the second into b.
        this.d = adapter
        this.b = eventAdapter
        this.c = mediationListener
    }

    override fun toString(): String {
        when(kind){
            0->{
                val sb = java.lang.StringBuilder()
                sb.append("NavDeepLinkRequest{")
                // With only a Uri set, the result is "NavDeepLinkRequest{ uri=<uri> }".
                val uri = b as Uri?
                if (uri != null) {
                    sb.append(" uri=")
                    sb.append(uri.toString())
                }
                val action = c as String?
                if (action != null) {
                    sb.append(" action=")
                    sb.append(action)
                }
                val mimeType = d as String?
                if (mimeType != null) {
                    sb.append(" mimetype=")
                    sb.append(mimeType)
                }
                sb.append(" }")
                return sb.toString()
            }
            else->{
                // Kinds 1 and 2 fall back to Object.toString.
                return super.toString()
            }
        }
    }

    /**
     * Removes [listener]; once no listener is left, a task is posted to the main handler.
     */
    fun removeListener(listener: Any) {
        // Only valid on kind 2 instances; for other kinds b is not a set and the cast fails.
        @Suppress("UNCHECKED_CAST")
        val listeners = b as MutableSet<Any>
        listeners.remove(listener)
        // The size is checked even when the listener was absent, so each call on an empty set
        // posts another task.
        if (listeners.size == 0) {
            (d as Handler).post(NoListenersTask(this))
        }
    }
}
