/*
 * Shows a full-screen, dimmed notice image that can't be cancelled. The image URL travels in the
 * arguments and Glide loads it. The close icon is the only way out. It dismisses the dialog and
 * then, if the host is a FragmentActivity, calls AppUtils.showHomePopups so the home popups can
 * continue.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogSystemNoticeBinding
import com.valrevan.gps.util.AppUtils

class DialogSystemNotice : BaseDialogFragment<DialogSystemNoticeBinding>(
    DialogSystemNoticeBinding::inflate) {

    override fun onDialogShown() {
        // Blocks dismissal by the back key; the next line blocks it by touches outside.
        setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            // This takes effect only because FLAG_DIM_BEHIND was added above.
            lp.dimAmount = 0.7f
            attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide.with(this) ties the load to this fragment's lifecycle; requireArguments throws if
        // the dialog was not built through newInstance.
        Glide.with(this)
            .load(requireArguments().getString("parameter_key0")).into(viewBinding.ivNotice)
        viewBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
            (hostActivity as? FragmentActivity)?.apply {
                // Called after dismissal so the next popup does not stack over this one.
                AppUtils.showHomePopups(this)
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(imgUrl: String): DialogSystemNotice = DialogSystemNotice().apply {
            arguments = Bundle().apply {
                putString("parameter_key0", imgUrl)
            }
        }
    }

}
