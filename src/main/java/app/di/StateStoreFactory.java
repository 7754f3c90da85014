/*
 * Creates a new StateStore on each get(); InstanceHolder keeps one shared factory instance.
 */
package app.di;

import factory.Factory;

public final class StateStoreFactory implements Factory<StateStore> {

  @Override
  public StateStore get() {
    return new StateStore();
  }

  public static final class InstanceHolder {
    public static final StateStoreFactory INSTANCE = new StateStoreFactory();
  }
}
