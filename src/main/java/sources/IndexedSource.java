/*
 * Base source that maps one int index to another through indexAt.
 */
package sources;

public interface IndexedSource<T> extends BaseSource<T> {

    int indexAt(int index);

}
