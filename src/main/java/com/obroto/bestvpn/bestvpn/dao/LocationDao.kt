/*
 * Room access to Location rows, built around upsert, which merges a batch into the table inside
 * one transaction. An IGNORE insert adds the new rows, and a partial update then rewrites the rows
 * that already existed. deleteNotIn can prune rows missing from a batch, and the LiveData queries
 * run again whenever the table changes.
 */
package com.obroto.bestvpn.bestvpn.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.obroto.bestvpn.bestvpn.entities.Location
import com.obroto.bestvpn.bestvpn.entities.LocationUpdate

@Dao
interface LocationDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun save(location: Location): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun saveAll(locations: List<Location>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(locations: List<LocationUpdate>)

    /**
     * Removes every row whose id is not in ids; SQLite treats an empty list as matching all rows,
     * so an empty call clears the table.
     */
    @Query("DELETE FROM Location where id NOT IN(:ids)")
    fun deleteNotIn(ids: List<Int>)

    @Query("DELETE FROM Location")
    fun deleteAll()

    @Query("SELECT * FROM Location where id = :locaionId")
    fun load(locaionId: Long): LiveData<Location>

    /**
     * Returns only active rows of the given list type, sorted by the order column, which is
     * backticked because order is an SQL keyword.
     */
    @Query("SELECT * FROM Location where list = :type and active = 1 order by `order`")
    fun loadAll(type: String): LiveData<List<Location>>

    @Transaction
    fun upsert(objList:List<Location>) {
        val ids: List<Long> = saveAll(objList)
        val updateList: MutableList<LocationUpdate> = ArrayList()
        // Insert results line up with objList by index: for example, ids [5, -1, 7] sends only
        // objList[1] to update. Columns that LocationUpdate does not carry keep their stored
        // values.
        for (i in ids.indices) {
            // -1 means the insert was ignored because the row already exists
            if (ids[i] == -1L) {
                val location: Location = objList[i]
                updateList.add(
                    LocationUpdate(
                        location.id,
                        location.name,
                        location.country,
                        location.location,
                        location.active,
                        location.list,
                        location.vip,
                        location.imageUrl
                    )
                )
            }
        }
        if (updateList.isNotEmpty()) {
            update(updateList)
        }
    }
}
