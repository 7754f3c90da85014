/*
 * Supplies the invoice list as LiveData keyed on the current device token. The authenticator's
 * token flow is collected on the IO dispatcher, and switchMap swaps to a fresh webservice request
 * each time the token changes, dropping the previous source. An empty token never reaches the
 * webservice and yields a synthesized authorization failure instead.
 */
package com.obroto.bestvpn.bestvpn.ui.invoices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.InvoicesResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiResponse
import com.obroto.bestvpn.bestvpn.services.Authenticator
import com.obroto.bestvpn.bestvpn.services.SubscriptionWebservice
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource

import retrofit2.Response

@ActivityScope
class InvoicesViewModel @Inject constructor(
    private val authenticator: Authenticator,
    private val webservice: SubscriptionWebservice,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    val invoices: LiveData<ApiResponse<InvoicesResponse>> = authenticator.getDeviceTokenFlow().asLiveData(ioDispatcher).switchMap { token ->
        if (token == "") {
            // Builds a 403 Retrofit error with a plain-text body and runs it through
            // ApiResponse.create, so observers get it in the same ApiResponse type as a webservice
            // result.
            val errorResponse: Response<InvoicesResponse> = Response.error(
                403,
                object : ResponseBody() {
                    private val content: ByteArray = "Authorization failed".toByteArray()

                    override fun contentLength(): Long {
                        return content.size.toLong()
                    }

                    override fun contentType(): MediaType? {
                        return "text/plain".toMediaType()
                    }

                    // Each call returns a new buffer holding all the bytes, so the body can be
                    // read again from the start.
                    override fun source(): BufferedSource {
                        val buffer = Buffer()
                        buffer.write(content)
                        return buffer
                    }
                }
            )
            val apiResponse: ApiResponse<InvoicesResponse> = ApiResponse.create(errorResponse)
            MutableLiveData(apiResponse)
        } else {
            webservice.getInvoices(token)
        }
    }

}
