// Stand-in for gto-support's JSON:API converter (not served by the registry): parses JSON:API documents onto annotated classes.
package org.ccci.gto.android.common.jsonapi.model

/** A parsed document: the primary resources of the requested type, in document order. */
class JsonApiObject<T> internal constructor(val data: List<T>) {
    /** The first primary resource, or null when there is none. */
    val dataSingle: T? get() = data.firstOrNull()
}
