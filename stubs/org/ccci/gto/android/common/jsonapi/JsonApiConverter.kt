// Stand-in for gto-support's JSON:API converter (not served by the registry): parses JSON:API documents onto annotated classes.
package org.ccci.gto.android.common.jsonapi

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiAttribute
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiId
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiIgnore
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiType
import org.ccci.gto.android.common.jsonapi.model.JsonApiObject
import org.json.JSONArray
import org.json.JSONObject

/** Maps the resource objects of a JSON:API (v1.0) document onto classes annotated with [JsonApiType]. */
class JsonApiConverter private constructor(private val types: Map<String, Class<*>>) {
    class Builder {
        private val types = LinkedHashMap<String, Class<*>>()

        fun addClasses(vararg classes: Class<*>): Builder = apply {
            for (c in classes) {
                val type = requireNotNull(c.getAnnotation(JsonApiType::class.java)) { "${c.name} lacks @JsonApiType" }
                types[type.value] = c
            }
        }

        fun build(): JsonApiConverter = JsonApiConverter(LinkedHashMap(types))
    }

    private class Resource(val json: JSONObject, val obj: Any)

    private val fieldCache = ConcurrentHashMap<Class<*>, List<Field>>()

    /** Parses [json]; throws [org.json.JSONException] when it is not a JSON object. */
    fun <T : Any> fromJson(json: String, type: Class<T>): JsonApiObject<T> {
        /**
         * This stub reads only the document's data and included members and ignores its errors,
         * unlike gto-support's converter, which returns a document's errors on the JsonApiObject.
         */
        val doc = JSONObject(json)
        val primary = when (val data = doc.opt("data")) {
            is JSONArray -> data.objects()
            is JSONObject -> listOf(data)
            else -> emptyList()
        }
        val included = doc.optJSONArray("included")?.objects().orEmpty()

        // instantiate every known resource once per (type, id), then fill them all so that cycles resolve
        val resources = LinkedHashMap<Pair<String, String>, Resource>()
        for (resourceJson in primary + included) {
            val cls = types[resourceJson.optString("type")] ?: continue
            resources.getOrPut(resourceJson.key()) { Resource(resourceJson, instantiate(cls)) }
        }
        resources.values.forEach { populate(it, resources) }

        val wanted = type.getAnnotation(JsonApiType::class.java)?.value
        val data = primary.filter { it.optString("type") == wanted }
            .mapNotNull { resources[it.key()]?.obj }
            .filter { type.isInstance(it) }
            .map { type.cast(it) }
        return JsonApiObject(data)
    }

    private fun instantiate(cls: Class<*>): Any =
        cls.getDeclaredConstructor().apply { setAccessible(true) }.newInstance()

    private fun fields(cls: Class<*>): List<Field> = fieldCache.getOrPut(cls) {
        generateSequence(cls) { it.superclass }.takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
            .filter { !it.isAnnotationPresent(JsonApiIgnore::class.java) }
            .onEach { it.setAccessible(true) }
            .toList()
    }

    private fun populate(resource: Resource, all: Map<Pair<String, String>, Resource>) {
        val json = resource.json
        val attributes = json.optJSONObject("attributes")
        val relationships = json.optJSONObject("relationships")
        for (field in fields(resource.obj.javaClass)) {
            val value = when {
                field.isAnnotationPresent(JsonApiId::class.java) ->
                    if (json.has("id")) convert(json.get("id"), field.genericType) else Skip
                else -> {
                    val name = field.getAnnotation(JsonApiAttribute::class.java)?.name?.takeIf { it.isNotEmpty() }
                        ?: field.name
                    when {
                        relationships?.optJSONObject(name)?.has("data") == true ->
                            relationship(relationships.getJSONObject(name).get("data"), field.genericType, all)
                        attributes?.has(name) == true -> convert(attributes.get(name), field.genericType)
                        else -> Skip
                    }
                }
            }
            val fits = if (value == null) !field.type.isPrimitive else field.type.box().isInstance(value)
            if (value !== Skip && fits) field.set(resource.obj, value)
        }
    }

    private fun relationship(data: Any, type: Type, all: Map<Pair<String, String>, Resource>): Any? {
        val cls = type.rawClass()
        return when (data) {
            is JSONObject -> all[data.key()]?.obj
            is JSONArray -> {
                val element = type.elementClass()
                val items = data.objects().mapNotNull { all[it.key()]?.obj }.filter { element.isInstance(it) }
                if (cls.isAssignableFrom(ArrayList::class.java)) ArrayList(items) else LinkedHashSet(items)
            }
            else -> null
        }
    }

    private fun convert(value: Any, type: Type): Any? {
        val cls = type.rawClass()
        if (value == JSONObject.NULL) return if (cls.isPrimitive) Skip else null
        val text = value.toString()
        return when (cls.box()) {
            String::class.javaObjectType -> text
            Int::class.javaObjectType -> (value as? Number)?.toInt() ?: text.toIntOrNull()
            Long::class.javaObjectType -> (value as? Number)?.toLong() ?: text.toLongOrNull()
            Double::class.javaObjectType -> (value as? Number)?.toDouble() ?: text.toDoubleOrNull()
            Float::class.javaObjectType -> (value as? Number)?.toFloat() ?: text.toFloatOrNull()
            Boolean::class.javaObjectType -> value as? Boolean ?: text.lowercase().toBooleanStrictOrNull()
            Locale::class.java -> Locale.forLanguageTag(text)
            else -> when {
                cls.isEnum -> cls.enumConstants.map { it as Enum<*> }.let { constants ->
                    constants.firstOrNull { it.name == text } ?: constants.firstOrNull { it.name.equals(text, ignoreCase = true) }
                }
                value is JSONArray && Collection::class.java.isAssignableFrom(cls) -> {
                    val element = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: Any::class.java
                    val items = (0 until value.length()).map { convert(value.get(it), element) }.filter { it !== Skip }
                    if (cls.isAssignableFrom(ArrayList::class.java)) ArrayList(items) else LinkedHashSet(items)
                }
                cls.isInstance(value) -> value
                else -> null
            }
        } ?: Skip
    }

    private object Skip

    private companion object {
        fun JSONArray.objects() = (0 until length()).mapNotNull { optJSONObject(it) }
        fun JSONObject.key() = optString("type") to optString("id")
        fun Class<*>.box(): Class<*> = if (isPrimitive) kotlin.javaObjectType else this
        fun Type.rawClass(): Class<*> = when (this) {
            is Class<*> -> this
            is ParameterizedType -> rawType.rawClass()
            is WildcardType -> upperBounds.firstOrNull()?.rawClass() ?: Any::class.java
            else -> Any::class.java
        }
        fun Type.elementClass(): Class<*> =
            ((this as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: Any::class.java).rawClass()
    }
}
