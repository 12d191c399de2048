/*
 * Robolectric tests of LessonActivity. One test opens a lesson from the dashboard and moves
 * through its pages. The other opens an unknown tool code and expects the missing state. The
 * dashboard starts with each test instance. page() finds a page's view through the RecyclerView
 * inside the ViewPager2 and waits until the adapter has bound the given position.
 */
package org.bridedor.godtools.tool.lesson.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.bridedor.godtools.base.tool.EXTRA_LANGUAGES
import org.bridedor.godtools.base.tool.EXTRA_TOOL
import org.bridedor.godtools.base.tool.activity.BaseToolActivity.ToolState
import org.bridedor.godtools.descendants
import org.bridedor.godtools.startDashboard
import org.bridedor.godtools.waitFor
import org.fenvivex.godtools.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class LessonActivityTest {
    private val main = startDashboard()

    private fun LessonActivity.pages() = findViewById<ViewPager2>(R.id.pages)!!

    private fun LessonActivity.page(position: Int): View {
        // ViewPager2 keeps its pages in a RecyclerView, which is its first child.
        val list = pages().getChildAt(0) as RecyclerView
        lateinit var page: View
        // Waits until a view holder for the position exists, since pages are bound only as the
        // pager lays them out.
        waitFor { list.findViewHolderForAdapterPosition(position)?.itemView?.also { page = it } != null }
        return page
    }

    /**
     * Unlike the text helpers in the other tests, this one also matches text that is not shown.
     */
    private fun View.text(text: String) = descendants().firstOrNull { it is TextView && it.text.toString() == text }

    @Test
    fun lessonCardOpensTheLessonWhosePagesGoOn() {
        // the app's start: the Lessons page's card starts the lesson
        main.findViewById<View>(R.id.dashboard_page_lessons)!!.performClick()
        // Clicks the card only once the list holds exactly one card.
        waitFor {
            main.findViewById<View>(R.id.frame)!!.descendants().filterIsInstance<RecyclerView>().firstOrNull()
                ?.takeIf { it.childCount == 1 }?.getChildAt(0)?.performClick() == true
        }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LessonActivity::class.java.name, intent.component!!.className)
        val lesson = Robolectric.buildActivity(LessonActivity::class.java, intent).setup().get()
        // Pages become visible only after the tool state reaches LOADED.
        waitFor { lesson.toolState.value == ToolState.LOADED }
        assertEquals(View.VISIBLE, lesson.pages().visibility)

        // the first page's content
        val first = lesson.page(0)
        assertTrue(first.text("Start with a friend") != null)
        assertTrue(first.text("Think of one friend you could talk with this week.") != null)
        // The page image loads after the text, so its drawable is waited for.
        waitFor { first.descendants().any { it is ImageView && it.drawable != null } }

        // its button goes to the next page, and a swipe to the one after
        first.text("Next")!!.performClick()
        // The Next button moves the pager to position 1.
        waitFor { lesson.pages().currentItem == 1 }
        assertTrue(lesson.page(1).text("Listen first") != null)
        // With smoothScroll false, the pager jumps straight to the third page without an
        // animation.
        lesson.pages().setCurrentItem(2, false)
        assertTrue(lesson.page(2).text("Share your story") != null)
    }

    @Test
    fun unknownLessonShowsTheMissingState() {
        val lesson = Robolectric.buildActivity(
            LessonActivity::class.java,
            Intent(main, LessonActivity::class.java).putExtra(EXTRA_TOOL, "unknown").putExtra(EXTRA_LANGUAGES, arrayOf("en")),
        ).setup().get()
        // An unknown tool code ends in NOT_FOUND. The missing view is then shown and the pages
        // stay invisible.
        waitFor { lesson.toolState.value == ToolState.NOT_FOUND }
        assertEquals(View.VISIBLE, lesson.findViewById<View>(R.id.missing)!!.visibility)
        assertEquals(View.INVISIBLE, lesson.pages().visibility)
    }
}
