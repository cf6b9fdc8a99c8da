/*
 * Shows a card with a device's SIM number and ICCID, each in a row with a title and a detail text.
 * The titles are set once when the view is built, and showDeviceView fills the details from a
 * Device and adds the ic_paste icon to each row that has a value. Tapping a row copies its detail
 * text to the clipboard and shows a toast built from a string resource and that text.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ViewDetailCardBinding
import com.valrevan.gps.util.orDashIfEmpty

class DetailCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), View.OnClickListener {

    private val viewBinding = ViewDetailCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Order matters: initView puts index 0 on the SIM row and index 1 on the ICCID row, and
     * ignores any further entries.
     */
    private val cardTitle = arrayListOf(
        StringUtils.getString(R.string.ig),
        "ICCID"
    )

    init {
        initView()
    }

    private fun initView() {
        viewBinding.viewSim.root.setOnClickListener(this)
        viewBinding.viewIccid.root.setOnClickListener(this)
        for ((index, title) in cardTitle.withIndex()) {
            when (index) {
                0 -> {
                    viewBinding.viewSim.tvTitle.text = title
                }
                1 -> {
                    viewBinding.viewIccid.tvTitle.text = title
                }
            }
        }
    }

    override fun onClick(v: View?) {
        viewBinding.apply {
            when (v?.id) {
                viewSim.root.id -> {
                    val simStr = viewSim.tvDetail.text.toString()
                    // Empty text and any text containing a hyphen are not copied, and no toast is
                    // shown.
                    if (simStr.isNotEmpty() && !simStr.contains("-")) {
                        val ss = resources.getString(R.string.g3) + ":" + simStr
                        ClipboardUtils.copyText(simStr)
                        ToastUtils.showLong(ss)
                    }
                }
                viewIccid.root.id -> {
                    val iccidStr = viewIccid.tvDetail.text.toString()
                    if (iccidStr.isNotEmpty() && !iccidStr.contains("-")) {
                        val ss = resources.getString(R.string.g3) + ":" + iccidStr
                        ClipboardUtils.copyText(iccidStr)
                        ToastUtils.showLong(ss)
                    }
                }
            }
        }
    }

    fun showDeviceView(data: Device) {
        viewBinding.apply {
            viewSim.tvDetail.text = data.simNO.orDashIfEmpty()
            viewIccid.tvDetail.text = data.iccid.orDashIfEmpty()
            // Icons are cleared first so that a reused card does not keep the paste icon from a
            // previous device whose field is now empty.
            viewSim.tvDetail.setCompoundDrawables(null, null, null, null)
            viewIccid.tvDetail.setCompoundDrawables(null, null, null, null)
            ContextCompat.getDrawable(context, R.drawable.ic_paste)?.apply {
                // Compound drawables need explicit bounds, so the drawable's minimum size is used.
                // The same drawable instance is then placed on both rows.
                setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                if (!TextUtils.isEmpty(data.simNO))
                    viewSim.tvDetail.setCompoundDrawables(null, null, this, null)
                if (!TextUtils.isEmpty(data.iccid))
                    viewIccid.tvDetail.setCompoundDrawables(null, null, this, null)
            }
        }
    }

}
