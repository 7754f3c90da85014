/*
 * Room access to Server rows: both saves replace rows on key conflict and return row ids, while
 * the three lookups return LiveData that queries again whenever the Server table changes.
 */
package com.obroto.bestvpn.bestvpn.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obroto.bestvpn.bestvpn.entities.Server

@Dao
interface ServerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(server: Server): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(servers: List<Server>): List<Long>

    @Query("DELETE FROM Server")
    fun deleteAll()

    @Query("SELECT * FROM Server")
    fun loadAll(): LiveData<List<Server>>

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM Server where id = :serverId")
    fun load(serverId: Long): LiveData<Server?>

    @Query("SELECT * FROM Server where ip = :ip")
    fun loadByIP(ip: String): LiveData<Server>
}
