package com.valrevan.gps.util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.valrevan.gps.bean.Device
import com.valrevan.gps.listener.DialogClickListener

/**
 * Entry of the home buttons and the function grid: a funcType (see
 * DeviceFunctionDispatcher.openFunction) opens its function for the current device, after the
 * service check. The other members hand on to the dispatcher's checks, tips and dialogs.
 */
object CommandSender {

    @JvmStatic
    val instance: CommandSender
        get() = this

    /** Opens the function of funcType for the current device. */
    @JvmStatic
    fun sendCommand(activity: FragmentActivity?, funcType: Int) {
        DeviceFunctionDispatcher.openFunction(activity, funcType)
    }

    @JvmStatic
    fun send(activity: FragmentActivity?, funcType: Int) {
        DeviceFunctionDispatcher.openFunction(activity, funcType)
    }

    /** The navigation function (-1) and the other functions, by the same path. */
    @JvmStatic
    fun openLocate(activity: FragmentActivity?, funcType: Int) {
        DeviceFunctionDispatcher.openFunction(activity, funcType)
    }

    /** Tells why a shared device cannot use the function of functionType. */
    @JvmStatic
    fun sendActive(activity: FragmentActivity?, functionType: Int) {
        DeviceFunctionDispatcher.showFunctionTip(activity, functionType)
    }

    /** Runs stuffToDo only when the device's service allows it (checkServiceThen). */
    @JvmStatic
    fun checkBeforeSend(activity: FragmentActivity?, device: Device?, stuffToDo: () -> Unit) {
        DeviceFunctionDispatcher.checkServiceThen(activity, device, stuffToDo = stuffToDo)
    }

    /** Opens the extra-service purchase of packType for carId. */
    fun openSubscribe(packType: String, carId: String?) {
        DeviceFunctionDispatcher.openExtraServiceWithType(packType, carId)
    }

    @JvmStatic
    fun showDialog(
        context: Context,
        message: String,
        confirmTxt: String,
        cancelTxt: String,
        title: String,
        cancel: DialogClickListener? = null,
        click: DialogClickListener? = null
    ) {
        DeviceFunctionDispatcher.showMessageDialog(context, message, confirmTxt, cancelTxt, title, cancel, click)
    }
}
