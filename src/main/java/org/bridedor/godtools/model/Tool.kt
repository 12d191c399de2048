package org.bridedor.godtools.model

import org.bridedor.godtools.db.room.entity.ToolEntity
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiAttribute
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiId
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiIgnore
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiType

@JsonApiType("tool")
class Tool() {
    enum class Type { ARTICLE, CYOA, LESSON, META, TRACT, UNKNOWN }

    @JsonApiId
    var id = 0L
    var code = ""
    var type = Type.UNKNOWN
    var name: String? = null
    var category: String? = null
    var description: String? = null
    var shares = 0
    var defaultOrder = 0
    var banner: Attachment? = null
    var translations: List<Translation> = emptyList()

    @JsonApiIgnore
    var bannerId: Long? = null
    @JsonApiIgnore
    var pendingShares = 0
    @JsonApiIgnore
    var order = Int.MAX_VALUE
    @JsonApiIgnore
    var isAdded = false

    val totalShares get() = shares + pendingShares

    constructor(entity: ToolEntity) : this() {
        id = entity.apiId ?: 0
        code = entity.code
        type = entity.type
        name = entity.name
        category = entity.category
        description = entity.description
        shares = entity.shares
        pendingShares = entity.pendingShares
        defaultOrder = entity.defaultOrder
        order = entity.order
        bannerId = entity.bannerId
        isAdded = entity.isFavorite
    }
}
