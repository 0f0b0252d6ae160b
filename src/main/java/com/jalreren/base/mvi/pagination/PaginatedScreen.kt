/*
 * Contract for screens that prefetch data, optionally refreshing, and load further pages.
 */
package com.jalreren.base.mvi.pagination

interface PaginatedScreen {
    suspend fun prefetch(refresh: Boolean)
    suspend fun loadNextPage()
}
