/*
 * View of one package: member scope, a StorageManager from getModule, qualified name, fragment
 * classifiers and an emptiness check.
 */
package app.descriptors;

import java.util.List;

import impl.StorageManager;
import names.QualifiedName;
import scope.DeclarationScope;

public interface PackageViewDescriptor extends DeclarationDescriptor {
    DeclarationScope getMemberScope();
    StorageManager getModule();
    QualifiedName getFqName();
    List<ClassifierDescriptor> getPackageFragments();
    boolean isEmpty();
}
