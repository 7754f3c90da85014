/*
 * Abstract base implementing Element, adding no members of its own.
 */
package reflection;

import structure.Element;

public abstract class AbstractElement implements Element {
}
