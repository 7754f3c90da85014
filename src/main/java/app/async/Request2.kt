/*
 * A fixed description of an HTTP request. The constructor captures the method code, target path,
 * parameters, URL and header extras, and body encoding. Each HttpRequest accessor returns the
 * matching field as it was given, so the JsonObject arguments are shared with the caller.
 */
package app.async

class Request2(
  private val _method: Int,
  private val _targetPath: String,
  private val _params: JsonObject,
  private val _urlExtra: JsonObject,
  private val _headersExtra: JsonObject,
  private val _encoding: RequestBody2
) : HttpRequest {

  override fun targetPath(): String {
    return _targetPath
  }

  override fun method(): Int {
    return _method
  }

  override fun urlExtra(): JsonObject {
    return _urlExtra
  }

  override fun headersExtra(): JsonObject {
    return _headersExtra
  }

  override fun params(): JsonObject {
    return _params
  }

  override fun encoding(): RequestBody2 {
    return _encoding
  }
}
