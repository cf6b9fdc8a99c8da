/*
 * Scans for nearby Bluetooth devices, lists each one that is not already in the session's device
 * list, and binds the one the user taps through DeviceViewModel. onCreate sets up the list,
 * registers the bind observer, starts the spinning icon and then starts the scan. Scan callbacks
 * are posted to the UI thread and merged into deviceList, which the adapter uses directly as its
 * data. A tap stores imei and calls one of three bind methods, and the observer either opens
 * MainActivity or shows an error. onDestroy stops the scan and clears the animation.
 */
package com.valrevan.gps.widget.zxing

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.annotation.RequiresPermission
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.BluetoothDevice
import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.databinding.ActivityBluetoothBindBinding
import com.valrevan.gps.module.device.DeviceViewModel
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.BluetoothUtils
import com.valrevan.gps.util.SignalLevel
import com.valrevan.gps.widget.MyItemDecoration

/**
 * 扫描附近的蓝牙设备并绑定
 */
class BluetoothBindActivity :
    BaseActivity<ActivityBluetoothBindBinding>({ ActivityBluetoothBindBinding.inflate(it) }),
    OnItemChildClickListener {

    // 扫描到的蓝牙设备列表
    private val deviceList: MutableList<BluetoothDevice> = mutableListOf()
    // Created in initView; the safe calls skip notifications if it is not set yet.
    private var bleAdapter: BluetoothDeviceAdapter? = null
    // Set when an item is tapped and read again when the bind succeeds, to open MainActivity for
    // that device.
    private var imei: String? = null
    private val viewModel: DeviceViewModel by viewModels()
    private var animation: RotateAnimation? = null

    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        ]
    )
    // initView runs before the scan starts, so the adapter is attached before the first result
    // arrives.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
        initAnimation()
        observeBluetoothDevices()
    }

    private fun initAnimation() {
        // Pivots of 0.5 relative to the view itself rotate the icon around its centre, one full
        // turn per 1000 ms, repeated without end at an even speed.
        animation = RotateAnimation(
            0.0f, 360.0f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation?.duration = 1000
        animation?.repeatCount = Animation.INFINITE
        animation?.fillAfter = true
        animation?.interpolator = LinearInterpolator()
        startAnimation()
    }

    private fun startAnimation() {
        animation?.let { viewBinding.ivImage.startAnimation(it) }
    }

    private fun stopAnimation() {
        if (animation != null) {
            viewBinding.ivImage.clearAnimation()
        }
    }

    private fun initObserve() {
        viewModel.bindResult.observe(this) { result ->
            handleBindResult(this, result)
        }
    }

    // The progress shown in onItemChildClick is hidden first in every case. On success the session
    // is marked online and MainActivity is opened with the stored imei. A failure that is not a
    // NetworkException shows nothing.
    private fun handleBindResult(activity: BluetoothBindActivity, result: Result<Any>) {
        activity.hideProgress()
        if (result.isSuccess) {
            AppSession.online = true
            activity.finish()
            AppUtils.showToast(activity, activity.getString(R.string.w1), R.drawable.r7)
            MainActivity.startWithImei(activity, activity.imei)
        } else {
            val exception = result.exceptionOrNull()
            if (exception != null && exception is NetworkException) {
                if (exception.code == -4015) {
                    // -4015：弹窗并提供跳转客服页面的入口
                    MessageDialog(ActivityUtils.getTopActivity()!!)
                        .setDismissible(false)
                        .setTitleVisible(false)
                        .setMessage(StringUtils.getString(R.string.yh))
                        .setConfirmButton(StringUtils.getString(R.string.o3)) { _, _ ->
                            WebActivity.launch(
                                activity,
                                ConstantUrl.CUSTOME_URL()
                            )
                        }
                        .setConfirmText(StringUtils.getString(R.string.S1))
                        .show()
                } else {
                    // A NetworkException without a message shows no toast.
                    exception.message?.let {
                        AppUtils.showToast(
                            activity,
                            it,
                            R.drawable.q7
                        )
                    }
                }
            }
        }
    }

    fun initView() {
        bleAdapter = BluetoothDeviceAdapter()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = bleAdapter
        viewBinding.recyclerView.addItemDecoration(MyItemDecoration(0, 0, 0, 10))
        bleAdapter?.setOnItemChildClickListener(this)
    }

    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        ]
    )
    private fun observeBluetoothDevices() {
        // onDeviceScanned posts each result to the UI thread, because deviceList and the adapter
        // are touched there.
        BluetoothUtils.startScan(300000L, {
            onDeviceScanned(
                device = it
            )
        })
    }

    private fun onDeviceScanned(device: BluetoothDevice) {
        // 已在设备列表中的设备不再显示
        val item =
            AppSession.deviceList.find { it.imei == device.name.replace("PET_", "863") }
        if (item == null) {
            runOnUiThread {
                addOrUpdateDevice(device)
            }
        }
    }

    // Entries are keyed by address. A repeat advertisement from the same address replaces the
    // entry in place, so a new rssi redraws its signal icon instead of adding a duplicate row.
    private fun addOrUpdateDevice(device: BluetoothDevice) {
        val index = deviceList.indexOfFirst { existingDevice ->
            existingDevice.address == device.address
        }
        if (index >= 0) {
            // 如果设备已存在于列表中，更新其信息
            deviceList[index] = device
            bleAdapter?.notifyItemChanged(index)
        } else {
            // 如果设备不存在于列表中，将其添加到列表中
            deviceList.add(device)
            // deviceList is the adapter's own data list, so after the add, the new row is at
            // lastIndex.
            bleAdapter?.notifyItemInserted(deviceList.lastIndex)
        }
    }


    override fun onDestroy() {
        // 停止蓝牙扫描
        BluetoothUtils.stopScan()
        stopAnimation()
        super.onDestroy()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = bleAdapter?.getItem(position)
        if (view.id == R.id.gf && item != null) {
            imei = item.imei
            imei?.let {
                showProgress()
                // A non-blank pet id selects bindPetDevice(petId, imei). Otherwise a domestic flag
                // of 1 selects bindDomesticDevice, and any other value selects bindDevice.
                val petId = intent.getStringExtra("extra_bind_pet_id")
                if (petId.isNullOrBlank()) {
                    if (AppUtils.getDomesticFlag() == 1) {
                        viewModel.bindDomesticDevice(it)
                    } else {
                        viewModel.bindDevice(it)
                    }
                } else {
                    viewModel.bindPetDevice(petId, it)
                }
            }
        }
    }

    // Declared inner so it can take the activity's deviceList as its backing data. Clicks on the
    // R.id.gf child view are routed to onItemChildClick.
    inner class BluetoothDeviceAdapter :
        BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(
            R.layout.e3,
            deviceList
        ) {
        init {
            addChildClickViewIds(R.id.gf)
        }

        override fun convert(holder: BaseViewHolder, item: BluetoothDevice) {
            holder.setText(R.id.Ai, item.name)
            holder.getView<ImageView>(R.id.W6).setImageResource(
                when (BluetoothUtils.getSignalLevel(item.rssi)) {
                    SignalLevel.WEEK -> R.drawable.J6
                    SignalLevel.MEDIUM -> R.drawable.K6
                    else -> R.drawable.L6
                }
            )
        }
    }
}
