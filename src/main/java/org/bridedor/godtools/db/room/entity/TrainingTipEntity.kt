/*
 * Tip row keyed by the embedded tool, locale and tipId; its two flags sit outside the constructor,
 * so equals and copy ignore them.
 */
package org.bridedor.godtools.db.room.entity

import androidx.room.Embedded
import androidx.room.Entity
import java.util.Locale

@Entity(tableName = "training_tips", primaryKeys = ["tool", "locale", "tipId"])
data class TrainingTipEntity(@Embedded val key: Key) {
    data class Key(val tool: String, val tipId: String, val locale: Locale)

    var isCompleted = false
    var isNew = false
}
