/*
 * Shows chat messages in a RecyclerView, one row per Message. The list starts empty and is swapped
 * wholesale by setValues, which redraws every row. Binding styles each row as support or user by
 * its sender string, then sets the text and makes links clickable. getFrom answers a row's sender
 * without binding it.
 */
package com.obroto.bestvpn.bestvpn.ui.feedback

import android.content.Context
import android.content.res.Resources
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.content.res.AppCompatResources as CommonUtils
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentMessageBinding
import com.obroto.bestvpn.bestvpn.entities.Message

class MessageRecyclerViewAdapter(
    private val context: Context
) : RecyclerView.Adapter<MessageRecyclerViewAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setValues is called.
     */
    private var values: List<Message> = let {
        val ret: MutableList<Message> = ArrayList()
        ret
    }

    inner class ViewHolder(binding: FragmentMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val layout: LinearLayout = binding.messageLayout
        val sender: TextView = binding.messageSender
        val content: TextView = binding.messageContent

        override fun toString(): String {
            return super.toString() + " '" + content.text + "'"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            FragmentMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]

        val res: Resources = context.getResources()
        val layoutParams = holder.layout.layoutParams
        val mlp = layoutParams as MarginLayoutParams

        // Keeps the raw sender string on the row's layout view.
        holder.layout.tag = item.from
        // Only the exact string "server" gets the support style; any other sender is shown as the
        // user.
        if (item.from == "server") {
            holder.layout.background = CommonUtils.getDrawable(context, R.drawable.server_message)

            holder.sender.text = context.getString(R.string.m_chat_support)
        }
        else  {
            holder.layout.background = CommonUtils.getDrawable(context, R.drawable.client_message)
            holder.sender.text = context.getString(R.string.m_chat_you)
        }

        holder.layout.layoutParams = mlp
        val urlRegex = "((http|https)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]+[-a-zA-Z0-9+&@#/%=~_|]*)".toRegex()
        holder.content.text = item.message
        // Runs after the text is set, since it scans the current text and turns web addresses,
        // emails and phone numbers into clickable spans.
        Linkify.addLinks(holder.content, Linkify.ALL)

    }

    /**
     * Any position at or past the end reports "server"; with 3 messages, position 3 returns
     * "server".
     */
    fun getFrom(position: Int) : String {
        return if (values.size <= position) "server" else values[position].from
    }

    override fun getItemCount(): Int = values.size
    /**
     * Holds the caller's list itself and rebinds every row.
     */
    fun setValues(values: List<Message>) {
        this.values = values
        notifyDataSetChanged()
    }

}
