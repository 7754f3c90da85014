/*
 * Adapts a Retrofit call into a LiveData that runs the request the first time it gains an active
 * observer, then publishes the response or failure, each wrapped by ApiResponse.create.
 */
package com.obroto.bestvpn.bestvpn.utils

import androidx.lifecycle.LiveData

import com.obroto.bestvpn.bestvpn.repositories.ApiResponse

import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {

        return object : LiveData<ApiResponse<R>>() {
            /**
             * onActive fires again whenever observers come back, but compareAndSet lets only the
             * first activation enqueue the call, and later observers get the last posted value.
             */
            private var started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            // postValue can be called from any thread the callback runs on.
                            postValue(ApiResponse.create(response))
                        }

                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            postValue(ApiResponse.create(throwable))
                        }
                    })
                }
            }
        }
    }
}
