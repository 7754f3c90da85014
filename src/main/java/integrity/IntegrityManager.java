/*
 * Supplies an object chosen by type: type 4 yields a single-thread executor built with the j2_2.b
 * thread factory and passed to e0_2.I0, and any other type, including the default 0, yields a
 * NamedService labelled IntegrityService.
 */
package integrity;

import androidx.appcompat.app.e0_2;

import com.google.android.play.core.assetpacks.j2_2;

import playcore.NamedService;
import playcore.ServiceProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import supply.ObjectProvider;

public final class IntegrityManager implements ObjectProvider, ServiceProvider {

  public static IntegrityManager instance;

  public final int type;

  @Override
  public final Object provide() {
    switch (type) {
      default :
        return new NamedService("IntegrityService");

      case 4 :
        ExecutorService service = Executors.newSingleThreadExecutor(j2_2.b);
        e0_2.I0(service);
        return service;
    }
  }

  public IntegrityManager() {
    this.type = 0;
  }

  public IntegrityManager(int type) {
    this.type = type;
  }
}
