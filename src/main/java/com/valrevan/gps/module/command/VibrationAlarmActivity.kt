/*
 * Lets the user switch the vibration alarm on or off and pick one of five sensitivity levels.
 * initView registers the five level icons, queries the stored setting and highlights the default
 * level 3. The observer then applies the reported switch state and level. switchOn and
 * selectedLevel are shared by the observer, the switch listener and the icon clicks. Confirm turns
 * them into a JSON command and a formatted description, and passes both to AlarmCommandDialog.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.github.iielse.switchbutton.SwitchView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.ActivityVibAlarmBinding
import com.valrevan.gps.module.alarm.AlarmCommandDialog
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.isFlagOn
import com.valrevan.gps.util.stripPercentSuffix
import com.valrevan.gps.util.toInt
import com.valrevan.gps.util.toJsonArray
import org.json.JSONObject

class VibrationAlarmActivity : BaseActivity<ActivityVibAlarmBinding>(ActivityVibAlarmBinding::inflate) {

    val viewModel by viewModels<BaseApiViewModel>()
    private var typeIcons = mutableListOf<ImageView>()
    private val commandFormat = "VIBRATION,%s,1#"
    /**
     * Derived from commandFormat so that the query key follows the same command text as the
     * descriptions shown on confirm.
     */
    private val queryCommand = commandFormat.stripPercentSuffix().toJsonArray()

    private var switchOn = false
    /**
     * 1-based level from 1 to 5, matching the five icons. The default 3 highlights the third icon,
     * at index 2.
     */
    private var selectedLevel = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
        bindListeners()
    }

    private fun initObserve() {
        viewModel.commandResultLiveData.observe(this) { result ->
            result.onSuccess { data ->
                if (data is CommandResult) {
                    val parseKv = data.paramKv
                    // When a result has no "on" key, the switch, the sensitivity panel and
                    // selectedLevel all keep their current state.
                    if (parseKv != null && parseKv.containsKey("on")) {
                        val on = parseKv["on"]
                        if (on != null) {
                            switchOn = on.isFlagOn()
                            viewBinding.viewSwitch.isOpened = switchOn
                            if (switchOn) {
                                viewBinding.viewSensitive.visibility = View.VISIBLE
                                val level = parseKv["level"]
                                if (level != null && !TextUtils.isEmpty(level)) {
                                    // Converts the 1-based reported level to an icon index. For
                                    // example, "2" becomes index 1, which highlights viewType2 and
                                    // sets selectedLevel back to 2. A level such as "7" gives
                                    // index 6, which matches no icon, so every icon turns
                                    // unselected and selectedLevel keeps its old value.
                                    highlightLevel(level.toInt() - 1)
                                }
                            } else {
                                viewBinding.viewSensitive.visibility = View.GONE
                            }
                        }
                    }
                }
            }.onFailure {
                it.message
            }
        }
    }

    private fun initView() {
        viewBinding.apply {
            // The order of these adds fixes the mapping from index to level: viewType1 is index 0,
            // or level 1, and viewType5 is level 5.
            typeIcons.add(viewType1)
            typeIcons.add(viewType2)
            typeIcons.add(viewType3)
            typeIcons.add(viewType4)
            typeIcons.add(viewType5)

            viewModel.queryCommandResult(queryCommand)
            highlightLevel(selectedLevel - 1)
        }
    }

    private fun bindListeners() {
        viewBinding.apply {
            btnConfirm.setOnClickListener {
                // When AppUtils.checkServiceValid(true) returns false, no dialog is shown.
                if (!AppUtils.checkServiceValid(true)) return@setOnClickListener

                val onStr = switchOn.toInt().toString()
                if (switchOn) {
                    // With the switch on and selectedLevel 4, the description reads
                    // "VIBRATION,4,1#". With it off, the description is formatted with "0", giving
                    // "VIBRATION,0,1#".
                    val description = StringUtils.format(commandFormat, selectedLevel)
                    val dialog = AlarmCommandDialog.newInstance(description, buildCommand(onStr, selectedLevel.toString()))
                    dialog.showNow(supportFragmentManager, "AlarmCommandDialog")
                } else {
                    val description = StringUtils.format(commandFormat, "0")
                    // Off sends only the "on" key, because buildCommand leaves "level" out when it
                    // is null.
                    val dialog = AlarmCommandDialog.newInstance(description, buildCommand(onStr))
                    dialog.showNow(supportFragmentManager, "AlarmCommandDialog")
                }
            }
            viewSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                override fun toggleToOn(view: SwitchView) {
                    // If the check fails, the switch is forced back off, and switchOn and the
                    // sensitivity panel stay unchanged.
                    if (!AppUtils.checkServiceValid(true)) {
                        view.toggleSwitch(false)
                        return
                    }
                    view.toggleSwitch(true)
                    viewSensitive.visibility = View.VISIBLE
                    switchOn = true
                }

                override fun toggleToOff(view: SwitchView) {
                    if (!AppUtils.checkServiceValid(true)) {
                        view.toggleSwitch(true)
                        return
                    }
                    view.toggleSwitch(false)
                    viewSensitive.visibility = View.GONE
                    switchOn = false
                }
            })
            // Icon taps only change the local selection. Nothing is sent until confirm is pressed.
            viewType1.setOnClickListener { highlightLevel(0) }
            viewType2.setOnClickListener { highlightLevel(1) }
            viewType3.setOnClickListener { highlightLevel(2) }
            viewType4.setOnClickListener { highlightLevel(3) }
            viewType5.setOnClickListener { highlightLevel(4) }
        }
    }

    // index is 0-based, selectedLevel is 1-based
    fun highlightLevel(index: Int) {
        // Every icon is redrawn on each call, so exactly one icon is selected when index is in
        // range 0..4 and none when it is not.
        for ((i, icon) in typeIcons.withIndex()) {
            if (i == index) {
                selectedLevel = i + 1
            }
            icon.setImageResource(if (i == index) R.drawable.ic_level_selected else R.drawable.ic_level_unselected)
        }
    }

    fun buildCommand(on: String, level: String? = null): String {
        // JSONObject turns the map into an object such as {"on":…,"level":"3"}. HashMap gives no
        // fixed key order.
        val params = HashMap<String, String>()
        params["on"] = on
        level?.let { params["level"] = it }
        return JSONObject(params).toString()
    }
}
