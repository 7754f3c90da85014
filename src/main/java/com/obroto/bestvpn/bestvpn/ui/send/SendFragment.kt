/*
 * Collects a message and an email address, hands them to SendViewModel when the button is clicked,
 * and reacts to each string the view model publishes. The exact string "Sended" clears both fields
 * and shows a success dialog, and any other string appears as a short snackbar. The view model is
 * injected in onAttach, so it is set before onViewCreated starts observing.
 */
package com.obroto.bestvpn.bestvpn.ui.send

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentSendBinding
import javax.inject.Inject

class SendFragment : Fragment() {

    private lateinit var binding: FragmentSendBinding
    @Inject
    lateinit var sendViewModel: SendViewModel

    /**
     * Injection must happen here, before onViewCreated reads sendViewModel; the cast throws
     * ClassCastException if the host is not MainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).activityComponent.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding =  FragmentSendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // results do not reach a dead binding.
        // A value already held by the view model belongs to an earlier send, so it is skipped.
        var skipHeldValue = sendViewModel.text.value != null
        sendViewModel.text.observe(viewLifecycleOwner) { text ->
            if (skipHeldValue) skipHeldValue = false else handleSendResult(text)
        }
        binding.button2.setOnClickListener(this::handleSendClick)
    }

    private fun handleSendResult(text:String){
        // Only an exact match on "Sended" counts as success, so validation and error strings both
        // fall through to the snackbar.
        when (text) {
            "Sended" -> {
                binding.editTextTextEmailAddress.text.clear()
                binding.editTextTextMultiLine2.text.clear()
                showSuccessDialog()
            }
            else -> Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun handleSendClick(v:View){
        // The multi-line field goes in as the message and the email field as the address, matching
        // the parameter order of send; viewLifecycleOwner ties the response observer to this view.
        sendViewModel.send(viewLifecycleOwner, binding.editTextTextMultiLine2.text.toString(), binding.editTextTextEmailAddress.text.toString())
    }

    private fun showSuccessDialog(){
        // requireContext throws IllegalStateException once the fragment is detached; then no
        // dialog is shown and the trace is only printed.
        try{
            val alertDialog = AlertDialog.Builder(requireContext())
            alertDialog.setTitle(getString(R.string.m_support_success_dialog_title))
            alertDialog.setMessage(getString(R.string.m_support_success_dialog_body))
            alertDialog.setPositiveButton(getString(R.string.m_support_success_dialog_positive)){
                dialog, _ -> dialog.dismiss()
            }
            alertDialog.setIcon(R.mipmap.ic_launcher)
            alertDialog.create().show()
        } catch (e:IllegalStateException){
            e.printStackTrace()
        }
    }
}
