package sources;

import io.reactivex.Observable;

/**
 * Supplies its values as an RxJava Observable.
 */
public interface ObservableSource<T> {

    Observable<T> observable();

}
