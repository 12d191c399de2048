/*
 * Runs the followup and share uploads as one-time WorkManager jobs. A false result from a task
 * becomes Result.retry, so WorkManager runs the job again later under its backoff, while true ends
 * it with success. The schedule functions enqueue each job as unique work under a fixed name.
 */
package org.bridedor.godtools.sync.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import org.bridedor.godtools.sync.tasks.FollowupSyncTasks
import org.bridedor.godtools.sync.tasks.ToolSyncTasks

/**
 * Sends the stored followups; a failed send is tried again later.
 */
class SyncFollowupWorker(context: Context, params: WorkerParameters, private val tasks: FollowupSyncTasks) :
    CoroutineWorker(context, params) {
    override suspend fun doWork() = if (tasks.syncFollowups()) Result.success() else Result.retry()
}

/**
 * Sends the pending tool shares; a failed send is tried again later.
 */
class SyncToolSharesWorker(context: Context, params: WorkerParameters, private val tasks: ToolSyncTasks) :
    CoroutineWorker(context, params) {
    override suspend fun doWork() = if (tasks.syncShares()) Result.success() else Result.retry()
}

fun Context.scheduleSyncFollowupWork() = enqueue<SyncFollowupWorker>("syncFollowups")

fun Context.scheduleSyncToolSharesWork() = enqueue<SyncToolSharesWorker>("syncToolShares")

internal inline fun <reified W : androidx.work.ListenableWorker> Context.enqueue(name: String) {
    // REPLACE cancels any queued or running work of the same name and enqueues this request, which
    // has no constraints.
    WorkManager.getInstance(this).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(W::class.java).build())
}
