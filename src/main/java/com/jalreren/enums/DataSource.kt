/*
 * Lists three origins that a piece of data can be tagged with.
 */
package com.jalreren.enums

enum class DataSource {
    CACHE, REMOTE, MEMORY
}
