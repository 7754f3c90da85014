/*
 * Lazily builds one process-wide request queue and sends byte requests through it. The constructor
 * creates the static queue once under queueLock, using a feature flag to choose between an
 * "admob_volley" cache directory with AdHttpStack and an alternative cache with k92. sendRequest
 * wraps a call in a ByteRequest, optionally logs it, enqueues it and returns its future. A holder
 * must be constructed before sendRequest is called, because sendRequest enqueues on requestQueue
 * directly.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.da0;
import com.google.android.gms.internal.ads.do__2;
import com.google.android.gms.internal.ads.e40;
import com.google.android.gms.internal.ads.k92;
import com.google.android.gms.internal.ads.l82;
import com.google.android.gms.internal.ads.nk_2;
import com.google.android.gms.internal.ads.oo;
import com.google.android.gms.internal.ads.q92;
import com.google.android.gms.internal.ads.t71;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class RequestQueueHolder {
    public static final Object queueLock = new Object();
    public static da0 requestQueue;

    public RequestQueueHolder(Context context) {
        // The application context is preferred, so the static queue does not hold on to a
        // shorter-lived context such as an activity.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        synchronized (queueLock) {
            // The check runs under the lock, so concurrent constructors create the queue only
            // once; later constructions reuse it.
            if (requestQueue == null) {
                do__2.a(context);
                da0 queue;
                if (nk_2.d.c.a(do__2.x2).booleanValue()) {
                    AdHttpStack stack = new AdHttpStack(context);
                    queue = new da0(new q92(new File(context.getCacheDir(), "admob_volley")), stack);
                    queue.a();
                } else {
                    k92 network = new k92();
                    Context applicationContext = context.getApplicationContext();
                    queue = new da0(new q92(new oo(applicationContext)), network);
                    queue.a();
                }
                requestQueue = queue;
            }
        }
    }

    /**
     * Returns the future at once; the request settles it later through the queue.
     */
    public static RequestFuture sendRequest(int i, String str, HashMap map, byte[] bArr) {
        RequestFuture future = new RequestFuture<>();
        com.android.billingclient.api.r_2 listener = new com.android.billingclient.api.r_2(str, future, 2, 0);
        e40 logger = new e40();
        ByteRequest request = new ByteRequest(i, str, future, listener, bArr, map, logger);
        // Logging happens only when e40.c() is true. A failure (l82) while reading the request's
        // headers is logged as a warning, and the request is still enqueued.
        if (e40.c()) {
            try {
                Map<String, String> headers = request.i();
                if (bArr == null) {
                    bArr = null;
                }
                if (e40.c()) {
                    logger.e("onNetworkRequest", new t71(str, "GET", headers, bArr));
                }
            } catch (l82 e) {
                AppLog.warn(e.getMessage());
            }
        }
        requestQueue.b(request);
        return future;
    }
}
