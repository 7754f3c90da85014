/*
 * Lookup contract for packages: classifiers by qualified name, and a package's member names
 * filtered by a function from Identifier to Boolean.
 */
package app.descriptors;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import names.Identifier;
import names.QualifiedName;

public interface PackageFragmentProvider {
    List<ClassifierDescriptor> getClassesByName(QualifiedName fqName);
    Collection<QualifiedName> findMembers(
            QualifiedName packageFqName,
            Function1<? super Identifier, Boolean> nameFilter
    );
}
