/*
 * Wraps a JSONObject so that d() returns its compact JSON text.
 */
package app.util

import org.json.JSONObject

class JsonObjectValue(val value: JSONObject) : a1.c_2() {

	override fun d(): String = this.value.toString()

}
