/*
 * Shows a bottom sheet listing card readers from the shared TopupViewModel and lets the user pick
 * one. Picking a reader shows the loading indicator, saves the choice and asks the host
 * BluetoothActivity to connect. An emission on connectedReader then dismisses the sheet. Refresh
 * starts a new discovery through the activity, and the button comes back when the discovery flow
 * emits. The host must be a BluetoothActivity, because both actions cast requireActivity() to it.
 */
package pt.brisk.tiqetdesk.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import pt.brisk.tiqetdesk.BluetoothActivity
import pt.brisk.tiqetdesk.adapters.TpaAdapter
import pt.brisk.tiqetdesk.databinding.BottomsheetTpaListBinding
import pt.brisk.tiqetdesk.extensions.gone
import pt.brisk.tiqetdesk.extensions.hide
import pt.brisk.tiqetdesk.extensions.show
import pt.brisk.tiqetdesk.mvp.topup.TopupViewModel

class TpaBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetTpaListBinding
    private lateinit var tpaAdapter: TpaAdapter

    /**
     * Scoped to the activity, so the sheet observes the same view model instance that the activity
     * drives during discovery and connection.
     */
    val viewModel: TopupViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetTpaListBinding.inflate(inflater)
        // With back and outside-touch cancelling both disabled, the user cannot close the sheet.
        // Only the dismiss() call in the connectedReader collector closes it.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.availableReaders.collect { readers ->
                        tpaAdapter.setData(readers)
                        binding.loading.gone()
                    }
                }

                launch {
                    viewModel.connectedReader.collect {
                        // A reader got connected, close the sheet
                        binding.loading.gone()
                        dismiss()
                    }
                }

                launch {
                    viewModel.discovery.collect {
                        // Discovery finished: reveal the refresh button
                        binding.refresh.show()
                        binding.loading.hide()
                    }
                }
            }
        }


        tpaAdapter = TpaAdapter(listOf()) { tpa ->
            // If another selection is already being handled, do nothing
            if (binding.loading.isVisible) {
                return@TpaAdapter
            }

            binding.loading.show()

            viewModel.saveTpa(tpa)
            (requireActivity() as BluetoothActivity).connectToReader(tpa)
        }


        binding.tpas.adapter = tpaAdapter

        binding.refresh.setOnClickListener {
            // Hiding refresh blocks repeated discovery requests until the discovery flow emits and
            // shows the button again.
            binding.refresh.gone()
            binding.loading.show()
            (requireActivity() as BluetoothActivity).discoverReaders()
        }
    }


    companion object {
        fun newInstance(): TpaBottomSheet {
            return TpaBottomSheet()
        }
    }
}
