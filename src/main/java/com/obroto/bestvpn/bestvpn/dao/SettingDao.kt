/*
 * Room access to key/value Setting rows, with the key column backticked because key is an SQL
 * keyword. Writes, loadAll and the deletes suspend, loadByKey is observed as a Flow, and
 * loadByKeyNow reads synchronously.
 */
package com.obroto.bestvpn.bestvpn.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obroto.bestvpn.bestvpn.entities.Setting
import kotlinx.coroutines.flow.Flow

@Dao
interface SettingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(setting: Setting): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAll(settings: List<Setting>): List<Long>

    @Query("SELECT * FROM Setting where `key` = :key")
    fun loadByKey(key: String?): Flow<List<Setting>>

    /**
     * Blocks the caller, so call it off the main thread; a null key compares as NULL and matches
     * no row.
     */
    @Query("SELECT * FROM Setting where `key` = :key limit 1")
    fun loadByKeyNow(key: String?): Setting?

    @Query("Select * from Setting")
    suspend fun loadAll(): List<Setting>

    @Query("DELETE FROM Setting where `key`=:key")
    suspend fun deleteByKey(key: String)

    @Query("DELETE FROM Setting")
    suspend fun deleteAll()
}
