/*
 * Writes auth state to one private SharedPreferences file: either a Status code and message with a
 * timestamp, or the Firebase app name. It can also clear that file. The singleton INSTANCE pairs
 * the shared SharedStore with a ProcessDeathSource that is created on first use. Clearing wipes
 * both the file and SharedStore's in-memory data and timestamp.
 */
package auth.safetynet;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import app.util3.FirebaseApp;
import z6.j_2;

public final class ProcessDeathHelper {

    public static final ProcessDeathHelper INSTANCE = new ProcessDeathHelper();

    public final SharedStore store;
    public final ProcessDeathSource tracker;

    public static void storeStatus(Context context, Status status) {
        // Mode 0 is Context.MODE_PRIVATE. All three methods open the same file name, so they share
        // one store.
        SharedPreferences.Editor edit = context.getSharedPreferences(
                "com.google.firebase.auth.internal.ProcessDeathHelper", 0).edit();

        edit.putInt("statusCode", status.c);
        edit.putString("statusMessage", status.d);
        edit.putLong("timestamp", System.currentTimeMillis());
        // commit writes synchronously, so the values are saved when this method returns.
        edit.commit();
    }

    public static void storeAuthAppName(Context context, FirebaseAuth firebaseAuth) {
        j_2.h(context);
        j_2.h(firebaseAuth);
        SharedPreferences.Editor edit = context.getSharedPreferences(
                "com.google.firebase.auth.internal.ProcessDeathHelper", 0).edit();
        FirebaseApp app = firebaseAuth.a;
        // app.a() is called before app.b is read, as it is before the other FirebaseApp field
        // reads in this package.
        app.a();
        edit.putString("firebaseAppName", app.b);
        edit.commit();
    }

    public final void clearProcessState(Context context) {
        SharedStore sharedStore = this.store;
        sharedStore.getClass();
        j_2.h(context);
        // The preferences are cleared first, then the in-memory copy is reset, so the file and
        // memory both end up empty.
        SharedStore.clearPreferences(context.getSharedPreferences(
                "com.google.firebase.auth.internal.ProcessDeathHelper", 0));
        sharedStore.storedData = null;
        sharedStore.storedTimestamp = 0L;
    }

    public ProcessDeathHelper() {
        SharedStore sharedStore = SharedStore.INSTANCE;
        // The first ProcessDeathHelper constructed creates the shared ProcessDeathSource, and
        // later ones reuse it.
        if (ProcessDeathSource.instance == null) {
            ProcessDeathSource.instance = new ProcessDeathSource();
        }
        ProcessDeathSource tracker = ProcessDeathSource.instance;
        this.store = sharedStore;
        this.tracker = tracker;
    }
}
