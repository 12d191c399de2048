/*
 * Four activity counts in a Room row; every instance starts with key 1, which equals and copy
 * ignore.
 */
package org.bridedor.godtools.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "global_activity")
data class GlobalActivityEntity(
    val users: Int = 0,
    val countries: Int = 0,
    val launches: Int = 0,
    val gospelPresentations: Int = 0,
) {
    @PrimaryKey
    var id = 1
}
