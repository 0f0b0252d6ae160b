/*
 * Gson factory that wraps the adapter Gson would otherwise pick for a type, so a null value is
 * still written as JSON null when the writer skips nulls; reads go straight to that adapter.
 */
package com.jalreren.gson.adapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal object JsonNullableAdapter : TypeAdapterFactory {
    override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T?> {
        // getDelegateAdapter skips this factory, so the wrapper never wraps itself.
        val adapter = gson?.getDelegateAdapter(this, type)
        return object : TypeAdapter<T?>() {
            override fun write(out: JsonWriter, value: T?) {
                val outNulls = out.serializeNulls
                // Null values are written explicitly, then the writer's setting is restored
                if (value == null && !outNulls) {
                    out.serializeNulls = true
                }
                // The finally block restores the flag even if the delegate throws.
                try {
                    adapter?.write(out, value)
                } finally {
                    out.serializeNulls = outNulls
                }
            }

            override fun read(reader: JsonReader): T? {
                return adapter?.read(reader)
            }
        }
    }
}
