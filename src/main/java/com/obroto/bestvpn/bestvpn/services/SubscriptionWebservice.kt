/*
 * Retrofit declarations of the subscription endpoints. The suspend methods return the parsed body
 * and throw HttpException on a non-2xx status or IOException on a network failure; the LiveData
 * methods wrap the outcome in ApiResponse instead of throwing, which needs a LiveData call adapter
 * registered on the Retrofit instance.
 */
package com.obroto.bestvpn.bestvpn.services

import androidx.lifecycle.LiveData

import com.obroto.bestvpn.bestvpn.entities.DeviceCreate
import com.obroto.bestvpn.bestvpn.entities.DeviceCreateResponse
import com.obroto.bestvpn.bestvpn.entities.DevicePremiumStateResponse
import com.obroto.bestvpn.bestvpn.entities.InvoicesResponse
import com.obroto.bestvpn.bestvpn.entities.OkResponse
import com.obroto.bestvpn.bestvpn.entities.PayStart
import com.obroto.bestvpn.bestvpn.entities.PayStartResponse
import com.obroto.bestvpn.bestvpn.entities.SubscriptionCancel
import com.obroto.bestvpn.bestvpn.entities.SubscriptionChange
import com.obroto.bestvpn.bestvpn.entities.SubscriptionListResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The subscription back end: a device registers once (deviceCreate) and then names itself with
 * the device token it got, sent in the X-Device-Token header. An unknown token answers HTTP 403.
 */
interface SubscriptionWebservice {

    /**
     * Paths start with a slash, so Retrofit resolves them against the host and drops any path
     * segment in the base URL.
     */
    @POST("/api/open/v1/device/create")
    suspend fun deviceCreate(@Body device: DeviceCreate): DeviceCreateResponse

    @GET("/api/open/v1/device/premium")
    suspend fun devicePremiumState(@Header("X-Device-Token") token: String): DevicePremiumStateResponse

    /**
     * Same endpoint as devicePremiumState, for callers that observe instead of suspending.
     */
    @GET("/api/open/v1/device/premium")
    fun devicePremiumStateLiveData(@Header("X-Device-Token") token: String): LiveData<ApiResponse<DevicePremiumStateResponse>>

    @POST("/api/open/v1/pay/start")
    suspend fun payStart(@Body payStart: PayStart, @Header("X-Device-Token") token: String): PayStartResponse

    /**
     * Same body, token and response type as payStart; only the path version differs.
     */
    @POST("/api/open/v2/pay/start")
    suspend fun payStartV2(@Body payStart: PayStart, @Header("X-Device-Token") token: String): PayStartResponse

    /**
     * Sent without a device token header.
     */
    @GET("/api/open/v1/subscription/list")
    fun subscriptionList(): LiveData<ApiResponse<SubscriptionListResponse>>

    @POST("/api/open/v1/subscription/change")
    suspend fun subscriptionChange(@Body change: SubscriptionChange, @Header("X-Device-Token") token: String): OkResponse

    @POST("/api/open/v1/subscription/cancel")
    suspend fun subscriptionCancel(@Body cancel: SubscriptionCancel, @Header("X-Device-Token") token: String): OkResponse

    @GET("/api/open/v1/invoices")
    fun getInvoices(@Header("X-Device-Token") token: String): LiveData<ApiResponse<InvoicesResponse>>
}
