/*
 * Packs five unrelated composable bodies into one two-argument function type. $r8$classId is fixed
 * at construction and picks the branch that invoke runs. f$0 carries a packed Long, which id 1
 * reads as a DpSize and id 3 as a Color, and f$1 holds the branch's own object, cast back to its
 * expected type on each call. Ids 0 and 2 forward to existing composables, while the others build
 * UI inline, return early and skip their work when the composer allows. If the type stored in f$1
 * does not match the id, invoke throws a ClassCastException.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.foundation.text.`BasicTextKt$$ExternalSyntheticLambda8`
import androidx.compose.material3.CardKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.DpSize
import org.bridedor.godtools.shared.renderer.ToolTheme
import org.bridedor.godtools.shared.renderer.lesson.LessonScreen
import org.bridedor.godtools.shared.renderer.lesson.`RenderLessonKt$$ExternalSyntheticLambda12`
import org.bridedor.godtools.ui.account.`AccountLayoutKt$$ExternalSyntheticLambda4`
import org.bridedor.godtools.ui.banner.`BannersKt$$ExternalSyntheticLambda0`

class `TextFieldImplKt$$ExternalSyntheticLambda7` : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector read by invoke. Ids 0, 1 and 2 are set by the typed constructors, while 3
     * and any other value can only come through the general constructor.
     */
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$1`: Any?
    @JvmField val `f$0`: Long

    /**
     * General form: the caller must pair classId with a captured object of the type that branch
     * casts to. For example, id 3 needs a LessonScreen.UiState, and an id outside 0 to 3 needs a
     * MutableState.
     */
    constructor(
        classId: Int,
        packedValue: Long,
        captured: Any?
    ) {
        this.`$r8$classId` = classId
        this.`f$1` = captured
        this.`f$0` = packedValue
    }

    constructor(
        packedValue: Long,
        modifier: Modifier
    ) {
        this.`$r8$classId` = 1
        this.`f$0` = packedValue
        this.`f$1` = modifier
    }

    constructor(
        packedValue: Long,
        content: Function2<*, *, *>,
        changed: Int
    ) {
        this.`$r8$classId` = 0
        this.`f$0` = packedValue
        this.`f$1` = content
    }

    constructor(
        producer: FloatProducer,
        packedValue: Long,
        changed: Int
    ) {
        this.`$r8$classId` = 2
        this.`f$1` = producer
        this.`f$0` = packedValue
    }
    override fun invoke(p1: Any?, p2: Any?): Any {
        when(this.`$r8$classId`){
            0 -> {
                // Id 0 needs a Function2 in f$1. The flags passed are always
                // updateChangedFlags(1), whatever p2 holds.
                val content = this.`f$1` as Function2<*, *, *>
                p1 as ComposerImpl
                p2 as Int
                TextFieldImplKt.Decoration_Iv8Zu3U(
                    this.`f$0`,
                    content,
                    p1,
                    Updater.updateChangedFlags(1)
                )
            }
            1 ->{
                val modifier = this.`f$1` as Modifier
                p1 as ComposerImpl
                val intValue = p2 as Int
                // The body runs only if shouldExecute agrees. Its second argument is false only
                // when the low two bits of p2 equal 2: p2 = 6 gives 6 and 3 = 2, while p2 = 1
                // gives true.
                if (p1.shouldExecute(intValue and 1, intValue and 3 != 2)) {
                    val size = this.`f$0`
                    // packed value of an unspecified DpSize (both dimensions NaN)
                    if (size != 9205357640488583168L) {
                        // With a specified size, the DpSize width and height become the minimum
                        // width and height of a Box aligned TopCenter. The cursor handle is drawn
                        // inside it without its own modifier, so it sits at the top center of the
                        // larger area.
                        p1.startReplaceGroup(-1244013944)
                        val sizedModifier = SizeKt.`requiredSizeIn_qDBjuR0$default`(
                            modifier,
                            DpSize.getWidth_D9Ej5fM(size),
                            DpSize.getHeight_D9Ej5fM(size),
                            0.0f,
                            0.0f,
                            12
                        )
                        val measurePolicy =BoxKt.maybeCachedBoxMeasurePolicy(
                            Alignment.TopCenter,
                            false
                        )
                        val hashCode = java.lang.Long.hashCode(p1.compositeKeyHashCode)
                        val currentCompositionLocalScope = p1.currentCompositionLocalScope()
                        val materializeModifier2 =
                            AbsoluteAlignment.materializeModifier(p1, sizedModifier)
                        val constructor = ComposeUiNode.Constructor
                        // Node setup follows this order: open the reusable node, create it when
                        // inserting or reuse the existing one otherwise, then apply measure
                        // policy, composition locals, key hash and modifier before the child is
                        // emitted.
                        p1.startReusableNode()
                        if (p1.inserting) {
                            p1.createNode(constructor)
                        } else {
                            p1.useNode()
                        }
                        Updater.set_impl(
                            p1,
                            measurePolicy,
                            ComposeUiNode.SetMeasurePolicy
                        )
                        Updater.set_impl(
                            p1,
                            currentCompositionLocalScope,
                            ComposeUiNode.SetResolvedCompositionLocals
                        )
                        Updater.init_impl(
                            p1,
                            hashCode,
                            ComposeUiNode.SetCompositeKeyHash
                        )
                        Updater.reconcile_impl(
                            p1,
                            ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                        )
                        Updater.set_impl(
                            p1,
                            materializeModifier2,
                            ComposeUiNode.SetModifier
                        )
                        AndroidCursorHandle_androidKt.DefaultCursorHandle(
                            null,
                            p1,
                            0,
                            1
                        )
                        // end(true) closes the node opened by startReusableNode, then end(false)
                        // closes the replace group. Leaving out either call leaves the composer's
                        // groups unbalanced.
                        p1.end(true)
                        p1.end(false)
                    } else {
                        // With an unspecified size, a different group key keeps this branch's
                        // slots apart from the sized branch, and the modifier goes straight to the
                        // handle.
                        p1.startReplaceGroup(-1243644858)
                        AndroidCursorHandle_androidKt.DefaultCursorHandle(
                            modifier,
                            p1,
                            0,
                            0
                        )
                        p1.end(false)
                    }
                } else {
                    p1.skipToGroupEnd()
                }

                return Unit
            }
            2 ->{
                val producer = this.`f$1` as FloatProducer
                p1 as ComposerImpl
                p2 as Int
                // Id 2 forwards the producer and the packed Long with the fixed flags
                // updateChangedFlags(1).
                PullToRefreshKt.CircularArrowProgressIndicator_RPmYEkk(
                    producer,
                    this.`f$0`,p1, Updater.updateChangedFlags(1))
            }
            3 ->{
                val uiState = this.`f$1` as LessonScreen.UiState
                p1 as ComposerImpl
                val intValue = p2 as Int
                if (p1.shouldExecute(intValue and 1, intValue and 3 != 2)) {
                    // Only a Loaded state draws a progress bar. Other states open and close an
                    // empty group under their own key.
                    if (uiState is LessonScreen.UiState.Loaded) {
                        p1.startReplaceGroup(1453015849)
                        val progressBarGapSize = ToolTheme.ProgressBarGapSize
                        val color = this.`f$0`
                        // The track uses the same color at 24% of its alpha: alpha 1.0 gives 0.24,
                        // and alpha 0.5 gives 0.12.
                        val color2: Long = Color.`copy_wmQWz5c$default`(
                            Color.getAlpha_impl(color) * 0.24f, color
                        )
                        // Fills the width, then wraps content width with default arguments, at
                        // ToolTheme.ProgressBarHeight.
                        val height =
                            SizeKt.height_3ABfNKs(
                                SizeKt.`wrapContentWidth$default`(
                                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                                    3
                                ),
                                ToolTheme.ProgressBarHeight
                            )
                        // The progress lambda is rebuilt when changed reports a new uiState or
                        // nothing is remembered yet, so the bar reads the current state. Otherwise
                        // the stored lambda is reused.
                        val changed = p1.changed(uiState)
                        var rememberedValue = p1.rememberedValue()
                        if (changed || rememberedValue == Composer.Empty) {
                            rememberedValue = `AccountLayoutKt$$ExternalSyntheticLambda4`(4, uiState)
                            p1.updateRememberedValue(rememberedValue)
                        }
                        rememberedValue as Function0<*>
                        var rememberedValue2 = p1.rememberedValue()
                        // This lambda has no key, so it is created once for its slot and reused on
                        // every later run.
                        if (rememberedValue2 == Composer.Empty) {
                            rememberedValue2 = `BannersKt$$ExternalSyntheticLambda0`(9)
                            p1.updateRememberedValue(rememberedValue2)
                        }
                        ProgressIndicatorKt.LinearProgressIndicator_GJbTh5U(
                            rememberedValue,
                            height,
                            color,
                            color2,
                            0,
                            progressBarGapSize,
                            rememberedValue2 as Function1<*, *>,
                            p1,
                            1769520,
                            16
                        )
                        p1.end(false)
                    } else {
                        p1.startReplaceGroup(1454008407)
                        p1.end(false)
                    }
                } else {
                    p1.skipToGroupEnd()
                }

                return Unit
            }else -> {
            // Any other id needs a MutableState in f$1, and the icon content captures f$0.
            val expandedState = this.`f$1` as MutableState<*>
            val composer = p1 as ComposerImpl
            val intValue = p2 as Int
            if (composer.shouldExecute(intValue and 1, intValue and 3 != 2)) {
                // The click lambda is rebuilt only when expandedState changes or the slot is
                // empty. It wraps the state and becomes IconButton's first argument.
                val changed = composer.changed(expandedState)
                var rememberedValue = composer.rememberedValue()
                if (changed || rememberedValue == Composer.Empty) {
                    rememberedValue = `BasicTextKt$$ExternalSyntheticLambda8`(expandedState, 11)
                    composer.updateRememberedValue(rememberedValue)
                }
                // The icon content is a remembered composable lambda under a fixed key, built from
                // the RenderLessonKt lambda with f$0, so the stored instance is reused across
                // runs.
                androidx.compose.material3.CardKt.IconButton(
                    rememberedValue as Function0<*>,
                    null,
                    false,
                    null,
                    null,
                    Expect_jvmKt.rememberComposableLambda(
                        287952363,
                        `RenderLessonKt$$ExternalSyntheticLambda12`(
                            0,
                            this.`f$0`
                        ),
                        composer
                    ),
                    composer,
                    1572864,
                    62
                )
            } else {
                composer.skipToGroupEnd()
            }

            return Unit
            }
        }

        // Only ids 0 and 2 reach this line. The other branches return inside the when.
        return Unit
    }

}
