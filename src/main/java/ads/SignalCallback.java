/*
 * Multi-purpose callback whose behavior depends on kind and on what context and data hold; several
 * constructors fix kind for particular uses. It reports or forwards strings, creates marker files,
 * and posts query-info failures into a WebView as JavaScript. It also turns query-info results
 * into calls on an f30 while tagging the h6.w_2 generator with success or failure. Note that the
 * (Object, Object, int) constructor stores its first argument in data and its second in context,
 * the reverse of the (int, Object, Object) constructor.
 */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.a40;
import com.google.android.gms.internal.ads.ak1;
import com.google.android.gms.internal.ads.do__2;
import com.google.android.gms.internal.ads.f30;
import com.google.android.gms.internal.ads.nk_2;
import com.google.android.gms.internal.ads.rb_2;
import com.google.android.gms.internal.firebase_auth_api.z1_2;
import com.google.firebase.auth.AuthResult;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalCallback implements a40, e6.e_2, ak1, com.google.android.gms.internal.firebase_auth_api.e0_2, o8.f {
    /**
     * a and zzb switch on this value; the dedicated constructors set it to 0, 2, 6 or 10.
     */
    public final int kind;
    /**
     * context and data are untyped and each method casts them to what its kind expects, so a
     * mismatched kind fails with ClassCastException.
     */
    public final Object context;
    public final Object data;

    public SignalCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.context = obj;
        this.data = obj2;
    }

    /**
     * With kind 0, str is reported with the stored Context and String through
     * AdUtils.reportMessage.
     */
    @Override
    public final void a(String str) {
        switch (this.kind) {
            case 0:
                AdUtils adUtils = z5.q_2.z.c;
                AdUtils.reportMessage((Context) this.context, (String) this.data, str);
                return;
            // Every kind other than 0 forwards str unchanged to context, cast to e0_2.
            default:
                ((com.google.android.gms.internal.firebase_auth_api.e0_2) this.context).a(str);
                return;
        }
    }

    public SignalCallback(Context context, String str) {
        this.kind = 0;
        this.context = context;
        this.data = str;
    }

    public SignalCallback(h6.a_2 webViewHolder, String str) {
        this.kind = 2;
        this.context = webViewHolder;
        this.data = str;
    }

    /**
     * Creates an empty file named by data in directory fileStore.b. An existing file is left as
     * is, because createNewFile then just returns false, and an IOException is logged, not thrown.
     */
    public final void createMarker() {
        try {
            rb.e_2 fileStore = (rb.e_2) this.context;
            String str = (String) this.data;
            // getClass() throws a NullPointerException right away if the store is null.
            fileStore.getClass();
            new File(fileStore.b, str).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.data), e);
        }
    }

    public final void reportQueryInfoFailure(String str) {
        String str2 = "Failed to generate query info for the tagging library, error: ";
        String valueOf = String.valueOf(str);
        // An empty message leaves the prefix unchanged; any other message is appended to it.
        if (valueOf.length() != 0) {
            str2 = str2.concat(valueOf);
        } else {
            str2 = new String(str2);
        }
        AppLog.warn(str2);
        // Both values go through escapeForScript because they sit inside single-quoted JavaScript
        // literals; the result is posted to the WebView's window so that page message listeners
        // receive it.
        valueOf = String.format("window.postMessage({'paw_id': '%1$s', 'error': '%2$s'}, '*');",
                escapeForScript((String) this.data), escapeForScript(str));
        ((h6.a_2) this.context).b.evaluateJavascript(valueOf, null);
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeForScript(String value) {
        // A null value becomes null, which String.format prints as the text null.
        if (value == null) {
            return null;
        }
        // quote adds surrounding double quotes and escapes backslashes, double quotes and control
        // characters. The outer quotes are then cut off and single quotes escaped, so the value
        // cannot close the literal; for example, it's becomes it\'s.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1).replace("'", "\\'");
    }

    public SignalCallback(Map map, RequestBody requestBody) {
        this.kind = 10;
        this.context = map;
        this.data = requestBody;
    }

    /**
     * Handles a signal-generation failure. The throwable is recorded and the generator is tagged
     * sgf with the message; the f30 in context is then told "Internal error. " plus the message.
     */
    @Override
    public final void v(Throwable th) {
        int length;
        String message = th.getMessage();
        z5.q_2.z.g.f("SignalGeneratorImpl.generateSignals", th);
        h6.w_2.h1((h6.w_2) this.data, "sgf", "sgf_reason", message);
        try {
            f30 callback = (f30) this.context;
            // The capacity is the message length plus 20, enough for the 16-character prefix; a
            // null message counts as the 4 characters of null.
            length = String.valueOf(message).length() + 20;
            StringBuilder stringBuilder = new StringBuilder(length);
            stringBuilder.append("Internal error. ");
            stringBuilder.append(message);
            callback.b(stringBuilder.toString());
        } catch (RemoteException e) {
            AppLog.exception("", e);
        }
    }

    public final void onAdFailedToLoad(u5.a_2 error) {
        // Forwards the load error to data, cast to rb_2.
        AppLog.debug("Custom event adapter called onAdFailedToLoad.");
        ((rb_2) ((d6.p_2) this.data)).f(error);
    }

    /**
     * Kind 3 treats obj as query info and answers the f30 in context. Any other kind passes an
     * auth response, the two parts of the pair in data and this callback to x0_2.f.
     */
    @Override
    public final void zzb(Object obj) {
        JSONObject jSONObject;
        StringBuilder stringBuilder;
        h6.j_2 queryInfo;
        String str;
        switch (this.kind) {
            case 3:
                queryInfo = (h6.j_2) obj;
                // When the T4 flag is off, the callback only receives the disabled message and no
                // tag is recorded.
                if (!nk_2.d.c.a(do__2.T4).booleanValue()) {
                    try {
                        ((f30) this.context).b("QueryInfo generation has been disabled.");
                        return;
                    } catch (RemoteException e2) {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append("QueryInfo generation has been disabled.");
                        stringBuilder.append(e2.toString());
                        AppLog.error(stringBuilder.toString());
                        return;
                    }
                }
                try {
                    // A null query info is answered with H1(null, null, null) and tagged with rid
                    // -1.
                    if (queryInfo == null) {
                        ((f30) this.context).H1(null, null, null);
                        h6.w_2.h1((h6.w_2) this.data, "sgs", "rid", "-1");
                    } else {
                        try {
                            // queryInfo.b must parse as JSON. A parse failure is reported to the
                            // callback and tagged request_invalid, and H1 is not called.
                            jSONObject = new JSONObject(queryInfo.b);
                        } catch (JSONException e3) {
                            AppLog.warn("Failed to create JSON object from the request string.");
                            f30 callback = (f30) this.context;
                            str = "Internal error for request JSON: ";
                            String valueOf = String.valueOf(e3.toString());
                            valueOf = valueOf.length() != 0 ? str.concat(valueOf) : new String(str);
                            callback.b(valueOf);
                            h6.w_2.h1((h6.w_2) this.data, "sgf", "sgf_reason", "request_invalid");
                            return;
                        }
                        // A missing or empty request_id is reported as an error and tagged
                        // rid_missing, and H1 is not called.
                        String optString = jSONObject.optString("request_id", "");
                        if (TextUtils.isEmpty(optString)) {
                            AppLog.warn("The request ID is empty in request JSON.");
                            ((f30) this.context).b("Internal error: request ID is empty in request JSON.");
                            h6.w_2.h1((h6.w_2) this.data, "sgf", "sgf_reason", "rid_missing");
                        } else {
                            // With F4 on, the request id and the raw request string are passed to
                            // the generator's m.a.
                            if (nk_2.d.c.a(do__2.F4).booleanValue()) {
                                ((h6.w_2) this.data).m.a(optString, queryInfo.b);
                            }
                            // On the success path, H1 receives a, the request JSON and the extras
                            // as amended below, and the generator is then tagged sgs with the
                            // request id.
                            h6.w_2 generator = (h6.w_2) this.data;
                            Bundle extras = queryInfo.c;
                            // When t is set, w.get() is put under key v only if the extras hold no
                            // int there; getInt's default of -1 marks the key as absent.
                            if (generator.t && extras != null && extras.getInt(generator.v, -1) == -1) {
                                extras.putInt(generator.v, generator.w.get());
                            }
                            if (generator.s && extras != null && TextUtils.isEmpty(extras.getString(generator.u))) {
                                // The user agent is fetched once, cached in y and reused; it is
                                // put under key u when s is set and the extras lack a value there.
                                if (TextUtils.isEmpty(generator.y)) {
                                    generator.y = z5.q_2.z.c.getUserAgent(generator.d, generator.x.b);
                                }
                                extras.putString(generator.u, generator.y);
                            }
                            ((f30) this.context).H1(queryInfo.a, queryInfo.b, extras);
                            h6.w_2.h1((h6.w_2) this.data, "sgs", "rid", optString);
                        }
                    }
                } catch (RemoteException e5) {
                    // A RemoteException from any callback call is logged here and not rethrown.
                    AppLog.exception("", e5);
                }
                return;
            default:
                z1_2 response = (z1_2) obj;
                androidx.viewpager2.widget.d_2 pair = (androidx.viewpager2.widget.d_2) this.data;
                com.google.android.gms.internal.firebase_auth_api.x0_2.f(
                        (com.google.android.gms.internal.firebase_auth_api.x0_2) pair.d, response,
                        (com.google.android.gms.internal.firebase_auth_api.e_2) pair.c, this);
                return;
        }
    }

    /**
     * Completes the o8.i_2 in data with the AuthResult, then passes the context to fb.n_2.a.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((o8.i_2) this.data).b((AuthResult) obj);
        fb.n_2.a((Context) this.context);
    }

    public SignalCallback(Object obj, Object obj2, int i) {
        this.kind = i;
        this.data = obj;
        this.context = obj2;
    }

    public SignalCallback(o8.i_2 completionSource, Context context) {
        this.kind = 6;
        this.data = completionSource;
        this.context = context;
    }
}
