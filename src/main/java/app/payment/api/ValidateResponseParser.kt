/*
 * Parses a validate response in two steps: ResponseParser.parse reads the outer structure, then
 * ParseStatusResponse converts its value. An error from the first step is passed on unchanged with
 * a null value.
 */
package app.payment.api

import app.async.JsonElement
import app.async.ParseResult
import app.util3.CommonUtils

internal class ValidateResponseParser : (JsonElement) -> ParseResult<Any?> {
    override fun invoke(json: JsonElement): ParseResult<Any?> {
        val parsed = ResponseParser.parse(json)
        return if (parsed.error === null) {
            ParseResult(ParseStatusResponse.instance.invoke(parsed.value()), null)
        } else {
            CommonUtils.checkNotNull(parsed.error)
            ParseResult(null, parsed.error)
        }
    }

    companion object {
        val instance = ValidateResponseParser()
    }
}
