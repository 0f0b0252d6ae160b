/*
 * Declares a Koin module with no definitions, so loading it adds nothing.
 */
package com.jalreren.doctor.di

import org.koin.dsl.module

val persistenceModule = module {
}
