/*
 * Gathers small top-level helpers with no shared state: string concatenation through
 * StringBuilder, hash combining, applying a state to a fragment view, releasing several kinds of
 * resources, and building or throwing exceptions. Each function stands alone and they can be
 * called in any order. The ones that take a StringBuilder modify the caller's builder in place.
 * The file-level suppression lets this code reach internal members of the libraries it imports.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.fragment.app

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.util.throwNoSuchElementException
import androidx.constraintlayout.compose.`LayoutInfoFlags$EnumUnboxingSharedUtility`
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.TableInfo

import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import retrofit2.HttpException

// Ordinals: 0 = removed, 1 = visible, 2 = gone, 3 = invisible.
fun _applyState(state: Int, view: View, container: ViewGroup) {
    // The int is mapped to an ordinal before matching, and ordinals outside 0 to 3 do nothing.
    when (`LayoutInfoFlags$EnumUnboxingSharedUtility`.ordinal(state)) {
        0 -> {
            // Removal happens only when the view is attached to a ViewGroup, so a detached view is
            // left untouched.
            val parent = view.getParent() as? ViewGroup
            if (parent != null) {
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    view.toString()
                    parent.toString()
                }
                parent.removeView(view)
            }
        }
        1 -> {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                view.toString()
            }
            val parent = view.getParent() as? ViewGroup
            // The view is added to the container only when it has no parent, because adding a view
            // that already has a parent fails.
            if (parent == null) {
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    view.toString()
                    container.toString()
                }
                container.addView(view)
            }
            // Visibility is set even when the view was already attached, possibly under a parent
            // other than the container.
            view.setVisibility(View.VISIBLE)
        }
        2 -> {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                view.toString()
            }
            view.setVisibility(View.GONE)
        }
        3 -> {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                view.toString()
            }
            view.setVisibility(View.INVISIBLE)
        }
    }
}

fun combineHash(result: Int, prime: Int, t: TextStyle): Int {
    // The hash is added before multiplying: with result 1, prime 31 and a style hash of 5, this
    // gives (5 + 1) * 31 = 186.
    return (t.hashCode() + result) * prime
}

fun concatenateStrings(string1: String, string2: String): String {
    return string1 + string2
}

fun name(value: Int): String {
    // Only values 1 to 9 have names, and any other value throws NullPointerException.
    return when (value) {
        1 -> "NONE"
        
        2 -> "LEFT"

        3 -> "TOP"
        
        4 -> "RIGHT"
        5 -> "BOTTOM"
         6 -> "BASELINE"
        
        7 -> "CENTER"
         8 -> "CENTER_X"
        
        9 -> "CENTER_Y"
        
        else -> throw NullPointerException()
    }
}

fun combineStringHash(result: Int, s: String, prime: Int): Int {
    // The same combination as combineHash: with result 2, prime 31 and a string hash of 3, this
    // gives (3 + 2) * 31 = 155.
    return (s.hashCode() + result) * prime
}

fun defaultProvidedColor(initialValue: Long, local:
    DynamicProvidableCompositionLocal<Color>
): ProvidedValue<Color> {
    // The Long is reinterpreted as the packed ULong colour value, and its bits are not converted.
    return local.defaultProvidedValue(Color(initialValue.toULong()))
}

fun castFailure(from: Iterator<*>): ClassCastException {
    // The iterator is advanced once, so an empty iterator throws here. The returned exception is
    // not thrown.
    from.next()
    return ClassCastException()
}

// Always throws; the return type only serves the callers.
fun nullCheckFailure(msg: String): HttpException {
    throwIllegalStateExceptionForNullCheck(msg)
}

fun concatIntsAndStrings(size: Int, preSelection: Int, unitName: String, update: String): String {
    // The output order differs from the parameter order: size 1, preSelection 2, unitName "a" and
    // update "b" give "a1b2".
    return  StringBuilder(unitName).apply {
        append(size)
        append(update)
        append(preSelection)
    }.toString()
}

fun concatIntBetween(i: Int, m: String, componentImplName: String): String {
    // The int goes between the two strings: m "x", i 3 and componentImplName "y" give "x3y".
    return StringBuilder(m) .apply {
        append(i)
        append(componentImplName)
    }.toString()
}

fun concatUri(componentString: Uri, markwon: String): String {
    return   StringBuilder(markwon).apply {
        append(componentString)
    }.toString()
}

fun RecyclerView.appendExceptionLabel(sb: StringBuilder): String  {
    // The label is appended to the caller's builder, and the whole builder content is returned,
    // not just the label.
    sb.append(exceptionLabel())
    return sb.toString() 
}

fun concatFragment(
    tag: String,
    fragment: Fragment?,
    text: String
): String {
    return StringBuilder(tag) .apply {
        // A null fragment is appended as the text "null".
        append(fragment)
        append(text)
    }.toString()
}
fun concatTableInfos(legacy_module: String, tableInfo: TableInfo, existing_module: String, tableInfo1: TableInfo): String {
    return StringBuilder(legacy_module).apply {
        append(tableInfo)
        append(existing_module)
        append(tableInfo1)
    }.toString()
}

fun concatObject(
    userData: String, 
    msg: Any?
): String {
    return StringBuilder(userData) .apply {
        append(msg)
    }.toString()
}

fun concatPair(
    account: String, 
    amount: String
): String = StringBuilder(account). apply {
        append(amount)
}.toString()

fun concatThree(
    afterAnchor: String,
    left: String, 
    right: String
): String = "$afterAnchor$left$right"


fun concatFour(
    log: String, 
    tag: String, 
    prefix: String, 
    msg: String
): String = StringBuilder(log).apply {
        append(tag)
        append(prefix)
        append(msg)
    }.toString()

/**
 * The caller's builder is changed, so a later call on the same builder keeps adding to it.
 */
fun appendWithChar(sb: StringBuilder, chartAdd: String, ending: Char): String {
    sb.append(chartAdd)
    sb.append(ending)
    return sb.toString()
}

fun newStringBuilder(url: String): StringBuilder {
    return StringBuilder().append(url)
}

fun beginBuilder(
    tooltip: String,
    productDescription: String,
    addedProduct: String,
    remainingProduct: String,
    units: String
): StringBuilder {
    // The builder is returned rather than a String so callers can keep appending.
    return StringBuilder(tooltip).apply {
        append(productDescription)
        append(addedProduct)
        append(remainingProduct)
        append(units)
    }
}

// Always throws; the return type only serves the callers.
fun noSuchElementFailure(s: String): HttpException {
    throwNoSuchElementException(s)
}

fun useKeys(
    editType: Int,
    units: Int,
    value: Int,
    description: Int,
    num: Int
) {
    Key(editType)
    Key(units)
    Key(value)
    Key(description)
    Key(num)
}

fun <T> updateAndApply(id: Int, tooltipId: ComposerImpl, productId: Int, tooltip: T.(Int) -> Unit) {
    // The remembered value is updated first, then the block is handed to the composer's apply
    // together with productId.
    tooltipId.updateRememberedValue(id)
    tooltipId.apply(productId, tooltip)
}

fun closeResource(resourceState: AutoCloseable?) {
    // Null matches none of the branches and ends in IllegalArgumentException.
    if (resourceState is AutoCloseable) {
        resourceState.close()
    } else if(resourceState is ExecutorService) {
        val service = resourceState
        // The shared common pool is skipped, so it is never shut down.
        if (service != ForkJoinPool.commonPool()) {
            var isTerminated = service.isTerminated()
            if (!isTerminated) {
                service.shutdown()
                var interrupted = false
                while (!isTerminated) {
                    try {
                        // The loop waits one day at a time and repeats until the executor reports
                        // termination.
                        isTerminated = service.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (ignored: InterruptedException) {
                        // shutdownNow is called only on the first interrupt, and the wait then
                        // continues.
                        if (!interrupted) {
                            service.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    // Restores the interrupt status that the caught InterruptedException cleared.
                    Thread.currentThread().interrupt()
                }
            }
        }
    } else if (resourceState is TypedArray) {
        resourceState.recycle()
    } else if (resourceState is MediaMetadataRetriever) {
        resourceState.release()
    } else if (resourceState is MediaDrm) {
        resourceState.release()
    } else {
        throw IllegalArgumentException()
    }
}

fun checkIsNull(target: Any?) {
    // Any non-null target throws, and null returns normally.
    target?.let { throw ClassCastException() }
}
