package com.valrevan.gps.util

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.SharePopNewBinding

/**
 * Shares the device's live location: the user picks 3, 6 or 12 hours, then LINE ("lineLy2"),
 * WhatsApp ("whatsapp") or copying the link ("copyLy2"). The listener gets the share type and the
 * hours; the host requests the link.
 */
class ShareLocationDialogFragment :
    BaseDialogFragment<SharePopNewBinding>(SharePopNewBinding::inflate) {

    private var shareListener: ((String, Int) -> Unit)? = null
    private var hours = 3

    fun setShareListener(listener: (shareType: String, time: Int) -> Unit) {
        shareListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            val times = listOf(time3Tv to 3, time6Tv to 6, time12Tv to 12)
            times.forEach { (textView, value) ->
                textView.setOnClickListener {
                    hours = value
                    times.forEach { (other, otherValue) -> other.isSelected = otherValue == value }
                }
            }
            time3Tv.isSelected = true
            lineLy.setOnClickListener { share("lineLy2") }
            whatsappLy.setOnClickListener { share("whatsapp") }
            copyLy2.setOnClickListener { share("copyLy2") }
            disTv.setOnClickListener { dismiss() }
        }
    }

    private fun share(shareType: String) {
        shareListener?.invoke(shareType, hours)
        dismiss()
    }
}
