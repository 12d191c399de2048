package org.bridedor.godtools.xml.model

import android.util.Xml
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser

/**
 * A tool translation's manifest, as its manifest XML file describes it.
 */
class Manifest(
    val categories: List<Category> = emptyList(),
    val tips: Map<String, Tip> = emptyMap(),
) {
    val hasTips get() = tips.isNotEmpty()

    companion object {
        fun parse(input: InputStream): Manifest {
            val parser = Xml.newPullParser().apply { setInput(input, null) }
            val categories = mutableListOf<Category>()
            val tips = linkedMapOf<String, Tip>()
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                val id = parser.getAttributeValue(null, "id") ?: continue
                when (parser.name) {
                    "category" -> categories += Category(id)
                    "tip" -> tips[id] = Tip(id)
                }
            }
            return Manifest(categories, tips)
        }
    }
}
