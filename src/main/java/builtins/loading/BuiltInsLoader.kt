/*
 * Declares a pluggable loader that builds a PackageFragmentProvider from storage, a module
 * descriptor, class factories and filters. Its single implementation is found at runtime through
 * the JDK ServiceLoader and cached in a lazy property.
 */
package builtins.loading

import app.descriptors.ClassLikeDescriptor
import app.descriptors.PackageFragmentProvider
import app.deserialization.AdditionalClassPartsProvider
import app.deserialization.ClassDescriptorFactory
import app.deserialization.PlatformDependentDeclarationFilter
import app.storage.StorageProvider
import java.util.ServiceLoader

interface BuiltInsLoader {
    fun createPackageFragmentProvider(
        storageManager: StorageProvider,
        moduleDescriptor: ClassLikeDescriptor,
        classDescriptorFactories: Iterable<ClassDescriptorFactory>,
        platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
        additionalClassPartsProvider: AdditionalClassPartsProvider,
        includeDefault: Boolean,
    ): PackageFragmentProvider

    companion object {
        /**
         * In PUBLICATION mode several threads may run the lookup at once, but only the first
         * returned value is kept.
         */
        val implementation: Lazy<BuiltInsLoader> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            val implementations = ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader)
            // Only the first registered provider is used, and if none is found, error throws
            // IllegalStateException.
            implementations.firstOrNull() ?: error(
                "No BuiltInsLoader implementation was found. " +
                    "Please ensure that the META-INF/services/ is not stripped from your application " +
                    "and that the Java virtual machine is not running under a security manager",
            )
        }
    }
}
