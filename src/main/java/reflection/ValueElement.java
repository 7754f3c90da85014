/*
 * Named argument holding any value; its constructor takes the value before the name, unlike
 * AnnotationElement.
 */
package reflection;

import names.Name;
import structure.ValueArgument;

public final class ValueElement extends NamedElement implements ValueArgument {

    public final Object value;

    public ValueElement(Object value, Name name) {
        super(name);
        this.value = value;
    }

    @Override public final Object getValue() { return value; }
}
