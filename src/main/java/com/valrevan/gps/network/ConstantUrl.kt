/*
 * Builds the app's server and web-page addresses. The base address is picked from
 * AppUtils.isDomestic() on each read. If the app.backend.url system property parsed as a URL,
 * backendUrl then swaps in that property's scheme, host and port. serviceUrl exposes this base,
 * h5BaseServiceURL strips its client path segment for the web pages, and most endpoint functions
 * append a relative path to one of the two. Policy, shop, payment and assistant addresses are
 * fixed strings that the override never touches. Everything is a getter or function, so only the
 * override value is computed once.
 */
package com.valrevan.gps.network

import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.LocaleUtils
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * App的部分固定接口地址
 * 目前只存放改变较少的接口地址如果更新地址方便
 */
class ConstantUrl {

    companion object {

        // 国内外基础服务地址
        val REASE_URL: String
            get() {
                // This is a getter, so isDomestic is checked again on every read. Both branches
                // end in "/client/", and h5BaseServiceURL and every appended endpoint path rely on
                // that trailing segment.
                return backendUrl(if (AppUtils.isDomestic()) {
                    "https://union.petvendor.example/client/"
                } else {
                    "https://global.petvendor.example/client/"
                })
            }

        /**
         * The system property app.backend.url (e.g. http://127.0.0.1:8080), read once: when set,
         * its scheme, host and port replace those of the base address, so every address built on
         * serviceUrl (Retrofit, the H5 pages, PosClient, the OkGo statistics URLs) goes to that
         * server.
         */
        private val BACKEND_URL: HttpUrl? = System.getProperty("app.backend.url")?.toHttpUrlOrNull()

        private fun backendUrl(url: String): String {
            val backend = BACKEND_URL ?: return url
            return url.toHttpUrl().newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build().toString()
        }

        /**
         * 获取基本服务地址
         *
         * @return url
         */
        val serviceUrl: String
            get() {
                val baseServiceUrl = REASE_URL
                return baseServiceUrl
            }

        /**
         * 获取H5基本服务地址
         *
         * @return url
         */
        val h5BaseServiceURL: String
            get() {
                return if (serviceUrl.contains("api/client/")) {
                    serviceUrl.replace("api/client/", "")
                } else serviceUrl.replace("client/", "")
            }

        //照片上传
        fun URL_PET_UPLOAD(): String {
            return serviceUrl + "common/upload.do"
        }

        //支付接口
        val payUrl: String
            get() {
                // This is a fixed host that is not passed through backendUrl, so it ignores
                // app.backend.url.
                return "https://checkout.trackvendor.example/#/pay"
            }

        // 隐私政策链接
        const val PRIVACY_URL_SWD: String =
            "https://union.petvendor.example/privacy/app_privacy.html"

        //客户服务
        const val SERVICE_URL_CN: String =
            "http://customer-service.petvendor.example/chat/CsQc7lKBoDrKxkmo"

        // 免责协议
        const val SERVICE_URL_SWD: String =
            "https://union.petvendor.example/privacy/app_copy.html"

        //退款政策
        fun REFUND_POLICY_URL(): String {
            // This is an exact string match, so any other language code, including other Chinese
            // variants, gets the English page on the global host.
            return if (LocaleUtils.getLanguageCode() == "zh_CN")
                "https://union.petvendor.example/static/docs/pet_user_agreement.html"
            else
                "https://global.petvendor.example/static/docs/pet_user_agreement_en.html"
        }

        //超级会员服务协议
        const val MEMBERSHIP_URL: String =
            "https://union.petvendor.example/static/docs/pet_membership_agreement.html"

        //超级会员自动续费协议
        const val AUTO_RENEW_MEMBERSHIP_URL: String =
            "https://union.petvendor.example/static/docs/pet_auto_renewal_agreement.html"

        //超级会员故事
        const val MEMBERSHIP_BESTOW: String =
            "https://mp.weixin.qq.com/s/boTPkF1JfkzxuLBhp4V3wQ"

        const val URL_SHOP =
            "https://www.amazon.com/stores/ExampleStore/page/2778F075-B82D-4721-960D-B35420B559E4?ref_=ast_bln"

        //Taobao link
        fun TaobaoLink(): String {
            return "https://e.tb.cn/h.iGvbBlUMPPBtS7H?tk=qqKU5kcGlgD"
        }

        //用户政策较新说明
        fun URL_PERSON_INFO(): String {
            return "https://union.petvendor.example/static/docs/app_information_version.html"
        }

        fun URL_HELP(): String{
            return h5BaseServiceURL + "here/#/pet/help"
        }
        fun URL_BIRTHDAY(): String{
            return h5BaseServiceURL + "here/#/pet/address"
        }
        fun URL_ARTICLE(articleId: String): String{
            // Language, token and device id are read at call time. Because they sit after the #,
            // they travel in the fragment, which the page reads itself; browsers do not send the
            // fragment to the server.
            val lang = LocaleUtils.getLanguageCode()
            val token = AppSession.accountToken
            return h5BaseServiceURL + "here/#/baike-detail?articleId=$articleId&token=$token&lang=$lang" + "&carId=${AppSession.preferenceDeviceId}"
        }
        fun CUSTOME_URL(): String {
            // The bot id follows the same isDomestic check as the base address, but the host is
            // fixed and is not redirected by app.backend.url.
            return if (AppUtils.isDomestic()) {
                "https://ai.trackvendor.example?bot_id=pet_cn&platform=app"
            } else {
                "https://ai.trackvendor.example?bot_id=pet_en&platform=app"
            }
        }

        /**
         * 分享信息
         */
        fun URL_SHARE_INFO(): String {
            return "https://union.petvendor.example/static/docs/app_thirdparty_version.html"
        }

        // 超速统计列表
        fun URL_SPEEDING_STATISTICS(): String {
            // The statistics endpoints below mix paths under toClient/, alarmSta/, position/ and
            // phone/, all relative to the same client base.
            return serviceUrl + "toClient/position/getOverSpeedDetail.do"
        }

        // 图片上传
        fun URL_IMAGE_UPLOAD(): String {
            return serviceUrl + "toClient/user/updateUserInfo.do"
        }

        // 总里程
        fun URL_MILEAGE_STATISTICS_TOTAL_DATA(): String {
            return serviceUrl + "toClient/position/getMileageSta.do"
        }

        // 每日里程列表
        fun URL_MILEAGE_STATISTICS_BY_DAY(): String {
            return serviceUrl + "toClient/position/getMileageDetail.do"
        }

        // 行程列表
        fun URL_STAYING_TRIP(): String {
            return serviceUrl + "toClient/position/getDistanceSta.do"
        }

        // 停留列表
        fun URL_STAYING_STATISTICS(): String {
            return serviceUrl + "toClient/position/getStopDetail.do"
        }

        // 单设备行驶统计列表
        fun URL_SINGLE_DEVICE_DRIVING_STATISTICS(): String {
            return serviceUrl + "toClient/position/getDistanceDetail.do"
        }

        // 单设备报警统计列表
        fun URL_SINGLE_DEVICE_ALARM_STATISTICS(): String {
            return serviceUrl + "toClient/message/getAlarmAndTypeCount.do"
        }

        // 报警列表
        fun URL_ALARM_LIST(): String {
            return serviceUrl + "alarmSta/queryDetail.do"
        }

        // 分析统计
        fun URL_TEMPERATURE_STATISTICS(): String {
            return serviceUrl + "position/queryTempByImeiFour.do"
        }

        // 设备电压分析
        fun URL_VOLTAGE_ANALYSIS_BY_DEVICE(): String {
            return serviceUrl + "position/queryHistory.do"
        }

        // 油量分析
        fun URL_STATISTIC_OIL_NEW(): String {
            return serviceUrl + "position/getStaOil.do"
        }

        // 数据概览
        fun URL_PHONE_DATA_OVERVIEW(): String {
            return serviceUrl + "phone/statistics/dataOverview.do"
        }

        // 活动统计
        fun URL_PHONE_MOVE_STATISTICS(): String {
            return serviceUrl + "phone/statistics/moveSta.do"
        }

        // 静止统计
        fun URL_PHONE_STAYING_STATISTICS(): String {
            return serviceUrl + "phone/statistics/stopSta.do"
        }

        //运行调试DEBUG使用
        val DEBUG_URL: String = "http://test-abroad.petvendor.example/client/"
    }
}
