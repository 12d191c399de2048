package org.bridedor.godtools.model

import java.util.Locale
import org.bridedor.godtools.db.room.entity.TranslationEntity
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiId
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiIgnore
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiType

@JsonApiType("translation")
class Translation() {
    @JsonApiId
    var id = 0L
    var tool: Tool? = null
    var language: Language? = null
    var version = 0
    var name: String? = null
    var description: String? = null
    var tagline: String? = null
    var manifestFileName: String? = null

    @JsonApiIgnore
    var toolCode: String? = null
    @JsonApiIgnore
    var languageCode: Locale? = null
    @JsonApiIgnore
    var isDownloaded = false

    constructor(entity: TranslationEntity) : this() {
        id = entity.id
        toolCode = entity.tool
        languageCode = entity.locale
        version = entity.version
        name = entity.name
        description = entity.description
        tagline = entity.tagline
        manifestFileName = entity.manifestFileName
        isDownloaded = entity.isDownloaded
    }
}
