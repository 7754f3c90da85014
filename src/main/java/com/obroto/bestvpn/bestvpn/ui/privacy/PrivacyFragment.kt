/*
 * Shows the privacy policy inside the loading flow's navigation graph. onCreateView sets up three
 * things: the accept button stores acceptance and navigates back up, the policy string is rendered
 * as HTML, and the privacy link opens the external policy page in a browser.
 */
package com.obroto.bestvpn.bestvpn.ui.privacy

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment

import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentPrivacyBinding
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingActivity
import com.obroto.bestvpn.bestvpn.utils.GlobalConst

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

class PrivacyFragment : Fragment() {

    private lateinit var binding: FragmentPrivacyBinding
    @Inject lateinit var viewModel: PrivacyViewModel
    @Inject lateinit var logService: LogService

    /**
     * Injection comes from the host's activity component, so the cast throws ClassCastException
     * unless the host is a LoadingActivity. Running it in onAttach means the injected fields are
     * set before onCreateView wires the click handlers.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as LoadingActivity).activityComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPrivacyBinding.inflate(inflater, container, false)
        binding.policyAcceptButton.setOnClickListener{
            viewModel.acceptPolicy()
            returnToLoading()
        }
        // The flags overload of Html.fromHtml exists only from API 24 (N). Older devices use the
        // single-argument form, whose output matches FROM_HTML_MODE_LEGACY.
        var fromHtml = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(getString(R.string.privacy_text), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(getString(R.string.privacy_text))
        }

        binding.policyText.setText(fromHtml)
        binding.privacyLink.setOnClickListener{
            showPrivacy()
        }
        return binding.root
    }

    private fun returnToLoading() {
        // navigateUp pops this destination and returns to the previous destination in the
        // navigation graph.
        NavHostFragment.findNavController(this).navigateUp()
    }

    private fun showPrivacy() {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(GlobalConst.privacyLink))
        // Three launch failures are caught here. With no handler app, an analytics event and a
        // long toast follow. A SecurityException is logged to Crashlytics and shows a short toast.
        // An IllegalStateException, which Fragment.startActivity raises when the fragment is not
        // attached, is only recorded, because requireContext would also fail then.
        try {
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            logService.analyticLog("privacy_activity_not_found", Bundle())
            val toast = Toast.makeText(requireContext(), R.string.m_error_privacy_activity_not_found, Toast.LENGTH_LONG)
            toast.show()
        } catch (e: java.lang.SecurityException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("event_code_25053")
            FirebaseCrashlytics.getInstance().recordException(e)
            val toast = Toast.makeText(requireContext(), "Security problems", Toast.LENGTH_SHORT)
            toast.show()
        } catch (e: java.lang.IllegalStateException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("event_code_25054")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
