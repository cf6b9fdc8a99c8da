/*
 * Lists the current device's fences and splits them by outSwitch: a fragment whose type is 1 shows
 * fences with outSwitch true, any other type shows those with it false. The host must be a
 * FenceActivity; it receives the full list when fences load and is told which fence to select and
 * move the map to when a row is tapped. The selected fence id lives in AppSession.address, which
 * both the fragment and the adapter read. Setting it and then calling notifyDataSetChanged rebinds
 * every row, so the selected row is highlighted. Each row's address comes from areaName, or is
 * resolved from the fence's coordinate strings when areaName is empty.
 */
package com.valrevan.gps.module.fence

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.databinding.FragmentListViewBinding
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.widget.AddressTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FenceDataFragment : BaseFragment<FragmentListViewBinding>(FragmentListViewBinding::inflate),
    OnItemClickListener {
    /**
     * Assigned in onViewCreated by casting the host activity.
     */
    private var fenceActivity: FenceActivity? = null
    private var adapter: MyAdapter? = null
    /**
     * Read from the arguments in initView, falling back to 1 when the key is absent.
     */
    private var type: Int? = 1
    /**
     * Never reassigned in this class, so every request sends fenceType 0.
     */
    private var fenceType: Int = 0
    /**
     * Holds the full server list before filtering; the adapter holds only the filtered part.
     */
    var fenceList: List<FenceManager>? = null

    private fun initView() {
        type = arguments?.getInt("type", 1)
        adapter = MyAdapter()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // 设置适配器
        viewBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(this)
    }

    companion object {
        /**
         * The type is kept in the arguments, so it is still there when the fragment is recreated.
         */
        fun newInstance(type: Int): FenceDataFragment {
            val fragment = FenceDataFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = this.adapter?.data
        val item = this.adapter?.getItem(position)
        // The selection is stored before notifyDataSetChanged, so convert sees the new id when it
        // rebinds the rows.
        AppSession.address = item?.carFenceId
        data?.let {
            this@FenceDataFragment.adapter?.notifyDataSetChanged()
            // Type 0 fences are treated as circles and the map moves to them. Any other type, and
            // also a null item, takes the polygon path and fits the map to its bounds.
            if (item != null && item.type == 0) {
                fenceActivity?.selectCircleByFence(item)
                fenceActivity?.moveToFence(item)
            } else {
                fenceActivity?.selectPolygonByFence(item)
                fenceActivity?.boundsToFence(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails if the host is not a FenceActivity.
        fenceActivity = activity as FenceActivity
        initView()
        loadFences()
    }

    fun loadFences() {
        val map = HashMap<String, Any?>()
        map["carId"] = AppSession.preferenceDeviceId
        // Asks for up to 100000 rows in a single request; no paging is done here.
        map["rowCount"] = 100000
        map["fenceType"] = fenceType
        map["mapType"] = AppSession.appVersion
        PosClient.getPosUrl().getFenceList(map)
            .enqueue(object : Callback<BaseResponse<List<FenceManager>>> {
                override fun onResponse(
                    call: Call<BaseResponse<List<FenceManager>>>,
                    response: Response<BaseResponse<List<FenceManager>>>,
                ) {
                    // The progress indicator is hidden before any checks, so it also goes away
                    // when the body or data is null.
                    fenceActivity?.hideProgress()
                    if (response.body() == null) {
                        return
                    }
                    // Without data the method returns and leaves fenceList and the adapter
                    // unchanged.
                    response.body()?.data ?: return
                    fenceList = response.body()?.data
                    val tempList = ArrayList<FenceManager>()
                    fenceList?.let {
                        // The activity gets the unfiltered list, before the split by outSwitch.
                        fenceActivity?.onFencesLoaded(fenceList)
                        for (f_manage in it) {
                            // Example: with A (outSwitch true) and B (outSwitch false), a type 1
                            // fragment shows A and a type 2 fragment shows B.
                            if (1 == type) {
                                if (f_manage.outSwitch) {
                                    tempList.add(f_manage)
                                }
                            } else {
                                if (!f_manage.outSwitch) {
                                    tempList.add(f_manage)
                                }
                            }
                        }
                    }
                    // Replaces the adapter's whole list with the filtered one.
                    adapter?.setNewInstance(tempList)
                }

                override fun onFailure(call: Call<BaseResponse<List<FenceManager>>>, t: Throwable) {
                    // On failure only hideLoading runs, and the list keeps its previous contents.
                    hideLoading()
                }
            })
    }

    fun scrollToItem(curItem: FenceManager, behavior: BottomSheetBehavior<LinearLayout>) {
        AppSession.address = curItem.carFenceId
        val data = adapter?.data
        data?.let {
            // indexOf relies on FenceManager equality and gives -1 when curItem is not in the
            // adapter's list.
            val indexOf = it.indexOf(curItem)
            adapter?.notifyDataSetChanged()
            (viewBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                indexOf,
                0
            )
            // With more than four rows and a target at the fifth row or later, the sheet is set to
            // 6, which is BottomSheetBehavior.STATE_HALF_EXPANDED.
            if (it.size > 4 && indexOf > 3) {
                behavior.state = 6
            }
        }
    }


    /**
     * Binds one fence row: its name, its address and a highlight when it is the selected fence.
     */
    class MyAdapter : BaseQuickAdapter<FenceManager, BaseViewHolder>(R.layout.item_fence, null) {
        override fun convert(holder: BaseViewHolder, item: FenceManager) {
            // Any parse failure, such as a non-numeric value or a missing second coordinate, is
            // caught and printed. Whatever was set before the failure stays, for example the name.
            try {
                holder.setText(R.id.tv_name, item.name)
                val tvAddress = holder.getView<AddressTextView>(R.id.tv_address)
                var lat: Double
                var lng: Double
                val points = item.points
                try {
                    val coordinates: List<String>
                    // Type 0 holds a single point; other types hold ';'-separated points
                    if (item.type == 0) {
                        coordinates = points.split(",")

                    } else {
                        // For non-circle fences only the first point is used, so "1,2;3,4" gives
                        // coordinates ["1","2"].
                        val pointsArray = points.split(";")
                        coordinates = pointsArray[0].split(",")
                    }

                    val centerPoints = item.sourcePoints
                    val centerArray = centerPoints.split(";")
                    if (centerArray.isNotEmpty()) {
                        // Only the first pair in sourcePoints is used; index 1 becomes lat and
                        // index 0 becomes lng, so "113.9,22.5" gives lat 22.5 and lng 113.9. A
                        // pair with fewer than two values gives 0.0, 0.0.
                        val centerCoordinates = centerArray[0].split(",")
                        if (centerCoordinates.size > 1) {
                            lat = centerCoordinates[1].toDouble()
                            lng = centerCoordinates[0].toDouble()
                        } else {
                            lat = 0.0
                            lng = 0.0
                        }
                    } else {
                        val centerCoordinates = centerPoints.split(",")
                        if (centerCoordinates.size > 1) {
                            lat = centerCoordinates[1].toDouble()
                            lng = centerCoordinates[0].toDouble()
                        } else {
                            lat = 0.0
                            lng = 0.0
                        }
                    }
                    // With no areaName, the address is resolved from the center and the first
                    // fence point; otherwise areaName is shown as it is.
                    if (StringUtils.isEmpty(item.areaName)) {
                        tvAddress.setAddressPointNew(
                            lat,
                            lng,
                            coordinates[0].toDouble(),
                            coordinates[1].toDouble(),
                            106, item
                        )
                    } else {
                        tvAddress.text = item.areaName
                    }

                    val fenceId = AppSession.address
                    // When no fence is selected, this block is skipped and the row's colors and
                    // icon are not set here.
                    if (fenceId != null) {
                        // The selected row gets the highlight color, and its icon is chosen by
                        // outSwitch; other rows get the normal colors and the matching unselected
                        // icon.
                        if (fenceId == item.carFenceId) {
                            holder.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.colorId53))
                            holder.setTextColor(R.id.tv_address, ColorUtils.getColor(R.color.colorId53))
                            if (item.outSwitch) {
                                holder.setImageResource(R.id.iv_fence_icon, R.drawable.carlocationp)
                            } else {
                                holder.setImageResource(R.id.iv_fence_icon, R.drawable.center_car_icon)
                            }
                        } else {
                            holder.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.text_color_normal))
                            holder.setTextColor(R.id.tv_address, ColorUtils.getColor(R.color.colorId4))
                            if (item.outSwitch) {
                                holder.setImageResource(R.id.iv_fence_icon, R.drawable.inicontopc)
                            } else {
                                holder.setImageResource(R.id.iv_fence_icon, R.drawable.infront_car_icon)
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
    }

}
