/*
 * Runs one of two callbacks behind a single function object, with the mode fixed by whichever
 * constructor built it. In mode 0 it receives a frame time, builds a fresh AnimationScope anchored
 * at that time, advances it one frame with doAnimationFrameWithScale and then publishes the scope
 * through the shared Ref so later frame callbacks can reuse it. In mode 1 it receives an Offset,
 * marks the animation as in progress, derives a fraction from the horizontal position and writes
 * it into several Compose states before handing the clamped value to the callback.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref
import org.bridedor.godtools.ui.tools.ToolCardPresenterLambda6

// Two lambdas share this class; `$r8$classId` picks the one to run (0: animation frame, 1: offset handler).
class `SuspendAnimationKt$$ExternalSyntheticLambda0` : Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    /**
     * Slots are reused across modes: this one holds the scale in mode 0 and the upper clamp bound
     * in mode 1, and the State slot below holds the end AnimationState in mode 0 or the fraction
     * state in mode 1.
     */
    @JvmField val `f$5`: Float
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `f$2`: Any?
    @JvmField val `f$3`: Any?
    @JvmField val `f$4`: State<*>
    @JvmField val `f$6`: Any?

    constructor(maxValue: Float, animationCallback: ToolCardPresenterLambda6, isAnimationInProgress: MutableState<Boolean>, componentWidth: MutableState<Float>, componentHeightDp: MutableState<Float>, fraction: MutableState<Float>, componentHeight: MutableState<Float>) {
        this.`$r8$classId` = 1
        this.`f$5` = maxValue
        this.`f$0` = animationCallback
        this.`f$1` = isAnimationInProgress
        this.`f$2` = componentWidth
        this.`f$3` = componentHeightDp
        this.`f$4` = fraction
        this.`f$6` = componentHeight
    }

    constructor(ref: Ref.ObjectRef<Any?>, value: Any?, animation: Animation<Any?, AnimationVector>, start: AnimationVector, endState: AnimationState<Any?, AnimationVector>, scale: Float, scaledAnimationAction: Function1<AnimationScope<Any?, AnimationVector>, Unit>) {
        this.`$r8$classId` = 0
        this.`f$0` = ref
        this.`f$1` = value
        this.`f$2` = animation
        this.`f$3` = start
        this.`f$4` = endState
        this.`f$5` = scale
        this.`f$6` = scaledAnimationAction
    }

    override fun invoke(o: Any?): Any? {
        when (this.`$r8$classId`) {
            0 -> {
                val ref: Ref.ObjectRef<Any?> = `f$0` as Ref.ObjectRef<Any?>
                val animation: Animation<Any?, AnimationVector> = `f$2` as Animation<Any?, AnimationVector>
                val start: AnimationVector = `f$3` as AnimationVector
                val endState: AnimationState<Any?, AnimationVector> = `f$4` as AnimationState<Any?, AnimationVector>
                val scaledAnimationAction: Function1<AnimationScope<Any?, AnimationVector>, Unit> = `f$6` as Function1<AnimationScope<Any?, AnimationVector>, Unit>
                val frameTimeMs: Long = o as Long
                val typeConverter: TwoWayConverterImpl<Any?, AnimationVector> = animation.typeConverter
                val targetValue: Any? = animation.targetValue
                val lambda: `SuspendAnimationKt$$ExternalSyntheticLambda1` = `SuspendAnimationKt$$ExternalSyntheticLambda1`(1, endState)
                // The same frame time fills two time parameters, so the new scope is anchored at
                // the frame that created it.
                val anim: AnimationScope<Any?, AnimationVector> = AnimationScope(`f$1`, typeConverter, start, frameTimeMs, targetValue, frameTimeMs, lambda)
                ArcSplineKt.doAnimationFrameWithScale(anim, frameTimeMs, `f$5`, animation, endState, scaledAnimationAction)
                // The scope is stored only after its first frame has run; code that later reads
                // this Ref element with !! must not run before this point.
                ref.element = anim
            }
            else -> {
                val animationCallback: ToolCardPresenterLambda6 = `f$0` as ToolCardPresenterLambda6
                val isAnimationInProgress: MutableState<Boolean> = `f$1` as MutableState<Boolean>
                val componentWidth: MutableState<Float> = `f$2` as MutableState<Float>
                val componentHeightDp: State<Float> = `f$3` as MutableState<Float>
                val fraction: MutableState<Float> = `f$4` as MutableState<Float>
                val componentHeight: MutableState<Float> = `f$6` as MutableState<Float>
                val offset: Offset = o as Offset
                isAnimationInProgress.value = true
                // x coordinate, stored in the upper 32 bits of the packed offset
                componentWidth.value = java.lang.Float.intBitsToFloat((offset.packedValue shr 32).toInt())
                val ratio: Float = componentWidth.value / componentHeightDp.value
                val maxValue: Float = `f$5`
                // fraction keeps the unclamped product, while componentHeight below gets the value
                // limited to 0..maxValue; e.g. x = 600, componentHeightDp = 300, maxValue = 1
                // gives ratio 2, fraction 2 and componentHeight 1.
                fraction.value = ratio * maxValue
                componentHeight.value = fraction.value.coerceIn(0f, maxValue)
                // The callback receives the clamped value, not the raw fraction.
                animationCallback.invoke(componentHeight.value)
            }
        }
        return Unit
    }
}
