/*
 * Packs many unrelated one-argument callbacks into one function type, and classId picks which one
 * runs on each call. There are HTTP client pipeline setup, back-stack and result-handler restore
 * from saved lists and maps, overlay transition specs, JSON builder setup with a polymorphic
 * serializers module, and small JavaScript-interpreter helpers for errors, map entries, regex
 * flags, unicode escapes and sign tests. Instances hold no state beyond classId, so a call's
 * result depends only on that id and the input. Case 14 creates instances with ids 15 to 19 and
 * hands them in as fallback serializer providers.
 */
package io.ktor.client

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import coil.network.RealNetworkObserver
import com.multiplatform.webview.setting.WebSettings
import com.slack.circuit.backstack.SaveableBackStack
import com.slack.circuit.foundation.AnsweringResultHandler
import com.slack.circuit.foundation.SaveableStateHolderImpl
import com.slack.circuit.overlay.AnimatedOverlay
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.overlay.OverlayHostDataImpl
import com.slack.circuit.runtime.screen.Screen
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedColor
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedGradient
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedNumber
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedShape
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedVector2
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedVectorN
import io.github.alexzhirkevich.compottie.internal.assets.ImageAsset
import io.github.alexzhirkevich.compottie.internal.assets.LottieAsset
import io.github.alexzhirkevich.compottie.internal.assets.PrecompositionAsset
import io.github.alexzhirkevich.compottie.internal.effects.BlurEffect
import io.github.alexzhirkevich.compottie.internal.effects.DropShadowEffect
import io.github.alexzhirkevich.compottie.internal.effects.EffectValue
import io.github.alexzhirkevich.compottie.internal.effects.FillEffect
import io.github.alexzhirkevich.compottie.internal.effects.LayerEffect
import io.github.alexzhirkevich.compottie.internal.effects.TintEffect
import io.github.alexzhirkevich.compottie.internal.layers.BaseLayer
import io.github.alexzhirkevich.compottie.internal.layers.ImageLayer
import io.github.alexzhirkevich.compottie.internal.layers.NullLayer
import io.github.alexzhirkevich.compottie.internal.layers.PrecompositionLayer
import io.github.alexzhirkevich.compottie.internal.layers.ShapeLayer
import io.github.alexzhirkevich.compottie.internal.layers.SolidColorLayer
import io.github.alexzhirkevich.compottie.internal.layers.TextLayer
import io.github.alexzhirkevich.compottie.internal.shapes.EllipseShape
import io.github.alexzhirkevich.compottie.internal.shapes.FillShape
import io.github.alexzhirkevich.compottie.internal.shapes.GradientFillShape
import io.github.alexzhirkevich.compottie.internal.shapes.GradientStrokeShape
import io.github.alexzhirkevich.compottie.internal.shapes.GroupShape
import io.github.alexzhirkevich.compottie.internal.shapes.MergePathsShape
import io.github.alexzhirkevich.compottie.internal.shapes.PathShape
import io.github.alexzhirkevich.compottie.internal.shapes.PolystarShape
import io.github.alexzhirkevich.compottie.internal.shapes.RectShape
import io.github.alexzhirkevich.compottie.internal.shapes.RepeaterShape
import io.github.alexzhirkevich.compottie.internal.shapes.RoundShape
import io.github.alexzhirkevich.compottie.internal.shapes.Shape
import io.github.alexzhirkevich.compottie.internal.shapes.SolidStrokeShape
import io.github.alexzhirkevich.compottie.internal.shapes.TransformShape
import io.github.alexzhirkevich.compottie.internal.shapes.TrimPathShape
import io.github.alexzhirkevich.keight.js.JSError
import io.github.alexzhirkevich.keight.js.JSObjectFunction14
import io.github.alexzhirkevich.keight.js.JsAny
import io.github.alexzhirkevich.keight.js.RegexOptions
import io.github.alexzhirkevich.keight.js.interpreter.LSEP
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.LOGGER
import io.ktor.client.request.HttpSendPipeline
import io.ktor.client.statement.HttpReceivePipeline
import kotlin.coroutines.CombinedContextExternalSyntheticLambda1
import kotlinx.serialization.json.JsonBuilder
import okhttp3.Request

/**
 * classId is fixed at construction and decides the branch that every invoke call runs; ids with no
 * branch of their own, including negative ones, fall to the OkHttpConfig no-op.
 */
class HttpClientLambda1(
    val classId: Int
) : (Any?) -> Any? {

    /**
     * Each branch casts input to the type it expects, so a wrong input type throws
     * ClassCastException before any work; branches that only cast and return Unit do nothing else.
     */
    override fun invoke(input: Any?): Any? {

        when (classId) {
            0 -> {
                val client = input as HttpClient
                val logger = LOGGER
                // Registers one interceptor at the Render phase of the request pipeline, which
                // runs while an outgoing request body is prepared.
                client.requestPipeline.intercept(HttpSendPipeline.Render, HttpClient4(3, null, 6))
                val responsePipeline = client.responsePipeline
                val phase = HttpReceivePipeline.Parse
                // Two interceptors share the Parse phase; Ktor runs interceptors of one phase in
                // the order they were added, so the client-bound one runs before the HttpClient4
                // one.
                responsePipeline.intercept(phase, JSObjectFunction14(client, null))
                responsePipeline.intercept(phase, HttpClient4(3, null, 7))
                return Unit
            }

            1 -> {
                input as WebSettings
                return Unit
            }

            // Rebuilds a back stack from a list of record lists: the first list fills the live
            // entry list in saved order, and each later list becomes a stored stack.
            2 -> {
                val stack = SaveableBackStack()
                (input as List<*>).forEachIndexed { index, stackRecords ->
                    val records = stackRecords as List<*>
                    if (index == 0) {
                        for (record in records) {
                            // The saver's restore function turns one record's saved list into a
                            // Record; a null result is dropped rather than added.
                            val restored = (SaveableBackStack.Record.Saver.hardwareBitmapService as (Any?) -> Any?)
                                .invoke(record as List<Any>) as SaveableBackStack.Record?
                            if (restored != null) {
                                stack.entryList.add(restored)
                            }
                        }
                    } else {
                        // Each stack after the first is gathered separately so it can be filed
                        // under a key instead of joining the live entries.
                        val newStackRecords = ArrayList<SaveableBackStack.Record>()
                        for (record in records) {
                            val restored = (SaveableBackStack.Record.Saver.hardwareBitmapService as (Any?) -> Any?)
                                .invoke(record as List<Any>) as SaveableBackStack.Record?
                            if (restored != null) {
                                newStackRecords.add(restored)
                            }
                        }

                        // The key is the screen of the last restored record, so for saved records
                        // A, B, C the stack is stored under C's screen; if no record in the list
                        // restored, last() throws NoSuchElementException.
                        val key = newStackRecords.last().screen

                        // Two stored stacks ending on an equal screen share a key, and the later
                        // one replaces the earlier.
                        stack.stateStore[key] = newStackRecords
                    }
                }
                return stack
            }

            // Restores one Record from its saved map by reading the "screen", "args" and "key"
            // entries; a missing screen or key fails its non-null cast.
            3 -> {
                val state = input as Map<String, Any?>
                val saver = SaveableBackStack.Record.Saver

                return SaveableBackStack.Record(
                    state["screen"] as Screen,
                    state["args"] as Map<String, Any?>,
                    state["key"] as String
                )
            }

            4 -> {
                input as SaveableBackStack
                return Unit
            }

            5 -> {
                val savableValue = input as Map<*, *>
                // Rebuilds the result handler from a map of record key to a pair whose first
                // element is the pending result key.
                val handler = AnsweringResultHandler()
                for ((key, value) in savableValue) {
                    val recordKey = key as String
                    val recordState = value as Pair<*, *>
                    val resultKey = recordState.first as String?
                    // a saved pop result cannot be restored
                    if (recordState.second != null) {
                        throw ClassCastException()
                    }
                    // Records saved without a result key are skipped, so no RecordResultState is
                    // created for them.
                    if (resultKey != null) {
                        val state = handler.recordStates.getOrPut(recordKey) {
                            AnsweringResultHandler.RecordResultState()
                        }
                        state.resultKey = resultKey
                        // A freshly created state's channel should be empty; finding an element
                        // here makes the restore throw.
                        if (state.resultChannel.tryReceive().getOrNull() != null) {
                            throw ClassCastException()
                        }
                    }
                }
                return handler
            }

            // Scales an integer to 90% and truncates toward zero: 100 gives 90, 15 gives 13
            // (13.5), -15 gives -13.
            6 -> {
                return ((input as Int) * 0.9f).toInt()
            }

            // Same 90% scaling as case 6, with identical truncation, for example 25 gives 22
            // (22.5).
            7 -> {
                return ((input as Int) * 0.9f).toInt()
            }

            // Builds a SaveableStateHolderImpl over the restored map of saved states, which it
            // receives as is.
            8 -> {
                return SaveableStateHolderImpl(input as MutableMap<Any, Map<String, List<Any?>>>)
            }

            9 -> {
                input as AnimatedContentTransitionScopeImpl<*>
                // Content switches in this scope use no enter or exit animation at all.
                return EnterTransition.None.togetherWith(ExitTransition.None)
            }

            // Returns true exactly when there is no overlay host data, so the two states are with
            // and without an overlay.
            10 -> {
                return (input as OverlayHostData<*>?) == null
            }

            11 -> {
                val scope = input as AnimatedContentTransitionScopeImpl<*>

                // The enter animation comes from the overlay being shown; a missing overlay or one
                // that is not an AnimatedOverlay enters with no animation.
                val targetState = scope.targetState as OverlayHostData<*>?
                val targetOverlay: Overlay<*>? = (targetState as OverlayHostDataImpl<*>?)?.overlay
                val enterTransition =
                    (targetOverlay as? AnimatedOverlay<*>)?.enterTransition ?: EnterTransition.None

                // The exit animation comes from the overlay being dismissed, by the same rule as
                // the enter side.
                val initialState = scope.initialState as OverlayHostData<*>?
                val initialOverlay: Overlay<*>? = (initialState as OverlayHostDataImpl<*>?)?.overlay
                val exitTransition =
                    (initialOverlay as? AnimatedOverlay<*>)?.exitTransition ?: ExitTransition.None

                // A size animation is attached only while an overlay is being shown; when the
                // target is empty the size change is not animated.
                val sizeTransform = if (scope.targetState != null) {
                    SizeTransform(sizeAnimationSpec = CombinedContextExternalSyntheticLambda1(6))
                } else {
                    null
                }

                val transform: ContentTransform = enterTransition.togetherWith(exitTransition).using(sizeTransform)
                // With an overlay as target the new content draws above the old one (1); when
                // dismissing, the empty target sits below (-1), so the leaving overlay stays
                // visible during its exit animation.
                transform.targetContentZIndex = if (scope.targetState as OverlayHostData<*>? != null) 1f else -1f
                return transform
            }

            // Returns null whatever the input.
            12 -> {
                return null
            }

            13 -> {
                // Configures the JSON parser to accept lenient syntax, unknown keys and trailing
                // commas.
                val builder = input as JsonBuilder
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                builder.allowTrailingComma = true
                return Unit
            }

            // Applies the same three JSON flags as case 13, then builds and installs a polymorphic
            // serializers module for the animation model types.
            14 -> {
                val builder = input as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                builder.allowTrailingComma = true

                // moduleBuilder collects the registrations of every buildTo call below, so it must
                // be filled completely before the module is made from it.
                val moduleBuilder = Request.Builder(17)

                // Each base type below has its concrete subclasses registered together with their
                // serializers.
                val layers = RealNetworkObserver(BaseLayer::class)
                layers.subclass(ShapeLayer::class, ShapeLayer.serializer())
                layers.subclass(NullLayer::class, NullLayer.serializer())
                layers.subclass(ImageLayer::class, ImageLayer.serializer())
                layers.subclass(PrecompositionLayer::class, PrecompositionLayer.serializer())
                layers.subclass(TextLayer::class, TextLayer.serializer())
                layers.subclass(SolidColorLayer::class, SolidColorLayer.serializer())
                // Layers whose type matches no registered subclass fall back to the provider from
                // case 15, which yields the NullLayer serializer.
                layers.defaultDeserializer(HttpClientLambda1(15))
                layers.buildTo(moduleBuilder)

                val assets = RealNetworkObserver(LottieAsset::class)
                assets.subclass(ImageAsset::class, ImageAsset.serializer())
                assets.subclass(PrecompositionAsset::class, PrecompositionAsset.serializer())
                // Assets, shapes, effects and effect values follow the same pattern: unmatched
                // types go to the providers from cases 16 to 19, which yield the Unsupported
                // serializers.
                assets.defaultDeserializer(HttpClientLambda1(16))
                assets.buildTo(moduleBuilder)

                val shapes = RealNetworkObserver(Shape::class)
                shapes.subclass(EllipseShape::class, EllipseShape.serializer())
                shapes.subclass(FillShape::class, FillShape.serializer())
                shapes.subclass(GradientFillShape::class, GradientFillShape.serializer())
                shapes.subclass(GradientStrokeShape::class, GradientStrokeShape.serializer())
                shapes.subclass(GroupShape::class, GroupShape.serializer())
                shapes.subclass(MergePathsShape::class, MergePathsShape.serializer())
                shapes.subclass(PathShape::class, PathShape.serializer())
                shapes.subclass(PolystarShape::class, PolystarShape.serializer())
                shapes.subclass(RectShape::class, RectShape.serializer())
                shapes.subclass(RepeaterShape::class, RepeaterShape.serializer())
                shapes.subclass(RoundShape::class, RoundShape.serializer())
                shapes.subclass(SolidStrokeShape::class, SolidStrokeShape.serializer())
                shapes.subclass(TransformShape::class, TransformShape.serializer())
                shapes.subclass(TrimPathShape::class, TrimPathShape.serializer())
                shapes.defaultDeserializer(HttpClientLambda1(17))
                shapes.buildTo(moduleBuilder)

                val effects = RealNetworkObserver(LayerEffect::class)
                effects.subclass(BlurEffect::class, BlurEffect.serializer())
                effects.subclass(FillEffect::class, FillEffect.serializer())
                effects.subclass(TintEffect::class, TintEffect.serializer())
                effects.subclass(DropShadowEffect::class, DropShadowEffect.serializer())
                effects.defaultDeserializer(HttpClientLambda1(18))
                effects.buildTo(moduleBuilder)

                val effectValues = RealNetworkObserver(EffectValue::class)
                effectValues.subclass(EffectValue.Angle::class, EffectValue.Angle.serializer())
                effectValues.subclass(EffectValue.CheckBox::class, EffectValue.CheckBox.serializer())
                effectValues.subclass(EffectValue.Color::class, EffectValue.Color.serializer())
                effectValues.subclass(EffectValue.DropDown::class, EffectValue.DropDown.serializer())
                effectValues.subclass(EffectValue.Layer::class, EffectValue.Layer.serializer())
                effectValues.subclass(EffectValue.Point::class, EffectValue.Point.serializer())
                effectValues.subclass(EffectValue.Slider::class, EffectValue.Slider.serializer())
                effectValues.defaultDeserializer(HttpClientLambda1(19))
                effectValues.buildTo(moduleBuilder)

                // The animated value families (color, gradient, shape, number, vectors) get no
                // fallback, so an unregistered subtype of these has no fallback provider here.
                val colors = RealNetworkObserver(AnimatedColor::class)
                colors.subclass(AnimatedColor.Default::class, AnimatedColor.Default.serializer())
                colors.subclass(AnimatedColor.Animated::class, AnimatedColor.Animated.serializer())
                colors.subclass(AnimatedColor.Slottable::class, AnimatedColor.Slottable.serializer())
                colors.buildTo(moduleBuilder)

                val gradients = RealNetworkObserver(AnimatedGradient::class)
                gradients.subclass(AnimatedGradient.Default::class, AnimatedGradient.Default.serializer())
                gradients.subclass(AnimatedGradient.Animated::class, AnimatedGradient.Animated.serializer())
                gradients.subclass(AnimatedGradient.Slottable::class, AnimatedGradient.Slottable.serializer())
                gradients.buildTo(moduleBuilder)

                val animatedShapes = RealNetworkObserver(AnimatedShape::class)
                animatedShapes.subclass(AnimatedShape.Default::class, AnimatedShape.Default.serializer())
                animatedShapes.subclass(AnimatedShape.Animated::class, AnimatedShape.Animated.serializer())
                animatedShapes.subclass(AnimatedShape.Slottable::class, AnimatedShape.Slottable.serializer())
                animatedShapes.buildTo(moduleBuilder)

                val numbers = RealNetworkObserver(AnimatedNumber::class)
                numbers.subclass(AnimatedNumber.Default::class, AnimatedNumber.Default.serializer())
                numbers.subclass(AnimatedNumber.Animated::class, AnimatedNumber.Animated.serializer())
                numbers.subclass(AnimatedNumber.Slottable::class, AnimatedNumber.Slottable.serializer())
                numbers.buildTo(moduleBuilder)

                val vectors2 = RealNetworkObserver(AnimatedVector2::class)
                vectors2.subclass(AnimatedVector2.Default::class, AnimatedVector2.Default.serializer())
                vectors2.subclass(AnimatedVector2.Animated::class, AnimatedVector2.Animated.serializer())
                vectors2.subclass(AnimatedVector2.Split::class, AnimatedVector2.Split.serializer())
                vectors2.subclass(AnimatedVector2.Slottable::class, AnimatedVector2.Slottable.serializer())
                vectors2.buildTo(moduleBuilder)

                val vectorsN = RealNetworkObserver(AnimatedVectorN::class)
                vectorsN.subclass(AnimatedVectorN.Default::class, AnimatedVectorN.Default.serializer())
                vectorsN.subclass(AnimatedVectorN.Animated::class, AnimatedVectorN.Animated.serializer())
                vectorsN.buildTo(moduleBuilder)

                // Runs after every buildTo so the module receives the five completed maps;
                // building it earlier would leave out later registrations.
                builder.serializersModule = Request.Builder(
                    moduleBuilder.url as HashMap<*, *>,
                    moduleBuilder.method as HashMap<*, *>,
                    moduleBuilder.headers as HashMap<*, *>,
                    moduleBuilder.body as HashMap<*, *>,
                    moduleBuilder.tags as HashMap<*, *>
                )
                return Unit
            }

            // Cases 15 to 19 ignore their input and return a fixed serializer; case 14 passes them
            // as the fallbacks for unmatched subtypes.
            15 -> {
                return NullLayer.serializer()
            }

            16 -> {
                return LottieAsset.Unsupported.serializer()
            }

            17 -> {
                return Shape.Unsupported.serializer()
            }

            18 -> {
                return LayerEffect.Unsupported.serializer()
            }

            19 -> {
                return EffectValue.Unsupported.serializer()
            }

            // Wraps the input value, of any type, in a JSError.
            20 -> {
                return JSError(input, null, 6)
            }

            // Turns a map entry into a two-element list of key then value, for example key "a"
            // with value 1 gives ["a", 1].
            21 -> {
                return (input as Map.Entry<JsAny, JsAny>).let { listOf(it.key, it.value) }
            }

            // Returns the regex option's single flag character as a one-character string.
            22 -> {
                return (input as RegexOptions).char.toString()
            }

            23 -> {
                // split a code point above U+FFFF into its UTF-16 surrogate pair
                val codePoint = (input as MatchResult).value
                    .removePrefix("\\u")
                    .removePrefix("{")
                    .removeSuffix("}")
                    .toInt(16) - 0x10000
                val high = Char(codePoint / 0x400 + 0xD800)
                // This arithmetic assumes a code point of at least 0x10000; parsing throws
                // NumberFormatException if the digits are not hexadecimal.
                val low = Char(codePoint % 0x400 + 0xDC00)
                return "$high$low"
            }

            24 -> {
                val code = (input as MatchResult).value
                    .removePrefix("\\u")
                    .removePrefix("{")
                    .removeSuffix("}")
                    .toInt(16)
                // Any code contained in LSEP is returned as a newline; every other code becomes
                // the single character with that value.
                val char = if (code in LSEP) '\n' else Char(code)
                return char.toString()
            }

            // Cases 25 to 28 test the sign of an integer: below zero, at most zero, above zero and
            // at least zero; for 0 they give false, true, false, true.
            25 -> {
                return ((input as Int) < 0) == true
            }

            26 -> {
                return ((input as Int) <= 0) == true
            }

            27 -> {
                return ((input as Int) > 0) == true
            }

            28 -> {
                return ((input as Int) >= 0) == true
            }

            else -> {
                // Fallback for every other classId: the input must be an OkHttpConfig, and the
                // config is left unchanged.
                input as OkHttpConfig
                return Unit
            }
        }
    }
}
