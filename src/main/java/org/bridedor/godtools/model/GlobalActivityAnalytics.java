/*
 * Copies the four counts out of a GlobalActivityEntity into final fields when built, so later
 * entities do not change an existing instance; the entity's id is not copied.
 */
package org.bridedor.godtools.model;

import androidx.annotation.NonNull;

import org.bridedor.godtools.db.room.entity.GlobalActivityEntity;

/**
 * The global activity counts of all the app's users, as storage holds them.
 */
public class GlobalActivityAnalytics {
    private final int users;
    private final int countries;
    private final int launches;
    private final int gospelPresentations;

    /**
     * A null entity fails on the first getter call.
     */
    public GlobalActivityAnalytics(@NonNull GlobalActivityEntity entity) {
        users = entity.getUsers();
        countries = entity.getCountries();
        launches = entity.getLaunches();
        gospelPresentations = entity.getGospelPresentations();
    }

    public int getUsers() {
        return users;
    }

    public int getCountries() {
        return countries;
    }

    public int getLaunches() {
        return launches;
    }

    public int getGospelPresentations() {
        return gospelPresentations;
    }
}
