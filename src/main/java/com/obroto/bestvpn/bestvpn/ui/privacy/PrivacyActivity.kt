/*
 * Shows the privacy policy as a standalone activity. onCreate inflates the view binding, hides the
 * action bar, builds a privacy subcomponent from the application's app component and injects the
 * view model and log service. Tapping the accept button stores acceptance through the view model,
 * then finishes the activity to return to the screen beneath it.
 */
package com.obroto.bestvpn.bestvpn.ui.privacy

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.obroto.bestvpn.bestvpn.MyApplication
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.ActivityPrivacyBinding
import com.obroto.bestvpn.bestvpn.di.PrivacyComponent
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.utils.GlobalConst

import javax.inject.Inject

class PrivacyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPrivacyBinding
    @Inject lateinit var viewModel: PrivacyViewModel
    @Inject lateinit var logService: LogService

    lateinit var privacyComponent : PrivacyComponent

    private fun gotoHomePage() {
        finish()
    }

    private fun showPrivacy() {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(GlobalConst.privacyLink))
        // Opening the link needs an installed app that handles ACTION_VIEW. If none exists, the
        // failure is logged as an analytics event with an empty bundle and a long toast is shown.
        // A SecurityException gets only a short toast.
        try {
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            logService.analyticLog("privacy_activity_not_found", Bundle())
            val toast = Toast.makeText(this, R.string.m_error_privacy_activity_not_found, Toast.LENGTH_LONG)
            toast.show()
        } catch (e: java.lang.SecurityException) {
            e.printStackTrace()
            val toast = Toast.makeText(this, "Security problems", Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        supportActionBar?.hide()

        // The click listener below is set up only after this injection, so the lateinit viewModel
        // is assigned before any tap can reach it.
        privacyComponent = (application as MyApplication).appComponent.privacyComponent().create()
        privacyComponent.inject(this)

        binding.policyAcceptButton.setOnClickListener{
            viewModel.acceptPolicy()
            gotoHomePage()
        }
    }
}
