/*
 * Builds a Manifest from the manifest XML and then from each page and tip file it names, using
 * open to fetch those files by name. Pages that open cannot supply are dropped. Every helper that
 * reads an element leaves the parser on that element's end tag, and the children loop relies on
 * this. Attributes are read before text or children, because they are only available while the
 * parser sits on the start tag. The root manifest is kept in a field so that tips and pages can
 * use it as their parent.
 */
package org.bridedor.godtools.xml.model

import android.graphics.Color
import android.util.Xml
import java.io.InputStream
import java.util.Locale
import org.bridedor.godtools.base.model.Event
import org.bridedor.godtools.xml.model.lesson.LessonPage
import org.bridedor.godtools.xml.model.tips.InlineTip
import org.bridedor.godtools.xml.model.tips.Tip
import org.bridedor.godtools.xml.model.tips.TipPage
import org.bridedor.godtools.xml.model.tract.CallToAction
import org.bridedor.godtools.xml.model.tract.Card
import org.bridedor.godtools.xml.model.tract.Header
import org.bridedor.godtools.xml.model.tract.Hero
import org.bridedor.godtools.xml.model.tract.Modal
import org.bridedor.godtools.xml.model.tract.TractPage
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParser.END_TAG
import org.xmlpull.v1.XmlPullParser.START_TAG
import org.xmlpull.v1.XmlPullParser.TEXT

/**
 * Reads a manifest file, and the page and tip files it names, into the manifest model.
 */
internal class ManifestParser(private val open: (String) -> InputStream?) {
    /**
     * Set at the start of each parse; parseTip, parseLessonPage and parsePage use it as their
     * parent, so they run only after it is set.
     */
    private lateinit var manifest: Manifest

    private companion object {
        const val TYPE_LESSON = "lesson"
    }

    fun parse(input: InputStream): Manifest {
        manifest = Manifest()
        // The parser now sits on the root start tag, so the attr calls below read the manifest
        // element's attributes.
        val parser = input.parser()
        val pages = mutableListOf<String>()
        val tips = mutableListOf<Pair<String, String?>>()
        manifest.code = parser.attr("tool")
        // A tag such as pt-BR becomes the locale used for layout direction; without the attribute
        // the locale stays null.
        manifest.locale = parser.attr("locale")?.let { Locale.forLanguageTag(it) }
        manifest.type = parser.attr("type")
        manifest._primaryColor = parser.color("primary-color")
        manifest._primaryTextColor = parser.color("primary-text-color")
        manifest._textColor = parser.color("text-color")
        manifest._navBarColor = parser.color("navbar-color")
        manifest._navBarControlColor = parser.color("navbar-control-color")
        manifest._cardBackgroundColor = parser.color("card-background-color")
        manifest.backgroundImageName = parser.attr("background-image")
        // The scale type stays FILL when the attribute is missing.
        parser.scaleType()?.let { manifest.backgroundImageScaleType = it }
        manifest.categoryLabelColor = parser.color("category-label-color")
        manifest._backgroundColor = parser.color("background-color")
        val categories = mutableListOf<Category>()
        val resources = linkedMapOf<String, Resource>()
        val aemImports = mutableListOf<String>()
        // Reads the title text and collects the items of the five list containers; any other
        // top-level element is skipped.
        parser.children { name ->
            when (name) {
                "title" -> manifest.title = parser.text()
                "categories", "pages", "resources", "tips", "aem-imports" -> parser.children { item ->
                    when (item) {
                        "category" -> parser.attr("id")?.let { id ->
                            categories += Category(manifest, id).also { category ->
                                category.bannerName = parser.attr("banner")
                                category.label = parser.text()?.let { Text(category, it) }
                            }
                            // parser.text() already consumed the category's end tag, so this
                            // leaves the lambda before the skip below could read past it. A
                            // category without an id falls through to that skip instead.
                            return@children
                        }
                        "aem-import" -> parser.attr("src")?.let { aemImports += it }
                        "page" -> parser.attr("filename")?.let { pages += it }
                        "resource" -> parser.attr("name")?.let { resources[it] = Resource(it, parser.attr("src") ?: it) }
                        "tip" -> parser.attr("id")?.let { tips += it to parser.attr("src") }
                    }
                    // Consumes the rest of the item, including its end tag, for every item except
                    // a category that was read.
                    parser.skip()
                }
                else -> parser.skip()
            }
        }
        manifest.categories = categories
        manifest.aemImports = aemImports
        manifest.resources = resources
        // Each tip is parsed from its own file right away, and for a duplicate id the last one is
        // kept.
        manifest.tips = tips.associate { (id, src) -> id to parseTip(id, src) }
        if (manifest.type == TYPE_LESSON) {
            // Positions follow the list of names, not the pages kept: with files a, b and c where
            // b is unavailable, the pages get positions 0 and 2.
            manifest.lessonPages = pages.mapIndexedNotNull { position, file -> open(file)?.use { parseLessonPage(it, position) } }
        } else {
            manifest.tractPages = pages.mapIndexedNotNull { position, file -> open(file)?.use { parsePage(it, position) } }
        }
        return manifest
    }

    private fun parseTip(id: String, src: String?): Tip {
        val tip = Tip(manifest, id)
        // A missing src, or a file that open cannot supply, yields a tip with only its id.
        val input = src?.let(open) ?: return tip
        input.use {
            val parser = it.parser()
            // An unknown type name makes valueOf throw IllegalArgumentException, which ends the
            // whole parse.
            parser.attr("type")?.let { type -> tip.type = Tip.Type.valueOf(type.uppercase(Locale.ROOT)) }
            val pages = mutableListOf<TipPage>()
            // Tip pages are numbered from zero in reading order, and other elements are skipped.
            parser.children { name ->
                if (name == "page") pages += TipPage(tip, pages.size).also { page -> page.content = parser.content(page) } else parser.skip()
            }
            tip.pages = pages
        }
        return tip
    }

    private fun parseLessonPage(input: InputStream, position: Int): LessonPage {
        val parser = input.parser()
        return LessonPage(manifest, position).also { page ->
            parser.attr("id")?.let { page.id = it }
            page.listeners = Event.Id.parse(parser.attr("listeners"))
            page.content = parser.content(page)
        }
    }

    private fun parsePage(input: InputStream, position: Int): TractPage {
        val parser = input.parser()
        val page = TractPage(manifest, position)
        parser.attr("id")?.let { page.id = it }
        page.listeners = Event.Id.parse(parser.attr("listeners"))
        // Replaces the page's default background only when the attribute is present; the colours
        // below stay null when absent.
        parser.color("background-color")?.let { page.backgroundColor = it }
        page.backgroundImageName = parser.attr("background-image")
        parser.scaleType()?.let { page.backgroundImageScaleType = it }
        page._primaryColor = parser.color("primary-color")
        page._primaryTextColor = parser.color("primary-text-color")
        page._textColor = parser.color("text-color")
        page._cardBackgroundColor = parser.color("card-background-color")
        val cards = mutableListOf<Card>()
        val modals = mutableListOf<Modal>()
        parser.children { name ->
            when (name) {
                "header" -> page.header = Header(page).also { header ->
                    header._backgroundColor = parser.color("background-color")
                    header.tipId = parser.attr("tip")
                    // Only number and title are read, and any other child is skipped whole.
                    parser.children {
                        when (it) {
                            "number" -> header.number = parser.textNode(header)
                            "title" -> header.title = parser.textNode(header)
                            else -> parser.skip()
                        }
                    }
                }
                "hero" -> page.hero = Hero(page).also { hero ->
                    val content = mutableListOf<Content>()
                    // A heading becomes the hero's heading; every other child goes through
                    // contentElement, and unknown ones are dropped.
                    parser.children { if (it == "heading") hero.heading = parser.textNode(hero) else parser.contentElement(hero)?.let(content::add) }
                    hero.content = content
                }
                "cards" -> parser.children { item ->
                    if (item == "card") cards += parser.card(page, cards.size) else parser.skip()
                }
                "modals" -> parser.children { item ->
                    if (item == "modal") modals += parser.modal(page, modals.size) else parser.skip()
                }
                "call-to-action" -> page.callToAction = CallToAction(page).also { cta ->
                    cta.events = Event.Id.parse(parser.attr("events"))
                    cta._controlColor = parser.color("control-color")
                    cta.tipId = parser.attr("tip")
                    // The label is the trimmed text inside the element, and no text means no
                    // label.
                    cta.label = parser.text()?.let { Text(cta, it) }
                }
                else -> parser.skip()
            }
        }
        page.cards = cards
        page.modals = modals
        return page
    }

    /**
     * position is the card's index among the cards already read on this page. Attributes are taken
     * before children, while the parser still sits on the card's start tag.
     */
    private fun XmlPullParser.card(page: TractPage, position: Int) = Card(page, position).also { card ->
        attr("id")?.let { card.id = it }
        // Only the exact value true hides the card; any other value, or none, leaves it shown.
        card.isHidden = attr("hidden") == "true"
        card.listeners = Event.Id.parse(attr("listeners"))
        card.dismissListeners = Event.Id.parse(attr("dismiss-listeners"))
        card._backgroundColor = color("background-color")
        card._textColor = color("text-color")
        val content = mutableListOf<Content>()
        children { if (it == "label") card.label = textNode(card) else contentElement(card)?.let(content::add) }
        card.content = content
    }

    /**
     * A modal without an id is named by its order, so the third one becomes modal-2.
     */
    private fun XmlPullParser.modal(page: TractPage, position: Int) = Modal(page, attr("id") ?: "modal-$position").also { modal ->
        modal.listeners = Event.Id.parse(attr("listeners"))
        modal.dismissListeners = Event.Id.parse(attr("dismiss-listeners"))
        val content = mutableListOf<Content>()
        children { if (it == "title") modal.title = textNode(modal) else contentElement(modal)?.let(content::add) }
        modal.content = content
    }

    // the content elements inside the current element: text directly inside becomes a text node
    private fun XmlPullParser.content(parent: Base): List<Content> {
        val content = mutableListOf<Content>()
        while (next() != END_TAG) {
            when (eventType) {
                // Whitespace-only runs between elements are dropped and other runs are trimmed, so
                // a paragraph of text, an image and more text yields three nodes.
                TEXT -> text.trim().takeIf { it.isNotEmpty() }?.let { content += Text(parent, it) }
                START_TAG -> contentElement(parent)?.let(content::add)
            }
        }
        return content
    }

    private fun XmlPullParser.contentElement(parent: Base): Content? = when (name) {
        "paragraph" -> Paragraph(parent).also { it.content = content(it) }
        "text" -> textNode(parent)
        "image" -> Image(parent, attr("resource")).also { it.events = Event.Id.parse(attr("events")); skip() }
        "button" -> Button(parent).also { button ->
            button.type = if (attr("type") == "url") Button.Type.URL else Button.Type.EVENT
            // As with type above, where anything but url gives EVENT, any style but outlined gives
            // CONTAINED.
            button.style = if (attr("style") == "outlined") Button.Style.OUTLINED else Button.Style.CONTAINED
            button.url = attr("url")
            button.events = Event.Id.parse(attr("events"))
            button.color = color("color")
            // Read last, because text() moves past the start tag and ends on the button's end tag.
            button.text = text()?.let { Text(button, it) }
        }
        "link" -> Link(parent).also { link ->
            link.events = Event.Id.parse(attr("events"))
            link.text = text()?.let { Text(link, it) }
        }
        "spacer" -> Spacer(
            parent,
            if (attr("mode") == "fixed") Spacer.Mode.FIXED else Spacer.Mode.AUTO,
            attr("height")?.toIntOrNull() ?: 0,
        ).also { skip() }
        "tabs" -> Tabs(parent).also { tabs ->
            val list = mutableListOf<Tabs.Tab>()
            // A child that is not a tab is skipped whole, and the block returns without building a
            // tab.
            children { name ->
                if (name != "tab") return@children skip()
                // Tab positions count only tab children, starting at zero.
                val tab = Tabs.Tab(tabs, list.size)
                val content = mutableListOf<Content>()
                children { if (it == "label") tab.label = textNode(tab) else contentElement(tab)?.let(content::add) }
                tab.content = content
                list += tab
            }
            tabs.tabs = list
        }
        "accordion" -> Accordion(parent).also { accordion ->
            val sections = mutableListOf<Accordion.Section>()
            children { name ->
                if (name != "section") return@children skip()
                // A section without an id is named by its order, such as section-0 for the first.
                val section = Accordion.Section(accordion, attr("id") ?: "section-${sections.size}")
                val content = mutableListOf<Content>()
                children { if (it == "header") section.header = textNode(section) else contentElement(section)?.let(content::add) }
                section.content = content
                sections += section
            }
            accordion.sections = sections
        }
        "animation" -> Animation(parent, attr("resource")).also {
            // Looping and autoplay stay on unless the attribute is exactly false.
            it.loop = attr("loop") != "false"
            it.autoPlay = attr("autoplay") != "false"
            it.events = Event.Id.parse(attr("events"))
            skip()
        }
        "video" -> Video(parent, attr("video-id")).also { skip() }
        "form" -> Form(parent).also { it.content = content(it) }
        "input" -> Input(parent, attr("name")).also { input ->
            input.type = attr("type")?.let { Input.Type.valueOf(it.uppercase(Locale.ROOT)) } ?: Input.Type.TEXT
            // Required only for the exact value true; the type above falls back to TEXT when
            // absent and throws on an unknown name.
            input.isRequired = attr("required") == "true"
            input.value = attr("value")
            // Only label and placeholder children are read, and the parser ends on the input's end
            // tag.
            children {
                when (it) {
                    "label" -> input.label = textNode(input)
                    "placeholder" -> input.placeholder = textNode(input)
                    else -> skip()
                }
            }
        }
        "inline-tip" -> InlineTip(parent, attr("tip")).also { skip() }
        else -> null.also { skip() }
    }

    /**
     * Attributes are read into locals first, because text() moves off the start tag and they can
     * no longer be read after that.
     */
    private fun XmlPullParser.textNode(parent: Base): Text {
        val color = color("text-color")
        val scale = attr("text-scale")?.toFloatOrNull()
        val bold = attr("text-style") == "bold"
        val start = attr("start-image")
        val end = attr("end-image")
        // A text element with no content still yields a node, holding an empty string.
        return Text(parent, text().orEmpty()).also {
            it.textColor = color
            // Keeps the default scale of 1 when the attribute is missing or not a number.
            scale?.let { s -> it.textScale = s }
            it.isBold = bold
            it.startImageName = start
            it.endImageName = end
        }
    }

    private fun InputStream.parser() = Xml.newPullParser().also {
        // A null encoding lets the parser detect the encoding from the document.
        it.setInput(this, null)
        // Moves to the root start tag, passing over the XML declaration and leading whitespace.
        it.nextTag()
    }

    private fun XmlPullParser.attr(name: String): String? = getAttributeValue(null, name)

    /**
     * Accepts what Color.parseColor accepts, such as #RRGGBB and #AARRGGBB; anything else throws
     * IllegalArgumentException.
     */
    private fun XmlPullParser.color(name: String) = attr(name)?.let { Color.parseColor(it) }

    /**
     * Hyphens become underscores before the enum lookup, so fill-x becomes FILL_X; an unknown name
     * throws.
     */
    private fun XmlPullParser.scaleType() =
        attr("background-image-scale-type")?.let { ImageScaleType.valueOf(it.uppercase(Locale.ROOT).replace('-', '_')) }

    // the text of the current element, which is then closed
    private fun XmlPullParser.text(): String? = buildString {
        // Text inside nested elements is dropped, so a title holding Hi followed by a bold element
        // gives Hi; whitespace-only content gives null.
        while (next() != END_TAG) if (eventType == TEXT) append(text) else if (eventType == START_TAG) skip()
    }.trim().takeIf { it.isNotEmpty() }

    private inline fun XmlPullParser.children(block: (String) -> Unit) {
        // Each block call must consume its child through the child's end tag, or that end tag
        // would end this loop early.
        while (next() != END_TAG) if (eventType == START_TAG) block(name)
    }

    private fun XmlPullParser.skip() {
        // Starts inside the current element: from the start tag of an element a that holds one
        // empty element b, depth goes 1, 2, 1, 0 and stops on a's end tag.
        var depth = 1
        while (depth > 0) when (next()) {
            START_TAG -> depth++
            END_TAG -> depth--
        }
    }
}
