/*
 * Exercises PaymentActivity and the transaction history against the stub server, reading what the
 * server received through stub.purchases for the user's token. payment() builds the activity with
 * the extras a paper purchase uses. submit() fills the form as a user would: it picks a screenshot
 * through the picker's result, enters the UTR, submits, and waits until the activity finishes or a
 * toast appears. A success ends with RESULT_OK and a success extra that the calling screen's
 * result handling receives; a refusal leaves the screen open with the server's message toasted.
 */
package com.albetra.testacademy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import com.albetra.testacademy.ui.activity.MainActivity
import com.albetra.testacademy.ui.activity.PaymentActivity
import com.albetra.testacademy.ui.activity.TestInstructionActivity
import com.albetra.testacademy.ui.fragment.TransactionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Base64

/** The UPI payment screen for papers and notes, and the transaction history. */
class PurchaseTest : AppTestBase() {

    @Test
    fun paymentShowsAmountAndRefusesIncompleteForm() {
        val user = signIn()
        val pay = payment("1002")
        // The amount extra appears in the pay label after the rupee sign.
        assertTrue(texts(pay).contains("Pay ₹ 99"))

        // Validation runs in order: the UTR is checked first, as a field error, then the
        // screenshot, as a toast. After the refused submit, 500 ms of idling gives any request
        // time to arrive, so the empty purchase list shows nothing was sent.
        pay.binding.submit.performClick()
        assertEquals("Enter UTR number", pay.binding.utrNo.error)
        pay.binding.utrNo.setText("UTR123456")
        pay.binding.submit.performClick()
        assertEquals("Upload payment screenshot", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(emptyList<Any>(), stub.purchases(user.token!!))
        assertFalse(pay.isFinishing)
    }

    @Test
    fun buyingPaperSendsUtrAndScreenshotAndReturnsSuccess() {
        val user = signIn()
        // The instruction screen for paper 1002 shows rlBuy after it loads the paper. Buy now
        // starts payment for a result; that intent is read from the shadow and used to build a
        // separate PaymentActivity.
        val instruction = Robolectric.buildActivity(TestInstructionActivity::class.java,
            Intent(MainApplication.applicationInstance, TestInstructionActivity::class.java).putExtra("paper_id", "1002")).setup().get()
        waitFor { instruction.binding.rlBuy.visibility == View.VISIBLE }
        instruction.binding.buyNow.performClick()
        val started = shadowOf(instruction).nextStartedActivityForResult.intent
        assertEquals(PaymentActivity::class.java.name, started.component!!.className)

        val pay = submit(Robolectric.buildActivity(PaymentActivity::class.java, started).setup().get(), "UTR123456")
        assertTrue(pay.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
        assertTrue(shadowOf(pay).resultIntent.getBooleanExtra("success", false))
        val sent = stub.purchases(user.token!!).single()
        // The server received type, resource_id, amount and UTR exactly as the intent and the form
        // carried them.
        assertEquals(listOf("Paper", "1002", "99", "UTR123456"), listOf("type", "resource_id", "amount", "utr_number").map { sent[it] })

        // The instruction screen reloads the paper, which the billing stand-in still answers unpaid.
        val before = MainApplication.applicationInstance.testModel
        // Delivering the payment result back to the instruction screen triggers the reload. A new
        // testModel object on the application marks that the reload has finished, and the buy bar
        // is still visible afterwards.
        shadowOf(instruction).receiveResult(started, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        waitFor { MainApplication.applicationInstance.testModel !== before }
        assertEquals(View.VISIBLE, instruction.binding.rlBuy.visibility)
    }

    @Test
    fun serverRefusalShowsItsMessage() {
        val user = signIn()
        // Resource 9999 is refused: the server's message is toasted, the screen stays open, and no
        // purchase is recorded.
        val pay = submit(payment("9999"), "UTR123456")
        assertEquals("Unknown item", ShadowToast.getTextOfLatestToast())
        assertFalse(pay.isFinishing)
        assertEquals(emptyList<Any>(), stub.purchases(user.token!!))
    }

    @Test
    fun transactionHistoryListsPurchases() {
        val user = signIn()
        submit(payment("1002"), "UTR123456")
        // The id the server assigned to the purchase is what the history row shows as its
        // transaction ID, next to the Pending status.
        val id = stub.purchases(user.token!!).single()["id"]

        val history = openHistory()
        waitFor { history.binding.recyclerNotes.adapter?.itemCount == 1 }
        // A non-empty adapter does not yet mean the row views exist; a 100 ms idle lets the list
        // lay out its first row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val row = texts(history.binding.recyclerNotes.getChildAt(0))
        assertTrue(row.containsAll(listOf("Paper", "₹ 99", "Transaction ID: $id", "Pending")))
    }

    @Test
    fun emptyTransactionHistoryShowsNoData() {
        signIn()
        val history = openHistory()
        waitFor { history.binding.noData.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, history.binding.noData.visibility)
        assertEquals(View.GONE, history.binding.recyclerNotes.visibility)
    }

    /** PaymentActivity as TestInstructionActivity starts it for a paper. */
    private fun payment(resourceId: String): PaymentActivity = Robolectric.buildActivity(PaymentActivity::class.java,
        Intent(MainApplication.applicationInstance, PaymentActivity::class.java)
            .putExtra("amount", "99").putExtra("resource_id", resourceId).putExtra("type", "Paper")).setup().get()

    /** Picks a screenshot through the image picker, enters the UTR and submits, waiting for the answer. */
    private fun submit(pay: PaymentActivity, utr: String): PaymentActivity {
        // The screenshot is a PNG made from the embedded base64 bytes, written to a temp file that
        // is removed when the JVM exits.
        val png = File.createTempFile("screenshot", ".png").apply {
            writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="))
            deleteOnExit()
        }
        pay.binding.screenshot.performClick()
        val picker = shadowOf(pay).nextStartedActivityForResult.intent
        shadowOf(pay).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        pay.binding.utrNo.setText(utr)
        pay.binding.submit.performClick()
        // Either outcome ends the wait: finishing on success, or a toast on refusal or failed
        // validation.
        waitFor { pay.isFinishing || ShadowToast.getTextOfLatestToast() != null }
        return pay
    }

    /**
     * Navigates on a fresh MainActivity, idles so the fragment transaction commits, then takes the
     * NavHost's primary fragment.
     */
    private fun openHistory(): TransactionFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_purchase_report)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        return host.childFragmentManager.primaryNavigationFragment as TransactionFragment
    }
}
