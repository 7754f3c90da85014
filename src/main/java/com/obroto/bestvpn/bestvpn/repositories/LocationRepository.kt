/*
 * Supplies locations and server records as LiveData built on NetworkBoundResource. Each method
 * supplies five hooks: load from the DAO, decide with shouldFetch whether to call the web service,
 * create that call, save its result through the DAO, and handle a failed fetch. Two rate limiters
 * throttle refetches, one keyed by list type and one keyed per item. A failed fetch resets its key
 * so the next request may try again at once.
 */
package com.obroto.bestvpn.bestvpn.repositories

import androidx.lifecycle.LiveData

import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.dao.LocationDao
import com.obroto.bestvpn.bestvpn.dao.ServerDao
import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.Location
import com.obroto.bestvpn.bestvpn.entities.Server
import com.obroto.bestvpn.bestvpn.services.NetworkBoundResource
import com.obroto.bestvpn.bestvpn.services.Webservice
import com.obroto.bestvpn.bestvpn.utils.RateLimiter

import java.util.ArrayList
import java.util.concurrent.TimeUnit

@ActivityScope
class LocationRepository(
    private val webservice: Webservice,
    private val locationDao: LocationDao,
    private val serverDao: ServerDao,
    private val appExecutors: AppExecutors
) {

    /**
     * Keyed by type for getLocations, allowing a refetch after ten minutes.
     */
    private val repoListRateLimit = RateLimiter<String>(10, TimeUnit.MINUTES)
    /**
     * Shared by getLocation, keyed by type plus id (type "x" and id 5 give "x5"), and by
     * getServerLocation, keyed by ip, allowing a refetch after one minute.
     */
    private val repoItemRateLimit = RateLimiter<String>(1, TimeUnit.MINUTES)

    fun getLocation(id: Int, type: String): LiveData<Resource<Location>> {
        return object : NetworkBoundResource<Location, Location>(appExecutors) {
            override fun saveCallResult(item: Location) {
                locationDao.save(item)
            }

            override fun shouldFetch(data: Location?): Boolean {
                // Fetches when nothing is cached; otherwise the limiter decides for this type+id
                // key.
                return data == null || repoItemRateLimit.shouldFetch(type + id)
            }

            override fun createCall(): LiveData<ApiResponse<Location>> {
                return webservice.getLocation(id, type)
            }

            override fun loadFromDb(): LiveData<Location> {
                // The DAO loads by Long, so the Int id is widened.
                return locationDao.load(id.toLong())
            }

            override fun onFetchFailed() {
                // Clears the key so a failed attempt does not block the next fetch.
                repoItemRateLimit.reset(type + id)
            }
        }.asLiveData()
    }


    fun getLocations(type: String): LiveData<Resource<List<Location>>> {
        return object : NetworkBoundResource<List<Location>, List<Location>>(appExecutors) {
            override fun saveCallResult(item: List<Location>) {
                // After the upsert, stored locations whose ids are absent from this response are
                // deleted.
                locationDao.upsert(item)
                val ids = ArrayList<Int>()

                for (i in 0 until item.size) {
                    val currLocation = item[i]
                    ids.add(currLocation.id)
                }

                locationDao.deleteNotIn(ids);
            }

            override fun shouldFetch(data: List<Location>?): Boolean {
                // Zero or one cached locations always trigger a fetch, ignoring the limiter; two
                // or more fetch only when the type's ten minutes have passed.
                return data == null || data.isEmpty() || data.size == 1 || repoListRateLimit.shouldFetch(
                    type
                )
            }

            override fun createCall(): LiveData<ApiResponse<List<Location>>> {
                return webservice.getLocations(type)
            }

            override fun loadFromDb(): LiveData<List<Location>> {
                return locationDao.loadAll(type)
            }

            override fun onFetchFailed() {
                repoListRateLimit.reset(type)
            }
        }.asLiveData()
    }

    fun getServerLocation(ip: String): LiveData<Resource<Server>> {
        return object : NetworkBoundResource<Server, Server>(appExecutors) {

            override fun saveCallResult(item: Server) {
                serverDao.save(item)
            }

            override fun shouldFetch(data: Server?): Boolean {
                // An empty ip never fetches and only reads the database; otherwise the rules match
                // getLocation, keyed by ip.
                return ip != "" && (data == null || repoItemRateLimit.shouldFetch(ip))
            }

            override fun createCall(): LiveData<ApiResponse<Server>> {
                return webservice.getServerLocation(ip)
            }

            override fun loadFromDb(): LiveData<Server> {
                return serverDao.loadByIP(ip)
            }

            override fun onFetchFailed() {
                // Clears the ip key so a failed lookup does not block the next fetch.
                repoItemRateLimit.reset(ip)
            }
        }.asLiveData()
    }

}
