/*
 * Creates a new, empty RectHolder on each get(); InstanceHolder keeps one shared factory.
 */
package app.di;

import dagger.internal.Factory;

public final class RectFactory implements Factory<RectHolder> {

  @Override
  public RectHolder get() {
    return new RectHolder();
  }

  public static final class InstanceHolder {
    public static final RectFactory INSTANCE = new RectFactory();
  }
}
