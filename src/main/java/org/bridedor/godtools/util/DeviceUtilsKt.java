/*
 * Defines a static set of window width size classes counted as tablet widths. It is built once,
 * from a two-element array, when the class loads.
 */
package org.bridedor.godtools.util;

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;

import java.util.Set;

import kotlin.collections.ArraysKt___ArraysKt;

public abstract class DeviceUtilsKt {
    // width size classes 1 (medium) and 2 (expanded)
    public static final Set<WindowWidthSizeClass> TABLET_SIZE_CLASSES = ArraysKt___ArraysKt.toSet(new WindowWidthSizeClass[]{new WindowWidthSizeClass(1), new WindowWidthSizeClass(2)});
}
