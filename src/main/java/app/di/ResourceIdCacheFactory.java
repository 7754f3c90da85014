/*
 * Creates a new ResourceIdCache, with its own empty id map, on every get(); InstanceHolder keeps
 * one shared factory.
 */
package app.di;

import dagger.internal.Factory;

public final class ResourceIdCacheFactory implements Factory<ResourceIdCache> {

  @Override
  public ResourceIdCache get() {
    return new ResourceIdCache();
  }

  public static final class InstanceHolder {
    public static final ResourceIdCacheFactory INSTANCE = new ResourceIdCacheFactory();
  }
}
