/*
 * Shows a rating prompt whose title, body and button texts come from RegisterManager's
 * evaluateDialogText. The positive button opens the app's Google Play page through
 * MarketTools.startGooglePlay and records the choice both in SPUtils and in the companion flag
 * EVALUATE_DIALOG_SELECTED. The negative button opens feedback email through FeedbackUtils. Each
 * of the three buttons dismisses the dialog, and show adds an instance at most once.
 */
package com.pribevex.stockscanner.utils.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.pribevex.stockscanner.base.ui.BaseDialogFragment
import com.pribevex.stockscanner.databinding.DialogEvaluateBinding
import com.pribevex.stockscanner.utils.FeedbackUtils
import com.pribevex.stockscanner.utils.MarketTools
import com.pribevex.stockscanner.utils.sp.RegisterManager

import androidx.fragment.app.FragmentManager

class EvaluateDialogFragment : BaseDialogFragment<DialogEvaluateBinding>() {

    /**
     * Guards show so that this instance is added at most once; nothing resets it, so a dismissed
     * instance is not shown again through show.
     */
    private var isShown = false

    var resource = "mine"

    override fun onCreateView() {
        super.onCreateView()
        viewBinding.apply {
            wellReceived.setOnClickListener {
                // context is null once the fragment is detached, so the store opens only while
                // attached, but the choice is still stored either way.
                context?.let { context ->
                    MarketTools.startGooglePlay(context, AppUtils.getAppPackageName())
                }
                // Both the persisted value and the in-memory companion copy are set, so later
                // checks in this process see the choice without rereading preferences.
                SPUtils.getInstance().put(SP_FAVORABLE_DIALOG_SELECTED, true)
                EVALUATE_DIALOG_SELECTED = true
                logEvent("1")
                dismiss()
            }

            bedReceived.setOnClickListener {
                FeedbackUtils.sendEmail(context)
                logEvent("-1")
                dismiss()
            }

            close.setOnClickListener {
                dismiss()
            }
        }
        // Clears the dialog window's default background so only the inflated layout's own
        // background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val evaluateText =
            RegisterManager.getInstance().evaluateDialogText
        viewBinding.apply {
            textView.text = evaluateText.title
            textView2.text = evaluateText.content
            wellReceived.text = evaluateText.confirm
            bedReceived.text = evaluateText.cancel
        }
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    fun show(manager: FragmentManager) {
        // Skips a destroyed manager; commitAllowingStateLoss lets the add proceed even after the
        // host has saved its state.
        if (!manager.isDestroyed && !isShown) {
            isShown = true
            val transaction = manager.beginTransaction()
            transaction.add(this, TAG)
            transaction.commitAllowingStateLoss()
        }
    }

    private fun logEvent(opType: String) {
    }

    companion object {
        private const val TAG = "EvaluateDialogFragment"
        private const val SP_FAVORABLE_DIALOG_SELECTED = "SP_FAVORABLE_DIALOG_SELECTED"
        /**
         * Read once from SharedPreferences when the companion object initializes, then updated
         * only by the positive button's handler.
         */
        var EVALUATE_DIALOG_SELECTED =
            SPUtils.getInstance().getBoolean(SP_FAVORABLE_DIALOG_SELECTED, false)
    }
}
