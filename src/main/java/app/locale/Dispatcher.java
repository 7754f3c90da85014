/*
 * Accepts a no-argument action for an implementation to run.
 */
package app.locale;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Dispatcher {

  void dispatch(@NonNull Function0<Unit> action);
}
