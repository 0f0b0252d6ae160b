/*
 * Resolves a stored language preference to a Locale and applies it to Android configurations,
 * contexts and resources. The code sys_def maps to the device's first system language when that
 * language is in supportedLocales, and to the first supported entry otherwise. getLocalizedContext
 * returns a wrapped context. applyLocalizedContext and getLocalizedResources change Resources in
 * place. The first two also set the JVM default Locale on every call, even when no change is
 * needed.
 */
package com.jalreren.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.core.os.ConfigurationCompat
import java.util.Locale

class LocaleUtil {

    companion object {

        /**
         * Storage.preferredLocale returns this value when nothing has been saved.
         */
        const val OPTION_PHONE_LANGUAGE = "sys_def"

        /**
         * Order matters, because the first entry is the fallback for unsupported system languages.
         */
        val supportedLocales = listOf("en", "my")

        fun getLocaleFromPrefCode(prefCode: String): Locale {
            var localeCodeToUse: String = prefCode
            if(prefCode == OPTION_PHONE_LANGUAGE) {
                // Resources.getSystem reads the device configuration, so an in-app override does
                // not affect this lookup. For example, a device set to French yields fr, which is
                // unsupported, so en is used.
                val systemLocaleCode = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)!!.language
                if(supportedLocales.contains(systemLocaleCode)){
                    localeCodeToUse = systemLocaleCode
                } else {
                    localeCodeToUse = supportedLocales[0]
                }
            }
            // Any prefCode other than sys_def is passed to Locale unchanged, without a check
            // against supportedLocales.
            return Locale(localeCodeToUse)
        }

        fun getLocalizedConfiguration(prefLocaleCode: String): Configuration {
            return getLocalizedConfiguration(getLocaleFromPrefCode(prefLocaleCode))
        }

        fun getLocalizedConfiguration(locale: Locale): Configuration {
            // Only the locale and layout direction are set on an otherwise blank Configuration.
            return Configuration().apply {
                setLayoutDirection(locale)
                // On O and later the LocaleList is also made the process default. Earlier versions
                // only call setLocale.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setLocale(locale)
                    val localeList = LocaleList(locale)
                    LocaleList.setDefault(localeList)
                    this.locales = localeList
                } else{
                    setLocale(locale)
                }
            }

        }

        fun getLocalizedContext(baseContext: Context,prefLocaleCode: String): Context {
            val wantedLocale = getLocaleFromPrefCode(prefLocaleCode)
            val currentLocale = getLocaleFromConfiguration(baseContext.resources.configuration)
            Locale.setDefault(wantedLocale)
            // Compares Locale.toString values, ignoring case. A device in en_US with preference en
            // gives "en_US" against "en", so a new context is still created.
            if(!currentLocale.toString().equals(wantedLocale.toString(), ignoreCase = true)) {
                // Returns a new Context and leaves baseContext unchanged.
                return baseContext.createConfigurationContext(getLocalizedConfiguration(wantedLocale))
            }
            return baseContext
        }
        fun applyLocalizedContext(baseContext: Context,prefLocaleCode: String) {
            val wantedLocale = getLocaleFromPrefCode(prefLocaleCode)
            val currentLocale = getLocaleFromConfiguration(baseContext.resources.configuration)
            Locale.setDefault(wantedLocale)
            if(!currentLocale.toString().equals(wantedLocale.toString(), ignoreCase = true)) {
                val config = getLocalizedConfiguration(wantedLocale)
                // Changes baseContext's Resources in place, which affects every component that
                // shares them.
                baseContext.resources.updateConfiguration(
                    config,
                    baseContext.resources.displayMetrics
                )
            }
        }


        private fun getLocaleFromConfiguration(configuration: Configuration): Locale {
            // Before O only the single locale field exists. On O and later the first entry of the
            // LocaleList is used.
            var locale : Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                configuration.locales[0]
            } else {
                configuration.locale
            }
            return locale
        }

        fun getLocalizedResources(resources: Resources, prefLocaleCode: String): Resources {
            val locale: Locale = getLocaleFromPrefCode(prefLocaleCode)
            val configuration = resources.configuration
            // Writes into the Configuration held by these Resources, so the same Resources
            // instance passed in is updated and returned.
            configuration.locale = locale
            configuration.setLayoutDirection(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
            return resources
        }

    }

}
