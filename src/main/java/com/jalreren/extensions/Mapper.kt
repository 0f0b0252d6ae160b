/*
 * Lets an object convert itself into type T, possibly suspending.
 */
package com.jalreren.extensions

interface Mapper<T>{
    suspend fun map() : T
}
