/*
 * Builds MessagesViewModel instances from a message repository, app executors and a log service.
 * Dagger calls get each time a view model is needed; get resolves all three providers and passes
 * them to newInstance, which runs the constructor. Sharing of dependencies between view models
 * depends on each provider's scope.
 */
package com.obroto.bestvpn.bestvpn.ui.feedback;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.repositories.MessageRepository;
import com.obroto.bestvpn.bestvpn.services.LogService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LogService> logServiceProvider;

  public MessagesViewModel_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<LogService> logServiceProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.logServiceProvider = logServiceProvider;
  }

  /**
   * Each call asks every provider once, in argument order, and returns a new view model.
   */
  @Override
  public MessagesViewModel get() {
    return newInstance(messageRepositoryProvider.get(), appExecutorsProvider.get(), logServiceProvider.get());
  }

  public static MessagesViewModel_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<LogService> logServiceProvider) {
    return new MessagesViewModel_Factory(messageRepositoryProvider, appExecutorsProvider, logServiceProvider);
  }

  /**
   * Lets code that already holds the dependencies build the view model directly; argument order
   * must match the MessagesViewModel constructor.
   */
  public static MessagesViewModel newInstance(MessageRepository messageRepository,
      AppExecutors appExecutors, LogService logService) {
    return new MessagesViewModel(messageRepository, appExecutors, logService);
  }
}
