/*
 * Routes device features, keyed by integer function codes, to screens, command dialogs or
 * service-purchase pages, and holds the tip, renewal and message dialogs used around them.
 * openFunction is the entry point. It opens the customer web page for -4, stops some codes on
 * shared devices with showFunctionTip, and sends -5 to the extra-service page. It then passes
 * everything else through checkServiceThen, which either runs dispatchFunction or shows a renewal
 * or expired dialog. The dialog helpers build a CommonTipsDialog or MessageDialog and attach small
 * listener classes that open ExtraServiceActivity or WebActivity. Pack type and device id travel
 * to ExtraServiceActivity as Bundle extras.
 */
package com.valrevan.gps.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.DomesticNavigationDialog
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.DialogUploadIntervalBinding
import com.valrevan.gps.listener.DialogClickListener
import com.valrevan.gps.module.alarm.AlarmListActivity
import com.valrevan.gps.module.command.DeviceCommandMapper
import com.valrevan.gps.module.command.IconCommandActivity
import com.valrevan.gps.module.command.VibrationAlarmActivity
import com.valrevan.gps.module.command.WorkModeActivity
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.SoundCommandDialog
import com.valrevan.gps.module.command.dialog.UploadIntervalCommandDialog
import com.valrevan.gps.module.fence.FenceManagerActivity
import com.valrevan.gps.module.home.CommonTipsDialog
import com.valrevan.gps.module.home.TrackGoogleActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.monitor.MonitorActivity
import com.valrevan.gps.module.monitor.MonitorRealActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.pay.OrderDetailActivity
import com.valrevan.gps.module.pay.PaySuccessActivity
import com.valrevan.gps.module.replay.ReplayActivity
import com.valrevan.gps.module.statistic.StatisticPagerActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.module.wifi.WifiListActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.persistence.AppSession
import java.util.Objects

object DeviceFunctionDispatcher {

    /**
     * Read once, when the object is first used, so later changes to the domestic flag are not seen
     * by checkServiceThen. The navigation branch, by contrast, reads the flag fresh on each call.
     */
    @JvmField
    val domesticMode = AppUtils.getDomesticFlag() == 1

    /**
     * Codes not listed here do nothing. Branches that need a fragment manager silently do nothing
     * when activity is null, while plain ActivityUtils launches work without it.
     */
    private fun dispatchFunction(funcType: Int, activity: FragmentActivity?) {
        when (funcType) {
            2 -> {
                // 轨迹回放
                ActivityUtils.startActivity(ReplayActivity::class.java)
            }
            4 -> {
                // The fence screen checks service validity again here, even after checkServiceThen
                // has passed.
                if (AppUtils.checkServiceValid(true))
                    ActivityUtils.startActivity(FenceManagerActivity::class.java)
            }
            3 -> {
                activity?.let { act ->
                    val dialog: BaseDialogFragment<DialogUploadIntervalBinding> = UploadIntervalCommandDialog()
                    dialog.showNow(act.supportFragmentManager, "UploadIntervalCommandDialog")
                }
                // 上传间隔
            }
            -3 -> {
                // 监听
                ActivityUtils.startActivity(MonitorActivity::class.java)
            }
            6 -> {
                ActivityUtils.startActivity(AlarmListActivity::class.java)
            }
            5 -> {
                // 数据统计 (the function table's data_statistics entry)
                ActivityUtils.startActivity(StatisticPagerActivity::class.java)
            }
            -1 -> {
                // 导航
                activity?.let { act ->
                    act.supportFragmentManager?.also {
                        // Because let and also are inline, this return leaves dispatchFunction
                        // entirely, not just the lambda.
                        if (!AppUtils.checkServiceValid(true)) {
                            return
                        }
                        // 国内或地图类型为 1 时显示国内导航
                        if (AppUtils.getDomesticFlag() == 1 || MapTypeUtils.getMapType() == 1) {
                            DomesticNavigationDialog().showNow(it, "DomesticNavigationDialog")
                        } else {
                            NavigationDialog().showNow(it, "NavigationDialog")
                        }
                    }
                }
            }
            -19 -> {
                ActivityUtils.startActivity(MonitorRealActivity::class.java)
            }
            -15 -> {
                // The offline check reads AppSession.currentDevice, not the device that
                // openFunction was called with.
                if (AppUtils.isDeviceOffline(AppSession.currentDevice)) {
                    AppUtils.showCustomToast(StringUtils.getString(R.string.zh))
                    return
                }
                ActivityUtils.startActivity(TrackGoogleActivity::class.java)
            }
            -13 -> {
                activity?.let { act ->
                    act.supportFragmentManager?.also {
                        val tips = StringUtils.getString(R.string.s7)
                        val icon = R.drawable.c3
                        // The dialog gets a start command and an end command that differ only in
                        // the last field, 1 versus 0. The -12 branch below follows the same
                        // pattern.
                        val command = "ledswitch,123456,1"
                        val endCommand = "ledswitch,123456,0"
                        val name = StringUtils.getString(R.string.sa)
                        SoundCommandDialog.newInstance(tips, icon, command, endCommand, name)
                            .showNow(it, "IconCommandDialog")
                    }
                }
            }
            -12 -> {
                activity?.let { act ->
                    act.supportFragmentManager?.also {
                        val tips = StringUtils.getString(R.string.zg)
                        val icon = R.drawable.d3
                        val command = "soudswitch,123456,1"
                        val endCommand = "soudswitch,123456,0"
                        val name = StringUtils.getString(R.string.ta)
                        SoundCommandDialog.newInstance(tips, icon, command, endCommand, name)
                            .showNow(it, "IconCommandDialog")
                    }
                }
            }
            -16 -> {
                // Nothing launches when buildStateCommands returns null or its entry for 3 is
                // null. The same 3 is passed to launch together with that entry.
                DeviceCommandMapper.buildStateCommands(AppSession.cacheVersion)?.get(3)?.let {
                    IconCommandActivity.launch(3, it)
                }
            }
            -18 -> {
                // 震动报警
                ActivityUtils.startActivity(VibrationAlarmActivity::class.java)
            }
            -10 -> {
                //设置工作模式
                ActivityUtils.startActivity(WorkModeActivity::class.java)
            }
            -20 -> {
                // WiFi 列表
                ActivityUtils.startActivity(WifiListActivity::class.java)
            }
            -8 -> {
                activity?.let { act ->
                    act.supportFragmentManager?.also {
                        val tips = StringUtils.getString(R.string.Pe)
                        val name = StringUtils.getString(R.string.w2)
                        val icon = R.drawable.k6
                        val command = "SEARCH#"
                        IconCommandDialog.newInstance(name, tips, icon, command).showNow(
                            it,
                            "IconCommandDialog"
                        )
                    }
                }
            }
            -11 -> {
                // Launches directly with a fixed type and command string, with no confirmation
                // dialog.
                IconCommandActivity.launch(5, "G1234")
            }
        }
    }

    /**
     * The dialog and which parameters are unused; they match the listener shape used by
     * showConfirmDialog. MainActivity is excluded so the main screen is never passed to
     * ActivityUtils.finishActivity.
     */
    private fun finishTopActivity(dialog: Dialog, which: Int) {
        if (ActivityUtils.getTopActivity() !is MainActivity) {
            ActivityUtils.finishActivity(ActivityUtils.getTopActivity())
        }
    }

    /**
     * Opens the app market through MarketTools only when which is 1; any other value does nothing.
     * The dialog parameter is unused.
     */
    private fun logoutOnConfirm(dialog: Dialog, which: Int) {
        if (which == 1) {
            MarketTools.getInstance().openAppMarket(Utils.getApp().applicationContext)
        }
    }

    /**
     * check if the device has valid service
     */
    fun checkServiceThen(
        activity: FragmentActivity?,
        device: Device?,
        withDialog : Boolean = true,
        stuffToDo: () -> Unit
    ) {
        // A null device means stuffToDo never runs and no dialog is shown.
        device?.run {
            // When serviceStatus is not 1: status 2 outside domestic mode shows the renewal
            // dialog, and every other status runs stuffToDo. The expiry checks below then apply
            // only to status 1.
            if (this.serviceStatus != 1) {
                if (this.serviceStatus == 2) {
                    if(!domesticMode) {
                        showRenewMessageDialog(activity,device)
                    }
                    else {
                        stuffToDo()
                    }
                } else {
                    stuffToDo()
                }
                return
            }
            // Status 1, not expired, with a null or empty activeTime shows the expired dialog. If
            // withDialog is false, this check is skipped and, with expired 0, stuffToDo runs.
            if (this.expired == 0 && TextUtils.isEmpty(this.activeTime) && withDialog) {
                showExpiredDialog(activity)
                return
            }
            // Expired devices run stuffToDo only in domestic mode. Otherwise the renewal dialog
            // replaces the action.
            if (this.expired == 1) {
                if (!domesticMode) {
                    showRenewMessageDialog(activity, device)
                    return
                }
            }
            stuffToDo()
        }
    }

    /**
     * The dialog is always built and its listener set, but it is shown only when activity is
     * non-null. showNow adds it synchronously, so the dialog is attached before the listener and
     * highlight are applied.
     */
    fun showTipsDialog(activity: FragmentActivity?, confirmListener : CommonTipsDialog.ConfirmListener) {
        val commonTipsDialog = CommonTipsDialog(Objects.requireNonNull(StringUtils.getString(R.string.W2)),StringUtils.getString(R.string.M3), StringUtils.getString(R.string.S1))
        activity?.let { act ->
            act.supportFragmentManager?.also {
                commonTipsDialog.showNow(it, "CommonTipsDialog")
            }
        }
        commonTipsDialog.confirmListener = confirmListener
        commonTipsDialog.highlightConfirm()
    }

    /**
     * Confirming opens extra-service pack type 3 for this device through DeviceServiceCallback.
     */
    fun showDeviceTipsDialog(activity: FragmentActivity?, device: Device?) {
        val commonTipsDialog = CommonTipsDialog(Objects.requireNonNull(StringUtils.getString(R.string.Se)),StringUtils.getString(R.string.D5))
        activity?.let { act ->
            act.supportFragmentManager?.also {
                commonTipsDialog.showNow(it, "CommonTipsDialog")
            }
        }
        commonTipsDialog.confirmListener = DeviceServiceCallback(device)
    }

    /**
     * Holds the device at dialog time. A null device, or a null deviceId, opens the page with no
     * device extra, because openExtraServiceWithType skips a null carId.
     */
    class DeviceServiceCallback(val device: Device?) : CommonTipsDialog.ConfirmListener {
        override fun onConfirm() {
            openExtraServiceWithType("3",device?.deviceId)
        }
    }

    /**
     * Confirming opens extra-service pack type 7, with no device attached.
     */
    fun showNoticeDialog(activity: FragmentActivity?) {
        val commonTipsDialog = CommonTipsDialog(Objects.requireNonNull(StringUtils.getString(R.string.ee)),StringUtils.getString(R.string.H5))
        activity?.let { act ->
            act.supportFragmentManager?.also {
                commonTipsDialog.showNow(it, "CommonTipsDialog")
            }
        }
        commonTipsDialog.confirmListener = ExtraServiceOpenCallback()
    }

    class ExtraServiceOpenCallback : CommonTipsDialog.ConfirmListener {
        override fun onConfirm() {
            openExtraServiceWithType("7")
        }
    }

    fun showMessageDialog(
        context: Context,
        message: String,
        confirmTxt: String,
        cancelTxt: String,
        title: String,
        cancel: DialogClickListener? = null,
        click: DialogClickListener? = null
    ) {
        // The cancel listener is attached through setCancelButton and the confirm listener through
        // setConfirmButton. Either may be null.
        var builder: MessageDialog =
            MessageDialog(context).setDialogTitle(title).setMessage(message).setCancelButton(cancelTxt, cancel)
        builder.setConfirmButton(confirmTxt, click).show()
    }

    /** The same dialog with the title first and a confirm action (SettingActivity). */
    fun showDialogWithButtons(
        context: Context,
        title: String,
        message: String,
        confirmTxt: String,
        cancelTxt: String,
        click: DialogClickListener? = null
    ) = showMessageDialog(context, message, confirmTxt, cancelTxt, title, null, click)

    /**
     * Unlike the other tip dialogs, here the cancel button, not confirm, carries the action:
     * OpenWebCallback opens the customer web page.
     */
    fun showExpiredDialog(activity: FragmentActivity?) {
        val commonTipsDialog = CommonTipsDialog(Objects.requireNonNull(StringUtils.getString(R.string.m)),StringUtils.getString(R.string.b6),StringUtils.getString(R.string.o3))
        activity?.let { act ->
            act.supportFragmentManager?.also {
                commonTipsDialog.showNow(it, "CommonTipsDialog")
            }
        }
        commonTipsDialog.cancelListener = OpenWebCallback(activity)
    }

    /**
     * Keeps the activity reference given when the dialog was built, and does nothing if it was
     * null.
     */
    class OpenWebCallback(val activity: FragmentActivity?) : CommonTipsDialog.CancelListener {
        override fun onCancel() {
            activity?.let { act ->
                WebActivity.launch(act, ConstantUrl.CUSTOME_URL())
            }
        }
    }

    /**
     * Shared devices get a different message and button text. Their confirm action opens nothing,
     * because openExtraServiceForDevice returns early for them. The cancel button is hidden, so
     * confirm is the only button.
     */
    fun showRenewMessageDialog(activity: FragmentActivity?, device: Device?) {
        if (activity == null) {
            return
        }
        val message: String = if (device?.isShare() == true) StringUtils.getString(R.string.Ma) else StringUtils.getString(R.string.La)
        val confirmText: String = if (device?.isShare() == true) StringUtils.getString(R.string.Bk) else StringUtils.getString(R.string.A5)
        MessageDialog(activity).setDialogTitle(StringUtils.getString(R.string.da)).setMessage(message)
            .setConfirmButton(
                confirmText
            ) { dialog, which -> openExtraServiceForDevice(device, dialog, which) }.setCancelButtonVisible(
                false
            ).show()
    }

    /**
     * The default texts are looked up through StringUtils at each call, so they follow the current
     * resources.
     */
    fun showCommonTips(
        activity: FragmentActivity?, confirmListener: CommonTipsDialog.ConfirmListener,
        content: String, confirmTxt: String? = StringUtils.getString(R.string.fe),
        cancelTxt: String? = StringUtils.getString(R.string.wh),
        title: String? = StringUtils.getString(R.string.uk)
    ) {
        val commonTipsDialog = CommonTipsDialog(content, confirmTxt, cancelTxt, title)
        activity?.let { act ->
            act.supportFragmentManager?.also {
                commonTipsDialog.showNow(it, "CommonTipsDialog")
            }
        }
        commonTipsDialog.confirmListener = confirmListener
    }

    /**
     * dialog and which are unused. For non-shared devices, the pack type is chosen in
     * openExtraService from isServiceActive, and a null device opens the page without a device
     * extra.
     */
    private fun openExtraServiceForDevice(device: Device?, dialog: Dialog?, which: Int) {
        if (device?.isShare() == true) {
            return
        }
        openExtraService(device?.deviceId)
    }

    /**
     * Attaches to ActivityUtils' top activity, and requireNonNull throws if there is none. The
     * dialog cannot be dismissed, so the user must choose: confirm goes to logoutOnConfirm and
     * cancel goes to finishTopActivity.
     */
    fun showConfirmDialog() {
        MessageDialog(Objects.requireNonNull(ActivityUtils.getTopActivity())).setDismissible(false)
            .setDialogTitle(StringUtils.getString(R.string.ij))
            .setMessage(StringUtils.getString(R.string.jj))
            .setConfirmButton(StringUtils.getString(R.string.H5), this::logoutOnConfirm)
            .setCancelButton(StringUtils.getString(R.string.S1), this::finishTopActivity)
            .show()
    }

    /**
     * The default device is AppSession.currentDevice, read at call time.
     */
    fun openFunction(
        activity: FragmentActivity?,
        funcType: Int,
        device: Device? = AppSession.currentDevice
    ) {
        // 人工客服
        if (-4 == funcType) {
            // Customer service skips both the shared-device and the service checks, and needs a
            // non-null activity.
            activity?.let {
                WebActivity.launch(it, ConstantUrl.CUSTOME_URL())
            }
            return
        }
        // These codes are blocked for shared devices. showFunctionTip has no message for -5, so a
        // shared device asking for -5 ends with nothing shown.
        if (device != null && device.isShare()) {
            // 分享的设备，判断是否需要禁用功能
            if (-20 == funcType
                || -15 == funcType
                || 4 == funcType
                || -10 == funcType
                || -16 == funcType
                || -5 == funcType
            ) {
                showFunctionTip(activity, funcType)
                return
            }
        }
        // 判断是否需要展示增值服务
        if (-5 == funcType) {
            // Active service picks pack type 3 and inactive service picks 4, the same rule
            // openExtraService uses. -5 never reaches checkServiceThen.
            if (AppUtils.isServiceActive()) {
                openExtraServiceWithType("3")
            } else {
                openExtraServiceWithType("4")
            }
            return
        }
        // withDialog stays at its default of true, so a status-1 device that is not expired and
        // has an empty activeTime gets the expired dialog instead of the function.
        checkServiceThen(activity, device) { dispatchFunction(funcType, activity) }
    }

    /**
     * Order detail and pay success both take the trade number under the same extra key,
     * action_bus_trade_no.
     */
    fun openOrderDetail(busTradeNo: String) {
        val bundle = Bundle()
        bundle.putString("action_bus_trade_no", busTradeNo)
        ActivityUtils.startActivity(bundle, OrderDetailActivity::class.java)
    }

    fun openPaySuccess(busTradeNo: String) {
        val bundle = Bundle()
        bundle.putString("action_bus_trade_no", busTradeNo)
        ActivityUtils.startActivity(bundle, PaySuccessActivity::class.java)
    }

    /**
     * The pack type follows service state, for example 4 when isServiceActive is false. The device
     * extra is added only for a non-null carId.
     */
    fun openExtraService(carId: String? = null) {
        val bundle = Bundle()
        bundle.putString(
            "action_pack_type",
            if (AppUtils.isServiceActive()) "3" else "4"
        )
        carId?.also {
            bundle.putString("action_device", carId)
        }
        ActivityUtils.startActivity(bundle, ExtraServiceActivity::class.java)
    }

    /**
     * The pack type comes from the caller, for example 3 from DeviceServiceCallback or 7 from
     * ExtraServiceOpenCallback.
     */
    fun openExtraServiceWithType(packType: String, carId: String? = null) {
        val bundle = Bundle()
        bundle.putString("action_pack_type", packType)
        carId?.also {
            bundle.putString("action_device", carId)
        }
        ActivityUtils.startActivity(bundle, ExtraServiceActivity::class.java)
    }

    /**
     * A null activity returns at once. Codes without a case, such as 2 or -5, leave message empty,
     * so no dialog appears. Shown dialogs have only a confirm button.
     */
    fun showFunctionTip(activity: FragmentActivity?, functionType: Int) {
        if(activity == null) {
            return
        }
        var message = ""
        when (functionType) {
            -20 ->message = StringUtils.getString(R.string.Hi)
            -10 ->message = StringUtils.getString(R.string.Ai)
            4 ->message = StringUtils.getString(R.string.xi)
            6 ->message = StringUtils.getString(R.string.Di)
            -16 ->message = StringUtils.getString(R.string.Bi)
            -15 ->message = StringUtils.getString(R.string.Ci)
            8 ->message = StringUtils.getString(R.string.Ei)
            9 ->message = StringUtils.getString(R.string.Fi)
            10 ->message = StringUtils.getString(R.string.Gi)
            11 ->message = StringUtils.getString(R.string.yi)
            12 ->message = StringUtils.getString(R.string.zi)
        }
        if (!StringUtils.isEmpty(message)) {
            MessageDialog(activity)
                .setDialogTitle(StringUtils.getString(R.string.wi))
                .setMessage(message)
                .setCancelButtonVisible(false)
                .setConfirmButton(StringUtils.getString(R.string.Bk))
                .show()
        }
    }
}
