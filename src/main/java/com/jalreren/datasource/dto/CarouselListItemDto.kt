/*
 * Immutable value pairing an identifier with an image URL for carousel lists.
 */
package com.jalreren.datasource.dto

data class CarouselListItemDto(val id: String, val imageUrl: String)
