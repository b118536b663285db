/*
 * Shows a client's name and balance next to a numeric keypad for entering a top-up amount, sending
 * each key press to TopupViewModel and redrawing the totals from its flows. The view model is
 * scoped to the hosting activity, so the typed input is kept when this fragment navigates onward.
 * Flows are collected only while the view is at least STARTED. The binding exists only between
 * onCreateView and onDestroyView, so every access to it must fall inside that window.
 */
package pt.brisk.tiqetdesk.mvp.topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import pt.brisk.tiqetdesk.R
import pt.brisk.tiqetdesk.databinding.FragmentTopupBinding
import pt.brisk.tiqetdesk.models.Client

class TopupFragment : Fragment() {

    private var _binding: FragmentTopupBinding? = null
    /**
     * The non-null assertion throws if the binding is read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * activityViewModels returns the instance owned by the hosting activity, so any fragment of
     * that activity that requests it shares this state.
     */
    private val viewModel: TopupViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            bCheckout.setOnClickListener {
                // The tap navigates only when the view model accepts the current input; otherwise
                // it does nothing and shows no message.
                if(viewModel.canCheckout()){
                    findNavController()
                        .navigate(R.id.action_topupFragment_to_topupDetailFragment)
                }
            }
            bCancel.setOnClickListener {
                // Cancel closes the whole hosting activity, not just this fragment.
                requireActivity().finish()
            }
        }
        
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends, so a second
                // collect in the same coroutine would not start while the first one runs.
                launch {
                    viewModel.clientFlow.collect { client ->
                        setupView(client)
                    }
                }
                launch {
                    viewModel.uiFlow.collect { state ->
                        when (state) {
                            is TopupViewModel.UiState.BalanceUiState -> {
                                updateBalanceState(state)
                            }
                            is TopupViewModel.UiState.Loading -> {}
                            is TopupViewModel.UiState.Success -> {}
                        }
                    }
                }
            }
        }

        setupKeypad()
    }

    private fun setupView(client: Client) = with(binding) {
        tvName.text = client.name
        with(totals) {
            tvCurrentCredits.text = getString(R.string.topup_input_balance_value, client.balance.toString())
        }
    }

    private fun updateBalanceState(
        balanceState: TopupViewModel.UiState.BalanceUiState
    ) = with(binding) {
        // Blank input clears the input line, so a removed amount does not stay on screen.
        if (balanceState.inputBalance.isNotBlank())
            totals.tvInputCredits.text = getString(R.string.topup_input_balance_value, balanceState.inputBalance)
        else totals.tvInputCredits.text = ""

        // Unlike the input line, a blank final balance leaves the previous text in place.
        if (balanceState.finalBalance.isNotBlank())
            totals.tvFinalCredits.text = getString(R.string.topup_final_balance_value, balanceState.finalBalance)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding the
        // destroyed view hierarchy.
        _binding = null
    }


    private fun setupKeypad() = with(binding) {
        // Digits build up only in the view model; the fragment keeps no copy of the input.
        button0.setOnClickListener { viewModel.appendNumber("0") }
        button1.setOnClickListener { viewModel.appendNumber("1") }
        button2.setOnClickListener { viewModel.appendNumber("2") }
        button3.setOnClickListener { viewModel.appendNumber("3") }
        button4.setOnClickListener { viewModel.appendNumber("4") }
        button5.setOnClickListener { viewModel.appendNumber("5") }
        button6.setOnClickListener { viewModel.appendNumber("6") }
        button7.setOnClickListener { viewModel.appendNumber("7") }
        button8.setOnClickListener { viewModel.appendNumber("8") }
        button9.setOnClickListener { viewModel.appendNumber("9") }

        bRemove.setOnClickListener { viewModel.removeLastDigit() }
        bInsertDecimal.setOnClickListener { viewModel.appendDecimal() }
    }
}
