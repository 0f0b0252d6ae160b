package com.jalreren.core.common

import android.content.Context

//Get current user's locale
fun Context.currentLocale(): String =
    this.resources.configuration.locale.toString()
