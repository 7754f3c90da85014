/*
 * Builds an AttestationResult from seventeen providers. The constructor only stores them, and
 * nothing is resolved until get(). That call asks each provider for one value and passes the
 * results to the AttestationResult constructor in its parameter order. Each get() therefore calls
 * every provider again, and whether the parts are fresh or shared between results depends on each
 * provider's own behaviour.
 */
package app.di;

import adapter.Adapter;
import components.Collector;
import components.Connector;
import components.Controller;
import components.Coordinator;
import components.Dispatcher;
import components.Presenter;
import components.Registry;
import components.Resolver;
import components.Selector;
import components.Synchronizer;
import components.Tracker;
import components.Updater;
import components.Watcher;
import extension.ExtensionManager;
import factory.Factory;
import observer.Observer;
import provider.Provider;

public final class MainComponentFactory implements Factory<AttestationResult> {

  /**
   * All fields are public and final, fixed when the factory is built. Their declaration order
   * matches both the constructor parameters and the argument order used in get().
   */
  public final Provider<AuthToken> authTokenProvider;

  public final Provider<Updater> updaterProvider;

  public final Provider<Collector> collectorProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<Coordinator> coordinatorProvider;

  public final Provider<Selector> selectorProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<Adapter> adapterProvider;

  public final Provider<Resolver> resolverProvider;

  public final Provider<Observer> observerProvider;

  public final Provider<Synchronizer> synchronizerProvider;

  public final Provider<Controller> controllerProvider;

  public final Provider<Presenter> presenterProvider;

  public final Provider<Watcher> watcherProvider;

  public final Provider<Registry> registryProvider;

  public final Provider<ExtensionManager> extensionManagerProvider;

  public final Provider<Connector> connectorProvider;

  public MainComponentFactory(Provider<AuthToken> authTokenProvider, Provider<Updater> updaterProvider,
      Provider<Collector> collectorProvider, Provider<Tracker> trackerProvider,
      Provider<Coordinator> coordinatorProvider, Provider<Selector> selectorProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<Adapter> adapterProvider,
      Provider<Resolver> resolverProvider, Provider<Observer> observerProvider,
      Provider<Synchronizer> synchronizerProvider, Provider<Controller> controllerProvider,
      Provider<Presenter> presenterProvider, Provider<Watcher> watcherProvider,
      Provider<Registry> registryProvider, Provider<ExtensionManager> extensionManagerProvider,
      Provider<Connector> connectorProvider) {
    // No provider is checked for null here; a null one only fails, with a NullPointerException,
    // when get() runs.
    this.authTokenProvider = authTokenProvider;
    this.updaterProvider = updaterProvider;
    this.collectorProvider = collectorProvider;
    this.trackerProvider = trackerProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.selectorProvider = selectorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.adapterProvider = adapterProvider;
    this.resolverProvider = resolverProvider;
    this.observerProvider = observerProvider;
    this.synchronizerProvider = synchronizerProvider;
    this.controllerProvider = controllerProvider;
    this.presenterProvider = presenterProvider;
    this.watcherProvider = watcherProvider;
    this.registryProvider = registryProvider;
    this.extensionManagerProvider = extensionManagerProvider;
    this.connectorProvider = connectorProvider;
  }

  @Override
  public AttestationResult get() {
    // Java evaluates these arguments left to right, so the providers are called in the listed
    // order. If one throws, those after it are never called and no result is built.
    return new AttestationResult(authTokenProvider.get(), updaterProvider.get(), collectorProvider.get(),
        trackerProvider.get(), coordinatorProvider.get(), selectorProvider.get(), dispatcherProvider.get(),
        adapterProvider.get(), resolverProvider.get(), observerProvider.get(), synchronizerProvider.get(),
        controllerProvider.get(), presenterProvider.get(), watcherProvider.get(), registryProvider.get(),
        extensionManagerProvider.get(), connectorProvider.get());
  }
}
