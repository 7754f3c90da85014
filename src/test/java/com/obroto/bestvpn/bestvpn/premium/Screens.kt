package com.obroto.bestvpn.bestvpn.premium

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.navController
import com.obroto.bestvpn.bestvpn.runUntil

/** What a screen shows: the text of the view [id], or null when there is none on screen. */
fun Activity.textOf(id: Int): String? = findViewById<TextView>(id)?.text?.toString()

fun MainActivity.nav() = navController(this, R.id.nav_host_fragment_content_main)

/** Waits until the main nav host shows [destination]. */
fun MainActivity.awaitDestination(destination: Int) =
    check(runUntil { nav().currentDestination?.id == destination }) { "not on ${resources.getResourceEntryName(destination)} but ${nav().currentDestination?.label}" }

/** The rows a list shows, by the text of their [textId] view. */
fun RecyclerView.rows(textId: Int): Map<String, View> =
    (0 until childCount).map { getChildAt(it) }.associateBy { it.findViewById<TextView>(textId).text.toString() }
