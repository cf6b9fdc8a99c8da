/*
 * Shows an update prompt for a HomePopData.VersionVO that can't be cancelled. newInstance turns
 * the object into a JSON string in the arguments, onCreate parses it back with fastjson, and
 * initView copies its fields into the views. OK opens the app market and leaves the dialog up, and
 * the cancel icon is the only control that dismisses it.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.HomePopData
import com.valrevan.gps.databinding.DialogUpdateBinding
import com.valrevan.gps.util.MarketTools
import com.valrevan.gps.util.toVisibility

class DialogVersion : BaseDialogFragment<DialogUpdateBinding>(
    DialogUpdateBinding::inflate) {

    /**
     * Stays null when there are no arguments; the texts then keep their layout defaults, but both
     * click handlers are still set.
     */
    private var version: HomePopData.VersionVO? = null

    override fun onDialogShown() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    private fun onInitComplete() {

    }

    private fun initView() {
        viewBinding.apply {
            version?.let {
                topTitle.text = it.title
                // The new_version_format resource is filled with newVersion, so its placeholder
                // takes that value.
                tvContent.text = StringUtils.getString(R.string.new_version_format, it.newVersion)
                tvMessage.text = it.content
                btOk.text = it.buttonText
                // Visibility comes from needUpdateFlag == 2 through toVisibility, which makes the
                // cancel icon, and with it any way to close the dialog, depend on that flag.
                ivCancel.visibility = (it.needUpdateFlag == 2).toVisibility()
            }
            btOk.setOnClickListener {
                // The dialog is not dismissed here, so it is still shown when the user comes back
                // from the market.
                MarketTools.getInstance().openAppMarket(requireContext())
            }
            ivCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onInitComplete()
    }

    companion object {

        @JvmStatic
        fun newInstance(versionVO: HomePopData.VersionVO): DialogVersion = DialogVersion().apply {
            arguments = Bundle().apply {
                putString("parameter_key0", JSON.toJSONString(versionVO))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("parameter_key0")?.let {
            // Needs the same class that was serialized in newInstance for the fields to map back.
            version = JSON.parseObject(it, HomePopData.VersionVO::class.java)
        }
    }
}
