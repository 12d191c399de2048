package org.bridedor.godtools.model

import java.util.Locale
import org.bridedor.godtools.db.room.entity.LanguageEntity
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiId
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiType

@JsonApiType("language")
class Language() {
    @JsonApiId
    var id = 0L
    var code: Locale = Locale.ROOT
    var name: String? = null

    constructor(entity: LanguageEntity) : this() {
        id = entity.apiId ?: 0
        code = entity.code
        name = entity.name
    }
}
