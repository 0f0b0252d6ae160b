/*
 * Gson factory that handles only Kotlin classes. It parses with the next matching adapter, then
 * rejects any result where a non-nullable Kotlin property holds null, which Gson reflection can
 * leave there. Writing passes straight to the delegate. Other types get null, so Gson moves on to
 * other factories.
 */
package com.jalreren.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties

class NullSafeTypeAdapter : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // getDelegateAdapter skips this factory, so the delegate is never this adapter again.
        val delegate = gson.getDelegateAdapter(this, type)

        // Kotlin classes are recognised by the kotlin.Metadata annotation they carry.
        return if (type.rawType.declaredAnnotations.any { it.annotationClass.qualifiedName == "kotlin.Metadata" }) {
            object : TypeAdapter<T>() {

                override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

                @Suppress("UNCHECKED_CAST")
                override fun read(input: JsonReader): T {
                    timber.log.Timber.d(input.toString())
                    // A JSON null makes delegate.read return null, which skips the property check
                    // and is returned unchanged.
                    return delegate.read(input)?.also {
                        timber.log.Timber.d(it.toString())
                        (type.rawType.kotlin as KClass<Any>).memberProperties.forEach { property ->
                            if (!property.returnType.isMarkedNullable && property.get(it) == null) {
                                throw JsonParseException("Value of non-nullable member [${property.name}] cannot be null")
                            }
                        }
                    } as T
                }

            }
        } else null
    }
}
