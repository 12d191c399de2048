/*
 * Holds outer's emit call state across suspensions: invokeSuspend records the resumed result,
 * flags the label and re-enters emit with this same object, so emit continues from its saved
 * label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.bridedor.godtools.db.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`StartedLazily$command$1$1`

class RememberAttachmentFileContinuation(
    val outer: `StartedLazily$command$1$1`,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0
    var savedInt = 0
    var savedCollector: FlowCollector<*>? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before emit is re-entered, so it is in place when emit runs.
        this.result = result
        // the sign bit tells emit that it is being resumed rather than called anew
        label = label or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
