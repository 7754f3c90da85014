/*
 * Wraps a text string as a JsonElement.
 */
package app.async

class StringValue(
    val text: String
) : JsonElement(3) {

}
