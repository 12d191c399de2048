/*
 * Holds an attachment either parsed from JSON API data or copied from an AttachmentEntity.
 * isDownloaded is excluded from JSON and is set only from the entity.
 */
package org.bridedor.godtools.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.bridedor.godtools.db.room.entity.AttachmentEntity;
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiId;
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiIgnore;
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiType;

/**
 * A file of a tool, such as its banner image.
 */
@JsonApiType("attachment")
public class Attachment {
    @JsonApiId
    private long id;
    /**
     * filename may be null; GodToolsDownloadManager.importAttachment stores nothing for such an
     * attachment.
     */
    @Nullable
    private String filename;
    @Nullable
    private String sha256;

    @JsonApiIgnore
    private boolean isDownloaded;

    /**
     * Leaves id 0, filename and sha256 null, and isDownloaded false.
     */
    public Attachment() {
    }

    /**
     * The entity's tool column is not copied.
     */
    public Attachment(@NonNull AttachmentEntity entity) {
        id = entity.getId();
        filename = entity.getFilename();
        sha256 = entity.getSha256();
        isDownloaded = entity.isDownloaded();
    }

    public long getId() {
        return id;
    }

    @Nullable
    public String getFilename() {
        return filename;
    }

    @Nullable
    public String getSha256() {
        return sha256;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }
}
