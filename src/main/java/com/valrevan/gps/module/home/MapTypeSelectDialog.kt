/*
 * Bottom dialog for choosing the map provider and toggling two map display options, reporting each
 * change to a MapTypeListener given through setListener. onViewCreated wires the close button,
 * radio group, switch and the two provider rows, hides the provider section when
 * AppUtils.isDomestic() is true, and marks the row matching MapTypeUtils.getMapType(), where 1 is
 * Baidu and 2 is Google. Provider clicks store the new type in MapTypeUtils before notifying the
 * listener, while the radio group and switch only notify. Because listener starts null, events
 * raised before setListener are dropped.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.RadioGroup

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogMapTypeSelectBinding
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.MapTypeUtils

/**
 * 地图类型
 */
class MapTypeSelectDialog :
    BaseDialogFragment<DialogMapTypeSelectBinding>(DialogMapTypeSelectBinding::inflate),
    View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * onMapTypeSelected receives the stored provider number, 1 or 2; onMapRoadClick receives the
     * switch state; onMapTypeClick receives whether the radio choice is anything other than
     * rbType1.
     */
    interface MapTypeListener {
        fun onMapTypeSelected(type: Int)
        fun onMapRoadClick(isCheck: Boolean)
        fun onMapTypeClick(isCheck: Boolean)
    }

    private var listener: MapTypeListener? = null

    private fun initView() {
        viewBinding.run {
            ivClose.setOnClickListener(this@MapTypeSelectDialog)
            rgMap.setOnCheckedChangeListener(this@MapTypeSelectDialog)
            switchCompat.setOnCheckedChangeListener(this@MapTypeSelectDialog)
            llMapSelect.visibility = if (AppUtils.isDomestic()) View.GONE else View.VISIBLE
            // Read from MapTypeUtils each time the view is created, so a stored type other than 1
            // or 2 leaves both rows unselected.
            ivBaidu.isSelected = MapTypeUtils.getMapType() == 1
            ivGoogle.isSelected = MapTypeUtils.getMapType() == 2
            llBaidu.setOnClickListener(this@MapTypeSelectDialog)
            llGoogle.setOnClickListener(this@MapTypeSelectDialog)
        }
    }

    /**
     * Adjusts the dialog's window for bottom gravity, a 0.2 dim and the R.style.e animation; does
     * nothing when there is no dialog or window.
     */
    override fun onDialogShown() {
        dialog?.window?.let { d ->
            val lp: WindowManager.LayoutParams = d.attributes
            lp.gravity = Gravity.BOTTOM
            lp.dimAmount = 0.2f
            d.setWindowAnimations(R.style.e)
        }
    }

    /**
     * True only when rbType2 is the checked button; with nothing checked the id is -1, so the
     * result is false.
     */
    fun isMapTypeChecked(): Boolean {
        return viewBinding.rgMap.checkedRadioButtonId == viewBinding.rbType2.id
    }

    fun isRoadLayerChecked(): Boolean {
        return viewBinding.switchCompat.isChecked
    }

    fun notifyMapTypeSelected(type: Int) {
        listener?.onMapTypeSelected(type)
    }


    fun setListener(listener: MapTypeListener) {
        this.listener = listener
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        checkedId.let {
            // Only rbType1 reports false; any other checked id, including -1 when the group is
            // cleared, reports true.
            if (it == viewBinding.rbType1.id) {
                listener?.onMapTypeClick(false)
            } else {
                listener?.onMapTypeClick(true)
            }
        }
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                ivClose.id -> {
                    dismissAllowingStateLoss()
                }

                llBaidu.id -> {
                    // Tapping the provider already in use returns early, so neither storage nor
                    // the listener sees a repeat selection.
                    if (MapTypeUtils.getMapType() == 1) return@run
                    ivBaidu.isSelected = true
                    ivGoogle.isSelected = false
                    MapTypeUtils.setMapType(1)
                    notifyMapTypeSelected(1)
                }

                llGoogle.id -> {
                    if (MapTypeUtils.getMapType() == 2) return@run
                    // Google is stored only when MapTypeUtils reports the service available;
                    // otherwise a toast is shown and both the marks and the stored type stay as
                    // they were.
                    if (!MapTypeUtils.isGoogleServiceAvailable()) {
                        ToastUtils.showShort(StringUtils.getString(R.string.J5))
                        return@run
                    }
                    ivBaidu.isSelected = false
                    ivGoogle.isSelected = true
                    MapTypeUtils.setMapType(2)
                    notifyMapTypeSelected(2)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    /**
     * Forwards the new switch state to onMapRoadClick and logs it; nothing is persisted here, so
     * the switch state is not restored when the dialog is reopened.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        listener?.onMapRoadClick(isChecked)
        LogUtils.e(isChecked)
    }

}
