/*
 * Drives one load cycle through a single MediatorLiveData: construction emits loading, reads the
 * database once and lets shouldFetch choose between serving the cache as success or fetching. A
 * fetch saves on the disk executor, then switches to the main thread to read the rows back; empty
 * answers skip the save and errors reattach the cache under the error message.
 */
package com.obroto.bestvpn.bestvpn.services

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.repositories.ApiEmptyResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiErrorResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiSuccessResponse
import com.obroto.bestvpn.bestvpn.repositories.Resource

/**
 * A value cached in the database and refreshed from the back end: the cached rows are shown at
 * once (as loading), and when shouldFetch asks for it the call's result is saved and read back.
 * A failed call keeps the cached rows and reports the error. Build it on the main thread.
 */
abstract class NetworkBoundResource<ResultType, RequestType>
@MainThread constructor(private val appExecutors: AppExecutors) {

    private val result = MediatorLiveData<Resource<ResultType>>()

    /**
     * Runs in the base constructor, before a subclass's own properties are initialized, so
     * loadFromDb and shouldFetch must not rely on them.
     */
    init {
        result.value = Resource.loading(null)
        val dbSource = loadFromDb()
        // Removed first because MediatorLiveData throws if the same source is added again with a
        // different observer.
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource)
            } else {
                result.addSource(dbSource) { newData -> setValue(Resource.success(newData)) }
            }
        }
    }

    @MainThread
    private fun setValue(newValue: Resource<ResultType>) {
        // Skips values equal to the current one, so repeated identical emissions don't notify
        // observers twice.
        if (result.value != newValue) result.value = newValue
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        val apiResponse = createCall()
        result.addSource(dbSource) { newData -> setValue(Resource.loading(newData)) }
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            when (response) {
                is ApiSuccessResponse -> appExecutors.diskIO().execute {
                    saveCallResult(response.body)
                    // Back to the main thread because addSource must be called there.
                    appExecutors.mainThread().execute { showFromDb() }
                }
                is ApiEmptyResponse -> appExecutors.mainThread().execute { showFromDb() }
                is ApiErrorResponse -> {
                    onFetchFailed()
                    result.addSource(dbSource) { newData -> setValue(Resource.error(response.errorMessage, newData)) }
                }
            }
        }
    }

    private fun showFromDb() {
        // A fresh loadFromDb query reads the rows just saved.
        result.addSource(loadFromDb()) { newData -> setValue(Resource.success(newData)) }
    }

    protected open fun onFetchFailed() {}

    fun asLiveData(): LiveData<Resource<ResultType>> = result

    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType)

    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    @MainThread
    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>
}
