/*
 * Provides a second pair of callbacks, again selected by the mode fixed in the constructor. Mode 0
 * takes each frame time and advances the AnimationScope already held in the shared Ref, so that
 * Ref must have been filled beforehand or the !! dereference throws. Mode 1 takes an Offset, turns
 * its horizontal position into a fraction clamped to 0..maxValue, reports it and then signals
 * completion.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref
import org.bridedor.godtools.base.util.LocaleLambda0
import org.bridedor.godtools.ui.tools.ToolCardPresenterLambda6

// Two lambdas share this class; `$r8$classId` picks the one to run (0: animation frame, 1: offset handler).
class `SuspendAnimationKt$$ExternalSyntheticLambda2` : Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    /**
     * Holds the scale in mode 0 and maxValue in mode 1; the State slot holds endState in mode 0 or
     * componentHeight in mode 1.
     */
    @JvmField val `f$1`: Float
    @JvmField val `f$0`: Any?
    @JvmField val `f$2`: Any?
    @JvmField val `f$3`: State<*>
    @JvmField val `f$4`: Any?

    constructor(maxValue: Float, animationCallback: ToolCardPresenterLambda6, onAnimationCompleted: LocaleLambda0, componentHeight: MutableState<Float>, fraction: MutableState<Float>) {
        this.`$r8$classId` = 1
        this.`f$1` = maxValue
        this.`f$0` = animationCallback
        this.`f$2` = onAnimationCompleted
        this.`f$3` = componentHeight
        this.`f$4` = fraction
    }

    constructor(ref: Ref.ObjectRef<Any?>, scale: Float, animation: Animation<Any?, AnimationVector>, endState: AnimationState<Any?, AnimationVector>, scaledAnimationAction: Function1<AnimationScope<Any?, AnimationVector>, Unit>) {
        this.`$r8$classId` = 0
        this.`f$0` = ref
        this.`f$1` = scale
        this.`f$2` = animation
        this.`f$3` = endState
        this.`f$4` = scaledAnimationAction
    }

    override fun invoke(o: Any?): Any? {
        when (this.`$r8$classId`) {
            0 -> {
                val ref: Ref.ObjectRef<Any?> = `f$0` as Ref.ObjectRef<Any?>
                val animation: Animation<Any?, AnimationVector> = `f$2` as Animation<Any?, AnimationVector>
                val endState: AnimationState<Any?, AnimationVector> = `f$3` as AnimationState<Any?, AnimationVector>
                val scaledAnimationAction: Function1<AnimationScope<Any?, AnimationVector>, Unit> = `f$4` as Function1<AnimationScope<Any?, AnimationVector>, Unit>
                val frameTimeMs: Long = o as Long
                val element: Any? = ref.element
                // Reuses the stored scope rather than building a new one, as the first-frame path
                // does.
                ArcSplineKt.doAnimationFrameWithScale(element!! as AnimationScope<Any?, AnimationVector>, frameTimeMs, `f$1`, animation, endState, scaledAnimationAction)
            }
            else -> {
                val animationCallback: ToolCardPresenterLambda6 = `f$0` as ToolCardPresenterLambda6
                val onAnimationCompleted: LocaleLambda0 = `f$2` as LocaleLambda0
                val componentHeight: State<Float> = `f$3` as MutableState<Float>
                val fraction: MutableState<Float> = `f$4` as MutableState<Float>
                val offset: Offset = o as Offset
                // x coordinate, stored in the upper 32 bits of the packed offset
                val ratio: Float = java.lang.Float.intBitsToFloat((offset.packedValue shr 32).toInt()) / componentHeight.value
                val maxValue: Float = `f$1`
                // Here fraction itself is stored clamped; e.g. x = 150, componentHeight = 300,
                // maxValue = 1 gives ratio 0.5 and fraction 0.5, while x = 900 gives 3, clamped to
                // 1.
                fraction.value = (ratio * maxValue).coerceIn(0f, maxValue)
                animationCallback.invoke(fraction.value)
                // Completion is signalled only after the callback has received the clamped
                // fraction.
                onAnimationCompleted.invoke()
            }
        }
        return Unit
    }
}
