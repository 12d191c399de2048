package org.bridedor.godtools.download.manager

/**
 * How far a download has come; a [max] of 0 means its size is not known yet.
 */
class DownloadProgress(val progress: Int, val max: Int) {
    /**
     * Any max that is not above 0 counts, negatives included.
     */
    val isIndeterminate get() = max <= 0
}
