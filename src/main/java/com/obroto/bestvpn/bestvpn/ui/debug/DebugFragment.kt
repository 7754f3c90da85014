/*
 * Fills a list with the non-blank lines of the saved log, and sends the whole log to the web
 * service on request. Both actions launch on the injected lifecycle scope: the log is read or sent
 * on a background dispatcher, and the result returns to the scope's own context before any view is
 * touched. Injection happens in onAttach through MainActivity's component, so the fragment must be
 * hosted by MainActivity, and every injected field is set before onCreateView uses it.
 */
package com.obroto.bestvpn.bestvpn.ui.debug

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.databinding.FragmentDebugBinding
import com.obroto.bestvpn.bestvpn.databinding.FragmentDebugItemBinding
import com.obroto.bestvpn.bestvpn.services.Webservice
import com.obroto.bestvpn.bestvpn.utils.DefaultDispatcher
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.LogSaver
import com.obroto.bestvpn.bestvpn.utils.NetworkDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import javax.inject.Inject

/**
 * The hidden debug screen (nav_debug): the app's recent log lines, refreshed on demand, and a
 * button that uploads them to the back end (v1/log/send).
 */
class DebugFragment : Fragment() {

    @Inject lateinit var viewModel: DebugViewModel
    @Inject lateinit var logSaver: LogSaver
    @DefaultDispatcher
    @Inject lateinit var defaultDispatcher: CoroutineDispatcher
    @IoDispatcher
    @Inject lateinit var ioDispatcher: CoroutineDispatcher
    @NetworkDispatcher
    @Inject lateinit var networkDispatcher: CoroutineDispatcher
    @Inject lateinit var coroutineScope: LifecycleCoroutineScope
    @Inject lateinit var webservice: Webservice

    private lateinit var binding: FragmentDebugBinding
    /**
     * Created once with the fragment, so a recreated view reuses it and shows the last lines until
     * the next refresh finishes.
     */
    private val adapter = LogLinesAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDebugBinding.inflate(inflater, container, false)
        binding.debugLogList.layoutManager = LinearLayoutManager(context)
        binding.debugLogList.adapter = adapter
        binding.updateLogButton.setOnClickListener { updateList() }
        binding.sendLogButton.setOnClickListener { sendLogs() }
        // Loads the list as soon as the view exists, without waiting for a tap.
        updateList()
        return binding.root
    }

    private fun updateList() {
        coroutineScope.launch(ioDispatcher) {
            // Blank lines are dropped: a log ending in a newline would otherwise show an empty
            // last row.
            val lines = ArrayList(logSaver.getLog().lines().filter { it.isNotBlank() })
            // Returns to the scope's own dispatcher, off the IO thread, before the adapter
            // notifies its views.
            withContext(coroutineScope.coroutineContext) { adapter.setValues(lines) }
        }
    }

    /** An upload that fails says so; the lines stay on screen either way. */
    private fun sendLogs() {
        coroutineScope.launch(networkDispatcher) {
            // Any exception from the call counts as not sent, and so does a response whose success
            // is false.
            val sent = try {
                webservice.sendLogs(logSaver.getLog()).success
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            withContext(coroutineScope.coroutineContext) {
                // The context is null once the fragment is detached, and then no toast is shown.
                context?.let { Toast.makeText(it, if (sent) "Logs sent" else "Logs not sent", Toast.LENGTH_SHORT).show() }
            }
        }
    }

    private class LogLinesAdapter : RecyclerView.Adapter<LogLinesAdapter.ViewHolder>() {
        private var values: List<String> = emptyList()

        /**
         * Replaces the whole list and redraws every row, with no diffing.
         */
        fun setValues(lines: List<String>) {
            values = lines
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(FragmentDebugItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.messageContent.text = values[position]
        }

        override fun getItemCount(): Int = values.size

        class ViewHolder(val binding: FragmentDebugItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
