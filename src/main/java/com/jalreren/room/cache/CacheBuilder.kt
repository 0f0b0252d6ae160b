/*
 * Declares a builder contract with one withPolicy method that takes no arguments and returns
 * nothing.
 */
package com.jalreren.room.cache

interface CacheBuilder {
  fun withPolicy()

}
