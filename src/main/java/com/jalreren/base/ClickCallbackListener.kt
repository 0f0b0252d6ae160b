/*
 * Callback through which a list reports which item was clicked.
 */
package com.jalreren.base

interface ClickCallbackListener<T>{
    fun onClickListItem(dto: T)
}
