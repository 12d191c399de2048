package androidx.lifecycle

import io.ktor.utils.io.CloseToken
import io.ktor.utils.io.jvm.javaio.RawSourceChannel
import java.io.EOFException
import okhttp3.Cache

class BlockRunnerCancel1(
    private val channel: RawSourceChannel,
    private val minRemaining: Int
) {
    // Fills the buffer until it holds at least minRemaining bytes; at end of input the channel is closed.
    fun invokeSuspend() {
        val input = channel.source
        val output = channel.buffer
        // Starts at 0 so the loop condition passes; -1 marks end of input and stops further reads.
        var rc: Long = 0
        while (Cache.getRemaining(output) < minRemaining && rc >= 0) {
            try {
                rc = input.readAtMostTo(output, Long.MAX_VALUE)
            } catch (eof: EOFException) {
                // An EOFException counts the same as a -1 return.
                rc = -1
            }
        }
        // Reaching minRemaining leaves the channel open.
        if (rc == -1L) {
            input.close()
            channel.job.complete()
            channel.closedToken = CloseToken(null)
        }
    }
}
