/*
 * Shows the client's current balance, the amount entered and the resulting balance, and starts a
 * cash or card checkout with the tax name and number typed in. Client data and UI state come from
 * a TopupViewModel scoped to the host activity, so every fragment of that activity sees the same
 * client and state. Both flows are collected only while the view is at least STARTED, and each UI
 * state is sent to its own handler. A Success state returns the response to the caller with
 * RESULT_OK and finishes the activity.
 */
package pt.brisk.tiqetdesk.mvp.topup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import pt.brisk.tiqetdesk.R
import pt.brisk.tiqetdesk.databinding.FragmentTopupDetailBinding
import pt.brisk.tiqetdesk.models.Client
import pt.brisk.tiqetdesk.models.MetodoPagamento

class TopupDetailFragment : Fragment()
{
    private var _binding: FragmentTopupDetailBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, and using it outside that window
     * throws NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The view model is scoped to the activity, so it outlives this fragment and keeps the client
     * set by the activity.
     */
    internal val viewModel: TopupViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        _binding = FragmentTopupDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        binding.totals.rlChargeContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.success))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts when it starts again, so
            // views are not updated while off screen or after the binding is released.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends for as long as the flow runs, so the two flows need
                // separate coroutines to be collected at the same time.
                launch {
                    viewModel.clientFlow.collect { client ->
                        setupView(client)
                    }
                }
                launch {
                    viewModel.uiFlow.collect { state ->
                        when (state) {
                            is TopupViewModel.UiState.BalanceUiState -> updateBalanceState(
                                state
                            )
                            is TopupViewModel.UiState.Loading -> showLoading(state)
                            is TopupViewModel.UiState.Success -> finishView(state)
                        }
                    }
                }
            }
        }

        binding.bBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.bCash.setOnClickListener {
            // The fields are read as they are at the moment of the click, and empty fields are
            // passed as empty strings.
            viewModel.doCheckout(MetodoPagamento.DINHEIRO, binding.etTaxName.text.toString(), binding.etTaxNumber.text.toString())
        }
        binding.bTPA.setOnClickListener {
            viewModel.doCheckout(MetodoPagamento.MULTIBANCO, binding.etTaxName.text.toString(), binding.etTaxNumber.text.toString())
        }
    }

    internal fun setupView(client: Client)
    {
        binding.tvName.text = client.name
        // The same format resource as the input amount is used, filled with balance.toString().
        binding.totals.tvCurrentCredits.text = getString(R.string.topup_input_balance_value, client.balance.toString())
    }

    internal fun updateBalanceState(balanceState: TopupViewModel.UiState.BalanceUiState)
    {
        // A blank input clears the label. A blank final balance leaves the earlier text, so input
        // "" with final "" clears only the input line.
        if (balanceState.inputBalance.isNotBlank()) {
            binding.totals.tvInputCredits.text = getString(R.string.topup_input_balance_value, balanceState.inputBalance)
        } else {
            binding.totals.tvInputCredits.text = ""
        }
        if (balanceState.finalBalance.isNotBlank()) {
            binding.totals.tvFinalCredits.text = getString(R.string.topup_final_balance_value, balanceState.finalBalance)
        }
    }

    internal fun showLoading(loadingState: TopupViewModel.UiState.Loading)
    {
        if (loadingState.show) {
            binding.vLoading.visibility = View.VISIBLE
        } else {
            binding.vLoading.visibility = View.GONE
        }
    }

    /**
     * The caller receives the response under the "response" key with RESULT_OK, and the activity
     * closes with every fragment in it.
     */
    internal fun finishView(successState: TopupViewModel.UiState.Success)
    {
        val intent = Intent()
        intent.putExtra("response", successState.defaultResponse)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views of a destroyed view
        // hierarchy.
        _binding = null
    }
}
