/*
 * Loads pages of items through load, which hands the list to a callback and returns a Cancellable,
 * or through fetch, which returns the list or throws LoadException.
 */
package api.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import loading.LoadException;
import tasks.Cancellable;

public interface ItemLoader<T> {

    Cancellable load(PageRequest pageable, Function1<? super List<? extends T>, Unit> callback);

    List<T> fetch(PageRequest pageable) throws LoadException;
}
