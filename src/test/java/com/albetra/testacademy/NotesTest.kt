/*
 * Drives the notes, PDF viewer and My Library screens under Robolectric against the stub server,
 * after signIn(). Each test builds MainActivity through open(), which idles the main looper so the
 * destination's fragment is attached before it is read. waitFor is then given the state the
 * asynchronous load must reach, either an adapter with a given item count or a visible noData
 * view. row() idles the looper again so the RecyclerView has laid-out children before getChildAt
 * reads them. Activities the screens start are read as intents from the activity shadow and are
 * not launched, so tests check the target class and the extras.
 */
package com.albetra.testacademy

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.albetra.testacademy.ui.activity.MainActivity
import com.albetra.testacademy.ui.activity.PaymentActivity
import com.albetra.testacademy.ui.activity.WebPdfActivity
import com.albetra.testacademy.ui.fragment.MyLibraryFragment
import com.albetra.testacademy.ui.fragment.NotesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Notes by category, sub-category and subject, the PDF viewer and My Library. A taller screen
 * than Robolectric's default leaves the notes list, below three spinners, room for two rows.
 */
@Config(qualifiers = "h800dp")
class NotesTest : AppTestBase() {

    @Test
    fun spinnersCascadeToSubjectNotesAndFreeNoteOpensPdf() {
        signIn()
        val (activity, notes) = open<NotesFragment>(R.id.navigation_notes)
        // Opening loads the categories; the first of each level is chosen, down to subject 101's notes.
        waitFor { notes.binding.recyclerNotes.adapter?.itemCount == 2 }
        // Two categories are loaded. The subject spinner holds the subjects of the first
        // sub-category, and the two rows are that subject's free note and paid note. Each row
        // shows the title, the price with a "/-" suffix, and a Free or Paid label.
        assertEquals(2, notes.binding.categorySpinner.adapter.count)
        assertEquals(listOf("General Knowledge", "Reasoning"), items(notes.binding.subjectSpinner))
        assertEquals(listOf("General Knowledge Basics", "0/-", "Free"), texts(row(notes, 0)))
        assertEquals(listOf("General Knowledge Advanced", "49/-", "Paid"), texts(row(notes, 1)))

        // Selecting the second category runs the cascade again: its sub-categories replace the old
        // ones and the list drops to one note. The wait is on the count going from 2 to 1, so the
        // assertions never see the old list.
        notes.binding.categorySpinner.setSelection(1)
        waitFor { notes.binding.recyclerNotes.adapter?.itemCount == 1 }
        assertEquals(listOf("IBPS PO", "SBI Clerk"), items(notes.binding.subCategorySpinner))
        assertEquals(listOf("Banking Terms", "0/-", "Free"), texts(row(notes, 0)))
        // A free note opens the viewer straight away, with stub.baseUrl plus the note's path as
        // the pdf extra. nextStartedActivity removes the intent from the shadow's queue, so it can
        // be read only once.
        row(notes, 0).performClick()
        val pdf = shadowOf(activity).nextStartedActivity
        assertEquals(WebPdfActivity::class.java.name, pdf.component!!.className)
        assertEquals("${stub.baseUrl}notes/banking_terms.pdf", pdf.getStringExtra("pdf"))
    }

    @Test
    fun subjectWithoutNotesClearsListAndShowsNoData() {
        signIn()
        val (_, notes) = open<NotesFragment>(R.id.navigation_notes)
        waitFor { notes.binding.recyclerNotes.adapter?.itemCount == 2 }

        // The second sub-category has a single subject whose notes are empty. The list is hidden
        // instead of showing zero rows, and the wait on noData ensures the assertions see the
        // final state.
        notes.binding.subCategorySpinner.setSelection(1)
        waitFor { notes.binding.noData.visibility == View.VISIBLE }
        assertEquals(listOf("English"), items(notes.binding.subjectSpinner))
        assertEquals(View.VISIBLE, notes.binding.noData.visibility)
        assertEquals(View.GONE, notes.binding.recyclerNotes.visibility)
    }

    @Test
    fun unpaidNoteStartsPaymentAndSuccessfulResultReloadsList() {
        // The user is kept for its token, which is needed to mark the note paid on the server.
        val user = signIn()
        val (activity, notes) = open<NotesFragment>(R.id.navigation_notes)
        waitFor { notes.binding.recyclerNotes.adapter?.itemCount == 2 }

        // Row 1 is the paid note priced at 49. Clicking it starts payment for a result instead of
        // opening the PDF, and amount, resource_id and type all travel as strings.
        row(notes, 1).performClick()
        val pay = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PaymentActivity::class.java.name, pay.component!!.className)
        assertEquals(listOf("49", "502", "Notes"), listOf("amount", "resource_id", "type").map { pay.getStringExtra(it) })

        // Marking the note paid before delivering the result means the reload sees note 502 as
        // bought. The item count stays 2 after the reload, so only a new adapter instance (the
        // identity check !==) shows that the list was rebuilt.
        stub.markPaid(user.token!!, "Notes", "502")
        val before = notes.binding.recyclerNotes.adapter
        shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, Intent().putExtra("success", true))
        waitFor { notes.binding.recyclerNotes.adapter !== before }
        // After the reload, the same row opens the PDF instead of payment.
        row(notes, 1).performClick()
        val pdf = shadowOf(activity).nextStartedActivity
        assertEquals(WebPdfActivity::class.java.name, pdf.component!!.className)
        assertEquals("${stub.baseUrl}notes/gk_advanced.pdf", pdf.getStringExtra("pdf"))
    }

    @Test
    fun pdfViewerLoadsRefreshesAndDownloads() {
        // The viewer is built directly from an intent that carries the pdf extra, with no sign-in.
        val url = "${stub.baseUrl}notes/gk_basics.pdf"
        val viewer = Robolectric.buildActivity(WebPdfActivity::class.java,
            Intent(MainApplication.applicationInstance, WebPdfActivity::class.java).putExtra("pdf", url)).setup().get()
        val web = shadowOf(viewer.binding.browser)
        assertEquals(url, web.lastLoadedUrl)

        // pullToRefresh calls the refresh listener directly, and the viewer answers by reloading
        // the WebView exactly once.
        pullToRefresh(viewer.binding.refresh)
        assertEquals(1, web.reloadInvocations)

        // Download goes through DownloadManager: exactly one request, for the same URL, plus a
        // toast.
        viewer.binding.download.performClick()
        val downloads = shadowOf(viewer.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        assertEquals(url, shadowOf(downloads.getRequest(0)).uri.toString())
        assertEquals("Downloading…", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun libraryListsPaidNotesAndOpensPdf() {
        // The paid mark is set before the library opens, so its first load already includes note
        // 502. The library row shows the title and price but no Free/Paid label, and its PDF URL
        // does not start with stub.baseUrl.
        val user = signIn()
        stub.markPaid(user.token!!, "Notes", "502")
        val (activity, library) = open<MyLibraryFragment>(R.id.navigation_library)
        waitFor { library.binding.recyclerNotes.adapter?.itemCount == 1 }
        val row = row(library.binding.recyclerNotes, 0)
        assertEquals(listOf("General Knowledge Advanced", "49/-"), texts(row))

        row.performClick()
        val pdf = shadowOf(activity).nextStartedActivity
        assertEquals(WebPdfActivity::class.java.name, pdf.component!!.className)
        assertEquals("https://app.example/assets/admin/notes/gk_advanced.pdf", pdf.getStringExtra("pdf"))
    }

    @Test
    fun libraryWithoutPaidNotesShowsNoData() {
        // With nothing paid, the library list is hidden and noData is shown.
        signIn()
        val (_, library) = open<MyLibraryFragment>(R.id.navigation_library)
        waitFor { library.binding.noData.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, library.binding.noData.visibility)
        assertEquals(View.GONE, library.binding.recyclerNotes.visibility)
    }

    /**
     * Builds a fresh MainActivity, navigates to destination, and idles so the fragment transaction
     * commits. The NavHost's child manager then holds the destination's fragment as its primary
     * one. The cast to F is unchecked, so a wrong type argument only fails where the result is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> open(destination: Int): Pair<MainActivity, F> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findNavController(R.id.nav_host_fragment_activity_main).navigate(destination)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        return activity to host.childFragmentManager.primaryNavigationFragment as F
    }

    /** A list row once the list has been laid out (layout runs on a frame). */
    private fun row(list: RecyclerView, position: Int): View {
        // Advancing the clock 100 ms lets the pending layout frame run. getChildAt counts laid-out
        // children, so a row that does not fit on screen would be null, which is why the class
        // asks for a taller screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return list.getChildAt(position)
    }

    private fun row(notes: NotesFragment, position: Int) = row(notes.binding.recyclerNotes, position)

    /**
     * Inflates each entry through the adapter's getView and reads its text1 view, so the check
     * covers what the spinner displays.
     */
    private fun items(spinner: Spinner) =
        (0 until spinner.adapter.count).map { spinner.adapter.getView(it, null, spinner).findViewById<TextView>(R.id.text1).text.toString() }

    /** What a pull-down does once its spinner settles; Robolectric draws no frames to animate it there. */
    private fun pullToRefresh(layout: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
