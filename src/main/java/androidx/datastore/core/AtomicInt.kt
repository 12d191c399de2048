/*
 * AtomicInt wraps one untyped delegate, and its integer classId decides which role the instance
 * plays. Each constructor fixes classId and builds the matching delegate. Each method then casts
 * the delegate to the one type it needs and works through it. Calling a method on an instance
 * built for another classId therefore fails at that cast. The menu callbacks branch on classId
 * themselves, and the Parcel-backed instance is read one value at a time through decodeTextUnit
 * and decodeColor.
 */
package androidx.datastore.core

import android.app.Activity
import android.content.ClipDescription
import android.graphics.Region
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.ToolbarActionBar
import androidx.appcompat.app.`ToolbarActionBar$2`
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.`Toolbar$3`
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.ArcSpline
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.animation.core.DecayAnimationSpecImpl
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda4`
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.AnimationResult
import androidx.compose.foundation.gestures.snapping.ApproachAnimation
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.retain.ManagedRetainedValuesStore
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.retain.impl.PreconditionsKt
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotId_jvmKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.internal.InlineClassHelperKt
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.Velocity
import androidx.core.app.`FrameMetricsAggregator$FrameMetricsApi24Impl$1`
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.`FragmentManager$2`

import coil3.memory.RealStrongMemoryCache

import com.google.android.material.internal.`ViewUtils$$ExternalSyntheticLambda0`

import io.grpc.internal.CallTracer
import io.grpc.okhttp.OutboundFlowController
import io.ktor.util.StringValuesKt

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

import kotlin.ranges.RangesKt

import org.jsoup.nodes.Printer

public class AtomicInt(@JvmField public val classId: Int, delegate: Any?) :
  MenuBuilder.Callback,
  ActionMenuView.OnMenuItemClickListener,
  Animations,
  VectorizedFiniteAnimationSpec,
  ApproachAnimation,
  RetainedValuesStore,
  CorruptionHandler<Any?> {

  /**
   * Set by the constructors and left mutable, so it can be null, for example with classId 17 or a
   * null view, and the casts in the methods decide what it must hold.
   */
  @JvmField public var delegate: Any? = delegate

  /**
   * Builds the classId 28 role with an EmojiTextViewHelper.SkippingHelper19 for the given view.
   */
  public constructor(view: TextView) : this(28, null) {
    delegate = EmojiTextViewHelper.SkippingHelper19(view)
  }

  public constructor(uri: Uri, description: ClipDescription, linkUri: Uri?) : this(25, null) {
    // Builds the classId 25 role, which picks the delegate by platform level: on SDK 25 and above
    // it holds the framework-backed impl, and below that a Printer built from the same three
    // arguments.
    delegate =
      if (Build.VERSION.SDK_INT >= 25) {
        InputContentInfoCompat.InputContentInfoCompatApi25Impl(uri, description, linkUri)
      } else {
        Printer(uri, description, linkUri)
      }
  }

  public constructor(classId: Int) : this(classId, null) {
    // Picks the delegate by classId. 17 leaves it null, 18, 20 and 23 create fresh objects, and
    // every other id, including ids with their own constructors, falls back to an AtomicInteger
    // starting at 0.
    when (classId) {
      17 -> {}
      18 -> delegate = RealStrongMemoryCache()
      19 -> {
        val store = ManagedRetainedValuesStore()
        delegate = store
        // A disposed store is stored as is. Otherwise it is marked composed after purging values
        // that have exited, and the check throws if the store already counts as composed.
        if (!store.isDisposed) {
          if (store.isContentComposed) {
            PreconditionsKt.throwIllegalStateException(
              "ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?"
            )
          }
          store.purgeUnusedExitedValues()
          store.isContentComposed = true
        }
      }
      20 -> delegate = Region()
      23 -> delegate = OutboundFlowController()
      else -> delegate = AtomicInteger(0)
    }
  }

  public override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
    // With classId 2 no item is handled. Any other id expects an ActionMenuView delegate whose
    // click listener is itself an AtomicInt wrapping a Toolbar.
    when (classId) {
      2 -> return false
      else -> {
        val menuItemListener = (delegate as ActionMenuView).mOnMenuItemClickListener
        if (menuItemListener == null) {
          return false
        } else {
          val toolbar = (menuItemListener as AtomicInt).delegate as Toolbar
          val iterator = (toolbar.mMenuHostHelper.defaults as CopyOnWriteArrayList<*>).iterator()
          var handled = false
          // Asks each registered entry in turn, and stops at the first one whose
          // dispatchOptionsItemSelected returns true, so later entries are not asked.
          do {
            if (!iterator.hasNext()) break
            if ((iterator.next() as `FragmentManager$2`).`this$0`.dispatchOptionsItemSelected()) {
              handled = true
              break
            }
          } while (true)
          if (handled) {
            return true
          } else {
            // Only when no entry handled the item does the toolbar's own listener get it, passed
            // on to the window callback with feature id 0; with no listener the result is false.
            val listener = toolbar.mOnMenuItemClickListener
            return if (listener != null)
              (listener as `ToolbarActionBar$2`).`this$0`.mWindowCallback.onMenuItemSelected(
                0,
                item,
              )
            else false
          }
        }
      }
    }
  }

  public override fun onMenuModeChange(menu: MenuBuilder) {
    // With classId 2 and the overflow menu showing, the panel is closed. Otherwise it is opened
    // only if onPreparePanel agrees; other ids forward to the ActionMenuView's callback when one
    // is set.
    when (classId) {
      2 -> {
        val tmbar = delegate as ToolbarActionBar
        val callback = tmbar.mWindowCallback
        if (tmbar.mDecorToolbar.mToolbar.isOverflowMenuShowing) {
          callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
          callback.onMenuOpened(108, menu)
        }
      }
      else -> {
        val listener = (delegate as ActionMenuView).mMenuBuilderCallback
        listener?.onMenuModeChange(menu)
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  public override fun handleCorruption(exception: CorruptionException): Any? {
    // The delegate must be a function that takes the exception, and its result is returned as the
    // replacement data.
    return (delegate as (CorruptionException) -> Any?)(exception)
  }

  public constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector?) : this(
    9,
    null,
  ) {
    // A non-null visibility threshold selects the Toolbar$3 spec. Without one, a nested AtomicInt
    // with classId 8 supplies a FloatSpringSpec with threshold 0.01f, and either one is wrapped in
    // a CallTracer.
    val animations: Animations =
      if (visibilityThreshold != null) `Toolbar$3`(dampingRatio, stiffness, visibilityThreshold)
      else AtomicInt(dampingRatio, stiffness)
    delegate = CallTracer(animations)
  }

  public fun decodeTextUnit(): TextUnit {
    // Reads from the Parcel's current position, so calls must follow the order in which the values
    // were written.
    val parcel: Parcel = delegate as Parcel
    val unitType =
      when (parcel.readByte().toInt()) {
        1 -> 4294967296L
        2 -> 8589934592L
        else -> 0L
      }
    if (unitType == 0L) {
      return TextUnit.Unspecified
    }
    return RangesKt.pack(parcel.readFloat(), unitType)
  }

  /**
   * Builds the classId 12 role: the string is Base64-decoded with default flags and unmarshalled
   * into a fresh Parcel.
   */
  public constructor(encoded: String) : this(12, null) {
    val parcel: Parcel = Parcel.obtain()
    delegate = parcel
    val data = Base64.decode(encoded, 0)
    parcel.unmarshall(data, 0, data.size)
    // Rewinds to the start; after unmarshall the position sits at the end, and reads would find no
    // data.
    parcel.setDataPosition(0)
  }

  public fun schedulePrefetch(index: Int): LazyLayoutPrefetchState.PrefetchHandle {
    val state = delegate as LazyListState
    // Reads the layout result with read observation switched off, so this lookup does not make the
    // caller depend on layout changes.
    val currentSnapshot: Snapshot? = SnapshotId_jvmKt.getCurrentThreadSnapshot()
    val readObserver = currentSnapshot?.readObserver
    val previousSnapshot = SnapshotId_jvmKt.makeCurrentNonObservable(currentSnapshot)
    val result: LazyListMeasureResult
    try {
      result = state.layoutInfoState.value as LazyListMeasureResult
    } finally {
      // Restores the previous snapshot state in finally, so it is undone even when the cast to
      // LazyListMeasureResult throws.
      SnapshotId_jvmKt.restoreNonObservable(currentSnapshot, previousSnapshot, readObserver)
    }
    // Schedules precomposition and premeasure of the item at index with the last measured child
    // constraints, and passes the index and result to the completion lambda.
    return state.prefetchState.schedulePrecompositionAndPremeasure(
      index,
      result.childConstraints,
      state.executeRequestsInHighPriorityMode,
      `ScrollState$$ExternalSyntheticLambda4`(index, result),
    )
  }

  /**
   * Builds the classId 8 role. Its FloatSpringSpec is what get returns and what the two-float
   * spring constructor wraps.
   */
  public constructor(dampingRatio: Float, stiffness: Float) : this(8, null) {
    delegate = FloatSpringSpec(dampingRatio, stiffness, 0.01f)
  }

  public constructor(arcModes: IntArray, timePoints: FloatArray, values: Array<FloatArray>) : this(
    7,
    null,
  ) {
    // One segment lies between each pair of neighbouring time points. Its mode comes from
    // arcModes, and an unknown mode value keeps the mode of the segment before it.
    val segmentCount = timePoints.size - 1
    val arcs = arrayOfNulls<Array<ArcSpline.Arc>>(segmentCount)
    var alternatingMode = 1
    var mode = 1
    for (segment in 0 until segmentCount) {
      when (arcModes[segment]) {
        0 -> mode = 3
        1 -> {
          alternatingMode = 1
          mode = alternatingMode
        }
        2 -> {
          alternatingMode = 2
          mode = alternatingMode
        }
        3 -> {
          // alternates between modes 1 and 2 on each such segment
          alternatingMode = if (alternatingMode != 1) 1 else 2
          mode = alternatingMode
        }
        4 -> mode = 4
        5 -> mode = 5
      }
      val start = values[segment]
      val end = values[segment + 1]
      val startTime = timePoints[segment]
      val endTime = timePoints[segment + 1]
      // Each arc takes one (x, y) pair of coordinates; for example, value arrays of length 4 give
      // 2 arcs, built from offsets 0 and 2.
      val arcCount = start.size / 2 + start.size % 2
      val segmentMode = mode
      arcs[segment] =
        Array(arcCount) { arc ->
          val offset = arc * 2
          ArcSpline.Arc(
            segmentMode,
            startTime,
            endTime,
            start[offset],
            start[offset + 1],
            end[offset],
            end[offset + 1],
          )
        }
    }
    delegate = arcs
  }

  public override fun get(index: Int): FloatAnimationSpec {
    // Returns the same spring spec for every index.
    return delegate as FloatSpringSpec
  }

  public fun decodeColor(): Color {
    val packed = (delegate as Parcel).readLong()
    // Example: low bits 15 stay as they are, while low bits 20 become 21 and the upper bits keep
    // their value.
    val lowBits = packed and 0x3fL
    if (lowBits < 16L) {
      return Color(packed.toULong())
    }
    // values of 16 and above in the low six bits are shifted up by one
    return Color(((packed and 0x3fL.inv()) or (lowBits + 1L)).toULong())
  }

  public override fun isInfinite(): Boolean {
    // Only checks that the delegate is a CallTracer; the answer is always false.
    delegate as CallTracer
    return false
  }

  public override fun getDurationNanos(
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector,
  ): Long {
    // This method and the three after it forward unchanged to the wrapped CallTracer.
    return (delegate as CallTracer).getDurationNanos(
      initialValue,
      targetValue,
      initialVelocity,
    )
  }

  public override fun getValueFromNanos(
    playTimeNanos: Long,
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector,
  ): AnimationVector {
    return (delegate as CallTracer).getValueFromNanos(
      playTimeNanos,
      initialValue,
      targetValue,
      initialVelocity,
    )
  }

  public override fun getVelocityFromNanos(
    playTimeNanos: Long,
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector,
  ): AnimationVector {
    return (delegate as CallTracer).getVelocityFromNanos(
      playTimeNanos,
      initialValue,
      targetValue,
      initialVelocity,
    )
  }

  public override fun getEndVelocity(
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector,
  ): AnimationVector {
    return (delegate as CallTracer).getEndVelocity(
      initialValue,
      targetValue,
      initialVelocity,
    )
  }

  public override suspend fun approachAnimation(
    scope: ScrollScope,
    offset: Float,
    velocity: Float,
    onAnimationStep: (Float) -> Unit,
  ): AnimationResult {
    // Runs a decay animation that starts at value 0 with the given fling velocity, using the
    // delegate as the DecayAnimationSpecImpl.
    return SnapFlingBehaviorKt.animateDecay(
      scope,
      offset,
      ArcSplineKt.AnimationState(0.0f, velocity),
      delegate as DecayAnimationSpecImpl,
      onAnimationStep,
    )
  }

  public fun current() {
    // Performs the cast check only and returns nothing.
    delegate as CompositionContext
  }

  public fun calculateVelocity(maximumVelocity: Velocity): Velocity {
    val tracker = delegate as RealStrongMemoryCache
    // Both components must be strictly positive; the negated comparisons also reject NaN.
    if (!(maximumVelocity.x > 0.0f) || !(maximumVelocity.y > 0.0f)) {
      InlineClassHelperKt.throwIllegalStateException(
        "maximumVelocity should be a positive value. You specified=$maximumVelocity"
      )
    }
    // The x velocity comes from the tracker in weakMemoryCache and the y velocity from the one in
    // cache, each capped by its own component of maximumVelocity.
    val velocity = StringValuesKt.Velocity(
      (tracker.weakMemoryCache as VelocityTracker1D)
        .calculateVelocity(maximumVelocity.x),
      (tracker.cache as VelocityTracker1D)
        .calculateVelocity(maximumVelocity.y),
    )
    return velocity
  }

  public fun noteStateNotSaved() {
    val hostCallbacks = delegate as FragmentActivity.HostCallbacks
    hostCallbacks.fragmentManager.noteStateNotSaved()
  }

  public fun show() {
    // Returns quietly when no view was given.
    val view = delegate as View?
    if (view == null) {
      return
    }
    var focus: View?
    if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
      focus = view.rootView.findFocus()
    } else {
      view.requestFocus()
      focus = view
    }
    // Falls back to the window's content view, and posts only when the chosen view's window has
    // focus.
    focus = focus ?: view.rootView.findViewById<View>(android.R.id.content)
    if (focus != null && focus.hasWindowFocus()) {
      focus.post(`ViewUtils$$ExternalSyntheticLambda0`(focus, 1))
    }
  }

  public fun hide() {
    val view = delegate as View?
    if (view == null) {
      return
    }
    // Hides the keyboard for the view's window token, with flags 0.
    val imm = view.context.getSystemService("input_method") as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
  }

  public fun remove(activity: Activity) {
    val fm = delegate as OutboundFlowController
    @Suppress("UNCHECKED_CAST")
    val activities = fm.frameWriter as ArrayList<Any?>
    val it = activities.iterator()
    // Compares the referents by identity and removes only the first match. The loop stops right
    // after the removal, because going on with the same iterator after a change to the list would
    // throw.
    while (it.hasNext()) {
      val savedActivity = it.next()
      val savedActivityObj = (savedActivity as WeakReference<*>).get()
      if (savedActivityObj === activity) {
        activities.remove(savedActivity)
        break
      }
    }
    // The frame metrics listener is removed even when no matching activity was found in the list.
    activity.window.removeOnFrameMetricsAvailableListener(
      fm.connectionState as `FrameMetricsAggregator$FrameMetricsApi24Impl$1`
    )
  }
}
