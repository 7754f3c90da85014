/*
 * Routes callbacks from several unrelated interfaces to one stored target, with the integer type
 * choosing the cast and the static handler that each call uses. The adapter holds nothing but the
 * target and type. Each instance must therefore be built with a target whose class matches the
 * branch its type selects, or that branch's cast throws ClassCastException. onLoaded and
 * commitContent ignore type and always cast the target the same way.
 */
package app.adapters

import ads.AdMobNativeAd
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import apps.InstanceFactory
import apps.PerfRegistrar
import apps.RegistrarContext
import com.google.android.gms.internal.ads.yy
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.perf.config.RemoteConfigManager
import com.obroto.bestvpn.bestvpn.repositories.MessageRepository
import com.obroto.bestvpn.bestvpn.services.ads.NativeAdsLoader
import content.ContentPayload
import content.ViewCompatDispatcher
import input.CommitContentListener
import input.InputContentHolder
import io.reactivex.Maybe
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import messages.MessageModel
import results.PhoneResult
import rx.EmptyMaybeSource
import state.ResultHolder
import subscriptions.SubscriptionHolder
import tasks.FailureListener

internal class CallbackAdapter(private val target: Any, private val type: Int) :
  InstanceFactory, Consumer<Any?>, CommitContentListener, FailureListener, AdMobNativeAd.LoadedListener {

  @Suppress("UNCHECKED_CAST")
  override fun accept(p0: Any?) {
    // Type 0 ignores the emitted value and resets the holder's messages to the empty Maybe
    // singleton; every other type forwards the value to the target, called as a one-argument
    // function.
    when (type) {
      0 -> (target as SubscriptionHolder).messages = EmptyMaybeSource.INSTANCE as Maybe<MessageModel>
      else -> MessageRepository.invokeCallback(target as (Any?) -> Unit, p0)
    }
  }

  override fun onFailure(e: Exception) {
    when (type) {
      // Type 1 wraps the exception as a failed PhoneResult; every other type hands it, with the
      // target, to the RemoteConfigManager static handler.
      1 -> (target as ResultHolder).setResult(PhoneResult.failure(e))
      else -> {
        RemoteConfigManager.b(target as RemoteConfigManager, e)
      }
    }
  }

  override fun onLoaded(ad: yy) {
    NativeAdsLoader.onAdLoaded(target as Ref.ObjectRef<*>, ad)
  }

  override fun create(registrarContext: RegistrarContext): Any? {
    return when (type) {
      // Type 0 builds through the in-app messaging registrar and any other type through the
      // performance registrar, both with the supplied context.
      0 -> FirebaseInAppMessagingRegistrar.a(target as FirebaseInAppMessagingRegistrar, registrarContext)
      else -> FirebasePerfRegistrar.b(target as PerfRegistrar, registrarContext)
    }
  }

  override fun commitContent(inputContent: InputContentHolder, flags: Int, opts: Bundle?): Boolean {
    val target1 = target as View
    var extras = opts
    // Below API 25 the permission request and the extra are both skipped, so extras stays whatever
    // the caller passed.
    if (Build.VERSION.SDK_INT >= 25) {
      // Read permission is requested only when the lowest flag bit is set; if the request fails,
      // the commit returns false before any content is built.
      if ((flags and 1) != 0) {
        try {
          inputContent.impl.requestPermission()
        } catch (e: Exception) {
          Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
          return false
        }
        val builder = inputContent.impl.inputContentInfo() as InputContentInfo
        // The caller's bundle is copied rather than changed, so the extra added next does not leak
        // back into opts.
        if (extras == null) {
          extras = Bundle()
        } else {
          extras = Bundle(extras)
        }
        extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", builder)
      }
    }
    val description = inputContent.impl
    val content = ClipData(inputContent.impl.description, ClipData.Item(description.contentUri()))
    var result: ContentPayload.ContentInfoBuilder
    // API 31 and later get the platform-backed builder and earlier levels the compat one; both
    // take the same clip and source value 2.
    if (Build.VERSION.SDK_INT >= 31) {
      val api31 = ContentPayload.ContentInfoBuilderApi31(content, 2)
      result = api31
    } else {
      val backport = ContentPayload.ContentInfoBuilderCompat(content, 2)
      result = backport
    }
    result.setLinkUri(description.linkUri())
    result.setExtras(extras)
    // Returns true only when the dispatcher hands back null, and false when it returns any
    // remaining payload.
    return ViewCompatDispatcher.receiveContent(target1, result.build()) == null
  }
}
