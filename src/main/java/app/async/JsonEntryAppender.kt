/*
 * A function object that formats a key and an element as a quoted JSON member and appends it to
 * the caller's list.
 */
package app.async

import kotlin.Unit

class JsonEntryAppender(entries: ArrayList<String>) :
  (JsonElement, String) -> Unit {
  /**
   * Holds the caller's list itself, so each call changes that list.
   */
  private val entries: MutableList<String> = entries

  override fun invoke(element: JsonElement, key: String) {
    val formatted = "\"" + key + "\": " + androidx.appcompat.app.e0_2.V(element)
    entries.add(formatted)
  }
}
