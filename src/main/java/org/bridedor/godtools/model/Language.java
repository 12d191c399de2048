/*
 * Represents a language parsed from JSON API data or built from a LanguageEntity, and derives a
 * display name from its locale.
 */
package org.bridedor.godtools.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import org.bridedor.godtools.db.room.entity.LanguageEntity;
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiId;
import org.ccci.gto.android.common.jsonapi.annotation.JsonApiType;

/**
 * A language that tools are translated into.
 */
@JsonApiType("language")
public class Language {
    @JsonApiId
    private long id;
    /**
     * Defaults to Locale.ROOT, so code is never null, even before it is filled.
     */
    @NonNull
    private Locale code = Locale.ROOT;
    @Nullable
    private String name;

    public Language() {
    }

    public Language(@NonNull LanguageEntity entity) {
        // A missing apiId becomes 0.
        id = entity.getApiId() != null ? entity.getApiId() : 0;
        code = entity.getCode();
        name = entity.getName();
    }

    public long getId() {
        return id;
    }

    @NonNull
    public Locale getCode() {
        return code;
    }

    @Nullable
    public String getName() {
        return name;
    }

    /**
     * The language's name in the app's current language, else the name it was given.
     */
    @NonNull
    public String getDisplayName(@Nullable Context context) {
        // The first of the configuration's locales is used; without a context the JVM default
        // locale is used instead.
        Locale appLocale = context != null ? context.getResources().getConfiguration().getLocales().get(0) : Locale.getDefault();
        String displayName = code.getDisplayName(appLocale);
        // For Locale.ROOT, getDisplayName is empty, so the result is name, or und when name is
        // null.
        return !displayName.isEmpty() && !displayName.equals(code.toLanguageTag()) ? displayName : name != null ? name : code.toLanguageTag();
    }
}
