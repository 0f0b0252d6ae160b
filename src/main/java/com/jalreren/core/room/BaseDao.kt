package com.jalreren.core.room

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

//access to the local database

abstract class BaseDao<E : BaseEntity> {

    //runs the given block
    open suspend fun withTransaction(tx: suspend () -> Unit) {
        // Runs the block directly, with no database transaction; subclasses may override this to
        // make it atomic.
        tx()
    }

    /**
     * On a key conflict the existing row is replaced, and the returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: E): Long

    //insert with list of entity;multiple objects
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(entities: List<E>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(vararg entity: E)

    //Delete

    @Delete
    abstract suspend fun deleteEntity(entity: E): Int

    //Update

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun update(entity: E)
}
