/*
 * Loads the current car's fence list from the server, groups it into sections by label, and then
 * fills in missing area names by reverse geocoding each fence's center point. UI intents come in
 * through onIntent and lead to loading, limit checks, binding toggles and deletion. Bind, unbind
 * and delete each reload the list after a reply with ret 1. supplierMode sets the fence type sent
 * with every list request. setSupplierMode also fetches the two limits that toggleBinding and
 * checkFenceLimit compare against.
 */
package com.valrevan.gps.module.fence

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.MapGeoUtils
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FenceViewModel : BaseViewModel<FenceUIState, FenceIntent, FenceEffect>(FenceUIState()) {

    /**
     * Selects fenceType 1 instead of 0 in loadFences; only setSupplierMode changes it, so it stays
     * false until that is called.
     */
    private var supplierMode: Boolean = false


    /**
     * These helpers return changed copies of the state; withFences also increments stateVersion,
     * so two states holding equal item lists still differ.
     */
    private fun setRefreshing(v: FenceUIState) = v.copy(isRefreshing = true)
    private fun setLoadingMore(v: FenceUIState) = v.copy(isLoading = true)
    private fun withFences(list: List<FenceListItem>, v: FenceUIState) =
        v.copy(items = list, stateVersion = v.stateVersion + 1)

    /**
     * Sends two independent requests whose replies may arrive in either order. Each writes its own
     * limit only when the call succeeds, ret is 1 and data is non-null; failures are ignored and
     * leave the previous limit in place.
     */
    fun loadLimits() {
        PosClient.posUrl.getLevelFuncValue(AppSession.preferenceDeviceId, 71)
            .enqueue(object : Callback<BaseResponse<Int>> {
                override fun onResponse(
                    call: Call<BaseResponse<Int>>,
                    response: Response<BaseResponse<Int>>
                ) {
                    val body = response.body()
                    if (response.isSuccessful && body?.ret == 1) {
                        // The reply value is copied to v because the inner updateState lambda has
                        // its own it, the state.
                        body.data?.let { val v = it; updateState { it.copy(maxActiveCount = v) } }
                    }
                }

                override fun onFailure(call: Call<BaseResponse<Int>>, t: Throwable) {}
            })
        PosClient.posUrl.getMaxValue(2).enqueue(object : Callback<BaseResponse<Long>> {
            override fun onResponse(
                call: Call<BaseResponse<Long>>,
                response: Response<BaseResponse<Long>>
            ) {
                val body = response.body()
                if (response.isSuccessful && body?.ret == 1)
                    body.data?.let { val v = it; updateState { it.copy(maxBoundNum = v) } }
            }

            override fun onFailure(call: Call<BaseResponse<Long>>, t: Throwable) {}
        })
    }

    /**
     * Label values 0, 1 and 2 map to string resources; any other label is shown as its number,
     * e.g. label 5 gives the section title "5".
     */
    private fun getLabelText(label: Int): String = when (label) {
        0 -> StringUtils.getString(R.string.Sa)
        1 -> StringUtils.getString(R.string.X5)
        2 -> StringUtils.getString(R.string.F9)
        else -> label.toString()
    }

    /**
     * RetryLoad reloads with the refreshing flag and ClearFilter with the loading flag; LoadFences
     * only checks the limit, and SelectFence deletes the fence.
     */
    override suspend fun onIntent(intent: FenceIntent) {
        when (intent) {
            is FenceIntent.RetryLoad -> loadFences(true)
            is FenceIntent.LoadFences -> checkFenceLimit()
            is FenceIntent.ClearFilter -> loadFences(false)
            is FenceIntent.ToggleActive -> toggleBinding(intent.fence)
            is FenceIntent.SelectFence -> deleteFence(intent.fence)
        }
    }

    /** 设置模式 */
    fun setSupplierMode(isSupplier: Boolean) {
        supplierMode = isSupplier
        // The mode is set before ClearFilter triggers loadFences, because that request reads
        // supplierMode for its fenceType.
        loadLimits()
        sendIntent(FenceIntent.ClearFilter)
    }

    fun loadFences(isRefresh: Boolean) {
        // Only one of the two flags is raised, and every exit path of the request clears both.
        if (isRefresh) updateState { setRefreshing(it) } else updateState { setLoadingMore(it) }

        val params = HashMap<String, Any>()
        params["carId"] = AppSession.preferenceDeviceId
        // No page index is sent, so each call asks for up to 200 rows and replaces the whole list.
        params["rowCount"] = 200
        params["fenceType"] = if (supplierMode) 1 else 0
        params["mapType"] = AppSession.appVersion

        PosClient.posUrl.getFenceList(params)
            .enqueue(object : Callback<BaseResponse<List<FenceManager>>> {
                override fun onResponse(
                    call: Call<BaseResponse<List<FenceManager>>>,
                    response: Response<BaseResponse<List<FenceManager>>>
                ) {
                    val body = response.body()
                    // Here a successful reply with a body is enough, whatever its ret; the other
                    // calls in this class also require ret == 1.
                    if (response.isSuccessful && body != null) {
                        val list = body.data ?: emptyList()
                        // Counts fences already bound to the car; toggleBinding compares this
                        // against maxActiveCount.
                        val currentActive = list.count { it.boundCar }
                        // 保留已解析出的区域名称，避免刷新后重新显示为空
                        val existingMap = state.items
                            .filterIsInstance<FenceListItem.FenceCard>()
                            .mapNotNull { card ->
                                val areaName = card.fence.areaName
                                // The key joins id and points, so a fence whose shape changed gets
                                // no stale name and is geocoded again; e.g. id 7 with points "1,2"
                                // gives key "7_1,2".
                                if (areaName.isNullOrEmpty()) null
                                else "${card.fence.carFenceId}_${card.fence.points}" to areaName
                            }
                            .toMap()
                        list.forEach { item ->
                            if (item.areaName.isNullOrEmpty()) {
                                val key = "${item.carFenceId}_${item.points}"
                                // This mutates the FenceManager from this response, so
                                // geocodeFences later skips it because its areaName is now set.
                                existingMap[key]?.let { item.areaName = it }
                            }
                        }

                        // groupBy keeps labels and fences in first-seen order, e.g. labels [1, 0,
                        // 1] give title 1 with two cards, then title 0 with one card.
                        val groupedItems = list.groupBy { it.label }
                        val newListItems = mutableListOf<FenceListItem>()

                        for ((key, itemList) in groupedItems) {
                            newListItems.add(FenceListItem.GroupTitle(getLabelText(key)))
                            itemList.forEach { fence ->
                                newListItems.add(FenceListItem.FenceCard(fence, fence.areaName))
                            }
                        }

                        // The whole item list is replaced, so cards from an earlier load disappear
                        // even if their geocoding is still pending.
                        updateState {
                            it.copy(
                                isLoading = false,
                                isRefreshing = false,
                                items = newListItems,
                                currentActiveCount = currentActive,
                                stateVersion = it.stateVersion + 1,
                            )
                        }

                        // Started only after the new items are handed to updateState; each fence
                        // still lacking an area name gets its own lookup.
                        geocodeFences(list)

                        // Returning here skips the failure handling below.
                        return
                    }
                    updateState { it.copy(isLoading = false, isRefreshing = false) }
                    sendEffect(FenceEffect.ShowError("数据加载失败"))
                }

                // Clears both flags and shows the throwable's message, or fixed text when the
                // message is null.
                override fun onFailure(call: Call<BaseResponse<List<FenceManager>>>, t: Throwable) {
                    updateState { it.copy(isLoading = false, isRefreshing = false) }
                    sendEffect(FenceEffect.ShowError(t.message ?: "网络故障"))
                }
            })
    }

    /**
     * 开关关联状态：已关联则取消关联，否则在未超限时关联
     */
    fun toggleBinding(bean: FenceManager) {
        // Unbinding never checks a limit; only the bind path is gated.
        if (bean.boundCar) {
            unbindFence(bean)
        } else {
            val currentDevice = AppSession.currentDevice
            // 关联超限管控
            if (currentDevice != null &&
                state.currentActiveCount >= state.maxActiveCount &&
                AppUtils.isDomestic() && !(currentDevice.isMembership) && !(currentDevice.machineType == 194 || currentDevice.machineType == 340)
            ) {
                // The bind is blocked only when all conditions hold, and then only HideLoading is
                // sent. E.g. a domestic non-member device of another machine type, with 3 active
                // fences and a limit of 3, binds nothing. With no current device, the limit is not
                // checked and the bind goes ahead.
                sendEffect(FenceEffect.HideLoading)
            } else {
                bindFence(bean)
            }
        }
    }

    /**
     * Sends a single id in the batch field; on ret 1 it shows a tip layout and reloads with the
     * loading flag, not the refreshing one.
     */
    fun unbindFence(bean: FenceManager) {
        val params = HashMap<String, Any>()
        params["carId"] = AppSession.preferenceDeviceId
        params["carFenceIds"] = bean.carFenceId

        PosClient.posUrl.unBoundBatchFence(params).enqueue(object : Callback<BaseResponse<String>> {
            override fun onResponse(
                call: Call<BaseResponse<String>>,
                response: Response<BaseResponse<String>>,
            ) {
                val body = response.body()
                if (response.isSuccessful && body?.ret == 1) {
                    sendEffect(FenceEffect.ShowCustomTip(R.layout.d5))
                    loadFences(false) // 刷新列表
                } else {
                    // The server's message is preferred, with fixed text when the body or its msg
                    // is null.
                    sendEffect(FenceEffect.ShowError(body?.msg ?: "取消关联失败"))
                }
            }

            override fun onFailure(call: Call<BaseResponse<String>>, t: Throwable) {
                sendEffect(FenceEffect.ShowError("网络超时"))
            }
        })
    }

    /**
     * Rebuilds the list and replaces only cards whose id matches. The FenceManager is also
     * mutated, so a later loadFences can carry the name over through its existingMap. If no card
     * matches, for example after a reload, the items stay the same but stateVersion still
     * increments.
     */
    fun applyAreaName(carFenceId: String, address: String) {
        val newItems = state.items.map { item ->
            if (item is FenceListItem.FenceCard && item.fence.carFenceId == carFenceId) {
                item.fence.areaName = address
                FenceListItem.FenceCard(item.fence, address)
            } else item
        }
        updateState { withFences(newItems, it) }
    }

    /**
     * Does no limit check of its own; the active-count limit applies only when called through
     * toggleBinding.
     */
    fun bindFence(bean: FenceManager) {
        val params = HashMap<String, Any>()
        params["carId"] = AppSession.preferenceDeviceId
        params["carFenceIds"] = bean.carFenceId

        PosClient.posUrl.boundBatchFence(params).enqueue(object : Callback<BaseResponse<String>> {
            override fun onResponse(
                call: Call<BaseResponse<String>>,
                response: Response<BaseResponse<String>>,
            ) {
                val body = response.body()
                if (response.isSuccessful && body?.ret == 1) {
                    sendEffect(FenceEffect.ShowCustomTip(R.layout.c5))
                    loadFences(false) // 成功后刷新列表
                } else {
                    sendEffect(FenceEffect.ShowError(body?.msg ?: "关联失败"))
                }
            }

            override fun onFailure(call: Call<BaseResponse<String>>, t: Throwable) {
                sendEffect(FenceEffect.ShowError("网络超时"))
            }
        })
    }

    /**
     * 检查围栏数量是否已达上限
     */
    fun checkFenceLimit() {
        // Counts only cards, not group titles; e.g. 2 titles and 5 cards give 5. Before the first
        // load completes, the count is 0.
        val total = state.items.count { it is FenceListItem.FenceCard }
        // Until loadLimits has stored maxBoundNum, the comparison uses whatever default
        // FenceUIState holds.
        if (total >= state.maxBoundNum) {
            sendEffect(FenceEffect.ShowLoading)
        } else {
            sendEffect(FenceEffect.DismissTip)
        }
    }

    fun deleteFence(bean: FenceManager) {
        val params = HashMap<String, Any>()
        // Deletion sends only the fence id, without carId.
        params["carFenceIds"] = bean.carFenceId


        PosClient.posUrl.delSettingFence(params).enqueue(object : Callback<BaseResponse<String>> {
            override fun onResponse(
                call: Call<BaseResponse<String>>,
                response: Response<BaseResponse<String>>,
            ) {
                val body = response.body()
                if (response.isSuccessful && body?.ret == 1) {
                    sendEffect(FenceEffect.ShowToast("删除成功"))
                    loadFences(false)
                } else {
                    sendEffect(FenceEffect.ShowError(body?.msg ?: "删除失败"))
                }
            }

            override fun onFailure(call: Call<BaseResponse<String>>, t: Throwable) {
                sendEffect(FenceEffect.ShowError("网络超时"))
            }
        })
    }

    fun geocodeFences(fences: List<FenceManager>) {
        fences.forEach { fence ->
            if (fence.areaName.isNullOrEmpty()) {
                var lat = 0.0
                var lng = 0.0
                val pts = fence.points
                // return@forEach moves on to the next fence rather than leaving geocodeFences.
                if (pts.isNullOrEmpty()) return@forEach

                try {
                    // 计算中心点
                    if (fence.type == 0) {
                        // For type 0 the points string is read as one "lng,lat" pair, e.g.
                        // "120.1,30.2" gives lng 120.1 and lat 30.2; unparsable numbers become
                        // 0.0.
                        val parts = pts.split(",")
                        lng = if (parts.size >= 2) parts[0].toDoubleOrNull() ?: 0.0 else 0.0
                        lat = if (parts.size >= 2) parts[1].toDoubleOrNull() ?: 0.0 else 0.0
                    } else {
                        val pointList = AppUtils.parseLatLngList(pts)
                        if (!pointList.isNullOrEmpty()) {
                            // Other types use the center of the parsed point list. When parsing
                            // yields nothing, they fall back to the first "lng,lat" pair before
                            // the first ';'.
                            val center = MapGeoUtils.getCenterPoint(pointList)
                            lat = center.latitude
                            lng = center.longitude
                        } else {
                            val parts = pts.split(";").firstOrNull()?.split(",")
                            lng = if (parts != null && parts.size >= 2) parts[0].toDoubleOrNull()
                                ?: 0.0 else 0.0
                            lat = if (parts != null && parts.size >= 2) parts[1].toDoubleOrNull()
                                ?: 0.0 else 0.0
                        }
                    }

                    // The pair 0.0, 0.0 is treated as no coordinate, so the first pair of
                    // sourcePoints is tried next.
                    if (lat == 0.0 && lng == 0.0) {
                        val originCoor = fence.sourcePoints
                        if (!originCoor.isNullOrEmpty()) {
                            val firstPoint = originCoor.split(";").firstOrNull()
                            val parts = firstPoint?.split(",")
                            lng = if (parts != null && parts.size >= 2) parts[0].toDoubleOrNull()
                                ?: 0.0 else 0.0
                            lat = if (parts != null && parts.size >= 2) parts[1].toDoubleOrNull()
                                ?: 0.0 else 0.0
                        }
                    }

                    // A fence still at 0,0 gets no lookup and keeps an empty name.
                    if (lat != 0.0 || lng != 0.0) {
                        PosClient.geo(lat, lng, lat, lng, "", 105, false,
                            object : PosClient.OnGEOListener {
                                override fun onFail() {
                                    // A failed lookup stores a fixed resource string as the name,
                                    // so the card is not left blank. That name also passes the
                                    // areaName check and is carried over on the next reload.
                                    viewModelScope.launch {
                                        applyAreaName(
                                            fence.carFenceId,
                                            StringUtils.getString(R.string.B9)
                                        )
                                    }
                                }

                                override fun onSuccess(address: String) {
                                    viewModelScope.launch {
                                        applyAreaName(fence.carFenceId, address)
                                    }
                                }
                            })
                    }
                } catch (e: Exception) {
                    // Any exception from parsing or the geo call is only logged, and the loop
                    // continues with the next fence.
                    e.printStackTrace()
                }
            }
        }
    }
}
