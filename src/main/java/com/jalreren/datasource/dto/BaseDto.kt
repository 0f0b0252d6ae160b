/*
 * Empty open base type with no members, left open for subclassing.
 */
package com.jalreren.datasource.dto

open class BaseDto
