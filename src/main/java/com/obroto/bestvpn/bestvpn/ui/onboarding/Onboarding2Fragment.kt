/*
 * Shows a three-page onboarding pager with a tab strip synced to the pages. The next button moves
 * forward one page, and on the last page it navigates up instead. The back button always navigates
 * up at once. The pages are Page1Var2Fragment, Page2Var2Fragment and Page3Var2Fragment, built on
 * demand by the inner adapter.
 */
package com.obroto.bestvpn.bestvpn.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obroto.bestvpn.bestvpn.databinding.FragmentOnboarding2Binding

class Onboarding2Fragment : Fragment() {

    private lateinit var binding: FragmentOnboarding2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOnboarding2Binding.inflate(inflater, container, false)
        val view = binding.root
        // The adapter keeps the pages in this fragment's child FragmentManager and view lifecycle.
        val pagerAdapter = ScreenSlidePagerAdapter()
        binding.viewPager.adapter = pagerAdapter
        // attach() links the tabs to the pager so the selected tab follows swipes. configureTab
        // leaves each tab with default content.
        TabLayoutMediator(binding.pagerTabLayout, binding.viewPager) { tab, position -> configureTab(tab, position) }.attach()
        binding.button3.setOnClickListener { onBackClick(it) }
        binding.imageButton.setOnClickListener { onNextClick(it) }
        return view
    }

    /**
     * This is an inner class so it can reach the enclosing fragment's childFragmentManager and
     * viewLifecycleOwner.
     */
    inner class ScreenSlidePagerAdapter : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = 3
        /**
         * Position 0, or any index other than 1 and 2, gives Page1Var2Fragment.
         */
        override fun createFragment(position: Int): Fragment = if (position == 1) Page2Var2Fragment() else if (position == 2) Page3Var2Fragment() else Page1Var2Fragment()

    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
    }

    private fun onNextClick(view: View) {
        // The literal 2 is the last index for getItemCount() of 3, so both must change together.
        // From page 0 the button goes to 1, then to 2, then navigates up.
        if (binding.viewPager.currentItem == 2) {
            NavHostFragment.findNavController(this).navigateUp()
        }
        else {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
    }

    private fun onBackClick(view: View) {
        NavHostFragment.findNavController(this).navigateUp()
    }
}
