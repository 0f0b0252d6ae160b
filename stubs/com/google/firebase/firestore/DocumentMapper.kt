// Part of the Cloud Firestore stand-in (not served): converts model objects and maps to stored document values and back.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Date

/**
 * Stored values are null, Boolean, Long, Double, String, Timestamp, DocumentReference, List and
 * Map<String, Any?>. Objects are mapped field by field (the JVM field names, which are the Kotlin
 * property names); @Exclude fields are skipped; a null @ServerTimestamp field is written as now.
 */
internal object DocumentMapper {

    /** Marks a field path that is not in the document. */
    val MISSING = Any()

    fun toDocument(data: Any): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        return toStored(data) as? Map<String, Any?>
            ?: throw IllegalArgumentException("Invalid data. Data must be a Map or a custom object, but it was ${data.javaClass.name}")
    }

    /**
     * Map keys that are not Strings are turned into Strings, and arrays are turned into lists
     * here, where Firestore rejects both with an error.
     */
    fun toStored(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Timestamp, is DocumentReference -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Number -> value.toDouble()
        is Char -> value.toString()
        is Date -> Timestamp(value)
        is Enum<*> -> value.name
        is Map<*, *> -> LinkedHashMap<String, Any?>().apply { value.forEach { (k, v) -> put(k.toString(), toStored(v)) } }
        is Collection<*> -> value.map(::toStored)
        is Array<*> -> value.map(::toStored)
        else -> LinkedHashMap<String, Any?>().apply {
            for (field in fieldsOf(value.javaClass)) {
                val fieldValue = field.get(value)
                // A null @ServerTimestamp field gets the device's current time at mapping time,
                // whereas Firestore sends a sentinel that the server replaces with its own time.
                val stored = if (fieldValue == null && field.isAnnotationPresent(ServerTimestamp::class.java)) Timestamp.now() else fieldValue
                put(field.name, toStored(stored))
            }
        }
    }

    fun <T> toObject(data: Map<String, Any?>, valueType: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return convert(data, valueType, "") as T
    }

    fun copy(value: Any?): Any? = when (value) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().apply { value.forEach { (k, v) -> put(k.toString(), copy(v)) } }
        is List<*> -> value.map(::copy)
        else -> value
    }

    @Suppress("UNCHECKED_CAST")
    fun copyMap(data: Map<String, Any?>): MutableMap<String, Any?> = copy(data) as MutableMap<String, Any?>

    fun lookup(data: Map<String, Any?>, fieldPath: String): Any? {
        var current: Any? = data
        for (name in fieldPath.split('.')) {
            val map = current as? Map<*, *> ?: return MISSING
            if (!map.containsKey(name)) return MISSING
            current = map[name]
        }
        return current
    }

    /** Sets a dotted field path, creating (or replacing non-map) intermediate maps. */
    fun setPath(data: MutableMap<String, Any?>, fieldPath: String, value: Any?) {
        val names = fieldPath.split('.')
        var map = data
        for (name in names.dropLast(1)) {
            @Suppress("UNCHECKED_CAST")
            val child = map[name] as? MutableMap<String, Any?> ?: LinkedHashMap<String, Any?>().also { map[name] = it }
            map = child
        }
        map[names.last()] = value
    }

    private fun convert(value: Any?, type: Type, where: String): Any? {
        val raw = rawClass(type)
        if (value == null) return null
        return when {
            raw == Any::class.java -> copy(value)
            raw == String::class.java -> value as? String ?: fail(where, value, raw)
            raw == Boolean::class.javaObjectType || raw == Boolean::class.javaPrimitiveType -> value as? Boolean ?: fail(where, value, raw)
            raw == Date::class.java -> (value as? Timestamp)?.toDate() ?: value as? Date ?: fail(where, value, raw)
            raw == Timestamp::class.java -> value as? Timestamp ?: fail(where, value, raw)
            raw.isPrimitive || Number::class.java.isAssignableFrom(raw) -> convertNumber(value as? Number ?: fail(where, value, raw), raw, where)
            raw.isEnum -> raw.enumConstants.firstOrNull { (it as Enum<*>).name == value } ?: fail(where, value, raw)
            Collection::class.java.isAssignableFrom(raw) -> (value as? List<*> ?: fail(where, value, raw))
                .mapIndexedTo(ArrayList()) { i, item -> convert(item, typeArgument(type, 0), "$where[$i]") }
            Map::class.java.isAssignableFrom(raw) -> (value as? Map<*, *> ?: fail(where, value, raw))
                .entries.associateTo(LinkedHashMap()) { (k, v) -> k.toString() to convert(v, typeArgument(type, 1), "$where.$k") }
            else -> toBean(value as? Map<*, *> ?: fail(where, value, raw), raw, where)
        }
    }

    private fun convertNumber(value: Number, raw: Class<*>, where: String): Any = when (raw) {
        Int::class.javaPrimitiveType, Int::class.javaObjectType -> value.toInt()
        Long::class.javaPrimitiveType, Long::class.javaObjectType -> value.toLong()
        Double::class.javaPrimitiveType, Double::class.javaObjectType -> value.toDouble()
        Float::class.javaPrimitiveType, Float::class.javaObjectType -> value.toFloat()
        Short::class.javaPrimitiveType, Short::class.javaObjectType -> value.toShort()
        Byte::class.javaPrimitiveType, Byte::class.javaObjectType -> value.toByte()
        else -> fail(where, value, raw)
    }

    private fun toBean(data: Map<*, *>, raw: Class<*>, where: String): Any {
        val constructor = try {
            raw.getDeclaredConstructor().apply { isAccessible = true }
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Could not deserialize object. Class ${raw.name} does not define a no-argument constructor.")
        }
        val bean = constructor.newInstance()
        // Document keys with no matching field are ignored silently here, while Firestore logs a
        // warning for each of them.
        for (field in fieldsOf(raw)) {
            if (!data.containsKey(field.name)) continue
            val value = convert(data[field.name], field.genericType, if (where.isEmpty()) field.name else "$where.${field.name}")
            if (value != null || !field.type.isPrimitive) field.set(bean, value)
        }
        return bean
    }

    /**
     * Fields are read and set directly, private ones included, instead of through public getters,
     * setters and public fields as Firestore's mapper does.
     */
    private fun fieldsOf(type: Class<*>): List<Field> = generateSequence(type) { it.superclass }
        .takeWhile { it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter {
            !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic &&
                !it.isAnnotationPresent(Exclude::class.java)
        }
        .onEach { it.isAccessible = true }
        .toList()

    private fun rawClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> rawClass(type.rawType)
        is WildcardType -> rawClass(type.upperBounds.firstOrNull() ?: Any::class.java)
        else -> Any::class.java
    }

    private fun typeArgument(type: Type, index: Int): Type =
        (type as? ParameterizedType)?.actualTypeArguments?.getOrNull(index) ?: Any::class.java

    private fun fail(where: String, value: Any, target: Class<*>): Nothing =
        throw RuntimeException("Could not deserialize object. Failed to convert ${value.javaClass.simpleName} to ${target.simpleName} (found in field '$where')")
}
