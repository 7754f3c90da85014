/*
 * Registers a new account from the email and two password fields. Sign-up runs only when both
 * passwords match. It runs on the injected lifecycle coroutine scope, and each caught exception
 * type becomes its own toast message. A successful call opens a dialog whose OK button navigates
 * back two destinations. The injected fields are filled in onAttach from the host activity's
 * component, so the host must be MainActivity.
 */
package com.obroto.bestvpn.bestvpn.ui.login

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope as x_2
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentRegistrationBinding
import com.obroto.bestvpn.bestvpn.services.LogService
import auth.core.e_2
import auth.core.f
import javax.inject.Inject

class RegistrationFragment : Fragment() {

    /**
     * This is lateinit and nothing in this class assigns it, so it must be set before the first
     * register click. Otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LoginViewModel
    private lateinit var binding: FragmentRegistrationBinding
    @Inject
    lateinit var coroutineScope: x_2
    @Inject
    lateinit var logService: LogService
    private val TAG = "RegistrationFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        val activityComponent = (activity as MainActivity).activityComponent;
        // Injection happens in onAttach, which runs before onCreateView, so coroutineScope and
        // logService are set before any click can reach them.
        activityComponent.inject(this);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        val view = binding.root
        binding.loginButton.setOnClickListener{ onRegisterClick(it) }
        return view
    }

    fun onRegisterClick(view: View) {
        val password = binding.password.text.toString()
        val password2 = binding.password2.text.toString()

        // For example, "abc" and "abd" set an error on the second field and return before any
        // coroutine is launched.
        if (password != password2) {
            binding.password2.error = getString(R.string.password_not_match)
            return
        }
        // launchWhenStarted holds the block until the scope's lifecycle is at least STARTED.
        coroutineScope.launchWhenStarted {
            try {
                // The password is read again here, but after the check above it equals password2.
                viewModel.register(requireActivity(), binding.email.text.toString(), binding.password.text.toString())
                showSuccessDialog()
            }
            catch (e: IllegalArgumentException) {
                Log.e(TAG, e.message ?: "")
                Log.getStackTraceString(e)
                Toast.makeText(requireContext(), R.string.auth_illegal_argument, Toast.LENGTH_SHORT).show()
            }
            catch (e: f) {
                Log.e(TAG, e.message ?: "")
                Log.getStackTraceString(e)
                Toast.makeText(requireContext(), R.string.auth_user_not_found, Toast.LENGTH_SHORT).show()
            }
            catch (e: e_2) {
                Log.e(TAG, e.message ?: "")
                Log.getStackTraceString(e)
                Toast.makeText(requireContext(), R.string.auth_invalid_credetials, Toast.LENGTH_SHORT).show()
            }
            catch(e: Throwable) {
                Log.e(TAG, e.message ?: "")
                Log.getStackTraceString(e)
                Toast.makeText(requireContext(), R.string.auth_unknown_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showSuccessDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        with(builder) {
            setTitle(R.string.successful_registration)
            setNegativeButton(R.string.ok) {dialog, _ ->
                dialog.dismiss()
                // The first navigateUp leaves this screen and the second pops the destination
                // beneath it as well.
                this@RegistrationFragment.findNavController().navigateUp()
                this@RegistrationFragment.findNavController().navigateUp()
            }
        }
        builder.show()
    }
}
