/*
 * Drives the test-series screens under Robolectric from the home page to the start of a paper,
 * reading each screen through its view binding. Every test calls signIn first, then builds its
 * screen with home, open or a captured Intent. rows forces a layout so list rows exist to click,
 * and started collects the Intent that a click fires. All expected titles, prices and ids come
 * from what the backend stub serves, so they must change together with its seed.
 */
package com.albetra.testacademy

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.albetra.testacademy.response.HomeData
import com.albetra.testacademy.response.HomeResponse
import com.albetra.testacademy.ui.activity.CourseDetailActivity
import com.albetra.testacademy.ui.activity.LeaderBoardActivity
import com.albetra.testacademy.ui.activity.MainActivity
import com.albetra.testacademy.ui.activity.PaymentActivity
import com.albetra.testacademy.ui.activity.TestCategoryActivity
import com.albetra.testacademy.ui.activity.TestInstructionActivity
import com.albetra.testacademy.ui.activity.TestListActivity
import com.albetra.testacademy.ui.activity.TestSubCategoryActivity
import com.albetra.testacademy.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The test-series jobs up to the timed test: home, categories, sub-categories, the paper list and
 * the instruction screen with its free / unpaid / paid branches, against the stub.
 */
class TestSeriesTest : AppTestBase() {

    private fun home(): Pair<MainActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The primary navigation fragment of the nav host is the current destination, and the cast
        // throws if it is not HomeFragment.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        // The later assertions read both adapters, which are only set once the home data has
        // loaded.
        waitFor { fragment.binding.viewPage.adapter != null && fragment.binding.recyclerTests.adapter != null }
        return activity to fragment
    }

    /**
     * Each extra is a string pair put on the Intent. setup() then runs the activity through
     * create, start and resume before it is returned.
     */
    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, String>): T =
        Robolectric.buildActivity(cls, Intent().apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    /** The rows a RecyclerView shows, laid out once its adapter has arrived. */
    private fun rows(list: RecyclerView): List<View> {
        waitFor { list.adapter != null }
        // Robolectric does not lay views out by itself, so without this the RecyclerView has no
        // children. The width is exactly 1080 px and the height at most 4000 px, so only rows that
        // fit in 4000 px are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun started(activity: Activity): Intent {
        // The peek does not consume the Intent, so polling is harmless. nextStartedActivity then
        // removes it, and a second call yields the following start.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * The dialog list keeps dialogs after they close, which is why the tests can check isShowing
     * after the close button has been pressed.
     */
    private fun popUps() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.popUpImage) != null }

    /** Chooses sub-category "11" of category "1" on the sub-category screen; returns the TestListActivity intent. */
    private fun choosePaperList(): Intent {
        // Category "1" is passed as the id extra, and its first row is sub-category "11".
        val screen = open(TestSubCategoryActivity::class.java, "id" to "1")
        rows(screen.binding.recyclerTests)[0].performClick()
        // The returned Intent is used to build TestListActivity, so it carries whatever extras the
        // sub-category screen adds.
        return started(screen)
    }

    @Test
    fun homeShowsSlidesExamsTestimonialsAndExamTapOpensSubCategories() {
        signIn()
        val (activity, fragment) = home()
        assertEquals(2, fragment.binding.viewPage.adapter!!.count)
        val exams = rows(fragment.binding.recyclerTests)
        // texts gives each row's visible strings. The list equals two names only if each row shows
        // exactly one string.
        assertEquals(listOf("SSC Exams", "Banking Exams"), exams.flatMap { texts(it) })
        assertEquals(View.VISIBLE, fragment.binding.testimonialLinear.visibility)
        assertEquals(2, fragment.binding.recyclerTestimonial.adapter!!.itemCount)

        exams[1].performClick()
        // The click starts the activity at once, so no wait is needed here.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TestSubCategoryActivity::class.java.name, intent.component!!.className)
        assertEquals("2", intent.getStringExtra("id"))

        // A home answer without testimonials hides the section.
        fragment.viewModel.homeLiveData.value = HomeResponse(HomeData(testimonaial = emptyList()), true)
        assertEquals(View.GONE, fragment.binding.testimonialLinear.visibility)
    }

    @Test
    fun homePopUpShowsOncePerRun() {
        signIn()
        home()
        assertEquals(1, popUps().size)
        assertTrue(popUps()[0].isShowing)
        popUps()[0].findViewById<View>(R.id.closeBtn).performClick()
        assertTrue(!popUps()[0].isShowing)

        // This builds a new MainActivity in the same run. The count stays 1, so the pop-up is not
        // shown again.
        home() // a second home load in the same run
        assertEquals(1, popUps().size)
    }

    @Test
    fun homeViewAllNotesShortcutAndSocialButtons() {
        signIn()
        val (activity, fragment) = home()
        fragment.binding.viewAll.performClick()
        assertEquals(TestCategoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        with(fragment.binding) {
            // Each social button shows a toast naming its channel instead of opening a link.
            listOf(youtube to "YouTube", insta to "Instagram", facebook to "Facebook", whatsapp to "WhatsApp", telegram to "Telegram")
                .forEach { (button, name) ->
                    button.performClick()
                    assertEquals("$name channel coming soon", ShadowToast.getTextOfLatestToast())
                }
            notes.performClick()
        }
        // The notes shortcut changes the nav destination in place rather than starting an
        // activity, so the test checks the current destination.
        assertEquals(R.id.navigation_notes, activity.findNavController(R.id.nav_host_fragment_activity_main).currentDestination!!.id)
    }

    @Test
    fun categoriesListAndTapOpensSubCategories() {
        signIn()
        val screen = open(TestCategoryActivity::class.java)
        val rows = rows(screen.binding.recyclerTests)
        assertEquals(listOf("SSC Exams", "Banking Exams"), rows.flatMap { texts(it) })
        rows[0].performClick()
        val intent = started(screen)
        assertEquals(TestSubCategoryActivity::class.java.name, intent.component!!.className)
        assertEquals("1", intent.getStringExtra("id"))
    }

    @Test
    fun subCategoryTapStoresChoiceAndOpensPaperList() {
        val user = signIn()
        val screen = open(TestSubCategoryActivity::class.java, "id" to "1")
        val rows = rows(screen.binding.recyclerTests)
        assertEquals(listOf("SSC CGL", "SSC CHSL"), rows.flatMap { texts(it) })
        rows[0].performClick()
        assertEquals(TestListActivity::class.java.name, started(screen).component!!.className)
        // The stub stores the choice per user as category to sub-category, so this shows that the
        // tap sent category "1" and sub-category "11".
        assertEquals("1" to "11", stub.userExam(user.token!!))
    }

    @Test
    fun paperListShowsChosenPapersAndTapOpensInstructions() {
        signIn()
        // The stub filters the paper list by the user's stored sub-category, so choosePaperList
        // both records the choice and supplies the launch Intent.
        val list = Robolectric.buildActivity(TestListActivity::class.java, choosePaperList()).setup().get()
        val rows = rows(list.binding.recyclerTests)
        assertEquals(3, rows.size)
        // The marks are the sum of every question's positive mark in the paper.
        assertTrue(texts(rows[0]).containsAll(listOf("SSC CGL Free Mock Test 1", "Free", "12 Marks")))
        assertTrue(texts(rows[1]).containsAll(listOf("SSC CGL Full Mock Test 2", "₹ 99")))
        rows[1].performClick()
        val intent = started(list)
        assertEquals(TestInstructionActivity::class.java.name, intent.component!!.className)
        // The second row is the priced paper "1002", which pricedPaperShowsBuyUntilPaidThenStart
        // also uses.
        assertEquals("1002", intent.getStringExtra("paper_id"))
    }

    @Test
    fun freePaperShowsDetailsAndStartOpensTestAndLeaderboard() {
        signIn()
        val screen = open(TestInstructionActivity::class.java, "paper_id" to "1001")
        // The question count reads "0" until the paper details have arrived.
        waitFor { screen.binding.Questions.text.toString() != "0" }
        with(screen.binding) {
            // Free paper "1001" has a 10:00 time, 6 questions, 12 marks and a price of ₹ 0.
            assertEquals(listOf("10:00", "6", "12", "₹ 0"), listOf(min, Questions, marks, amount).map { it.text.toString() })
            assertEquals(View.VISIBLE, startTest.visibility)
            assertEquals(View.GONE, rlBuy.visibility)

            rlLeader.performClick()
            val leader = shadowOf(screen).nextStartedActivity
            assertEquals(LeaderBoardActivity::class.java.name, leader.component!!.className)
            assertEquals("1001", leader.getStringExtra("paper_id"))

            startTest.performClick()
        }
        val test = shadowOf(screen).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, test.component!!.className)
        assertEquals("1001", test.getStringExtra("paper_id"))
    }

    @Test
    fun pricedPaperShowsBuyUntilPaidThenStart() {
        val user = signIn()
        val screen = open(TestInstructionActivity::class.java, "paper_id" to "1002")
        // Paper "1002" is priced and not yet paid, so the buy row appears once the details load.
        waitFor { screen.binding.rlBuy.visibility == View.VISIBLE }
        with(screen.binding) {
            assertEquals("₹ 99", amount.text.toString())
            assertEquals(View.GONE, startTest.visibility)
            buyNow.performClick()
        }
        // Buying starts PaymentActivity for a result, so the same request can be answered with
        // receiveResult below.
        val pay = shadowOf(screen).nextStartedActivityForResult
        assertEquals(PaymentActivity::class.java.name, pay.intent.component!!.className)
        assertEquals(listOf("99", "1002", "Paper"), listOf("amount", "resource_id", "type").map { pay.intent.getStringExtra(it) })

        // Per the stub's own docs, its billing never marks anything paid, so the stub is told
        // directly. This happens before the result arrives, so whatever the screen does on
        // RESULT_OK sees the paper as paid.
        stub.markPaid(user.token!!, "Paper", "1002")
        shadowOf(screen).receiveResult(pay.intent, Activity.RESULT_OK, Intent().putExtra("success", true))
        // The buttons swap only after the screen has reacted to the result, which may be
        // asynchronous.
        waitFor { screen.binding.startTest.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.binding.startTest.visibility)
        assertEquals(View.GONE, screen.binding.rlBuy.visibility)
    }
}
