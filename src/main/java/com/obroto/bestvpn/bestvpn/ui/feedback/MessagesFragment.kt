/*
 * Shows a feedback chat with a bottom-stacked list of messages, a text field and a send button
 * wired to the view model. The fields viewModel and appExecutors are lateinit and never assigned
 * in this class, so the inject call in onCreate must set them before any view code reads them.
 * onCreate also restores a saved chat id and hands it to the view model. onCreateView builds the
 * list, saves each new chat id the view model emits, and sends the field text, showing a done or
 * alert icon and resetting the button background 500 ms later. onViewCreated pushes message
 * updates into the adapter and scrolls to the newest one.
 */
package com.obroto.bestvpn.bestvpn.ui.feedback

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.databinding.FragmentMessageListBinding
import com.obroto.bestvpn.bestvpn.repositories.MessageRepository
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import androidx.appcompat.content.res.AppCompatResources as CommonUtils

class MessagesFragment : Fragment() {

    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    lateinit var appExecutors: AppExecutors

    lateinit var binding: FragmentMessageListBinding

    lateinit var viewModel: MessagesViewModel

    /**
     * Last chat id this fragment knows about: restored from shared preferences in onCreate and
     * updated by the chatIdLD observer, so an unchanged id is not written again.
     */
    private var chatID: String? = null

    private lateinit var mAdapter: MessageRecyclerViewAdapter

    //shared pref keys for saving the chat_id
    private val SHARED_PREFERENCE_KEY = "feedback_chat_shared_pref"
    private val CHAT_ID = "chat_id"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentMessageListBinding.inflate(inflater, container, false)
        // When the fragment is not attached, requireActivity throws; the bare inflated root is
        // then returned with no adapter, observers or click listener.
        val activity: FragmentActivity = try {
            requireActivity()
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
            return binding.root
        }

        val recyclerView = binding.list
        val context = recyclerView.context
        val mLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        //set layout properties
        mLayoutManager.apply {
            // Items fill from the bottom, so a short conversation sits just above the input row.
            stackFromEnd = true
        }

        //create a recyclerview of chat messages
        recyclerView.layoutManager = mLayoutManager

        // Created here so it exists before onViewCreated, which runs after onCreateView and calls
        // setValues on it.
        mAdapter = MessageRecyclerViewAdapter(activity)
        //set the adapter
        recyclerView.adapter = mAdapter

        //add the custom item decoration for messages to the recyclerview
        recyclerView.addItemDecoration(
            MessagesMarginItemDecoration(
                activity
            )
        )

        // Listen for chatID changes, save its value to refresh messages during next session
        viewModel.chatIdLD.observe(viewLifecycleOwner) {
            // Null, empty and unchanged ids are skipped; if "abc" was restored in onCreate and the
            // view model emits "abc" again, nothing is written.
            if (it == null || it == "" || it == chatID) return@observe
            else {
                chatID = it

                //save the chat-id to shared preferences
                val sharedPref =
                    this@MessagesFragment.context?.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE)
                // apply saves in the background; onCreate reads this same key on the next
                // creation.
                sharedPref?.edit()?.putString(CHAT_ID, chatID)?.apply()
            }

        }

        binding.sendMessage.setOnClickListener {

            // Only a truly empty field is ignored; whitespace-only text is still sent.
            if (binding.messageField.text.isEmpty()) return@setOnClickListener

            // The send result is observed through the main-thread executor and errors with a
            // TimeoutException if nothing arrives within 5 seconds, which takes the error branch
            // below.
            binding.sendMessage.k {}

            // Connect the message sending to ui
            viewModel.sendMessage(activity, binding.messageField.text.toString())
                .observeOn(Schedulers.from(appExecutors.mainThread()))
                .timeout(5, TimeUnit.SECONDS)
                .subscribe({ okResponse ->

                    val ivSend = CommonUtils.getDrawable(
                        activity, R.drawable.ic_done_white_48dp
                    )!!.current

                    //change button to success icon
                    if (ivSend is BitmapDrawable) {
                        // The icon changes only when the drawable's current state is a
                        // BitmapDrawable; any other drawable type leaves the button as it is.
                        try {
                            activity.runOnUiThread {
                                binding.sendMessage.apply {
                                    // The field is cleared only on success, so text that failed to
                                    // send stays in place.
                                    i(ivSend.bitmap)
                                    binding.messageField.text.clear()
                                }
                            }
                        } catch (exception: IllegalStateException) {
                            exception.printStackTrace()
                        }
                    }

                    //change the button shape back to default
                    val handler = Handler(Looper.getMainLooper())
                    // The background reset is scheduled whether or not the icon was changed.
                    handler.postDelayed({

                        try {
                            activity.runOnUiThread {
                                binding.sendMessage.j {
                                    binding.sendMessage.background =
                                        CommonUtils.getDrawable(
                                            activity, R.drawable.shape_default
                                        )
                                }
                            }
                        } catch (exception: IllegalStateException) {
                            exception.printStackTrace()
                        }
                    }, 500)
                },
                    { e ->
                        if (e is MessageRepository.RateLimitedException) {
                            // Tell the user that messages are being sent too often
                            appExecutors.mainThread().execute {
                                // getString throws IllegalStateException once the fragment is
                                // detached; the toast is then dropped silently.
                                try {
                                    Toast.makeText(
                                        activity,
                                        getString(R.string.m_send_rate_limited),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } catch (exception: IllegalStateException) {
                                    // ignore
                                }
                            }
                        }

                        // Every failure ends here, including timeouts; only RateLimitedException
                        // also gets the toast above, but all failures get the alert icon.
                        val ivSend = CommonUtils.getDrawable(
                            activity, android.R.drawable.ic_dialog_alert
                        )!!.current

                        //change button to error icon
                        if (ivSend is BitmapDrawable) {
                            try {
                                activity.runOnUiThread { binding.sendMessage.apply { i(ivSend.bitmap) } }
                            } catch (exception: IllegalStateException) {
                                exception.printStackTrace()
                            }
                        }

                        //change the button shape back to default
                        val handler = Handler(Looper.getMainLooper())
                        // Same 500 ms reset as the success path, so the button returns to
                        // shape_default either way.
                        handler.postDelayed({

                            try {
                                activity.runOnUiThread {
                                    binding.sendMessage.j {
                                        binding.sendMessage.background =
                                            CommonUtils.getDrawable(
                                                activity, R.drawable.shape_default
                                            )
                                    }
                                }
                            } catch (exception: IllegalStateException) {
                                exception.printStackTrace()
                            }
                        }, 500)
                    })
        }


        return binding.root

    }

    /**
     * Runs before onCreateView, so injection and the restored chat id are ready when the views are
     * built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ((activity) as MainActivity).activityComponent.inject(this)

        // Restore a saved chat id and pass it to the view model
        val sharedPref = context?.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE)
        // A missing key gives "" via the default, which the next line does not forward to the view
        // model.
        chatID = sharedPref?.getString(CHAT_ID, "")
        if (chatID != null && chatID != "") viewModel.setChatID(chatID!!)
    }

    /**
     * Runs when the fragment itself is destroyed, after its view; binding still points at the last
     * inflated view here.
     */
    override fun onDestroy() {
        // Dispose the send button
        binding.sendMessage.dispose()

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Update UI if any message is sent to the chat room
        viewModel.messages.observe(viewLifecycleOwner) { messages ->

            // Update the data set
            if (messages != null) {

                // requireActivity throws when the fragment is detached, and the update is then
                // skipped with only a stack trace.
                try {
                    requireActivity().runOnUiThread {
                        mAdapter.setValues(messages)
                        // An empty list is still passed to the adapter, replacing its data, but no
                        // scroll is scheduled because itemCount - 1 would be -1.
                        if (messages.isEmpty()) return@runOnUiThread

                        //scroll to the last recyclerview position
                        val handler = Handler(Looper.getMainLooper())
                        //scroll after a short delay
                        handler.postDelayed({

                            // itemCount is read when the delay ends, so messages arriving within
                            // those 500 ms are included in the target position.
                            binding.list.smoothScrollToPosition(
                                mAdapter.itemCount - 1
                            )
                        }, 500)
                    }
                } catch (exception: IllegalStateException) {
                    exception.printStackTrace()
                }
            }
        }
    }
}
