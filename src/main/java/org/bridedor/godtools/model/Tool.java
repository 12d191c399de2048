/*
 * Represents a tool either parsed from JSON API data, with its banner and translations attached,
 * or built from a ToolEntity. The two paths fill different fields: the entity constructor leaves
 * banner null and translations empty. The JsonApiIgnore fields such as bannerId, order and
 * pendingShares are set only by the entity constructor.
 */
package org.bridedor.godtools.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import org.bridedor.godtools.db.room.entity.ToolEntity;
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiId;
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiIgnore;
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiType;

/**
 * A tool, as the bundled content describes it and storage holds it.
 */
@JsonApiType("tool")
public class Tool {
    /**
     * UNKNOWN is the default type when none is set.
     */
    public enum Type { ARTICLE, CYOA, LESSON, META, TRACT, UNKNOWN }

    @JsonApiId
    private long id;
    @NonNull
    private String code = "";
    @NonNull
    private Type type = Type.UNKNOWN;
    @Nullable
    private String name;
    @Nullable
    private String category;
    @Nullable
    private String description;
    private int shares;
    private int defaultOrder;
    @Nullable
    private Attachment banner;
    /**
     * Starts as an empty, unmodifiable list rather than null.
     */
    @NonNull
    private List<Translation> translations = Collections.emptyList();

    @JsonApiIgnore
    @Nullable
    private Long bannerId;
    @JsonApiIgnore
    @Nullable
    private String overviewVideo;
    @JsonApiIgnore
    private int pendingShares;
    /**
     * Matches ToolEntity's default order of Int.MAX_VALUE.
     */
    @JsonApiIgnore
    private int order = Integer.MAX_VALUE;
    @JsonApiIgnore
    private boolean isAdded;
    @JsonApiIgnore
    private boolean isScreenShareDisabled;

    public Tool() {
    }

    public Tool(@NonNull ToolEntity entity) {
        // A null apiId becomes 0.
        id = entity.getApiId() != null ? entity.getApiId() : 0;
        code = entity.getCode();
        type = entity.getType();
        name = entity.getName();
        category = entity.getCategory();
        description = entity.getDescription();
        shares = entity.getShares();
        pendingShares = entity.getPendingShares();
        defaultOrder = entity.getDefaultOrder();
        order = entity.getOrder();
        bannerId = entity.getBannerId();
        // The entity's YouTube video id becomes the overview video.
        overviewVideo = entity.getDetailsBannerYoutubeVideoId();
        // The entity's isFavorite becomes isAdded.
        isAdded = entity.isFavorite();
        isScreenShareDisabled = entity.isScreenShareDisabled();
    }

    public long getId() {
        return id;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public Type getType() {
        return type;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getCategory() {
        return category;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public int getShares() {
        return shares;
    }

    /**
     * Adds pendingShares to shares: 10 and 3 give 13, and a sum past Integer.MAX_VALUE wraps
     * negative.
     */
    public int getTotalShares() {
        return shares + pendingShares;
    }

    public int getDefaultOrder() {
        return defaultOrder;
    }

    public int getOrder() {
        return order;
    }

    @Nullable
    public Attachment getBanner() {
        // Filled only from JSON data; a Tool built from an entity returns null here and offers
        // getBannerId instead.
        return banner;
    }

    @Nullable
    public Long getBannerId() {
        // Set only from an entity, so a parsed tool returns null.
        return bannerId;
    }

    @Nullable
    public String getOverviewVideo() {
        return overviewVideo;
    }

    @NonNull
    public List<Translation> getTranslations() {
        return translations;
    }

    public boolean isScreenShareDisabled() {
        return isScreenShareDisabled;
    }

    public boolean isAdded() {
        return isAdded;
    }
}
