/*
 * Shows the currently selected location as a clickable row with its name and an icon loaded by
 * Glide from the location's image URL, falling back to a globe drawable. Dependencies are injected
 * in onAttach through the host MainActivity's component, so the host must be MainActivity.
 * onCreateView creates the binding and Glide manager before onViewCreated subscribes to the view
 * model, and each LiveData update is rendered by onCurLocationChanged. A tap opens the locations
 * screen with a shared-element transition, but only from one of the two home destinations.
 */
package com.obroto.bestvpn.bestvpn.ui.curlocation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment

import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.ActivityNavigatorExtras

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.google.android.material.snackbar.Snackbar
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentCurLocationBinding
import com.obroto.bestvpn.bestvpn.entities.Location
import com.obroto.bestvpn.bestvpn.repositories.Resource
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository
import com.obroto.bestvpn.bestvpn.repositories.Status

import androidx.appcompat.content.res.AppCompatResources as CommonUtils

class CurLocationFragment : Fragment(), View.OnClickListener {

    lateinit var curLocationViewModel: CurLocationViewModel
    lateinit var settingRepository: SettingRepository

    private lateinit var binding: FragmentCurLocationBinding
    /**
     * Set in onCreateView and read by onCurLocationChanged, so updates are only rendered after the
     * view has been created.
     */
    private lateinit var requestBuilder: RequestManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCurLocationBinding.inflate(inflater, container, false)

        requestBuilder = Glide.with(this)
        // The globe stays in place until a location with a non-empty image URL arrives.
        binding.locationIcon.setImageDrawable(CommonUtils.getDrawable(requireActivity(), R.drawable.ic_globe))

        binding.menuImage.setImageDrawable(CommonUtils.getDrawable(requireActivity(), R.drawable.ic_arrow_right))
        return binding.root
    }

    /**
     * The cast throws ClassCastException if the fragment is attached to any activity other than
     * MainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity as MainActivity).activityComponent.inject(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.curLocationLayout.setOnClickListener(this)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding used in the callback belongs to the current view.
        curLocationViewModel.curLocation.observe(viewLifecycleOwner) { resource ->
            onCurLocationChanged(view, this, resource)
        }
    }

    companion object{
        @JvmStatic
        fun onCurLocationChanged(view: View, fragment: CurLocationFragment, locationResource: Resource<Location>) {
            // An error only shows a snackbar; it does not return, so data carried alongside the
            // error is still rendered below.
            if (locationResource.status === Status.ERROR) {
                Snackbar.make(view, "Error loading locations", Snackbar.LENGTH_LONG).show()
            }
            if (locationResource.data != null) {
                fragment.binding.locationTitle.text = locationResource.data.name
                // A null or empty URL falls back to the globe, so the icon from a previous
                // location is replaced rather than left showing.
                if (locationResource.data.imageUrl != null && locationResource.data.imageUrl != "") {
                    val requestManager = fragment.requestBuilder
                    requestManager.asDrawable()
                        .fitCenter()
                        .clone()
                        .load(locationResource.data.imageUrl)
                        .into(fragment.binding.locationIcon)
                } else {
                    fragment.binding.locationIcon.setImageDrawable(CommonUtils.getDrawable(fragment.requireActivity(), R.drawable.ic_globe))
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onClick(v: View?) {
        val navController = NavHostFragment.findNavController(this)
        // Clicks on any other destination do nothing.
        if (navController.currentDestination?.id == R.id.nav_home
            || navController.currentDestination?.id == R.id.nav_home_connected
        ) {
            // The root view is paired with the transition name "cur_location_fragment" so the
            // target screen can animate from this row.
            val extras = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(), *arrayOf(Pair.create(binding.root, "cur_location_fragment"))
                )

            val b = ActivityNavigatorExtras(extras)
            // No arguments or NavOptions are passed; only the transition extras go with the
            // navigation.
            navController.navigate(R.id.action_nav_home_to_nav_locations, null, null, b)
        }
    }
}
