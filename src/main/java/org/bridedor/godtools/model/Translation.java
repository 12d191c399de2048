/*
 * Represents a translation parsed from JSON API data, where tool and language are related objects,
 * or built from a TranslationEntity, where only their codes are known. The code getters prefer the
 * related object and fall back to the stored code, so either path yields the tool code and locale.
 */
package org.bridedor.godtools.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import org.bridedor.godtools.db.room.entity.TranslationEntity;
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiId;
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiIgnore;
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiType;

/**
 * A tool's translation into one language.
 */
@JsonApiType("translation")
public class Translation {
    @JsonApiId
    private long id;
    @Nullable
    private Tool tool;
    @Nullable
    private Language language;
    private int version;
    @Nullable
    private String name;
    @Nullable
    private String description;
    @Nullable
    private String tagline;
    @Nullable
    private String manifestFileName;

    @JsonApiIgnore
    @Nullable
    private String toolCode;
    @JsonApiIgnore
    @Nullable
    private Locale languageCode;
    /**
     * Set only by the entity constructor.
     */
    @JsonApiIgnore
    private boolean isDownloaded;

    public Translation() {
    }

    /**
     * tool and language stay null here, so the code getters use toolCode and languageCode.
     */
    public Translation(@NonNull TranslationEntity entity) {
        id = entity.getId();
        toolCode = entity.getTool();
        languageCode = entity.getLocale();
        version = entity.getVersion();
        name = entity.getName();
        description = entity.getDescription();
        tagline = entity.getTagline();
        manifestFileName = entity.getManifestFileName();
        isDownloaded = entity.isDownloaded();
    }

    public long getId() {
        return id;
    }

    @Nullable
    public String getToolCode() {
        // A related tool coded demo wins over any stored toolCode; with neither, the result is
        // null.
        return tool != null ? tool.getCode() : toolCode;
    }

    @Nullable
    public Locale getLanguageCode() {
        // GodToolsDownloadManager needs both codes to be non-null to track progress for this
        // translation.
        return language != null ? language.getCode() : languageCode;
    }

    public int getVersion() {
        return version;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getTagline() {
        return tagline;
    }

    @Nullable
    public String getManifestFileName() {
        return manifestFileName;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }
}
