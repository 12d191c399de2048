package org.bridedor.godtools.model

import org.bridedor.godtools.db.room.entity.AttachmentEntity
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiId
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiIgnore
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiType

@JsonApiType("attachment")
class Attachment() {
    @JsonApiId
    var id = 0L
    var filename: String? = null
    var sha256: String? = null

    @JsonApiIgnore
    var toolCode: String? = null
    @JsonApiIgnore
    var isDownloaded = false

    constructor(entity: AttachmentEntity) : this() {
        id = entity.id
        toolCode = entity.tool
        filename = entity.filename
        sha256 = entity.sha256
        isDownloaded = entity.isDownloaded
    }
}
