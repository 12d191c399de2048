/*
 * Rebuilds objects of many unrelated Parcelable types from a Parcel through one
 * Parcelable.Creator, choosing the branch by the integer classId. For each id, createFromParcel
 * reads fields in a fixed order, and that order must match the order in which the type wrote them.
 * newArray returns a null-filled array of the same type for the same id. Both methods share one
 * numbering, so adding or moving an id in one when must be mirrored in the other. Any id outside 0
 * to 25 falls to ToolDetailsScreen in both.
 */
package com.google.firebase.perf.util

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.slack.circuitx.android.IntentScreen
import java.io.File
import java.util.Locale
import org.ccci.gto.android.common.db.Expression
import org.ccci.gto.android.common.db.Table
import org.bridedor.godtools.account.LoginResponse
import org.bridedor.godtools.base.tool.ui.share.model.DefaultShareItem
import org.bridedor.godtools.base.tool.ui.shareable.model.ShareableImageShareItem
import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.shared.renderer.state.State
import org.bridedor.godtools.tract.widget.PageContentLayout
import org.bridedor.godtools.ui.account.delete.DeleteAccountScreen
import org.bridedor.godtools.ui.dashboard.home.AllFavoritesScreen
import org.bridedor.godtools.ui.dashboard.home.HomeScreen
import org.bridedor.godtools.ui.dashboard.lessons.LessonsScreen
import org.bridedor.godtools.ui.dashboard.tools.ToolsScreen
import org.bridedor.godtools.ui.languages.LanguageSettingsScreen
import org.bridedor.godtools.ui.languages.app.AppLanguageScreen
import org.bridedor.godtools.ui.languages.downloadable.DownloadableLanguagesScreen
import org.bridedor.godtools.ui.tooldetails.OpenToolTrainingScreen
import org.bridedor.godtools.ui.tooldetails.ToolDetailsScreen

// One creator shared by several Parcelable types; classId selects the type.
class ParcelCreator<T>(@JvmField val classId: Int) : Parcelable.Creator<T> {
    /**
     * Each branch yields a different type and T is erased, so the cast is unchecked; a creator
     * built with an id that does not match T fails only where the caller uses the returned object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel) = when (classId) {
        // Two consecutive longs become the two Timer constructor arguments, in the order they were
        // written.
        0 -> Timer(parcel.readLong(), parcel.readLong())
        // Trace and PerfSession read their own fields through their parcel constructors, so their
        // layout is defined in those classes.
        1 -> Trace(parcel, false)
        2 -> PerfSession(parcel)
        // Reads the Intent first and then the extras Bundle, resolving classes with IntentScreen's
        // class loader.
        3 -> IntentScreen(
            parcel.readParcelable<Intent>(IntentScreen::class.java.classLoader) as Intent,
            parcel.readBundle(IntentScreen::class.java.classLoader),
        )
        // Layout is an operator string, then a count, then that many nested Expressions, each read
        // through its own creator. For example, a count of 2 reads two child expressions in
        // written order, and a count of 0 gives an empty list.
        4 -> {
            val operator = parcel.readString()
            val size = parcel.readInt()
            val expressions = ArrayList<Expression>(size)
            repeat(size) {
                expressions.add(parcel.readParcelable<Expression>(Expression.Binary::class.java.classLoader) as Expression)
            }
            Expression.Binary(operator, expressions)
        }
        // An int flag comes before the table: 0 means no table and nothing more is read for it.
        // Otherwise the Table fields follow inline and Table.CREATOR reads them directly, with no
        // class-name header.
        5 -> Expression.Field(
            if (parcel.readInt() == 0) null else Table.CREATOR.createFromParcel(parcel),
            parcel.readString(),
        )
        // Reads a string, then a Number that may be null, then an int where any nonzero value
        // means true.
        6 -> Expression.Literal(parcel.readString(), parcel.readSerializable() as Number?, parcel.readInt() != 0)
        // The Class object itself is read back as a serialized value, followed by a string.
        7 -> Table(parcel.readSerializable() as Class<*>, parcel.readString())
        // Ids 8 to 12 read and discard one int before returning their value, keeping the parcel
        // position in step with what was written.
        8 -> {
            parcel.readInt()
            LoginResponse.Error()
        }
        9 -> {
            parcel.readInt()
            LoginResponse.Error.NotConnected
        }
        10 -> {
            parcel.readInt()
            LoginResponse.Error.UserAlreadyExists
        }
        11 -> {
            parcel.readInt()
            LoginResponse.Error.UserNotFound
        }
        12 -> {
            parcel.readInt()
            LoginResponse.Success
        }
        13 -> DefaultShareItem(
            parcel.readParcelable<Intent>(DefaultShareItem::class.java.classLoader) as Intent,
            parcel.readString(),
        )
        14 -> ShareableImageShareItem(
            parcel.readString(),
            parcel.readSerializable() as Locale,
            parcel.readString(),
            parcel.readSerializable() as File,
            parcel.readParcelable<Intent>(ShareableImageShareItem::class.java.classLoader) as Intent,
        )
        // State is five maps, each preceded by its entry count and stored as key/value pairs in
        // written order, which LinkedHashMap preserves. For example, an ints count of 2 reads key,
        // int, key, int. Keys must be non-null or the !! throws. List values and string values may
        // be null.
        15 -> {
            val intsSize = parcel.readInt()
            val ints = LinkedHashMap<String, Int>(intsSize)
            repeat(intsSize) { ints[parcel.readString()!!] = parcel.readInt() }
            val firstStringListsSize = parcel.readInt()
            val firstStringLists = LinkedHashMap<String, List<String>?>(firstStringListsSize)
            repeat(firstStringListsSize) { firstStringLists[parcel.readString()!!] = parcel.createStringArrayList() }
            val secondStringListsSize = parcel.readInt()
            val secondStringLists = LinkedHashMap<String, List<String>?>(secondStringListsSize)
            repeat(secondStringListsSize) { secondStringLists[parcel.readString()!!] = parcel.createStringArrayList() }
            val stringsSize = parcel.readInt()
            val strings = LinkedHashMap<String, String?>(stringsSize)
            repeat(stringsSize) { strings[parcel.readString()!!] = parcel.readString() }
            val booleansSize = parcel.readInt()
            val booleans = LinkedHashMap<String, Boolean>(booleansSize)
            repeat(booleansSize) { booleans[parcel.readString()!!] = parcel.readInt() != 0 }
            State(ints, firstStringLists, secondStringLists, strings, booleans)
        }
        // Reads an int, then an int taken as a boolean, then a nested Parcelable that may be null.
        16 -> PageContentLayout.SavedState(
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readParcelable<Parcelable>(PageContentLayout.SavedState::class.java.classLoader),
        )
        // Ids 17 to 24 follow the same pattern: discard one int, then return the object.
        17 -> {
            parcel.readInt()
            DeleteAccountScreen
        }
        18 -> {
            parcel.readInt()
            AllFavoritesScreen
        }
        19 -> {
            parcel.readInt()
            HomeScreen
        }
        20 -> {
            parcel.readInt()
            LessonsScreen
        }
        21 -> {
            parcel.readInt()
            ToolsScreen
        }
        22 -> {
            parcel.readInt()
            LanguageSettingsScreen
        }
        23 -> {
            parcel.readInt()
            AppLanguageScreen
        }
        24 -> {
            parcel.readInt()
            DownloadableLanguagesScreen
        }
        // Tool.Type is stored by its name, so valueOf throws IllegalArgumentException if that name
        // is not a known constant; two Locales follow.
        25 -> OpenToolTrainingScreen(
            parcel.readString(),
            Tool.Type.valueOf(parcel.readString()!!),
            parcel.readSerializable() as Locale,
            parcel.readSerializable() as Locale,
        )
        else -> ToolDetailsScreen(parcel.readString(), parcel.readSerializable() as Locale)
    } as T

    /**
     * Every id here must name the same type that createFromParcel builds for that id.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int) = when (classId) {
0        -> arrayOfNulls<Timer>(size)
1        -> arrayOfNulls<Trace>(size)
2        -> arrayOfNulls<PerfSession>(size)
3        -> arrayOfNulls<IntentScreen>(size)
4        -> arrayOfNulls<Expression.Binary>(size)
5        -> arrayOfNulls<Expression.Field>(size)
6        -> arrayOfNulls<Expression.Literal>(size)
7        -> arrayOfNulls<Table>(size)
8        -> arrayOfNulls<LoginResponse.Error>(size)
9        -> arrayOfNulls<LoginResponse.Error.NotConnected>(size)
10        -> arrayOfNulls<LoginResponse.Error.UserAlreadyExists>(size)
11        -> arrayOfNulls<LoginResponse.Error.UserNotFound>(size)
12        -> arrayOfNulls<LoginResponse.Success>(size)
13        -> arrayOfNulls<DefaultShareItem>(size)
14        -> arrayOfNulls<ShareableImageShareItem>(size)
15        -> arrayOfNulls<State>(size)
16        -> arrayOfNulls<PageContentLayout.SavedState>(size)
17        -> arrayOfNulls<DeleteAccountScreen>(size)
18        -> arrayOfNulls<AllFavoritesScreen>(size)
19        -> arrayOfNulls<HomeScreen>(size)
20        -> arrayOfNulls<LessonsScreen>(size)
21        -> arrayOfNulls<ToolsScreen>(size)
22        -> arrayOfNulls<LanguageSettingsScreen>(size)
23        -> arrayOfNulls<AppLanguageScreen>(size)
24        -> arrayOfNulls<DownloadableLanguagesScreen>(size)
// Ids above 25 and any negative id reach the else branch, as they do in createFromParcel.
25        -> arrayOfNulls<OpenToolTrainingScreen>(size)
        else -> arrayOfNulls<ToolDetailsScreen>(size)
    } as Array<T?>
}
