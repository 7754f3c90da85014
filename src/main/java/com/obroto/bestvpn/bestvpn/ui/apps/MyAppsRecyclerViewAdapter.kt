/*
 * Feeds a RecyclerView of App rows with switches, keeping the full list in mDataset and the rows
 * shown in mFilteredDataset. addApp appends and shows the whole list again. The Filter swaps in a
 * name-matching subset. While switchAll is false, every row except "apply_to_all" shows the
 * inverse of its stored checked value. A flip on such a row is inverted back before it is stored
 * and reported to the listener, and setSwitchAll rebinds the rows so this takes effect.
 */
package com.obroto.bestvpn.bestvpn.ui.apps

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.obroto.bestvpn.bestvpn.databinding.FragmentAppsBinding
import java.util.Locale

/**
 * [RecyclerView.Adapter] that displays [App] entries with an availability switch
 * and can filter them by name.
 */
class MyAppsRecyclerViewAdapter(
    private val mListener: AppAvailableChanged
) : RecyclerView.Adapter<MyAppsRecyclerViewAdapter.AppViewHolder>(),
    Filterable {

    /**
     * After any addApp, or an empty-query filter, mFilteredDataset refers to this same list
     * object.
     */
    private val mDataset = ArrayList<App>()
    private var mFilteredDataset = ArrayList<App>()
    /**
     * Set through setSwitchAll; starts true, so values display unchanged.
     */
    private var switchAll = true

    inner class AppViewHolder(var binding: FragmentAppsBinding) : RecyclerView.ViewHolder(binding.root) {
        var imageView: ImageView = binding.imageView
        var switchView: SwitchCompat = binding.switchView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val binding = FragmentAppsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AppViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {

        holder.imageView.setImageDrawable(mFilteredDataset[position].image)
        holder.switchView.text = mFilteredDataset[position].name
        var checked = mFilteredDataset[position].checked
        // Example: switchAll false and stored checked true, so the switch shows off;
        // "apply_to_all" itself is never inverted.
        if (!switchAll && mFilteredDataset[position].packageName != "apply_to_all") {
            checked = !checked
        }
        // Clearing the tag first makes the listener from a recycled binding return early when
        // isChecked is set. The tag then gets this row's package.
        holder.switchView.tag = null
        holder.switchView.isChecked = checked
        holder.switchView.tag = mFilteredDataset[position].packageName
        holder.switchView.setOnCheckedChangeListener { buttonView, isChecked_ ->
            if (buttonView.tag == null) {
                return@setOnCheckedChangeListener
            }
            var isChecked = isChecked_

            if (!switchAll && mFilteredDataset[position].packageName != "apply_to_all") {
                isChecked = !isChecked
            }
            // The stored value, after any inversion, is what is saved on the row and reported with
            // the package from the tag.
            mFilteredDataset[position].checked = isChecked
            mListener.onChange(
                buttonView.tag as String,
                isChecked
            )
        }

    }

    fun addApp(app: App) {
        mDataset.add(app)
        // This drops any active filter and shows the full list again.
        mFilteredDataset = mDataset
        notifyItemInserted(mFilteredDataset.size - 1)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                var filteredList = ArrayList<App>()
                // An empty query returns the full list itself.
                if (charString.isEmpty()) {
                    filteredList = mDataset
                } else {
                    for (app in mDataset) {

                        // Skip apps without a name or whose name does not
                        // contain the search term
                        if (app.name?.lowercase(Locale.getDefault())
                                ?.contains(charString.lowercase(Locale.getDefault())) != true
                        ) continue

                        filteredList.add(app)
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                // values always holds the ArrayList<App> built by performFiltering.
                mFilteredDataset = filterResults.values as ArrayList<App>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = mFilteredDataset.size

    fun setSwitchAll(value: Boolean) {
        this.switchAll = value
        // Rebinds every shown row so the changed inversion rule is applied to the switches.
        if (mFilteredDataset.size > 0) {
            notifyItemRangeChanged(0, mFilteredDataset.size)
        }
    }

    /**
     * Implemented by AppsFragment, which saves each change to preferences.
     */
    interface AppAvailableChanged {
        fun onChange(packageName: String, value: Boolean)
    }

}
