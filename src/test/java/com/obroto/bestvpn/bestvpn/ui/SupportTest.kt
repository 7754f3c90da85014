/*
 * Drives the support chat and the feedback form through MainActivity as a user would and checks
 * each against what standInBackend recorded. The chat test sends one message, reads the chat id
 * that the chat keeps in shared preferences, then checks the back end's list, the polled
 * RecyclerView and the refusal of a quick second send. The feedback test checks that a too-short
 * description is refused, then posts a valid form and checks the success dialog and the cleared
 * fields. Work happens on queued main-thread tasks, so each check waits through idle or runUntil
 * instead of reading at once.
 */
package com.obroto.bestvpn.bestvpn.ui

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.find
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.nav
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.shownFragment
import com.obroto.bestvpn.bestvpn.standInBackend
import com.obroto.bestvpn.bestvpn.ui.feedback.MessagesFragment
import com.obroto.bestvpn.bestvpn.ui.send.SendFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The support chat (MessagesFragment) and the feedback form (SendFragment). */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    @Test
    fun theChatStartsSendsAndListsTheMessagesTheBackEndKeeps() {
        val main = launchToHome()
        main.findViewById<View>(R.id.support_chat_button).performClick()
        // Runs the queued navigation so that the chat fragment is actually shown before it is
        // looked up.
        idle()
        val chat = shownFragment(main, R.id.nav_host_fragment_content_main) as MessagesFragment
        val field = chat.find<EditText>(R.id.messageField)
        val send = chat.find<CircularProgressButton>(R.id.sendMessage)
        // The button's label before any send, kept so the test can check later that the button
        // returned to exactly this idle state.
        val idleText = send.text.toString()

        field.setText("The connection drops every hour")
        send.performClick()
        // Checked right after the click, before anything queued runs, so the button must be
        // disabled synchronously by the click itself.
        assertFalse("busy while sending", send.isEnabled)
        // sent: the done icon in place of the text, the field cleared, then back to the idle button
        assertTrue(runUntil { send.compoundDrawables[0] != null && field.text.isEmpty() })
        // The back end files messages under this id, so it links the message sent from the screen
        // to standInBackend's record; the !! below fails the test if no chat exists under it.
        val chatId = main.getSharedPreferences("feedback_chat_shared_pref", Context.MODE_PRIVATE).getString("chat_id", null)
        assertEquals(listOf("The connection drops every hour"), standInBackend.chats[chatId]!!.map { it.get("message").asString })
        assertTrue(runUntil { send.isEnabled && send.text.toString() == idleText && send.compoundDrawables[0] == null })
        // the list shows what the back end keeps for the chat (polled every 5 s)
        val list = chat.find<RecyclerView>(R.id.list)
        // The 12 s budget spans at least two 5 s polls, so the list has refreshed at least once
        // after the send.
        assertTrue(runUntil(12_000) { list.adapter!!.itemCount == 1 })
        assertTrue(runUntil { list.getChildAt(0)?.findViewById<TextView>(R.id.messageContent)?.text?.toString() == "The connection drops every hour" })
        // The sender label of the user's own message is the m_chat_you string.
        assertEquals(main.getString(R.string.m_chat_you), list.getChildAt(0).findViewById<TextView>(R.id.messageSender).text.toString())

        // a second message within 5 s is refused with a toast and the error icon, and not sent
        field.setText("Hello?")
        send.performClick()
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.m_send_rate_limited) })
        assertTrue(runUntil { send.compoundDrawables[0] != null })
        // The field still holds the refused text, because it is cleared only after a send
        // succeeds.
        assertEquals("Hello?", field.text.toString())
        // Still one stored message: the refused send never reached the back end.
        assertEquals(1, standInBackend.chats[chatId]!!.size)
    }

    @Test
    fun theFeedbackFormPostsToTheBackEnd() {
        val main = launchToHome()
        // no drawer item or call leads here: SendFragment is reached by its graph id
        main.nav().navigate(R.id.nav_send)
        idle()
        val form = shownFragment(main, R.id.nav_host_fragment_content_main) as SendFragment
        val email = form.find<EditText>(R.id.editTextTextEmailAddress)
        val text = form.find<EditText>(R.id.editTextTextMultiLine2)
        // Count before this test posts, so the checks below are relative and do not depend on
        // entries posted earlier.
        val posted = standInBackend.feedback.size

        // under four characters: a snackbar asks for a description, nothing is posted
        text.setText("bad")
        form.find<View>(R.id.button2).performClick()
        // The snackbar is found in the window's decor view by Material's snackbar_text id, because
        // it is not part of the fragment's own views.
        assertTrue(runUntil { main.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() == "Please describe the problem" })
        assertEquals(posted, standInBackend.feedback.size)

        email.setText("user@example.org")
        text.setText("Servers in Asia are slow")
        form.find<View>(R.id.button2).performClick()
        assertTrue(runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // last() is the newest post, which is the one this submit produced.
        val sent = standInBackend.feedback.last()
        assertEquals("user@example.org", sent.get("email").asString)
        assertEquals("Servers in Asia are slow", sent.get("text").asString)
        assertEquals(posted + 1, standInBackend.feedback.size)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.m_support_success_dialog_body), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The concatenation is empty only if both fields are empty, e.g. "" + "x" would fail, so
        // one check covers both clears.
        assertEquals("", email.text.toString() + text.text.toString())
    }
}
