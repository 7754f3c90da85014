/*
 * Holds reflective handles to non-public platform methods, plus a helper that runs blocking
 * connection work away from the caller's thread.
 */
package app.common

import android.os.Build
import java.io.FileDescriptor
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.InetAddress
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The lookup runs on first access, unlike getIntMethod below, which is resolved when this file's
 * properties initialize.
 */
val parseNumericAddress by lazy {
    InetAddress::class.java.getDeclaredMethod("parseNumericAddress", String::class.java)
        .apply { isAccessible = true }
}

val getIntMethod: Method = FileDescriptor::class.java.getDeclaredMethod("getInt\$")

suspend fun <T> HttpURLConnection.awaitConnection(block: suspend HttpURLConnection.() -> T) =
    suspendCancellableCoroutine<T> { cont ->
        cont.invokeOnCancellation {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                disconnect()
            } else {
                // Before API 26, the disconnect runs in an IO coroutine rather than on the thread
                // that cancels.
                GlobalScope.launch(Dispatchers.IO) { disconnect() }
            }
        }
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The block runs on Dispatchers.IO in GlobalScope. Its result or its exception
                // resumes the suspended caller.
                cont.resume(block(this@awaitConnection))
            } catch (e: Throwable) {
                cont.resumeWithException(e)
            }
        }
    }

fun Throwable.describeError() = localizedMessage ?: javaClass.name
