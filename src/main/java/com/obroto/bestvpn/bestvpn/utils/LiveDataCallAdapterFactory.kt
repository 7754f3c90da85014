/*
 * Picks LiveDataCallAdapter for return types of the form LiveData<ApiResponse<T>>, handing it T as
 * the response body type.
 */
package com.obroto.bestvpn.bestvpn.utils

import androidx.lifecycle.LiveData
import com.obroto.bestvpn.bestvpn.repositories.ApiResponse
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets Retrofit methods return LiveData<ApiResponse<T>>; any other return type is left to the
 * other adapters.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        // For LiveData<ApiResponse<User>>, observableType is ApiResponse<User> and the adapter
        // gets User. A raw LiveData fails the cast here, and a raw ApiResponse fails the checks
        // below, each with an exception rather than returning null.
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(observableType) == ApiResponse::class.java) { "LiveData must hold an ApiResponse" }
        require(observableType is ParameterizedType) { "ApiResponse must be parameterized" }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
    }
}
