/*
 * Adds a package existence check and a method that fills a caller-supplied raw list with a
 * package's classes.
 */
package app.descriptors;

import java.util.ArrayList;

import names.QualifiedName;

public interface PackageClassFinder extends PackageFragmentProvider {
    boolean hasPackage(QualifiedName fqName);
    void collectClassesTo(QualifiedName fqName, ArrayList sink);
}
