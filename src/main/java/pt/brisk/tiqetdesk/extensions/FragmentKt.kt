/*
 * Registers a back-press handler on the hosting activity, tied to the fragment's view lifecycle so
 * it is removed with the view.
 */
package pt.brisk.tiqetdesk.extensions

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

fun Fragment.onBackPressed(action: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = action()
        }
    )
}
