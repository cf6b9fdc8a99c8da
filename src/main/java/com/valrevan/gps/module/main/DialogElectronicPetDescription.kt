/*
 * Shows a description dialog for the electronic pet feature whose walk-pet button hands a callback
 * to requestBluetoothPermissions and then dismisses the dialog. The callback either asks for
 * Bluetooth to be enabled or opens ElectronicWalkPetActivity. Click listeners are attached in
 * onViewCreated through initView, after the binding exists.
 */
package com.valrevan.gps.module.main

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogElectronicPetDescriptionBinding
import com.valrevan.gps.module.home.ElectronicWalkPetActivity
import com.valrevan.gps.util.BluetoothUtils

/**
 * 电子宠物描述弹窗
 */
class DialogElectronicPetDescription : BaseDialogFragment<DialogElectronicPetDescriptionBinding>(
    DialogElectronicPetDescriptionBinding::inflate) , View.OnClickListener {

    /**
     * Width is ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(64f), applied by writing the attributes back to the window so the
     * new width takes effect.
     */
    override fun onDialogShown() {
        dialog?.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64f)
            it.attributes = layoutParams
        }
    }

    fun initView() {
        viewBinding.run {
            ivClose.setOnClickListener(this@DialogElectronicPetDescription)
            tvGoToWalkPet.setOnClickListener(this@DialogElectronicPetDescription)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * The annotations declare that onClick needs API 31 and BLUETOOTH_CONNECT, which the Bluetooth
     * branch relies on.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                ivClose.id -> dismiss()
                tvGoToWalkPet.id -> {
                    // The lambda is passed to requestBluetoothPermissions rather than run
                    // directly, so the Bluetooth check happens only through that request.
                    requestBluetoothPermissions { openWalkPetOrEnableBluetooth(this@DialogElectronicPetDescription) }
                    dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * Receives the dialog explicitly because a companion function has no fragment instance of
         * its own. When Bluetooth is off it only requests enabling and does not start the activity
         * in that call.
         */
        private fun openWalkPetOrEnableBluetooth(dialog: DialogElectronicPetDescription) {
            if (!BluetoothUtils.isEnabled()) {
                BluetoothUtils.requestEnable()
            } else {
                dialog.startActivity(Intent(dialog.requireContext(), ElectronicWalkPetActivity::class.java))
            }
        }
    }
}
