/*
 * Builds a RectCalculator from a RectHolder and a BoundsSource, calling both providers on every
 * get().
 */
package app.di;

import factory.Factory;
import provider.Provider;

public final class RectCalculatorFactory implements Factory<RectCalculator> {

  public final Provider<RectHolder> rectProvider;

  public final Provider<BoundsSource> valueProvider;

  public RectCalculatorFactory(Provider<BoundsSource> valueProvider) {
    // Not injected: always the shared RectFactory, so each calculator gets its own new RectHolder.
    rectProvider = RectFactory.InstanceHolder.INSTANCE;
    this.valueProvider = valueProvider;
  }

  @Override
  public RectCalculator get() {
    return new RectCalculator(rectProvider.get(), valueProvider.get());
  }
}
