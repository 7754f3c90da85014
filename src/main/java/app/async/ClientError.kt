/*
 * Sealed set of client-side errors; CommunicationError reports failed server exchanges.
 */
package app.async

public sealed class ClientError(
    message: String
) : NetworkException(message, null) {

    internal class CommunicationError(message: String) : ClientError(message)
}
