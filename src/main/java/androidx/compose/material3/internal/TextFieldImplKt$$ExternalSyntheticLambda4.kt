/*
 * Wraps one call to TextFieldImplKt.CommonDecorationBox as a two-argument function value. The
 * constructor captures every decoration argument, and each invoke supplies only the composer and
 * an Int, then repeats the call with the stored values. Nothing changes after construction, so
 * repeated invokes pass the same arguments apart from the composer.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl

class `TextFieldImplKt$$ExternalSyntheticLambda4`
(@JvmField val `f$0` : TextFieldType, @JvmField val `f$1` : CharSequence, @JvmField val `f$2` : Function2<*, *, *>, @JvmField val `f$3` : TextFieldLabelPosition.Attached, @JvmField val `f$4` : Function3<*, *, *, *>, @JvmField val `f$5` : Function2<*, *, *>, @JvmField val `f$6` : Function2<*, *, *>, @JvmField val `f$7` : Function2<*, *, *>, @JvmField val `f$10` : Function2<*, *, *>, @JvmField val `f$11` : Boolean, @JvmField val `f$12` : Boolean, @JvmField val `f$13` : Boolean, @JvmField val `f$14` : InteractionSource, @JvmField val `f$15` : PaddingValues, @JvmField val `f$16` : TextFieldColors, @JvmField val `f$17` : ComposableLambdaImpl, @JvmField val `f$18` : Int, @JvmField val `f$19` : Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        p1 as ComposerImpl
        // p2 is only checked to be an Int. The flags forwarded below come from the captured f$18
        // and f$19.
        p2 as Int
        // Bit 0 is forced on in f$18 before conversion, so a stored 6 is passed as 7. f$19 is
        // converted unchanged.
        TextFieldImplKt.CommonDecorationBox(
            this.`f$0`,
                this.`f$1`,
                this.`f$2`,
                this.`f$3`,
                this.`f$4`,
                this.`f$5`,
                this.`f$6`,
                this.`f$7`,
                this.`f$10`,
                this.`f$11`,
                this.`f$12`,
                this.`f$13`,
                this.`f$14`,
                this.`f$15`,
                this.`f$16`,
                this.`f$17`,
                p1,
                androidx.compose.runtime.Updater.updateChangedFlags(this.`f$18` or 1),
                androidx.compose.runtime.Updater.updateChangedFlags(
                    this.`f$19`
                )
            );

        return Unit
    }

}
