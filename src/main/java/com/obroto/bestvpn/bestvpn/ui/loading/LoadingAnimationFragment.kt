/*
 * Shows a looping-free, three-step scene animation for the loading screen. When the view is
 * created, four scenes are built from layouts on the fragment's root. The root moves to the second
 * scene at once, to the third after 2.5 s and to the fourth after 5 s. The delayed steps are
 * queued on a main-thread handler, and that queue is cleared when the view is destroyed.
 */
package com.obroto.bestvpn.bestvpn.ui.loading

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.AutoTransition
import android.transition.Scene
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import androidx.fragment.app.Fragment

import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentLoadingAnimationBinding

class LoadingAnimationFragment : Fragment() {
    private lateinit var binding: FragmentLoadingAnimationBinding
    /**
     * Bound to the main looper, so the delayed transitions run on the UI thread where views may be
     * changed.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (container!=null)
            if(container.visibility== View.VISIBLE)
            {}
        binding = FragmentLoadingAnimationBinding.inflate(inflater, container, false)
        val view = binding.root
        val sceneRoot = view

        // Create scenes
        val context = requireContext()
        // All scenes share the inflated root as their scene root, so each transition replaces that
        // root's children with the scene's layout.
        val scene1 = Scene.getSceneForLayout(sceneRoot, R.layout.scene_loading_anim0, context)
        val scene2 = Scene.getSceneForLayout(sceneRoot, R.layout.scene_loading_anim1, context)
        val scene3 = Scene.getSceneForLayout(sceneRoot, R.layout.scene_loading_anim2, context)
        val scene4 = Scene.getSceneForLayout(sceneRoot, R.layout.scene_loading_anim3, context)

        // Create TransitionSet
        val overallTransition = AutoTransition().apply {
            // 300 ms per step, well under the 2.5 s gap, so each change finishes before the next
            // one is posted to start.
            duration = 300
            startDelay=0
            interpolator = AccelerateInterpolator()
        }

        // Start the first transition immediately
        TransitionManager.go(scene2, overallTransition)

        // Chain the second transition with a delay
        handler.postDelayed({
            // Runs 2500 ms after onCreateView.
            TransitionManager.go(scene3, overallTransition)
        }, 2500)

        // Chain the third transition
        handler.postDelayed({
            // Runs at 5000 ms, 2.5 s after the previous step.
            TransitionManager.go(scene4, overallTransition)
        }, (2500*2))


            return view

    }

    override fun onDestroyView() {
        // Drops pending transitions so none fires against a view that no longer exists.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
