package sources;

/**
 * Plain BaseSource subtype that adds no members.
 */
public interface Source<T> extends BaseSource<T> {

}
