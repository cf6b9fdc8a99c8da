package com.valrevan.gps.module.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.CalculateFeesTask
import com.valrevan.gps.base.generatePayOrder
import com.valrevan.gps.base.getPurchasedInfo
import com.valrevan.gps.bean.BusTradeNo
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.Order
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.TokenBean
import com.valrevan.gps.network.NetworkApi

/**
 * fetchPage does nothing here, so paging requests have no effect.
 */
class ExtraServiceViewModel : BaseApiViewModel() {
    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {

    }

    /** The device the packages are offered for. */
    private var deviceId: String = ""

    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    /** The packages of packType for the device (packageListData) and what it already has (packageInfoData). */
    private val packageList = MutableLiveData<Result<MutableList<PackageBean>?>>()
    fun packageListData(): LiveData<Result<MutableList<PackageBean>?>> = packageList
    fun packageInfoData(): LiveData<Result<PackageBean?>> = purchasedInfoLiveData
    fun fetchPackages(packType: String, deviceId: String) = launch(tryBlock = {
        val params = hashMapOf<String, Any>("carId" to deviceId, "packType" to packType)
        packageList.value = NetworkApi.queryPackageList(params).map { it.toMutableList() }
        getPurchasedInfo(deviceId)
    })

    private val device = MutableLiveData<Result<Device?>>()
    fun deviceData(): LiveData<Result<Device?>> = device
    fun fetchDeviceInfo(deviceId: String) = launch(tryBlock = { device.value = NetworkApi.getOne(deviceId) })

    /** The price of a package for a pay type (calculateFeesLiveData). */
    fun calculateFees(params: HashMap<String, Any>) = launch(tryBlock = { CalculateFeesTask(params, this@ExtraServiceViewModel) })

    /**
     * Buying a package: the server makes an unpaid order (busTradeNoData), the order is read back
     * (queryPayStatus, orderData) and a user token opens the web pay page (createOrder,
     * payTokenData). Whether the order is paid is only what the server answers.
     */
    fun busTradeNoData(): LiveData<Result<BusTradeNo>> = generatePayOrderResult
    fun createBusTradeNo(amount: String, packId: String, agentConfigId: String, imei: String) = launch(tryBlock = {
        generatePayOrder(agentConfigId, amount, imei, packId, "", null, null)
    })

    private val order = MutableLiveData<Result<Order>>()
    fun orderData(): LiveData<Result<Order>> = order
    fun queryPayStatus(busTradeNo: String) = launch(tryBlock = { order.value = NetworkApi.queryOrderInfo(busTradeNo) })

    fun payTokenData(): LiveData<Result<TokenBean?>> = tokenLiveData
    fun createOrder() = requestToken()
}
