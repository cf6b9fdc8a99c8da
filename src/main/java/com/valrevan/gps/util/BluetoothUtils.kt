/*
 * Finds nearby Bluetooth LE devices whose names contain "PET", keeps one GATT connection to a
 * chosen device, and reports its connection state and RSSI through listeners. startScan first
 * reports matching bonded devices, then runs an LE scan that a posted timer stops. connect opens
 * the connection through gattCallback; a successful service discovery starts RssiReader, which
 * polls RSSI every two seconds on the main looper. The RSSI readings reach a caller only after
 * readRssi has stored rssiListener. gatt, scanCallback, scanning, handler and pollRunnable are
 * shared by every method, so only one connection and one polling loop exist at a time.
 */
package com.valrevan.gps.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import androidx.annotation.RequiresPermission
import com.valrevan.gps.bean.BluetoothDevice

@SuppressLint("MissingPermission", "ObsoleteSdkInt")
object BluetoothUtils {

    private const val TAG = "BluetoothUtils"

    /**
     * The single active connection: connect replaces it, and both disconnect and the disconnected
     * callback close it and set it back to null. RssiReader stops rescheduling itself once it is
     * null.
     */
    var gatt: BluetoothGatt? = null
    /**
     * The callback of the scan started last, so that a new startScan or stopScan can stop it.
     */
    private var scanCallback: BluetoothAdapter.LeScanCallback? = null

    // 回调监听
    private var rssiListener: ((Int) -> Unit)? = null
    private var stateListener: ((Int) -> Unit)? = null  // 0: 断开, 2: 已连接

    // RSSI轮询相关
    private var handler: Handler? = null
    /**
     * True while RSSI polling runs. startRssiPolling checks it so it never starts a second loop,
     * and RssiReader stops rescheduling once it is false.
     */
    private var scanning = false
    private var pollRunnable: Runnable? = null

    /**
     * 是否启用蓝牙
     */
    fun isEnabled(): Boolean {
        return BluetoothAdapter.getDefaultAdapter().isEnabled
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    fun requestEnable() {
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // Does nothing when there is no top activity. Otherwise the system enable dialog is
        // started from that activity with request code 0.
        ActivityStack.getTopActivity()?.startActivityForResult(intent, 0)
    }

    /**
     * 设置连接状态监听
     */
    fun setOnStateChangedListener(onStateChanged: (Int) -> Unit) {
        stateListener = onStateChanged
    }

    /**
     * 启动蓝牙设备扫描
     *
     * @param scanTime 扫描时长(毫秒)，默认10秒
     * @param onDeviceFound 找到设备时的回调
     * @param onScanComplete 扫描完成后的回调
     */
    @RequiresPermission(allOf = [
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.ACCESS_FINE_LOCATION
    ])
    fun startScan(
        scanTime: Long = 10000,
        onDeviceFound: ((BluetoothDevice) -> Unit)? = null,
        onScanComplete: (() -> Unit)? = null
    ) {
        // With no top activity the method returns without scanning, and onScanComplete is never
        // called.
        val activity = ActivityStack.getTopActivity() ?: return

        val bluetoothManager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = bluetoothManager.adapter

        // Bonded "PET" devices are reported before scanning starts, with rssi 0. A bonded device
        // that also advertises can therefore be reported again by the scan.
        logPairedDevices(adapter, onDeviceFound)

        logScanStart()
        // Stops the earlier scan, if any, so that only the new callback receives results.
        scanCallback?.let { adapter.stopLeScan(it) }

        val callback = createScanCallback(onDeviceFound)
        adapter.startLeScan(callback)
        scanCallback = callback

        // The earlier scan's timer is not cancelled. It still fires and calls its own
        // onScanComplete, but stopLeScan leaves scanCallback alone unless it still holds that
        // older callback.
        activity.runOnUiThread {
            scheduleStopScan(activity, scanTime, adapter, callback, onScanComplete)
        }
    }

    private fun logPairedDevices(adapter: BluetoothAdapter, onDeviceFound: ((BluetoothDevice) -> Unit)?) {
        val pairedDevices = adapter.bondedDevices
        Log.d(TAG, "=== 已配对的蓝牙设备 (${pairedDevices.size}) ===")
        pairedDevices.forEach { device ->
            val name = device.name ?: ""
            // The match is a case-sensitive substring test. A device with no name becomes "" and
            // never matches.
            if (name.contains("PET")) {
                onDeviceFound?.invoke(device.toBluetoothDevice())
            }
        }
    }

    private fun logScanStart() {
        Log.d(TAG, "=== 开始扫描新设备 ===")
    }

    private fun createScanCallback(onDeviceFound: ((BluetoothDevice) -> Unit)?): BluetoothAdapter.LeScanCallback {
        return BluetoothAdapter.LeScanCallback { device, rssi, scanRecord ->
            handleScanResult(onDeviceFound, device, rssi, scanRecord)
        }
    }

    private fun handleScanResult(
        onDeviceFound: ((BluetoothDevice) -> Unit)?,
        device: android.bluetooth.BluetoothDevice,
        rssi: Int,
        scanRecord: ByteArray
    ) {
        val deviceName = device.name ?: ""
        if (deviceName.contains("PET")) {
            // The RSSI from the advertisement goes into the reported device; bonded devices
            // reported by logPairedDevices get 0 instead.
            onDeviceFound?.invoke(device.toBluetoothDevice(rssi))
            logDevice(device, "未配对")
        }
    }

    private fun Byte.formatByte(): String {
        // Gives two uppercase hex digits per byte, so byte -1 becomes "FF" and byte 10 becomes
        // "0A".
        return "%02X".format(this)
    }

    /**
     * 连接到指定蓝牙设备
     *
     * @param address 设备的蓝牙地址
     */
    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    fun connect(address: String) {
        val activity = ActivityStack.getTopActivity() ?: return

        val bluetoothManager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = bluetoothManager.adapter

        try {
            // An address that is not a valid Bluetooth address throws IllegalArgumentException
            // here, and the generic catch below logs it.
            val device = adapter.getRemoteDevice(address)

            // 如果已经连接，先断开
            gatt?.disconnect()
            gatt?.close()

            // 建立新连接
            gatt = device.connectGatt(activity, false, gattCallback)

        } catch (e: SecurityException) {
            Log.e(TAG, "连接蓝牙设备时权限被拒绝: ${e.message}")
        } catch (e: Exception) {
            Log.e(TAG, "连接蓝牙设备时发生错误: ${e.message}")
        }
    }

    /**
     * 断开蓝牙连接
     */
    fun disconnect() {
        try {
            // Polling is stopped first so that RssiReader does not call readRemoteRssi on a
            // connection that is about to be closed.
            stopRssiPolling()
            gatt?.disconnect()
            gatt?.close()
            gatt = null
            Log.d(TAG, "  断开蓝牙成功")

        } catch (e: SecurityException) {
            Log.e(TAG, "断开蓝牙连接时权限被拒绝: ${e.message}")
        } catch (e: Exception) {
            Log.e(TAG, "断开蓝牙连接时发生错误: ${e.message}")
        }
    }

    /**
     * 读取已连接设备的RSSI
     */
    fun readRssi(onRssiReceived: (Int) -> Unit) {
        try {
            // The listener is stored after the read is requested and replaces any earlier one. It
            // stays set afterwards, so it also receives every reading from the polling loop.
            gatt?.readRemoteRssi()
            rssiListener = onRssiReceived
        } catch (e: SecurityException) {
            Log.e(TAG, "读取蓝牙设备RSSI时权限被拒绝: ${e.message}")
        } catch (e: Exception) {
            Log.e(TAG, "读取蓝牙设备RSSI时发生错误: ${e.message}")
        }
    }


    /**
     * GATT连接回调
     */
    private val gattCallback = object : BluetoothGattCallback() {
        @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            // Other states, such as connecting or disconnecting, are ignored.
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    Log.d(TAG, "蓝牙设备连接成功")
                    // The state listener hears about the connection before discovery finishes.
                    // Polling begins only later, in onServicesDiscovered.
                    gatt?.discoverServices()
                    stateListener?.invoke(BluetoothProfile.STATE_CONNECTED)
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    Log.d(TAG, "蓝牙设备断开连接")
                    stopRssiPolling()
                    stateListener?.invoke(BluetoothProfile.STATE_DISCONNECTED)
                    // Closes and clears the stored field rather than the callback parameter, so
                    // the next connect starts with no connection held.
                    this@BluetoothUtils.gatt?.close()
                    this@BluetoothUtils.gatt = null
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            // When discovery fails, the device stays connected but no RSSI polling runs.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, "服务发现成功")
                startRssiPolling()
            } else {
                Log.e(TAG, "服务发现失败, 状态码: $status")
            }
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Failed reads are dropped without telling the listener.
                rssiListener?.invoke(rssi)
            }
        }
    }

    /**
     * 将 Android 蓝牙设备转换为自定义设备类
     */
    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    private fun android.bluetooth.BluetoothDevice.toBluetoothDevice(rssi: Int = 0): BluetoothDevice {
        // 绑定状态映射：0 未绑定，1 绑定中，2 已绑定，-1 未知
        val stateCode = when (bondState) {
            // These are the platform's BOND_NONE, BOND_BONDING and BOND_BONDED values, the same
            // constants getBondStateName matches.
            10 -> 0
            11 -> 1
            12 -> 2
            else -> -1
        }
        // A null name or address becomes "". Bonded devices keep the default rssi of 0.
        return BluetoothDevice(name ?: "", address ?: "", rssi, stateCode)
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    private fun logDevice(
        device: android.bluetooth.BluetoothDevice,
        status: String,
        rssi: Int = 0,
        scanRecord: ByteArray? = null
    ) {
        Log.d(TAG, "设备信息 [$status]:")
        Log.d(TAG, "  名称: ${device.name ?: "未知"}")
        Log.d(TAG, "  地址: ${device.address}")
        Log.d(TAG, "  类型: ${getDeviceTypeName(device.type)}")
        Log.d(TAG, "  绑定状态: ${getBondStateName(device.bondState)}")
        // An rssi of 0 is treated as unknown, and the line is left out.
        if (rssi != 0) Log.d(TAG, "  信号强度(RSSI): $rssi dBm")
        scanRecord?.let { bytes ->
            Log.d(TAG, "  广播数据: ${bytes.joinToString(" ") { it.formatByte() }}")
        }
        Log.d(TAG, "------------------------")
    }

    private fun getDeviceTypeName(type: Int): String {
        return when (type) {
            android.bluetooth.BluetoothDevice.DEVICE_TYPE_CLASSIC -> "经典蓝牙"
            android.bluetooth.BluetoothDevice.DEVICE_TYPE_LE -> "低功耗蓝牙"
            android.bluetooth.BluetoothDevice.DEVICE_TYPE_DUAL -> "双模蓝牙"
            else -> "未知类型($type)"
        }
    }

    private fun getBondStateName(state: Int): String {
        return when (state) {
            android.bluetooth.BluetoothDevice.BOND_NONE -> "未绑定"
            android.bluetooth.BluetoothDevice.BOND_BONDING -> "绑定中"
            android.bluetooth.BluetoothDevice.BOND_BONDED -> "已绑定"
            else -> "未知状态($state)"
        }
    }

    /**
     * 根据 RSSI 值获取信号等级
     * 
     * @param rssi 信号强度值（dBm）
     * @return 信号等级：WEEK（弱）、MEDIUM（中）、STRONG（强）
     */
    fun getSignalLevel(rssi: Int): SignalLevel {
        return when {
            // Example: -70 gives STRONG, -75 and -80 give MEDIUM, and -81 gives WEEK.
            rssi >= -70 -> SignalLevel.STRONG
            rssi >= -80 -> SignalLevel.MEDIUM
            else -> SignalLevel.WEEK
        }
    }

    /**
     * 停止蓝牙扫描
     */
    fun stopScan() {
        // With no top activity this returns before scanCallback is cleared.
        val activity = ActivityStack.getTopActivity() ?: return

        val bluetoothManager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = bluetoothManager.adapter

        try {
            scanCallback?.let {
                adapter.stopLeScan(it)
                Log.d(TAG, "=== 手动停止扫描 ===")
            }
        } catch (e: SecurityException) {
            Log.e(TAG, "停止蓝牙扫描时权限被拒绝: ${e.message}")
        }

        // Cleared even when stopping threw. The timer posted by scheduleStopScan is not removed,
        // so onScanComplete still fires after the timeout.
        scanCallback = null
    }

    private fun scheduleStopScan(
        activity: Activity,
        timeout: Long,
        adapter: BluetoothAdapter,
        callback: BluetoothAdapter.LeScanCallback,
        onScanComplete: (() -> Unit)?
    ) {
        // When the activity has no window, nothing is posted. The scan then runs until stopScan or
        // another startScan stops it, and onScanComplete is never called.
        activity.window?.decorView?.postDelayed({
            stopLeScan(adapter, callback, onScanComplete)
        }, timeout)
    }

    private fun stopLeScan(adapter: BluetoothAdapter, callback: BluetoothAdapter.LeScanCallback, onScanComplete: (() -> Unit)?) {
        adapter.stopLeScan(callback)
        // Clears the field only if it still holds this scan's callback, so an older timer cannot
        // wipe out a newer scan.
        if (scanCallback == callback) scanCallback = null
        Log.d(TAG, "=== 停止扫描 ===")
        onScanComplete?.invoke()
    }

    // ========== RSSI轮询实现 ==========

    private class RssiReader : Runnable {
        /**
         * Each run requests one RSSI read and reposts itself after 2000 ms. The loop ends on its
         * own once scanning is false or gatt is null, and the result arrives in onReadRemoteRssi.
         */
        @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
        override fun run() {
            if (scanning) {
                if (gatt != null) {
                    gatt?.readRemoteRssi()
                    handler?.postDelayed(this, 2000)
                }
            }
        }
    }

    private fun startRssiPolling() {
        val activity = ActivityStack.getTopActivity() ?: return
        // Polling needs a live connection and no loop already running. The handler uses the main
        // looper, so every read request is made on the main thread.
        if (gatt != null && !scanning) {
            scanning = true
            handler = Handler(activity.mainLooper)
            pollRunnable = RssiReader()
            handler?.post(pollRunnable!!)
        }
    }

    /**
     * 停止RSSI轮询
     */
    private fun stopRssiPolling() {
        scanning = false
        // Removes the pending run; because scanning is now false, a run that is already executing
        // will not reschedule itself.
        handler?.removeCallbacks(pollRunnable!!)
        handler = null
        pollRunnable = null
    }
}
