/*
 * Builds a fully wired DiehardClient from app resources and the given oauth and uid, all inside
 * the constructor. Two request stacks are made, each a UrlNetwork inside an InterceptorChain
 * inside an ApiClient. The mobile API stack carries the authorization, platform header, forced CVV
 * and oauth interceptors and is wrapped in ApiRequestWrapper. The Diehard stack carries only the
 * oauth interceptor, maps errors with ErrorMapperImpl and is wrapped in ResultWrapper. Both stacks
 * share one NetworkFactory and the caller's NetworkConfig.
 */
package app.payment

import android.content.res.Resources
import androidx.appcompat.app.e0_2
import com.obroto.bestvpn.bestvpn.R
import app.async.InterceptorChain
import app.async.NetworkConfig
import app.async.NetworkFactory
import app.async.UrlNetwork
import app.auth.OauthToken
import app.diehard.DiehardClient
import app.diehard.RawKeySource
import app.payment.api.ApiClient
import app.payment.api.ApiRequestWrapper
import app.payment.api.AuthRequestInterceptor
import app.payment.api.ForceCvvInterceptor
import app.payment.api.OauthInterceptor
import app.payment.api.PlatformHeaderInterceptor
import java.net.URL

/**
 * Any missing resource id makes the Resources lookups throw, so construction fails instead of
 * producing a client.
 */
class DiehardClientFactory(oauth: String, uid: String, r: Resources, f: NetworkConfig) {
    val client: DiehardClient
    init {
        val serviceUrl = r.getString(R.string.telnotia_diehard_prod_service_token)
        val net = NetworkFactory()
        // This instance serves only the Diehard chain; the mobile API chain gets its own
        // OauthInterceptor for the same token.
        val tokenInterceptor = OauthInterceptor(oauth)
        // The service URL string goes both to the client and to AuthRequestInterceptor, whose
        // AuthCredentialsProvider fails when exactly one of oauth and uid is empty.
        client = DiehardClient(
                OauthToken(oauth, null),
                serviceUrl,
                net,
                RawKeySource (r, R.raw.telnotia_bindings_key_release),
                ApiRequestWrapper (
                        ApiClient (
                                InterceptorChain (
                                        UrlNetwork (
                                                URL(r.getString(R.string.telnotia_mobileapi_prod_url_string)),
                                                f,
                                                net
                                        ),
                                        listOf(
                                                AuthRequestInterceptor(serviceUrl, AuthCredentialsProvider(oauth, uid)),
                                                PlatformHeaderInterceptor(r.getString(R.string.telnotia_mobileapi_version)),
                                                ForceCvvInterceptor(r.getBoolean(R.bool.telnotia_mobileapi_force_cvv)),
                                                OauthInterceptor(oauth)
                                        )
                                ),
                                net,
                                e0_2()
                        )
                ),
                ResultWrapper (
                        ApiClient (
                                InterceptorChain (
                                        UrlNetwork (
                                                URL(r.getString(R.string.telnotia_diehard_prod_url_string)),
                                                f,
                                                net
                                        ),
                                        listOf(tokenInterceptor)
                                ),
                                net,
                                ErrorMapperImpl()
                        )
                ),
                r.getInteger(R.integer.telnotia_diehard_region_id)
        )
    }
}
