/*
 * A constraint layout that inflates a scene layout and builds two menus from SceneManger function
 * scenes: a horizontal list for scene (7, 2) and up to four fixed tiles for scene (7, 3). Every
 * tap on a list item, a tile or the wifi label passes a function type to CommandSender, together
 * with the activity found from this view's context. setWifiInfo later rewrites the wifi label's
 * text, color and start icon from the device's car status.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valrevan.gps.R
import com.valrevan.gps.adapter.HomeMenuAdapter
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.constant.SceneManger
import com.valrevan.gps.databinding.ViewSceneBinding
import com.valrevan.gps.util.ActivityUtils
import com.valrevan.gps.util.CommandSender

class PetSceneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), OnItemClickListener {

    /**
     * Kept so onItemClick can read the tapped FuncBean; stays null when the (7, 2) scene lookup
     * returns null.
     */
    private var mAdapter: HomeMenuAdapter? = null
    private var viewBinding: ViewSceneBinding

    init {
        // Attaches the inflated layout as this view's child. It must run before setHomeItem3 and
        // setHomeItem4, which both read the binding.
        viewBinding = ViewSceneBinding.inflate(LayoutInflater.from(context), this, true)
        setHomeItem3()
        setHomeItem4()
    }

    private fun setHomeItem3() {
        viewBinding.includeItem3.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.includeItem3.recyclerView.addItemDecoration(
            MyItemDecoration(0, 0, 12, 0)
        )
        val functionScene = SceneManger.getFunctionScene(7, 2)
        // With a null scene the list gets no adapter, so it shows nothing and onItemClick is never
        // reached.
        if (functionScene != null) {
            mAdapter = HomeMenuAdapter(functionScene)
            mAdapter?.let {
                it.setOnItemClickListener(this)
            }
            viewBinding.includeItem3.recyclerView.adapter = mAdapter
        }
    }

    private fun setHomeItem4() {
        // containers, ivList and tvList are parallel: index i of each list belongs to the same
        // tile.
        val containers = with(viewBinding.includeItem4) {
            listOf(
                viewItem1,
                viewItem2,
                viewItem3,
                viewItem4,
            )
        }
        val ivList = with(viewBinding.includeItem4) {
            listOf(
                ivItem1,
                ivItem2,
                ivItem3,
                ivItem4,
            )
        }
        val tvList = with(viewBinding.includeItem4) {
            listOf(
                tvItem1,
                tvItem2,
                tvItem3,
                tvItem4,
            )
        }
        viewBinding.includeItem4.tvWifiAdd.setOnClickListener {
            // The wifi label sends a fixed function type instead of one taken from the scene.
            CommandSender.send(ActivityUtils.getActivity(context), -20)
        }
        val functionScene = SceneManger.getFunctionScene(7, 3)
        if (functionScene != null) {
            // Hides every tile first so only the tiles filled by the scene show. For example, two
            // beans leave tiles three and four gone. A null scene leaves the tiles as the layout
            // defines them.
            for (container in containers) container.visibility = View.GONE
            for ((i, funBean) in functionScene.withIndex()) {
                // Beans past the fourth have no tile and are skipped; for example six beans fill
                // four tiles.
                if (i >= containers.size) continue
                containers[i].visibility = View.VISIBLE
                containers[i].setBackgroundResource(funBean.image)
                ivList[i].setImageResource(funBean.icon)
                tvList[i].text = SceneManger.getResourcesByType(funBean.funcType)
                // Each listener captures the funBean of its own loop pass, so a tile sends its own
                // function type.
                containers[i].setOnClickListener {
                    CommandSender.send(ActivityUtils.getActivity(context), funBean.funcType)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // When mAdapter is null the result is null and nothing is sent.
        val funcBean = mAdapter?.getItem(position) as FuncBean?
        funcBean?.let {
            CommandSender.send(ActivityUtils.getActivity(context), it.funcType)
        }
    }

    interface OnAddressListener {
        fun onAddress(address: String?)
    }

    /**
     * A null device or a null carStatusVo leaves the label unchanged.
     */
    fun setWifiInfo(device: Device?) {
        if (device != null) {
            val driverInfo = device.carStatusVo
            driverInfo?.let {
                // A non-empty power-saving name is shown with a color and icon that depend on
                // inPowerSavingZone. Otherwise a fixed string with color d and icon z6 is shown.
                if (!StringUtils.isEmpty(it.powerSavingName)) {
                    viewBinding.includeItem4.tvWifiAdd.text = it.powerSavingName
                    var drawable: Drawable?
                    if (it.inPowerSavingZone) {
                        viewBinding.includeItem4.tvWifiAdd.setTextColor(
                            ColorUtils.getColor(R.color.d)
                        )
                        drawable = ContextCompat.getDrawable(context, R.drawable.D6)
                    } else {
                        viewBinding.includeItem4.tvWifiAdd.setTextColor(
                            ColorUtils.getColor(R.color.N)
                        )
                        drawable = ContextCompat.getDrawable(context, R.drawable.B6)
                    }
                    // Sets only the start-side icon at its intrinsic size and clears the top, end
                    // and bottom drawables.
                    viewBinding.includeItem4.tvWifiAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )
                } else {
                    viewBinding.includeItem4.tvWifiAdd.text = StringUtils.getString(R.string.vd)
                    viewBinding.includeItem4.tvWifiAdd.setTextColor(
                        ColorUtils.getColor(R.color.d)
                    )
                    viewBinding.includeItem4.tvWifiAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.z6),
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }
}
