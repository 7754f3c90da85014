/*
 * Room access to FeatureToggle rows: both saves replace rows whose key already exists, and load
 * returns a Flow that queries again and emits whenever the FeatureToggle table changes.
 */
package com.obroto.bestvpn.bestvpn.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obroto.bestvpn.bestvpn.entities.FeatureToggle
import kotlinx.coroutines.flow.Flow

@Dao
interface FeatureToggleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: FeatureToggle): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(items: List<FeatureToggle>): List<Long>

    @Query("SELECT * FROM FeatureToggle where id = :id")
    fun load(id: Long): Flow<FeatureToggle>

    @Query("DELETE FROM FeatureToggle")
    fun deleteAll()
}
