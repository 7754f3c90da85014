/*
 * Named argument whose value is a Java annotation; getAnnotation wraps it in a new
 * ReflectAnnotation on every call, so the results are distinct objects.
 */
package reflection;

import java.lang.annotation.Annotation;

import names.Name;
import structure.AnnotationArgument;

public final class AnnotationElement extends NamedElement implements AnnotationArgument {

    public final Annotation annotation;

    public AnnotationElement(Name name, Annotation annotation) {
        super(name);
        this.annotation = annotation;
    }

    @Override public final ReflectAnnotation getAnnotation() { return new ReflectAnnotation(annotation); }

}
