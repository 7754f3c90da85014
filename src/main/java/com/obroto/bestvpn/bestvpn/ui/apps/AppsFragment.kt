/*
 * Lists installed apps that can be launched, each with an availability switch, plus a first row
 * under the key "apply_to_all". onAttach injects the executors and log service. onCreateView wires
 * the adapter and the search filter and schedules initAppsList 300 ms later. initAppsList reads
 * packages on the disk executor and posts each row to the adapter on the UI thread. Switch changes
 * come back through onChange, which writes them to SharedPreferences named after the app's own
 * package. That store keeps a key only while an app is switched off.
 */
package com.obroto.bestvpn.bestvpn.ui.apps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentAppsListBinding
import com.obroto.bestvpn.bestvpn.services.LogService
import javax.inject.Inject

/**
 * A fragment listing the launchable apps, each with a switch
 * that controls whether it is available.
 */
class AppsFragment : Fragment(), MyAppsRecyclerViewAdapter.AppAvailableChanged {

    /**
     * Set in onCreateView; later callbacks reach it with !!.
     */
    var binding: FragmentAppsListBinding? = null
    var viewAdapter: MyAppsRecyclerViewAdapter? = null

    @Inject
    lateinit var appExecutors: AppExecutors
    @Inject
    lateinit var logService: LogService

    companion object {
        /**
         * requireActivity throws IllegalStateException once the fragment is detached, which can
         * happen during the 300 ms delay. That failure is logged as an analytics event carrying
         * the exception message rather than crashing.
         */
        fun initAppsListSafely(appsFragment: AppsFragment) {
            try {
                appsFragment.initAppsList()
            } catch (e: IllegalStateException) {
                val bundle = Bundle().apply {
                    putString("message", e.message)
                }
                appsFragment.logService.analyticLog("fragment_not_attached_error", bundle)
                e.printStackTrace()
            }

        }

        /**
         * Sets the adapter's switchAll from the stored "apply_to_all" state before that row is
         * added, so every row bound afterwards is drawn under that state.
         */
        fun setSwitchAndAddApp(appsFragment: AppsFragment, app: App) {
            appsFragment.viewAdapter?.setSwitchAll(app.checked)
            appsFragment.viewAdapter?.addApp(app)
        }

        fun addAppToList(appsFragment: AppsFragment, app: App) {
            appsFragment.viewAdapter?.addApp(app)
        }
    }

    /**
     * Injection must finish here, before initAppsList uses appExecutors or logService.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).activityComponent.inject(this)
    }

    /**
     * Called by the adapter with the package (or "apply_to_all") and the value to store.
     */
    override fun onChange(packageName: String, value: Boolean) {

        val sp = requireActivity().getSharedPreferences(
            requireActivity().applicationContext.packageName, Context.MODE_PRIVATE
        )
        val editor = sp.edit()
        // On true the key is removed, because every read defaults to true. For example, switching
        // package pkg off stores app_available_pkg=false, and switching it back on removes that
        // key.
        if (value) {
            editor.remove("app_available_$packageName")
        } else {
            editor.putBoolean("app_available_$packageName", value)
        }

        editor.apply()


        // pass the "apply to all" switch state on to the adapter
        if(packageName == "apply_to_all") {
            // Adapter notifications must run on the main thread.
            requireActivity().runOnUiThread {
                viewAdapter?.setSwitchAll(value)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentAppsListBinding.inflate(inflater, container, false)


        with(binding!!.list) {
            // Set the adapter
            val manager = LinearLayoutManager(context)
            layoutManager = manager
            viewAdapter = MyAppsRecyclerViewAdapter(this@AppsFragment)
            adapter = viewAdapter
            // Initialize the app list after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                // initAppsList shows the progress bar here and builds the rows on the disk
                // executor, handing each to the main thread.
                initAppsListSafely(this@AppsFragment)
            }, 300)

        }

        // Filter the list by the search text
        binding!!.searchInput.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Returning false leaves SearchView's default handling in place. Both a submit and
            // every text change re-run the adapter filter.
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewAdapter!!.filter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewAdapter!!.filter.filter(newText)
                return false
            }
        })

        return binding!!.root
    }

    /**
     * Runs on the main thread via the delayed post, so the view changes here are allowed.
     */
    private fun initAppsList() {

        binding!!.progressBar.visibility = View.VISIBLE
        binding!!.list.visibility = View.GONE

        val sp = requireActivity().getSharedPreferences(
            requireActivity().applicationContext.packageName, Context.MODE_PRIVATE
        )
        // The package manager and the activity are captured here, so the background block never
        // calls requireActivity.
        val pm = requireActivity().packageManager
        val hostActivity = requireActivity()
        // Packages, icons and labels are loaded off the main thread.
        appExecutors.diskIO().execute {
            val apps = pm.getInstalledApplications(0)
            val app = App().apply {
                packageName = "apply_to_all"
                // Inside apply, packageName is the App's property just set to "apply_to_all", so
                // the key read is app_available_apply_to_all.
                checked = sp.getBoolean("app_available_$packageName", true)
                image = null
                name = hostActivity.getString(R.string.switch_all)
            }
            hostActivity.runOnUiThread {
                setSwitchAndAddApp(this@AppsFragment, app)
            }
            // Each row is posted separately, so the list fills in while icons and labels are still
            // loading.
            for (a in apps) {
                // only list apps that can be launched
                if (pm.getLaunchIntentForPackage(a.packageName) != null) {
                    val row = App().apply {
                        packageName = a.packageName
                        // A missing key reads as true, so apps never switched off show as
                        // available.
                        checked = sp.getBoolean("app_available_$packageName", true)
                        image = a.loadIcon(pm)
                        name = a.loadLabel(pm).toString()
                    }

                    hostActivity.runOnUiThread {
                        addAppToList(this@AppsFragment, row)
                    }
                }
            }

            // Posts from this thread run in order, so the list is shown only after every row post
            // has run.
            hostActivity.runOnUiThread {
                binding!!.progressBar.visibility = View.GONE
                binding!!.list.visibility = View.VISIBLE
            }
        }
    }
}
