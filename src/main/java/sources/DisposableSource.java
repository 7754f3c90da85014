/*
 * Indexed source that can also be disposed through RxJava's Disposable.
 */
package sources;

import io.reactivex.disposables.Disposable;

public interface DisposableSource<T> extends IndexedSource<T>, Disposable {

}
