/*
 * Wraps a JSONArray so that d() returns its compact JSON text.
 */
package app.util

import org.json.JSONArray

class JsonArrayValue(val array: JSONArray) : a1.c_2() {

	override fun d(): String {
		return this.array.toString()
	}
}
