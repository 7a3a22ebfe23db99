/*
 * Covers support tickets, ticket chat and notifications on a MainActivity built after sign-in
 * before each test. support() navigates and waits until the NavHost's primary fragment is the
 * support screen. row() waits for a view holder at an adapter position instead of reading a child
 * index, so it works as soon as that row is bound. openChat() creates a ticket, clicks its row,
 * builds ChatActivity from the started intent, and waits for at least two chat rows.
 */
package com.albetra.testacademy

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.albetra.testacademy.ui.activity.ChatActivity
import com.albetra.testacademy.ui.activity.MainActivity
import com.albetra.testacademy.ui.fragment.NotificationFragment
import com.albetra.testacademy.ui.fragment.SupportChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Support tickets, their chat, and the notifications, for a signed-in user. On a phone-sized
 * screen: on Robolectric's default 470dp height the ticket form leaves the ticket list no room.
 */
@Config(qualifiers = "w411dp-h891dp")
class SupportTest : AppTestBase() {
    private lateinit var main: MainActivity

    @Before
    fun openMain() {
        signIn()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun current(): Fragment = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun support(): SupportChatFragment {
        main.findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_support)
        waitFor { current() is SupportChatFragment }
        return current() as SupportChatFragment
    }

    /**
     * Reads zero when no adapter is set, so a wait that runs before a load keeps polling instead
     * of failing.
     */
    private fun RecyclerView.rows(): Int = adapter?.itemCount ?: 0

    private fun row(list: RecyclerView, position: Int): View {
        // findViewHolderForAdapterPosition is null until the row is bound; waiting on it replaces
        // a fixed idle.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Sets both fields and submits in one step, so each call re-runs the screen's validation.
     */
    private fun submit(screen: SupportChatFragment, subject: String, message: String) = screen.binding.run {
        etSubject.setText(subject)
        etMessage.setText(message)
        submit.performClick()
    }

    /** Creates a ticket on the support screen and opens its chat from the ticket row. */
    private fun openChat(subject: String): ChatActivity {
        val screen = support()
        submit(screen, subject, "My first message")
        waitFor { screen.binding.recyclerTickets.rows() == 1 }
        row(screen.binding.recyclerTickets, 0).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // At least two rows: the user's first message and the support reply.
        waitFor { chat.binding.recyclerChat.rows() >= 2 }
        return chat
    }

    @Test
    fun ticketNeedsSubjectThenMessage() {
        val screen = support()
        // The subject is checked before the message, so with a blank subject the message field
        // gets no error. Spaces alone count as empty.
        submit(screen, "  ", "")
        assertEquals("please enter subject", screen.binding.etSubject.error)
        assertNull(screen.binding.etMessage.error)
        submit(screen, "Payment", " ")
        assertEquals("please enter message", screen.binding.etMessage.error)
        // A condition that is never true makes waitFor use up its 500 ms, so a ticket sent despite
        // the failed validation would show up as a row.
        waitFor(500) { false }
        assertEquals(0, screen.binding.recyclerTickets.rows())
    }

    @Test
    fun createdTicketIsListedAndOpensItsChat() {
        val screen = support()
        submit(screen, "Payment not verified", "I paid for paper 1002")
        waitFor { screen.binding.recyclerTickets.rows() == 1 }
        // A successful submit clears both fields.
        assertEquals("", screen.binding.etSubject.text.toString())
        assertEquals("", screen.binding.etMessage.text.toString())
        val item = row(screen.binding.recyclerTickets, 0)
        assertEquals("Payment not verified", item.findViewById<TextView>(R.id.subject).text.toString())
        item.performClick()
        val intent: Intent = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        assertEquals("Payment not verified", intent.getStringExtra("subject"))
        // The row shows the ticket number with a leading #, while the intent carries it without
        // one.
        val ticketNo = item.findViewById<TextView>(R.id.ticketNo).text.toString()
        assertEquals(ticketNo, "#" + intent.getStringExtra("ticketId"))
    }

    @Test
    fun chatShowsSubjectAndBothSides() {
        val chat = openChat("Login help")
        assertEquals("Login help", chat.binding.subject.text.toString())
        val list = chat.binding.recyclerChat
        assertEquals(2, list.rows())
        // Each chat row holds both sides and hides one. Row 0 is the user's message with the admin
        // side gone; row 1 is the support reply with the user side gone.
        val mine = row(list, 0)
        assertEquals("My first message", mine.findViewById<TextView>(R.id.msgUser).text.toString())
        assertEquals(View.GONE, mine.findViewById<View>(R.id.linearAdmin).visibility)
        val support = row(list, 1)
        assertEquals(View.VISIBLE, support.findViewById<View>(R.id.linearAdmin).visibility)
        assertEquals(View.GONE, support.findViewById<View>(R.id.linearUser).visibility)
        assertEquals("Thank you for contacting support. We will reply soon.",
            support.findViewById<TextView>(R.id.msgAdmin).text.toString())
    }

    @Test
    fun sendNeedsTextThenSendsAndReloads() {
        val chat = openChat("Refund")
        // Blank text is refused with a field error. A valid send trims the text, clears the field,
        // and reloads the chat to three rows.
        chat.binding.etMessage.setText("   ")
        chat.binding.send.performClick()
        assertEquals("please enter message", chat.binding.etMessage.error)

        chat.binding.etMessage.setText(" Any update? ")
        chat.binding.send.performClick()
        waitFor { chat.binding.recyclerChat.rows() == 3 }
        assertEquals("", chat.binding.etMessage.text.toString())
        val sent = row(chat.binding.recyclerChat, 2)
        assertEquals(View.VISIBLE, sent.findViewById<View>(R.id.linearUser).visibility)
        assertEquals("Any update?", sent.findViewById<TextView>(R.id.msgUser).text.toString())
    }

    @Test
    fun reloadFetchesAgainAndBackCloses() {
        val chat = openChat("Reload")
        // Clearing the adapter makes rows() zero, so the wait ends only when reload sets an
        // adapter again holding both messages.
        chat.binding.recyclerChat.adapter = null
        chat.binding.reload.performClick()
        waitFor { chat.binding.recyclerChat.rows() == 2 }
        assertEquals(2, chat.binding.recyclerChat.rows())
        // Back finishes the activity.
        chat.binding.back.performClick()
        assertTrue(chat.isFinishing)
    }

    @Test
    fun notificationIconListsNotifications() {
        // The notification icon is in MainActivity's own layout and leads to NotificationFragment.
        // The as? cast keeps the wait false while another fragment is still current.
        main.findViewById<View>(R.id.notification).performClick()
        waitFor { (current() as? NotificationFragment)?.binding?.recyclerNotification?.rows() == 2 }
        val screen = current() as NotificationFragment
        assertEquals(View.GONE, screen.binding.noData.visibility)
        // Row 0 shows title, body and timestamp as the server sent them; the second row's title is
        // Welcome.
        assertEquals(listOf("New mock test", "SSC CGL Full Mock Test 3 is now available.", "2024-05-02 10:00:00"),
            texts(row(screen.binding.recyclerNotification, 0)))
        assertEquals("Welcome", row(screen.binding.recyclerNotification, 1).findViewById<TextView>(R.id.title).text.toString())
    }
}
