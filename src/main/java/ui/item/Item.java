/*
 * Sets the base contract for UI items: each one can be told to refresh itself.
 */
package ui.item;

public interface Item<T> {
    void refresh();
}
