package pt.brisk.tiqetdesk.mvp.topup

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import pt.brisk.tiqetdesk.BaseActivity
import pt.brisk.tiqetdesk.R
import pt.brisk.tiqetdesk.databinding.ActivityNewTopupBinding
import pt.brisk.tiqetdesk.models.Client

class NewTopupActivity : BaseActivity()
{
    companion object
    {
        const val EXTRA_CLIENT = "client"
    }

    private lateinit var binding: ActivityNewTopupBinding
    private lateinit var viewModel: TopupViewModel
    private lateinit var mClient: Client

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = ActivityNewTopupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The client extra is required; if it is absent the !! throws and the activity crashes on
        // open.
        mClient = intent.getParcelableExtra(EXTRA_CLIENT)!!

        viewModel = ViewModelProvider(this)[TopupViewModel::class.java]

        // Fragments share this activity-scoped view model, so the client must be set here before
        // they read it.
        viewModel.setClient(mClient)
    }

    override fun onSupportNavigateUp(): Boolean
    {
        return findNavController(R.id.nav_host_fragment).navigateUp() || super.onSupportNavigateUp()
    }
}
