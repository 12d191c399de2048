/*
 * Builds the container layer of a text field decoration. invoke emits one layout node tagged
 * "Container" and draws it through a drawWithContent modifier. That modifier's lambda gets the
 * cutout size state, the content padding and the alignment derived from the label position. The
 * captured container content is placed inside a top-start Box. The four fields are fixed at
 * construction, only the composer and flags come from each call, and the body is skipped when the
 * composer allows.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.fragment.app.`Fragment$$ExternalSyntheticOutline0`
import androidx.lifecycle.`Transformations$$ExternalSyntheticLambda3`
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import io.github.alexzhirkevich.keight.`JSRuntime$init$3`

class `TextFieldImplKt$CommonDecorationBox$3$borderContainerWithId$1`(
    @JvmField val `$cutoutSize`: MutableState<*>,
    @JvmField val `$labelPosition`: TextFieldLabelPosition.Attached,
    @JvmField val `$contentPadding`: PaddingValues,
    @JvmField val `$container`: ComposableLambdaImpl
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as ComposerImpl
        // p2 is read as any Number. The second shouldExecute argument is false only when its low
        // two bits are 2, as with 6, and true for 0, 1 or 3.
        val intValue = (p2 as Number).toInt()
        if (composer.shouldExecute(intValue and 1, intValue and 3 != 2)) {
            // The "Container" id lets the parent layout find this child among its measurables.
            val modifier = RulerKt.layoutId(
                Modifier.Companion,
                "Container"
            )
            // property reference to the cutout size state's value
            val cutoutSizeReference = `JSRuntime$init$3`(
                this.`$cutoutSize`,
                MutableState::class.java,
                "value",
                "getValue()Ljava/lang/Object;",
                0
            )
            val minimizedAlignment = TextFieldImplKt.getMinimizedAlignment(
                this.`$labelPosition`
            )
            val innerPadding = OutlinedTextFieldKt.OutlinedTextFieldInnerPadding
            val drawWithContent =
                ClipKt.drawWithContent(
                    modifier,
                    `Transformations$$ExternalSyntheticLambda3`(
                        cutoutSizeReference,
                        this.`$contentPadding`,
                        minimizedAlignment,
                        12
                    )
                )
            // TopStart with the second argument true passes the Box's minimum constraints on to
            // its content, so the container fills at least the Box's minimum size.
            val maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                Alignment.TopStart,
                true
            )
            val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val currentCompositionLocalScope = composer.currentCompositionLocalScope()
            val materializeModifier =
                AbsoluteAlignment.materializeModifier(composer, drawWithContent)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(
                composer,
                maybeCachedBoxMeasurePolicy,
                ComposeUiNode.SetMeasurePolicy
            )
            Updater.set_impl(
                composer,
                currentCompositionLocalScope,
                ComposeUiNode.SetResolvedCompositionLocals
            )
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the remembered hash differs, so
            // recomposing with the same key does not rewrite it.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                `Fragment$$ExternalSyntheticOutline0`.m(
                    hashCode,
                    composer,
                    hashCode,
                    setCompositeKeyHash
                )
            }
            Updater.set_impl(
                composer,
                materializeModifier,
                ComposeUiNode.SetModifier
            )
            // The container content is passed last, after every node property is set.
            `IntIntPair$$ExternalSyntheticOutline0`.m(
                0,
                this.`$container`,
                composer,
                true
            )
        } else {
            // Skipping leaves the previously emitted container node and its drawing untouched.
            composer.skipToGroupEnd()
        }

        return Unit
    }

}
