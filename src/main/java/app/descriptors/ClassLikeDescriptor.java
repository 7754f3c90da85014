/*
 * Contract for descriptors with a supertype list and a subclass test that can also find member
 * names inside a package and return a package view by qualified name.
 */
package app.descriptors;

import java.util.Collection;
import java.util.List;

import builtins.BuiltIns;
import kotlin.jvm.functions.Function1;
import names.Identifier;
import names.QualifiedName;

public interface ClassLikeDescriptor extends DeclarationDescriptor {

    List<ClassLikeDescriptor> getSupertypes();

    <T> T getCapability(com.android.billingclient.api.t_2 capability);

    boolean isSubclassOf(ClassLikeDescriptor other);
    Collection<QualifiedName> findMembers(QualifiedName fqName, Function1<? super Identifier, Boolean> nameFilter);
    BuiltIns getMemberScope();
    PackageViewDescriptor getPackageView(QualifiedName fqName);
}
