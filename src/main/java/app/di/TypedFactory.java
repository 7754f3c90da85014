/*
 * Serves two product types from one raw provider, chosen by the kind fixed in the constructor.
 * get() casts the provider's value to Boolean or TrackerSource, so a mismatched provider throws
 * ClassCastException.
 */
package app.di;

import components.Tracker;
import components.TrackerSource;
import factory.Factory;
import provider.Provider;

public final class TypedFactory implements Factory {

  public final int kind;

  public final Provider valueProvider;

  public TypedFactory(Provider valueProvider, int i) {
    kind = i;
    this.valueProvider = valueProvider;
  }

  @Override
  public Object get() {
    // kind 0 builds a FlagHolder, every other kind a Tracker
    switch (kind) {
      case 0:
        return new FlagHolder((Boolean) valueProvider.get());

      default:
        return new Tracker((TrackerSource) valueProvider.get());
    }
  }
}
