/*
 * An error for failed JSON deserialization whose message is the stored message2 text, with a
 * factory that quotes the input.
 */
package app.async

class JsonDeserializationException(val message2: String, cause: Throwable?) :
  YSError(message2, cause) {

  override val message: String?
    get() = message2

  companion object {
    /**
     * A null json is shown as an empty string between the quotes.
     */
    fun create(json: String?, cause: Throwable?): JsonDeserializationException {
      return JsonDeserializationException(
        """Unable to JSON-deserialize object "${json.orEmpty()}"""",
        cause
      )
    }
  }
}
