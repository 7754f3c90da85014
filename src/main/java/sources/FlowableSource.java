/*
 * Supplies its values as an RxJava Flowable.
 */
package sources;

import io.reactivex.Flowable;

public interface FlowableSource<T> {

    Flowable<T> flowable();

}
