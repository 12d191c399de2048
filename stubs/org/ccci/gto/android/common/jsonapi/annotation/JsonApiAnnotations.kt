// Stand-in for gto-support's JSON:API converter (not served by the registry): parses JSON:API documents onto annotated classes.
package org.ccci.gto.android.common.jsonapi.annotation

/** The JSON:API resource `type` that the annotated class maps. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonApiType(val value: String)

/** The field that receives the resource `id`. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonApiId

/** Names the attribute or relationship that fills the field; empty means the field's own name. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonApiAttribute(val name: String = "")

/** The field is never filled from a document. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonApiIgnore
