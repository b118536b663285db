/*
 * Hosts the top-up screens of a navigation graph for the Client passed in the launching intent,
 * and shows the card reader's update progress on top of them. It extends BluetoothActivity and
 * fills in its hooks: the payment layout, the update loading, progress, success and error
 * handlers, and the TPA bottom sheet. In onCreate the binding is inflated first, so that
 * paymentView and the update handlers have views to use, and then the client is handed to the view
 * model.
 */
package pt.brisk.tiqetdesk.mvp.topup

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import pt.brisk.tiqetdesk.BluetoothActivity
import pt.brisk.tiqetdesk.R
import pt.brisk.tiqetdesk.bottomsheets.TpaBottomSheet
import pt.brisk.tiqetdesk.databinding.ActivityNewTopupBinding
import pt.brisk.tiqetdesk.extensions.gone
import pt.brisk.tiqetdesk.extensions.show
import pt.brisk.tiqetdesk.models.Client

class NewTopupActivity : BluetoothActivity()
{
    companion object
    {
        // Callers must put a Parcelable Client under this key, or onCreate throws.
        const val EXTRA_CLIENT = "client"
    }

    private lateinit var binding: ActivityNewTopupBinding
    private lateinit var mClient: Client

    /**
     * Reading this before onCreate inflates the binding throws
     * UninitializedPropertyAccessException.
     */
    override val paymentView: View?
        get() = binding.layoutTpaPayment.root

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = ActivityNewTopupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mClient = intent.getParcelableExtra(EXTRA_CLIENT)!!

        // Fragments share this activity-scoped view model (made by BluetoothActivity), so the
        // client must be set here before they read it.
        viewModel.setClient(mClient)

        // A reader is connected (or reused) before a card payment starts
        requestPermissionsIfNecessary()
    }

    override fun hideUpdateLoading()
    {
        binding.layoutTpaLoading.root.gone()
    }

    /**
     * A null estimation leaves the label empty.
     */
    override fun showUpdateReady(estimation: String?)
    {
        binding.layoutTpaLoading.estimatedLabel.text = estimation
        binding.layoutTpaLoading.root.show()
    }

    override fun showUpdateProgress(progress: Float)
    {
        // The SDK reports progress from 0 to 1
        val percent = (progress * 100).toInt()
        binding.layoutTpaLoading.progression.progress = percent
        binding.layoutTpaLoading.progressionLabel.text = "$percent%"
        binding.layoutTpaLoading.root.show()
    }

    override fun showUpdateSuccess()
    {
        binding.layoutTpaLoading.root.gone()
    }

    override fun showUpdateError(message: String?)
    {
        binding.layoutTpaLoading.root.gone()
        // The alert is shown after the overlay is hidden, so the overlay does not stay on screen
        // behind the message.
        showAlert(message = message)
    }

    override fun showTPABottomSheet()
    {
        TpaBottomSheet.newInstance().show(supportFragmentManager, "tpa")
    }

    override fun onSupportNavigateUp(): Boolean
    {
        // The nav graph pops its own back stack first, and super runs only when there is nothing
        // left to pop.
        return findNavController(R.id.nav_host_fragment).navigateUp() || super.onSupportNavigateUp()
    }
}
