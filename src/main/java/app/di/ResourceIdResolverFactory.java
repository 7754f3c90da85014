/*
 * Builds a ResourceIdResolver from a Context and a ResourceIdCache, fetching both from their
 * providers on each get(). Whether resolvers share one cache depends on the cache provider;
 * ResourceIdCacheFactory, for one, returns a new cache each time.
 */
package app.di;

import android.content.Context;

import factory.Factory;
import factory.InstanceFactory;
import provider.Provider;

public final class ResourceIdResolverFactory implements Factory<ResourceIdResolver> {

  public final Provider<Context> contextProvider;

  public final Provider<ResourceIdCache> resourceCacheProvider;

  public ResourceIdResolverFactory(InstanceFactory contextProvider,
      Provider<ResourceIdCache> resourceCacheProvider) {
    this.contextProvider = contextProvider;
    this.resourceCacheProvider = resourceCacheProvider;
  }

  @Override
  public ResourceIdResolver get() {
    return new ResourceIdResolver(contextProvider.get(), resourceCacheProvider.get());
  }
}
