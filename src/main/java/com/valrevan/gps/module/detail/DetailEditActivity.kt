/*
 * Lets the user rename a device and pick its icon, then submits both through
 * BaseApiViewModel.modifyDevice. The device arrives as a Parcelable extra through Launcher.launch.
 * onCreate must run initView before loadDevice, because loadDevice and showDevice write into the
 * adapter and would do nothing while it is null. MyAdapter holds the selected icon type, which
 * item clicks change and btnOk reads. The modify-result observer hides the progress shown by
 * btnOk, then either closes the screen or toasts the error.
 */
package com.valrevan.gps.module.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceIcon
import com.valrevan.gps.constant.IconManger
import com.valrevan.gps.databinding.ActivityDetailEditBinding
import com.valrevan.gps.util.ActionGuard
import com.valrevan.gps.widget.MyItemDecoration

class DetailEditActivity : BaseActivity<ActivityDetailEditBinding>(
    ActivityDetailEditBinding::inflate
) {

    private val viewModel: BaseApiViewModel by viewModels()

    companion object Launcher {
        fun launch(context: Context, device: Device) {
            val intent = Intent(context, DetailEditActivity::class.java)
            intent.putExtra("device", device)
            context.startActivity(intent)
        }
    }

    var adapter: MyAdapter? = null

    var device: Device? = null
    /**
     * Fallback list used when no device extra is present.
     */
    var icons: List<DeviceIcon> = listOf(DeviceIcon(25))

    private fun loadDevice() {
        device = intent.getParcelableExtra("device")
        if (device != null) {
            showDevice(device!!)
            // The icons offered depend on the scene. For example, sceneType 7 gives icons 31 and
            // 32, and an unlisted scene gives only 25.
            when (device?.sceneType) {
                2 -> {
                    icons = listOf(DeviceIcon(27), DeviceIcon(28), DeviceIcon(29), DeviceIcon(30))
                }
                7, 10 -> {
                    icons = listOf(DeviceIcon(31), DeviceIcon(32))
                }
                else -> {
                    icons = listOf(DeviceIcon(25))
                }
            }
        }
        // Replaces the adapter's data with a mutable copy of the chosen list.
        adapter?.setNewInstance(icons.toMutableList())
    }

    private fun initObserve() {
        viewModel.modifyDeviceResult().observe(this@DetailEditActivity) {
            hideProgress()
            when {
                it.isSuccess -> {
                    ToastUtils.showLong(R.string.modify_success)
                    finish()
                }
                else -> it.exceptionOrNull()?.message?.let { it1 -> ToastUtils.showLong(it1) }
            }
        }
    }

    private fun initView() {
        viewBinding.apply {
            adapter = MyAdapter()
            viewRecycler.layoutManager =
                GridLayoutManager(this@DetailEditActivity, 4)
            viewRecycler.addItemDecoration(
                MyItemDecoration(0, 16, 0, 0)
            )
            viewRecycler.adapter = adapter
            // The lambda's adapter parameter shadows the field, hence the qualified reference when
            // setting the selection. A full redraw is needed because both the old and the new
            // selected cells change image.
            adapter?.setOnItemClickListener { adapter, view, position ->
                val icon = adapter.getItem(position) as DeviceIcon
                this@DetailEditActivity.adapter?.selectedIconType = icon.iconType
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getPageName(): String = "login"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        loadDevice()
        initObserve()
    }

    fun showDevice(device: Device) {
        adapter?.selectedIconType = device.getDisplayIconType()
        viewBinding.edtName.setText(device.machineName)
    }

    fun btnOk(v: View) {
        val name = viewBinding.edtName.text.toString()
        if (TextUtils.isEmpty(name)) {
            ActionGuard.showIconToast(
                this@DetailEditActivity,
                StringUtils.getString(R.string.enter_device_name), R.drawable.ic_warning
            )
            return
        }
        showProgress()
        // The request is sent only when both the adapter and the device id are present.
        adapter?.let { it1 ->
            device?.deviceId?.let { it2 ->
                viewModel.modifyDevice(
                    it1.selectedIconType,
                    name,
                    it2
                )
            }
        }
    }

    class MyAdapter() :
        BaseQuickAdapter<DeviceIcon, BaseViewHolder>(R.layout.item_device_icon, null) {
        /**
         * Stays zero until showDevice copies in the device's display icon type.
         */
        var selectedIconType = 0
        override fun convert(holder: BaseViewHolder, item: DeviceIcon) {
            // editIcon maps an icon type to drawables keyed by whether that type is selected.
            // Types missing from the map skip setImageResource, so a recycled cell keeps its
            // previous image.
            IconManger.editIcon[item.iconType]?.get(selectedIconType == item.iconType)?.let {
                holder.setImageResource(
                    R.id.iv_icon,
                    it
                )
            }
        }
    }
}
