package com.google.sdk_bmik

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The update dialog the remote key "update_app_config" asks for (missing from the tree; shown by
 * AdsController.checkUpdateApp). "Update" opens the config's direct link, or the app's store page
 * when the link is blank. A forced update has no "Later" button and cannot be cancelled.
 */
class AppUpdateDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val directLink = arguments?.getString(ARG_DIRECT_LINK)
        val forceUpdate = arguments?.getBoolean(ARG_FORCE_UPDATE) ?: false
        isCancelable = !forceUpdate
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.sdk_update_title)
            .setMessage(R.string.sdk_update_message)
            .setPositiveButton(R.string.sdk_update_now) { _, _ -> openStore(directLink) }
        if (!forceUpdate) {
            builder.setNegativeButton(R.string.sdk_update_later) { _, _ -> dismissAllowingStateLoss() }
        }
        return builder.create()
    }

    private fun openStore(directLink: String?) {
        val link = if (directLink.isNullOrBlank()) {
            "https://play.google.com/store/apps/details?id=" + requireContext().packageName
        } else {
            directLink
        }
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun show(manager: FragmentManager) {
        if (manager.findFragmentByTag(TAG) == null && !manager.isStateSaved) {
            show(manager, TAG)
        }
    }

    companion object {
        private const val TAG = "AppUpdateDialogFragment"
        private const val ARG_DIRECT_LINK = "direct_link"
        private const val ARG_FORCE_UPDATE = "force_update"

        fun newInstance(directLink: String?, forceUpdate: Boolean) = AppUpdateDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_DIRECT_LINK, directLink)
                putBoolean(ARG_FORCE_UPDATE, forceUpdate)
            }
        }
    }
}
