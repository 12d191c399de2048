package io.github.alexzhirkevich.keight

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.TapIndicationDelay
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.layout.InterruptionSpec
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode.ClickTextContextMenuDataProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntOffset
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/** Runs a registered job's block with its handler and timeout. */
internal suspend fun CoroutineScope.runRegisteredJob(
    block: suspend (CoroutineScope, Callable, Long) -> Unit,
    handler: Callable,
    timeout: Long
) {
    block(this, handler, timeout)
}

/** Emits a press at [offset], optionally after the tap indication delay, and remembers it. */
internal suspend fun AbstractClickableNode.emitPress(
    offset: Offset,
    interactionSource: MutableInteractionSource
) {
    // When press delay applies, the press is held back by the tap indication delay so quick taps
    // inside scrolling containers do not flash.
    if (delayPressInteraction()) {
        delay(TapIndicationDelay)
    }
    val press = PressInteraction.Press(offset)
    interactionSource.emit(press)
    // The press is stored only after it is emitted, so a cancelled delay leaves no stale press
    // behind.
    pressInteraction = press
}

/** Waits for [job], then emits a press followed by its release. */
internal suspend fun emitPressAndRelease(
    job: Job,
    offset: Offset,
    interactionSource: MutableInteractionSource
) {
    job.join()
    // The release refers to this exact press, so both must be emitted in this order on the same
    // source.
    val press = PressInteraction.Press(offset)
    val release = PressInteraction.Release(press)
    interactionSource.emit(press)
    interactionSource.emit(release)
}

/** Animates a scroll by [offset], accumulating the consumed amount in [previousValue]. */
internal suspend fun NestedScrollScope.animateScrollBy(
    logic: ScrollingLogic,
    offset: Offset,
    previousValue: Ref.FloatRef
) {
    with(logic) {
        animate(0f, offset.toFloat()) { currentValue, _ ->
            val delta = currentValue - previousValue.element
            val consumed = scrollBy(delta.toOffset(), NestedScrollSource.UserInput).toFloat()
            previousValue.element += consumed
        }
    }
}

/** Animates the placement delta of an item towards its new position. */
internal suspend fun LazyLayoutItemAnimation.animatePlacementDelta(
    totalDelta: IntOffset,
    animationSpec: FiniteAnimationSpec<IntOffset>
) {
    var spec = animationSpec
    try {
        // Interrupting a running animation keeps its velocity only with a spring, so any other
        // spec is swapped for InterruptionSpec here.
        if (placementDeltaAnimation.isRunning) {
            spec = if (spec is SpringSpec) spec else InterruptionSpec
        }
        // Snapping only when idle lets an interrupted animation continue from its current value
        // instead of jumping.
        if (!placementDeltaAnimation.isRunning) {
            placementDeltaAnimation.snapTo(totalDelta)
            onLayerPropertyChanged()
        }
        // The target is the current value minus the full delta, and placementDelta is reported as
        // value minus target, so it equals totalDelta right after the snap and falls to zero as
        // the animation settles.
        val animationTarget = placementDeltaAnimation.value - totalDelta
        placementDeltaAnimation.animateTo(animationTarget, spec) {
            placementDelta = value - animationTarget
            onLayerPropertyChanged()
        }
        // These flags are cleared only after animateTo returns normally, so a cancelled run keeps
        // them set.
        placementAnimationInProgress = false
        isRunningMovingAwayAnimation = false
    } catch (_: CancellationException) {
        // a cancelled animation leaves the in-progress flags untouched
    }
}

/** Cancels the press held in [state], if any, and replaces it with a new press at [offset]. */
internal suspend fun replacePress(
    state: MutableState<PressInteraction.Press?>,
    offset: Offset,
    interactionSource: MutableInteractionSource?
) {
    val oldValue = state.value
    // The old press is cancelled before the new one is emitted, so listeners never see two presses
    // open at once.
    if (oldValue != null) {
        val cancel = PressInteraction.Cancel(oldValue)
        interactionSource?.emit(cancel)
        // The state is cleared between the two emits so it does not keep pointing at a cancelled
        // press if the second emit suspends or fails.
        state.value = null
    }
    val press = PressInteraction.Press(offset)
    interactionSource?.emit(press)
    state.value = press
}

/** Runs the node's pre-show callback, then shows the text context menu. */
internal suspend fun TextContextMenuGestureNode.registerJob2(
    provider: TextContextMenuProvider,
    provider1: ClickTextContextMenuDataProvider
) {
    onPreShowContextMenu?.invoke()
    provider.showTextContextMenu(provider1)
}
