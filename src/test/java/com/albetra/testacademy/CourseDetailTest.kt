/*
 * Robolectric tests for the timed paper 1001 served by the stub backend, from its instruction
 * screen through CourseDetailActivity's pager, timers, question sheet, scoring, saving and
 * leaderboard. openPaper signs in a fresh user, waits for MainApplication's testModel to load,
 * lets a test rewrite that shared model, and then builds CourseDetailActivity from the intent that
 * Start records. The helpers read the pager page now on screen and idle the main looper after each
 * click, so posted UI work runs before any assertion. Saved results stay on the stub for the whole
 * JVM, so tests that read them sign in under a name made unique with nanoTime.
 */
package com.albetra.testacademy

import android.app.AlertDialog
import android.content.Intent
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.albetra.testacademy.response.PaperSubjectsItem
import com.albetra.testacademy.ui.activity.CourseDetailActivity
import com.albetra.testacademy.ui.activity.LeaderBoardActivity
import com.albetra.testacademy.ui.activity.TestInstructionActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * The timed test of free paper 1001 (GK answers b,c,a; Reasoning c,a,d; 2 marks, 0.5 negative; 10:00 paper,
 * 05:00 per subject), opened from its instruction screen, and the leaderboard of saved results.
 */
class CourseDetailTest : AppTestBase() {
    /**
     * A getter, so every read returns the application instance of the current test run.
     */
    private val app get() = MainApplication.applicationInstance
    /**
     * GK question texts in pager order, so gk[i] is the text expected on pager item i of the first
     * subject.
     */
    private val gk = listOf("Which is the capital of India?", "Which is the largest planet of the solar system?",
        "Who wrote the national anthem of India?")
    private val reasoning = "Find the next number: 2, 4, 8, 16, ?"

    /** Signs in, loads paper 1001 on its instruction screen and starts the test the way Start does. */
    private fun openPaper(name: String = "Test User", edit: () -> Unit = {}): CourseDetailActivity {
        signIn(name)
        val instruction = Robolectric.buildActivity(TestInstructionActivity::class.java,
            Intent(app, TestInstructionActivity::class.java).putExtra("paper_id", "1001")).setup().get()
        // The instruction screen loads the paper off the main thread. edit runs only after
        // testModel exists and before Start, so a test's changes are in place when the test screen
        // is built.
        waitFor { app.testModel != null }
        edit()
        instruction.binding.startTest.performClick()
        // Robolectric only records the intent, so the test checks its target and extra and then
        // builds the activity itself.
        val started = shadowOf(instruction).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, started.component!!.className)
        assertEquals("1001", started.getStringExtra("paper_id"))
        return Robolectric.buildActivity(CourseDetailActivity::class.java, started).setup().get()
    }

    /**
     * idleFor moves the fake clock forward and runs the tasks that fall due, so idle(60) advances
     * the countdowns by one minute. The default of 0 runs only what is due now.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private fun click(v: View) { v.performClick(); idle() }

    /** The pager page at the current item. */
    private fun page(a: CourseDetailActivity): View = a.binding.questionsViewPager.let { p ->
        p.children.first { it.left == p.currentItem * p.width } }
    private fun question(a: CourseDetailActivity) = page(a).findViewById<TextView>(R.id.tvQuestion).text.toString()
    /**
     * Maps the 1-based option number to its view id, so n = 1 gives option1 and n = 5 gives
     * option5.
     */
    private fun option(a: CourseDetailActivity, n: Int): TextView = page(a).findViewById(
        listOf(R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.option5)[n - 1])
    /**
     * A chosen option is recognised by its white text.
     */
    private fun selected(a: CourseDetailActivity, n: Int) = option(a, n).currentTextColor == Color.WHITE
    private fun answer(a: CourseDetailActivity, n: Int) = click(option(a, n))

    /** Taps Next until it reads Submit, then Submit and the dialog's OK; waits for the stub to record it. */
    private fun submitAndSave(a: CourseDetailActivity, name: String) {
        // Next becomes Submit on the last question of the last subject. The wait is on the stub's
        // stored results because saving finishes on another thread.
        while (a.binding.next.text != "Submit") click(a.binding.next)
        click(a.binding.next)
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnOk))
        waitFor { stub.results("1001").any { it["full_name"] == name } }
    }

    /**
     * The pager holds only the first subject's three questions, and queInfo counts within that
     * subject. A second tap replaces the first choice, and option 4 is stored as the letter "d".
     */
    @Test
    fun startShowsOnePagePerQuestionAndTapSelectsOption() {
        val a = openPaper()
        assertEquals("SSC CGL Free Mock Test 1", a.binding.testName.text)
        assertEquals(3, a.binding.questionsViewPager.adapter!!.count)
        assertEquals(gk[0], question(a))
        assertEquals(listOf("Mumbai", "New Delhi", "Kolkata", "Chennai", "Jaipur"), (1..5).map { option(a, it).text.toString() })
        assertEquals("1 / 3", a.binding.queInfo.text)
        answer(a, 2)
        assertTrue(selected(a, 2))
        assertEquals(ContextCompat.getDrawable(a, R.drawable.shape_gradiant)!!.constantState,
            (option(a, 2).parent as View).background.constantState)
        answer(a, 4)
        assertTrue(selected(a, 4))
        assertFalse(selected(a, 2))
        assertEquals("d", app.testModel!!.subjects!![0]!!.question!![0]!!.selectedAns)
    }

    /**
     * Three Next taps from GK 1 go to GK 2, GK 3 and then Reasoning 1, where queInfo restarts at
     * "1 / 3". Three Previous taps from Reasoning 3 end on GK 1 rather than GK 3, so stepping back
     * into a subject lands on its first question.
     */
    @Test
    fun nextAndPreviousMoveThroughQuestionsAndSubjects() {
        val a = openPaper()
        click(a.binding.next)
        assertEquals(gk[1], question(a))
        assertEquals("2 / 3", a.binding.queInfo.text)
        click(a.binding.previous)
        assertEquals(gk[0], question(a))
        repeat(3) { click(a.binding.next) }
        assertEquals(reasoning, question(a))
        assertEquals("1 / 3", a.binding.queInfo.text)
        answer(a, 3)
        assertEquals("c", app.testModel!!.subjects!![1]!!.question!![0]!!.selectedAns)
        assertNull(app.testModel!!.subjects!![0]!!.question!![0]!!.selectedAns)
        repeat(2) { click(a.binding.next) }
        assertEquals("Submit", a.binding.next.text)
        repeat(3) { click(a.binding.previous) }
        assertEquals(gk[0], question(a))
        assertEquals("Next", a.binding.next.text)
    }

    /**
     * After 60 s the clocks read 08:59 and 03:59. The further 240 s adds up to the 05:00 subject
     * limit, so GK closes and Reasoning opens at 04:59. The last 300 s reach the 10:00 paper
     * limit, which opens the result dialog with all 6 questions unanswered.
     */
    @Test
    fun timersCountDownFinishedSubjectMovesOnFinishedPaperSubmits() {
        val a = openPaper()
        idle(60)
        assertEquals("08:59", a.binding.timeCount.text)
        assertEquals("03:59", a.binding.timeCountSubb.text)
        idle(240)
        assertEquals(reasoning, question(a))
        assertEquals("04:59", a.binding.timeCountSubb.text)
        // Back in the subject whose time is up: its clock stays at 00:00 and taps choose nothing.
        click(a.binding.previous)
        assertEquals(gk[0], question(a))
        assertEquals("00:00", a.binding.timeCountSubb.text)
        answer(a, 1)
        assertFalse(selected(a, 1))
        assertNull(app.testModel!!.subjects!![0]!!.question!![0]!!.selectedAns)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        idle(300)
        val results = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(results.isShowing)
        assertEquals("0.00", results.findViewById<TextView>(R.id.tvMarks).text)
        assertEquals("6", results.findViewById<TextView>(R.id.tvNotAttempt).text)
    }

    /**
     * Tint colours in the sheet: GK 1 answered is green, GK 2 current is blue, GK 3 unseen is
     * gray. The colour is read from the drawable's mBlendModeColorFilter field.
     */
    @Test
    fun questionSheetShowsStatesAndJumpsToTappedQuestion() {
        val a = openPaper()
        answer(a, 2)
        click(a.binding.next)
        click(a.binding.btnSheet)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("General Knowledge", sheet.findViewById<TextView>(R.id.tvSubjectName)!!.text)
        val rv = sheet.findViewById<RecyclerView>(R.id.rvQuestions)!!
        val circles = (0 until 3).map { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvNumber) }
        assertEquals(listOf("1", "2", "3"), circles.map { it.text.toString() })
        assertEquals(listOf(Color.GREEN, Color.BLUE, Color.GRAY), circles.map {
            ReflectionHelpers.getField<BlendModeColorFilter>(it.background, "mBlendModeColorFilter").color })
        // Each circle is tinted on its own copy: a circle drawn afresh is still untinted.
        assertNull(ReflectionHelpers.getField(ContextCompat.getDrawable(a, R.drawable.bg_circle), "mBlendModeColorFilter"))
        // Tapping circle 3 closes the sheet and moves the pager to item 2.
        click(circles[2].parent as View)
        assertFalse(sheet.isShowing)
        assertEquals(2, a.binding.questionsViewPager.currentItem)
        assertEquals("3 / 3", a.binding.queInfo.text)
    }

    /**
     * Worked score: 6 questions at 2 marks give 12.0 in total. Two right answers make 4, two wrong
     * answers cost 2 × 0.5 = 1.0, and 4 − 1 = 3.00. Of the 2 unanswered questions, only Reasoning
     * 2 was never visited. Before Start, GK 2 is replaced by a copy with an empty solution text
     * and a stub image.
     */
    @Test
    fun submitScoresWithNegativeMarksSavesAndShowsSolutions() {
        val name = "Scorer ${System.nanoTime()}"
        val a = openPaper(name) { (app.testModel!!.subjects!![0]!!.question as MutableList)[1] =
            app.testModel!!.subjects!![0]!!.question!![1]!!.copy(solution = "", solutionImage = stub.baseUrl + "images/paper.png") }
        answer(a, 2)                       // GK 1: b, right
        click(a.binding.next); answer(a, 1) // GK 2: a, wrong (c)
        click(a.binding.next)               // GK 3: seen, left unanswered
        click(a.binding.next); answer(a, 3) // Reasoning 1: c, right
        click(a.binding.btnSheet)           // Reasoning 2 is skipped, never visited
        click((ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<RecyclerView>(R.id.rvQuestions)!!
            .findViewHolderForAdapterPosition(2)!!.itemView)
        answer(a, 1)                        // Reasoning 3: a, wrong (d)
        assertEquals("Submit", a.binding.next.text)
        click(a.binding.next)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val shown = listOf(R.id.tvMarks, R.id.tvTotalMarks, R.id.tvNegative, R.id.tvAttempt, R.id.tvNotAttempt,
            R.id.tvNotVisited, R.id.tvCorrect, R.id.tvIncorrect).map { dialog.findViewById<TextView>(it).text.toString() }
        // The dialog shows marks with two decimals, while the stub stores "3.0", and total_time
        // holds the paper's 10:00.
        assertEquals(listOf("3.00", "12.0", "1.0", "4", "2", "1", "2", "2"), shown)
        click(dialog.findViewById(R.id.btnOk))
        waitFor { a.binding.queInfo.text == "1 / 3" } // saved, then reopened at the first question
        val saved = stub.results("1001").single { it["full_name"] == name }
        assertEquals(mapOf("test_marks" to "3.0", "total_marks" to "12.0", "total_attempt" to "4", "not_attempt" to "2",
            "not_visited" to "1", "correct_answer" to "2", "incorrect_answer" to "2", "total_time" to "10:00"),
            saved.filterKeys { it in listOf("test_marks", "total_marks", "total_attempt", "not_attempt", "not_visited",
                "correct_answer", "incorrect_answer", "total_time") })
        // Reopened from the first question, answers locked, solution and correct answer (b) shown.
        assertEquals(gk[0], question(a))
        assertEquals("Next", a.binding.next.text)
        assertEquals(View.VISIBLE, page(a).findViewById<View>(R.id.solutionLinear).visibility)
        assertEquals("New Delhi is the capital of India.", page(a).findViewById<TextView>(R.id.tvSolution).text)
        assertEquals(ContextCompat.getColor(a, R.color.limeGreen),
            (option(a, 2).parent as View).backgroundTintList!!.defaultColor)
        // After submitting, the answers are locked: tapping option 3 leaves GK 1 at "b".
        answer(a, 3)
        assertEquals("b", app.testModel!!.subjects!![0]!!.question!![0]!!.selectedAns)
        click(a.binding.next)               // GK 2's solution is a picture alone
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(R.id.solutionLinear, R.id.solutionImage,
            R.id.tvSolution).map { page(a).findViewById<View>(it).visibility })
    }

    /**
     * An empty subject sits at each end. The first Next passes the leading one to GK 1, and Submit
     * appears only once the trailing empty subject is reached.
     */
    @Test
    fun subjectsWithoutQuestionsArePassedAndLastOneSubmits() {
        val empty = PaperSubjectsItem(subjects = "Empty", question = emptyList(), time = "05:00")
        val a = openPaper { app.testModel = app.testModel!!.run { copy(subjects = listOf(empty) + subjects!! + empty.copy()) } }
        click(a.binding.next)
        assertEquals(gk[0], question(a))
        repeat(6) { click(a.binding.next) }  // GK 2 and 3, Reasoning 1 to 3, the empty last subject
        assertEquals("Submit", a.binding.next.text)
    }

    /**
     * An offline submit shows the no_internet toast and stores nothing. The second submit must
     * still score each question once: one wrong answer gives −0.50 with 1 attempted, 5 not
     * attempted and 0 unvisited, since walking with Next visits every page.
     */
    @Test
    fun submitAgainAfterOfflineSaveCountsEachQuestionOnce() {
        val name = "Retry ${System.nanoTime()}"
        val a = openPaper(name)
        answer(a, 1)                        // GK 1: a, wrong; the rest left unanswered
        setOnline(false)
        while (a.binding.next.text != "Submit") click(a.binding.next)
        click(a.binding.next)
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnOk))
        assertEquals(a.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        assertTrue(stub.results("1001").none { it["full_name"] == name })
        setOnline(true)
        submitAndSave(a, name)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf("-0.50", "12.0", "0.5", "1", "5", "0", "0", "1"), listOf(R.id.tvMarks, R.id.tvTotalMarks,
            R.id.tvNegative, R.id.tvAttempt, R.id.tvNotAttempt, R.id.tvNotVisited, R.id.tvCorrect, R.id.tvIncorrect)
            .map { dialog.findViewById<TextView>(it).text.toString() })
        val saved = stub.results("1001").single { it["full_name"] == name }
        assertEquals(listOf("-0.5", "12.0", "1", "5", "0"),
            listOf("test_marks", "total_marks", "total_attempt", "not_attempt", "not_visited").map { saved[it] })
    }

    /**
     * A paper time of "7" is read as 7:00, so after 60 s it shows 05:59. formatTime drops leftover
     * milliseconds, so 3_599_999 becomes 59:59, and it never rolls minutes into hours, so
     * 4_500_000 becomes 75:00.
     */
    @Test
    fun timeInPlainMinutesAndFormatting() {
        val a = openPaper { app.testModel = app.testModel!!.copy(time = "7") }
        idle(60)
        assertEquals("05:59", a.binding.timeCount.text)
        assertEquals(listOf("00:00", "01:01", "59:59", "75:00"),
            listOf(0L, 61_000L, 3_599_999L, 4_500_000L).map { a.formatTime(it) })
    }

    /**
     * The low run answers nothing and scores 0.0. The high run answers GK 1 correctly and scores
     * 2.0. Results left by earlier tests also appear, so the test checks only relative order and
     * descending scores.
     */
    @Test
    fun leaderBoardListsSavedResultsHighestFirst() {
        val low = "Low ${System.nanoTime()}"
        submitAndSave(openPaper(low), low)
        val high = "High ${System.nanoTime()}"
        openPaper(high).let { answer(it, 2); submitAndSave(it, high) }
        val board = Robolectric.buildActivity(LeaderBoardActivity::class.java,
            Intent(app, LeaderBoardActivity::class.java).putExtra("paper_id", "1001")).setup().get()
        waitFor { board.binding.recyclerLeader.adapter != null }
        // Only rows the RecyclerView has laid out are children, so this reads the rows on screen.
        val rows = board.binding.recyclerLeader.children.map { row ->
            row.findViewById<TextView>(R.id.name).text.toString() to row.findViewById<TextView>(R.id.marks).text.toString() }.toList()
        assertTrue(rows.indexOf(high to "Score: 2.0") in 0 until rows.indexOf(low to "Score: 0.0"))
        val scores = rows.map { it.second.removePrefix("Score: ").toFloat() }
        assertEquals(scores.sortedDescending(), scores)
    }
}
