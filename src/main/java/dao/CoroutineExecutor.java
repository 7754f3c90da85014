/*
 * Executor that runs no command itself: it wraps each Runnable in a coroutine body object and
 * passes it to d0_2.c.
 */
package dao;

import java.util.concurrent.Executor;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.z0_2;

public final class CoroutineExecutor implements Executor {
  @Override
  public final void execute(final Runnable command) {
    d0_2.c(z0_2.b, null, new com.github.shadowsocks.database.d_2(command, null), 3);
  }
}
