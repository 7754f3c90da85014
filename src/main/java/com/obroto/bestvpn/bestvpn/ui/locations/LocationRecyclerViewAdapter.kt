/*
 * Shows a list of locations, each row with an icon loaded through Glide, a name, a highlighted
 * background when its id is the selected one, and a badge when its list flag is false. setValues
 * replaces the whole list and redraws every row. setSelectedId redraws only the old and new
 * selected rows, which it finds by binary search, so values must be sorted by descending id.
 * Clicks report the row's location id, not its position, to the listener.
 */
package com.obroto.bestvpn.bestvpn.ui.locations

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentLocationBinding
import com.obroto.bestvpn.bestvpn.entities.Location

class LocationRecyclerViewAdapter(
        private val listener: OnItemClickListener,
        private val glideRequests: RequestManager
) : RecyclerView.Adapter<LocationRecyclerViewAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setValues is called.
     */
    private var values: List<Location> = ArrayList()
    /**
     * Until setSelectedId is called, the row whose id is 1 is highlighted.
     */
    private var selectedId = 1
    /**
     * Shared base request; each bind clones it so per-row loads never change the shared settings.
     */
    private val requestBuilder: RequestBuilder<Drawable> = glideRequests.asDrawable().fitCenter()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        // Recycled holders keep their previous icon and any pending load, so the else branch
        // cancels the load and blanks the image for rows without a URL.
        if ((item.imageUrl != null) && (item.imageUrl != "")) {
            requestBuilder.clone().load(item.imageUrl).into(holder.icon)
        } else {
            glideRequests.clear(holder.icon)
            holder.icon.setImageDrawable(null)
        }
        holder.contentView.text = item.name
        if (selectedId == item.id) {
            holder.itemLayout.setBackgroundResource(R.color.colorBlueTransporent)
        } else {
            holder.itemLayout.setBackgroundResource(R.color.colorBlockBackground)
        }
        // Only an explicit false shows the badge; a null list value hides it like true.
        holder.premiumBuble.visibility = if (item.list == false) View.VISIBLE else View.GONE
        with(holder.itemLayout) {
            // The click handler reads the id from the tag when clicked, so the listener gets the
            // id of whatever item was last bound to this row.
            tag = item.id
            setOnClickListener { listener.onItemClick(it.tag as Int) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = FragmentLocationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int  = values.size

    fun setSelectedId(selectedId: Int) {
        val oldSelectedId = this.selectedId
        this.selectedId = selectedId
        // The comparisons are reversed, so the list is searched as ordered by descending id
        // An id the list does not hold gives a negative index, which is skipped.
        values.binarySearch { if (it.id > oldSelectedId) -1 else if (it.id < oldSelectedId) 1 else 0}.let { if (it >= 0) notifyItemChanged(it) }
        // Example: ids [5, 3, 1], selection moved from 1 to 3: the first search finds index 2 and
        // the second finds index 1, and both rows are rebound with their new backgrounds.
        values.binarySearch { if (it.id > selectedId) -1 else if (it.id < selectedId) 1 else 0}.let { if (it >= 0) notifyItemChanged(it) }
    }

    fun setValues(items: List<Location>) {
        this.values = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(binding: FragmentLocationBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        val itemLayout: LinearLayout = binding.getRoot()
        val contentView: TextView = binding.messageContent
        val icon: ImageView = binding.locationIcon
        val premiumBuble: FrameLayout = binding.premiumBuble

        override fun toString(): String {
            return super.toString() + " '" + contentView.text + "'"
        }
    }

    interface OnItemClickListener {
        fun onItemClick(id: Int)

    }
}
