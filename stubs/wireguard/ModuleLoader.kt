// Stand-in for WireGuard's ModuleLoader, which is part of the WireGuard app and not of the served tunnel
// library. It downloads nothing: it only tells whether the kernel module is there.
package wireguard

import android.content.Context
import java.io.File

class ModuleLoader(context: Context) {
    /** True when the kernel has the wireguard module loaded. */
    fun isModuleLoaded(): Boolean = File("/sys/module/wireguard").exists()
}
