/*
 * Wraps the resolver's loadFunction as a two-argument function value and returns its result
 * unchanged.
 */
package reflect.descriptors

import deserializer.DescriptorResolver
import metadata.ProtoFunction

internal object LoadFunctionReference : (DescriptorResolver, ProtoFunction) -> Any? {
  override fun invoke(p1: DescriptorResolver, p2: ProtoFunction): Any? {
    return p1.loadFunction(p2)
  }
}
