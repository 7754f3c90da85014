/*
 * Acts as a value validator, list validator or component factory depending on kind. The value
 * check casts its input to the type that kind implies (String, Long or Double) and tests a bound.
 * The factory returns ExecutorsRegistrar.b.get() for kind 0; otherwise it builds a VersionReporter
 * from the container's VersionEntry set and one shared VersionRegistry.
 */
package app.rules

import com.google.firebase.concurrent.ExecutorsRegistrar
import components.ComponentContainer
import components.ComponentFactory
import validators.ListValidator
import validators.ValueValidator
import versions.VersionEntry
import versions.VersionRegistry
import versions.VersionReporter

/** Several validators and a component factory in one class; [kind] selects which one this instance is. */
class CaseValidator(val kind: Int) : ComponentFactory<Any>, ValueValidator<Any>, ListValidator<Any> {

    /**
     * A value of the wrong type throws ClassCastException. For example, kind 10 rejects 0L, while
     * kind 3 accepts it.
     */
    override fun isValid(value: Any): Boolean =
        when (kind) {
            1, 2, 4, 5, 13, 15 -> (value as String).length >= 1
            10 -> (value as Long) > 0L
            28 -> {
                val fraction = value as Double
                // Both ends are inclusive, so 0.0 and 1.0 pass and 1.5 fails.
                fraction >= 0.0 && fraction <= 1.0
            }
            else -> (value as Long) >= 0L
        }

    override fun create(container: ComponentContainer): Any =
        when (kind) {
            0 -> ExecutorsRegistrar.b.get()
            else -> {
                val entries = container.setOf(VersionEntry::class.java)
                // Shared registry, created lazily with double-checked locking
                var registry = VersionRegistry.instance
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        // The re-read under the lock stops a thread that waited from replacing a
                        // registry another thread just stored.
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry()
                            VersionRegistry.instance = registry
                        }
                    }
                }
                VersionReporter(entries, registry)
            }
        }

    // Every list kind only requires a non-empty list
    override fun isValid(list: List<Any>): Boolean = list.size >= 1
}
