/*
 * Validates a feedback message, sends it with an email through the injected Webservice, and
 * publishes the outcome as a fixed string on text. A short message sets text at once; otherwise
 * the call's LiveData is observed with the caller's owner and each response is mapped to a
 * message.
 */
package com.obroto.bestvpn.bestvpn.ui.send

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.Feedback
import com.obroto.bestvpn.bestvpn.repositories.ApiErrorResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiSuccessResponse
import com.obroto.bestvpn.bestvpn.services.Webservice
import javax.inject.Inject

@ActivityScope
class SendViewModel @Inject constructor(private val webservice: Webservice) : ViewModel() {

    private val _text = MutableLiveData<String>()
    val text: LiveData<String> = _text

    fun send(owner: LifecycleOwner, text: String, email:String) {
        // For example "help" (4 characters) passes and "hey" (3) is rejected; the email is not
        // checked here.
        if (text.length < 4) {
            _text.value = "Please describe the problem"
            return
        }
        val feedback = Feedback(email, text)
        val feedbackResponse = webservice.feedback(feedback)
        // Observing with the caller's owner removes this observer when that lifecycle is
        // destroyed.
        feedbackResponse.observe(owner, ::handleSendResponse)

    }

    private fun handleSendResponse(response: ApiResponse<Any>) {
        when (response) {
            is ApiSuccessResponse -> {
                _text.value = "Sended"
            }
            is ApiErrorResponse -> {
                _text.value = "Send error, please try later"
            }
            // An empty answer leaves the text as it was.
            else -> {}
        }
    }

}
