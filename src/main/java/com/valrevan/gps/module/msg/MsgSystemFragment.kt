/*
 * Shows system messages in a RecyclerView, loads them page by page through BaseApiViewModel, and
 * opens a screen or action that depends on each message's msgType when a row is tapped. Requests
 * go out through the view model, and results come back on five LiveData streams whose handlers
 * update the adapter in place. Paging uses a cursor: while lastMessageId is empty the result
 * replaces the list, and once it holds the last loaded id the next page is appended. Selection and
 * deletion are exposed as public methods, and EventBus posts report selection and read state
 * outward. initView must run before observeViewModel, because the handlers use the adapter and the
 * refresh layout.
 */
package com.valrevan.gps.module.msg

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.SystemMsg
import com.valrevan.gps.bean.User
import com.valrevan.gps.databinding.FragmentMsgSystemBinding
import com.valrevan.gps.databinding.LayoutMsgDialogBinding
import com.valrevan.gps.module.login.BindEmailFragment
import com.valrevan.gps.module.login.VerifyEmailFragment
import com.valrevan.gps.module.main.AnalysisListActivity
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.main.MemberManagementActivity
import com.valrevan.gps.module.pay.SubscriptionListActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher

/**
 * Lists system messages with cursor paging, search, a date filter, and mark-as-read. While
 * AppSession.isSelectMode is true the list is in multi-select mode: rows show checkboxes, and a tap
 * toggles selection instead of opening the message.
 */
class MsgSystemFragment : BaseFragment<FragmentMsgSystemBinding>(FragmentMsgSystemBinding::inflate),
    OnItemClickListener, FilterDateDialog.FilterDateCallback {
    /**
     * Created in initView. Every use goes through ?., so a call before onViewCreated does nothing
     * instead of throwing.
     */
    var adapter: MyAdapter? = null
    /**
     * Paging cursor. Null or empty means the next result is a first page that replaces the list;
     * otherwise it is the messageId of the last loaded row, and results are appended. onRefresh,
     * search changes, msg_event and the date range reset it, and onLoadMore sets it.
     */
    var lastMessageId: String? = null
    /**
     * Last message tapped outside select mode. handleMarkReadResult flags this object as read,
     * reading the field at the moment the result arrives.
     */
    var selectedMessage: SystemMsg? = null
    /**
     * msgType ("10" or "11") of the last tapped email message, set next to the user info request.
     * handleUserResult branches on it and does nothing while it is null.
     */
    var verifyType: String? = null
    /**
     * Search word sent with every list request from loadMessages and onRangeConfirmed. It is null
     * when no search is active.
     */
    var searchKeyword: String? = null
    /**
     * Created on the first showFilterDialog and then reused, so picker results from onPickDate and
     * onPickTime reach the same dialog instance.
     */
    var filterDialog: FilterDateDialog? = null
    /**
     * Scoped to this fragment by viewModels, so it and its LiveData values outlive a configuration
     * change of the fragment's view.
     */
    private val apiViewModel by viewModels<BaseApiViewModel>()
    /**
     * Assigned on each showPopupMenu call. The three handlers that dismiss it are wired only to
     * buttons inside that popup, so it is initialized whenever they run.
     */
    lateinit var mPop: QMUIFullScreenPopup

    /**
     * Ids gathered by deleteSelected for the pending delete request. handleDeleteResult reads them
     * to remove the same rows once the request succeeds.
     */
    val selectedIds = mutableListOf<String>()
    /**
     * A page of exactly this many rows keeps load-more enabled; any shorter page disables it.
     */
    private val pageSize = 20

    /**
     * Last values reported by onFilterApplied. showFilterDialog pushes them back into the dialog
     * so it reopens with the previous choice. They are empty until a filter is applied.
     */
    private var startDate = ""
    private var startTime = ""
    private var endDate = ""
    private var endTime = ""

    /**
     * Binds one SystemMsg to each item_msg_system row. Rows are recycled, so convert sets the
     * visibility of every optional line on each bind. It reads AppSession.isSelectMode on every
     * bind, so notifyDataSetChanged is how a mode change reaches the visible rows.
     */
    class MyAdapter : BaseQuickAdapter<SystemMsg, BaseViewHolder>(R.layout.item_msg_system, null) {
        /**
         * Treats null, whitespace-only text and the literal text "null" in any letter case as
         * blank, so a field holding "NULL" is hidden like a missing one.
         */
        fun isBlank(str: String?): Boolean {
            return str == null || "null".equals(str, true) || str.isBlank()
        }

        /**
         * Returns the first of the two values that isBlank accepts as non-blank, else an empty
         * string. For example, ("null", "12:00") returns "12:00", and ("  ", null) returns "". The
         * !! cannot throw, because isBlank returns true for null.
         */
        fun firstNonBlank(primary: String?, fallback: String? = null): String {
            if (!isBlank(primary)) return primary!!
            if (!isBlank(fallback)) return fallback!!
            return ""
        }

        /**
         * Fills a row in layers: checkbox, unread dot and time first, then a reset of the optional
         * lines, then icon and title by msgType, then price, dates, package, remark, machine name
         * and content. Any exception is printed and the remaining steps for that row are skipped,
         * so the row keeps whatever was set before the failure.
         */
        override fun convert(holder: BaseViewHolder, item: SystemMsg) {
            try {
                //多选框
                val cb = holder.getView<CheckBox>(R.id.cb_choose)
                // The checkbox is set here and again near the end of convert, where the later
                // block also clears isChoose outside select mode.
                cb.visibility = if (AppSession.isSelectMode) View.VISIBLE else View.GONE
                cb.isChecked = AppSession.isSelectMode && item.isChoose

                // Prefers the value in contentExt and falls back to the top-level field. A blank
                // in both gives "", which hides the matching line further down.
                val nextTime =
                    firstNonBlank(item.contentExt?.nextSubscriptionTime, item.nextSubscriptionTime)
                val expireTime = firstNonBlank(item.contentExt?.expireTime, item.expireTime)
                val machineName = firstNonBlank(item.machineName)
                val content = firstNonBlank(item.msgContent)

                // 已读则隐藏未读标记
                holder.setGone(R.id.space_item_msg_dot, 1 == item.isRead)

                // 时间格式化
                val timeFormat = if (AppUtils.is24HourFormat()) {
                    // The pattern comes from two switches, 24-hour clock and isDomestic. A
                    // domestic 12-hour device gets "yyyy/MM/dd hh:mm a", and a non-domestic
                    // 24-hour device gets "MM/dd/yyyy HH:mm".
                    if (AppUtils.isDomestic()) "yyyy/MM/dd HH:mm" else "MM/dd/yyyy HH:mm"
                } else {
                    if (AppUtils.isDomestic()) "yyyy/MM/dd hh:mm a" else "MM/dd/yyyy hh:mm a"
                }

                holder.setText(
                    R.id.tv_item_msg_time,
                    DateUtils.formatUtcWithPattern(item.updateTime, timeFormat)
                )

                // 重置所有可见性
                holder.setGone(R.id.tv_item_msg_machine_name, false)
                // Starts with the machine name shown and the order status, price, end time and
                // content lines hidden. The type branches and the blocks after them switch on only
                // what applies. The GONE state a type branch sets on the machine name line is read
                // back later as the signal to keep it hidden.
                holder.setGone(R.id.tv_order_status_item, true)
                holder.setGone(R.id.tv_msg_order_price, true)
                holder.setGone(R.id.tv_msg_end_time, true)
                holder.setGone(R.id.tv_close_text, true)

                // 根据消息类型设置内容
                when (item.msgType) {
                    "1" -> {
                        // Types 1, 3, 4, 5, 18 and 19 fill a format string with
                        // getDisplayPackName() for the title; the other types use a fixed string.
                        // Types 1 and 19 share one title string, and so do 3 and 17.
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon6)
                        holder.setText(
                            R.id.tv_item_msg_title,
                            StringUtils.getString(R.string.msg_title_type1, item.getDisplayPackName())
                        )
                    }

                    "2" -> {
                        holder.setImageResource(
                            R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon0
                        )
                        holder.setText(R.id.tv_item_msg_title, R.string.msg_title_type2)
                    }

                    "3" -> {
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon6)
                        holder.setText(
                            R.id.tv_item_msg_title,
                            StringUtils.getString(R.string.msg_title_type3, item.getDisplayPackName())
                        )
                    }

                    "4" -> {
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon6)
                        holder.setText(
                            R.id.tv_item_msg_title,
                            StringUtils.getString(R.string.msg_title_type4, item.getDisplayPackName())
                        )
                    }

                    "5" -> {
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon6)
                        holder.setText(
                            R.id.tv_item_msg_title,
                            StringUtils.getString(R.string.msg_title_type5, item.getDisplayPackName())
                        )
                    }

                    "6" -> {
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon8)
                        holder.setText(R.id.tv_item_msg_title, R.string.msg_title_type6)
                    }

                    "7" -> {
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon9)
                        holder.setText(R.id.tv_item_msg_title, R.string.msg_title_type7)
                    }

                    "8" -> {
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon10)
                        holder.setText(R.id.tv_item_msg_title, R.string.msg_title_type8)
                    }

                    "9" -> {
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon11)
                        holder.setText(R.id.tv_item_msg_title, R.string.msg_title_type9)
                    }

                    "10" -> { //邮箱验证
                        holder.setImageResource(
                            R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon1
                        )
                        holder.setText(R.id.tv_item_msg_title, R.string.msg_title_type10)
                        // Types 10 to 14 hide the machine name line here, and the check near the
                        // end of convert keeps it hidden even when machineName has text.
                        holder.setGone(R.id.tv_item_msg_machine_name, true)
                    }

                    "11" -> { //绑定邮箱
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon1)
                        holder.setText(R.id.tv_item_msg_title, R.string.msg_title_type11)
                        holder.setGone(R.id.tv_item_msg_machine_name, true)
                    }

                    "12", "13" -> {
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon2)
                        holder.setText(R.id.tv_item_msg_title, R.string.msg_title_type12)
                        holder.setGone(R.id.tv_item_msg_machine_name, true)
                    }

                    "14" -> {
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon3)
                        holder.setText(R.id.tv_item_msg_title, R.string.msg_title_type14)
                        holder.setGone(R.id.tv_item_msg_machine_name, true)
                    }

                    "15" -> {
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon4)
                        holder.setText(R.id.tv_item_msg_title, R.string.msg_title_type15)
                        holder.setGone(R.id.tv_item_msg_machine_name, false)
                    }

                    "16" -> {
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon5)
                        holder.setText(R.id.tv_item_msg_title, R.string.msg_title_type16)
                        holder.setGone(R.id.tv_item_msg_machine_name, false)
                    }

                    "17" -> {
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon7)
                        holder.setText(R.id.tv_item_msg_title, R.string.msg_title_type3)
                        holder.setGone(R.id.tv_item_msg_machine_name, false)
                    }

                    "18" -> {
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon6)
                        holder.setText(
                            R.id.tv_item_msg_title,
                            StringUtils.getString(R.string.msg_title_type18, item.getDisplayPackName())
                        )
                        holder.setGone(R.id.tv_item_msg_machine_name, false)
                    }

                    "19" -> {
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_msg_item_icon6)
                        holder.setText(
                            R.id.tv_item_msg_title,
                            StringUtils.getString(R.string.msg_title_type1, item.getDisplayPackName())
                        )
                        holder.setGone(R.id.tv_item_msg_machine_name, false)
                    }

                    "20" -> {
                        // Like types 1 to 9, types 20 and 21 leave the machine name line in its
                        // reset state, so it shows whenever machineName is not blank.
                        holder.setText(R.id.tv_item_msg_title, StringUtils.getString(R.string.msg_title_type20))
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_report_item_icon)
                    }
                    "21" -> {
                        holder.setText(R.id.tv_item_msg_title, StringUtils.getString(R.string.msg_title_type21))
                        holder.setImageResource(R.id.iv_item_msg_icon, R.drawable.ic_feedback)
                    }
                }

                // 价格与时间
                if ("4" == item.msgType || "1" == item.msgType) {
                    // Types 1 and 4 show the price and next subscription lines. The price line
                    // appears only when beforeSubscriptionPrice is non-empty, while the text
                    // appended after the label is item.price.
                    holder.setGone(R.id.tv_msg_order_price, false)
                    //价格信息
                    val priceTv = holder.getView<TextView>(R.id.tv_msg_order_price)
                    if (StringUtils.isEmpty(item.beforeSubscriptionPrice)) {
                        priceTv.visibility = View.GONE
                    } else {
                        priceTv.visibility = View.VISIBLE
                        SpanUtils.with(priceTv).append(StringUtils.getString(R.string.label_price))
                            .setForegroundColor(ColorUtils.getColor(R.color.colorId7)).append(item.price).setForegroundColor(
                                ColorUtils.getColor(R.color.colorId49)
                            ).create()
                    }
                    //下次订阅时间
                    val timeTv = holder.getView<TextView>(R.id.tv_msg_end_time)
                    // nextTime is shown as a date only: reformatDateOnly when isDomestic is true,
                    // convertDateToMdy otherwise. A blank value hides the line.
                    if (!isBlank(nextTime)) {
                        val date =
                            if (AppUtils.isDomestic()) DateUtils.reformatDateOnly(nextTime) else DateUtils.convertDateToMdy(
                                nextTime
                            )
                        timeTv.visibility = View.VISIBLE
                        SpanUtils.with(timeTv).append(StringUtils.getString(R.string.label_next_subscription_time))
                            .setForegroundColor(ColorUtils.getColor(R.color.colorId7)).append(date).setForegroundColor(ColorUtils.getColor(R.color.colorId49)).create()
                    } else {
                        timeTv.visibility = View.GONE
                    }

                } else {
                    // Among the remaining types only 6 has a price line, built from allPrice;
                    // every other type keeps it hidden.
                    if ("6" == item.msgType) {
                        holder.setGone(R.id.tv_msg_order_price, false)
                        val priceTv = holder.getView<TextView>(R.id.tv_msg_order_price)
                        if (StringUtils.isEmpty(item.allPrice)) {
                            priceTv.visibility = View.GONE
                        } else {
                            priceTv.visibility = View.VISIBLE
                            SpanUtils.with(priceTv).append(StringUtils.getString(R.string.label_all_price))
                                .setForegroundColor(ColorUtils.getColor(R.color.colorId7)).append(item.allPrice).setForegroundColor(ColorUtils.getColor(R.color.colorId49))
                                .create()
                        }
                    } else {
                        holder.setGone(R.id.tv_msg_order_price, true)
                    }

                    // The expiry line can appear only for types outside the listed set, such as 5
                    // to 14 and 19, and then only when expireTime is not blank. Both the domestic
                    // and the other date format are used, as for nextTime.
                    val expiryView = holder.getView<TextView>(R.id.tv_msg_end_time)
                    // 到期时间
                    if (item.msgType !in listOf("2", "1", "15", "16","3", "18", "17","20","21")) {
                        expiryView.visibility = View.VISIBLE
                        if (isBlank(expireTime)) {
                            expiryView.visibility = View.GONE
                        } else {
                            expiryView.visibility = View.VISIBLE
                            val date =
                                if (AppUtils.isDomestic()) DateUtils.reformatDateOnly(expireTime) else DateUtils.convertDateToMdy(
                                    expireTime
                                )
                            SpanUtils.with(expiryView).append(StringUtils.getString(R.string.label_expire_time))
                                .setForegroundColor(ColorUtils.getColor(R.color.colorId7)).append(date).setForegroundColor(ColorUtils.getColor(R.color.colorId49)).create()
                        }
                    } else {
                        expiryView.visibility = View.GONE
                    }
                }

                // Only type 9 shows the package name line, after the label_package_name prefix.
                if (item.msgType == "9") {
                    // 显示套餐名称
                    holder.setGone(R.id.tv_order_status_item, false)
                    val crsTv = holder.getView<TextView>(R.id.tv_order_status_item)
                    val packName = item.getDisplayPackName()
                    SpanUtils.with(crsTv).append(StringUtils.getString(R.string.label_package_name))
                        .setForegroundColor(ColorUtils.getColor(R.color.colorId7))
                        .append(packName).setForegroundColor(ColorUtils.getColor(R.color.colorId49))
                        .create()
                } else {
                    holder.setGone(R.id.tv_order_status_item, true)
                }
                // Only type 17 shows the remark line, read from contentExt. Every other type hides
                // it, so a recycled row does not keep another message's remark.
                if (item.msgType == "17"){ //备注
                    holder.setGone(R.id.tv_item_remark, false)
                    val remarkTxt = holder.getView<TextView>(R.id.tv_item_remark)
                    SpanUtils.with(remarkTxt).append(StringUtils.getString(R.string.label_remark))
                        .setForegroundColor(ColorUtils.getColor(R.color.colorId7))
                        .append(item.contentExt!!.remark).setForegroundColor(ColorUtils.getColor(R.color.colorId49))
                        .create()
                }else{
                    holder.setGone(R.id.tv_item_remark, true)
                }

                // 多选框
                if (AppSession.isSelectMode) {
                    cb.visibility = View.VISIBLE
                    cb.isChecked = item.isChoose
                } else {
                    // Binding outside select mode clears item.isChoose, so after a redraw the rows
                    // that get rebound lose their earlier checks.
                    item.isChoose = false
                    cb.visibility = View.GONE
                    cb.isChecked = false
                }
                val machineNameTv = holder.getView<TextView>(R.id.tv_item_msg_machine_name)
                // GONE here can come only from the type branches, because the reset made the line
                // visible. Types 10 to 14 therefore stay hidden, and other types show it only when
                // machineName is not blank.
                if (machineNameTv.visibility == View.GONE || isBlank(machineName)) {
                    machineNameTv.visibility = View.GONE
                } else {
                    machineNameTv.visibility = View.VISIBLE
                    SpanUtils.with(machineNameTv).append(StringUtils.getString(R.string.label_machine_name))
                        .setForegroundColor(ColorUtils.getColor(R.color.colorId7)).append(machineName).setForegroundColor(ColorUtils.getColor(R.color.colorId49)).create()
                }

                // 消息内容
                val closeTv = holder.getView<TextView>(R.id.tv_close_text)
                // The content line is hidden when msgContent is blank. Types 10 and 11 show it
                // without the label_msg_content prefix, because an empty string is appended in its
                // place.
                if (isBlank(content)) {
                    closeTv.visibility = View.GONE
                } else {
                    closeTv.visibility = View.VISIBLE
                    SpanUtils.with(closeTv).append(if (item.msgType != "10" && item.msgType != "11") StringUtils.getString(R.string.label_msg_content) else "").setForegroundColor(
                        ColorUtils.getColor(R.color.colorId7)
                    ).append(content).setForegroundColor(ColorUtils.getColor(R.color.colorId49)).create()
                }
            } catch (e: Exception) {
                // Exceptions are only printed, so one failing row does not stop the other rows
                // from binding.
                e.printStackTrace()
            }
        }
    }

    fun getViewModel(): BaseApiViewModel = apiViewModel

    /**
     * Runs when the delete request answers, and hides loading either way. On success it removes
     * each id in selectedIds, looking up its position again for each id because every removal
     * shifts the later rows; ids no longer listed give -1 and are skipped. It then calls
     * AppSession.setOnline(false), shows a toast and posts home_bottom_event false. On failure
     * only the error text is shown.
     */
    private fun handleDeleteResult(result: Result<Any>) {
        hideLoading()
        if (result.isSuccess) {
            AppSession.setOnline(false)
            if (selectedIds.isNotEmpty()) {
                selectedIds.forEach {
                    val pos = indexOfMessage(it)
                    if (pos == -1) return@forEach
                    adapter?.apply {
                        data.removeAt(pos)
                        AppSession.setOnline(false)
                        notifyDataSetChanged()
                    }
                }
            }
            ToastUtils.showLong(getString(R.string.delete_success))
            EventBus.post("home_bottom_event", false)
        } else {
            result.exceptionOrNull()?.message?.let { ToastUtils.showLong(it) }
        }
    }

    /**
     * On success it sets isRead to 1 on selectedMessage and redraws that row, so convert hides its
     * unread dot, then posts msg_bottom_read. On failure the message stays unread and the error
     * text is shown.
     */
    private fun handleMarkReadResult(result: Result<Any>) {
        if (result.isSuccess) {
            selectedMessage?.let {
                it.isRead = 1
                adapter?.notifyItemChanged(adapter?.data?.indexOf(it) ?: -1)
            }
            EventBus.postAction("msg_bottom_read")
        } else {
            result.exceptionOrNull()?.message?.let { ToastUtils.showLong(it) }
        }
    }

    /**
     * Hands a picked time string to the dialog through updateTime, with the mode onPickTime
     * received. It does nothing if no dialog has been created.
     */
    private fun forwardDateToFilter(type: Int, content: String) {
        if (filterDialog == null) return
        filterDialog?.updateTime(content, type)
    }

    /**
     * Dismisses the popup before sending the request. The rows change only when
     * handleMarkReadAllResult sees success.
     */
    private fun onMarkAllReadClick(view: View) {
        AnalyticsTracker.trackClick("Message_Notification_Mark_All_As_Read_Click")
        mPop.dismiss()
        getViewModel().markAllMsgRead()
    }

    private fun onSearchPanelClick() {
        KeyboardUtils.hideSoftInput(requireActivity())
        showFilterDialog()
    }

    /**
     * Sends one delete request covering every checked row in the loaded list. An empty list and a
     * list with no checked row both show no_msg_selected and send nothing. selectedIds is rebuilt
     * on each call and kept until handleDeleteResult uses it to remove the rows.
     */
    fun deleteSelected() {
        val list = adapter?.data
        if (list.isNullOrEmpty()) {
            ToastUtils.showLong(R.string.no_msg_selected)
            return
        }
        // 收集所有被选中的消息 ID
        selectedIds.clear()
        list.forEach {
            if (it.isChoose) selectedIds.add(it.messageId)
        }
        if (selectedIds.isEmpty()) {
            ToastUtils.showLong(R.string.no_msg_selected)
            return
        }
        showLoading()
        getViewModel().deleteMsg(selectedIds)
    }

    /**
     * Returns the row position of a message id, or -1 for a null or blank id, a missing adapter,
     * an empty list or no match. For example, with ids [a, b, c] loaded, "b" gives 1 and "d" gives
     * -1.
     */
    fun indexOfMessage(messageId: String?): Int {
        if (messageId.isNullOrBlank()) return -1
        val data = adapter?.data ?: return -1
        if (data.isNullOrEmpty()) return -1
        return data.indexOfFirst { messageId == it.messageId }
    }

    /**
     * Observers use the view lifecycle as owner, so they are removed when this view is destroyed.
     * The first load is requested before they are attached, and LiveData delivers
     * its latest value once they are.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        loadMessages()

        val owner = viewLifecycleOwner

        getViewModel().getSystemMsgListLiveData().observe(owner) { handleListResult(it) }

        getViewModel().getDeleteMsgLiveData().observe(owner) { handleDeleteResult(it) }

        getViewModel().getReadMsgLiveData().observe(owner) { handleMarkReadResult(it) }

        getViewModel().getReadAllMsgLiveData().observe(owner) { handleMarkReadAllResult(it) }

        getViewModel().getUserInfoLiveData().observe(owner) { handleUserResult(it) }
    }

    /**
     * Sends the list request for the current cursor and search word. With no cursor only the
     * search word is passed; otherwise lastMessageId is passed as well.
     */
    private fun loadMessages() {
        if (StringUtils.isEmpty(lastMessageId)) {
            getViewModel().getSystemMsgList(search = searchKeyword)
        } else {
            getViewModel().getSystemMsgList(lastMessageId, search = searchKeyword)
        }
    }

    /**
     * Builds the list and wires search, refresh, load-more and the msg_event subscription. It must
     * run before observeViewModel, whose handlers need adapter and refreshLayout in place.
     */
    private fun initView() {
        AppSession.setOnline(false)
        viewBinding.viewSearch.getEditText().hint = getString(R.string.msg_search_hint)
        viewBinding.viewSearch.setPanelListener { onSearchPanelClick() }
        adapter = MyAdapter().apply {
            setOnItemClickListener(this@MsgSystemFragment)
        }

        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.viewRecycler.adapter = adapter
        adapter?.setEmptyView(R.layout.item_empty_layout)

        // Load-more stays off until handleListResult receives a full page of pageSize rows.
        viewBinding.refreshLayout.setEnableLoadMore(false)

        viewBinding.viewSearch.getEditText().setClearClickListener {
            onSearchCleared()
        }

        viewBinding.viewSearch.setSearchCallBack { content ->
            onSearchSubmitted(content)
        }

        viewBinding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }

        viewBinding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

        // Any msg_event post reloads the list from the first page through onMessageEvent.
        EventBus.observeAction(this, "msg_event", false) {
            onMessageEvent()
        }
    }

    /**
     * Drops the keyword and the cursor, so the next result is an unfiltered first page that
     * replaces the list.
     */
    private fun onSearchCleared() {
        searchKeyword = null
        lastMessageId = null
        loadMessages()
    }

    /**
     * Deletes nothing itself. If rows are loaded it calls AppSession.setOnline(true), redraws
     * every row and posts home_bottom_event true; removal itself goes through deleteSelected. With
     * no rows it shows no_data and changes nothing.
     */
    private fun onDeleteClick(view: View) {
        AnalyticsTracker.trackClick("Message_Notification_Delete_Click")
        mPop.dismiss()
        if (CollectionUtils.isEmpty(adapter?.data)) {
            ToastUtils.showLong(resources.getString(R.string.no_data))
            return
        }
        AppSession.setOnline(true)
        adapter?.notifyDataSetChanged()
        EventBus.post("home_bottom_event", true)
    }

    /**
     * A new search starts from the first page, so its results replace the current list instead of
     * being appended.
     */
    private fun onSearchSubmitted(value: String) {
        viewBinding.viewSearch.getEditText()
        lastMessageId = null
        searchKeyword = value
        loadMessages()
    }

    /**
     * Hides loading on any result, but a failed or null result does nothing else. For type 10, if
     * isVerified is not 1 it opens VerifyEmailFragment with the email under parameter_key0. For
     * type 11, if isVerified is not 1 it opens BindEmailFragment. When isVerified is 1, a toast is
     * shown instead in both cases.
     */
    private fun handleUserResult(result: Result<User?>) {
        hideLoading()
        val user = result.getOrNull()
        if (user != null) {
            when (verifyType) {
                "10" -> {
                    if (user.isVerified == 1) {
                        AppUtils.showCustomToast(StringUtils.getString(R.string.email_verified_tip))
                        return
                    }
                    //未验证邮箱，跳转到验证邮箱页面
                    val bundle = Bundle()
                    bundle.putString("parameter_key0", user.email)
                    ContainerActivity.start(
                        requireContext(),
                        VerifyEmailFragment::class.java.canonicalName ?: "",
                        bundle
                    )
                }

                "11" -> {
                    if (user.isVerified == 1) {
                        AppUtils.showCustomToast(StringUtils.getString(R.string.email_bound_tip))
                        return
                    }
                    ContainerActivity.start(
                        requireContext(),
                        BindEmailFragment::class.java.canonicalName ?: ""
                    )
                }
            }
        }
    }

    private fun onCancelClick(view: android.view.View?) {
        AnalyticsTracker.trackClick("Message_Notification_Cancel_Click")
        mPop.dismiss()
    }

    /**
     * Pull-to-refresh always restarts at the first page and keeps the search word.
     */
    private fun onRefresh(layout: RefreshLayout) {
        lastMessageId = null
        loadMessages()
    }

    /**
     * Hands a picked date to the dialog through updateDate, with the mode onPickDate received. It
     * does nothing before the dialog exists.
     */
    private fun forwardTimeToFilter(dateType: Int, day: String) {
        if (filterDialog == null) return
        filterDialog?.updateDate(day, dateType)
    }

    /**
     * Both indicators are finished first, so a failed request still stops the spinners, and on
     * failure nothing else changes. With data, an empty cursor replaces the list and a set cursor
     * appends. Only a full page enables load-more: 20 rows enable it, while 7 rows or an empty
     * page disable it. An empty first page clears the list so the empty view shows; an empty later
     * page keeps the loaded rows.
     */
    private fun handleListResult(result: Result<MutableList<SystemMsg>>) {
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()
        if (result.isSuccess) {
            val list = result.getOrNull()
            val hasData = CollectionUtils.isNotEmpty(list)
            if (hasData) {
                if (StringUtils.isEmpty(lastMessageId)) {
                    adapter?.setNewInstance(list)
                } else {
                    adapter?.addData(list!!)
                }
                viewBinding.refreshLayout.setEnableLoadMore(list!!.size == pageSize)
            } else {
                if (StringUtils.isEmpty(lastMessageId)) {
                    adapter?.setNewInstance(null)
                }
                viewBinding.refreshLayout.setEnableLoadMore(false)
            }
        }
    }

    /**
     * Message events restart paging from the first page with the current search word.
     */
    private fun onMessageEvent() {
        lastMessageId = null
        loadMessages()
    }

    /**
     * On success every loaded row is marked read locally and msg_bottom_read is posted. On failure
     * the error text is shown and no row changes.
     */
    private fun handleMarkReadAllResult(result: Result<Any>) {
        if (result.isSuccess) {
            markAllRead()
            EventBus.postAction("msg_bottom_read")
        } else {
            result.exceptionOrNull()?.message?.let { ToastUtils.showLong(it) }
        }
    }

    /**
     * Uses the last loaded row's id as the cursor, so the reply is appended. With no rows loaded
     * the cursor keeps its current value.
     */
    private fun onLoadMore(layout: RefreshLayout) {
        val data = adapter?.data
        if (!data.isNullOrEmpty()) {
            lastMessageId = data.last().messageId
        }
        loadMessages()
    }

    /**
     * Resetting the cursor makes the filtered result replace the list. Both bounds are converted
     * by DateUtils into UTC strings; a submitted search word is kept.
     */
    override fun onRangeConfirmed(start: String, end: String) {
        lastMessageId = null
        getViewModel().getSystemMsgList(
            startTime = DateUtils.toUtcString(DateUtils.convertMdyToIso(start)),
            endTime = DateUtils.toUtcString(DateUtils.convertMdyToIso(end)),
            search = searchKeyword
        )
    }

    /**
     * Posts home_bottom_select_all with whether every loaded row is checked. Kotlin's all returns
     * true for an empty list, so no rows posts true, while 3 rows with 2 checked post false.
     */
    fun updateSelectAllState() {
        val data = adapter?.data ?: return
        val allSelected = data.all { it.isChoose }
        EventBus.post("home_bottom_select_all", allSelected)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun markAllRead() {
        val data = adapter?.data
        if (data.isNullOrEmpty()) return
        data.forEach { it.isRead = 1 }
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun exitSelectionMode() {
        AppSession.setOnline(false)
        adapter?.notifyDataSetChanged()
        EventBus.post("home_bottom_event", false)
    }

    fun showMoreMenu() {
        showPopupMenu()
    }

    /**
     * Checks or unchecks every loaded row and redraws them. Unlike a single tap, it posts no
     * select-all state.
     */
    fun selectAll(isChecked: Boolean) {
        adapter?.data?.forEach { it.isChoose = isChecked }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Creates the dialog once and reuses it. The last applied start and end values are pushed in
     * before every show, so a reopened dialog shows the previous filter. If the dialog is already
     * showing it returns after that update. showNow adds the dialog to childFragmentManager at
     * once rather than on a later commit.
     */
    fun showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = FilterDateDialog().apply {
                setCallback(this@MsgSystemFragment)
            }
        }
        filterDialog?.apply {
            setStartDate(startDate)
            setStartTime(startTime)
            setEndDate(endDate)
            setEndTime(endTime)
        }
        if (filterDialog?.dialog?.isShowing == true) {
            return
        }
        filterDialog?.showNow(childFragmentManager, "filterDialog")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showPopupMenu() {
        val context = requireActivity()
        val innerBinding = LayoutMsgDialogBinding.inflate(context.layoutInflater)

        innerBinding.btnCancel.setOnClickListener { onCancelClick(it) }
        innerBinding.btnAllRead.setOnClickListener { onMarkAllReadClick(it) }
        innerBinding.btnDel.setOnClickListener { onDeleteClick(it) }

        mPop = QMUIPopups.fullScreenPopup(getContext()).addView(
            innerBinding.root, ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        mPop.show(viewBinding.root)
    }

    /**
     * Only stores the four strings for the next showFilterDialog. The reload for a date range
     * comes from onRangeConfirmed.
     */
    override fun onFilterApplied(startDate: String, startTime: String, endDate: String, endTime: String) {
        this.startDate = startDate
        this.startTime = startTime
        this.endDate = endDate
        this.endTime = endTime
    }

    /**
     * Opens the time picker. The chosen time reaches the dialog through forwardDateToFilter and
     * updateTime with the same mode.
     */
    override fun onPickTime(mode: Int) {
        AppUtils.showTimePicker(requireContext()) { time ->
            forwardDateToFilter(mode, time)
        }
    }

    /**
     * Opens the date picker. The chosen date goes through forwardTimeToFilter to the dialog's
     * updateDate with the same mode.
     */
    override fun onPickDate(mode: Int) {
        AppUtils.showDatePicker(requireContext()) { date ->
            forwardTimeToFilter(mode, date)
        }
    }

    /**
     * In select mode a tap flips the row's check, redraws that row and reports the select-all
     * state, with no request or navigation. Otherwise the tapped message becomes selectedMessage,
     * and an unread one (isRead 0) is sent to readMsg as a one-item list before msgType picks a
     * destination. Both nested catches print any exception and end the tap.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        try {
            val isMultiSelect = AppSession.isSelectMode
            try {
                if (isMultiSelect) {
                    // 当前为多选模式
                    val item = this.adapter?.getItem(position)
                    item?.let {
                        it.isChoose = !it.isChoose
                        this.adapter?.notifyItemChanged(position)
                        updateSelectAllState()
                    }
                    return
                } else {
                    val item = this.adapter?.getItem(position)
                    selectedMessage = item
                    item?.let {
                        if (it.isRead == 0) getViewModel().readMsg(mutableListOf(it.messageId))
                    }

                    item?.let {
                        when (it.msgType) {
                            "1", "4" -> {
                                // Types 1 and 4 open MemberManagementActivity when isDomestic is
                                // true. Otherwise the order detail opens only when busTradeNo is
                                // non-empty.
                                val orderNo = it.busTradeNo
                                if (AppUtils.isDomestic()) {
                                    ActivityUtils.startActivity(MemberManagementActivity::class.java)
                                    return
                                }
                                if (!StringUtils.isEmpty(orderNo)) DeviceFunctionDispatcher.openOrderDetail(orderNo)
                            }

                            "2", "3", "7", "8", "9" -> {
                                // Type 3 goes to MemberManagementActivity when isDomestic is true.
                                // Every other case here, including a non-domestic type 3, opens
                                // the extra service with the fixed argument "3" and the message's
                                // carId.
                                if (AppUtils.isDomestic() && it.msgType == "3") {
                                    ActivityUtils.startActivity(MemberManagementActivity::class.java)
                                    return
                                }
                                DeviceFunctionDispatcher.openExtraServiceWithType(
                                    "3", it.carId
                                )
                                return
                            }

                            "6" -> {
                                ActivityUtils.startActivity(SubscriptionListActivity::class.java)
                            }

                            "10", "11" -> { //邮箱验证
                                // Loading stays up until handleUserResult runs. verifyType records
                                // which email flow (10 verify, 11 bind) that result should start.
                                showLoading()
                                getViewModel().getUserInfo()
                                verifyType = it.msgType
                            }

                            "18", "19", "5" -> {
                                // Types 5, 18 and 19 navigate only when isDomestic is true;
                                // otherwise the tap just marks them read. Types 12 to 17 and 21
                                // have no branch and also get only the read mark.
                                if (AppUtils.isDomestic()) {
                                    ActivityUtils.startActivity(MemberManagementActivity::class.java)
                                    return
                                }
                            }
                            "20" -> {
                                ActivityUtils.startActivity(AnalysisListActivity::class.java)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // On each resume in select mode it calls AppSession.setOnline(false) and redraws every
        // row. convert then clears isChoose on each row it binds while select mode is off.
        if (true == AppSession.isSelectMode) {
            AppSession.setOnline(false)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView must come first: observeViewModel starts the first load, and its handlers use
        // the adapter and refresh layout created in initView.
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    /**
     * Requests a list with default arguments only. lastMessageId and searchKeyword are not reset,
     * so handleListResult still replaces or appends according to the cursor at the time the result
     * arrives.
     */
    override fun reset() {
        getViewModel().getSystemMsgList()
    }
}
