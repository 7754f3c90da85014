/*
 * Shows the third onboarding pager variant, with three pages and a tab strip that follows swipes.
 * The next button advances one page and navigates up from the last page. The back button navigates
 * up at any time. Pages come from Page1Var3Fragment, Page2Var3Fragment and Page3Var3Fragment
 * through the inner adapter.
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
import com.obroto.bestvpn.bestvpn.databinding.FragmentOnboarding3Binding

class Onboarding3Fragment : Fragment() {

    private lateinit var binding: FragmentOnboarding3Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOnboarding3Binding.inflate(inflater, container, false)
        val view = binding.root
        // The page fragments live in this fragment's child FragmentManager and view lifecycle.
        val pagerAdapter = ScreenSlidePagerAdapter()
        binding.viewPager.adapter = pagerAdapter
        // configureTab adds nothing, so the tabs keep their default look.
        TabLayoutMediator(binding.pagerTabLayout, binding.viewPager) { tab, position -> configureTab(tab, position) }.attach()
        binding.button3.setOnClickListener { onBackClick(it) }
        binding.imageButton.setOnClickListener { onNextClick(it) }
        return view
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
    }

    private fun onNextClick(view: View) {
        // Index 2 is the last page because the adapter reports 3 items; changing either value
        // means updating the other.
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

    /**
     * FragmentStateAdapter creates page fragments as they are needed and keeps their state in
     * childFragmentManager.
     */
    inner class ScreenSlidePagerAdapter : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = 3
        /**
         * Positions 1 and 2 give the second and third pages, and every other position gives
         * Page1Var3Fragment.
         */
        override fun createFragment(position: Int): Fragment = if (position == 1) Page2Var3Fragment() else if (position == 2) Page3Var3Fragment() else Page1Var3Fragment()

    }
}
