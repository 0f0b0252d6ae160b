/*
 * A Serializable base for list items that holds a mutable string id.
 */
package com.jalreren.module_chat.model

import java.io.Serializable

abstract class BaseViewData(var _id: String) : Serializable
