/*
 * Shows a paged list of fence alarms for the current device and opens a map detail screen for a
 * tapped alarm. The activity hands its view model to the list widget, which drives refresh and
 * load-more and fills the list from the view model's results. On a tap, the alarm's fields are
 * packed into a Bundle that is stored in AppSession.pendingBundle instead of being attached to the
 * Intent.
 */
package com.valrevan.gps.module.fence

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.constant.AlertType
import com.valrevan.gps.databinding.ActivityAlarmRecordBinding
import com.valrevan.gps.item.AlarmItem
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.msg.MapDetailActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.DateUtils

class AlarmRecordActivity : BaseActivity<ActivityAlarmRecordBinding>(ActivityAlarmRecordBinding::inflate) {
    val viewModel: AlarmRecordViewModel by viewModels()
    val pageSize: Int = 20

    private fun initView() {
        viewBinding.refreshLayout.init(
            XRecyclerView.Builder()
                .viewModel(viewModel)
                .emptyImage(com.valrevan.gps.R.drawable.closeed)
                .emptyText(StringUtils.getString(R.string.alarm_record_empty))
                .enableRefresh(true)
                .enableLoadMore(true)
                .itemClickListener(object : XRecyclerView.ItemClickListener {
                    override fun onItemClick(
                        parent: RecyclerView,
                        view: View,
                        viewData: ViewData<*>,
                        position: Int,
                        id: Long
                    ) {
                        // Only AlarmItem rows react to taps; any other row type is ignored.
                        if (viewData is AlarmItem) {
                            val bundle = Bundle()
                            // LatLng takes the four coordinates in the order latC, lonC, lat, lon.
                            bundle.putParcelable(
                                "latLng",
                                LatLng(
                                    viewData.value.latC,
                                    viewData.value.lonC,
                                    viewData.value.lat,
                                    viewData.value.lon
                                )
                            )
                            bundle.putString(
                                "speed",
                                viewData.value.speed.toString()
                            )
                            // alarmTime is formatted as a UTC date with the pattern given here.
                            bundle.putString(
                                "time",
                                DateUtils.formatUtcDate("yyyy-MM-dd HH:mm:ss", viewData.value.alarmTime)
                            )
                            bundle.putString("address", viewData.value.address)
                            bundle.putString(
                                "name",
                                AlertType.getName(this@AlarmRecordActivity, viewData.value.alarmType)
                            )
                            // Only the text before the first comma is kept, so "a,b" becomes "a",
                            // and a remark with no comma is passed whole.
                            bundle.putString("remark", viewData.value.remark.substringBefore(","))
                            // The Bundle goes into the session before startActivity, so it is
                            // already stored when the detail screen is launched.
                            AppSession.pendingBundle = bundle
                            startActivity(Intent(this@AlarmRecordActivity, MapDetailActivity::class.java))
                        }
                    }
                })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

}
