/*
 * Wraps the web service's suspending calls used while connecting. Each config method passes its
 * id, type and, where present, skip list straight through and returns the service's Location.
 * getTime turns the server's clock text into epoch seconds, and getIP returns the service's
 * nullable address string.
 */
package com.obroto.bestvpn.bestvpn.repositories

import com.obroto.bestvpn.bestvpn.entities.Location
import com.obroto.bestvpn.bestvpn.services.Webservice

import java.time.Instant

import java.text.ParsePosition

class ConnectLocationRepository(private val webservice: Webservice) {

    @Throws
    suspend fun getTime(): Long {
        var time = webservice.getServerTime()
        val pos = ParsePosition(0)
        // Instant.parse accepts only ISO-8601 instant text; anything else throws
        // DateTimeParseException, which reaches the caller.
        val t = Instant.parse(time)

        // epochSecond drops any fraction, so the result is whole seconds since the epoch.
        return t.epochSecond

    }
    @Throws
    suspend fun getConnectConfigReserv(id: Int, type: String): Location {

        return webservice.getConfigReserv(id, type)
    }
    @Throws
    suspend fun getConnectConfig(id: Int, type: String): Location {

        return webservice.getConfig(id, type)
    }
    @Throws
    suspend fun getConnectConfigWSTun(id: Int, type: String): Location {

        return webservice.getConfigWSTun(id, type)
    }
    @Throws
    suspend fun getSSConnectConfig(id: Int, type: String, skipIds: String): Location {

        return webservice.getSSConfig(id, type, skipIds)
    }
    @Throws
    suspend fun getWGConnectConfig(id: Int, type: String, skipIds: String): Location {

        return webservice.getWGConfig(id, type, skipIds)
    }
    @Throws
    suspend fun getWGConnectWSTunConfig(id: Int, type: String, skipIds: String): Location {

        return webservice.getWGConfigWSTun(id, type, skipIds)
    }
    @Throws
    suspend fun getIP(): String? {
        return webservice.getIP()
    }
}
