/*
 * Wraps an adapter so it can be used in for-each loops, each iterator being a fresh
 * ArrayOrListIterator over it.
 */
package app.common;

import androidx.recyclerview.widget.b0_2;

import java.util.Iterator;

import markers.MappedMarker;

public final class AdapterIterable implements Iterable<Object>, MappedMarker {

  @Override
  public final Iterator<Object> iterator() {
    return new ArrayOrListIterator(this.adapter);
  }

  public final b0_2 adapter;

  public AdapterIterable(b0_2 adapter) {
    this.adapter = adapter;
  }

}
