/*
 * Each invocation looks up the default key in the module and returns that entry's contents.
 */
package builtins.loading

import app.descriptors.PackageFragmentProvider
import app.modules.StorageManager

class BuiltInsProvider(private val module: StorageManager) : () -> PackageFragmentProvider {

    override fun invoke(): PackageFragmentProvider =
        module.lookup(ProcessDeathSource.DEFAULT_KEY).contents()
}
