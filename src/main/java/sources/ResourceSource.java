/*
 * Indexed source that also implements Demand, with no members of its own.
 */
package sources;

import flow.Demand;

public interface ResourceSource<T> extends IndexedSource<T>, Demand {

}
