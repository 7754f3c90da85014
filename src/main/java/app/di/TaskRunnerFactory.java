/*
 * Builds a TaskRunner from a Scheduler and an ExecutorService, asking both providers for a value
 * on each get().
 */
package app.di;

import executor.ExecutorServiceProvider;
import factory.Factory;
import provider.Provider;
import scheduling.Scheduler;

import java.util.concurrent.ExecutorService;

public final class TaskRunnerFactory implements Factory<TaskRunner> {

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ExecutorService> executorProvider;

  public TaskRunnerFactory(Provider<Scheduler> schedulerProvider,
      ExecutorServiceProvider executorProvider) {
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public TaskRunner get() {
    return new TaskRunner(schedulerProvider.get(), executorProvider.get());
  }
}
