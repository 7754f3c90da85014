/*
 * A function object that converts an element and stores it in the caller's map under the field
 * name.
 */
package app.async

import kotlin.Unit

class PutSerializableAction constructor(
  map: LinkedHashMap<String, Any>
) : (JsonElement, String) -> Unit {
  private val map: MutableMap<String, Any> = map

  override fun invoke(element: JsonElement, fieldName: String) {
    // A null conversion skips the field and leaves any existing entry for that name untouched.
    val value = androidx.appcompat.app.e0_2.W(element) ?: return

    map[fieldName] = value
  }
}
