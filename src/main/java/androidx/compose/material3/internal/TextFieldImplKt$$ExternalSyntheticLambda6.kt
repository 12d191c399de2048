/*
 * Holds a packed Long, a TextStyle, a content function and change flags. On invoke it forwards
 * them with the supplied composer to one of two composables, chosen by $r8$classId.
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.text.TextStyle
import kotlin.uuid.UuidKt

class `TextFieldImplKt$$ExternalSyntheticLambda6`
(@JvmField val  `f$0` : Long, @JvmField val  `f$1` : TextStyle, @JvmField val  `f$2` : Function2<*, *, *>, @JvmField val  `f$3` : Int, @JvmField val `$r8$classId`: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) : Any? {
        // Id 0 calls TextFieldImplKt.Decoration_3J_VO9M and any other id calls
        // ProvideContentColorTextStyle_3J_VO9M, both with the same arguments. In both cases the
        // captured flags get bit 0 set, so 4 becomes 5.
        when(this.`$r8$classId`){
            0 ->{
                p1 as ComposerImpl
                p2 as Int
                TextFieldImplKt.Decoration_3J_VO9M(
                this.`f$0`,
                this.`f$1`,
                this.`f$2`,
                p1,
                Updater.updateChangedFlags(this.`f$3` or 1)
            );
            }else ->{
            p1 as ComposerImpl
            p2 as Int
            UuidKt.ProvideContentColorTextStyle_3J_VO9M(
                this.`f$0`,
                this.`f$1`,
                this.`f$2`,
                p1,
                Updater.updateChangedFlags(this.`f$3` or 1)
                );
            }
        }

        return Unit
    }

}
