package org.bridedor.godtools.db.room.converter

import android.net.Uri
import androidx.room.TypeConverter
import java.util.Date
import java.util.Locale

/**
 * The Room type converters the DAOs call: locales as language tags, uris as text, dates as epoch
 * milliseconds.
 */
object LocaleConverter {
    /**
     * Null passes through in both directions. A language tag round-trips unchanged, for example
     * "en-US" is read back as "en-US".
     */
    @TypeConverter
    fun toLocale(tag: String?) = tag?.let { Locale.forLanguageTag(it) }

    @TypeConverter
    fun toString(locale: Locale?) = locale?.toLanguageTag()
}

object UriConverter {
    @TypeConverter
    fun toUri(uri: String?) = uri?.let { Uri.parse(it) }

    @TypeConverter
    fun toString(uri: Uri?) = uri?.toString()
}

object DateConverter {
    /**
     * Values are stored as epoch milliseconds. A null column reads back as a null Date.
     */
    @TypeConverter
    fun toDate(time: Long?) = time?.let { Date(it) }

    @TypeConverter
    fun toLong(date: Date?) = date?.time
}
