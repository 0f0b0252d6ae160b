/*
 * Values a paged list state exposes: items so far, a skip count, and loading and scroll-stop
 * flags.
 */
package com.jalreren.base.mvi.pagination

interface PaginatedState<T> {
    val paginatedData: List<T>?
    val skip: Int
    val stopScrollListening: Boolean
    val isLoading: Boolean
}
