package app.async

/**
 * Common base for the client and JSON errors; the message is required, the cause optional.
 */
public open class NetworkException(override val message: String, cause: Throwable?) :
    RuntimeException(message, cause)
