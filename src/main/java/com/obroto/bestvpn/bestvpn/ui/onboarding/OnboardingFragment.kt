/*
 * Runs a three-page pager with a tab strip that follows it. The next button steps one page at a
 * time, and on the last page it does what button3 does: it pops this screen off the navigation
 * stack. Each page is a PageFragment told which layout to inflate through its arguments bundle, so
 * the adapter only maps a position to a layout id.
 */
package com.obroto.bestvpn.bestvpn.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentOnboardingBinding

/**
 * The first onboarding variant (Config.onboardingType 1): three pages, and finishing returns to
 * the loading screen, which goes on with the start.
 */
class OnboardingFragment : Fragment() {

    private lateinit var binding: FragmentOnboardingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        binding.viewPager.adapter = ScreenSlidePagerAdapter()
        // The tab configuration callback sets nothing, so the tabs carry no text or icon and only
        // mark the position.
        TabLayoutMediator(binding.pagerTabLayout, binding.viewPager) { _, _ -> }.attach()
        binding.button3.setOnClickListener { finishOnboarding(it) }
        binding.imageButton.setOnClickListener { onNextClick(it) }
        return binding.root
    }

    /**
     * Tied to the view's lifecycle, so each new view gets a new adapter with fresh pages.
     */
    inner class ScreenSlidePagerAdapter : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment = PageFragment().apply {
            // Positions 1 and 2 pick pages two and three; position 0, and any other value, falls
            // to page one.
            arguments = bundleOf("layout" to when (position) {
                1 -> R.layout.fragment_onboarding_page2
                2 -> R.layout.fragment_onboarding_page3
                else -> R.layout.fragment_onboarding_page1
            })
        }
    }

    /**
     * One page. Its layout id is in its arguments, which a page restored from saved state keeps.
     */
    class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(requireArguments().getInt("layout"), container, false)
    }

    private fun onNextClick(view: View) {
        // Index 2 is the last of the three pages.
        if (binding.viewPager.currentItem == 2) {
            finishOnboarding(view)
        } else {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
    }

    fun finishOnboarding(view: View) {
        findNavController().navigateUp()
    }
}
