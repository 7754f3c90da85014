/*
 * A JSON element holding a list of child elements; it passes 7 to the base constructor, and the
 * list defaults to a new empty ArrayList.
 */
package app.async

class JsonArray(val value: List<JsonElement> = ArrayList()) : JsonElement(7)
