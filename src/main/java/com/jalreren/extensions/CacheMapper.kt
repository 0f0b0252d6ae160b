/*
 * Lets a cached value convert itself to domain type D or entity type C.
 */
package com.jalreren.extensions

interface CacheMapper<D, C> {

    suspend fun map(): D
    suspend fun toEntity(): C
}
