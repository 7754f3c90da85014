/*
 * Turns a chat id into a live list of messages for the feedback screen, and sends messages,
 * creating a chat first when no id is known yet. setChatID writes both the private chatId field
 * and mChatIdLD; messages uses switchMap on that LiveData to subscribe to the repository's
 * messages for the current id, delivered on the main-thread executor. sendMessage reads only the
 * plain field, so until setChatID has run, each send goes through initChat.
 */
package com.obroto.bestvpn.bestvpn.ui.feedback

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.ChatInitData
import com.obroto.bestvpn.bestvpn.entities.Message
import com.obroto.bestvpn.bestvpn.entities.OkResponse
import com.obroto.bestvpn.bestvpn.repositories.MessageRepository
import com.obroto.bestvpn.bestvpn.services.LogService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale

@ActivityScope
class MessagesViewModel(
    internal val messageRepository: MessageRepository,
    internal val appExecutors: AppExecutors,
    private val logService: LogService
) : ViewModel() {

    /**
     * Null until setChatID runs; while it is null, sendMessage opens a new chat before sending.
     */
    private var chatId: String? = null

    private val mChatIdLD = MutableLiveData<String>()

    val chatIdLD: LiveData<String> = mChatIdLD;

    // Falls back to an empty list when loading the messages fails
    val messages: LiveData<List<Message>> = chatIdLD.switchMap { chatId ->
        (
            messageRepository.getMessages(chatId)
                .observeOn(Schedulers.from(appExecutors.mainThread()))
        )
            .onErrorReturn {
                ArrayList<Message>()
            }
            .toLiveData()
    }

    /**
     * If the model already starts with the manufacturer (ignoring case), only the model is used,
     * e.g. "acme" with "Acme One" gives "Acme One"; otherwise they are joined, e.g. "acme" with
     * "X1" gives "Acme X1".
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.lowercase(Locale.ROOT).startsWith(manufacturer.lowercase(Locale.ROOT))) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Null or empty input gives "". Only the first character is upper-cased, so "pixel 7" becomes
     * "Pixel 7" and "PIXEL" is returned unchanged.
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first) + s.substring(1)
        }
    }

    private fun getCountry(context: Context): String {
        val locale = context.resources.configuration.locale
        // Locale.country is an empty string when the locale has no region.
        return locale.country
    }

    private fun getLanguage(context: Context): String {
        val locale = context.resources.configuration.locale
        return locale.language
    }

    fun sendMessage(context: Context, message: String): Single<OkResponse> {

        return if (chatId == null) {
            // The ChatInitData arguments are positional: the package name, device name, country,
            // language, an empty string and an empty list.
            messageRepository.initChat(
                ChatInitData(
                    "com.obroto.bestvpn.bestvpn",
                    getDeviceName(),
                    getCountry(context),
                    getLanguage(context),
                    "",
                    ArrayList()
                )
            ).flatMap { response ->
                appExecutors.mainThread().execute {
                    // Posted to the main executor because setChatID assigns LiveData.value, which
                    // must run on the main thread. The new id then also makes messages
                    // resubscribe.
                    setChatID(response.chat_id)
                }
                // Uses the id from the response directly rather than the field, which is only set
                // once the posted task runs.
                return@flatMap messageRepository.sendMessage(response.chat_id, message)
            }
        } else {
            messageRepository.sendMessage(chatId!!, message)
        }
    }

    /**
     * Must be called on the main thread. Setting the same id again still makes switchMap
     * resubscribe to getMessages.
     */
    fun setChatID(chatId: String) {
        this.chatId = chatId
        mChatIdLD.value = chatId
    }
}
