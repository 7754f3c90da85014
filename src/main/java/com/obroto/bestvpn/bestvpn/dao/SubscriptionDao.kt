/*
 * Room access to Subscription rows: saves replace rows whose key already exists, loadAll observes
 * the whole table and load observes one row by name, both through LiveData that queries again on
 * each table change.
 */
package com.obroto.bestvpn.bestvpn.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obroto.bestvpn.bestvpn.entities.Subscription

@Dao
interface SubscriptionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(subscription: Subscription): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(subscriptions: List<Subscription>): List<Long>

    @Query("SELECT * FROM Subscription")
    fun loadAll(): LiveData<List<Subscription>>

    @Query("SELECT * FROM Subscription where name = :name")
    fun load(name: String): LiveData<Subscription?>

    @Query("DELETE FROM Subscription")
    fun deleteAll()
}
