/*
 * Hosts the loading screen and reacts to the view model's connectivity state. When
 * `isHaveInternet` is true, the no-internet message is hidden. On any other value, including null,
 * it adds a `LoadingAnimationFragment` into the child container and shows the message. Its
 * dependencies are injected in `onAttach`, which must run before `onCreateView` reads `viewModel`.
 */
package com.obroto.bestvpn.bestvpn.ui.loading

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentLoadingBinding
import com.obroto.bestvpn.bestvpn.services.LogService

import com.google.firebase.crashlytics.FirebaseCrashlytics

class LoadingFragment : Fragment() {
    private lateinit var binding: FragmentLoadingBinding
    private var rotateAnimation: AnimatedVectorDrawable? = null

    /**
     * Set by injection in onAttach and not assigned anywhere else in this class.
     */
    lateinit var logService: LogService
    lateinit var viewModel: LoadingViewModel

    /**
     * The cast throws ClassCastException if the host activity is not a LoadingActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as LoadingActivity).activityComponent.inject(this);

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = FragmentLoadingBinding.inflate(inflater, container, false)
        // Clears any views left in the child container before the observer may add to it.
        binding.fragmentContainerView.removeAllViews()

        binding.noInterntetText.visibility=View.GONE


        viewModel.isHaveInternet.observe(viewLifecycleOwner){
            // Only an explicit true counts as online, so null falls to the offline branch.
            if (it==true)
                binding.noInterntetText.visibility=View.GONE
            else
            {
                try {
                    childFragmentManager.commit {
                        // Each non-true emission adds another instance, because nothing removes
                        // earlier ones.
                        add(R.id.fragmentContainerView, LoadingAnimationFragment())

                    }

                } catch (e: IllegalStateException) {
                    // A commit after state is saved throws here; the error is logged and recorded
                    // to Crashlytics, and the message is still shown.
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance()
                        .log("event_code_25051")
                    FirebaseCrashlytics.getInstance().recordException(e)


                }
                binding.noInterntetText.visibility=View.VISIBLE
            }

        }

        val root: View = binding.root

    return root

    }
}
