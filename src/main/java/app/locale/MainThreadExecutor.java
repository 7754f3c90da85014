/*
 * Runs dispatched actions on the Android main thread by posting them to a Handler bound to the
 * main Looper. The action always runs later, even when dispatch is called from the main thread.
 */
package app.locale;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainThreadExecutor implements Dispatcher {

  @NonNull public final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public final void dispatch(@NonNull Function0<Unit> action) {
    handler.post(() -> action.invoke());
  }
}
