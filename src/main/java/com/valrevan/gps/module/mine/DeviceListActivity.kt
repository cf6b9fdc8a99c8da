/*
 * Shows the user's bound devices as a list and lets them add one, open one's detail screen or
 * unbind one. Rows come first from the AppStore cache in initView, then from a network reload
 * through BaseApiViewModel each time the activity resumes. The deviceListResult observer then
 * replaces the rows or shows an empty prompt. Unbinding runs from a row's child click through a
 * dialog to unbindDevice, which shows progress; the unbindDeviceResult observer hides it and
 * reloads the list on success. onCreate calls initView before initObserve, so the adapter exists
 * before any observer writes to it.
 */
package com.valrevan.gps.module.mine

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ActivityDeviceListBinding
import com.valrevan.gps.module.pet.PetDetailActivity
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.ActionGuard
import com.valrevan.gps.util.AnalyticsUtils
import com.valrevan.gps.util.ClickGuard
import com.valrevan.gps.widget.MyItemDecoration

//设备列表
class DeviceListActivity : BaseActivity<ActivityDeviceListBinding>(ActivityDeviceListBinding::inflate), OnItemChildClickListener, View.OnClickListener {

    /**
     * Requests made here are loadDeviceList and unbindDevice; each of the three observed results
     * is read from this same instance.
     */
    private val mViewModel: BaseApiViewModel by viewModels()
    /**
     * Stays null until initView creates it; every use goes through ?., so a call made before then
     * is skipped instead of failing.
     */
    private var mAdapter: MyAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        // Runs right after onCreate and again on every return to the foreground, so the list is
        // fetched anew each time.
        refreshDevices()
    }

    private fun initView() {
        mAdapter = MyAdapter()
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(this)
        viewBinding.viewRecycler.adapter = mAdapter
        viewBinding.viewRecycler.itemAnimator = null
        viewBinding.viewRecycler.addItemDecoration(MyItemDecoration(0, 10, 0, 0))
        mAdapter?.setOnItemChildClickListener(this)
        viewBinding.ivCancel.setOnClickListener(this)
        viewBinding.ivAdd.setOnClickListener(this)
        // Seeds the rows from the cached list so they show while the load started in onResume is
        // still pending.
        mAdapter?.setNewInstance(AppStore.getDeviceList())
    }

    fun initObserve() {
        mViewModel.deviceListResult().observe(this) {
            // A non-null success with zero devices takes the else branch: the prompt becomes
            // visible and the adapter is emptied.
            val r = it.getOrNull()
            if (r != null) {
                if (r.size > 0) {
                    mAdapter?.setNewInstance(r.toMutableList())
                    viewBinding.promptView.visibility = View.GONE
                } else {
                    viewBinding.promptView.showEmpty(R.drawable.ic_empty_device, StringUtils.getString(R.string.empty_binding_device))
                    mAdapter?.setNewInstance(null)
                    viewBinding.promptView.visibility = View.VISIBLE
                }
                // Returning here keeps the failure branch below from also running for a delivered
                // list.
                return@observe
            }
            // On a failure with no message, the current rows, such as the cached ones, stay as
            // they are; with a message it toasts and clears them.
            it.exceptionOrNull()?.message?.let { err ->
                ToastUtils.make().setDurationIsLong(false).setGravity(Gravity.CENTER, 0, 0).show(err)
                mAdapter?.setNewInstance(null)
            }
        }

        mViewModel.deviceOperationResult().observe(this) {
            // Progress is hidden for both outcomes, so the spinner shown by unbindDevice or
            // another request never outlives the reply.
            hideProgress()
            if (it.isSuccess) {
                refreshDevices()
                ActionGuard.showToast(StringUtils.getString(R.string.operation_success))
            } else {
                it.exceptionOrNull()?.message?.let { err ->
                    ActionGuard.showToast(err)
                }
            }
        }

        mViewModel.unbindDeviceResult().observe(this) {
            hideProgress()
            if (it.isSuccess) {
                // The analytics event is logged only on success, before the list is reloaded.
                AnalyticsUtils.logEvent("Unbind_device")
                ActionGuard.showToast(StringUtils.getString(R.string.operation_success))
                refreshDevices()
            } else {
                it.exceptionOrNull()?.message?.let { err ->
                    ActionGuard.showToast(err)
                }
            }
        }
    }

    fun refreshDevices() {
        mViewModel.loadDeviceList()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.ivCancel.id -> finish()
            viewBinding.ivAdd.id -> {
                // The fast-click guard keeps a double tap from starting the bind flow twice.
                if (ClickGuard.isFastClick()) return
                PosClient.bindDevice()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because MyAdapter only holds Device items.
        val item = adapter.getItem(position) as Device
        when (view.id) {
            R.id.view_unbind -> {
                // When isRenew is 1, the dialog only shows the auto_subscription_cancel text with
                // a confirm button whose handler is empty, so unbindDevice is not reached. Any
                // other value asks for confirmation first and unbinds only on the unbind button.
                if (item.isRenew == 1) {
                    MessageDialog(this).setTitleVisible(false).setMessage(StringUtils.getString(R.string.auto_subscription_cancel)).setCancelButtonVisible(false).setPositiveButton(StringUtils.getString(R.string.confirm)) { _, _ ->

                    }.show()
                } else
                    MessageDialog(this).setDialogTitle(StringUtils.getString(R.string.notice))
                        .setMessage(StringUtils.getString(R.string.unbinding))
                        .setNegativeButton(StringUtils.getString(R.string.cancel))
                        .setPositiveButton(StringUtils.getString(R.string.unbind)) { _, _ -> unbindDevice(item) }
                        .show()
            }
            R.id.view_content -> {
                if (ClickGuard.isFastClick()) return
                val intent = Intent(this, PetDetailActivity::class.java)
                // Both content and detail clicks start PetDetailActivity with the same extras:
                // carId set from deviceId, and index fixed at 1.
                intent.putExtra("carId", item.deviceId)
                intent.putExtra("index", 1)
                startActivity(intent)
            }
            R.id.view_detail -> {
                if (ClickGuard.isFastClick()) return
                val intent = Intent(this, PetDetailActivity::class.java)
                intent.putExtra("carId", item.deviceId)
                intent.putExtra("index", 1)
                startActivity(intent)
            }
        }
    }

    class MyAdapter : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.item_device_list, null) {

        init {
            // Only these two ids are routed to onItemChildClick, so other views in the row get no
            // child click from this adapter.
            addChildClickViewIds(R.id.view_unbind, R.id.view_content)
        }

        override fun convert(holder: BaseViewHolder, item: Device) {
            // Only view type 0 is bound; rows of this single-layout adapter report that type, and
            // any other type would stay as inflated.
            when (holder.itemViewType) {
                0 -> {
                    holder.setText(R.id.tv_name, item.getDisplayName())
                    holder.setText(R.id.tv_phone, item.getDisplayPhone())
                    ActionGuard.loadDeviceIcon(item, holder.getView(R.id.iv_avatar))
                    // The share marker is visible only when isShare() returns true.
                    holder.setGone(R.id.tv_share, !item.isShare())
                    // Display mode 1 hides the label. Otherwise labelType 1 shows the day count
                    // unless StringUtils.isEmpty(item.day) holds, in which case the label is hidden. Types 2 and
                    // 3 show their own text and background, and any other value uses the default
                    // label.
                    if (ActionGuard.getDisplayMode() == 1) {
                        holder.setGone(R.id.tv_label, true)
                    } else {
                        // The label is made visible up front; within this branch, only labelType 1
                        // with an empty day hides it again. For example, labelType 1 with day "3"
                        // gets the type1 background and label_days formatted with "3".
                        holder.setGone(R.id.tv_label, false)
                        if (1 == item.labelType) {
                            if (StringUtils.isEmpty(item.day).not()) {
                                holder.setBackgroundResource(R.id.tv_label, R.drawable.bg_label_type1)
                                holder.setText(R.id.tv_label, StringUtils.getString(R.string.label_days, item.day))
                                holder.setGone(R.id.tv_label, false)
                            } else {
                                holder.setGone(R.id.tv_label, true)
                            }
                        } else if (2 == item.labelType) {
                            holder.setBackgroundResource(R.id.tv_label, R.drawable.bg_label_type2)
                            holder.setText(R.id.tv_label, R.string.label_type2)
                            holder.setGone(R.id.tv_label, false)
                        } else if (3 == item.labelType) {
                            holder.setBackgroundResource(R.id.tv_label, R.drawable.bg_label_type3)
                            holder.setText(R.id.tv_label, R.string.label_type3)
                            holder.setGone(R.id.tv_label, false)
                        } else {
                            holder.setBackgroundResource(R.id.tv_label, R.drawable.bg_label_default)
                            holder.setGone(R.id.tv_label, false)
                            holder.setText(R.id.tv_label, R.string.label_default)
                        }
                    }

                }

            }
        }
    }

    private fun unbindDevice(device: Device) {
        showProgress()
        // Unbinding is keyed by imei, whereas the detail screen is opened with deviceId.
        mViewModel.unbindDevice(device.imei)
    }
}
