package org.bridedor.godtools.xml.model

/**
 * A tool translation's manifest.
 */
class Manifest(
    val categories: List<Category> = emptyList(),
    val tips: Map<String, Tip> = emptyMap(),
) {
    val hasTips get() = tips.isNotEmpty()
}
