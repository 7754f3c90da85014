/*
 * Turns a list of invoices into rows showing the id, formatted date, sum in roubles, a localized
 * status and, for failed ones, the reason. setValues replaces the list wholesale, while
 * setSelectedId refreshes only the rows of the previous and the new selected ids. Each row carries
 * its invoice id in the layout's tag, which the click handler reads back to notify the listener.
 */
package com.obroto.bestvpn.bestvpn.ui.invoices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentInvoiceBinding
import com.obroto.bestvpn.bestvpn.entities.Invoice
import com.obroto.bestvpn.bestvpn.entities.InvoicesResponse

import java.text.SimpleDateFormat

import androidx.recyclerview.widget.RecyclerView

class InvoicesRecyclerViewAdapter(
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<InvoicesRecyclerViewAdapter.ViewHolder>() {

    private var values: List<Invoice> = mutableListOf()
    /**
     * Starts at 1, so the first setSelectedId call also refreshes the row whose id is 1, if there
     * is one.
     */
    private var selectedId: Int = 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = FragmentInvoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        // A new formatter is made per bind; it gives minute precision and uses the device's
        // default locale and time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")

        holder.invoiceID.text = item.id.toString()
        holder.invoiceDate.text = sdf.format(item.date)
        holder.invoiceSum.text = item.sum.toString() + "₽"

        // Set invoice status
        val statusId = when (item.status) {
            "pending" -> R.string.invoice_status_pending
            "failed" -> R.string.invoice_status_failed
            "canceled" -> R.string.invoice_status_canceled
            "refunded" -> R.string.invoice_status_refunded
            "paid" -> R.string.invoice_status_success
            else -> R.string.invoice_status_pending
        }
        holder.invoiceStatus.setText(statusId)

        // Set invoice fail reason
        if (item.status == "failed" && item.fail_reason != "") {
            holder.invoiceFailReason.visibility = View.VISIBLE
            holder.invoiceFailReason.text = item.fail_reason
        } else {
            holder.invoiceFailReason.visibility = View.GONE
            holder.invoiceFailReason.text = ""
        }

        // Invoice layout tag and click handler
        with(holder.itemLayout) {
            // The click handler reads the id back from the tag and casts it to Long, so the tag
            // must hold a Long.
            tag = item.id
            setOnClickListener { view -> listener.onItemClick(view.tag as Long) }
        }
    }

    override fun getItemCount(): Int = values.size


    fun setValues(items: InvoicesResponse) {
        values = items.items
        // Every row is redrawn, since no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    fun setSelectedId(selectedId: Int) {
        val last = this.selectedId
        this.selectedId = selectedId
        // The comparator returns -1 for larger ids, so this search assumes values are sorted by
        // descending id; for ids [9, 5, 2] and last 5, the middle element matches and lastPos is
        // 1. A missing id gives a negative result and no refresh.
        val lastPos = values.binarySearch {
            when {
                it.id > last -> -1
                it.id < last -> 1
                else -> 0
            }
        }
        if (lastPos >= 0) notifyItemChanged(lastPos)
        val newPos = values.binarySearch {
            when {
                it.id > selectedId -> -1
                it.id < selectedId -> 1
                else -> 0
            }
        }
        if (newPos >= 0) notifyItemChanged(newPos)
    }


    inner class ViewHolder(binding: FragmentInvoiceBinding) : RecyclerView.ViewHolder(binding.root) {
        val invoiceID: TextView = binding.invoiceId
        val invoiceDate: TextView = binding.invoiceDate
        val invoiceSum: TextView = binding.invoiceSum
        val invoiceStatus: TextView = binding.invoiceStatus
        val invoiceFailReason: TextView = binding.invoiceFailReason
        val itemLayout: LinearLayout = binding.root

        override fun toString(): String {
            return super.toString() + " '" + this.invoiceID.text + "'"
        }

    }


    interface OnItemClickListener {
        fun onItemClick(id: Long)
    }

}
