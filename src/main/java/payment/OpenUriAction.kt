/*
 * Sets the shared loading flag to true, then parses the link's absolute string with Uri.parse. It
 * sends an OpenUri action to the sink and calls onOpened if one was given.
 */
package payment

import android.net.Uri
import app.async.UriUrl
import store.ActionSink
import kotlin.jvm.internal.Ref

/**
 * Открывает полученную ссылку
 */
internal class OpenUriAction(
    private val loading: Ref.BooleanRef,
    private val sink: ActionSink,
    private val link: UriUrl,
    private val onOpened: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        loading.element = true
        val uri = Uri.parse(link.getAbsoluteString())
        sink.accept(OpenUri(uri))
        onOpened?.invoke()
    }
}
