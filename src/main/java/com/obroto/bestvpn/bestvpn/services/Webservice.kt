/*
 * Retrofit declaration of the app's HTTP API: VPN configurations by location id and type,
 * feedback, logs, IP and server time, purchase checks and support chat. Methods return LiveData
 * wrapped in ApiResponse, parsed bodies from suspend calls, or RxJava Observables. The LiveData
 * and Observable forms need matching call adapters on the Retrofit instance.
 */
package com.obroto.bestvpn.bestvpn.services

import androidx.lifecycle.LiveData

import com.obroto.bestvpn.bestvpn.entities.ChatInitData
import com.obroto.bestvpn.bestvpn.entities.Feedback
import com.obroto.bestvpn.bestvpn.entities.FirebaseUserData
import com.obroto.bestvpn.bestvpn.entities.InitChatResponse
import com.obroto.bestvpn.bestvpn.entities.Location
import com.obroto.bestvpn.bestvpn.entities.MessagesResponse
import com.obroto.bestvpn.bestvpn.entities.OkResponse
import com.obroto.bestvpn.bestvpn.entities.Purchase
import com.obroto.bestvpn.bestvpn.entities.PurchaseCheckResult
import com.obroto.bestvpn.bestvpn.entities.SendMessage
import com.obroto.bestvpn.bestvpn.entities.Server
import com.obroto.bestvpn.bestvpn.repositories.ApiResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Webservice {

    /**
     * Leading slashes make every path resolve from the host root of the base URL, dropping any
     * path the base URL has; id and type fill the path segments.
     */
    @GET("/api/open/configs/{id}/{type}")
    fun getLocation(@Path("id") id: Int, @Path("type") type:String): LiveData<ApiResponse<Location>>

    @GET("/api/open/configs/{type}")
    fun getLocations(@Path("type") type:String): LiveData<ApiResponse<List<Location>>>

    @POST("/api/open/configs/{id}/{type}/auth")
    fun getConfigAuth(@Path("id") id:Int, @Path("type") type:String, @Body user:FirebaseUserData): LiveData<ApiResponse<Location>>

    @POST("/api/open/feedback")
    fun feedback(@Body feedback : Feedback): LiveData<ApiResponse<Any>>

    /**
     * Suspend methods returning the body type directly throw on a non-2xx response or a failed
     * parse, so callers must catch rather than check a status.
     */
    @GET("/api/open/configs/v2/{id}/{type}/static/reserv")
    suspend fun getConfigReserv(@Path("id") id:Int, @Path("type") type:String): Location

    @GET("/api/open/configs/v2/{id}/{type}")
    suspend fun getConfig(@Path("id") id:Int, @Path("type") type:String): Location

    @POST("/api/open/v1/log/send")
    suspend fun sendLogs(@Body logs:String): OkResponse

    @GET("/api/open/configs/v2-wstun/{id}/{type}")
    suspend fun getConfigWSTun(@Path("id") id:Int, @Path("type") type:String): Location

    /**
     * skip_ids is non-null, so the query parameter is always sent; an empty string still sends
     * skip_ids with no value.
     */
    @GET("/api/open/wg/configs/v2/{id}/{type}")
    suspend fun getWGConfig(@Path("id") id:Int, @Path("type") type:String, @Query("skip_ids") skip_ids:String): Location

    @GET("/api/open/wg/configs/v2-wstun/{id}/{type}")
    suspend fun getWGConfigWSTun(@Path("id") id:Int, @Path("type") type:String, @Query("skip_ids") skip_ids:String): Location

    @GET("/api/open/ss/configs/v2/{id}/{type}")
    suspend fun getSSConfig(@Path("id") id:Int, @Path("type") type:String,@Query("skip_ids") skip_ids:String): Location

    @GET("/api/open/connect/getip")
    suspend fun getIP(): String

    @GET("/api/open/server/time")
    suspend fun getServerTime(): String

    /**
     * The package query parameter is fixed in the annotation and sent with every purchase check.
     */
    @POST("/api/open/billing/checkpurchase?package=com.obroto.bestvpn.bestvpn")
    suspend fun checkPurchase(@Body purchase: Purchase): PurchaseCheckResult

    /**
     * Each subscription to the returned Observable runs its own HTTP request and emits one
     * response or an error.
     */
    @POST("/api/open/v1/chat/init")
    fun initChat(@Body chatInitData: ChatInitData): Observable<InitChatResponse>

    @POST("/api/open/v1/chat/send")
    fun sendMessage(@Body message: SendMessage): Observable<OkResponse>

    @GET("/api/open/v1/chat/messages")
    fun getMessages(@Query("chat_id") chatId: String,): Observable<MessagesResponse>

    /**
     * Retrofit URL-encodes the ip before placing it in the path segment.
     */
    @GET("/api/open/servers/location/{ip}")
    fun getServerLocation(@Path("ip") ip:String): LiveData<ApiResponse<Server>>
}
