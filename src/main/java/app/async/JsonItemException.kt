/*
 * Exception for JSON item failures, with factory helpers in JsonItemErrors that build messages
 * embedding the offending JSON text through toJsonString.
 */
package app.async

public class JsonItemException(message: String) : NetworkException(message, null) {
    public companion object {
        public const val FORMAT_VERSION: Int = 0
    }

    internal object JsonItemErrors {

        /**
         * The message names the requested key and kind, then appends the whole item's JSON so the
         * failing lookup can be traced.
         */
        fun queryFailure(item: JsonElement, key: String, target: JsonItemKind): JsonItemException =
            JsonItemException(
                "Failed to query MapJSONItem for key " +
                        "\"$key\" of kind \"${target.toString()}\", " +
                        "json: \"${item.toJsonString()}\""
            )

        /**
         * Only the inner error's message text is kept; that exception is not attached as cause,
         * because the constructor passes null.
         */
        fun deserializeFailure(item: JsonElement, error: NetworkException): JsonItemException =
            JsonItemException(
                "Failed to deserialize JSONItem: \"${item.toJsonString()}\", " +
                        "error: \"${error.message}\""
            )

        /**
         * Puts the item's actual kind next to the requested target kind.
         */
        fun castFailure(item: JsonElement, target: JsonItemKind): JsonItemException =
            JsonItemException(
                "Failed to cast JSONItem of kind \"${item.kind.toString()}\" to " +
                        "kind \"${target.toString()}\", json: " +
                        "\"${item.toJsonString()}\""
            )
    }
}
