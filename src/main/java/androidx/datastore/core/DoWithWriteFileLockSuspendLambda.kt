/*
 * Runs seven unrelated one-argument suspend bodies from a single SuspendLambda class: classId
 * picks the body and block carries its receiver (a write callback, a text selection manager, a
 * SharedPreferences migration, three repositories, a dashboard activity or a scroll state). Each
 * body is a small state machine on label, where 0 is the first entry, higher values are resume
 * points after a call returned COROUTINE_SUSPENDED, and an unexpected value throws. create copies
 * block and classId into a fresh instance bound to a new completion, and invoke starts that copy
 * with a Unit result, so each call runs on its own label state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.datastore.core

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.`PlatformSelectionBehaviorsImpl$onShowContextMenuOrSelectionToolbar$2`
import androidx.compose.foundation.text.selection.`PlatformSelectionBehaviorsImpl$requireTextClassificationSession$2`
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.TextRange
import androidx.datastore.migrations.SharedPreferencesMigration
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.withContext
import org.bridedor.godtools.article.aem.db.AemImportRepository_Impl
import org.bridedor.godtools.article.aem.db.ArticleRepository_Impl
import org.bridedor.godtools.db.room.repository.TranslationsRoomRepository_Impl
import org.bridedor.godtools.ui.dashboard.DashboardActivity
import org.bridedor.godtools.ui.dashboard.optinnotification.PermissionStatus

/**
 * Several single-argument suspend lambdas sharing one class; [classId] selects which body runs on [block].
 */
internal class DoWithWriteFileLockSuspendLambda(@JvmField val block: Any?, completion: Continuation<Any?>?, @JvmField val classId: Int) :
    SuspendLambda(1,
        completion), Function1<Continuation<Any?>, Any?> {
    /**
     * Resume point, always set before a call that may suspend so the next invokeSuspend continues
     * after that call instead of repeating it.
     */
    @JvmField
    var label = 0

    /**
     * The copy shares block and classId but starts at label 0 with the given completion as its
     * caller.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return DoWithWriteFileLockSuspendLambda(block, completion as Continuation<Any?>, classId) as Continuation<Unit>
    }

    override fun invoke(p0: Continuation<Any?>): Any? {
        return (create(p0) as DoWithWriteFileLockSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * `$result` holds the outcome of the last suspending call; every branch calls getOrThrow first
     * so a failed call is rethrown inside the body.
     */
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (classId) {
            0 -> {
                when (label) {
                    0 -> {
                        `$result`.getOrThrow()
                        label = 1
                        // The callback receives this lambda as its continuation and its return
                        // value is passed straight up; if it suspends, the later resume lands in
                        // label 1, which returns the delivered value unchanged.
                        return (block as `FileWriteScope$writeData$2`).invoke(this)
                    }
                    1 -> {
                        return `$result`.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
            }
            // Updates the clipboard entry, then asks the platform selection behaviors to show the
            // toolbar, and finally marks the toolbar as shown by the provider.
            1 -> {
                val manager = block as TextFieldSelectionManager
                if (label == 0) {
                    `$result`.getOrThrow()
                    label = 1
                    // A resume at label 1 falls through to the toolbar step below, just as a
                    // non-suspending call does.
                    if (manager.updateClipboardEntry(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else if (label == 1) {
                    `$result`.getOrThrow()
                } else if (label == 2) {
                    // Label 2 is the resume after the classification session, so only the final
                    // flag is left to set.
                    `$result`.getOrThrow()
                    manager.textToolbarShownViaProvider = true
                    return Unit
                } else {
                    throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                // Without context text and a selection the toolbar step is skipped and only the
                // flag is set.
                val contextTextAndSelection = manager.getContextTextAndSelection()
                if (contextTextAndSelection != null) {
                    val first: String = contextTextAndSelection.first as String
                    val packedValue: Long = (contextTextAndSelection.second as TextRange).packedValue
                    val platformSelectionBehaviors: PlatformSelectionBehaviors? =
                        manager.platformSelectionBehaviors
                    if (platformSelectionBehaviors != null) {
                        // Label is set to 2 before the call that may suspend, so the resume skips
                        // the whole toolbar step.
                        label = 2
                        val impl = platformSelectionBehaviors as PlatformSelectionBehaviorsImpl
                        val showResult: Any?
                        // Nothing to classify for empty text or a collapsed selection
                        if (first.length == 0 || TextRange(packedValue).collapsed) {
                            showResult = Unit
                        } else {
                            // For example, text "abc" with range 1..2 builds this toolbar
                            // callback, while text "" or range 2..2 takes the Unit branch above.
                            val showToolbar = `PlatformSelectionBehaviorsImpl$onShowContextMenuOrSelectionToolbar$2`(
                                packedValue,
                                impl,
                                first,
                                null)
                            // The classification session lambda runs on the behaviors' own
                            // coroutine context, with this lambda as the continuation to resume.
                            val sessionResult = withContext(impl.coroutineContext,
                                `PlatformSelectionBehaviorsImpl$requireTextClassificationSession$2`(impl,
                                    showToolbar,
                                    null),
                                this)
                            // Any value other than the suspension marker is dropped and treated as
                            // Unit.
                            if (sessionResult === COROUTINE_SUSPENDED) {
                                showResult = sessionResult
                            } else {
                                showResult = Unit
                            }
                        }
                        if (showResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                manager.textToolbarShownViaProvider = true
                return Unit
            }
            // Removes the migrated keys from the source SharedPreferences and deletes the
            // preferences file once nothing is left in it.
            2 -> {
                val migration = block as SharedPreferencesMigration
                if (label == 0) {
                    `$result`.getOrThrow()
                    // Label moves to 1 although nothing here suspends, so the whole cleanup runs
                    // in one pass.
                    label = 1
                    val editor = migration.sharedPrefs.edit()
                    val keySet = migration.keySet
                    // A null key set clears every entry; otherwise only the listed keys are
                    // removed.
                    if (keySet == null) {
                        editor.clear()
                    } else {
                        for (element in keySet) {
                            editor.remove(element)
                        }
                    }
                    // commit writes synchronously and returns false on failure, which is turned
                    // into an IOException so the migration does not report success.
                    val success = editor.commit()
                    if (!success) {
                        throw IOException("Unable to delete migrated keys from SharedPreferences.")
                    }
                    // The file is deleted only when it is empty and both context and name are
                    // non-null.
                    if (migration.sharedPrefs.getAll().isEmpty()) {
                        val context = migration.context
                        if (context != null) {
                            val name = migration.name
                            if (name != null) {
                                context.deleteSharedPreferences(name)
                            }
                        }
                    }
                    // The key set is emptied only after the commit has succeeded.
                    keySet?.clear()
                    return Unit
                } else if (label == 1) {
                    `$result`.getOrThrow()
                    return Unit
                } else {
                    throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
            }
            3 -> {
                val aemImportRepository = block as AemImportRepository_Impl
                if (label == 0) {
                    `$result`.getOrThrow()
                    label = 1
                    // Runs the base implementation, not the transaction-wrapping override
                    if (AemImportRepository_Impl.`removeOrphanedAemImports$suspendImpl`(aemImportRepository, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return Unit
                } else if (label == 1) {
                    `$result`.getOrThrow()
                    return Unit
                } else {
                    throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
            }
            4 -> {
                val articleRepository = block as ArticleRepository_Impl
                if (label == 0) {
                    `$result`.getOrThrow()
                    label = 1
                    // Same shape as the previous branch, for orphaned articles.
                    if (ArticleRepository_Impl.`removeOrphanedArticles$suspendImpl`(articleRepository, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return Unit
                } else if (label == 1) {
                    `$result`.getOrThrow()
                    return Unit
                } else {
                    throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
            }
            5 -> {
                val translationsRepository = block as TranslationsRoomRepository_Impl
                if (label == 0) {
                    `$result`.getOrThrow()
                    label = 1
                    // The repository result is returned as is, whether it is a value or the
                    // suspension marker; label 1 returns the resumed value.
                    return TranslationsRoomRepository_Impl.`markStaleTranslationsAsNotDownloaded$suspendImpl`(translationsRepository, this)
                } else if (label == 1) {
                    return `$result`.getOrThrow()
                } else {
                    throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
            }
            6 -> {
                val dashboardActivity = block as DashboardActivity
                if (label == 0) {
                    `$result`.getOrThrow()
                    val controller = dashboardActivity.optInNotificationController
                    label = 1
                    // Suspends until the permission request reports back, unless it completes right away
                    val permissionContinuation =
                        CancellableContinuationImpl(intercepted() as Continuation<Boolean>, 1)
                    // Links the continuation to the caller's job so that cancelling the caller
                    // also cancels the wait.
                    permissionContinuation.initCancellability()
                    val activity = controller.activity
                    // Publishing the continuation on the activity lets it be resumed from outside
                    // this body; the branches that resume it here clear it again.
                    activity.permissionContinuation = permissionContinuation
                    // The notification permission is a runtime permission only from API 33, so
                    // older versions resume with true at once.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val permissionStatus = controller.viewModel.permissionStatus
                        // Only UNDETERMINED and SOFT_DENIED lead to a permission request; every
                        // other status opens the app details settings screen.
                        if (permissionStatus != PermissionStatus.UNDETERMINED &&
                            permissionStatus != PermissionStatus.SOFT_DENIED
                        ) {
                            // The permission can no longer be requested, so send the user to the app settings
                            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            intent.setData(Uri.fromParts("package", activity.packageName, null))
                            activity.startActivity(intent)
                            permissionContinuation.resumeWith(Result.success(true))
                            activity.permissionContinuation = null
                        } else {
                            // After the launch the continuation stays pending, and the feature is
                            // recorded as discovered.
                            activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                            controller.settings.setFeatureDiscovered("optInNotification")
                        }
                    } else {
                        permissionContinuation.resumeWith(Result.success(true))
                        activity.permissionContinuation = null
                    }
                    // getResult yields the marker while the continuation is unresumed; a result
                    // that is already there is ignored and Unit returned.
                    if (permissionContinuation.getResult() === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return Unit
                } else if (label == 1) {
                    `$result`.getOrThrow()
                    return Unit
                } else {
                    throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
            }
            else -> {
                // Any classId other than 0 through 6 lands here.
                val scrollState = block as ScrollState
                if (label == 0) {
                    `$result`.getOrThrow()
                    label = 1
                    // Animate back to the top
                    val springSpec = SpringSpec<Float>()
                    // The delta is minus the current offset, so a value of 300 scrolls by -300f
                    // with a default spring and ends at 0.
                    val scrollResult: Any? = animateScrollBy(scrollState,
                        (0 - scrollState.value).toFloat(),
                        springSpec,
                        this)
                    if (scrollResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                } else if (label == 1) {
                    `$result`.getOrThrow()
                    return Unit
                } else {
                    throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
            }
        }
    }
}
