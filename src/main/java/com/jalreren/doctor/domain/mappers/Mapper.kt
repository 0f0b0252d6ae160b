/*
 * A contract for types that convert themselves into a domain value T, possibly suspending.
 */
package com.jalreren.doctor.domain.mappers

interface Mapper<T> {
    suspend fun toDomain(): T
}
