/*
 * Room access to Message rows: saves replace rows on key conflict, and load returns an RxJava
 * Flowable that emits the whole table, ordered by id, again after every change to it.
 */
package com.obroto.bestvpn.bestvpn.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obroto.bestvpn.bestvpn.entities.Message
import io.reactivex.Flowable

@Dao
interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: Message): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(items: List<Message>): List<Long>

    @Query("SELECT * FROM Message order by id")
    fun load(): Flowable<List<Message>>

    @Query("DELETE FROM Message")
    fun deleteAll()
}
