/*
 * Base argument holding a Name, returned by the final getName.
 */
package reflection;

import names.Name;
import structure.Argument;

public abstract class NamedElement implements Argument {

    public final Name name;

    public NamedElement(Name name) { this.name = name; }

    @Override public final Name getName() { return name; }
}
