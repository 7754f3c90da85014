/*
 * Room access to Config rows by integer id: save replaces any row with the same key and returns
 * its row id, load suspends and yields null when no row matches, and both deletes block the
 * calling thread.
 */
package com.obroto.bestvpn.bestvpn.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obroto.bestvpn.bestvpn.entities.Config

@Dao
interface ConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(config: Config): Long

    @Query("DELETE FROM Config where id = :id")
    fun delete(id: Int)

    @Query("DELETE FROM Config")
    fun deleteAll()

    @Query("SELECT * FROM Config where id = :id")
    suspend fun load(id: Int): Config?
}
