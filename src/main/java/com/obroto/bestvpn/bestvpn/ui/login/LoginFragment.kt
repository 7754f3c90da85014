/*
 * Shows an email and password login form, checks that both fields are filled, then asks the
 * injected view model to log in from a coroutine started on the injected lifecycle scope. The view
 * model, scope and log service are filled in from the host activity's component during onAttach,
 * so they are set before the click handlers made in onCreateView can run. A login that returns
 * normally shows a dialog whose OK button pops this screen off the navigation stack, while each
 * caught exception type gets its own toast message.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.fragment.findNavController
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentLoginBinding
import com.obroto.bestvpn.bestvpn.services.LogService
import auth.core.e_2
import auth.core.f

class LoginFragment : Fragment() {
    internal val TAG = "LoginFragment"

    lateinit var binding: FragmentLoginBinding

    // Injections
    lateinit var viewModel: LoginViewModel
    lateinit var coroutineScope: LifecycleCoroutineScope
    lateinit var logService: LogService

    /**
     * Injection happens here, before onCreateView builds the listeners that read the lateinit
     * fields; the cast throws ClassCastException if the host is not MainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = FragmentLoginBinding.inflate(inflater, container, false)
        val root = binding.root
        binding.loginButton.setOnClickListener {
            // Both fields are checked before returning so that both error markers appear together;
            // for example, blank email and blank password set two errors and launch no coroutine.
            var anyErrors = false
            if (binding.email.text.toString() == "") {
                binding.email.error = getString(R.string.empty_email)
                anyErrors = true
            }
            if (binding.password.text.toString() == "") {
                binding.password.error = getString(R.string.empty_password)
                anyErrors = true
            }
            if (anyErrors) return@setOnClickListener
            // The block waits until the lifecycle is at least STARTED, and the field texts are
            // read when it runs, not at click time.
            coroutineScope.launchWhenStarted {
                try {
                    viewModel.login(
                        requireActivity(),
                        binding.email.text.toString(),
                        binding.password.text.toString()
                    )
                    // Reached only when login returns without throwing.
                    showSuccessDialog()
                } catch (e: IllegalArgumentException) {
                    Log.e(TAG, e.message ?: "")
                    Log.getStackTraceString(e)
                    Toast.makeText(requireContext(), R.string.auth_illegal_argument, Toast.LENGTH_SHORT)
                        .show()
                } catch (e: f) {
                    Log.e(TAG, e.message ?: "")
                    Log.getStackTraceString(e)
                    Toast.makeText(requireContext(), R.string.auth_user_not_found, Toast.LENGTH_SHORT)
                        .show()
                } catch (e: e_2) {
                    Log.e(TAG, e.message ?: "")
                    Log.getStackTraceString(e)
                    Toast.makeText(requireContext(), R.string.auth_invalid_credetials, Toast.LENGTH_SHORT)
                        .show()
                } catch (e: Throwable) {
                    Log.e(TAG, e.message ?: "")
                    Log.getStackTraceString(e)
                    Toast.makeText(requireContext(), R.string.auth_unknown_error, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        binding.toRegister.setOnClickListener {
            // Opens the registration destination on top of this one.
            findNavController().navigate(R.id.nav_registration)
        }

        return root
    }

    fun showSuccessDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(R.string.successful_login)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // Returns to whatever destination opened the login screen.
                findNavController().popBackStack()
            }
        builder.show()
    }
}
