package com.valrevan.gps.network

import com.valrevan.gps.bean.Alarm
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.AnalysisBean
import com.valrevan.gps.bean.ArticleDetailItem
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Func
import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.request.AlarmMessageRequest
import com.valrevan.gps.network.base.BaseNetworkApi

/**
 * 网络请求器，通过 [Result] 将请求结果分发到上层，减轻上层的使用成本
 */
object NetworkApi : BaseNetworkApi<INetworkService>() {

    /** 管理分享关系 */
    suspend fun manageShareRelation(request: HashMap<String, Any>): Result<String> {
        // The map is forwarded untouched, so the caller must supply every key the service expects.
        return getResult { service.manageShareRelation(request) }
    }

    /** 手动续费 */
    suspend fun manualRenew(request: HashMap<String, Any>): Result<DataBean> {
        return getResult { service.manualRenew(request) }
    }

    /** 一键登录 **/
    suspend fun oneKeyLogin(request: HashMap<String, Any>): Result<User> {
        return getResult { service.oneKeyLogin(request) }
    }

    /** 支付 **/
    suspend fun pay(request: HashMap<String, Any>): Result<PayResponse> {
        return getResult { service.pay(request) }
    }

    /** 宠物相册置顶 */
    suspend fun pinPetAlbum(photoAlbumId: String, isSetTop: Int): Result<String> {
        // isSetTop is an Int, not a Boolean, and is passed through as given; no range is checked
        // here.
        return getResult { service.pinPetAlbum(photoAlbumId, isSetTop) }
    }

    /** 告警 **/
    suspend fun queryAlarmMessage(request: AlarmMessageRequest): Result<List<Alarm>> {
        return getResult { service.queryAlarmMessage(request) }
    }

    /** 获取告警设置 **/
    suspend fun queryAlarmSwitchInfo(): Result<List<AlarmSetting>> {
        return getResult { service.queryAlarmSwitchInfo() }
    }

    /** 运动明细列表（petId, pageNum, pageSize） */
    suspend fun queryAnalysisList(
        petId: String,
        pageNum: Int,
        pageSize: Int
    ): Result<List<AnalysisBean>> {
        // pageNum and pageSize go straight to the service without any bounds check.
        return getResult { service.queryAnalysisList(petId, pageNum, pageSize) }
    }

    /** 查询 APP 推送设置 */
    suspend fun queryAppPushSettingInfo(): Result<PushInfo> {
        return getResult { service.queryAppPushSettingInfo() }
    }

    /**
     * carId, categoryId and title may be null and are forwarded unchanged; only lang must always
     * be given. Paging here is called pageIndex, not pageNum as in queryAnalysisList.
     */
    suspend fun queryArticleList(
        pageIndex: Int,
        pageSize: Int,
        carId: String?,
        lang: String,
        categoryId: String?,
        title: String?
    ): Result<List<ArticleDetailItem>> {
        return getResult { service.queryArticleList(pageIndex, pageSize, carId, lang, categoryId, title) }
    }

    /** 获取可用功能 */
    suspend fun queryAvailableFunc(): Result<Map<String, Func>> {
        return getResult { service.queryAvailableFunc() }
    }

}
