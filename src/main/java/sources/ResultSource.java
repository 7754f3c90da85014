package sources;

import results.Result;

/**
 * Exposes a Result object through result().
 */
public interface ResultSource<T> {

    Result result();

}
