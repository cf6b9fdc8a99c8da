/*
 * A bottom sheet with a wheel for choosing a pet type. newInstance puts the optional current type
 * into the arguments under parameter_key0 and keeps the listener in a field. initView reads that
 * value back, fills the wheel from AppUtils.getDefaultOptions and preselects a row. Save reports
 * the wheel's current index to the listener; close only dismisses.
 */
package com.valrevan.gps.module.pet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogPetTypeBinding
import com.valrevan.gps.listener.ResultListener
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.widget.wheel.adapters.AbstractWheelTextAdapter
import com.valrevan.gps.widget.wheel.adapters.ArrayWheelAdapter
import kotlin.jvm.JvmStatic

/**
 * 宠物类型滚轮选择弹窗
 */
class PetTypeDialog : BaseDialogFragment<DialogPetTypeBinding>(DialogPetTypeBinding::inflate) {

    private var listener: ResultListener<Int>? = null
    /**
     * This is used when no type was passed. A null petType adds no key, so getInt falls back to 32
     * and row 0 is selected.
     */
    private var selectedType: Int = 32

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupClickListeners()
        onInitComplete()
    }

    override fun onDialogShown() {
        dialog?.window?.apply {
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            attributes = lp
            setWindowAnimations(R.style.e)
        }
    }

    private fun initView() {
        arguments?.let {
            selectedType = it.getInt("parameter_key0", selectedType)
        }
        val adapter: AbstractWheelTextAdapter = ArrayWheelAdapter(context, AppUtils.getDefaultOptions())
        adapter.itemTextResource = com.valrevan.gps.R.id.bm
        adapter.itemResource = com.valrevan.gps.R.layout.i4
        viewBinding.wheelView.viewAdapter = adapter
        // 类型32对应滚轮第一项，其余对应第二项
        viewBinding.wheelView.currentItem = if (selectedType == 32) 0 else 1
    }

    private fun onInitComplete() {

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListeners() {
        viewBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding.btnSave.setOnClickListener {
            // The result is the wheel index, not the type value passed in. A host that sent 32 and
            // did not scroll gets 0 back.
            listener?.onResult(viewBinding.wheelView.currentItem)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(petType: Int?, listener: ResultListener<Int>?) = PetTypeDialog().apply {
            this.listener = listener
            arguments = Bundle().apply {
                // Leaving out the key on null lets the default in selectedType apply.
                petType?.let { putInt("parameter_key0", it) }
            }
        }
    }
}
