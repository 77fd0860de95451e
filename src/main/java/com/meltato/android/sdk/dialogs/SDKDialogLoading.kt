/*
 * A loading dialog that fills the screen with a transparent, undimmed window showing only its
 * inflated layout, and that the user can cancel with back or an outside touch. show() adds it
 * under a fixed tag with a synchronous commit, and dismissSafely() falls back to a state-loss
 * dismissal when a normal dismiss throws.
 */
package com.meltato.android.sdk.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.meltato.android.sdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SDKDialogLoading : DialogFragment() {

    /**
     * Any exception from the first block triggers the fallback, and a failure there is swallowed,
     * so this method never throws.
     */
    fun dismissSafely() {
        runCatching {
            dismiss()
            dismissAllowingStateLoss()
        }.onFailure {
            runCatching {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = R.layout.ik_dialog_loading
        val v: View? = LayoutInflater.from(context).inflate(layoutId, container, false)
        // An empty listener makes the root view consume taps so they do not reach anything behind
        // it.
        v?.setOnClickListener { }

        return v
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * The dialog's window exists by onStart, so the layout, dim and background are set here rather
     * than at creation.
     */
    override fun onStart() {
        super.onStart()
        if (getDialog() != null) {
            val window: Window? = getDialog()?.window
            val myLayoutParams = window?.attributes
            myLayoutParams?.dimAmount = 0f
            getDialog()?.setCancelable(true)
            getDialog()?.setCanceledOnTouchOutside(true)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setGravity(Gravity.CENTER)
            // The attributes are written back so the zero dim amount takes effect.
            window?.attributes = myLayoutParams
            window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch(Dispatchers.Main) {
        }
    }

    /**
     * The tag argument is ignored. This method adds the dialog only when no fragment is registered
     * under this fixed tag, and does nothing otherwise.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val TAG = "SDKDialogLoading"
        val fragment = manager.findFragmentByTag(TAG)
        if (this.activity?.isDestroyed == true || this.activity?.isFinishing == true) {
            return
        } else {
            if (fragment != null && fragment.isAdded) {
                return
            }

            if (fragment == null) {
                runCatching {
                    val beginTransaction = manager.beginTransaction()
                    beginTransaction.add(this@SDKDialogLoading, TAG)
                    // commitNow adds the dialog at once; a failure is printed rather than thrown.
                    beginTransaction.commitNow()
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
    }

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }
}
